/*
 * Wraps an inflated item_result_search row so code can reach its views as typed fields. The
 * constructor walks the view tree once, fills slots for the root and seven id'd views, and hands
 * them to the base class. A display name and an avatar URL can be set by BR id or by their
 * setters, but nothing reads them back into a view. Dirty bits are read and written under the
 * instance lock and only track whether a rebind is pending.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

/**
 * Binds R.layout.item_result_search. The layout has no binding expressions, so executeBindings sets nothing;
 * the variables (displayName, avatarUrl) are only held.
 */
public class ItemResultSearchBindingImpl extends ItemResultSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is always the
        // root, so ids start at 1 and the array needs 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.leftGuideline, 1);
        sViewsWithIds.put(com.pribelia.full.R.id.leftAvatarGuideline, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.rightGuideline, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.imgAvatar, 4);
        sViewsWithIds.put(com.pribelia.full.R.id.tvDisplayName, 5);
        sViewsWithIds.put(com.pribelia.full.R.id.imgVoiceCall, 6);
        sViewsWithIds.put(com.pribelia.full.R.id.imgVideoCall, 7);
    }

    public ItemResultSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 8-slot array: the root plus seven ids. The private constructor
        // casts each slot by index, so an index changed in sViewsWithIds must be changed in the
        // matching cast as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemResultSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tag that mapBindings read on llMain. setRootTag then marks root with this
        // binding, so a later bind on the same view can find it.
        this.llMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true. requestRebind then
                // schedules executeBindings, which resets the flags to 0.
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
        boolean variableSet = true;
        // Compares against the BR id of each declared variable. An unknown id leaves the binding
        // unchanged and returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.displayName == variableId) {
            setDisplayName((java.lang.String) variable);
        }
        else if (BR.avatarUrl == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayName(@Nullable java.lang.String DisplayName) {
        // Stores the value only: no dirty bit is set and no rebind is requested.
        this.mDisplayName = DisplayName;
    }

    @Override
    public void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local fields, so no observed field exists whose change could
        // be reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state only, because no view property depends on either variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
