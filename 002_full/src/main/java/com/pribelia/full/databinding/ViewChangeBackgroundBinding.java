/*
 * Gives typed access to the two check-mark images and the background list of the
 * view_change_background layout, and static entry points that produce an instance. The overloads
 * without a component pass the default binding component, and the others give the layout id to the
 * base class's inflateInternal or bind, which build the view tree and map it.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;

public abstract class ViewChangeBackgroundBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivCheckBlur;

    @NonNull
    public final AppCompatImageView ivCheckForAll;

    @NonNull
    public final RecyclerView rcvChangeBackground;

    /**
     * Subclasses pass views already taken from the mapped tree; _localFieldCount is the number of
     * fields the base class will observe.
     */
    protected ViewChangeBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivCheckBlur, AppCompatImageView ivCheckForAll,
            RecyclerView rcvChangeBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckBlur = ivCheckBlur;
        this.ivCheckForAll = ivCheckForAll;
        this.rcvChangeBackground = rcvChangeBackground;
    }

    @NonNull
    public static ViewChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; whether the new root joins root depends on
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewChangeBackgroundBinding>inflateInternal(inflater, R.layout.view_change_background, root, attachToRoot, component);
    }

    @NonNull
    public static ViewChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached, and no layout
        // params from a parent are applied to it.
        return ViewDataBinding.<ViewChangeBackgroundBinding>inflateInternal(inflater, R.layout.view_change_background, null, false, component);
    }

    public static ViewChangeBackgroundBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChangeBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_change_background layout for the cast to match.
        return (ViewChangeBackgroundBinding)bind(component, view, R.layout.view_change_background);
    }
}
