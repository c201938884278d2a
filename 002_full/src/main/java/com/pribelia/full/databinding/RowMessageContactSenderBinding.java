/*
 * Declares the views and bindable state of the row_message_contact_sender layout: one send icon
 * and a nullable isSending flag. The subclass implements setIsSending. The static inflate and bind
 * methods create a binding or attach one to an existing view, and the overloads without a
 * component pass DataBindingUtil's default.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class RowMessageContactSenderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgSend;
    /**
     * This holds the last value handed to setIsSending. getIsSending returns null until one is
     * set.
     */
    @Bindable
    protected Boolean mIsSending;

    /**
     * The subclass supplies imgSend from its mapped view array. The field is final, so callers can
     * reach the icon through this binding.
     */
    protected RowMessageContactSenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCompatImageView imgSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSend = imgSend;
    }

    public abstract void setIsSending(@Nullable Boolean isSending);

    @Nullable
    public Boolean getIsSending() {
        return mIsSending;
    }

    @NonNull
    public static RowMessageContactSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMessageContactSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_message_contact_sender, root, attachToRoot, component);
    }

    @NonNull
    public static RowMessageContactSenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMessageContactSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent here, so the row is not attached and no parent layout parameters are
        // applied to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_message_contact_sender, null, false, component);
    }

    public static RowMessageContactSenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowMessageContactSenderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding returned for this layout id being of this type.
        return (RowMessageContactSenderBinding) bind(component, view, R.layout.row_message_contact_sender);
    }
}
