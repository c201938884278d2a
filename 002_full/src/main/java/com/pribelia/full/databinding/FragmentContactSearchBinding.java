/*
 * Declares the contact search screen's binding: seven public final fields, five views and two
 * nested bindings for included layouts. All are set once in the protected constructor, in
 * parameter order. The static inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_contact_search. The overloads without a component fill in
 * DataBindingUtil's default component. The concrete subclass builds the objects, and each factory
 * casts the result to this type.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_contact_search: one final field per view with an id.
 */
public abstract class FragmentContactSearchBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnDeleteAll;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowDelete;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowRecent;
    /**
     * A binding object, not a view. Its views are reached through its own fields, and the subclass
     * runs its rebinds from executeBindings.
     */
    @NonNull
    public final com.pribelia.full.databinding.ItemContactsEmptyBinding layoutEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvRecentlyContact;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvRecentlySearch;
    /**
     * Nested binding for the included search header. The subclass forwards invalidation, pending
     * checks and the lifecycle owner to it.
     */
    @NonNull
    public final com.pribelia.full.databinding.SearchHeaderBinding searchHeader;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * 0.
     */
    protected FragmentContactSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnDeleteAll
        , androidx.constraintlayout.helper.widget.Flow flowDelete
        , androidx.constraintlayout.helper.widget.Flow flowRecent
        , com.pribelia.full.databinding.ItemContactsEmptyBinding layoutEmpty
        , androidx.recyclerview.widget.RecyclerView rcvRecentlyContact
        , androidx.recyclerview.widget.RecyclerView rcvRecentlySearch
        , com.pribelia.full.databinding.SearchHeaderBinding searchHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeleteAll = btnDeleteAll;
        this.flowDelete = flowDelete;
        this.flowRecent = flowRecent;
        this.layoutEmpty = layoutEmpty;
        this.rcvRecentlyContact = rcvRecentlyContact;
        this.rcvRecentlySearch = rcvRecentlySearch;
        this.searchHeader = searchHeader;
    }
    @NonNull
    public static FragmentContactSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentContactSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through untyped to inflateInternal.
        return (FragmentContactSearchBinding)inflateInternal(inflater, com.pribelia.full.R.layout.fragment_contact_search, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentContactSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentContactSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentContactSearchBinding)inflateInternal(inflater, com.pribelia.full.R.layout.fragment_contact_search, null, false, component);
    }
    /**
     * The view must be the root of a fragment_contact_search layout.
     */
    public static FragmentContactSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContactSearchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentContactSearchBinding)bind(component, view, com.pribelia.full.R.layout.fragment_contact_search);
    }
}
