/*
 * Shows one user in a list row that has an avatar and a close icon. The constructor maps the
 * inflated views into an array and marks the binding dirty so that a first rebind runs. setItem
 * stores the user, sets a dirty bit and schedules a rebind. executeBindings later reads and clears
 * the flags under the lock, then passes the user's display avatar and display name to
 * loadImageAvatar for the avatar view. The close icon is only exposed as a field, and nothing here
 * binds data to it.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.user.NeUser;

public class ItemRcvNewMemberBindingImpl extends ItemRcvNewMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the close icon is registered by id, at slot 2. The root frame (slot 0) and the
        // avatar (slot 1) are found through their binding tags, which is why the constructor
        // clears those tags.
        sViewsWithIds.put(R.id.iv_close, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ItemRcvNewMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root frame, the avatar and the close icon. The private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRcvNewMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AvatarView) bindings[1]
            );
        this.ivMemberAvatar.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs the first pass even if no user is ever set, so the avatar is bound from a null
        // user.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, because 0x2 alone already passes the 0x3 test in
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
        // Any variable id other than BR.item returns false, which tells the caller this layout has
        // no such variable.
        if (BR.item == variableId) {
            setItem((NeUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable NeUser Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x1 marks the user as changed. The rebind requested below reads and clears it.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step, so a setItem that arrives after
            // this point triggers a later pass and is not lost.
            mDirtyFlags = 0;
        }
        String itemDisplayAvatar = null;
        NeUser item = mItem;
        String itemDisplayName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user both strings stay null, and loadImageAvatar is still called
                // with two nulls.
                if (item != null) {
                    // read item.getDisplayAvatar
                    itemDisplayAvatar = item.getGetDisplayAvatar();
                    // read item.getDisplayName
                    itemDisplayName = item.getGetDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionKt.loadImageAvatar(this.ivMemberAvatar, itemDisplayAvatar, itemDisplayName, (Float) null, false, (Integer) null, (MessagePosition) null, false, false, false, (Integer) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
