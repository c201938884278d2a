/*
 * Declares the binding contract for the item_rcv_mention row: an avatar view, a name text view and
 * four nullable bindable values with getters. The concrete subclass decides in its setters which
 * changes trigger a rebind. Instances come from the inflate overloads or from bind on an existing
 * view, all keyed by R.layout.item_rcv_mention.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.user.NeUser;

public abstract class ItemRcvMentionBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AppCompatTextView tvMentionName;

  @Bindable
  protected String mToken;

  @Bindable
  protected NeUser mItem;

  @Bindable
  protected Boolean mIsMentionAll;

  @Bindable
  protected Integer mThemeColor;

  /**
   * Stores the views located by the subclass; _localFieldCount passes through to the superclass
   * for observable-field tracking.
   */
  protected ItemRcvMentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView ivAvatar, AppCompatTextView tvMentionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvMentionName = tvMentionName;
  }

  public abstract void setToken(@Nullable String token);

  @Nullable
  public String getToken() {
    return mToken;
  }

  public abstract void setItem(@Nullable NeUser item);

  @Nullable
  public NeUser getItem() {
    return mItem;
  }

  public abstract void setIsMentionAll(@Nullable Boolean isMentionAll);

  @Nullable
  public Boolean getIsMentionAll() {
    return mIsMentionAll;
  }

  public abstract void setThemeColor(@Nullable Integer themeColor);

  @Nullable
  public Integer getThemeColor() {
    return mThemeColor;
  }

  @NonNull
  public static ItemRcvMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRcvMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the mention row into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemRcvMentionBinding>inflateInternal(inflater, R.layout.item_rcv_mention, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRcvMentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRcvMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRcvMentionBinding>inflateInternal(inflater, R.layout.item_rcv_mention, null, false, component);
  }

  public static ItemRcvMentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRcvMentionBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on the view, otherwise binds it as an item_rcv_mention row;
    // the cast holds only for views from that layout.
    return (ItemRcvMentionBinding)bind(component, view, R.layout.item_rcv_mention);
  }
}
