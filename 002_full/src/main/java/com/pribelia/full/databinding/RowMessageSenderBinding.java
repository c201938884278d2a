/*
 * Declares the typed handle for the sent-message row layout, exposing its seven views as final
 * fields and three bindable inputs: the message, its MessagePosition and a privacySeenEnabled
 * flag. RowMessageSenderBindingImpl implements the setters and maps inputs to views; each getter
 * returns the last value set, possibly null. Static factories inflate row_message_sender or wrap a
 * view already inflated from it, all through ViewDataBinding with that layout id.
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
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageSenderBinding extends ViewDataBinding {
  /**
   * Only imgSend, tvSenderTime and vSeparator are driven by binding expressions; the other views
   * are exposed as plain references.
   */
  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final LinkPreview newPreview;

  @NonNull
  public final AppCompatTextView tvSeen;

  @NonNull
  public final AppCompatTextView tvSenderTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View vSeparator;

  /**
   * Bindable inputs start as null; a null privacySeenEnabled reads as false at bind time.
   */
  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  @Bindable
  protected Boolean mPrivacySeenEnabled;

  /**
   * The subclass passes 0 observable fields and the mapped views in exactly this parameter order.
   */
  protected RowMessageSenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgSend, AppCompatImageView imgSortPinMessage, LinkPreview newPreview,
      AppCompatTextView tvSeen, AppCompatTextView tvSenderTime, AppCompatTextView txtTitle,
      View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSend = imgSend;
    this.imgSortPinMessage = imgSortPinMessage;
    this.newPreview = newPreview;
    this.tvSeen = tvSeen;
    this.tvSenderTime = tvSenderTime;
    this.txtTitle = txtTitle;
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

  /**
   * privacySeenEnabled is passed with messagePosition to the time view's status adapter.
   */
  public abstract void setPrivacySeenEnabled(@Nullable Boolean privacySeenEnabled);

  @Nullable
  public Boolean getPrivacySeenEnabled() {
    return mPrivacySeenEnabled;
  }

  /**
   * Inflates with the default binding component; with attachToRoot false the root only supplies
   * layout params.
   */
  @NonNull
  public static RowMessageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMessageSenderBinding>inflateInternal(inflater, R.layout.row_message_sender, root, attachToRoot, component);
  }

  @NonNull
  public static RowMessageSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @Deprecated
  @NonNull
  public static RowMessageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMessageSenderBinding>inflateInternal(inflater, R.layout.row_message_sender, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_message_sender instead of inflating a new one.
   */
  public static RowMessageSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageSenderBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMessageSenderBinding) bind(component, view, R.layout.row_message_sender);
  }
}
