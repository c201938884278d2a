/*
 * Declares the typed handle to the location receiver message row layout. It holds seven view
 * references set once in the constructor and five nullable bindable inputs: isSingle, item,
 * message position, receiver color and pin flag. The setters are abstract, so a concrete subclass
 * decides how each input reaches the views. The getters return only what the last setter stored,
 * which is null before any call. Instances come from the static inflate and bind factories, which
 * tie the class to R.layout.row_message_location_receiver.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.message.NeMessage;

/**
 * Compared with the sender row, this one exposes an avatar view and a circular progress indicator
 * and has no send-status or seen views.
 */
public abstract class RowMessageLocationReceiverBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AvatarView ivAvatarReceiver;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView tvReceiverTime;

  @NonNull
  public final View vSeparator;

  /**
   * The inputs are boxed types, so an unset value (null) stays distinct from false or 0.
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
   * Views are assigned by parameter position, so a subclass must pass them in exactly this order
   * from its own lookup.
   */
  protected RowMessageLocationReceiverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvImage, AppCompatImageView imgSortPinMessage,
      AvatarView ivAvatarReceiver, AppCompatImageView ivPhoto,
      CircularProgressIndicator progressBar, AppCompatTextView tvReceiverTime, View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivAvatarReceiver = ivAvatarReceiver;
    this.ivPhoto = ivPhoto;
    this.progressBar = progressBar;
    this.tvReceiverTime = tvReceiverTime;
    this.vSeparator = vSeparator;
  }

  /**
   * getIsSingle reads mIsSingle, so an implementation that does not store the value there leaves
   * the getter returning null.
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

  /**
   * Takes a nullable Integer, and nothing in this class checks its value.
   */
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
  public static RowMessageLocationReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the row is added to root; with
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageLocationReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup happen together, so the returned binding's view fields are ready
    // to use.
    return ViewDataBinding.<RowMessageLocationReceiverBinding>inflateInternal(inflater, R.layout.row_message_location_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static RowMessageLocationReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageLocationReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no parent layout params are applied and the row starts detached until the
    // caller adds it.
    return ViewDataBinding.<RowMessageLocationReceiverBinding>inflateInternal(inflater, R.layout.row_message_location_receiver, null, false, component);
  }

  public static RowMessageLocationReceiverBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, such as a recycled list row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageLocationReceiverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the lookup builds, and the result is cast to this
    // type.
    return (RowMessageLocationReceiverBinding)bind(component, view, R.layout.row_message_location_receiver);
  }
}
