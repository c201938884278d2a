/*
 * Holds typed references to the views of the user-group list row and the three values it shows: a
 * user item, a divider flag and a token. Callers get an instance from inflate, which builds the
 * view tree from the row layout, or from bind, which attaches to a view that is already inflated.
 * The concrete subclass implements the abstract setters, records what changed and copies the
 * values into these views when a rebind runs.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.user.NeUser;

public abstract class ItemRcvUserGroupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnCheckbox;

  @NonNull
  public final FrameLayout flUserAvatar;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final RelativeLayout parentItem;

  @NonNull
  public final AppCompatTextView tvOwner;

  @NonNull
  public final AppCompatImageView vOnlineOffline;

  /**
   * These Bindable fields back the getters below and are written by the setters in the subclass,
   * so a getter returns the last value set, or null before any set.
   */
  @Bindable
  protected NeUser mItem;

  @Bindable
  protected Boolean mHasDivider;

  @Bindable
  protected String mToken;

  /**
   * Receives each view already located in the inflated tree; the superclass keeps the binding
   * component, the root view and the count of observed local fields.
   */
  protected ItemRcvUserGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnCheckbox, FrameLayout flUserAvatar, AvatarView ivAvatar,
      AppCompatImageView ivCheck, RelativeLayout layoutItem, RelativeLayout parentItem,
      AppCompatTextView tvOwner, AppCompatImageView vOnlineOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckbox = btnCheckbox;
    this.flUserAvatar = flUserAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.layoutItem = layoutItem;
    this.parentItem = parentItem;
    this.tvOwner = tvOwner;
    this.vOnlineOffline = vOnlineOffline;
  }

  public abstract void setItem(@Nullable NeUser Item);

  @Nullable
  public NeUser getItem() {
    return mItem;
  }

  public abstract void setHasDivider(@Nullable Boolean HasDivider);

  @Nullable
  public Boolean getHasDivider() {
    return mHasDivider;
  }

  public abstract void setToken(@Nullable String Token);

  @Nullable
  public String getToken() {
    return mToken;
  }

  @NonNull
  public static ItemRcvUserGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers with no custom component take this overload; root
    // supplies the layout params, and the row is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRcvUserGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the user-group row layout and returns its binding typed to this class.
    return ViewDataBinding.<ItemRcvUserGroupBinding>inflateInternal(inflater, R.layout.item_rcv_user_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRcvUserGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRcvUserGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the row comes back detached and without parent
    // layout params.
    return ViewDataBinding.<ItemRcvUserGroupBinding>inflateInternal(inflater, R.layout.item_rcv_user_group, null, false, component);
  }

  public static ItemRcvUserGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRcvUserGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view using the row layout id; the cast assumes
    // the view was inflated from that layout.
    return (ItemRcvUserGroupBinding)bind(component, view, R.layout.item_rcv_user_group);
  }
}
