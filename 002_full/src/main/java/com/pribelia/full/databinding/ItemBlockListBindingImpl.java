/*
 * Binds a BlockedItem to the block-list row by mapping the inflated views, recording item changes
 * in a dirty bit mask, and reading the item's user on executeBindings to set the name text and
 * load the avatar. setItem stores the item, sets bit 0x1 under the lock, notifies listeners and
 * requests a rebind. invalidateAll sets 0x2 to force a full pass, and the constructor calls it so
 * the first pass fills both views.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.lite.entity.ui.BlockedItem;

public class ItemBlockListBindingImpl extends ItemBlockListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three guidelines and the unlock button are located by id into slots 3 to 6; slots 0
        // to 2 come from the layout's binding tags.
        sViewsWithIds.put(R.id.leftGuideline, 3);
        sViewsWithIds.put(R.id.leftAvatarGuideline, 4);
        sViewsWithIds.put(R.id.rightGuideline, 5);
        sViewsWithIds.put(R.id.btn_unlock, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBlockListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 7 matches slots 0 to 6, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBlockListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Tags are cleared after mapping on the text view, the avatar and the root container.
        this.appCompatTextView2.setTag(null);
        this.imgAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with only the invalidate bit; because 0x2 lies inside the
                // 0x3 mask, the next pass rebinds the views even when the item is unchanged.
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
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout; a value of the wrong type fails the cast.
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.BlockedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BlockedItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passes 0
        // local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetUserGetDisplayAvatar = null;
        com.pribelia.lite.entity.ui.BlockedItem item = mItem;
        java.lang.String itemGetUserGetDisplayName = null;
        com.pribelia.lite.entity.ui.user.NeUser itemGetUser = null;

        // Both the item bit and the invalidate bit lead here, so the user lookup runs for either.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or a null user leaves both strings null; for example, a BlockedItem
                // whose user is null produces null text and a null avatar source.
                if (item != null) {
                    itemGetUser = item.getGetUser();
                }


                if (itemGetUser != null) {
                    itemGetUserGetDisplayAvatar = itemGetUser.getGetDisplayAvatar();
                    itemGetUserGetDisplayName = itemGetUser.getGetDisplayName();
                }
        }
        // Uses the same mask as the block above, so the views are written exactly when the strings
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setTextView(this.appCompatTextView2, itemGetUserGetDisplayName);
            ViewExtensionKt.loadImageAvatar(this.imgAvatar, itemGetUserGetDisplayAvatar, itemGetUserGetDisplayName,
                    (Float) null, false, (Integer) null, (MessagePosition) null, false, false, false, (Integer) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
