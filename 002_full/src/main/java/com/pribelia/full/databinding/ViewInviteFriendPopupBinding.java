/*
 * Describes the invite-friend popup binding: nine views fixed at construction plus two @Bindable
 * string values, mName and mPhone. Setting those values is left to a subclass through the abstract
 * setName and setPhone. The getters only return the stored fields. The static inflate and bind
 * overloads all go through inflateInternal or the base bind with the view_invite_friend_popup
 * layout id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ViewInviteFriendPopupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.pribelia.full.widget.avatar.AvatarView imgAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView5;
    @NonNull
    public final com.pribelia.full.widget.toolbar.CoreToolBar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInvite;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStatus;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.view.View view3;
    @Bindable
    protected java.lang.String mName;
    @Bindable
    protected java.lang.String mPhone;
    protected ViewInviteFriendPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pribelia.full.widget.avatar.AvatarView imgAvatar
        , androidx.appcompat.widget.AppCompatTextView textView4
        , androidx.appcompat.widget.AppCompatTextView textView5
        , com.pribelia.full.widget.toolbar.CoreToolBar toolbar
        , androidx.appcompat.widget.AppCompatTextView tvInvite
        , androidx.appcompat.widget.AppCompatTextView tvName
        , androidx.appcompat.widget.AppCompatTextView tvStatus
        , android.view.View view2
        , android.view.View view3
    ) {
        // Runs the base constructor with _localFieldCount before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.toolbar = toolbar;
        this.tvInvite = tvInvite;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.view2 = view2;
        this.view3 = view3;
    }
    /**
     * Abstract, so the subclass decides how a new name is stored and when the views are rebound.
     */
    public abstract void setName(@Nullable java.lang.String Name);
    @Nullable
    public java.lang.String getName() {
        return mName;
    }
    /**
     * Abstract like setName; the subclass owns storing mPhone and refreshing the views.
     */
    public abstract void setPhone(@Nullable java.lang.String Phone);
    @Nullable
    public java.lang.String getPhone() {
        return mPhone;
    }
    @NonNull
    public static ViewInviteFriendPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewInviteFriendPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot true adds the popup to it.
        return (ViewInviteFriendPopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_invite_friend_popup, root, attachToRoot, component);
    }

    @NonNull
    public static ViewInviteFriendPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewInviteFriendPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and does not attach, so the caller places the returned root.
        return (ViewInviteFriendPopupBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_invite_friend_popup, null, false, component);
    }

    public static ViewInviteFriendPopupBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewInviteFriendPopupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the binding found for view to this type; view should be a view_invite_friend_popup
        // root.
        return (ViewInviteFriendPopupBinding)bind(component, view, com.pribelia.full.R.layout.view_invite_friend_popup);
    }
}
