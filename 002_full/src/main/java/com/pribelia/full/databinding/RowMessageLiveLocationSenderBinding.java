/*
 * Declares the typed handle to the live-location sender message row layout. It holds thirteen view
 * references captured once at construction and four bindable inputs: item, message position, pin
 * flag and seen-privacy flag. The Impl subclass supplies the setters for those inputs. Callers get
 * an instance from the static inflate or bind factories and then set the inputs. The subclass
 * turns each set into a scheduled rebind of the views, while the getters here only return the last
 * value a setter stored, so they read null until one is called.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.pribelia.full.widget.countdown.TickTockView;
import com.pribelia.lite.entity.ui.message.NeMessage;

/**
 * The view fields are final and marked non-null, and they are filled only by the constructor. They
 * are the handles callers use to reach the row's views directly, for example the countdown widget,
 * which no binding expression drives.
 */
public abstract class RowMessageLiveLocationSenderBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final ImageView ivSos;

  @NonNull
  public final TickTockView timerCountdown;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvSeen;

  @NonNull
  public final AppCompatTextView tvSenderTime;

  @NonNull
  public final AppCompatTextView tvShareLiveLocationDescription;

  @NonNull
  public final TextView tvShareLiveLocationTitle;

  @NonNull
  public final View vSeparator;

  /**
   * Bindable inputs are protected so the subclass setters can write them. Each is nullable, and
   * the getters below hand them back exactly as stored, without defaulting.
   */
  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  @Bindable
  protected Boolean mIsPinMessage;

  @Bindable
  protected Boolean mPrivacySeenEnabled;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the Impl passes 0.
   * Every view argument is stored as given, so the views passed must come from the matching
   * layout.
   */
  protected RowMessageLiveLocationSenderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvImage, AppCompatImageView imgSend,
      AppCompatImageView imgSortPinMessage, ImageView ivIndicator, AppCompatImageView ivPhoto,
      ImageView ivSos, TickTockView timerCountdown, AppCompatTextView tvCountDown,
      AppCompatTextView tvSeen, AppCompatTextView tvSenderTime,
      AppCompatTextView tvShareLiveLocationDescription, TextView tvShareLiveLocationTitle,
      View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.imgSend = imgSend;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivIndicator = ivIndicator;
    this.ivPhoto = ivPhoto;
    this.ivSos = ivSos;
    this.timerCountdown = timerCountdown;
    this.tvCountDown = tvCountDown;
    this.tvSeen = tvSeen;
    this.tvSenderTime = tvSenderTime;
    this.tvShareLiveLocationDescription = tvShareLiveLocationDescription;
    this.tvShareLiveLocationTitle = tvShareLiveLocationTitle;
    this.vSeparator = vSeparator;
  }

  /**
   * In the Impl, this stores the item, marks bit 0x2 dirty and schedules a rebind. A null item
   * makes the time and status adapters receive 0 and null.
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

  @Nullable
  public Boolean getPrivacySeenEnabled() {
    return mPrivacySeenEnabled;
  }

  /**
   * Convenience overload that uses the process-wide default binding component. With attachToRoot
   * true the inflated row is added to root; with false, root is only used for layout params.
   */
  @NonNull
  public static RowMessageLiveLocationSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageLiveLocationSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_message_live_location_sender and builds the binding in one step, so
    // the view fields are already resolved on return.
    return ViewDataBinding.<RowMessageLiveLocationSenderBinding>inflateInternal(inflater, R.layout.row_message_live_location_sender, root, attachToRoot, component);
  }

  @NonNull
  public static RowMessageLiveLocationSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageLiveLocationSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied and the row
    // starts detached. The caller must add the binding's root view to a container itself.
    return ViewDataBinding.<RowMessageLiveLocationSenderBinding>inflateInternal(inflater, R.layout.row_message_live_location_sender, null, false, component);
  }

  /**
   * For a row view already inflated from this layout, such as a recycled list item. The view
   * passed must be the layout's root.
   */
  public static RowMessageLiveLocationSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageLiveLocationSenderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for this view, and the result is
    // cast to the abstract type.
    return (RowMessageLiveLocationSenderBinding)bind(component, view, R.layout.row_message_live_location_sender);
  }
}
