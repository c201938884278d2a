/*
 * Turns three bound variables into the content of a four-view row and applies only the parts whose
 * inputs changed. Each setter stores its value, ORs its bit into mDirtyFlags under the instance
 * lock, notifies observers and requests a rebind. executeBindings later snapshots and clears the
 * bits and tests them against masks that join each input bit with the rebind-all bit 0x8. View
 * updates go through BindingAdaptersKt methods, so this class only decides when each one runs and
 * with which value.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

/**
 * Binds the three variables to the detail row: the status icon and the status text follow
 * callLogItem, the time follows item's creation time. isCaller is kept for the row but drives no view.
 */
public class ItemRcvCallLogsDetailBindingImpl extends ItemRcvCallLogsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id, so mapBindings finds the icon and both texts through their binding
        // tags alone and places them in slots 1 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemRcvCallLogsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, the status icon at 1, the status text at 2 and
        // the time text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRcvCallLogsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) drops the marker tag mapBindings used to locate that view, once the
        // view is held in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call replaces the all-ones start value with only 0x8. Both
                // masks in executeBindings include 0x8, so the first pass runs every adapter.
                mDirtyFlags = 0x8L;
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
        // An unknown id leaves all three fields unchanged and returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value of the wrong type for the id throws ClassCastException at this cast.
            setItem((com.pribelia.lite.entity.ui.call.NeCallLog) variable);
        }
        else if (BR.callLogItem == variableId) {
            setCallLogItem((com.pribelia.lite.entity.ui.call.NeCallLogItem) variable);
        }
        else if (BR.isCaller == variableId) {
            setIsCaller((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.call.NeCallLog Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Bits accumulate until the pass runs, so several setter calls before it are handled by
        // one executeBindings that sees all their bits.
        super.requestRebind();
    }
    @Override
    public void setCallLogItem(@Nullable com.pribelia.lite.entity.ui.call.NeCallLogItem CallLogItem) {
        this.mCallLogItem = CallLogItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callLogItem);
        super.requestRebind();
    }
    @Override
    public void setIsCaller(@Nullable java.lang.Boolean IsCaller) {
        this.mIsCaller = IsCaller;
        synchronized(this) {
            // 0x4 is in neither mask used by executeBindings (0x4 & 0x9 = 0, 0x4 & 0xa = 0), so
            // this bit alone refreshes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCaller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing in one locked block means a setter that runs during this
            // pass sets its bit in the cleared field. That change is then applied on the next pass
            // rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribelia.lite.entity.ui.call.NeCallLog item = mItem;
        com.pribelia.lite.entity.ui.call.NeCallLogItem callLogItem = mCallLogItem;
        java.lang.Long itemCreateAt = null;

        // The mask 0x9 is item (0x1) plus rebind-all (0x8). For example, after setItem alone the
        // flags are 0x1: 0x1 & 0x9 = 1, so the time is recomputed.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null item leaves itemCreateAt null, and callLogTime still receives that null
                // below.
                if (item != null) {
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                }
        }
        // The mask 0xa is callLogItem (0x2) plus rebind-all (0x8). With flags 0x1, 0x1 & 0xa = 0,
        // so the icon and status text keep their values. callLogItem is passed even when it is
        // null.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdaptersKt.callLogItemStatus(this.mboundView1, callLogItem);
            BindingAdaptersKt.callLogDetailMessageStatus(this.mboundView2, callLogItem);
        }
        // This uses the same mask as the read above, so callLogTime runs exactly when itemCreateAt
        // was recomputed in this pass.
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdaptersKt.callLogTime(this.mboundView3, itemCreateAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): callLogItem
        flag 2 (0x4L): isCaller
        flag 3 (0x8L): null
    flag mapping end*/
}
