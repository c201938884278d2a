/*
 * Binds a sticker message row on the sender side to four nullable variables: a privacy-seen flag,
 * the message item, a pin flag and the message position. Each setter stores its value, raises one
 * dirty bit and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and pushes only the affected values into the views through MessageBindingKt
 * adapters. The invalidateAll bit is part of every mask, so the first pass after construction
 * updates every bound view.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.lite.entity.ui.message.NeMessage;

public class RowMessageStickerSenderBindingImpl extends RowMessageStickerSenderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions. They fill slots 6 and 7 of the 8-slot
        // array that mapBindings builds, after slots 0 to 5, which hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lavSticker, 6);
        sViewsWithIds.put(R.id.tvSeen, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty bits: 0x1 privacySeenEnabled, 0x2 item, 0x4 isPinMessage, 0x8 messagePosition, 0x10 invalidateAll
    private long mDirtyFlags = -1L;

    public RowMessageStickerSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowMessageStickerSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match the ones mapBindings filled: slot 0 is the root layout,
        // slots 1 to 5 are the views with expressions, and slots 6 and 7 are the id-only views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (View) bindings[2]
            );
        this.imgSend.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.ivSticker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSenderTime.setTag(null);
        this.vSeparator.setTag(null);
        // setRootTag marks the root view, so a later bind on that same view finds this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Dispatches on the BR id. It returns false for any id this layout does not declare, and a
     * value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.privacySeenEnabled == variableId) {
            setPrivacySeenEnabled((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((NeMessage) variable);
        }
        else if (BR.isPinMessage == variableId) {
            setIsPinMessage((Boolean) variable);
        }
        else if (BR.messagePosition == variableId) {
            setMessagePosition((MessagePosition) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its bit under the lock, notify
     * listeners, then request a rebind. The bit is already set when executeBindings reads it.
     */
    public void setPrivacySeenEnabled(@Nullable Boolean PrivacySeenEnabled) {
        this.mPrivacySeenEnabled = PrivacySeenEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.privacySeenEnabled);
        super.requestRebind();
    }
    public void setItem(@Nullable NeMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setIsPinMessage(@Nullable Boolean IsPinMessage) {
        this.mIsPinMessage = IsPinMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }
    public void setMessagePosition(@Nullable MessagePosition MessagePosition) {
        this.mMessagePosition = MessagePosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.messagePosition);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so there is no field change
     * to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during
        // binding sets a fresh bit for the next pass, and that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean privacySeenEnabled = mPrivacySeenEnabled;
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        long itemCreateAt = 0L;
        java.lang.Long itemStatus = null;
        boolean privacySeenEnabledJavaLangBooleanFalse = false;
        boolean isPinMessageJavaLangBooleanFalse = false;

        // Mask 0x19 covers privacySeenEnabled, messagePosition and invalidateAll. For example,
        // setMessagePosition alone sets 0x8, which matches this mask and mask 0x18. The time
        // status and separator are then refreshed, and the item views are skipped.
        if ((dirtyFlags & 0x19L) != 0) {
                // read privacySeenEnabled, null as false
                privacySeenEnabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(privacySeenEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // With a null item the time stays 0 and the status stays null. Those defaults
                // still reach the adapters below.
                if (item != null) {
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                    // read item.status
                    itemStatus = item.getStatus();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read isPinMessage, null as false
                isPinMessageJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isPinMessage);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            MessageBindingKt.messageStatus(this.imgSend, itemStatus);
            MessageBindingKt.loadSticker(this.ivSticker, item);
            MessageBindingKt.setTime(this.tvSenderTime, itemCreateAt);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            MessageBindingKt.pinMessage(this.imgSortPinMessage, isPinMessageJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // tvSenderTime is also written by setTime above. When both masks match, setTime runs
            // first.
            MessageBindingKt.senderTimeStatus(this.tvSenderTime, messagePosition, privacySeenEnabledJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }
}
