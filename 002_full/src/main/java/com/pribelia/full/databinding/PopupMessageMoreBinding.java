/*
 * Exposes the twenty view references of the popup_message_more layout, together with five bindable
 * inputs: theme color, message type, sender-or-owner, pinned state and blocked state. Static
 * factories inflate or bind that layout and return the concrete subclass. The view references are
 * fixed in the constructor, while the inputs are stored by the subclass setters and read back by
 * the getters here.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class PopupMessageMoreBinding extends ViewDataBinding {
  /**
   * In the subclass, copy, forward, share and delete get their state from the message-type
   * adapters. The other action views receive no bound values.
   */
  @NonNull
  public final FrameLayout actionCopy;

  @NonNull
  public final FrameLayout actionDelete;

  @NonNull
  public final FrameLayout actionDownload;

  @NonNull
  public final FrameLayout actionEdit;

  @NonNull
  public final FrameLayout actionForward;

  @NonNull
  public final FrameLayout actionPinMessage;

  @NonNull
  public final FrameLayout actionReply;

  @NonNull
  public final FrameLayout actionShare;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivForward;

  /**
   * Receives the pin or unpin drawable, chosen from hasPinned.
   */
  @NonNull
  public final AppCompatImageView ivPin;

  @NonNull
  public final AppCompatImageView ivReplay;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Both containers are held here but receive no bound values.
   */
  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutMessages;

  @NonNull
  public final AppCompatTextView tvDeleteAll;

  @NonNull
  public final AppCompatTextView tvDeleteCancel;

  @NonNull
  public final AppCompatTextView tvDeleteOnlyMe;

  /**
   * Boxed, so it may be left null. The subclass unboxes null to 0 before passing it to the tint
   * adapter.
   */
  @Bindable
  protected Integer mThemeColor;

  /**
   * Null unboxes to 0 before it reaches the copy, forward, share and delete adapters.
   */
  @Bindable
  protected Integer mMessageType;

  @Bindable
  protected Boolean mIsSenderOrOwner;

  /**
   * Null counts as not pinned, which gives the pin icon and the pin label.
   */
  @Bindable
  protected Boolean mHasPinned;

  /**
   * Null counts as not blocked. Only the delete action reads this value.
   */
  @Bindable
  protected Boolean mIsBlocked;

  /**
   * Parameters arrive in field order. The subclass fills each one from a fixed bindings-array
   * slot, so this order must match that call.
   */
  protected PopupMessageMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionCopy, FrameLayout actionDelete, FrameLayout actionDownload,
      FrameLayout actionEdit, FrameLayout actionForward, FrameLayout actionPinMessage,
      FrameLayout actionReply, FrameLayout actionShare, AppCompatImageView ivCopy,
      AppCompatImageView ivDelete, AppCompatImageView ivDownload, AppCompatImageView ivForward,
      AppCompatImageView ivPin, AppCompatImageView ivReplay, AppCompatImageView ivShare,
      LinearLayout layoutDelete, LinearLayout layoutMessages, AppCompatTextView tvDeleteAll,
      AppCompatTextView tvDeleteCancel, AppCompatTextView tvDeleteOnlyMe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCopy = actionCopy;
    this.actionDelete = actionDelete;
    this.actionDownload = actionDownload;
    this.actionEdit = actionEdit;
    this.actionForward = actionForward;
    this.actionPinMessage = actionPinMessage;
    this.actionReply = actionReply;
    this.actionShare = actionShare;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivForward = ivForward;
    this.ivPin = ivPin;
    this.ivReplay = ivReplay;
    this.ivShare = ivShare;
    this.layoutDelete = layoutDelete;
    this.layoutMessages = layoutMessages;
    this.tvDeleteAll = tvDeleteAll;
    this.tvDeleteCancel = tvDeleteCancel;
    this.tvDeleteOnlyMe = tvDeleteOnlyMe;
  }

  /**
   * Each setter is abstract. The subclass stores the value and, for the inputs it tracks, flags it
   * dirty for the next rebind.
   */
  public abstract void setThemeColor(@Nullable Integer themeColor);

  @Nullable
  public Integer getThemeColor() {
    return mThemeColor;
  }

  public abstract void setMessageType(@Nullable Integer messageType);

  @Nullable
  public Integer getMessageType() {
    return mMessageType;
  }

  public abstract void setIsSenderOrOwner(@Nullable Boolean isSenderOrOwner);

  @Nullable
  public Boolean getIsSenderOrOwner() {
    return mIsSenderOrOwner;
  }

  public abstract void setHasPinned(@Nullable Boolean hasPinned);

  @Nullable
  public Boolean getHasPinned() {
    return mHasPinned;
  }

  public abstract void setIsBlocked(@Nullable Boolean isBlocked);

  @Nullable
  public Boolean getIsBlocked() {
    return mIsBlocked;
  }

  @NonNull
  public static PopupMessageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The inflated root is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupMessageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupMessageMoreBinding>inflateInternal(inflater, R.layout.popup_message_more, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMessageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupMessageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupMessageMoreBinding>inflateInternal(inflater, R.layout.popup_message_more, null, false, component);
  }

  public static PopupMessageMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopupMessageMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a popup_message_more layout for the cast to hold.
    return (PopupMessageMoreBinding)bind(component, view, R.layout.popup_message_more);
  }
}
