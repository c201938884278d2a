package com.pribelia.full.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for item_photo_in_chat_row: one final field per view with an id, and the variables neMessage, index.
 */
public abstract class ItemPhotoInChatRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPhotoItem;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;

    @Bindable
    protected com.pribelia.lite.entity.ui.message.NeMessage mNeMessage;

    @Bindable
    protected java.lang.Integer mIndex;

    protected ItemPhotoInChatRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivPhotoItem
        , com.google.android.material.progressindicator.CircularProgressIndicator progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhotoItem = ivPhotoItem;
        this.progressBar = progressBar;
    }

    public abstract void setNeMessage(@Nullable com.pribelia.lite.entity.ui.message.NeMessage NeMessage);

    @Nullable
    public com.pribelia.lite.entity.ui.message.NeMessage getNeMessage() {
        return mNeMessage;
    }

    public abstract void setIndex(@Nullable java.lang.Integer Index);

    @Nullable
    public java.lang.Integer getIndex() {
        return mIndex;
    }
    @NonNull
    public static ItemPhotoInChatRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPhotoInChatRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPhotoInChatRowBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_photo_in_chat_row, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPhotoInChatRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPhotoInChatRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemPhotoInChatRowBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_photo_in_chat_row, null, false, component);
    }
    /**
     * The view must be the root of a item_photo_in_chat_row layout.
     */
    public static ItemPhotoInChatRowBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPhotoInChatRowBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemPhotoInChatRowBinding)bind(component, view, com.pribelia.full.R.layout.item_photo_in_chat_row);
    }
}
