/*
 * Declares the binding type for fragment_user_edit, a layout with no views that carry ids, so the
 * class has no view fields and only passes its constructor arguments on to ViewDataBinding. The
 * inflate and bind overloads without a component forward to the versions that take
 * DataBindingUtil's default component, which pass the layout id to inflateInternal or bind and
 * cast the result to this type.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_user_edit: one final field per view with an id.
 */
public abstract class FragmentUserEditBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Only the component, root and observed-field count are taken, because no views are mapped
     * into fields.
     */
    protected FragmentUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentUserEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout id is tied to this class, which inflateInternal
        // decides.
        return (FragmentUserEditBinding)inflateInternal(inflater, com.pribelia.full.R.layout.fragment_user_edit, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (FragmentUserEditBinding)inflateInternal(inflater, com.pribelia.full.R.layout.fragment_user_edit, null, false, component);
    }
    /**
     * The view must be the root of a fragment_user_edit layout.
     */
    public static FragmentUserEditBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserEditBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for an already inflated view, found by this layout id.
        return (FragmentUserEditBinding)bind(component, view, com.pribelia.full.R.layout.fragment_user_edit);
    }
}
