/*
 * Declares the views and bindable variables of the sender location row, plus the static factories
 * that create a binding for R.layout.row_message_location_sender. The constructor fills the view
 * fields once, from arguments supplied by the concrete subclass. The four variables are written
 * only through the abstract setters, which the subclass implements to mark its dirty bits and
 * schedule a rebind. Each getter returns the last value set, or null before any set. Callers
 * either inflate a fresh layout or bind an existing view of that layout.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageLocationSenderBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatTextView tvSeen;

  @NonNull
  public final AppCompatTextView tvSenderTime;

  @NonNull
  public final View vSeparator;

  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  @Bindable
  protected Boolean mIsPinMessage;

  /**
   * A null value unboxes to false when the subclass binds it.
   */
  @Bindable
  protected Boolean mPrivacySeenEnabled;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected RowMessageLocationSenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImage, AppCompatImageView imgSend, AppCompatImageView imgSortPinMessage,
      AppCompatImageView ivPhoto, AppCompatTextView tvSeen, AppCompatTextView tvSenderTime,
      View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.imgSend = imgSend;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivPhoto = ivPhoto;
    this.tvSeen = tvSeen;
    this.tvSenderTime = tvSenderTime;
    this.vSeparator = vSeparator;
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

  public abstract void setIsPinMessage(@Nullable Boolean IsPinMessage);

  @Nullable
  public Boolean getIsPinMessage() {
    return mIsPinMessage;
  }

  public abstract void setPrivacySeenEnabled(@Nullable Boolean PrivacySeenEnabled);

  @Nullable
  public Boolean getPrivacySeenEnabled() {
    return mPrivacySeenEnabled;
  }

  @NonNull
  public static RowMessageLocationSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated row is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageLocationSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a component end in inflateInternal with the row layout id.
    return ViewDataBinding.<RowMessageLocationSenderBinding>inflateInternal(inflater, R.layout.row_message_location_sender, root, attachToRoot, component);
  }

  @NonNull
  public static RowMessageLocationSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageLocationSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is neither attached nor given layout parameters from a container.
    return ViewDataBinding.<RowMessageLocationSenderBinding>inflateInternal(inflater, R.layout.row_message_location_sender, null, false, component);
  }

  public static RowMessageLocationSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageLocationSenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_message_location_sender layout; the cast relies on the
    // library returning this binding type for that layout id.
    return (RowMessageLocationSenderBinding)bind(component, view, R.layout.row_message_location_sender);
  }
}
