/*
 * Binds the contact-sender row, where the single variable isSending decides whether the send icon
 * is shown. setIsSending stores the value, sets bit 0x1 and requests a rebind. executeBindings
 * then clears the flags under the lock and passes the unboxed value to setVisibleOrGone. Bit 0x2
 * means refresh everything and is set by the constructor through invalidateAll, so the first pass
 * runs even if isSending was never set.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

public class RowMessageContactSenderBindingImpl extends RowMessageContactSenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no id-only views, so mapBindings finds only the tagged ones.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowMessageContactSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: the root LinearLayout at 0 and the send icon at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowMessageContactSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.imgSend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // It assigns rather than ORs, because the 0x3 mask in executeBindings already
                // includes the refresh bit.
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
        boolean variableSet = true;
        // isSending is the only variable. Any other id returns false.
        if (BR.isSending == variableId) {
            setIsSending((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSending(@Nullable java.lang.Boolean IsSending) {
        // The value is stored before the bit is set under the lock, so the pass that sees the bit
        // reads the new value.
        this.mIsSending = IsSending;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSending);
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
            // The flags are copied and cleared under the lock. A setter that runs afterwards sets
            // a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSending = false;
        java.lang.Boolean isSending = mIsSending;

        // 0x3 covers isSending or a full refresh. safeUnbox maps null to false. For example,
        // before any set, or after setIsSending(null), the adapter receives false. After
        // setIsSending(true) it receives true.
        if ((dirtyFlags & 0x3L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(isSending)
                androidxDatabindingViewDataBindingSafeUnboxIsSending = androidx.databinding.ViewDataBinding.safeUnbox(isSending);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.imgSend, androidxDatabindingViewDataBindingSafeUnboxIsSending);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSending
        flag 1 (0x2L): null
    flag mapping end*/
}
