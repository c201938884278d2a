/*
 * Gives typed access to the row_message_image_sender layout: final references to ten of its views
 * and four nullable bindable variables, item, messagePosition, isPinMessage and
 * privacySeenEnabled. The setters are abstract and left to a subclass, and the getters return only
 * the value last stored, or null before any set. Unlike the receiver row, it has no avatar,
 * isSingle or color variables, and it adds the imgSend, tvSeen and tvUploadProgress views. All
 * static factories target this layout id and fall back to DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageImageSenderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvSeen;

  @NonNull
  public final AppCompatTextView tvSenderTime;

  @NonNull
  public final AppCompatTextView tvUploadProgress;

  @NonNull
  public final View vSeparator;

  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  @Bindable
  protected Boolean mIsPinMessage;

  /**
   * Boxed Boolean, so null is a third state besides true and false; the code here only stores and
   * returns it.
   */
  @Bindable
  protected Boolean mPrivacySeenEnabled;

  protected RowMessageImageSenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvImage, AppCompatImageView imgSend, AppCompatImageView imgSortPinMessage,
      AppCompatImageView ivPhoto, CircularProgressIndicator progressBar, RecyclerView recyclerView,
      AppCompatTextView tvSeen, AppCompatTextView tvSenderTime, AppCompatTextView tvUploadProgress,
      View vSeparator) {
    // The views arrive already resolved from the inflated layout, and each one is stored in a
    // final field, so the references cannot be replaced after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.imgSend = imgSend;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivPhoto = ivPhoto;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvSeen = tvSeen;
    this.tvSenderTime = tvSenderTime;
    this.tvUploadProgress = tvUploadProgress;
    this.vSeparator = vSeparator;
  }

  /**
   * An implementation must write the value to mItem for getItem to return it.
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

  /**
   * Returns null until setPrivacySeenEnabled has stored a value.
   */
  @Nullable
  public Boolean getPrivacySeenEnabled() {
    return mPrivacySeenEnabled;
  }

  @NonNull
  public static RowMessageImageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageImageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_message_image_sender into root, adds it there when attachToRoot is true, and
    // builds the binding for the result.
    return ViewDataBinding.<RowMessageImageSenderBinding>inflateInternal(inflater, R.layout.row_message_image_sender, root, attachToRoot, component);
  }

  @NonNull
  public static RowMessageImageSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageImageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is returned detached and the caller must attach it, as
    // a RecyclerView adapter does.
    return ViewDataBinding.<RowMessageImageSenderBinding>inflateInternal(inflater, R.layout.row_message_image_sender, null, false, component);
  }

  public static RowMessageImageSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageImageSenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of row_message_image_sender; the binding found for that layout id
    // is cast to this type.
    return (RowMessageImageSenderBinding)bind(component, view, R.layout.row_message_image_sender);
  }
}
