/*
 * Resolves seven views into slots, passes them to the parent in its field order and marks the
 * binding dirty. setVariable passes the BR.neGroup id to setNeGroup and rejects every other id.
 * Setting the group stores it and nothing more, so the views are never filled from it here.
 * executeBindings only clears the dirty flags.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

/**
 * Binds R.layout.view_qrcode_popup. The layout has no binding expressions, so executeBindings sets nothing;
 * the variables (neGroup) are only held.
 */
public class ViewQrcodePopupBindingImpl extends ViewQrcodePopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.icClose, 1);
        sViewsWithIds.put(com.pribelia.full.R.id.tvGroupName, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.flQrcode, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.ivQrcode, 4);
        sViewsWithIds.put(com.pribelia.full.R.id.tvResetQrCode, 5);
        sViewsWithIds.put(com.pribelia.full.R.id.tvShare, 6);
    }

    public ViewQrcodePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout main, and 1 to 6 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewQrcodePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order. For example, flQrcode is slot 3 but comes
        // first, and main (slot 0) comes fourth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the root's layout tag; setRootTag then attaches this binding to the root view.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single bit 0x2. setNeGroup adds
                // no bit of its own.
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
        // The cast throws ClassCastException if an object of another type is passed with this id.
        if (BR.neGroup == variableId) {
            setNeGroup((com.pribelia.lite.entity.ui.group.NeGroup) variable);
        }
        else {
            // Unknown ids return false and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNeGroup(@Nullable com.pribelia.lite.entity.ui.group.NeGroup NeGroup) {
        // Requests no rebind, so hasPendingBindings is unaffected by a new group.
        this.mNeGroup = NeGroup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
