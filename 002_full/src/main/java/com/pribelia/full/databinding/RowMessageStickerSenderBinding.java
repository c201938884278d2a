/*
 * Abstract binding for the sticker row of a sent message. It holds the seven views of the
 * row_message_sticker_sender layout and four nullable bindable inputs: item, messagePosition,
 * isPinMessage and privacySeenEnabled. It works like the received-row binding: callers get it
 * through inflate or bind and set inputs through the abstract setters, and a concrete subclass
 * applies them to the views. In place of the avatar and name text it holds imgSend and tvSeen, and
 * it takes privacySeenEnabled instead of isSingle and receiverColor.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageStickerSenderBinding extends ViewDataBinding {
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
   * Boxed, so null means the value was never set and stays distinct from false.
   */
  @Bindable
  protected Boolean mPrivacySeenEnabled;

  /**
   * Only a subclass calls this, passing views it has already located in _root in the order of the
   * parameters.
   */
  protected RowMessageStickerSenderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgSend, AppCompatImageView imgSortPinMessage,
      AppCompatImageView ivSticker, LottieAnimationView lavSticker, AppCompatTextView tvSeen,
      AppCompatTextView tvSenderTime, View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSend = imgSend;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivSticker = ivSticker;
    this.lavSticker = lavSticker;
    this.tvSeen = tvSeen;
    this.tvSenderTime = tvSenderTime;
    this.vSeparator = vSeparator;
  }

  /**
   * Abstract because the concrete subclass must record the change and schedule a rebind, not just
   * store the value.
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
   * Delegates to the component-taking overload with the default component held by DataBindingUtil.
   */
  @NonNull
  public static RowMessageStickerSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageStickerSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.row_message_sticker_sender, optionally attaching it to root.
    return ViewDataBinding.<RowMessageStickerSenderBinding>inflateInternal(inflater, R.layout.row_message_sticker_sender, root, attachToRoot, component);
  }

  @NonNull
  public static RowMessageStickerSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller attaches the view.
   */
  @Deprecated
  @NonNull
  public static RowMessageStickerSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMessageStickerSenderBinding>inflateInternal(inflater, R.layout.row_message_sticker_sender, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static RowMessageStickerSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageStickerSenderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the binding made for the view matches this layout; the cast
    // relies on that match.
    return (RowMessageStickerSenderBinding)bind(component, view, R.layout.row_message_sticker_sender);
  }
}
