/*
 * Declares the view fields of fragment_home and the static factories that produce them. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_home, and the two-argument bind
 * passes an existing view to the library's bind lookup; each result is cast to this type. The
 * overloads without a component fill it in from DataBindingUtil.getDefaultComponent(), so callers
 * normally use the short forms.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_home: one final field per view with an id.
 */
public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flHome;
    @NonNull
    public final com.pribelia.full.widget.toolbar.CoreToolBar homeToolbar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabHome;
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flHome
        , com.pribelia.full.widget.toolbar.CoreToolBar homeToolbar
        , com.google.android.material.tabs.TabLayout tabHome
    ) {
        // The library base keeps the root and the component; the local field count tells it how
        // many observable fields the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.flHome = flHome;
        this.homeToolbar = homeToolbar;
        this.tabHome = tabHome;
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding built for R.layout.fragment_home is a FragmentHomeBinding;
        // if it were not, the cast would throw ClassCastException.
        return (FragmentHomeBinding)inflateInternal(inflater, com.pribelia.full.R.layout.fragment_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached, and
        // the caller must add it to a container.
        return (FragmentHomeBinding)inflateInternal(inflater, com.pribelia.full.R.layout.fragment_home, null, false, component);
    }
    /**
     * The view must be the root of a fragment_home layout.
     */
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentHomeBinding)bind(component, view, com.pribelia.full.R.layout.fragment_home);
    }
}
