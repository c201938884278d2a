/*
 * Holds the views and two bindable variables, an NeUser item and a hasDivider flag, for the
 * item_invite_friend layout. Static factories either inflate that layout or attach to a view
 * already inflated from it, and they return the binding. The setters are abstract, so a concrete
 * subclass decides how a new value reaches the views, while the getters only return the stored
 * fields.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.pribelia.full.R;

public abstract class ItemInviteFriendBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView3;
    @NonNull
    public final android.widget.FrameLayout btnCheckbox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout consLayoutMain;
    @NonNull
    public final com.pribelia.full.widget.avatar.AvatarView imgAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCheck;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView vOnlineOffline;
    /**
     * Holds the values the subclass's setters keep; the getters return them as they are, and
     * either may be null.
     */
    @Bindable
    protected com.pribelia.lite.entity.ui.user.NeUser mItem;
    @Bindable
    protected Boolean mHasDivider;

    /**
     * Receives views already found in the layout and keeps each one in a final field, so the
     * binding refers to the same view objects for its lifetime.
     */
    protected ItemInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView appCompatTextView3,
        android.widget.FrameLayout btnCheckbox,
        androidx.constraintlayout.widget.ConstraintLayout consLayoutMain,
        com.pribelia.full.widget.avatar.AvatarView imgAvatar,
        androidx.appcompat.widget.AppCompatImageView ivCheck,
        androidx.appcompat.widget.AppCompatTextView txtPhone,
        androidx.appcompat.widget.AppCompatImageView vOnlineOffline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView3 = appCompatTextView3;
        this.btnCheckbox = btnCheckbox;
        this.consLayoutMain = consLayoutMain;
        this.imgAvatar = imgAvatar;
        this.ivCheck = ivCheck;
        this.txtPhone = txtPhone;
        this.vOnlineOffline = vOnlineOffline;
    }
    /**
     * Abstract, so whether a new item triggers a rebind depends on the subclass.
     */
    public abstract void setItem(@Nullable com.pribelia.lite.entity.ui.user.NeUser Item);

    @Nullable
    public com.pribelia.lite.entity.ui.user.NeUser getItem() {
        return mItem;
    }
    public abstract void setHasDivider(@Nullable Boolean hasDivider);

    @Nullable
    public Boolean getHasDivider() {
        return mHasDivider;
    }
    /**
     * Uses the default binding component; root and attachToRoot follow LayoutInflater's rules, and
     * the layout is always item_invite_friend.
     */
    @NonNull
    public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemInviteFriendBinding>inflateInternal(inflater, R.layout.item_invite_friend, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemInviteFriendBinding>inflateInternal(inflater, R.layout.item_invite_friend, null, false, component);
    }
    /**
     * Binds to a view that is already inflated instead of inflating a new one, using the default
     * component.
     */
    public static ItemInviteFriendBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemInviteFriendBinding)bind(component, view, R.layout.item_invite_friend);
    }
}
