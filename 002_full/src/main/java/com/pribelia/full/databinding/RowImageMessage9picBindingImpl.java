/*
 * Wraps an inflated row layout whose root LinearLayout is exposed through the parent as
 * cardViewImage, together with the image view whose id is imgTwoImage1. mapBindings fills a
 * two-slot array that the private constructor passes whole to the parent, so no view field is kept
 * here. Two variables are stored but never applied. invalidateAll sets mDirtyFlags,
 * hasPendingBindings tests it and executeBindings clears it, each inside synchronized(this).
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

/**
 * Binds R.layout.row_image_message_9pic. The layout has no binding expressions, so executeBindings sets nothing;
 * the variables (hasDivider, item) are only held.
 */
public class RowImageMessage9picBindingImpl extends RowImageMessage9picBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the id to slot 1 of the bindings array; the root takes slot 0.
        sViewsWithIds.put(com.pribelia.full.R.id.imgTwoImage1, 1);
    }

    public RowImageMessage9picBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowImageMessage9picBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // cardViewImage is the root passed to the parent from slot 0.
        this.cardViewImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only whether this is nonzero matters to hasPendingBindings.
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
        // Matches BR.hasDivider or BR.item and returns true; other ids return false. Null is
        // accepted; a value of another type throws ClassCastException.
        boolean variableSet = true;
        if (BR.hasDivider == variableId) {
            setHasDivider((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasDivider(@Nullable java.lang.Boolean HasDivider) {
        // Stores the value without marking anything dirty or requesting a rebind.
        this.mHasDivider = HasDivider;
    }

    @Override
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; the parent tracks no observable fields here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags, which ends the pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
