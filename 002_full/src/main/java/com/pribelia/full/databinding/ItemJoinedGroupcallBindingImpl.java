/*
 * Binds a user item to a single avatar view inside a frame root. Construction maps the two bound
 * views, clears their tags and marks everything dirty. setItem records the item, sets bit 0x1 and
 * asks for a rebind. executeBindings takes and resets the flags under the instance lock, then
 * reads the item's avatar and name and passes both to loadImageAvatar.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;

public class ItemJoinedGroupcallBindingImpl extends ItemJoinedGroupcallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means no view is located by id alone, so mapBindings finds both bound views through
        // their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout flRoot;
    // variables
    // dirty bits: 0x1 item, 0x2 rebind all
    private long mDirtyFlags = -1L;
    public ItemJoinedGroupcallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 gives slot 0 to the FrameLayout root and slot 1 to the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemJoinedGroupcallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            );
        this.ivMemberAvatar.setTag(null);
        // flRoot is held only by this class and has no expression bound to it, but its tag is
        // cleared like the others.
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-all bit and lies inside mask 0x3, so the first pass calls
                // loadImageAvatar even when no item has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.user.NeUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.user.NeUser Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so nothing is observed and this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset together, so a setItem arriving mid-pass sets bit 0x1
            // again and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetDisplayAvatar = null;
        com.pribelia.lite.entity.ui.user.NeUser item = mItem;
        java.lang.String itemGetDisplayName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, and loadImageAvatar receives null for
                // avatar and name.
                if (item != null) {
                    // read item.getGetDisplayAvatar()
                    itemGetDisplayAvatar = item.getGetDisplayAvatar();
                    // read item.getGetDisplayName()
                    itemGetDisplayName = item.getGetDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the avatar is
            // reloaded. The trailing arguments are the same nulls and false values on every call.
            com.pribelia.full.databinding.ViewExtensionKt.loadImageAvatar(this.ivMemberAvatar, itemGetDisplayAvatar, itemGetDisplayName, (java.lang.Float) null, false, (java.lang.Integer) null, (com.pribelia.full.define.MessagePosition) null, false, false, false, (java.lang.Integer) null);
        }
    }
}
