/*
 * Binds a sent-image message row by pushing four nullable variables (privacy-seen flag, message
 * item, pin flag, message position) into its views through static adapters in MessageBindingKt.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock, then runs only the adapter calls whose
 * mask overlaps them. The constructor maps the inflated view tree into an array, hands the views
 * to the superclass and forces one full first pass through invalidateAll. No observable fields are
 * tracked, so changes arrive only through the setters or setVariable.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.lite.entity.ui.message.NeMessage;

public class RowMessageImageSenderBindingImpl extends RowMessageImageSenderBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id and placed in array
        // slots 7 to 10. Slots 0 to 6 hold the root and the views whose tags are cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_image, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.ivPhoto, 9);
        sViewsWithIds.put(R.id.tvSeen, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowMessageImageSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, indices 0 to 10, and it must stay in step with the
        // slot numbers used in sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowMessageImageSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never reacts.
        // Each cast picks a view by slot, so a layout change needs these indices changed with it.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Mapped bound views have their binding tags cleared, so those tags do not stay on the
        // views after mapping.
        this.imgSend.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvSenderTime.setTag(null);
        this.tvUploadProgress.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones start value. Every mask in
                // executeBindings contains 0x10, so no view is skipped by the bits it drops.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter. An unknown id changes nothing and returns
     * false, while a value of the wrong type for a known id fails at its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.privacySeenEnabled == variableId) {
            setPrivacySeenEnabled((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        }
        else if (BR.isPinMessage == variableId) {
            setIsPinMessage((Boolean) variable);
        }
        else if (BR.messagePosition == variableId) {
            setMessagePosition((com.pribelia.full.define.MessagePosition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrivacySeenEnabled(@Nullable Boolean PrivacySeenEnabled) {
        // Every setter follows the same order: store the field, mark its bit under the lock,
        // notify property observers, then schedule a rebind. The bit is what lets executeBindings
        // skip unrelated views.
        this.mPrivacySeenEnabled = PrivacySeenEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.privacySeenEnabled);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsPinMessage(@Nullable Boolean IsPinMessage) {
        this.mIsPinMessage = IsPinMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }
    @Override
    public void setMessagePosition(@Nullable com.pribelia.full.define.MessagePosition MessagePosition) {
        this.mMessagePosition = MessagePosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.messagePosition);
        super.requestRebind();
    }

    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter called during this pass
            // marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled = false;
        Boolean privacySeenEnabled = this.mPrivacySeenEnabled;
        NeMessage item = this.mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = false;
        Boolean isPinMessage = this.mIsPinMessage;
        MessagePosition messagePosition = this.mMessagePosition;
        long itemCreateAt = 0;
        Long itemStatus = null;

        // 0x19 covers privacySeenEnabled, messagePosition and invalidateAll; a null Boolean
        // unboxes to false.
        if ((dirtyFlags & 0x19L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled = ViewDataBinding.safeUnbox(privacySeenEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // With a null item, the time stays 0 and the status stays null, and these defaults
            // still reach the adapters below.
            if (item != null) {
                itemCreateAt = item.getCreateAt();
                itemStatus = item.getStatus();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = ViewDataBinding.safeUnbox(isPinMessage);
        }
        // Example: after setItem alone the flags are 0x2, so only this block runs. 0x2 misses
        // 0x14, 0x19 and 0x18, so the pin, time-status and separator calls are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            MessageBindingKt.messageStatus(this.imgSend, itemStatus);
            MessageBindingKt.setImageByIndexCompressProgress(this.progressBar, item, 0);
            MessageBindingKt.setTime(this.tvSenderTime, itemCreateAt);
            MessageBindingKt.setImageByIndexUploadProgress(this.tvUploadProgress, item, 0);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            MessageBindingKt.pinMessage(this.imgSortPinMessage, androidxDatabindingViewDataBindingSafeUnboxIsPinMessage);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Both setTime above and this call touch tvSenderTime, and within one pass setTime
            // runs first.
            MessageBindingKt.senderTimeStatus(this.tvSenderTime, messagePosition, androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The separator reacts only to messagePosition or a full rebind.
            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privacySeenEnabled
        flag 1 (0x2L): item
        flag 2 (0x4L): isPinMessage
        flag 3 (0x8L): messagePosition
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
