/*
 * Declares the typed binding for the item_more_search layout and exposes its single tvViewMore
 * text view as a final field. A concrete subclass passes that view in through the protected
 * constructor. The static inflate methods create a binding by inflating the layout, and the bind
 * methods wrap a root view that is already inflated.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for item_more_search: one final field per view with an id.
 */
public abstract class ItemMoreSearchBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvViewMore;
    protected ItemMoreSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvViewMore
    ) {
        // _localFieldCount is forwarded to ViewDataBinding, which uses it to size its tracking of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvViewMore = tvViewMore;
    }
    @NonNull
    public static ItemMoreSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMoreSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_more_search into root, attaching it only when attachToRoot
        // is true, and returns the binding created for it, cast to this type.
        return (ItemMoreSearchBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_more_search, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMoreSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMoreSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemMoreSearchBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_more_search, null, false, component);
    }
    /**
     * The view must be the root of a item_more_search layout.
     */
    public static ItemMoreSearchBinding bind(@NonNull android.view.View view) {
        // Uses DataBindingUtil's default component, which is null unless the app set one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMoreSearchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemMoreSearchBinding)bind(component, view, com.pribelia.full.R.layout.item_more_search);
    }
}
