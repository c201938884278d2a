/*
 * Declares the image and spinner views of the item_photo_in_chat_row layout, the message and index
 * variables it takes, and the static ways to create the binding. The setters are abstract.
 * ItemPhotoInChatRowBindingImpl stores each value, marks its dirty bit, notifies listeners and
 * requests a rebind, while the getters return the protected fields, which hold null until a setter
 * has run. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which inflate or wrap R.layout.item_photo_in_chat_row
 * through ViewDataBinding.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

/**
 * Abstract binding for R.layout.item_photo_in_chat_row: one image of a photo message, with a
 * spinner while it loads. It carries the message and the image's index in it.
 */
public abstract class ItemPhotoInChatRowBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPhotoItem;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;
    // variables
    @Bindable
    protected com.pribelia.lite.entity.ui.message.NeMessage mNeMessage;
    /**
     * The index is a boxed Integer and may be null. Unboxing it without a check throws
     * NullPointerException.
     */
    @Bindable
    protected java.lang.Integer mIndex;

    protected ItemPhotoInChatRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivPhotoItem
        , com.google.android.material.progressindicator.CircularProgressIndicator progressBar
    ) {
        // The views arrive already located by the subclass from the inflated tree; this
        // constructor only stores them in the final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhotoItem = ivPhotoItem;
        this.progressBar = progressBar;
    }

    /**
     * The Impl implementation also sets bit 0x1 and calls notifyPropertyChanged, so a plain field
     * write would skip both.
     */
    public abstract void setNeMessage(@Nullable com.pribelia.lite.entity.ui.message.NeMessage NeMessage);

    @Nullable
    public com.pribelia.lite.entity.ui.message.NeMessage getNeMessage() {
        return mNeMessage;
    }

    /**
     * The matching implementation sets bit 0x2. Like setNeMessage, it leaves the views alone,
     * because executeBindings only clears the bits.
     */
    public abstract void setIndex(@Nullable java.lang.Integer Index);

    @Nullable
    public java.lang.Integer getIndex() {
        return mIndex;
    }

    @NonNull
    public static ItemPhotoInChatRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPhotoInChatRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument is inferred from the return type, so unlike bind this overload needs
        // no cast. A non-null root lends layout params to the inflated root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_in_chat_row, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPhotoInChatRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPhotoInChatRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view comes back detached, and its root
        // layout_ attributes are not turned into layout params.
        return ViewDataBinding.<ItemPhotoInChatRowBinding>inflateInternal(inflater, R.layout.item_photo_in_chat_row, null, false, component);
    }
    public static ItemPhotoInChatRowBinding bind(@NonNull View view) {
        // Passing the default component keeps a component set through
        // DataBindingUtil.setDefaultComponent in effect.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPhotoInChatRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_photo_in_chat_row layout, or the cast fails.
        return (ItemPhotoInChatRowBinding)bind(component, view, R.layout.item_photo_in_chat_row);
    }
}
