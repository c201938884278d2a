/*
 * Holds the views of a sent sticker message row and the four values bound into them: the message,
 * the list position, a pin flag and a seen-privacy flag. inflate and bind build an instance from
 * the row_message_sticker_sender layout; callers then use the setters, and the getters return the
 * last value set. Unlike the receiver row, this one has send and seen views and no avatar or name
 * text.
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
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageStickerSenderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlSticker;

  /**
   * Present only on sent rows, together with tvSeen; the receiver row has neither view.
   */
  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AppCompatImageView ivSticker;

  @NonNull
  public final LottieAnimationView lavSticker;

  @NonNull
  public final AppCompatTextView tvSeen;

  @NonNull
  public final AppCompatTextView tvSenderTime;

  @NonNull
  public final View vSeparator;

  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  @Bindable
  protected Boolean mIsPinMessage;

  /**
   * Nullable. Its setter is abstract, so how a null value affects the seen view is decided by the
   * subclass.
   */
  @Bindable
  protected Boolean mPrivacySeenEnabled;

  /**
   * Stores the views exactly as passed and hands _localFieldCount straight to ViewDataBinding.
   */
  protected RowMessageStickerSenderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ctlSticker, AppCompatImageView imgSend,
      AppCompatImageView imgSortPinMessage, AppCompatImageView ivSticker,
      LottieAnimationView lavSticker, AppCompatTextView tvSeen, AppCompatTextView tvSenderTime,
      View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlSticker = ctlSticker;
    this.imgSend = imgSend;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivSticker = ivSticker;
    this.lavSticker = lavSticker;
    this.tvSeen = tvSeen;
    this.tvSenderTime = tvSenderTime;
    this.vSeparator = vSeparator;
  }

  /**
   * Like all four setters, this is abstract; the subclass records the value and schedules the view
   * update.
   */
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
   * Uses the default binding component. When attachToRoot is false, the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static RowMessageStickerSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed on to inflateInternal and becomes the binding component of
   * the result.
   */
  @Deprecated
  @NonNull
  public static RowMessageStickerSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMessageStickerSenderBinding>inflateInternal(inflater, R.layout.row_message_sticker_sender, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static RowMessageStickerSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageStickerSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMessageStickerSenderBinding>inflateInternal(inflater, R.layout.row_message_sticker_sender, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_message_sticker_sender; a view from any other layout is
   * not a valid input.
   */
  public static RowMessageStickerSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id to this type.
   */
  @Deprecated
  public static RowMessageStickerSenderBinding bind(@NonNull View view, @Nullable Object component
      ) {
    return (RowMessageStickerSenderBinding)bind(component, view, R.layout.row_message_sticker_sender);
  }
}
