/*
 * Holds typed references to the views of a user row in the message list, together with the user
 * item, divider flag and token that the row displays. inflate builds the row from its layout, and
 * bind attaches to a view that is already inflated. Either way, the caller gets a binding whose
 * abstract setters are implemented by a concrete subclass that pushes the values into the views.
 * The getters return whatever that subclass last stored.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class ItemRcvUserMessageBinding extends ViewDataBinding {
  /**
   * Each view field is set once at construction and is marked non-null, so callers can reach the
   * row's views directly, for example to attach click listeners.
   */
  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final AppCompatImageView imgVideoCall;

  @NonNull
  public final AppCompatImageView imgVoiceCall;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout llCallAction;

  @NonNull
  public final AppCompatTextView txtTimeAgo;

  @NonNull
  public final AppCompatImageView vOnlineOffline;

  @NonNull
  public final View vUserDivider;

  /**
   * These values start null and change only through the setters, which a concrete subclass
   * implements.
   */
  @Bindable
  protected NeUser mItem;

  @Bindable
  protected Boolean mHasDivider;

  @Bindable
  protected String mToken;

  /**
   * Receives the nine views already pulled from the inflated tree and stores them. The superclass
   * keeps the component, the root and the observed field count.
   */
  protected ItemRcvUserMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView imgAvatar, AppCompatImageView imgVideoCall, AppCompatImageView imgVoiceCall,
      RelativeLayout itemRoot, LinearLayout layoutItem, LinearLayout llCallAction,
      AppCompatTextView txtTimeAgo, AppCompatImageView vOnlineOffline, View vUserDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgVideoCall = imgVideoCall;
    this.imgVoiceCall = imgVoiceCall;
    this.itemRoot = itemRoot;
    this.layoutItem = layoutItem;
    this.llCallAction = llCallAction;
    this.txtTimeAgo = txtTimeAgo;
    this.vOnlineOffline = vOnlineOffline;
    this.vUserDivider = vUserDivider;
  }

  /**
   * Abstract so the subclass can record which value changed before it asks for a rebind.
   */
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
  public static ItemRcvUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; the row is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRcvUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the message row layout and returns its binding typed to this class.
    return ViewDataBinding.<ItemRcvUserMessageBinding>inflateInternal(inflater, R.layout.item_rcv_user_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRcvUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRcvUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned unattached and without parent layout params.
    return ViewDataBinding.<ItemRcvUserMessageBinding>inflateInternal(inflater, R.layout.item_rcv_user_message, null, false, component);
  }

  public static ItemRcvUserMessageBinding bind(@NonNull View view) {
    // Uses the default component to look up or create the binding for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRcvUserMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the message row layout.
    return (ItemRcvUserMessageBinding)bind(component, view, R.layout.item_rcv_user_message);
  }
}
