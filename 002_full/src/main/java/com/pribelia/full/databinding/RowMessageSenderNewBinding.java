/*
 * Declares the typed holder for a message row layout: seven final view references, set once in the
 * constructor, and five bindable inputs. Those inputs are the message item, its position, a
 * receiver color and two Boolean flags. Subclasses provide the setters and decide which inputs
 * trigger a view refresh, while the getters only return the stored fields. Instances come from the
 * inflate and bind factories, which all resolve row_message_sender_new and use the default binding
 * component unless one is given.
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

public abstract class RowMessageSenderNewBinding extends ViewDataBinding {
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
   * This is a boxed Boolean, so it stays null until setIsSingle is called, and the getter returns
   * that null unchanged.
   */
  @Bindable
  protected Boolean mIsSingle;

  /**
   * The message that the row displays; it is null until setItem is called.
   */
  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  /**
   * A nullable Integer color, returned as is by getReceiverColor with no conversion.
   */
  @Bindable
  protected Integer mReceiverColor;

  @Bindable
  protected Boolean mIsPinMessage;

  /**
   * The views arrive in declaration order and are stored unchanged, and _localFieldCount goes
   * straight to ViewDataBinding. Callers must keep the argument order in step with the field list.
   */
  protected RowMessageSenderNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Each abstract setter here is implemented by the subclass, which stores the value in the
   * matching protected field.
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
   * root may be null, and then there is no parent to add the view to even when attachToRoot is
   * true.
   */
  @NonNull
  public static RowMessageSenderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMessageSenderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMessageSenderNewBinding>inflateInternal(inflater, R.layout.row_message_sender_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing a null root and false.
   */
  @NonNull
  public static RowMessageSenderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMessageSenderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMessageSenderNewBinding>inflateInternal(inflater, R.layout.row_message_sender_new, null, false, component);
  }

  /**
   * Binds to a view already inflated from row_message_sender_new, using the default binding
   * component.
   */
  public static RowMessageSenderNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageSenderNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMessageSenderNewBinding)bind(component, view, R.layout.row_message_sender_new);
  }
}
