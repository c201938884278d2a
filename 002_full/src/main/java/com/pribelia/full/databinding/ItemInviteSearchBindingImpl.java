/*
 * Binds a single display-name string to an invite search row. The constructor maps the view tree
 * into a four-slot array, clears the bound views' tags and calls invalidateAll. setDisplayName
 * stores the string, sets dirty bit 0x1 and requests a rebind. executeBindings later consumes the
 * dirty bits under the instance lock and writes the name into the avatar and text views.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class ItemInviteSearchBindingImpl extends ItemInviteSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_invite has an id but no binding expression, so it is placed at fixed slot 3. It is
        // passed to the parent, and its tag is not cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_invite, 3);
    }
    // variables
    // dirty bits: 0x1 displayName, 0x2 rebind all
    private long mDirtyFlags = -1L;
    public ItemInviteSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slots 0 to 3: root llMain at 0, imgAvatar at 1, tvDisplayName at 2 and
        // tvInvite at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInviteSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        this.imgAvatar.setTag(null);
        this.llMain.setTag(null);
        this.tvDisplayName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind all. It lies inside mask 0x3, so the first pass after
                // construction writes both views even before any name is set.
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
        // Any other id returns false and leaves the binding unchanged.
        if (BR.displayName == variableId) {
            setDisplayName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayName(@Nullable String DisplayName) {
        this.mDisplayName = DisplayName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.displayName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together means a setDisplayName arriving during the view
            // updates sets a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String displayName = mDisplayName;

        // Mask 0x3 covers 0x1 and 0x2, so either a new name or rebind-all runs this block. The
        // same name is passed to loadImageAvatar as both the avatar string and the name, and a
        // null name reaches both calls as null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.pribelia.full.databinding.ViewExtensionKt.loadImageAvatar(this.imgAvatar, displayName, displayName, (java.lang.Float) null, false, (java.lang.Integer) null, (com.pribelia.full.define.MessagePosition) null, false, false, false, (java.lang.Integer) null);
            com.pribelia.full.databinding.BindingAdaptersKt.setTextView(this.tvDisplayName, displayName);
        }
    }
}
