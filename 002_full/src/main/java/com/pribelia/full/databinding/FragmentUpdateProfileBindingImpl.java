/*
 * Builds the fragment_update_profile binding. mapBindings fills a nine-slot array by walking the
 * inflated tree with sViewsWithIds, and the private constructor casts slots 1 to 8 to their widget
 * types, passes them in the superclass's field-name order and keeps slot 0 as the private root
 * LinearLayout. The layout declares no variables and observes no fields, so setVariable refuses
 * every id, onFieldChange never reports a change, and executeBindings only clears the flag that
 * invalidateAll sets.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds R.layout.fragment_update_profile. The layout has no binding expressions, so executeBindings sets nothing.
 */
public class FragmentUpdateProfileBindingImpl extends FragmentUpdateProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order in which the views are listed here; for example, txtName is slot
        // 4 and arrives as the seventh constructor argument.
        sViewsWithIds.put(com.pribelia.full.R.id.toolbarInfo, 1);
        sViewsWithIds.put(com.pribelia.full.R.id.layoutAvatar, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.ivProfileAvatar, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.txtName, 4);
        sViewsWithIds.put(com.pribelia.full.R.id.imgClearName, 5);
        sViewsWithIds.put(com.pribelia.full.R.id.txtPhoneNumber, 6);
        sViewsWithIds.put(com.pribelia.full.R.id.imgPhoneLock, 7);
        sViewsWithIds.put(com.pribelia.full.R.id.tvUpdate, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUpdateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root plus eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two image views (slots 5 and 7) and two text views (slots 8 and 6) share types, so only
        // this cast list keeps each field on its own view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.pribelia.full.widget.toolbar.CoreToolBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full bind so that the first executeBindings pass runs, even though it changes no
        // view.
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
