/*
 * Declares the view references and bindable inputs of a sent-file chat row, plus the static entry
 * points that build it from the row_message_file_sender layout. Subclasses implement the abstract
 * setters, which store the protected fields that the getters return. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one, which call ViewDataBinding.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageFileSenderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AppCompatImageView ivDocument;

  @NonNull
  public final AppCompatImageView ivSenderArrow;

  @NonNull
  public final RelativeLayout rlDocumentContainer;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvFileSize;

  @NonNull
  public final AppCompatTextView tvSeen;

  @NonNull
  public final AppCompatTextView tvSenderTime;

  @NonNull
  public final View vSeparator;

  /**
   * The bindable fields are protected so the implementing subclass can write them in its setters
   * and read them while rebinding.
   */
  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  @Bindable
  protected Boolean mIsSending;

  @Bindable
  protected Boolean mIsPinMessage;

  @Bindable
  protected Boolean mPrivacySeenEnabled;

  /**
   * The views are assigned exactly as passed. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected RowMessageFileSenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgSend, AppCompatImageView imgSortPinMessage,
      AppCompatImageView ivDocument, AppCompatImageView ivSenderArrow,
      RelativeLayout rlDocumentContainer, AppCompatTextView tvFileName,
      AppCompatTextView tvFileSize, AppCompatTextView tvSeen, AppCompatTextView tvSenderTime,
      View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSend = imgSend;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivDocument = ivDocument;
    this.ivSenderArrow = ivSenderArrow;
    this.rlDocumentContainer = rlDocumentContainer;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvSeen = tvSeen;
    this.tvSenderTime = tvSenderTime;
    this.vSeparator = vSeparator;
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

  public abstract void setIsSending(@Nullable Boolean isSending);

  @Nullable
  public Boolean getIsSending() {
    return mIsSending;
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
   * With attachToRoot true the inflated row is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static RowMessageFileSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit component, which inflateInternal receives
   * unchanged.
   */
  @Deprecated
  @NonNull
  public static RowMessageFileSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMessageFileSenderBinding>inflateInternal(inflater, R.layout.row_message_file_sender, root, attachToRoot, component);
  }

  @NonNull
  public static RowMessageFileSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageFileSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and never attached.
    return ViewDataBinding.<RowMessageFileSenderBinding>inflateInternal(inflater, R.layout.row_message_file_sender, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than inflating one.
   */
  public static RowMessageFileSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageFileSenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_message_file_sender.
    return (RowMessageFileSenderBinding)bind(component, view, R.layout.row_message_file_sender);
  }
}
