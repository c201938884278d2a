/*
 * Declares the binding contract for the item_rcv_member row layout. It holds the seven row views
 * and eight nullable bindable values; the getters read the protected fields, and abstract setters
 * leave it to the subclass to decide which changes trigger a rebind. Callers get an instance by
 * inflating the layout through an inflate overload or by wrapping an already-inflated row view
 * with bind. Every path ends in a ViewDataBinding helper keyed by R.layout.item_rcv_member, so the
 * layout resource and this type must stay in step.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.full.widget.swipe_layout.SwipeLayout;
import com.pribelia.lite.entity.ui.user.NeUser;

public abstract class ItemRcvMemberBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView ivMemberAvatar;

  @NonNull
  public final AppCompatImageView ivRemoveMember;

  @NonNull
  public final ConstraintLayout layoutItemCheckOwner;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvMemberLeader;

  @NonNull
  public final AppCompatTextView tvMemberName;

  /**
   * Bindable values are boxed types, so each can be null before the row is first bound, and the
   * getters hand them back unchanged.
   */
  @Bindable
  protected Boolean mHasDivider;

  @Bindable
  protected Boolean mIsLeader;

  @Bindable
  protected Boolean mIsMine;

  @Bindable
  protected String mMyName;

  @Bindable
  protected Boolean mIsChannel;

  @Bindable
  protected Boolean mIsAdmin;

  @Bindable
  protected NeUser mItem;

  @Bindable
  protected String mToken;

  /**
   * Receives views already located by the concrete subclass and pins them in final fields;
   * _localFieldCount tells the superclass how many observable fields it must track.
   */
  protected ItemRcvMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView ivMemberAvatar, AppCompatImageView ivRemoveMember,
      ConstraintLayout layoutItemCheckOwner, SwipeLayout swipeLayout, AppCompatTextView tvContent,
      AppCompatTextView tvMemberLeader, AppCompatTextView tvMemberName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMemberAvatar = ivMemberAvatar;
    this.ivRemoveMember = ivRemoveMember;
    this.layoutItemCheckOwner = layoutItemCheckOwner;
    this.swipeLayout = swipeLayout;
    this.tvContent = tvContent;
    this.tvMemberLeader = tvMemberLeader;
    this.tvMemberName = tvMemberName;
  }

  /**
   * Only the setter is abstract, so whether assigning a value schedules a rebind is decided by the
   * implementing class.
   */
  public abstract void setHasDivider(@Nullable Boolean hasDivider);

  @Nullable
  public Boolean getHasDivider() {
    return mHasDivider;
  }

  public abstract void setIsLeader(@Nullable Boolean isLeader);

  @Nullable
  public Boolean getIsLeader() {
    return mIsLeader;
  }

  public abstract void setIsMine(@Nullable Boolean isMine);

  @Nullable
  public Boolean getIsMine() {
    return mIsMine;
  }

  public abstract void setMyName(@Nullable String myName);

  @Nullable
  public String getMyName() {
    return mMyName;
  }

  public abstract void setIsChannel(@Nullable Boolean isChannel);

  @Nullable
  public Boolean getIsChannel() {
    return mIsChannel;
  }

  public abstract void setIsAdmin(@Nullable Boolean isAdmin);

  @Nullable
  public Boolean getIsAdmin() {
    return mIsAdmin;
  }

  public abstract void setItem(@Nullable NeUser item);

  @Nullable
  public NeUser getItem() {
    return mItem;
  }

  public abstract void setToken(@Nullable String token);

  @Nullable
  public String getToken() {
    return mToken;
  }

  @NonNull
  public static ItemRcvMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRcvMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemRcvMemberBinding>inflateInternal(inflater, R.layout.item_rcv_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRcvMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRcvMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so no parent layout params are applied to the root
    // view.
    return ViewDataBinding.<ItemRcvMemberBinding>inflateInternal(inflater, R.layout.item_rcv_member, null, false, component);
  }

  public static ItemRcvMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRcvMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding already stored on the view or binds it as an item_rcv_member row; the cast
    // holds only if the view came from that layout.
    return (ItemRcvMemberBinding)bind(component, view, R.layout.item_rcv_member);
  }
}
