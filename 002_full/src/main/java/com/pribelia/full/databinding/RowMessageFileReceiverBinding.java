/*
 * Declares the views and bindable inputs of the received-file row. The views include the pin icon,
 * avatar, document icon and container, file name, size, receive time and separator. The four
 * inputs are a show-name flag, the message, a receiver color and a pin flag. The setters are
 * abstract, and each getter returns the last value stored in its protected field, which is null
 * before any set. The static inflate and bind methods create a binding or attach one to an
 * existing view, and the overloads without a component use DataBindingUtil's default.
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
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class RowMessageFileReceiverBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgSortPinMessage;
    @NonNull
    public final AvatarView ivAvatarReceiver;
    @NonNull
    public final AppCompatImageView ivDocument;
    @NonNull
    public final RelativeLayout rlDocumentContainer;
    @NonNull
    public final AppCompatTextView tvFileName;
    @NonNull
    public final AppCompatTextView tvFileSize;
    @NonNull
    public final AppCompatTextView tvReceiverTime;
    @NonNull
    public final View vSeparator;
    @Bindable
    protected Boolean mIsShowName;
    @Bindable
    protected NeMessage mItem;
    /**
     * The color is boxed as an Integer, so an unset value is null rather than 0.
     */
    @Bindable
    protected Integer mReceiverColor;
    @Bindable
    protected Boolean mIsPinMessage;

    /**
     * The subclass passes in views taken from its mapped binding array. Storing them as public
     * final fields lets callers use the row's views without looking them up again.
     */
    protected RowMessageFileReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AppCompatImageView imgSortPinMessage, AvatarView ivAvatarReceiver, AppCompatImageView ivDocument, RelativeLayout rlDocumentContainer,
                                            AppCompatTextView tvFileName, AppCompatTextView tvFileSize, AppCompatTextView tvReceiverTime, View vSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSortPinMessage = imgSortPinMessage;
        this.ivAvatarReceiver = ivAvatarReceiver;
        this.ivDocument = ivDocument;
        this.rlDocumentContainer = rlDocumentContainer;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
        this.tvReceiverTime = tvReceiverTime;
        this.vSeparator = vSeparator;
    }

    /**
     * Each abstract setter is implemented by the concrete binding. There it stores the field and
     * schedules the views to update.
     */
    public abstract void setIsShowName(@Nullable Boolean isShowName);

    @Nullable
    public Boolean getIsShowName() {
        return mIsShowName;
    }

    public abstract void setItem(@Nullable NeMessage item);

    @Nullable
    public NeMessage getItem() {
        return mItem;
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
    public static RowMessageFileReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the component overload with DataBindingUtil's default component, so
        // both paths inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMessageFileReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_message_file_receiver, root, attachToRoot, component);
    }

    @NonNull
    public static RowMessageFileReceiverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMessageFileReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row is neither attached nor given parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_message_file_receiver, null, false, component);
    }

    public static RowMessageFileReceiverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowMessageFileReceiverBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding returned for this layout id being of this type.
        return (RowMessageFileReceiverBinding) bind(component, view, R.layout.row_message_file_receiver);
    }
}
