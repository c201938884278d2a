/*
 * Exposes the views and variables of the row_message_call_income layout, an incoming call row with
 * call icons, an avatar, duration, receiver time, sender name, title and separator. The static
 * factories pass the layout id to the data binding library, which inflates or binds it and returns
 * a concrete subclass. Callers set eight variables through abstract setters. Each getter returns
 * its protected field, which is null until set because all eight are boxed. What each variable
 * does to the views is decided by the subclass.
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

import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageCallIncomeBinding extends ViewDataBinding {
  /**
   * Ten final view references, set once in the constructor and fixed for the binding's lifetime;
   * ivAvatarReceiver is an AvatarView rather than a platform widget.
   */
  @NonNull
  public final ConstraintLayout ctlContainer;

  @NonNull
  public final AppCompatImageView imgCallAction;

  @NonNull
  public final AppCompatImageView imgCallIn;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AvatarView ivAvatarReceiver;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvReceiverTime;

  @NonNull
  public final AppCompatTextView tvSenderName;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View vSeparator;

  /**
   * isGroupCall, isVoice and isCallSuccess are boxed Booleans, so null is an unset state distinct
   * from false.
   */
  @Bindable
  protected Boolean mIsGroupCall;

  @Bindable
  protected Boolean mIsVoice;

  @Bindable
  protected Boolean mIsCallSuccess;

  @Bindable
  protected Boolean mIsShowName;

  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  /**
   * Integer rather than int, so an unset receiverColor reads back as null.
   */
  @Bindable
  protected Integer mReceiverColor;

  @Bindable
  protected Boolean mIsPinMessage;

  /**
   * Stores the views a subclass extracted from the inflated hierarchy; argument order must match
   * the fields, since adjacent parameters of the same type could be swapped without a compile
   * error.
   */
  protected RowMessageCallIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlContainer, AppCompatImageView imgCallAction, AppCompatImageView imgCallIn,
      AppCompatImageView imgSortPinMessage, AvatarView ivAvatarReceiver, AppCompatTextView tvDuration,
      AppCompatTextView tvReceiverTime, AppCompatTextView tvSenderName, AppCompatTextView txtTitle,
      View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlContainer = ctlContainer;
    this.imgCallAction = imgCallAction;
    this.imgCallIn = imgCallIn;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivAvatarReceiver = ivAvatarReceiver;
    this.tvDuration = tvDuration;
    this.tvReceiverTime = tvReceiverTime;
    this.tvSenderName = tvSenderName;
    this.txtTitle = txtTitle;
    this.vSeparator = vSeparator;
  }

  public abstract void setIsGroupCall(@Nullable Boolean isGroupCall);

  @Nullable
  public Boolean getIsGroupCall() {
    return mIsGroupCall;
  }

  public abstract void setIsVoice(@Nullable Boolean isVoice);

  @Nullable
  public Boolean getIsVoice() {
    return mIsVoice;
  }

  public abstract void setIsCallSuccess(@Nullable Boolean isCallSuccess);

  @Nullable
  public Boolean getIsCallSuccess() {
    return mIsCallSuccess;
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

  /**
   * With attachToRoot true the row is added to root; with false root only supplies layout
   * parameters. The default component is used.
   */
  @NonNull
  public static RowMessageCallIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageCallIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMessageCallIncomeBinding>inflateInternal(inflater, R.layout.row_message_call_income, root, attachToRoot, component);
  }

  /**
   * No parent, so no layout parameters come from a container.
   */
  @NonNull
  public static RowMessageCallIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageCallIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMessageCallIncomeBinding>inflateInternal(inflater, R.layout.row_message_call_income, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_message_call_income rather than creating one.
   */
  public static RowMessageCallIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageCallIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (RowMessageCallIncomeBinding)bind(component, view, R.layout.row_message_call_income);
  }
}
