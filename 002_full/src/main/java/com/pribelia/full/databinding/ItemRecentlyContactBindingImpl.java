/*
 * Binds one NeUser to the recently-contact row by setting its avatar and display name. The
 * constructor maps three views, keeps the root and the name text privately and calls invalidateAll
 * so the first frame binds. setItem marks bit 0x1 and requests a rebind. executeBindings copies
 * and clears the flags under the lock and, if bit 0x1 or the invalidate bit 0x2 is set, reads the
 * item's avatar and name and writes them to the views.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;

public class ItemRecentlyContactBindingImpl extends ItemRecentlyContactBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are listed because all three views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView txtDisplayName;

    public ItemRecentlyContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the avatar and 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRecentlyContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable fields, so onFieldChange has nothing to track and
        // returns false.
        super(bindingComponent, root, 0
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            );
        this.avatarImageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtDisplayName = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.txtDisplayName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; it falls inside the 0x3 mask tested in
                // executeBindings.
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
        // Any other id returns false, and a value that is not a NeUser fails the cast.
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.user.NeUser) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.pribelia.lite.entity.ui.user.NeUser Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: flags are 0 after a bind, this makes them 0x1, and 0x1 & 0x3 is non-zero,
            // so both views refresh on the next frame.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it together under the lock keeps a bit set by a
            // concurrent setItem from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String getDisplayAvatar = null;
        com.pribelia.lite.entity.ui.user.NeUser item = mItem;
        java.lang.String getDisplayName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item both strings stay null, and the avatar and name are still bound
                // with them.
                if (item != null) {
                    // read item.getDisplayAvatar
                    getDisplayAvatar = item.getGetDisplayAvatar();
                    // read item.getDisplayName
                    getDisplayName = item.getGetDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionKt.loadImageAvatar(this.avatarImageView, getDisplayAvatar, getDisplayName, null, false, null, null, false, false, false, null);
            BindingAdaptersKt.setTextView(this.txtDisplayName, getDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
