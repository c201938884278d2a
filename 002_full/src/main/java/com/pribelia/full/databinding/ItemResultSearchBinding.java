/*
 * Declares the public face of the search-result row, which binds to two plain strings rather than
 * a user object. It exposes the avatar, two call icons, three Guidelines, the main
 * ConstraintLayout and the name text. It declares setDisplayName and setAvatarUrl for a subclass
 * to implement. inflate builds the view from R.layout.item_result_search, and bind wraps one
 * already inflated. Both go through ViewDataBinding, which returns the concrete subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;

public abstract class ItemResultSearchBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final AppCompatImageView imgVideoCall;

  @NonNull
  public final AppCompatImageView imgVoiceCall;

  @NonNull
  public final Guideline leftAvatarGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatTextView tvDisplayName;

  @Bindable
  protected String mDisplayName;

  @Bindable
  protected String mAvatarUrl;

  protected ItemResultSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView imgAvatar, AppCompatImageView imgVideoCall, AppCompatImageView imgVoiceCall,
      Guideline leftAvatarGuideline, Guideline leftGuideline, ConstraintLayout llMain,
      Guideline rightGuideline, AppCompatTextView tvDisplayName) {
    // The parent keeps the component and root; each view reference is final and is assigned once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgVideoCall = imgVideoCall;
    this.imgVoiceCall = imgVoiceCall;
    this.leftAvatarGuideline = leftAvatarGuideline;
    this.leftGuideline = leftGuideline;
    this.llMain = llMain;
    this.rightGuideline = rightGuideline;
    this.tvDisplayName = tvDisplayName;
  }

  /**
   * The subclass stores the value in mDisplayName, and getDisplayName reads it back.
   */
  public abstract void setDisplayName(@Nullable String displayName);

  @Nullable
  public String getDisplayName() {
    return mDisplayName;
  }

  /**
   * The subclass stores the value in mAvatarUrl, and getAvatarUrl reads it back.
   */
  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  @NonNull
  public static ItemResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added to root and the binding is made for the
    // added view.
    return ViewDataBinding.<ItemResultSearchBinding>inflateInternal(inflater, R.layout.item_result_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the root gets no parent layout params until it is added somewhere.
    return ViewDataBinding.<ItemResultSearchBinding>inflateInternal(inflater, R.layout.item_result_search, null, false, component);
  }

  public static ItemResultSearchBinding bind(@NonNull View view) {
    // The view must be the root of an item_result_search layout for the cast in the overload below
    // to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemResultSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemResultSearchBinding)bind(component, view, R.layout.item_result_search);
  }
}
