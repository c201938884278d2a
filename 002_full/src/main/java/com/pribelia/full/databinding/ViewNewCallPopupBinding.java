/*
 * Declares typed handles for the new-call popup's id'd views and the static factories that produce
 * them. Each inflate overload funnels into inflateInternal with R.layout.view_new_call_popup, and
 * each bind overload into the superclass bind. The concrete subclass registered for that layout is
 * therefore what fills the fields. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for view_new_call_popup: one final field per view with an id.
 */
public abstract class ViewNewCallPopupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icClose;
    /**
     * This is a nested binding for an included layout, not a View. Reach the search views through
     * its own fields.
     */
    @NonNull
    public final com.pribelia.full.databinding.LayoutItemSearchBinding layoutSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmpty;
    /**
     * _localFieldCount is how many observable fields this binding tracks. The Impl subclass passes
     * 0.
     */
    protected ViewNewCallPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icClose
        , com.pribelia.full.databinding.LayoutItemSearchBinding layoutSearch
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView tvEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icClose = icClose;
        this.layoutSearch = layoutSearch;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }
    @NonNull
    public static ViewNewCallPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewNewCallPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is true, the inflated tree is added to root. The
        // cast holds only because the layout id maps to a subclass of this type.
        return (ViewNewCallPopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_new_call_popup, root, attachToRoot, component);
    }
    @NonNull
    public static ViewNewCallPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewNewCallPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, LayoutInflater ignores the XML root's layout_ parameters. The caller
        // must supply params when it attaches the view.
        return (ViewNewCallPopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_new_call_popup, null, false, component);
    }
    /**
     * The view must be the root of a view_new_call_popup layout.
     */
    public static ViewNewCallPopupBinding bind(@NonNull android.view.View view) {
        // Uses the default component; the view must already be the root of an inflated
        // view_new_call_popup tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewNewCallPopupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Resolves the binding for the given layout id from the view. A view from a different
        // layout would not yield this type.
        return (ViewNewCallPopupBinding)bind(component, view, com.pribelia.full.R.layout.view_new_call_popup);
    }
}
