/*
 * Declares the public face of the recently-contact row: one AvatarView reference and a nullable
 * NeUser variable. inflate creates the view from R.layout.item_recently_contact, and bind attaches
 * to a view already inflated from that layout. Both go through ViewDataBinding, which returns the
 * concrete subclass, and that subclass implements setItem.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.user.NeUser;

public abstract class ItemRecentlyContactBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarImageView;

  @Bindable
  protected NeUser mItem;

  protected ItemRecentlyContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
  }

  public abstract void setItem(@Nullable NeUser item);

  @Nullable
  public NeUser getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRecentlyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRecentlyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added to root and the binding is made for the
    // added view.
    return ViewDataBinding.<ItemRecentlyContactBinding>inflateInternal(inflater, R.layout.item_recently_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecentlyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRecentlyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false for attaching returns an unattached root that has no parent
    // layout params.
    return ViewDataBinding.<ItemRecentlyContactBinding>inflateInternal(inflater, R.layout.item_recently_contact, null, false, component);
  }

  public static ItemRecentlyContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRecentlyContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_recently_contact layout for the cast to this type to
    // hold.
    return (ItemRecentlyContactBinding)bind(component, view, R.layout.item_recently_contact);
  }
}
