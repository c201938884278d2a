/*
 * Keeps references to the views of item_forward_recently_contact, namely a text view, a send
 * button, an avatar and the root layout. It also holds three independent bindable variables: a
 * NeGroup, a NeUser and a boxed Boolean named mIsGroup1vs1. A concrete subclass implements the
 * three setters and decides how these values combine in the views; this class only stores the
 * references and the current values. The inflate and bind helpers resolve the same layout id, and
 * the short forms use the default component.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.group.NeGroup;
import com.pribelia.lite.entity.ui.user.NeUser;

public abstract class ItemForwardRecentlyContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AvatarView imgUser;

  @NonNull
  public final ConstraintLayout viewMain;

  /**
   * Each bindable field is null until its setter runs, and callers may set any subset; the getters
   * return whatever was stored last.
   */
  @Bindable
  protected NeGroup mNeGroup;

  @Bindable
  protected NeUser mNeUser;

  /**
   * Being a boxed Boolean it can be true, false or null when unset, so code reading it must check
   * for null before unboxing.
   */
  @Bindable
  protected Boolean mIsGroup1vs1;

  /**
   * Views arrive in the order text view, button, avatar, root, and a subclass must pass them in
   * that order; the fields are final once set.
   */
  protected ItemForwardRecentlyContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appCompatTextView6, AppCompatButton btnSend,
      AvatarView imgUser, ConstraintLayout viewMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView6 = appCompatTextView6;
    this.btnSend = btnSend;
    this.imgUser = imgUser;
    this.viewMain = viewMain;
  }

  /**
   * Accepts null; the concrete class stores the group and schedules a rebind.
   */
  public abstract void setNeGroup(@Nullable NeGroup neGroup);

  @Nullable
  public NeGroup getNeGroup() {
    return mNeGroup;
  }

  /**
   * Accepts null; the concrete class stores the user and schedules a rebind.
   */
  public abstract void setNeUser(@Nullable NeUser neUser);

  @Nullable
  public NeUser getNeUser() {
    return mNeUser;
  }

  /**
   * Accepts null, which leaves the flag in its unset state.
   */
  public abstract void setIsGroup1vs1(@Nullable Boolean isGroup1vs1);

  @Nullable
  public Boolean getIsGroup1vs1() {
    return mIsGroup1vs1;
  }

  @NonNull
  public static ItemForwardRecentlyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForwardRecentlyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true, otherwise uses root only for layout params,
    // then returns the binding for the new view.
    return ViewDataBinding.<ItemForwardRecentlyContactBinding>inflateInternal(inflater, R.layout.item_forward_recently_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForwardRecentlyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForwardRecentlyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false return a detached root that the caller must add to a parent.
    return ViewDataBinding.<ItemForwardRecentlyContactBinding>inflateInternal(inflater, R.layout.item_forward_recently_contact, null, false, component);
  }

  public static ItemForwardRecentlyContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForwardRecentlyContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view inflated from item_forward_recently_contact and narrows it to
    // this type.
    return (ItemForwardRecentlyContactBinding)bind(component, view, R.layout.item_forward_recently_contact);
  }
}
