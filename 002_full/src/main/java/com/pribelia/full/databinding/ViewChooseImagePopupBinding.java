/*
 * Exposes the two option rows of the view_choose_image_popup layout, llPhotoLibrary and
 * llTakePhoto, as fields fixed at construction. Every static inflate and bind overload ends in
 * inflateInternal or the base bind with that layout id and casts the result to this type.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewChooseImagePopupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llPhotoLibrary;
    @NonNull
    public final android.widget.LinearLayout llTakePhoto;
    protected ViewChooseImagePopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llPhotoLibrary
        , android.widget.LinearLayout llTakePhoto
    ) {
        // The base class uses _localFieldCount to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.llPhotoLibrary = llPhotoLibrary;
        this.llTakePhoto = llTakePhoto;
    }
    @NonNull
    public static ViewChooseImagePopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null; when attachToRoot is true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewChooseImagePopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewChooseImagePopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_choose_image_popup, root, attachToRoot, component);
    }

    @NonNull
    public static ViewChooseImagePopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewChooseImagePopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root itself.
        return (ViewChooseImagePopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_choose_image_popup, null, false, component);
    }

    public static ViewChooseImagePopupBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewChooseImagePopupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // view must be the root of a view_choose_image_popup layout for the cast to this type to
        // fit.
        return (ViewChooseImagePopupBinding)bind(component, view, com.pribelia.full.R.layout.view_choose_image_popup);
    }
}
