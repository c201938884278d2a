/*
 * Exposes the three views of the live location timer dialog layout as public final fields and
 * offers static factories that inflate or bind that layout. Each inflate overload and the
 * single-argument bind fall through to an overload taking a binding component, passing
 * DataBindingUtil.getDefaultComponent() when none is given. The component overloads call
 * inflateInternal or bind from ViewDataBinding with the layout id and cast the result to this
 * type. A subclass fills the fields through the protected constructor after pulling the views out
 * of the inflated tree.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for view_live_location_timer_dialog: one final field per view with an id.
 */
public abstract class ViewLiveLocationTimerDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * Each view must be passed as the field of the same name; _localFieldCount tells the parent
     * how many observable fields the subclass tracks.
     */
    protected ViewLiveLocationTimerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rcvTime
        , androidx.appcompat.widget.AppCompatTextView tvCancel
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvTime = rcvTime;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ViewLiveLocationTimerDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The returned view is added to root only when attachToRoot is true, following
        // LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewLiveLocationTimerDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by id and casts the result, so the binding returned for this layout
        // must be of this type.
        return (ViewLiveLocationTimerDialogBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_live_location_timer_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static ViewLiveLocationTimerDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewLiveLocationTimerDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ViewLiveLocationTimerDialogBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_live_location_timer_dialog, null, false, component);
    }
    /**
     * The view must be the root of a view_live_location_timer_dialog layout.
     */
    public static ViewLiveLocationTimerDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLiveLocationTimerDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the binding found for the view, which is why the view must be this layout's root.
        return (ViewLiveLocationTimerDialogBinding)bind(component, view, com.pribelia.full.R.layout.view_live_location_timer_dialog);
    }
}
