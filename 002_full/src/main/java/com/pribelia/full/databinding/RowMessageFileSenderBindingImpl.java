/*
 * Binds a sent-file chat row using a privacy-seen flag, a message, a pin flag and a message
 * position. Each of their setters stores the value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings copies and clears the bits under a lock and reads the message's time and
 * status only when needed. It then calls helpers for the status icon, file name, size, time, pin
 * icon, time label and separator, each guarded by a mask of the inputs it uses. Bit 0x20 from
 * invalidateAll is part of every mask.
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

public class RowMessageFileSenderBindingImpl extends RowMessageFileSenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7–10 are found by id, while slots 0–6 are found without an id and have their tags
        // reset in the constructor.
        sViewsWithIds.put(R.id.rl_document_container, 7);
        sViewsWithIds.put(R.id.iv_document, 8);
        sViewsWithIds.put(R.id.ivSenderArrow, 9);
        sViewsWithIds.put(R.id.tvSeen, 10);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit is set at start, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows this to 0x20.
     */
    private long mDirtyFlags = -1L;

    public RowMessageFileSenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, covering indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowMessageFileSenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers don't follow parameter order, for example imgSend is slot 6 and vSeparator
        // is slot 1. Any layout change must keep these indexes and sViewsWithIds in step.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.imgSend.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFileName.setTag(null);
        this.tvFileSize.setTag(null);
        this.tvSenderTime.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x20, the full-invalidate bit.
                mDirtyFlags = 0x20L;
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
        // An unknown id returns false without changing any state. A value of the wrong type throws
        // ClassCastException at its cast.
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
        else if (BR.isSending == variableId) {
            setIsSending((java.lang.Boolean) variable);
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
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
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
    @Override
    public void setIsSending(@Nullable java.lang.Boolean IsSending) {
        this.mIsSending = IsSending;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are tracked (0 local fields).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together keeps setter calls made during this pass pending
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // privacySeenEnabled
        java.lang.Boolean privacySeenEnabled = mPrivacySeenEnabled;
        // item.getCreateAt()
        long itemCreateAt = 0L;
        // item
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        // safeUnbox(privacySeenEnabled)
        boolean privacySeenEnabledJavaLangObjectNull = false;
        // safeUnbox(isPinMessage)
        boolean isPinMessageJavaLangObjectNull = false;
        // item.getStatus()
        java.lang.Long itemStatus = null;
        // isPinMessage
        java.lang.Boolean isPinMessage = mIsPinMessage;
        // messagePosition
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;

        // 0x29 covers privacySeenEnabled, messagePosition and full invalidate, the inputs of
        // senderTimeStatus. A null flag unboxes to false.
        if ((dirtyFlags & 0x29L) != 0) {

                // read (safeUnbox(privacySeenEnabled))
                privacySeenEnabledJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(privacySeenEnabled);
        }
        // With a null item, createAt stays 0 and status stays null, and both are still passed to
        // the helpers below.
        if ((dirtyFlags & 0x22L) != 0) {

                if (item != null) {
                    // read item.getCreateAt()
                    itemCreateAt = item.getCreateAt();
                    // read item.getStatus()
                    itemStatus = item.getStatus();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // read (safeUnbox(isPinMessage))
                isPinMessageJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        // Example: setItem sets 0x2, and 0x2 & 0x22 is nonzero, so status, file name, size and
        // time are rebound while the 0x24, 0x29 and 0x28 blocks are skipped.
        if ((dirtyFlags & 0x22L) != 0) {

            MessageBindingKt.messageStatus(this.imgSend, itemStatus);
            MessageBindingKt.messageFileName(this.tvFileName, item);
            MessageBindingKt.messageFileSize(this.tvFileSize, item);
            // setTime and senderTimeStatus both act on tvSenderTime. After a full invalidate they
            // run in this order.
            MessageBindingKt.setTime(this.tvSenderTime, itemCreateAt);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Runs on isPinMessage or a full invalidate (0x24). A null flag unboxes to false.
            MessageBindingKt.pinMessage(this.imgSortPinMessage, isPinMessageJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            MessageBindingKt.senderTimeStatus(this.tvSenderTime, messagePosition, privacySeenEnabledJavaLangObjectNull);
        }
        // Only messagePosition or a full invalidate (0x28) reaches the separator.
        // privacySeenEnabled alone (0x1) does not.
        if ((dirtyFlags & 0x28L) != 0) {

            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }
    /* flag mapping
        flag 0 (0x1L): privacySeenEnabled
        flag 1 (0x2L): item
        flag 2 (0x4L): isPinMessage
        flag 3 (0x8L): messagePosition
        flag 4 (0x10L): isSending
        flag 5 (0x20L): null
    flag mapping end*/
}
