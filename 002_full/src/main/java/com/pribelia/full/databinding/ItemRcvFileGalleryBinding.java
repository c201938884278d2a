/*
 * Declares the three id'd views of the item_rcv_file_gallery layout, the NeMedia it shows, and the
 * static ways to obtain a binding. setItem is abstract: ItemRcvFileGalleryBindingImpl stores the
 * value, marks it dirty and schedules a rebind, while getItem returns the stored field, which is
 * null until it is set. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those inflate or wrap
 * R.layout.item_rcv_file_gallery and cast the result to this type.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_rcv_file_gallery: one final field per view with an id, and the bindable item.
 */
public abstract class ItemRcvFileGalleryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivItemFile;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFileName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFileSize;
    @Bindable
    protected com.pribelia.lite.entity.ui.media.NeMedia mItem;
    protected ItemRcvFileGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivItemFile
        , androidx.appcompat.widget.AppCompatTextView tvFileName
        , androidx.appcompat.widget.AppCompatTextView tvFileSize
    ) {
        // The subclass passes 0 here, so the base class tracks no observable fields for this row.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemFile = ivItemFile;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
    }
    /**
     * The implementation sets dirty bit 0x1, so the texts update on the next pass rather than
     * during this call.
     */
    public abstract void setItem(@Nullable com.pribelia.lite.entity.ui.media.NeMedia Item);
    @Nullable
    public com.pribelia.lite.entity.ui.media.NeMedia getItem() {
        return mItem;
    }
    @NonNull
    public static ItemRcvFileGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRcvFileGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root lends its layout params to the row's root view even when attachToRoot is
        // false.
        return (ItemRcvFileGalleryBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_rcv_file_gallery, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRcvFileGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRcvFileGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root, the inflated root's layout_ attributes are not turned into layout
        // params until it is added to a parent.
        return (ItemRcvFileGalleryBinding)inflateInternal(inflater, com.pribelia.full.R.layout.item_rcv_file_gallery, null, false, component);
    }
    /**
     * The view must be the root of a item_rcv_file_gallery layout.
     */
    public static ItemRcvFileGalleryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRcvFileGalleryBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemRcvFileGalleryBinding)bind(component, view, com.pribelia.full.R.layout.item_rcv_file_gallery);
    }
}
