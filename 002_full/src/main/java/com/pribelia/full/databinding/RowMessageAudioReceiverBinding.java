/*
 * Declares the binding for a received audio message row, holding final references to the row's
 * views: the loading and progress bars, play and pin icons, avatar, time, sender name, progress
 * text and separator. It also carries five nullable bindable variables that a concrete subclass
 * turns into view updates. The item is a NeMessage; the other variables set the row's position
 * styling, whether the sender name shows, the fallback avatar color and the pin indicator. Static
 * inflate and bind overloads create or attach the binding for row_message_audio_receiver, each
 * through ViewDataBinding.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageAudioReceiverBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar audioLoading;

  @NonNull
  public final ConstraintLayout ctlContainer;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AvatarView ivAvatarReceiver;

  @NonNull
  public final ProgressBar seekbar;

  @NonNull
  public final AppCompatTextView tvReceiverTime;

  @NonNull
  public final AppCompatTextView tvSenderName;

  @NonNull
  public final AppCompatTextView txtProgress;

  @NonNull
  public final View vSeparator;

  /**
   * When this resolves to true the implementation shows tvSenderName and tints the avatar with the
   * owner's group color; null counts as false after unboxing.
   */
  @Bindable
  protected Boolean mIsShowName;

  @Bindable
  protected NeMessage mItem;

  /**
   * Position value passed to the avatar loader, the time styling and the separator; it may be
   * null.
   */
  @Bindable
  protected MessagePosition mMessagePosition;

  /**
   * Avatar color used when mIsShowName is false or null; when it is true the message owner's
   * colorInGroup is used instead.
   */
  @Bindable
  protected Integer mReceiverColor;

  /**
   * Unboxed to false when null before it reaches the pin indicator on imgSortPinMessage.
   */
  @Bindable
  protected Boolean mIsPinMessage;

  /**
   * Takes the views already located in the inflated layout, in the same order as the fields, and
   * stores each once.
   */
  protected RowMessageAudioReceiverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar audioLoading, ConstraintLayout ctlContainer,
      AppCompatImageView imgPlay, AppCompatImageView imgSortPinMessage, AvatarView ivAvatarReceiver,
      ProgressBar seekbar, AppCompatTextView tvReceiverTime, AppCompatTextView tvSenderName,
      AppCompatTextView txtProgress, View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioLoading = audioLoading;
    this.ctlContainer = ctlContainer;
    this.imgPlay = imgPlay;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivAvatarReceiver = ivAvatarReceiver;
    this.seekbar = seekbar;
    this.tvReceiverTime = tvReceiverTime;
    this.tvSenderName = tvSenderName;
    this.txtProgress = txtProgress;
    this.vSeparator = vSeparator;
  }

  public abstract void setIsShowName(@Nullable Boolean isShowName);

  @Nullable
  public Boolean getIsShowName() {
    return mIsShowName;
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

  @NonNull
  public static RowMessageAudioReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; the four-argument overload then inflates
    // row_message_audio_receiver.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageAudioReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMessageAudioReceiverBinding>inflateInternal(inflater, R.layout.row_message_audio_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static RowMessageAudioReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageAudioReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMessageAudioReceiverBinding>inflateInternal(inflater, R.layout.row_message_audio_receiver, null, false, component);
  }

  public static RowMessageAudioReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageAudioReceiverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a row_message_audio_receiver layout for this cast to succeed.
    return (RowMessageAudioReceiverBinding)bind(component, view, R.layout.row_message_audio_receiver);
  }
}
