/*
 * Holds the views of a received sticker message row and the five values bound into them: the
 * message, a single-chat flag, the list position, a receiver color and a pin flag. Callers get an
 * instance from inflate or bind, which build it from the row_message_sticker_receiver layout, and
 * then call the setters. The getters only return the last value set. The setters are abstract, so
 * the subclass decides how each change is recorded and when the views refresh.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageStickerReceiverBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ConstraintLayout ctlSticker;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AvatarView ivAvatarReceiver;

  @NonNull
  public final AppCompatImageView ivSticker;

  @NonNull
  public final LottieAnimationView lavSticker;

  @NonNull
  public final AppCompatTextView tvReceiverTime;

  @NonNull
  public final View vSeparator;

  /**
   * A null value unboxes to false during binding. The flag chooses whether the avatar takes
   * mReceiverColor or the sender's group color.
   */
  @Bindable
  protected Boolean mIsSingle;

  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  /**
   * Used as the avatar color only while mIsSingle is true; a null value is passed through as the
   * color.
   */
  @Bindable
  protected Integer mReceiverColor;

  @Bindable
  protected Boolean mIsPinMessage;

  /**
   * _localFieldCount is handed straight to ViewDataBinding. The views arrive already resolved from
   * the inflated layout and are stored as given.
   */
  protected RowMessageStickerReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView, ConstraintLayout ctlSticker,
      AppCompatImageView imgSortPinMessage, AvatarView ivAvatarReceiver,
      AppCompatImageView ivSticker, LottieAnimationView lavSticker, AppCompatTextView tvReceiverTime,
      View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.ctlSticker = ctlSticker;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivAvatarReceiver = ivAvatarReceiver;
    this.ivSticker = ivSticker;
    this.lavSticker = lavSticker;
    this.tvReceiverTime = tvReceiverTime;
    this.vSeparator = vSeparator;
  }

  public abstract void setIsSingle(@Nullable Boolean isSingle);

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
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the row is not added to it.
   */
  @NonNull
  public static RowMessageStickerReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageStickerReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMessageStickerReceiverBinding>inflateInternal(inflater, R.layout.row_message_sticker_receiver, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static RowMessageStickerReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageStickerReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMessageStickerReceiverBinding>inflateInternal(inflater, R.layout.row_message_sticker_receiver, null, false, component);
  }

  /**
   * Wraps a row view that is already inflated instead of inflating a new one. The cast assumes the
   * view came from row_message_sticker_receiver.
   */
  public static RowMessageStickerReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageStickerReceiverBinding bind(@NonNull View view, @Nullable Object component
      ) {
    return (RowMessageStickerReceiverBinding)bind(component, view, R.layout.row_message_sticker_receiver);
  }
}
