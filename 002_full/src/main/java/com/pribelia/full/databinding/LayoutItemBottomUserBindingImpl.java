/*
 * Binds the layout_item_bottom_user view tree to its typed fields. The root CardView, a member
 * layout, a RecyclerView and two text views come from one mapBindings walk and are handed to the
 * base class. No variables are declared, so setVariable rejects every id and executeBindings only
 * clears the pending flag, under the instance lock.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds R.layout.layout_item_bottom_user. The layout has no binding expressions, so executeBindings sets nothing.
 */
public class LayoutItemBottomUserBindingImpl extends LayoutItemBottomUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 follow these ids, and slot 0 is the root, so 5 entries are requested below.
        sViewsWithIds.put(com.pribelia.full.R.id.layoutMemberInGroup, 1);
        sViewsWithIds.put(com.pribelia.full.R.id.rcvNewMember, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.tvError, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.tvDone, 4);
    }

    public LayoutItemBottomUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts each of the five slots by index, so these ids and those
        // casts must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemBottomUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root CardView in slot 0 is passed as a field of its own, so this class keeps no
        // separate root reference.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // flBottom is the root passed from slot 0. Its tag is cleared after mapBindings has used
        // it, and setRootTag then marks root with this binding.
        this.flBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one pending bit; requestRebind schedules executeBindings, which resets it.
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
        // With no variables declared, every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state only, because no view property is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
