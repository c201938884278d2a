/*
 * Binds the row_message_video_sender layout. It holds final references to the row's seventeen
 * views and four nullable bindable inputs: a message, its position, a pin flag and a seen-privacy
 * flag. Callers get an instance through the inflate or bind factories, which pass the layout id to
 * ViewDataBinding to produce a binding; the protected constructor then stores the views it found.
 * The setters are implemented in RowMessageVideoSenderBindingImpl, where each one stores its value
 * in the matching protected field and schedules a rebind, while the getters here only return those
 * fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.full.widget.video.ExoPlayerView;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageVideoSenderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final AppCompatImageView imgSortPinMessage;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final AppCompatImageView ivVidCancel;

  @NonNull
  public final AppCompatImageView ivVidPause;

  @NonNull
  public final AppCompatImageView ivVidPlay;

  @NonNull
  public final AppCompatImageView ivVidVoice;

  @NonNull
  public final CircularProgressIndicator pbVidLoading;

  @NonNull
  public final AppCompatTextView tvCompressProgress;

  @NonNull
  public final AppCompatTextView tvSeen;

  @NonNull
  public final AppCompatTextView tvSenderTime;

  @NonNull
  public final AppCompatTextView tvUploadProgress;

  @NonNull
  public final AppCompatTextView tvVidDuration;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final ExoPlayerView videoPlayer;

  /**
   * Read by the subclass on each binding pass and may be null; the Impl then keeps createAt at 0
   * and status at null.
   */
  @Bindable
  protected NeMessage mItem;

  @Bindable
  protected MessagePosition mMessagePosition;

  /**
   * Boxed so it can be null; the Impl unboxes it with safeUnbox, which turns null into false.
   */
  @Bindable
  protected Boolean mIsPinMessage;

  @Bindable
  protected Boolean mPrivacySeenEnabled;

  /**
   * Views are assigned to fields by position, so callers must pass them in exactly this order. A
   * swapped pair of same-typed views, such as ivVidPause and ivVidPlay, would still compile but
   * bind the wrong widget.
   */
  protected RowMessageVideoSenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlRoot, CardView cvVideo, AppCompatImageView imgSend,
      AppCompatImageView imgSortPinMessage, AppCompatImageView ivThumbnail,
      AppCompatImageView ivVidCancel, AppCompatImageView ivVidPause, AppCompatImageView ivVidPlay,
      AppCompatImageView ivVidVoice, CircularProgressIndicator pbVidLoading,
      AppCompatTextView tvCompressProgress, AppCompatTextView tvSeen,
      AppCompatTextView tvSenderTime, AppCompatTextView tvUploadProgress,
      AppCompatTextView tvVidDuration, View vSeparator, ExoPlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlRoot = ctlRoot;
    this.cvVideo = cvVideo;
    this.imgSend = imgSend;
    this.imgSortPinMessage = imgSortPinMessage;
    this.ivThumbnail = ivThumbnail;
    this.ivVidCancel = ivVidCancel;
    this.ivVidPause = ivVidPause;
    this.ivVidPlay = ivVidPlay;
    this.ivVidVoice = ivVidVoice;
    this.pbVidLoading = pbVidLoading;
    this.tvCompressProgress = tvCompressProgress;
    this.tvSeen = tvSeen;
    this.tvSenderTime = tvSenderTime;
    this.tvUploadProgress = tvUploadProgress;
    this.tvVidDuration = tvVidDuration;
    this.vSeparator = vSeparator;
    this.videoPlayer = videoPlayer;
  }

  /**
   * In RowMessageVideoSenderBindingImpl this stores the value, sets the item dirty bit and
   * requests a rebind, so the views change on the next binding pass, not inside this call.
   */
  public abstract void setItem(@Nullable NeMessage Item);

  @Nullable
  public NeMessage getItem() {
    return mItem;
  }

  /**
   * The Impl marks bit 0x8, which refreshes both the sender-time status and the separator.
   */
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

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot true the
   * inflated row is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static RowMessageVideoSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or at the parentless variant, both naming
   * R.layout.row_message_video_sender as the layout to inflate.
   */
  @Deprecated
  @NonNull
  public static RowMessageVideoSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMessageVideoSenderBinding>inflateInternal(inflater, R.layout.row_message_video_sender, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element gets no layout parameters from a container; the
   * caller must add the view itself.
   */
  @NonNull
  public static RowMessageVideoSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMessageVideoSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMessageVideoSenderBinding>inflateInternal(inflater, R.layout.row_message_video_sender, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_message_video_sender instead of inflating a new one,
   * using the default component.
   */
  public static RowMessageVideoSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageVideoSenderBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMessageVideoSenderBinding)bind(component, view, R.layout.row_message_video_sender);
  }
}
