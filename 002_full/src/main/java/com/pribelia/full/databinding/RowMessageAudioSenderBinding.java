/*
 * Gives typed access to the views and variables of the row_message_audio_sender layout, an audio
 * message row with play, send, pin and seen views, a progress bar and a separator. The static
 * inflate and bind methods hand the layout id to the data binding library, which returns a
 * concrete subclass. Callers push data through the five abstract setters. The getters only return
 * the last value stored in the protected fields. Nothing here reads those fields to update views;
 * a subclass does that when it rebinds.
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
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageAudioSenderBinding extends ViewDataBinding {
  /**
   * View references are set once by the constructor from the inflated hierarchy and are final, so
   * they stay fixed for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout ctlContainer;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final ProgressBar seekbar;

  @NonNull
  public final AppCompatTextView tvSeen;

  @NonNull
  public final AppCompatTextView tvSenderTime;

  @NonNull
  public final AppCompatTextView txtProgress;

  @NonNull
  public final View vSeparator;

  /**
   * All five variables are boxed and start as null, so each getter returns null until its setter
   * has run; whether a setter also schedules a rebind is up to the subclass.
   */
  @Bindable
  protected Boolean mIsShowName;

  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  @Bindable
  protected Boolean mIsPinMessage;

  @Bindable
  protected Boolean mPrivacySeenEnabled;

  /**
   * Only stores the view references a subclass extracted; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected RowMessageAudioSenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlContainer, AppCompatImageView imgPlay, AppCompatImageView imgSend,
      AppCompatImageView imgSortPinMessage, ProgressBar seekbar, AppCompatTextView tvSeen,
      AppCompatTextView tvSenderTime, AppCompatTextView txtProgress, View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlContainer = ctlContainer;
    this.imgPlay = imgPlay;
    this.imgSend = imgSend;
    this.imgSortPinMessage = imgSortPinMessage;
    this.seekbar = seekbar;
    this.tvSeen = tvSeen;
    this.tvSenderTime = tvSenderTime;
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

  public abstract void setIsPinMessage(@Nullable Boolean isPinMessage);

  @Nullable
  public Boolean getIsPinMessage() {
    return mIsPinMessage;
  }

  public abstract void setPrivacySeenEnabled(@Nullable Boolean privacySeenEnabled);

  @Nullable
  public Boolean getPrivacySeenEnabled() {
    return mPrivacySeenEnabled;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated row is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static RowMessageAudioSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageAudioSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMessageAudioSenderBinding>inflateInternal(inflater, R.layout.row_message_audio_sender, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row root gets no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static RowMessageAudioSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageAudioSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMessageAudioSenderBinding>inflateInternal(inflater, R.layout.row_message_audio_sender, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_message_audio_sender instead of inflating a new one.
   */
  public static RowMessageAudioSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageAudioSenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (RowMessageAudioSenderBinding)bind(component, view, R.layout.row_message_audio_sender);
  }
}
