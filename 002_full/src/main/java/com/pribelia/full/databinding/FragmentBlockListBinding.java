/*
 * Holds typed references to the views of the fragment_block_list layout. Its static inflate and
 * bind factories delegate to ViewDataBinding for R.layout.fragment_block_list. It declares no
 * bindable variables, so it has no model setter or getter. Callers read and configure the views
 * directly through the public final fields, which the protected constructor assigns once from
 * views that a concrete subclass resolves.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;
import com.pribelia.full.widget.toolbar.CoreToolBar;

public abstract class FragmentBlockListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgChooseAvatar;

  /**
   * Guidelines are invisible ConstraintLayout positioning helpers. They are exposed like any other
   * view with an id.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ConstraintLayout llBlock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final CoreToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Callers depend on this exact name. Changing the view id in the layout changes the field name
   * as well.
   */
  @NonNull
  public final AppCompatTextView tvInviteFiend;

  protected FragmentBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgChooseAvatar, Guideline leftGuideline,
      ConstraintLayout llBlock, RecyclerView recyclerView, Guideline rightGuideline,
      CoreToolBar toolbar, AppCompatTextView tvEmpty, AppCompatTextView tvInviteFiend) {
    // The count comes from the subclass. This class observes nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChooseAvatar = imgChooseAvatar;
    this.leftGuideline = leftGuideline;
    this.llBlock = llBlock;
    this.recyclerView = recyclerView;
    this.rightGuideline = rightGuideline;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvInviteFiend = tvInviteFiend;
  }

  @NonNull
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil. The overloads that take a component are
    // deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout params from the layout file
    // are not applied.
    return ViewDataBinding.<FragmentBlockListBinding>inflateInternal(inflater, R.layout.fragment_block_list, null, false, component);
  }

  @NonNull
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout params.
    return ViewDataBinding.<FragmentBlockListBinding>inflateInternal(inflater, R.layout.fragment_block_list, root, attachToRoot, component);
  }

  public static FragmentBlockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlockListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_block_list view tree for this cast to succeed.
    return (FragmentBlockListBinding)bind(component, view, R.layout.fragment_block_list);
  }
}
