/*
 * Keeps references to the views of item_forward_all_contact, namely a send button, an avatar view,
 * a text view and the root ConstraintLayout, plus a bindable NeUser item. A concrete subclass
 * implements setItem and pushes the user's data into the views; this class only holds the
 * references and the current item. The inflate and bind helpers resolve the same layout id, and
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
import com.pribelia.lite.entity.ui.user.NeUser;

public abstract class ItemForwardAllContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AvatarView imgUser;

  @NonNull
  public final AppCompatTextView txtTimeAgo;

  @NonNull
  public final ConstraintLayout viewMain;

  /**
   * Null until setItem runs; the concrete setItem writes it before marking the binding dirty, so
   * getItem returns the latest value even before a rebind happens.
   */
  @Bindable
  protected NeUser mItem;

  /**
   * Views arrive in the order button, avatar, text, root, and a subclass must pass them in that
   * order; the fields are final once set.
   */
  protected ItemForwardAllContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSend, AvatarView imgUser, AppCompatTextView txtTimeAgo,
      ConstraintLayout viewMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.imgUser = imgUser;
    this.txtTimeAgo = txtTimeAgo;
    this.viewMain = viewMain;
  }

  /**
   * Accepts null; the concrete class stores the user, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable NeUser item);

  @Nullable
  public NeUser getItem() {
    return mItem;
  }

  @NonNull
  public static ItemForwardAllContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForwardAllContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true, otherwise uses root only for layout params,
    // then returns the binding for the new view.
    return ViewDataBinding.<ItemForwardAllContactBinding>inflateInternal(inflater, R.layout.item_forward_all_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForwardAllContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForwardAllContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false return a detached root that the caller must add to a parent.
    return ViewDataBinding.<ItemForwardAllContactBinding>inflateInternal(inflater, R.layout.item_forward_all_contact, null, false, component);
  }

  public static ItemForwardAllContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForwardAllContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view inflated from item_forward_all_contact and narrows it to this
    // type.
    return (ItemForwardAllContactBinding)bind(component, view, R.layout.item_forward_all_contact);
  }
}
