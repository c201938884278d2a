/*
 * Gives typed references to the views of the group_call_ongoing layout: a join button, a
 * RecyclerView of joined members, two text views and the root ConstraintLayout. It declares no
 * bindable values, so its only job is to look up these views. Every static inflate and bind method
 * resolves to R.layout.group_call_ongoing and returns the binding registered for that layout.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;

public abstract class GroupCallOngoingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnJoinGroupCallOnGoing;

  @NonNull
  public final ConstraintLayout mainGroupCallOnGoing;

  @NonNull
  public final RecyclerView rcvJoinedMember;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView txtGroupCallJoined;

  /**
   * Views are stored in the same order as the arguments, and each field is assigned only here.
   */
  protected GroupCallOngoingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnJoinGroupCallOnGoing, ConstraintLayout mainGroupCallOnGoing,
      RecyclerView rcvJoinedMember, AppCompatTextView textView3,
      AppCompatTextView txtGroupCallJoined) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinGroupCallOnGoing = btnJoinGroupCallOnGoing;
    this.mainGroupCallOnGoing = mainGroupCallOnGoing;
    this.rcvJoinedMember = rcvJoinedMember;
    this.textView3 = textView3;
    this.txtGroupCallJoined = txtGroupCallJoined;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true the layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static GroupCallOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupCallOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to build.
    return ViewDataBinding.<GroupCallOngoingBinding>inflateInternal(inflater, R.layout.group_call_ongoing, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and is not
   * attached.
   */
  @NonNull
  public static GroupCallOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupCallOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupCallOngoingBinding>inflateInternal(inflater, R.layout.group_call_ongoing, null, false, component);
  }

  /**
   * Works only on the root view of an inflated group_call_ongoing layout, since bind looks the
   * view up under that layout id.
   */
  public static GroupCallOngoingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupCallOngoingBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupCallOngoingBinding)bind(component, view, R.layout.group_call_ongoing);
  }
}
