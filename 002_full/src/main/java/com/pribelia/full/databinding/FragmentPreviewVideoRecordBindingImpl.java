/*
 * Builds the fragment_preview_video_record binding from a nine-slot array. mapBindings puts the
 * root in slot 0, and by id it puts the guidelines, close and save images, ask layout and text
 * views in slots 2 to 8. Slot 1 holds the binding of the included item_view_video_pager, stored as
 * videoPreview. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to that child as well as acting on this binding. The outer layout has no variables, so
 * its own dirty flag only records a pending rebind.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds R.layout.fragment_preview_video_record. The layout has no binding expressions, so executeBindings sets nothing;
 * the included videoPreview is bound along with it.
 */
public class FragmentPreviewVideoRecordBindingImpl extends FragmentPreviewVideoRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 is the slot count; setIncludes on index 0, the root, says its include tagged
        // item_view_video_pager fills slot 1 with a binding for R.layout.item_view_video_pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_view_video_pager"},
            new int[] {1},
            new int[] {com.pribelia.full.R.layout.item_view_video_pager});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.topLine, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.bottomLine, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.ivClose, 4);
        sViewsWithIds.put(com.pribelia.full.R.id.ivSave, 5);
        sViewsWithIds.put(com.pribelia.full.R.id.layoutAsk, 6);
        sViewsWithIds.put(com.pribelia.full.R.id.tvReRecord, 7);
        sViewsWithIds.put(com.pribelia.full.R.id.tvUseVideo, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPreviewVideoRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewVideoRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.pribelia.full.databinding.ItemViewVideoPagerBinding) bindings[1]
            );
        // Registers videoPreview as a child binding, so its rebinds are handled through this
        // binding and do not run on their own.
        setContainedBinding(this.videoPreview);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child too means a full refresh here also recomputes anything the
        // included layout binds.
        videoPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child can be dirty while this binding is clean, so it must be checked as well.
        if (videoPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData-backed expressions in the included layout observe
        // with the same lifecycle.
        videoPreview.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings now, in the same pass, instead of waiting for a
        // separate frame.
        executeBindingsOn(videoPreview);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
