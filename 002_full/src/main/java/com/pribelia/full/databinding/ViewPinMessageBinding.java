/*
 * Declares typed fields for the views of the pinned-message bar and static entry points that
 * inflate that layout or bind an inflated view. Every inflate overload reaches inflateInternal
 * with the view_pin_message layout id. The bind overloads pass the view and that layout id to the
 * base class's bind. The concrete subclass resolves the views and hands them to the constructor.
 * The overloads without a component argument use DataBindingUtil's default component.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

/**
 * Abstract binding for R.layout.view_pin_message: the pinned-message bar at the top of a chat
 * (thumbnail, title, text, author and a divider). It has no variables.
 */
public abstract class ViewPinMessageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout chlPinMessageLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPinMessageImageThumb;
    /**
     * The layout's root; ViewPinMessageBindingImpl passes slot 0 here.
     */
    @NonNull
    public final android.widget.FrameLayout rootPinMessageLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAuthor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPinMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPinMessageContent;

    /**
     * Receives views that are already resolved. _localFieldCount is the number of observable
     * fields the binding tracks, which is 0 for this layout.
     */
    protected ViewPinMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout chlPinMessageLayout
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView ivPinMessageImageThumb
        , android.widget.FrameLayout rootPinMessageLayout
        , androidx.appcompat.widget.AppCompatTextView tvAuthor
        , androidx.appcompat.widget.AppCompatTextView tvPinMessage
        , androidx.appcompat.widget.AppCompatTextView tvPinMessageContent
    ) {
        // The parent constructor must run before the final fields are assigned.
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
    public static ViewPinMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewPinMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params. With true, the inflated view
        // is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_pin_message, root, attachToRoot, component);
    }
    @NonNull
    public static ViewPinMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewPinMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching.
        return ViewDataBinding.<ViewPinMessageBinding>inflateInternal(inflater, R.layout.view_pin_message, null, false, component);
    }
    public static ViewPinMessageBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPinMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_pin_message layout, or the cast fails.
        return (ViewPinMessageBinding)bind(component, view, R.layout.view_pin_message);
    }
}
