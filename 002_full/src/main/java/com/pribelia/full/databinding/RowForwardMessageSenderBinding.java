/*
 * Declares the view fields and bindable variables of the sent forwarded-message row, plus static
 * ways to obtain its binding. Subclasses implement the four setters and the rebinding. The inflate
 * variants inflate the row_forward_message_sender layout, while bind wraps a view already inflated
 * from it. Each getter returns whatever its setter last stored, and null before any call.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.full.library.linkpreview.LinkPreview;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowForwardMessageSenderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgReplay;
    @NonNull
    public final AppCompatImageView imgSend;
    @NonNull
    public final AppCompatImageView imgSortPinMessage;
    @NonNull
    public final AppCompatImageView ivPlayVideo;
    @NonNull
    public final AppCompatImageView ivReplyPhoto;
    @NonNull
    public final LottieAnimationView lavFWPhoto;
    @NonNull
    public final LinkPreview newPreview;
    @NonNull
    public final CardView rlPhotoReplyContent;
    @NonNull
    public final FrameLayout rlReplyContainer;
    @NonNull
    public final AppCompatTextView textReply;
    @NonNull
    public final AppCompatTextView tvReplyPhotoCount;
    @NonNull
    public final AppCompatTextView tvSeen;
    @NonNull
    public final AppCompatTextView tvSenderTime;
    @NonNull
    public final AppCompatTextView txtReplyContent;
    @NonNull
    public final View vForwardBlur;
    @NonNull
    public final View vSeparator;

    /**
     * These variables are protected so subclass setters can write them; all are nullable and
     * returned unchanged by the getters.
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
     * Views arrive already located, in this parameter order. _localFieldCount is passed to the
     * base class, which uses it to size its tracking of observable fields.
     */
    protected RowForwardMessageSenderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgReplay, AppCompatImageView imgSend, AppCompatImageView imgSortPinMessage, AppCompatImageView ivPlayVideo, AppCompatImageView ivReplyPhoto, LottieAnimationView lavFWPhoto, LinkPreview newPreview, CardView rlPhotoReplyContent, FrameLayout rlReplyContainer, AppCompatTextView textReply, AppCompatTextView tvReplyPhotoCount, AppCompatTextView tvSeen, AppCompatTextView tvSenderTime, AppCompatTextView txtReplyContent, View vForwardBlur, View vSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgReplay = imgReplay;
        this.imgSend = imgSend;
        this.imgSortPinMessage = imgSortPinMessage;
        this.ivPlayVideo = ivPlayVideo;
        this.ivReplyPhoto = ivReplyPhoto;
        this.lavFWPhoto = lavFWPhoto;
        this.newPreview = newPreview;
        this.rlPhotoReplyContent = rlPhotoReplyContent;
        this.rlReplyContainer = rlReplyContainer;
        this.textReply = textReply;
        this.tvReplyPhotoCount = tvReplyPhotoCount;
        this.tvSeen = tvSeen;
        this.tvSenderTime = tvSenderTime;
        this.txtReplyContent = txtReplyContent;
        this.vForwardBlur = vForwardBlur;
        this.vSeparator = vSeparator;
    }

    /**
     * Setters are abstract, so dirty tracking and rebinding live in the subclass. A getter called
     * right after a setter already returns the new value, even before the views update.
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
     * Uses the default binding component; with attachToRoot true the inflated row is added to
     * root.
     */
    @NonNull
    public static RowForwardMessageSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends in inflateInternal with the same layout; this one takes an
     * explicit component.
     */
    @Deprecated
    @NonNull
    public static RowForwardMessageSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowForwardMessageSenderBinding>inflateInternal(inflater, R.layout.row_forward_message_sender, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout parameters that a parent would supply are not applied to
     * the row's root.
     */
    @NonNull
    public static RowForwardMessageSenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowForwardMessageSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RowForwardMessageSenderBinding>inflateInternal(inflater, R.layout.row_forward_message_sender, null, false, component);
    }

    /**
     * Binds an already inflated row using the default component instead of inflating a new one.
     */
    public static RowForwardMessageSenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowForwardMessageSenderBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowForwardMessageSenderBinding)bind(component, view, R.layout.row_forward_message_sender);
    }
}
