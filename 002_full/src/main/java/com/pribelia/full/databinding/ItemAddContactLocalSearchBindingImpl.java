/*
 * Binds a contact search row: a ConstraintLayout root with a name text and an add icon, plus one
 * displayName variable that is stored but never written to a view. setVariable routes the
 * BR.displayName id to setDisplayName. The dirty flag carries only the full-rebind bit set by
 * invalidateAll, and executeBindings clears it without touching views.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

/**
 * Binds R.layout.item_add_contact_local_search. The layout has no binding expressions, so executeBindings sets nothing;
 * the variables (displayName) are only held.
 */
public class ItemAddContactLocalSearchBindingImpl extends ItemAddContactLocalSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.tvName, 1);
        sViewsWithIds.put(com.pribelia.full.R.id.ivAddContact, 2);
    }

    public ItemAddContactLocalSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddContactLocalSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.llMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit here is 0x2 rather than 0x1; hasPendingBindings reports any
                // nonzero value as pending.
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
        // Returns true only for BR.displayName; any other id returns false and changes nothing, so
        // callers can tell whether this layout accepts a variable. A value that is not a String
        // under that id fails with ClassCastException.
        boolean variableSet = true;
        if (BR.displayName == variableId) {
            setDisplayName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayName(@Nullable java.lang.String DisplayName) {
        // The name is only kept in the field: no dirty bit, property notification or rebind
        // request follows, so a new or null name reaches no view.
        this.mDisplayName = DisplayName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
