/*
 * Wraps the row_message_image_recevier layout in a typed data-binding object. It keeps a final
 * reference to each of eight views from that layout, plus five nullable bindable variables that
 * drive them. Subclasses implement the setters, which store a value and schedule a rebind; the
 * getters here only return what was last stored. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and uses DataBindingUtil's default
 * component when none is passed.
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
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageImageRecevierBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AvatarView ivAvatarReceiver;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvReceiverTime;

  @NonNull
  public final View vSeparator;

  /**
   * Stays null until setIsSingle runs; the Impl subclass unboxes it with safeUnbox, so null acts
   * as false there.
   */
  @Bindable
  protected Boolean mIsSingle;

  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  /**
   * Boxed color value, passed unchanged to the avatar loader when isSingle is true, so a null here
   * reaches that call as null.
   */
  @Bindable
  protected Integer mReceiverColor;

  @Bindable
  protected Boolean mIsPinMessage;

  protected RowMessageImageRecevierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvImage, AppCompatImageView imgSortPinMessage, AvatarView ivAvatarReceiver,
      AppCompatImageView ivPhoto, CircularProgressIndicator progressBar, RecyclerView recyclerView,
      AppCompatTextView tvReceiverTime, View vSeparator) {
    // The local field count tells the base class how many observable fields it must track; the
    // Impl subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivAvatarReceiver = ivAvatarReceiver;
    this.ivPhoto = ivPhoto;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvReceiverTime = tvReceiverTime;
    this.vSeparator = vSeparator;
  }

  public abstract void setIsSingle(@Nullable Boolean isSingle);

  /**
   * Returns null until a value has been set, because no bindable field gets a starting value in
   * this class.
   */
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

  @NonNull
  public static RowMessageImageRecevierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default binding component for callers that have none of their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageImageRecevierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into root and builds the binding for it; if
    // attachToRoot is true, the new view is also added to root.
    return ViewDataBinding.<RowMessageImageRecevierBinding>inflateInternal(inflater, R.layout.row_message_image_recevier, root, attachToRoot, component);
  }

  @NonNull
  public static RowMessageImageRecevierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageImageRecevierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached, so layout params
    // on the root element are not resolved against any parent.
    return ViewDataBinding.<RowMessageImageRecevierBinding>inflateInternal(inflater, R.layout.row_message_image_recevier, null, false, component);
  }

  public static RowMessageImageRecevierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageImageRecevierBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of row_message_image_recevier for the lookup by layout id to work;
    // the result is cast to this type.
    return (RowMessageImageRecevierBinding)bind(component, view, R.layout.row_message_image_recevier);
  }
}
