/*
 * Binds the row_reply_message_receiver layout. It holds final references to seventeen views,
 * including an AvatarView, a LinkPreview, a LottieAnimationView and a CardView, plus five nullable
 * bindable inputs. The inflate and bind factories pass the layout id to ViewDataBinding to produce
 * the binding, and the protected constructor stores the views it found. The setters are left
 * abstract, while the getters only read back the protected fields.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.message.NeMessage;

/**
 * Compared with the video-sender row, this row adds isSingle and receiverColor inputs and has no
 * privacySeenEnabled input.
 */
public abstract class RowReplyMessageReceiverBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AvatarView ivAvatarReceiver;

  @NonNull
  public final AppCompatImageView ivReceiverArrow;

  @NonNull
  public final AppCompatImageView ivReplay;

  @NonNull
  public final AppCompatImageView ivReplyPhoto;

  @NonNull
  public final AppCompatImageView ivVidPlay;

  @NonNull
  public final LottieAnimationView lavReplyPhoto;

  @NonNull
  public final LinearLayout llReplyContain;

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
  public final AppCompatTextView txtReplyContent;

  @NonNull
  public final AppCompatTextView txtReplyUserName;

  @NonNull
  public final View vReplyBlur;

  @NonNull
  public final View vSeparator;

  /**
   * A boxed Boolean, so null is a state distinct from false until something unboxes it.
   */
  @Bindable
  protected Boolean mIsSingle;

  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  /**
   * A boxed Integer that may be null, so any reader must handle null before using it as an int.
   */
  @Bindable
  protected Integer mReceiverColor;

  @Bindable
  protected Boolean mIsPinMessage;

  /**
   * Views are assigned by position, and several share a type: five AppCompatImageView, four
   * AppCompatTextView and two plain View. Swapping vReplyBlur and vSeparator, for example, would
   * compile but bind the wrong views.
   */
  protected RowReplyMessageReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgSortPinMessage, AvatarView ivAvatarReceiver,
      AppCompatImageView ivReceiverArrow, AppCompatImageView ivReplay,
      AppCompatImageView ivReplyPhoto, AppCompatImageView ivVidPlay,
      LottieAnimationView lavReplyPhoto, LinearLayout llReplyContain, LinkPreview newPreview,
      CardView rlPhotoReplyContent, FrameLayout rlReplyContainer, AppCompatTextView textReply,
      AppCompatTextView tvReplyPhotoCount, AppCompatTextView txtReplyContent,
      AppCompatTextView txtReplyUserName, View vReplyBlur, View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivAvatarReceiver = ivAvatarReceiver;
    this.ivReceiverArrow = ivReceiverArrow;
    this.ivReplay = ivReplay;
    this.ivReplyPhoto = ivReplyPhoto;
    this.ivVidPlay = ivVidPlay;
    this.lavReplyPhoto = lavReplyPhoto;
    this.llReplyContain = llReplyContain;
    this.newPreview = newPreview;
    this.rlPhotoReplyContent = rlPhotoReplyContent;
    this.rlReplyContainer = rlReplyContainer;
    this.textReply = textReply;
    this.tvReplyPhotoCount = tvReplyPhotoCount;
    this.txtReplyContent = txtReplyContent;
    this.txtReplyUserName = txtReplyUserName;
    this.vReplyBlur = vReplyBlur;
    this.vSeparator = vSeparator;
  }

  /**
   * Abstract like the other setters, so what changes on screen, and when, depends on the subclass;
   * the field it pairs with is mIsSingle.
   */
  public abstract void setIsSingle(@Nullable Boolean isSingle);

  @Nullable
  public Boolean getIsSingle() {
    return mIsSingle;
  }

  public abstract void setItem(@Nullable NeMessage Item);

  @Nullable
  public NeMessage getItem() {
    return mItem;
  }

  public abstract void setMessagePosition(@Nullable MessagePosition MessagePosition);

  @Nullable
  public MessagePosition getMessagePosition() {
    return mMessagePosition;
  }

  /**
   * Accepts a boxed color value, so null can be passed in.
   */
  public abstract void setReceiverColor(@Nullable Integer ReceiverColor);

  @Nullable
  public Integer getReceiverColor() {
    return mReceiverColor;
  }

  public abstract void setIsPinMessage(@Nullable Boolean IsPinMessage);

  @Nullable
  public Boolean getIsPinMessage() {
    return mIsPinMessage;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the row is added to root
   * or root only supplies layout parameters.
   */
  @NonNull
  public static RowReplyMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with R.layout.row_reply_message_receiver as the
   * layout.
   */
  @Deprecated
  @NonNull
  public static RowReplyMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowReplyMessageReceiverBinding>inflateInternal(inflater, R.layout.row_reply_message_receiver, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element gets no layout parameters from a container.
   */
  @NonNull
  public static RowReplyMessageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowReplyMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowReplyMessageReceiverBinding>inflateInternal(inflater, R.layout.row_reply_message_receiver, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_reply_message_receiver instead of inflating a new one.
   */
  public static RowReplyMessageReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the generic bind, which looks up the binding by this layout id and the
   * given component.
   */
  @Deprecated
  public static RowReplyMessageReceiverBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowReplyMessageReceiverBinding)bind(component, view, R.layout.row_reply_message_receiver);
  }
}
