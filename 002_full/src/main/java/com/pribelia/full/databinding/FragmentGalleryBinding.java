/*
 * Declares the gallery screen's binding: five public final view fields (three lists, a tab bar and
 * an empty-state text), set once in the protected constructor. The static inflate overloads
 * without a component fill in DataBindingUtil's default component and reach inflateInternal with
 * R.layout.fragment_gallery. The bind overloads wrap an already inflated view the same way, and a
 * subclass supplies the actual objects.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_gallery: one final field per view with an id.
 */
public abstract class FragmentGalleryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvFileContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvImageContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvVideoContent;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabGallery;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmpty;
    /**
     * The parameters are in field-name order, not layout slot order; the subclass maps slots to
     * them, so rcvFileContent comes from slot 5 and tabGallery from slot 1.
     */
    protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rcvFileContent
        , androidx.recyclerview.widget.RecyclerView rcvImageContent
        , androidx.recyclerview.widget.RecyclerView rcvVideoContent
        , com.google.android.material.tabs.TabLayout tabGallery
        , androidx.appcompat.widget.AppCompatTextView tvEmpty
    ) {
        // _localFieldCount is the number of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvFileContent = rcvFileContent;
        this.rcvImageContent = rcvImageContent;
        this.rcvVideoContent = rcvVideoContent;
        this.tabGallery = tabGallery;
        this.tvEmpty = tvEmpty;
    }
    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through untyped to inflateInternal.
        return (FragmentGalleryBinding)inflateInternal(inflater, com.pribelia.full.R.layout.fragment_gallery, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentGalleryBinding)inflateInternal(inflater, com.pribelia.full.R.layout.fragment_gallery, null, false, component);
    }
    /**
     * The view must be the root of a fragment_gallery layout.
     */
    public static FragmentGalleryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGalleryBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the lookup which binding class to build for the view.
        return (FragmentGalleryBinding)bind(component, view, com.pribelia.full.R.layout.fragment_gallery);
    }
}
