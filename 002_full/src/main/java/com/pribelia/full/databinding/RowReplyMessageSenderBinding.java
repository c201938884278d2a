/*
 * Declares the view references and bindable variables of the sender-side reply row, along with the
 * factories that create it. The static inflate methods inflate R.layout.row_reply_message_sender
 * through the data-binding library, and bind wraps an existing view of that layout. Each overload
 * without a component passes DataBindingUtil's default component. A subclass supplies the setters
 * for the four variables; the getters here only return the protected fields those setters fill.
 * The sixteen view fields are final and are assigned once in the constructor.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.full.library.linkpreview.LinkPreview;
import com.pribelia.lite.entity.ui.message.NeMessage;

/**
 * RowReplyMessageSenderBindingImpl supplies the setters and the dirty-flag logic. Callers should
 * go through the setters, because writing the protected fields directly schedules no rebind.
 */
public abstract class RowReplyMessageSenderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgReplay;

  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AppCompatImageView ivReplyPhoto;

  @NonNull
  public final AppCompatImageView ivVidPlay;

  @NonNull
  public final LottieAnimationView lavReplyPhoto;

  @NonNull
  public final LinkPreview newPreview;

  @NonNull
  public final CardView rlPhotoReplyContent;

  @NonNull
  public final FrameLayout rlReplyContainer;

  @NonNull
  public final AppCompatTextView textReply;

  @NonNull
  public final AppCompatTextView tvReplyPhotoCount;

  @NonNull
  public final AppCompatTextView tvSeen;

  @NonNull
  public final AppCompatTextView txtReplyContent;

  @NonNull
  public final AppCompatTextView txtReplyUserName;

  @NonNull
  public final View vReplyBlur;

  @NonNull
  public final View vSeparator;

  /**
   * Bindable variables; their values reach the views only when a subclass setter stores them and
   * requests a rebind.
   */
  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  @Bindable
  protected Boolean mIsPinMessage;

  @Bindable
  protected Boolean mPrivacySeenEnabled;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the shown subclass
   * passes 0.
   */
  protected RowReplyMessageSenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgReplay, AppCompatImageView imgSend, AppCompatImageView imgSortPinMessage,
      AppCompatImageView ivReplyPhoto, AppCompatImageView ivVidPlay, LottieAnimationView lavReplyPhoto,
      LinkPreview newPreview, CardView rlPhotoReplyContent, FrameLayout rlReplyContainer,
      AppCompatTextView textReply, AppCompatTextView tvReplyPhotoCount, AppCompatTextView tvSeen,
      AppCompatTextView txtReplyContent, AppCompatTextView txtReplyUserName, View vReplyBlur, View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgReplay = imgReplay;
    this.imgSend = imgSend;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivReplyPhoto = ivReplyPhoto;
    this.ivVidPlay = ivVidPlay;
    this.lavReplyPhoto = lavReplyPhoto;
    this.newPreview = newPreview;
    this.rlPhotoReplyContent = rlPhotoReplyContent;
    this.rlReplyContainer = rlReplyContainer;
    this.textReply = textReply;
    this.tvReplyPhotoCount = tvReplyPhotoCount;
    this.tvSeen = tvSeen;
    this.txtReplyContent = txtReplyContent;
    this.txtReplyUserName = txtReplyUserName;
    this.vReplyBlur = vReplyBlur;
    this.vSeparator = vSeparator;
  }

  public abstract void setItem(@Nullable NeMessage item);

  /**
   * Returns whatever the last setItem stored, which may be null.
   */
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

  @NonNull
  public static RowReplyMessageSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default component; with attachToRoot true, the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowReplyMessageSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library build the binding that matches
    // row_reply_message_sender.
    return ViewDataBinding.<RowReplyMessageSenderBinding>inflateInternal(inflater, R.layout.row_reply_message_sender, root, attachToRoot, component);
  }

  @NonNull
  public static RowReplyMessageSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowReplyMessageSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, no parent layout params are applied and the view is not attached.
    return ViewDataBinding.<RowReplyMessageSenderBinding>inflateInternal(inflater, R.layout.row_reply_message_sender, null, false, component);
  }

  public static RowReplyMessageSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReplyMessageSenderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes the view came from
    // row_reply_message_sender.
    return (RowReplyMessageSenderBinding)bind(component, view, R.layout.row_reply_message_sender);
  }
}
