/*
 * Builds the concrete binding for fragment_select_photo by walking the inflated tree once,
 * collecting 29 views into an array by slot number and handing them to the parent constructor as
 * typed fields. The layout has no variables or expressions, so the dirty-flag state only records
 * that a rebind was requested and clears that record when bindings execute. Construction,
 * invalidation and execution share mDirtyFlags, guarded by synchronizing on this.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.R;

public class FragmentSelectPhotoBindingImpl extends FragmentSelectPhotoBinding {

    /**
     * Null here because the layout has no included layouts, so mapBindings skips include handling.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * ids fill slots 1 to 28 and the array needs 29 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_select_photo_header, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ic_close, 3);
        sViewsWithIds.put(R.id.ll_file_type, 4);
        sViewsWithIds.put(R.id.tv_photo_and_video, 5);
        sViewsWithIds.put(R.id.tv_documents, 6);
        sViewsWithIds.put(R.id.tvLocation, 7);
        sViewsWithIds.put(R.id.rcv_select_photos, 8);
        sViewsWithIds.put(R.id.rcv_select_document, 9);
        sViewsWithIds.put(R.id.layoutMap, 10);
        sViewsWithIds.put(R.id.rl_selected, 11);
        sViewsWithIds.put(R.id.tv_send_count, 12);
        sViewsWithIds.put(R.id.pb_file_loading, 13);
        sViewsWithIds.put(R.id.layoutContainMap, 14);
        sViewsWithIds.put(R.id.layoutShareLocation, 15);
        sViewsWithIds.put(R.id.ll_title_share_location, 16);
        sViewsWithIds.put(R.id.layoutSendCurrentLocation, 17);
        sViewsWithIds.put(R.id.ivCurrentLocation, 18);
        sViewsWithIds.put(R.id.tvCurrentLocationTitle, 19);
        sViewsWithIds.put(R.id.tvCurrentLocation, 20);
        sViewsWithIds.put(R.id.layoutLiveTrip, 21);
        sViewsWithIds.put(R.id.ivLiveTrip, 22);
        sViewsWithIds.put(R.id.tvLiveTripTitle, 23);
        sViewsWithIds.put(R.id.tvLiveTripDescription, 24);
        sViewsWithIds.put(R.id.layoutCountDown, 25);
        sViewsWithIds.put(R.id.timerCountdown, 26);
        sViewsWithIds.put(R.id.tvCountDown, 27);
        sViewsWithIds.put(R.id.myLocationButton, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSelectPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns a 29-entry array indexed by the
        // slots in sViewsWithIds; the view with id tvTitle, for example, lands in bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentSelectPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; the casts follow the parent constructor's
        // parameter order rather than slot order, so icClose comes first although it sits in
        // bindings[3].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.pribelia.full.widget.countdown.TickTockView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root RelativeLayout fills slot 0 without an entry in sViewsWithIds; its tag, which
        // marked it for the tree walk, is cleared once it has been mapped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so DataBindingUtil.getBinding can find this
        // instance from the view.
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this call overwrites it
        // with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x1 is the layout's only flag, so no other
                // bits need keeping.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Reading and clearing in one locked step means a concurrent invalidateAll either lands
        // before and is consumed here, or lands after and stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
