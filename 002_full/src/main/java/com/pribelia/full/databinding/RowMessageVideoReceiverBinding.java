/*
 * Declares the view references and bindable variables for a received video message row, plus
 * static factories that inflate or bind the row_message_video_receiver layout. The thirteen view
 * fields are assigned once in the constructor and are final. The five variables are protected
 * fields written by a subclass's setters, and the getters here return whatever was last set, which
 * may be null. Callers get an instance through inflate or bind and then set the variables, and the
 * subclass turns those values into view updates.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageVideoReceiverBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlRoot;
    @NonNull
    public final androidx.cardview.widget.CardView cvVideo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgSortPinMessage;
    @NonNull
    public final com.pribelia.full.widget.avatar.AvatarView ivAvatarReceiver;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivThumbnail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivVidPlay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivVidVoice;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator pbVidLoading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReceiverName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReceiverTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVidDuration;
    @NonNull
    public final View vSeparator;
    @NonNull
    public final com.pribelia.full.widget.video.ExoPlayerView videoPlayer;
    /**
     * Each bindable variable stays null until its setter runs. The setters are abstract, so an
     * implementation both stores the value and marks it for rebinding.
     */
    @Bindable
    protected NeMessage mItem;
    @Bindable
    protected MessagePosition mMessagePosition;
    @Bindable
    protected Boolean mIsSingle;
    @Bindable
    protected Integer mReceiverColor;
    @Bindable
    protected Boolean mIsPinMessage;

    /**
     * Receives views the subclass has already located. _localFieldCount goes to the base class as
     * the number of observable fields it tracks.
     */
    protected RowMessageVideoReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout ctlRoot
        , androidx.cardview.widget.CardView cvVideo
        , androidx.appcompat.widget.AppCompatImageView imgSortPinMessage
        , com.pribelia.full.widget.avatar.AvatarView ivAvatarReceiver
        , androidx.appcompat.widget.AppCompatImageView ivThumbnail
        , androidx.appcompat.widget.AppCompatImageView ivVidPlay
        , androidx.appcompat.widget.AppCompatImageView ivVidVoice
        , com.google.android.material.progressindicator.CircularProgressIndicator pbVidLoading
        , androidx.appcompat.widget.AppCompatTextView tvReceiverName
        , androidx.appcompat.widget.AppCompatTextView tvReceiverTime
        , androidx.appcompat.widget.AppCompatTextView tvVidDuration
        , View vSeparator
        , com.pribelia.full.widget.video.ExoPlayerView videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctlRoot = ctlRoot;
        this.cvVideo = cvVideo;
        this.imgSortPinMessage = imgSortPinMessage;
        this.ivAvatarReceiver = ivAvatarReceiver;
        this.ivThumbnail = ivThumbnail;
        this.ivVidPlay = ivVidPlay;
        this.ivVidVoice = ivVidVoice;
        this.pbVidLoading = pbVidLoading;
        this.tvReceiverName = tvReceiverName;
        this.tvReceiverTime = tvReceiverTime;
        this.tvVidDuration = tvVidDuration;
        this.vSeparator = vSeparator;
        this.videoPlayer = videoPlayer;
    }
    /**
     * Setter and getter pairs share one field each. The getters do no unboxing, so callers must
     * handle null Boolean and Integer values.
     */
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
    public abstract void setIsSingle(@Nullable Boolean IsSingle);
    @Nullable
    public Boolean getIsSingle() {
        return mIsSingle;
    }
    public abstract void setReceiverColor(@Nullable Integer ReceiverColor);
    @Nullable
    public Integer getReceiverColor() {
        return mReceiverColor;
    }
    public abstract void setIsPinMessage(@Nullable Boolean IsPinMessage);
    @Nullable
    public Boolean getIsPinMessage() {
        return mIsPinMessage;
    }
    /**
     * Passes the app's default binding component, which is null when none has been set.
     */
    @NonNull
    public static RowMessageVideoReceiverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowMessageVideoReceiverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the row layout into root, attaches it only when attachToRoot is
        // true, and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_message_video_receiver, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so nothing is attached and no parent layout params apply.
     */
    @NonNull
    public static RowMessageVideoReceiverBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowMessageVideoReceiverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RowMessageVideoReceiverBinding>inflateInternal(inflater, R.layout.row_message_video_receiver, null, false, component);
    }
    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static RowMessageVideoReceiverBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowMessageVideoReceiverBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from row_message_video_receiver. The layout id
        // lets the base class choose the matching binding.
        return (RowMessageVideoReceiverBinding)bind(component, view, R.layout.row_message_video_receiver);
    }
}
