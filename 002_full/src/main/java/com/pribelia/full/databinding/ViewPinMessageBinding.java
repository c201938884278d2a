package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for view_pin_message: one final field per view with an id.
 */
public abstract class ViewPinMessageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout chlPinMessageLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPinMessageImageThumb;
    @NonNull
    public final android.widget.FrameLayout rootPinMessageLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAuthor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPinMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPinMessageContent;
    protected ViewPinMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout chlPinMessageLayout
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView ivPinMessageImageThumb
        , android.widget.FrameLayout rootPinMessageLayout
        , androidx.appcompat.widget.AppCompatTextView tvAuthor
        , androidx.appcompat.widget.AppCompatTextView tvPinMessage
        , androidx.appcompat.widget.AppCompatTextView tvPinMessageContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chlPinMessageLayout = chlPinMessageLayout;
        this.divider = divider;
        this.ivPinMessageImageThumb = ivPinMessageImageThumb;
        this.rootPinMessageLayout = rootPinMessageLayout;
        this.tvAuthor = tvAuthor;
        this.tvPinMessage = tvPinMessage;
        this.tvPinMessageContent = tvPinMessageContent;
    }
    @NonNull
    public static ViewPinMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewPinMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewPinMessageBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_pin_message, root, attachToRoot, component);
    }
    @NonNull
    public static ViewPinMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewPinMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewPinMessageBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_pin_message, null, false, component);
    }
    /**
     * The view must be the root of a view_pin_message layout.
     */
    public static ViewPinMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPinMessageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewPinMessageBinding)bind(component, view, com.pribelia.full.R.layout.view_pin_message);
    }
}
