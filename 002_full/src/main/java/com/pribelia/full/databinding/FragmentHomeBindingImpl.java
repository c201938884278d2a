/*
 * Builds the fragment_home binding: mapBindings fills a four-slot array from the root view, slots
 * 1 to 3 are cast into the toolbar, tab layout and frame fields, and slot 0, the root
 * LinearLayout, is kept privately. The layout has no variables or expressions, so the dirty flag
 * only tracks whether a rebind is pending, and executeBindings just clears it.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds R.layout.fragment_home. The layout has no binding expressions, so executeBindings sets nothing.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.homeToolbar, 1);
        sViewsWithIds.put(com.pribelia.full.R.id.tabHome, 2);
        // The slot numbers do not follow the order of the super constructor's arguments: flHome
        // takes slot 3 although it is passed first, so this table and the casts below must change
        // together.
        sViewsWithIds.put(com.pribelia.full.R.id.flHome, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.pribelia.full.widget.toolbar.CoreToolBar) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        // The root has no entry in sViewsWithIds, so it is reached through slot 0 and kept here
        // instead of in the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Rejects every variable id because fragment_home declares none.
        return false;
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
