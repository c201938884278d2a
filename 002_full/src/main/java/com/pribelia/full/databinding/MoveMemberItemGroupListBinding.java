/*
 * Holds typed references to the views of the move_member_item_group_list layout and two bindable
 * values: a group object and a divider flag. It also offers static factories that inflate that
 * layout or attach to a view that is already inflated. Every factory ends in the ViewDataBinding
 * internals, which pick the concrete subclass from the layout id. Callers then push values through
 * the abstract setters, and the subclass copies them onto the views on its next binding pass.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.group.NeGroup;

public abstract class MoveMemberItemGroupListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flUserAvatar;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final RelativeLayout parentItem;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvMembers;

  @NonNull
  public final AppCompatTextView tvOwner;

  /**
   * Last group passed to setNeGroup; it may be null, and then the item's name and avatar are bound
   * from null values.
   */
  @Bindable
  protected NeGroup mNeGroup;

  /**
   * Boxed so it can be null; the binding pass turns null into false when unboxing.
   */
  @Bindable
  protected Boolean mHasDivider;

  /**
   * The subclass passes in the view arguments, already found in the inflated tree;
   * _localFieldCount is the number of observable fields the subclass watches, which is zero for
   * this layout.
   */
  protected MoveMemberItemGroupListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flUserAvatar, AvatarView ivAvatar,
      RelativeLayout layoutItem, RelativeLayout parentItem, AppCompatTextView tvGroupName,
      AppCompatTextView tvMembers, AppCompatTextView tvOwner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flUserAvatar = flUserAvatar;
    this.ivAvatar = ivAvatar;
    this.layoutItem = layoutItem;
    this.parentItem = parentItem;
    this.tvGroupName = tvGroupName;
    this.tvMembers = tvMembers;
    this.tvOwner = tvOwner;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind instead of updating
   * views at once.
   */
  public abstract void setNeGroup(@Nullable NeGroup neGroup);

  @Nullable
  public NeGroup getNeGroup() {
    return mNeGroup;
  }

  public abstract void setHasDivider(@Nullable Boolean hasDivider);

  @Nullable
  public Boolean getHasDivider() {
    return mHasDivider;
  }

  @NonNull
  public static MoveMemberItemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so adapters registered there apply to this item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MoveMemberItemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<MoveMemberItemGroupListBinding>inflateInternal(inflater, R.layout.move_member_item_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static MoveMemberItemGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MoveMemberItemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container until the caller adds
    // it somewhere.
    return ViewDataBinding.<MoveMemberItemGroupListBinding>inflateInternal(inflater, R.layout.move_member_item_group_list, null, false, component);
  }

  public static MoveMemberItemGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MoveMemberItemGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding's subclass.
    return (MoveMemberItemGroupListBinding)bind(component, view, R.layout.move_member_item_group_list);
  }
}
