/*
 * Declares the typed binding for the contact row layout. It exposes public final fields for the
 * avatar, call and remove icons, guidelines, swipe layout and texts, plus two bindable variables:
 * a NeUser item and a Boolean hasDivider. A concrete subclass supplies the views through the
 * constructor and implements the two abstract setters; the getters just return the stored values.
 * The static inflate and bind methods are the entry points: they inflate R.layout.item_contact, or
 * attach to an existing view, and return the subclass instance as this type.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.full.widget.swipe_layout.SwipeLayout;
import com.pribelia.lite.entity.ui.user.NeUser;

/**
 * Binding for R.layout.item_contact: one contact row in a swipe layout, bound to a NeUser
 * (item) and a divider flag (hasDivider).
 */
public abstract class ItemContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final AppCompatImageView imgVideoCall;

  @NonNull
  public final AppCompatImageView imgVoiceCall;

  @NonNull
  public final AppCompatImageView ivRemoveContact;

  @NonNull
  public final Guideline leftAvatarGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView txtTimeAgo;

  @NonNull
  public final AppCompatImageView vOnlineOffline;

  @Bindable
  protected NeUser mItem;

  @Bindable
  protected Boolean mHasDivider;

  protected ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView2, AvatarView imgAvatar, AppCompatImageView imgVideoCall,
      AppCompatImageView imgVoiceCall, AppCompatImageView ivRemoveContact,
      Guideline leftAvatarGuideline, Guideline leftGuideline, Guideline rightGuideline,
      SwipeLayout swipeLayout, AppCompatTextView txtTimeAgo, AppCompatImageView vOnlineOffline) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass may track;
    // each view reference below is assigned once and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView2 = appCompatTextView2;
    this.imgAvatar = imgAvatar;
    this.imgVideoCall = imgVideoCall;
    this.imgVoiceCall = imgVoiceCall;
    this.ivRemoveContact = ivRemoveContact;
    this.leftAvatarGuideline = leftAvatarGuideline;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.swipeLayout = swipeLayout;
    this.txtTimeAgo = txtTimeAgo;
    this.vOnlineOffline = vOnlineOffline;
  }

  /**
   * Abstract so that the subclass records the new user and requests whatever rebind its layout
   * needs; getItem returns only what was last stored, or null before any call.
   */
  public abstract void setItem(@Nullable NeUser item);

  @Nullable
  public NeUser getItem() {
    return mItem;
  }

  public abstract void setHasDivider(@Nullable Boolean hasDivider);

  @Nullable
  public Boolean getHasDivider() {
    return mHasDivider;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app set one, to the
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters declared on the XML root are not applied; use the
    // three-argument form when a parent is available.
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, null, false, component);
  }

  public static ItemContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_contact layout; the binding is looked up for that layout id
    // and cast to this type.
    return (ItemContactBinding)bind(component, view, R.layout.item_contact);
  }
}
