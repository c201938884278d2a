/*
 * Holds the avatar view and the user item variable for the item_joined_groupcall layout and offers
 * static inflate and bind factories for it. The overloads without a component delegate, with
 * DataBindingUtil's default component, to the deprecated overloads. Those call ViewDataBinding's
 * inflateInternal or bind with the layout id, and setItem is left to the concrete subclass.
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

public abstract class ItemJoinedGroupcallBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.pribelia.full.widget.avatar.AvatarView ivMemberAvatar;
    // variables
    @Bindable
    protected com.pribelia.lite.entity.ui.user.NeUser mItem;


    /**
     * ivMemberAvatar is the only view this class exposes, and it arrives already cast by the
     * subclass.
     */
    protected ItemJoinedGroupcallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pribelia.full.widget.avatar.AvatarView ivMemberAvatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMemberAvatar = ivMemberAvatar;
    }
    /**
     * Implementations store the value in mItem, which getItem hands back as is.
     */
    public abstract void setItem(@Nullable com.pribelia.lite.entity.ui.user.NeUser Item);

    @Nullable
    public com.pribelia.lite.entity.ui.user.NeUser getItem() {
        return mItem;
    }

    @NonNull
    public static ItemJoinedGroupcallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemJoinedGroupcallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells inflateInternal which layout to inflate and so which binding to
        // return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_joined_groupcall, root, attachToRoot, component);
    }
    @NonNull
    public static ItemJoinedGroupcallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemJoinedGroupcallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view comes back unattached.
        return ViewDataBinding.<ItemJoinedGroupcallBinding>inflateInternal(inflater, R.layout.item_joined_groupcall, null, false, component);
    }
    public static ItemJoinedGroupcallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemJoinedGroupcallBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of bind is cast to this type, so view is expected to be the root of an
        // item_joined_groupcall layout.
        return (ItemJoinedGroupcallBinding)bind(component, view, R.layout.item_joined_groupcall);
    }
}
