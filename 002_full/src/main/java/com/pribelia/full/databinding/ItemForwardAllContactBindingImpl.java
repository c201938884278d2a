/*
 * Pushes a NeUser into the contact row: executeBindings reads the user's display avatar, display
 * name and phone and writes them to the avatar, an unnamed text view and txtTimeAgo. Two dirty
 * bits drive this, 0x1 set by setItem and 0x2 set by invalidateAll, and either one triggers the
 * full update. setVariable routes BR.item to setItem and returns false for any other id.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class ItemForwardAllContactBindingImpl extends ItemForwardAllContactBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only btnSend needs an id entry, at index 4; the other four slots are found by
        // mapBindings without this table.
        sViewsWithIds.put(R.id.btnSend, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemForwardAllContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, avatar at 1, name text at 2, txtTimeAgo at 3, button at 4,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemForwardAllContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.imgUser.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtTimeAgo.setTag(null);
        this.viewMain.setTag(null);
        // Tags the root with this binding so bind(view) can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the construction flag, separate from the item flag 0x1; since
                // executeBindings masks with 0x3, either bit refreshes every view.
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
        // Reports false for any other id, so a caller can tell the variable was not taken.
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
            // OR keeps bits already pending, so after construction and a setItem the flags read
            // 0x3 until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding hear that item changed; requestRebind then schedules
        // executeBindings.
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
            // Copies and zeroes the flags under the lock, so a setItem during the update sets a
            // fresh bit instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetDisplayAvatar = null;
        com.pribelia.lite.entity.ui.user.NeUser item = mItem;
        java.lang.String itemPhone = null;
        java.lang.String itemGetDisplayName = null;

        // For example flags 0x1 masked with 0x3 give 0x1, non-zero, so the values are read; with
        // flags 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three strings stay null and are still passed on to the
                // views below.
                if (item != null) {
                    // read item.getGetDisplayAvatar()
                    itemGetDisplayAvatar = item.getGetDisplayAvatar();
                    // read item.phone
                    itemPhone = item.getPhone();
                    // read item.getGetDisplayName()
                    itemGetDisplayName = item.getGetDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Gives the avatar loader both the avatar and the display name, with every optional
            // argument left null or false.
            ViewExtensionKt.loadImageAvatar(this.imgUser, itemGetDisplayAvatar, itemGetDisplayName, (java.lang.Float)null, false, (java.lang.Integer)null, (com.pribelia.full.define.MessagePosition)null, false, false, false, (java.lang.Integer)null);
            BindingAdaptersKt.setTextView(this.mboundView2, itemGetDisplayName);
            // The user's phone number goes into txtTimeAgo.
            BindingAdaptersKt.setTextView(this.txtTimeAgo, itemPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
