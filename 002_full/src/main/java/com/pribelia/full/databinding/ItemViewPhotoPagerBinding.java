/*
 * Gives typed access to the item_view_photo_pager layout and exposes its one id'd view, a zoomable
 * TouchImageView, as a final field. The inflate overloads build the layout with the default
 * binding component or a given one, and the bind overloads wrap a tree already inflated from that
 * layout.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for item_view_photo_pager: one final field per view with an id.
 */
public abstract class ItemViewPhotoPagerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ortiz.touchview.TouchImageView ivViewPhotoPager;
    protected ItemViewPhotoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ortiz.touchview.TouchImageView ivViewPhotoPager
    ) {
        // Passes the subclass's local field count through; it sizes the set of observable fields
        // the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivViewPhotoPager = ivViewPhotoPager;
    }
    @NonNull
    public static ItemViewPhotoPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemViewPhotoPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the page view comes
        // back unattached.
        return (ItemViewPhotoPagerBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_view_photo_pager, root, attachToRoot, component);
    }
    @NonNull
    public static ItemViewPhotoPagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemViewPhotoPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no container layout parameters are applied.
        return (ItemViewPhotoPagerBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_view_photo_pager, null, false, component);
    }
    /**
     * The view must be the root of a item_view_photo_pager layout.
     */
    public static ItemViewPhotoPagerBinding bind(@NonNull android.view.View view) {
        // view must be inflated from item_view_photo_pager for the cast in the two-argument form
        // to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemViewPhotoPagerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemViewPhotoPagerBinding)bind(component, view, com.pribelia.full.R.layout.item_view_photo_pager);
    }
}
