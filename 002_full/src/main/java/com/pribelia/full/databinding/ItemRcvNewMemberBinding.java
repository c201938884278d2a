package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.user.NeUser;

/**
 * Base binding for the item_rcv_new_member layout. It exposes the close icon and the member
 * avatar, and holds the NeUser shown in the row.
 */
public abstract class ItemRcvNewMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AvatarView ivMemberAvatar;

  /**
   * May be null. It should be changed only through setItem so the subclass can mark the binding
   * dirty and schedule a rebind.
   */
  @Bindable
  protected NeUser mItem;

  protected ItemRcvNewMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, AvatarView ivMemberAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivMemberAvatar = ivMemberAvatar;
  }

  public abstract void setItem(@Nullable NeUser item);

  @Nullable
  public NeUser getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRcvNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, so any binding adapters registered there apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   *
   * @deprecated This method is not meant to be called manually.
   */
  @Deprecated
  @NonNull
  public static ItemRcvNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRcvNewMemberBinding>inflateInternal(inflater, R.layout.item_rcv_new_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRcvNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   *
   * @deprecated This method is not meant to be called manually.
   */
  @Deprecated
  @NonNull
  public static ItemRcvNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ItemRcvNewMemberBinding>inflateInternal(inflater, R.layout.item_rcv_new_member, null, false, component);
  }

  public static ItemRcvNewMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   *
   * @deprecated This method is not meant to be called manually.
   */
  @Deprecated
  public static ItemRcvNewMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_rcv_new_member layout, because the result is cast to
    // this binding type.
    return (ItemRcvNewMemberBinding)bind(component, view, R.layout.item_rcv_new_member);
  }
}
