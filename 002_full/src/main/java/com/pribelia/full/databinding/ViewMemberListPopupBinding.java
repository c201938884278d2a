/*
 * Exposes the five views of the member list popup layout as public final fields and offers static
 * factories that inflate or bind that layout. The short inflate overloads and the one-argument
 * bind pass DataBindingUtil.getDefaultComponent() to the overloads that take a component. Those
 * overloads call inflateInternal or bind from ViewDataBinding with the layout id and cast the
 * result to this type. The protected constructor is how a subclass stores the views it collected
 * from the inflated tree.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for view_member_list_popup: one final field per view with an id.
 */
public abstract class ViewMemberListPopupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAddMember;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvMember;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAddMember;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * The subclass must pass each view in the position of the matching field; _localFieldCount is
     * forwarded to the parent as the number of observable fields to track.
     */
    protected ViewMemberListPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icClose
        , androidx.appcompat.widget.AppCompatImageView ivAddMember
        , androidx.recyclerview.widget.RecyclerView rcvMember
        , androidx.appcompat.widget.AppCompatTextView tvAddMember
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icClose = icClose;
        this.ivAddMember = ivAddMember;
        this.rcvMember = rcvMember;
        this.tvAddMember = tvAddMember;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ViewMemberListPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; whether the root view is attached to root
        // follows attachToRoot.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewMemberListPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its id; the result is cast, so a binding of another type would
        // throw ClassCastException.
        return (ViewMemberListPopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_member_list_popup, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMemberListPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and inflates without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewMemberListPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, so the inflated root is not added to any
        // ViewGroup.
        return (ViewMemberListPopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_member_list_popup, null, false, component);
    }
    /**
     * The view must be the root of a view_member_list_popup layout.
     */
    public static ViewMemberListPopupBinding bind(@NonNull android.view.View view) {
        // Uses the default component to wrap a view tree that was already inflated.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMemberListPopupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to this type, so the view must be the root of this layout.
        return (ViewMemberListPopupBinding)bind(component, view, com.pribelia.full.R.layout.view_member_list_popup);
    }
}
