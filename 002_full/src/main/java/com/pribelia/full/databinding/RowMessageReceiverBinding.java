/*
 * Declares the typed handle for the received-message row layout: it exposes the layout's views as
 * final fields and holds five bindable inputs (the message, its MessagePosition, whether the chat
 * is single, a receiver color and a pin flag) that RowMessageReceiverBindingImpl turns into view
 * updates. Static factories either inflate row_message_receiver or wrap a view already inflated
 * from it, all routing through ViewDataBinding with that layout id. Callers set inputs through the
 * abstract setters, and each getter returns the last value set, which may be null.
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

import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.full.library.linkpreview.LinkPreview;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageReceiverBinding extends ViewDataBinding {
  /**
   * View references are assigned once in the constructor from the mapped layout and stay non-null
   * for the binding's lifetime.
   */
  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AvatarView ivAvatarReceiver;

  @NonNull
  public final LinkPreview newPreview;

  @NonNull
  public final AppCompatTextView tvReceiverTime;

  @NonNull
  public final AppCompatTextView tvSenderName;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View vSeparator;

  /**
   * Bindable inputs start as null; the subclass setters store them and mark them dirty, and at
   * bind time a null Boolean reads as false.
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
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0 and
   * the views it pulled out of the layout, in exactly this parameter order.
   */
  protected RowMessageReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgSortPinMessage, AvatarView ivAvatarReceiver, LinkPreview newPreview,
      AppCompatTextView tvReceiverTime, AppCompatTextView tvSenderName, AppCompatTextView txtTitle,
      View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivAvatarReceiver = ivAvatarReceiver;
    this.newPreview = newPreview;
    this.tvReceiverTime = tvReceiverTime;
    this.tvSenderName = tvSenderName;
    this.txtTitle = txtTitle;
    this.vSeparator = vSeparator;
  }

  /**
   * isSingle picks the avatar color source (receiverColor when true, the owner's group color when
   * false or null) and is also passed to the sender-name visibility adapter.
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
   * Inflates with the default binding component; with attachToRoot false the root only supplies
   * layout params and the view is not added to it.
   */
  @NonNull
  public static RowMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates row_message_receiver through ViewDataBinding.inflateInternal; component carries any
   * custom binding adapters and may be null.
   */
  @Deprecated
  @NonNull
  public static RowMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMessageReceiverBinding>inflateInternal(inflater, R.layout.row_message_receiver, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no parent layout params.
   */
  @NonNull
  public static RowMessageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMessageReceiverBinding>inflateInternal(inflater, R.layout.row_message_receiver, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_message_receiver instead of inflating a new one.
   */
  public static RowMessageReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMessageReceiverBinding) bind(component, view, R.layout.row_message_receiver);
  }
}
