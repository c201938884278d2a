/*
 * Gives typed access to item_view_file_pager: two buttons and two text views with ids, plus the
 * bindable media item shown on the page. Callers read the item with getItem. setItem is left to
 * the implementing subclass, which also redraws the file name. The inflate overloads build the
 * layout with the default or a given binding component, and the bind overloads wrap a tree of the
 * same layout that was already inflated.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_view_file_pager: one final field per view with an id, and the bindable item.
 */
public abstract class ItemViewFilePagerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnDone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFileName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPreview;
    @Bindable
    protected com.pribelia.lite.entity.ui.media.NeMedia mItem;
    protected ItemViewFilePagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnAction
        , androidx.appcompat.widget.AppCompatButton btnDone
        , androidx.appcompat.widget.AppCompatTextView tvFileName
        , androidx.appcompat.widget.AppCompatTextView tvPreview
    ) {
        // Stores each view the subclass passes in; the subclass decides which mapped slot feeds
        // which parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.btnDone = btnDone;
        this.tvFileName = tvFileName;
        this.tvPreview = tvPreview;
    }
    /**
     * Implementations must store the item and schedule a rebind so the file name text follows it.
     */
    public abstract void setItem(@Nullable com.pribelia.lite.entity.ui.media.NeMedia Item);
    @Nullable
    public com.pribelia.lite.entity.ui.media.NeMedia getItem() {
        // Returns the last value given to setItem, or null before any call.
        return mItem;
    }
    @NonNull
    public static ItemViewFilePagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemViewFilePagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters, and the page view is
        // returned unattached.
        return (ItemViewFilePagerBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_view_file_pager, root, attachToRoot, component);
    }
    @NonNull
    public static ItemViewFilePagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemViewFilePagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned page view has no container layout parameters.
        return (ItemViewFilePagerBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_view_file_pager, null, false, component);
    }
    /**
     * The view must be the root of a item_view_file_pager layout.
     */
    public static ItemViewFilePagerBinding bind(@NonNull android.view.View view) {
        // view must come from item_view_file_pager for the cast in the two-argument form to
        // succeed.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemViewFilePagerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemViewFilePagerBinding)bind(component, view, com.pribelia.full.R.layout.item_view_file_pager);
    }
}
