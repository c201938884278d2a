/*
 * Builds the fragment_view_photo binding from an inflated view tree. A static table maps view ids
 * to slots in a 13-element array that mapBindings fills, and the private constructor casts each
 * slot to its field type. The layout has no variables, so the dirty flags only track one
 * invalidate-all bit, which executeBindings reads and clears without touching any view.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public class FragmentViewPhotoBindingImpl extends FragmentViewPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, layoutRoot, which is found by its tag rather than by an id.
        // Slots 1 to 12 follow the ids put below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_view_photo, 1);
        sViewsWithIds.put(R.id.view_pager_photo, 2);
        sViewsWithIds.put(R.id.view_pager_video, 3);
        sViewsWithIds.put(R.id.view_pager_file, 4);
        sViewsWithIds.put(R.id.tb_header, 5);
        sViewsWithIds.put(R.id.rl_photo_footer, 6);
        sViewsWithIds.put(R.id.tv_another_action, 7);
        sViewsWithIds.put(R.id.tv_sender_name, 8);
        sViewsWithIds.put(R.id.tv_sent_time, 9);
        sViewsWithIds.put(R.id.iv_save_action, 10);
        sViewsWithIds.put(R.id.llDownloadingMedia, 11);
        sViewsWithIds.put(R.id.tvDownloading, 12);
    }

    public FragmentViewPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the 12 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentViewPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first 0 is the number of observable local fields; none are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.pribelia.full.widget.toolbar.CoreToolBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.pribelia.full.widget.viewpager.ViewPagerFixed) bindings[4]
            , (com.pribelia.full.widget.viewpager.ViewPagerFixed) bindings[2]
            , (com.pribelia.full.widget.viewpager.ViewPagerFixed) bindings[3]
            );
        // Clears the tag mapBindings used to find the root, freeing the view's tag; setRootTag
        // then links the root view to this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a rebind was requested and executeBindings has not yet
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. There are no bound values, so nothing else
        // happens in the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
