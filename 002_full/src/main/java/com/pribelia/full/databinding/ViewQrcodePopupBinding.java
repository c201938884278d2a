/*
 * Declares typed fields for the QR-code popup's views, a bindable group field, and static entry
 * points that inflate view_qrcode_popup or bind an inflated view. The concrete subclass resolves
 * the views and passes them to the constructor, and it implements the group setter. Inflate calls
 * reach inflateInternal with the layout id, and the result is cast to this type. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for view_qrcode_popup: one final field per view with an id, and the variables neGroup.
 */
public abstract class ViewQrcodePopupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flQrcode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivQrcode;
    /**
     * The layout's root LinearLayout; ViewQrcodePopupBindingImpl passes slot 0 here.
     */
    @NonNull
    public final android.widget.LinearLayout main;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGroupName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvResetQrCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShare;

    @Bindable
    protected com.pribelia.lite.entity.ui.group.NeGroup mNeGroup;

    /**
     * Receives views that are already resolved. The subclass passes 0 for _localFieldCount because
     * no fields are observed.
     */
    protected ViewQrcodePopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flQrcode
        , androidx.appcompat.widget.AppCompatImageView icClose
        , androidx.appcompat.widget.AppCompatImageView ivQrcode
        , android.widget.LinearLayout main
        , androidx.appcompat.widget.AppCompatTextView tvGroupName
        , androidx.appcompat.widget.AppCompatTextView tvResetQrCode
        , androidx.appcompat.widget.AppCompatTextView tvShare
    ) {
        // The parent constructor must run before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.flQrcode = flQrcode;
        this.icClose = icClose;
        this.ivQrcode = ivQrcode;
        this.main = main;
        this.tvGroupName = tvGroupName;
        this.tvResetQrCode = tvResetQrCode;
        this.tvShare = tvShare;
    }

    /**
     * ViewQrcodePopupBindingImpl only stores the value; it sets no dirty bit and requests no
     * rebind.
     */
    public abstract void setNeGroup(@Nullable com.pribelia.lite.entity.ui.group.NeGroup NeGroup);

    @Nullable
    public com.pribelia.lite.entity.ui.group.NeGroup getNeGroup() {
        // Null until a group is set.
        return mNeGroup;
    }
    @NonNull
    public static ViewQrcodePopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewQrcodePopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding for this layout id, and the cast narrows it to this
        // type.
        return (ViewQrcodePopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_qrcode_popup, root, attachToRoot, component);
    }
    @NonNull
    public static ViewQrcodePopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewQrcodePopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching.
        return (ViewQrcodePopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_qrcode_popup, null, false, component);
    }
    /**
     * The view must be the root of a view_qrcode_popup layout.
     */
    public static ViewQrcodePopupBinding bind(@NonNull android.view.View view) {
        // Uses the default binding component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewQrcodePopupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds by this layout id, and the cast narrows the result to this type.
        return (ViewQrcodePopupBinding)bind(component, view, com.pribelia.full.R.layout.view_qrcode_popup);
    }
}
