/*
 * Wraps an inflated popup layout with a LinearLayout root and nine child views, and stores two
 * string variables without applying them. mapBindings fills a ten-slot array: the root in slot 0
 * and the nine ids in slots 1 to 9 from sViewsWithIds. The private constructor passes the nine
 * children to the parent and keeps the root privately. mDirtyFlags is the shared state:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it, each under the
 * object's lock.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

/**
 * Binds R.layout.view_invite_friend_popup. The layout has no binding expressions, so executeBindings sets nothing;
 * the variables (name, phone) are only held.
 */
public class ViewInviteFriendPopupBindingImpl extends ViewInviteFriendPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.toolbar, 1);
        sViewsWithIds.put(com.pribelia.full.R.id.imgAvatar, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.tvName, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.tvStatus, 4);
        sViewsWithIds.put(com.pribelia.full.R.id.view2, 5);
        sViewsWithIds.put(com.pribelia.full.R.id.textView4, 6);
        sViewsWithIds.put(com.pribelia.full.R.id.textView5, 7);
        sViewsWithIds.put(com.pribelia.full.R.id.view3, 8);
        // Nine ids in slots 1 to 9 plus the root in slot 0 give the size 10 passed to mapBindings.
        sViewsWithIds.put(com.pribelia.full.R.id.tvInvite, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewInviteFriendPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewInviteFriendPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, so the slots appear out of
        // sequence: 2, 6, 7, 1, 9, 3, 4, 5, 8. Changing either order without the other would hand
        // a view to the wrong field or fail a cast.
        super(bindingComponent, root, 0
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.pribelia.full.widget.toolbar.CoreToolBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so a pending binding is reported until executeBindings runs.
                mDirtyFlags = 0x4L;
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
        // Returns true only for BR.name or BR.phone; any other id returns false. Both values are
        // cast to String, so null is stored and any other type throws ClassCastException.
        boolean variableSet = true;
        if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.phone == variableId) {
            setPhone((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        // Stores the value and nothing more: no flag is set and no rebind is requested.
        this.mName = Name;
    }

    @Override
    public void setPhone(@Nullable java.lang.String Phone) {
        // Stores the value only, like setName.
        this.mPhone = Phone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; the local field count given to the parent is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
