/*
 * Declares the binding type for the fragment_registered_user layout, holding its RecyclerView and
 * offering static factories that inflate that layout or bind to an inflated one. Each inflate and
 * bind overload without a component forwards to the one that takes DataBindingUtil's default
 * component, which passes the layout id to ViewDataBinding's inflateInternal or bind and casts the
 * result to this type.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_registered_user: one final field per view with an id.
 */
public abstract class FragmentRegisteredUserBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The subclass supplies the RecyclerView from its mapped bindings array, and _localFieldCount
     * is the number of observed fields it tracks.
     */
    protected FragmentRegisteredUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentRegisteredUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRegisteredUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the layout id mapping to this binding type, and attachToRoot follows
        // LayoutInflater's rules for adding the inflated tree to root.
        return (FragmentRegisteredUserBinding)inflateInternal(inflater, com.pribelia.full.R.layout.fragment_registered_user, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRegisteredUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRegisteredUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached tree, so layout params that
        // depend on a parent are not applied.
        return (FragmentRegisteredUserBinding)inflateInternal(inflater, com.pribelia.full.R.layout.fragment_registered_user, null, false, component);
    }
    /**
     * The view must be the root of a fragment_registered_user layout.
     */
    public static FragmentRegisteredUserBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegisteredUserBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the view.
        return (FragmentRegisteredUserBinding)bind(component, view, com.pribelia.full.R.layout.fragment_registered_user);
    }
}
