/*
 * Declares the public face of the live-location receiver row binding: final references to the
 * row's views, five @Bindable variables with plain getters, and abstract setters that a subclass
 * implements. Static inflate and bind methods build an instance from the
 * row_message_live_location_receiver layout or from a view already inflated from it. They go
 * through ViewDataBinding and use the default binding component unless the deprecated overloads
 * pass one in.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.full.widget.countdown.TickTockView;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageLiveLocationReceiverBinding extends ViewDataBinding {
  /**
   * View fields are set once in the constructor and never reassigned. The subclass decides which
   * mapped slot fills each one.
   */
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AvatarView ivAvatarReceiver;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final ImageView ivSos;

  @NonNull
  public final TickTockView timerCountdown;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvReceiverTime;

  @NonNull
  public final AppCompatTextView tvShareLiveLocationDescription;

  @NonNull
  public final TextView tvShareLiveLocationTitle;

  @NonNull
  public final View vSeparator;

  /**
   * The variables are protected so subclass setters can write them; they stay null until set.
   */
  @Bindable
  protected Boolean mIsSingle;

  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  @Bindable
  protected Integer mReceiverColor;

  @Bindable
  protected Boolean mIsPinMessage;

  /**
   * _localFieldCount is the number of observable fields the superclass should track. The views
   * arrive already cast by the subclass from its mapped array.
   */
  protected RowMessageLiveLocationReceiverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvImage, AppCompatImageView imgSortPinMessage,
      AvatarView ivAvatarReceiver, ImageView ivIndicator, AppCompatImageView ivPhoto,
      ImageView ivSos, TickTockView timerCountdown, AppCompatTextView tvCountDown,
      AppCompatTextView tvReceiverTime, AppCompatTextView tvShareLiveLocationDescription,
      TextView tvShareLiveLocationTitle, View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivAvatarReceiver = ivAvatarReceiver;
    this.ivIndicator = ivIndicator;
    this.ivPhoto = ivPhoto;
    this.ivSos = ivSos;
    this.timerCountdown = timerCountdown;
    this.tvCountDown = tvCountDown;
    this.tvReceiverTime = tvReceiverTime;
    this.tvShareLiveLocationDescription = tvShareLiveLocationDescription;
    this.tvShareLiveLocationTitle = tvShareLiveLocationTitle;
    this.vSeparator = vSeparator;
  }

  /**
   * Setters are abstract so the implementation can mark its own dirty bit and schedule a rebind
   * along with storing the value.
   */
  public abstract void setIsSingle(@Nullable Boolean isSingle);

  /**
   * Getters only return the last stored value, which is null before the setter has run.
   */
  @Nullable
  public Boolean getIsSingle() {
    return mIsSingle;
  }

  public abstract void setItem(@Nullable NeMessage item);

  @Nullable
  public NeMessage getItem() {
    return mItem;
  }

  public abstract void setMessagePosition(@Nullable MessagePosition messagePosition);

  @Nullable
  public MessagePosition getMessagePosition() {
    return mMessagePosition;
  }

  public abstract void setReceiverColor(@Nullable Integer receiverColor);

  @Nullable
  public Integer getReceiverColor() {
    return mReceiverColor;
  }

  public abstract void setIsPinMessage(@Nullable Boolean isPinMessage);

  @Nullable
  public Boolean getIsPinMessage() {
    return mIsPinMessage;
  }

  /**
   * Uses the default component. As with LayoutInflater, attachToRoot false means the row takes
   * root's layout parameters but is not added to it.
   */
  @NonNull
  public static RowMessageLiveLocationReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RowMessageLiveLocationReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout and returns its binding, typed by the type
    // argument.
    return ViewDataBinding.<RowMessageLiveLocationReceiverBinding>inflateInternal(inflater, R.layout.row_message_live_location_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static RowMessageLiveLocationReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RowMessageLiveLocationReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag are fixed here, so this overload never attaches the row.
    return ViewDataBinding.<RowMessageLiveLocationReceiverBinding>inflateInternal(inflater, R.layout.row_message_live_location_receiver, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static RowMessageLiveLocationReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static RowMessageLiveLocationReceiverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout id and cast to this type.
    return (RowMessageLiveLocationReceiverBinding)bind(component, view, R.layout.row_message_live_location_receiver);
  }
}
