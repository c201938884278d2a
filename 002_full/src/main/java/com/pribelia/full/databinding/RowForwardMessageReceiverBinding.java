/*
 * Holds typed references to the views of the forwarded-message receiver row and to six bound
 * inputs: the message, its MessagePosition, group type, receiver color and two Boolean switches.
 * Static inflate overloads without a component argument delegate to deprecated overloads that pass
 * DataBindingUtil's default component and name R.layout.row_forward_message_receiver. bind
 * attaches to a view already inflated from that layout. The setters are abstract, so a subclass
 * decides how each input becomes view state, while the getters here return the last stored value.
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
 * The view fields are final and set once in the constructor, so code holding the binding can reach
 * the row's views without further lookups.
 */
public abstract class RowForwardMessageReceiverBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgReplay;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AvatarView ivAvatarReceiver;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  @NonNull
  public final AppCompatImageView ivReplyPhoto;

  @NonNull
  public final LottieAnimationView lavFWPhoto;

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

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vForwardBlur;

  @NonNull
  public final View vSeparator;

  /**
   * A boxed Boolean, so it can hold null; unboxing it directly when null throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean mIsSingle;

  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  /**
   * A boxed Integer for the same reason as the Boolean inputs: null is a possible value and must
   * be checked before unboxing.
   */
  @Bindable
  protected Integer mGroupType;

  @Bindable
  protected Integer mReceiverColor;

  @Bindable
  protected Boolean mIsPinMessage;

  /**
   * Copies the sixteen views into their fields in parameter order. Several parameters share a type
   * (four AppCompatImageView, four AppCompatTextView, two View), so a wrong argument order still
   * compiles and only shows up as the wrong view in a field.
   */
  protected RowForwardMessageReceiverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgReplay, AppCompatImageView imgSortPinMessage,
      AvatarView ivAvatarReceiver, AppCompatImageView ivPlayVideo, AppCompatImageView ivReplyPhoto,
      LottieAnimationView lavFWPhoto, LinearLayout llReplyContain, LinkPreview newPreview,
      CardView rlPhotoReplyContent, FrameLayout rlReplyContainer, AppCompatTextView textReply,
      AppCompatTextView tvReplyPhotoCount, AppCompatTextView txtReplyContent,
      AppCompatTextView txtReplyUserName, View vForwardBlur, View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgReplay = imgReplay;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivAvatarReceiver = ivAvatarReceiver;
    this.ivPlayVideo = ivPlayVideo;
    this.ivReplyPhoto = ivReplyPhoto;
    this.lavFWPhoto = lavFWPhoto;
    this.llReplyContain = llReplyContain;
    this.newPreview = newPreview;
    this.rlPhotoReplyContent = rlPhotoReplyContent;
    this.rlReplyContainer = rlReplyContainer;
    this.textReply = textReply;
    this.tvReplyPhotoCount = tvReplyPhotoCount;
    this.txtReplyContent = txtReplyContent;
    this.txtReplyUserName = txtReplyUserName;
    this.vForwardBlur = vForwardBlur;
    this.vSeparator = vSeparator;
  }

  /**
   * Abstract: only the subclass can record the change and refresh the views that depend on it.
   */
  public abstract void setIsSingle(@Nullable Boolean IsSingle);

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

  public abstract void setGroupType(@Nullable Integer GroupType);

  @Nullable
  public Integer getGroupType() {
    return mGroupType;
  }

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

  @NonNull
  public static RowForwardMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is added to root only when attachToRoot is true; a null root returns the view
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use {@link DataBindingUtil} to get the default components.
   */
  @Deprecated
  @NonNull
  public static RowForwardMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowForwardMessageReceiverBinding)ViewDataBinding.<RowForwardMessageReceiverBinding>inflateInternal(inflater, R.layout.row_forward_message_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static RowForwardMessageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use {@link DataBindingUtil} to get the default components.
   */
  @Deprecated
  @NonNull
  public static RowForwardMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned row is not attached to any
    // container.
    return (RowForwardMessageReceiverBinding)ViewDataBinding.<RowForwardMessageReceiverBinding>inflateInternal(inflater, R.layout.row_forward_message_receiver, null, false, component);
  }

  public static RowForwardMessageReceiverBinding bind(@NonNull View view) {
    // Use only with a view inflated from R.layout.row_forward_message_receiver, such as a recycled
    // row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use {@link DataBindingUtil} to get the default components.
   */
  @Deprecated
  public static RowForwardMessageReceiverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id to ViewDataBinding.bind together with the component, which may be null,
    // and casts the returned binding to this type.
    return (RowForwardMessageReceiverBinding)bind(component, view, R.layout.row_forward_message_receiver);
  }
}
