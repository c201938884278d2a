/*
 * Resolves the bar's seven views into slots, passes them to the parent in its field order and
 * marks the binding dirty. The layout has no variables and no observed fields, so the dirty flag
 * only records that a rebind is pending. executeBindings has nothing to set and just clears the
 * flag.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the views of the pinned-message bar. The layout has no binding expressions; the chat
 * screen fills the texts and the thumbnail itself.
 */
public class ViewPinMessageBindingImpl extends ViewPinMessageBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child has an id, so mapBindings finds them by id; slot 0 is the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.chlPinMessageLayout, 1);
        sViewsWithIds.put(com.pribelia.full.R.id.ivPinMessageImageThumb, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.tvPinMessage, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.tvPinMessageContent, 4);
        sViewsWithIds.put(com.pribelia.full.R.id.tvAuthor, 5);
        sViewsWithIds.put(com.pribelia.full.R.id.divider, 6);
    }
    // dirty bits: 0x1 rebind all
    private long mDirtyFlags = -1L;
    public ViewPinMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root FrameLayout, and 1 to 6 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewPinMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, divider sits in slot 6 but is the
        // second view argument, and the root in slot 0 is the fourth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the root's layout tag; setRootTag then attaches this binding to the root view.
        this.rootPinMessageLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 instead of adding to it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction, because invalidateAll set 0x1, until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
}
