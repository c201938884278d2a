package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for view_select_camera_dialog_bottom: one final field per view with an id.
 */
public abstract class ViewSelectCameraDialogBottomBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPicture;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVideo;
    protected ViewSelectCameraDialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvCancel
        , androidx.appcompat.widget.AppCompatTextView tvPicture
        , androidx.appcompat.widget.AppCompatTextView tvVideo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvPicture = tvPicture;
        this.tvVideo = tvVideo;
    }
    @NonNull
    public static ViewSelectCameraDialogBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSelectCameraDialogBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewSelectCameraDialogBottomBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_select_camera_dialog_bottom, root, attachToRoot, component);
    }
    @NonNull
    public static ViewSelectCameraDialogBottomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSelectCameraDialogBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewSelectCameraDialogBottomBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_select_camera_dialog_bottom, null, false, component);
    }
    /**
     * The view must be the root of a view_select_camera_dialog_bottom layout.
     */
    public static ViewSelectCameraDialogBottomBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSelectCameraDialogBottomBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewSelectCameraDialogBottomBinding)bind(component, view, com.pribelia.full.R.layout.view_select_camera_dialog_bottom);
    }
}
