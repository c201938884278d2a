/*
 * Abstract binding for the sticker row of a received message. It holds the seven views of the
 * row_message_sticker_receiver layout and five nullable bindable inputs: isSingle, item,
 * messagePosition, receiverColor and isPinMessage. Callers get an instance through inflate or bind
 * and then set the inputs through the abstract setters. A concrete subclass turns those inputs
 * into view updates. Each getter returns the value most recently stored in its field.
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
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageStickerReceiverBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView;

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
   * The inputs are boxed types, so an input that was never set stays null; the Impl subclass
   * unboxes them with safeUnbox, which turns null into false or 0.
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
   * Only a subclass can call this. It passes views it has already located inside _root. The Impl
   * subclass passes 0 for _localFieldCount because it observes no fields of the bound objects.
   */
  protected RowMessageStickerReceiverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appCompatTextView,
      AppCompatImageView imgSortPinMessage, AvatarView ivAvatarReceiver,
      AppCompatImageView ivSticker, LottieAnimationView lavSticker,
      AppCompatTextView tvReceiverTime, View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivAvatarReceiver = ivAvatarReceiver;
    this.ivSticker = ivSticker;
    this.lavSticker = lavSticker;
    this.tvReceiverTime = tvReceiverTime;
    this.vSeparator = vSeparator;
  }

  /**
   * Each setter is abstract. The subclass stores the value, records a dirty bit and schedules a
   * rebind, so views change only on the next binding pass and not during the call.
   */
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
   * Delegates to the component-taking overload, using the default component that DataBindingUtil
   * holds.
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
    // inflateInternal inflates the fixed layout R.layout.row_message_sticker_receiver into root
    // and returns the binding created for it.
    return ViewDataBinding.<RowMessageStickerReceiverBinding>inflateInternal(inflater, R.layout.row_message_sticker_receiver, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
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
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static RowMessageStickerReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageStickerReceiverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so that the binding made for the view matches this layout; the cast
    // depends on that match.
    return (RowMessageStickerReceiverBinding)bind(component, view, R.layout.row_message_sticker_receiver);
  }
}
