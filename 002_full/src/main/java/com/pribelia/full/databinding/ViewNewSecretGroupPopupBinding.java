/*
 * Declares typed handles for the new-secret-group popup: a close icon, a list, and included search
 * and empty-state layouts held as nested bindings. Each inflate overload ends in inflateInternal
 * with R.layout.view_new_secret_group_popup, and each bind overload ends in the superclass bind
 * for that id. Either way the object returned is the concrete binding that this layout id resolves
 * to. The constructor stores exactly the four handles it is given.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for view_new_secret_group_popup: one final field per view with an id.
 */
public abstract class ViewNewSecretGroupPopupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icClose;
    /**
     * layoutEmpty and layoutSearch are bindings of included layouts. Their views are reached
     * through each binding's own fields, and they rebind separately from this one.
     */
    @NonNull
    public final com.pribelia.full.databinding.ItemContactsEmptyBinding layoutEmpty;
    @NonNull
    public final com.pribelia.full.databinding.LayoutItemSearchBinding layoutSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Handles arrive in alphabetical field order. Passing a slot into the wrong parameter of the
     * same type would compile but attach the wrong view.
     */
    protected ViewNewSecretGroupPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icClose
        , com.pribelia.full.databinding.ItemContactsEmptyBinding layoutEmpty
        , com.pribelia.full.databinding.LayoutItemSearchBinding layoutSearch
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // The superclass records the component, root and count of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.icClose = icClose;
        this.layoutEmpty = layoutEmpty;
        this.layoutSearch = layoutSearch;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static ViewNewSecretGroupPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewNewSecretGroupPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The tree is added to root only when root is non-null and attachToRoot is true. The cast
        // relies on the layout id mapping to a subclass of this type.
        return (ViewNewSecretGroupPopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_new_secret_group_popup, root, attachToRoot, component);
    }
    @NonNull
    public static ViewNewSecretGroupPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewNewSecretGroupPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach give a detached tree whose XML root layout_ parameters are
        // ignored, so the caller sets params when adding it.
        return (ViewNewSecretGroupPopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_new_secret_group_popup, null, false, component);
    }
    /**
     * The view must be the root of a view_new_secret_group_popup layout.
     */
    public static ViewNewSecretGroupPopupBinding bind(@NonNull android.view.View view) {
        // Uses the default component. The view must be the root of an already inflated
        // view_new_secret_group_popup tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewNewSecretGroupPopupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Finds the binding for the layout id from the view; a root from another layout would not
        // yield this type.
        return (ViewNewSecretGroupPopupBinding)bind(component, view, com.pribelia.full.R.layout.view_new_secret_group_popup);
    }
}
