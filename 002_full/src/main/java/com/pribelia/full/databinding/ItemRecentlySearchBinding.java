/*
 * Declares the public face of the recently-search row: nine view references, including three
 * Guidelines and two call icons, plus a nullable NeUser variable. inflate builds the view from
 * R.layout.item_recently_search, and bind wraps a view already inflated from that layout. Both go
 * through ViewDataBinding, which returns the concrete subclass. That subclass implements setItem,
 * stores the value in mItem and schedules the rebind that fills the name, avatar, status text and
 * online indicator.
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
import com.pribelia.lite.entity.ui.user.NeUser;

public abstract class ItemRecentlySearchBinding extends ViewDataBinding {
  /**
   * appCompatTextView2 is the text that the subclass binds to the user's display name.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final AppCompatImageView imgVideoCall;

  @NonNull
  public final AppCompatImageView imgVoiceCall;

  /**
   * The Guidelines and call icons have no bound values; the subclass finds them by id.
   */
  @NonNull
  public final Guideline leftAvatarGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatTextView txtTimeAgo;

  @NonNull
  public final AppCompatImageView vOnlineOffline;

  @Bindable
  protected NeUser mItem;

  protected ItemRecentlySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView2, AvatarView imgAvatar, AppCompatImageView imgVideoCall,
      AppCompatImageView imgVoiceCall, Guideline leftAvatarGuideline, Guideline leftGuideline,
      Guideline rightGuideline, AppCompatTextView txtTimeAgo, AppCompatImageView vOnlineOffline) {
    // The parent keeps the component and root; _localFieldCount is the number of observable fields
    // it tracks, and the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView2 = appCompatTextView2;
    this.imgAvatar = imgAvatar;
    this.imgVideoCall = imgVideoCall;
    this.imgVoiceCall = imgVoiceCall;
    this.leftAvatarGuideline = leftAvatarGuideline;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.txtTimeAgo = txtTimeAgo;
    this.vOnlineOffline = vOnlineOffline;
  }

  public abstract void setItem(@Nullable NeUser item);

  @Nullable
  public NeUser getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRecentlySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was installed
    // app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRecentlySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added to root and the binding is made for the
    // added view.
    return ViewDataBinding.<ItemRecentlySearchBinding>inflateInternal(inflater, R.layout.item_recently_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecentlySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRecentlySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemRecentlySearchBinding>inflateInternal(inflater, R.layout.item_recently_search, null, false, component);
  }

  public static ItemRecentlySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRecentlySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_recently_search layout for the cast to this type to
    // hold.
    return (ItemRecentlySearchBinding)bind(component, view, R.layout.item_recently_search);
  }
}
