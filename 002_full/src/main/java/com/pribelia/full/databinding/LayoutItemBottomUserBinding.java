/*
 * Gives typed access to five views of the layout_item_bottom_user layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. The short
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so each
 * path ends in ViewDataBinding.inflateInternal or bind. The library then creates the concrete
 * binding and hands the found views to the protected constructor.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;

public abstract class LayoutItemBottomUserBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so each view field can be read for the binding's whole
   * life.
   */
  @NonNull
  public final CardView flBottom;

  @NonNull
  public final LinearLayout layoutMemberInGroup;

  @NonNull
  public final RecyclerView rcvNewMember;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvError;

  protected LayoutItemBottomUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView flBottom, LinearLayout layoutMemberInGroup, RecyclerView rcvNewMember,
      AppCompatTextView tvDone, AppCompatTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottom = flBottom;
    this.layoutMemberInGroup = layoutMemberInGroup;
    this.rcvNewMember = rcvNewMember;
    this.tvDone = tvDone;
    this.tvError = tvError;
  }

  @NonNull
  public static LayoutItemBottomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemBottomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params to the inflated tree even when attachToRoot is false;
    // with true the tree is also added to root.
    return ViewDataBinding.<LayoutItemBottomUserBinding>inflateInternal(inflater, R.layout.layout_item_bottom_user, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemBottomUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemBottomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree comes back detached and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<LayoutItemBottomUserBinding>inflateInternal(inflater, R.layout.layout_item_bottom_user, null, false, component);
  }

  public static LayoutItemBottomUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBottomUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this same layout; the cast relies on the library returning this
    // layout's binding class.
    return (LayoutItemBottomUserBinding)bind(component, view, R.layout.layout_item_bottom_user);
  }
}
