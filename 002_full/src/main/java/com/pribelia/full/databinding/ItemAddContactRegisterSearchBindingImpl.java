/*
 * Binds the register-search item by mapping the inflated views, tracking changed strings in a bit
 * mask, and pushing values into the views on executeBindings. The display name goes into the text
 * view, and the avatar URL plus display name go into the avatar loader. Each observed setter
 * stores its value, sets its dirty bit under the object's lock, notifies listeners and requests a
 * rebind. executeBindings then takes and clears the mask and updates only the views whose inputs
 * changed, and the constructor's invalidateAll makes the first pass write both views.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;

public class ItemAddContactRegisterSearchBindingImpl extends ItemAddContactRegisterSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is looked up by id into slot 3; mapBindings locates slots 0 to 2 from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.tv_save, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemAddContactRegisterSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers slots 0 to 3, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddContactRegisterSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // Clears the binding tags on the mapped views once they have been captured in fields.
        this.imgAvatar.setTag(null);
        this.llMain.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the invalidate-all bit rather than ORing it in; both
                // masks in executeBindings include 0x8, so the next pass updates both views.
                mDirtyFlags = 0x8L;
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
        if (BR.token == variableId) {
            setToken((String) variable);
        }
        else if (BR.displayName == variableId) {
            setDisplayName((String) variable);
        }
        else if (BR.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToken(@Nullable String Token) {
        this.mToken = Token;
    }
    @Override
    public void setDisplayName(@Nullable String DisplayName) {
        this.mDisplayName = DisplayName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.displayName);
        super.requestRebind();
    }
    @Override
    public void setAvatarUrl(@Nullable String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.avatarUrl);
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
            // Copying and clearing under the lock means a setter running during the pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String displayName = mDisplayName;
        java.lang.String avatarUrl = mAvatarUrl;
        // 0xe covers displayName, avatarUrl and invalidate-all, since the avatar depends on both
        // strings. For example, setAvatarUrl alone leaves 0x4, and 0x4 & 0xe is nonzero, so the
        // avatar reloads.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtensionKt.loadImageAvatar(this.imgAvatar, avatarUrl, displayName, (Float) null, false, (Integer) null,
                    (MessagePosition) null, false, false, false, (Integer) null);
        }
        // 0xa covers displayName and invalidate-all; after setAvatarUrl alone, 0x4 & 0xa is zero,
        // so the name text is left unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.setTextView(this.mboundView2, displayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: displayName
        0x4L: avatarUrl
        0x8L: invalidate all
    flag mapping end*/
}
