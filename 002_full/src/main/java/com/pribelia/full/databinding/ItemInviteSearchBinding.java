/*
 * Declares the view fields and the displayName variable for the item_invite_search layout, plus
 * static factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts call
 * ViewDataBinding's inflateInternal or bind with the layout id, and a concrete subclass supplies
 * setDisplayName.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class ItemInviteSearchBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.pribelia.full.widget.avatar.AvatarView imgAvatar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llMain;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDisplayName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton tvInvite;
    // variables
    @Bindable
    protected String mDisplayName;


    /**
     * The views arrive already cast by the subclass from its bindings array. _localFieldCount is
     * the number of observable fields the subclass tracks.
     */
    protected ItemInviteSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pribelia.full.widget.avatar.AvatarView imgAvatar
        , androidx.constraintlayout.widget.ConstraintLayout llMain
        , androidx.appcompat.widget.AppCompatTextView tvDisplayName
        , androidx.appcompat.widget.AppCompatButton tvInvite
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.llMain = llMain;
        this.tvDisplayName = tvDisplayName;
        this.tvInvite = tvInvite;
    }
    /**
     * Implementations have to store the value in mDisplayName, because getDisplayName returns that
     * field directly.
     */
    public abstract void setDisplayName(@Nullable String DisplayName);

    @Nullable
    public String getDisplayName() {
        return mDisplayName;
    }

    /**
     * root may be null. When a parent is given, attachToRoot decides whether the inflated view is
     * added to it.
     */
    @NonNull
    public static ItemInviteSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInviteSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_invite_search, root, attachToRoot, component);
    }
    @NonNull
    public static ItemInviteSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInviteSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view into a hierarchy itself.
        return ViewDataBinding.<ItemInviteSearchBinding>inflateInternal(inflater, R.layout.item_invite_search, null, false, component);
    }
    public static ItemInviteSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInviteSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // bind uses the item_invite_search layout id to choose the binding type, and the result is
        // cast to this class.
        return (ItemInviteSearchBinding)bind(component, view, R.layout.item_invite_search);
    }
}
