/*
 * Concrete binding for the live-location sender row. It resolves the layout's views into an array
 * once, then keeps a bit set recording which inputs changed. Each setter stores its value, sets
 * one dirty bit under the object lock and requests a rebind. executeBindings snapshots and clears
 * the bits, reads the current inputs and runs each MessageBindingKt adapter whose mask overlaps
 * the snapshot. Bit 0x10 stands for everything, so invalidateAll forces every adapter to run, and
 * the constructor relies on that for the first bind.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

/**
 * Only five views receive values here: the root, the separator, the pin icon, the send icon and
 * the sender time. The rest are id lookups exposed for callers to drive directly.
 */
public class RowMessageLiveLocationSenderBindingImpl extends RowMessageLiveLocationSenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the array returned by mapBindings. Slots 0 to 4 are
        // taken by views found through their binding tags, so the id-only views start at 5.
        sViewsWithIds.put(R.id.cv_image, 5);
        sViewsWithIds.put(R.id.ivPhoto, 6);
        sViewsWithIds.put(R.id.ivIndicator, 7);
        sViewsWithIds.put(R.id.ivSos, 8);
        sViewsWithIds.put(R.id.tvShareLiveLocationTitle, 9);
        sViewsWithIds.put(R.id.timerCountdown, 10);
        sViewsWithIds.put(R.id.tvCountDown, 11);
        sViewsWithIds.put(R.id.tvShareLiveLocationDescription, 12);
        sViewsWithIds.put(R.id.tvSeen, 13);
    }
    /**
     * The root LinearLayout from slot 0, kept as a field so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout boundView0;

    public RowMessageLiveLocationSenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: five tagged views in slots 0 to 4 plus nine id views in slots 5 to
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RowMessageLiveLocationSenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to the superclass parameters by position, not by name; for example,
        // imgSend is slot 3 and vSeparator is slot 1. A change to the layout's tags or ids must
        // keep these indexes in step.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.pribelia.full.widget.countdown.TickTockView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            );
        // Tagged views carry a placeholder tag that is only needed for the lookup. Clearing it
        // after mapping leaves these views' tags null.
        this.imgSend.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvSenderTime.setTag(null);
        this.vSeparator.setTag(null);
        // Stores this binding on the root view, so later lookups on the same view can retrieve it
        // instead of mapping again.
        setRootTag(root);
        // Replaces the all-ones initial flag value with the 0x10 bit and schedules the first pass.
        // As a result, the views get default inputs (false, 0, null) even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any pending individual bits are subsumed
                // because every mask in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        // requestRebind only schedules the work. The views change when executeBindings runs, which
        // callers can force with executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use, so a bit set from another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatch by BR id lets generic code set variables without knowing this class. An unknown
        // id returns false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.privacySeenEnabled == variableId) {
            setPrivacySeenEnabled((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        }
        else if (BR.isPinMessage == variableId) {
            setIsPinMessage((java.lang.Boolean) variable);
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
    public void setPrivacySeenEnabled(@Nullable java.lang.Boolean PrivacySeenEnabled) {
        this.mPrivacySeenEnabled = PrivacySeenEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.privacySeenEnabled);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        // Bit 0x2 drives the send-status icon and sender time adapters.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
        // Bit 0x4 drives only the pin icon adapter.
        this.mIsPinMessage = IsPinMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }
    @Override
    public void setMessagePosition(@Nullable com.pribelia.full.define.MessagePosition MessagePosition) {
        // Bit 0x8 drives both senderTimeStatus and separatorStatus.
        this.mMessagePosition = MessagePosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.messagePosition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the field count is 0, so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs while the views
        // are updating sets a fresh bit and triggers another pass, instead of its change being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals, so one pass uses a consistent set even if a setter
        // writes a field meanwhile.
        java.lang.Boolean privacySeenEnabled = mPrivacySeenEnabled;
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        // These defaults are used when an input is null: false for both flags, 0 for createAt and
        // a null status.
        boolean privacySeenEnabledBoolean = false;
        long itemCreateAt = 0L;
        java.lang.Long itemStatus = null;
        boolean isPinMessageBoolean = false;

        // 0x19 covers privacySeenEnabled, messagePosition and the all bit, because
        // senderTimeStatus takes both values. For example, after only setMessagePosition the
        // snapshot is 0x8; 0x8 & 0x19 is nonzero, so the seen flag is re-read even though it did
        // not change.
        if ((dirtyFlags & 0x19L) != 0) {
                if (privacySeenEnabled != null) {
                    // read privacySeenEnabled.booleanValue()
                    privacySeenEnabledBoolean = privacySeenEnabled.booleanValue();
                }
        }
        // 0x12 means item or all. Both values come from the same item, so they are read together.
        if ((dirtyFlags & 0x12L) != 0) {
                if (item != null) {
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                    // read item.status
                    itemStatus = item.getStatus();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (isPinMessage != null) {
                    // read isPinMessage.booleanValue()
                    isPinMessageBoolean = isPinMessage.booleanValue();
                }
        }
        // setTime writes tvSenderTime here, before senderTimeStatus touches the same view further
        // down.
        if ((dirtyFlags & 0x12L) != 0) {
            MessageBindingKt.messageStatus(this.imgSend, itemStatus);
            MessageBindingKt.setTime(this.tvSenderTime, itemCreateAt);
        }
        // The pin icon depends only on isPinMessage, and a null flag arrives as false.
        if ((dirtyFlags & 0x14L) != 0) {
            MessageBindingKt.pinMessage(this.imgSortPinMessage, isPinMessageBoolean);
        }
        // With a snapshot of 0x2 (item only) this block is skipped, since 0x2 & 0x19 is 0.
        if ((dirtyFlags & 0x19L) != 0) {
            MessageBindingKt.senderTimeStatus(this.tvSenderTime, messagePosition, privacySeenEnabledBoolean);
        }
        // 0x18 means messagePosition or all. The separator ignores the seen flag, so
        // setPrivacySeenEnabled alone (0x1) skips this block.
        if ((dirtyFlags & 0x18L) != 0) {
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
        flag 4 (0x10L): null
    flag mapping end*/
}
