/*
 * Declares the binding for a group list row: it holds 17 view references from the item_group
 * layout and five bindable inputs (group, language, user id, pin colour, SOS colour). Subclasses
 * implement the abstract setters and do the actual binding, while this class only stores the views
 * and returns the last value set for each input. The static inflate overloads without a component
 * use the default component and inflate R.layout.item_group through inflateInternal. bind attaches
 * to a view that has already been inflated and casts the result to this type.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.full.widget.swipe_layout.SwipeLayout;
import com.pribelia.lite.entity.ui.group.NeGroup;

public abstract class ItemGroupBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat actionMore;

  @NonNull
  public final LinearLayoutCompat actionRemove;

  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatImageView icSecretChat;

  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final AppCompatTextView imgCount;

  @NonNull
  public final AppCompatImageView imgMute;

  @NonNull
  public final AppCompatImageView imgPin;

  @NonNull
  public final ConstraintLayout layoutGroup;

  @NonNull
  public final Flow layoutSetting;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDisplayName;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSos;

  @NonNull
  public final AppCompatTextView tvUser;

  /**
   * These fields are protected so that subclass setters can write them. Each getter returns null
   * until its setter has been called.
   */
  @Bindable
  protected NeGroup mNeGroup;

  @Bindable
  protected String mLanguage;

  @Bindable
  protected Long mUserId;

  @Bindable
  protected Integer mPinColor;

  @Bindable
  protected Integer mSosColor;

  /**
   * The view arguments are assigned to the public final fields in this order, so a subclass must
   * pass its mapped views in the same order to wire each field correctly.
   */
  protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat actionMore, LinearLayoutCompat actionRemove, Flow flow,
      AppCompatImageView icSecretChat, AvatarView imgAvatar, AppCompatImageView imgCheck,
      AppCompatTextView imgCount, AppCompatImageView imgMute, AppCompatImageView imgPin,
      ConstraintLayout layoutGroup, Flow layoutSetting, SwipeLayout swipeLayout,
      AppCompatTextView tvDate, AppCompatTextView tvDisplayName, AppCompatTextView tvMessage,
      AppCompatTextView tvSos, AppCompatTextView tvUser) {
    // The local field count tells the base class how many observable fields the subclass may
    // register for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionMore = actionMore;
    this.actionRemove = actionRemove;
    this.flow = flow;
    this.icSecretChat = icSecretChat;
    this.imgAvatar = imgAvatar;
    this.imgCheck = imgCheck;
    this.imgCount = imgCount;
    this.imgMute = imgMute;
    this.imgPin = imgPin;
    this.layoutGroup = layoutGroup;
    this.layoutSetting = layoutSetting;
    this.swipeLayout = swipeLayout;
    this.tvDate = tvDate;
    this.tvDisplayName = tvDisplayName;
    this.tvMessage = tvMessage;
    this.tvSos = tvSos;
    this.tvUser = tvUser;
  }

  /**
   * Implementations are expected to store the group in mNeGroup so that getNeGroup reflects it.
   */
  public abstract void setNeGroup(@Nullable NeGroup neGroup);

  @Nullable
  public NeGroup getNeGroup() {
    return mNeGroup;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setUserId(@Nullable Long userId);

  @Nullable
  public Long getUserId() {
    return mUserId;
  }

  public abstract void setPinColor(@Nullable Integer pinColor);

  @Nullable
  public Integer getPinColor() {
    return mPinColor;
  }

  public abstract void setSosColor(@Nullable Integer sosColor);

  @Nullable
  public Integer getSosColor() {
    return mSosColor;
  }

  /**
   * When attachToParent is true, the inflated root is added to parent. When it is false, parent is
   * still used to build the root's layout params.
   */
  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupBinding>inflateInternal(inflater, R.layout.item_group, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's layout_ attributes have no container to supply layout params, so
   * the caller must set them when it adds the view.
   */
  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupBinding>inflateInternal(inflater, R.layout.item_group, null, false, component);
  }

  /**
   * The view passed in is expected to be the root of an item_group layout, since bind is given
   * that layout id and its result is cast to this type.
   */
  public static ItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding class.
    return (ItemGroupBinding)bind(component, view, R.layout.item_group);
  }
}
