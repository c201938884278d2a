/*
 * Declares the binding type for fragment_update_profile, holding eight views: the toolbar, the
 * avatar container and AvatarView, the name field and imgClearName, the phone number text and
 * imgPhoneLock, and the update text view. The constructor stores them as final fields in the order
 * the subclass passes them, which is alphabetical by field name and not the layout's slot order.
 * The inflate and bind overloads without a component forward to the versions that take
 * DataBindingUtil's default component, which hand the layout id to ViewDataBinding's
 * inflateInternal or bind and cast the result to this type.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_update_profile: one final field per view with an id.
 */
public abstract class FragmentUpdateProfileBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgClearName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgPhoneLock;
    @NonNull
    public final com.pribelia.full.widget.avatar.AvatarView ivProfileAvatar;
    @NonNull
    public final android.widget.FrameLayout layoutAvatar;
    @NonNull
    public final com.pribelia.full.widget.toolbar.CoreToolBar toolbarInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUpdate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText txtName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtPhoneNumber;
    /**
     * The parameters follow field-name order, and some share a type (two AppCompatImageView, two
     * AppCompatTextView), so swapping two of them still compiles but stores the wrong view in a
     * field.
     */
    protected FragmentUpdateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imgClearName
        , androidx.appcompat.widget.AppCompatImageView imgPhoneLock
        , com.pribelia.full.widget.avatar.AvatarView ivProfileAvatar
        , android.widget.FrameLayout layoutAvatar
        , com.pribelia.full.widget.toolbar.CoreToolBar toolbarInfo
        , androidx.appcompat.widget.AppCompatTextView tvUpdate
        , androidx.appcompat.widget.AppCompatEditText txtName
        , androidx.appcompat.widget.AppCompatTextView txtPhoneNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClearName = imgClearName;
        this.imgPhoneLock = imgPhoneLock;
        this.ivProfileAvatar = ivProfileAvatar;
        this.layoutAvatar = layoutAvatar;
        this.toolbarInfo = toolbarInfo;
        this.tvUpdate = tvUpdate;
        this.txtName = txtName;
        this.txtPhoneNumber = txtPhoneNumber;
    }
    @NonNull
    public static FragmentUpdateProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUpdateProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class that belongs to this
        // layout id.
        return (FragmentUpdateProfileBinding)inflateInternal(inflater, com.pribelia.full.R.layout.fragment_update_profile, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUpdateProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUpdateProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the returned root is detached and the caller must add it
        // to a view hierarchy.
        return (FragmentUpdateProfileBinding)inflateInternal(inflater, com.pribelia.full.R.layout.fragment_update_profile, null, false, component);
    }
    /**
     * The view must be the root of a fragment_update_profile layout.
     */
    public static FragmentUpdateProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUpdateProfileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view by this layout id.
        return (FragmentUpdateProfileBinding)bind(component, view, com.pribelia.full.R.layout.fragment_update_profile);
    }
}
