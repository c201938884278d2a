/*
 * Binds the sender-side location row. Setters store privacySeenEnabled, item, isPinMessage or
 * messagePosition and set bit 0x1, 0x2, 0x4 or 0x8 in mDirtyFlags, with 0x10 meaning a full
 * rebind. executeBindings later updates only the views whose inputs are marked. The item supplies
 * the send status icon and the time, isPinMessage the pin icon, and messagePosition with
 * privacySeenEnabled the time status and the separator. Every access to the flags holds the
 * instance lock.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageLocationSenderBindingImpl extends RowMessageLocationSenderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The card, photo and seen text are found by id into slots 5, 6 and 7; they are handed to
        // the superclass but never changed in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_image, 5);
        sViewsWithIds.put(R.id.ivPhoto, 6);
        sViewsWithIds.put(R.id.tvSeen, 7);
    }

    @NonNull
    private final android.widget.LinearLayout contentLayout;
    private long mDirtyFlags = -1L;

    public RowMessageLocationSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root layout, 1 to 4 are the tagged views bound below, and 5 to 7
        // are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RowMessageLocationSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (View) bindings[1]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.imgSend.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.tvSenderTime.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);

        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x10, so this one bit reruns all bindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.privacySeenEnabled == variableId) {
            setPrivacySeenEnabled((java.lang.Boolean) variable);
        } else if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        } else if (BR.isPinMessage == variableId) {
            setIsPinMessage((java.lang.Boolean) variable);
        } else if (BR.messagePosition == variableId) {
            setMessagePosition((com.pribelia.full.define.MessagePosition) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrivacySeenEnabled(@Nullable java.lang.Boolean PrivacySeenEnabled) {
        this.mPrivacySeenEnabled = PrivacySeenEnabled;
        synchronized (this) {
            // privacySeenEnabled only feeds senderTimeStatus, so its bit appears only in mask
            // 0x19.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.privacySeenEnabled);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
        this.mIsPinMessage = IsPinMessage;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }

    @Override
    public void setMessagePosition(@Nullable com.pribelia.full.define.MessagePosition MessagePosition) {
        this.mMessagePosition = MessagePosition;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.messagePosition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock keeps bits set by a setter during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean safeUnboxPrivacySeenEnabled = false;
        java.lang.Boolean privacySeenEnabled = mPrivacySeenEnabled;
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        boolean safeUnboxIsPinMessage = false;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        long itemCreateAt = 0L;
        java.lang.Long itemStatus = null;

        // Mask 0x19 covers privacySeenEnabled, messagePosition or a full rebind; a null flag
        // unboxes to false.
        if ((dirtyFlags & 0x19L) != 0) {
            // read safeUnbox(privacySeenEnabled)
            safeUnboxPrivacySeenEnabled = androidx.databinding.ViewDataBinding.safeUnbox(privacySeenEnabled);
        }

        // With a null item the time stays 0 and the status stays null, and both are still passed
        // on below.
        if ((dirtyFlags & 0x12L) != 0) {

                if (item != null) {
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                }
                if (item != null) {
                    // read item.status
                    itemStatus = item.getStatus();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read safeUnbox(isPinMessage)
            safeUnboxIsPinMessage = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // The status is passed on as a Long that may be null, not unboxed.
            MessageBindingKt.messageStatus(this.imgSend, itemStatus);
            MessageBindingKt.setTime(this.tvSenderTime, itemCreateAt);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            MessageBindingKt.pinMessage(this.imgSortPinMessage, safeUnboxIsPinMessage);
        }
        // Example: setMessagePosition alone sets 0x8, which matches 0x19 and 0x18. The time status
        // and separator rerun with the current privacy flag, while the status icon, time and pin
        // icon are left as they are.
        if ((dirtyFlags & 0x19L) != 0) {
            MessageBindingKt.senderTimeStatus(this.tvSenderTime, messagePosition, safeUnboxPrivacySeenEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }
}
