/*
 * Declares the typed view references of the item_photo layout and the static entry points that
 * create a binding for it. Each inflate or bind overload without a component fetches
 * DataBindingUtil's default component and passes it to its deprecated twin. That twin asks
 * ViewDataBinding to inflate or wrap R.layout.item_photo and casts the result to this type. A
 * concrete subclass such as ItemPhotoBindingImpl finds the seven views in the inflated tree and
 * hands them to the protected constructor, which stores them for callers to reach directly.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for item_photo: one final field per view with an id.
 */
public abstract class ItemPhotoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Group groupFile;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView imgCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgFile;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgPhoto;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFileDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFileName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMediaDuration;
    protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group groupFile
        , androidx.appcompat.widget.AppCompatTextView imgCount
        , androidx.appcompat.widget.AppCompatImageView imgFile
        , androidx.appcompat.widget.AppCompatImageView imgPhoto
        , androidx.appcompat.widget.AppCompatTextView tvFileDescription
        , androidx.appcompat.widget.AppCompatTextView tvFileName
        , androidx.appcompat.widget.AppCompatTextView tvMediaDuration
    ) {
        // _localFieldCount tells the base class how many observable fields it must track.
        // ItemPhotoBindingImpl passes 0, because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupFile = groupFile;
        this.imgCount = imgCount;
        this.imgFile = imgFile;
        this.imgPhoto = imgPhoto;
        this.tvFileDescription = tvFileDescription;
        this.tvFileName = tvFileName;
        this.tvMediaDuration = tvMediaDuration;
    }
    @NonNull
    public static ItemPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Using the default component keeps any component set through
        // DataBindingUtil.setDefaultComponent in effect for this binding.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root lends its layout params to the inflated root view even when attachToRoot
        // is false. When attachToRoot is true, the view is also added to root.
        return (ItemPhotoBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_photo, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root there is no parent to build layout params from, so layout_ attributes
        // on the inflated root are not applied until it is added somewhere.
        return (ItemPhotoBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_photo, null, false, component);
    }
    /**
     * The view must be the root of a item_photo layout.
     */
    public static ItemPhotoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPhotoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemPhotoBinding)bind(component, view, com.pribelia.full.R.layout.item_photo);
    }
}
