/*
 * Binds one sent sticker-message row: four nullable variables (privacy-seen flag, NeMessage item,
 * pin flag, MessagePosition) feed the row's views through MessageBindingKt helpers. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears all bits at once and reruns only the helpers whose inputs changed. Bit 0x10 is
 * not tied to any variable and forces every helper to run, which is how the first bind refreshes
 * the whole row.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageStickerSenderBindingImpl extends RowMessageStickerSenderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions, at binding slots 6 to 8; slots 0 to 5 are
        // found through their tags instead, so the array size passed to mapBindings (9) must cover
        // both groups.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctlSticker, 6);
        sViewsWithIds.put(R.id.lavSticker, 7);
        sViewsWithIds.put(R.id.tvSeen, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowMessageStickerSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowMessageStickerSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so the views keep no leftover
        // tag values.
        this.imgSend.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.ivSticker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSenderTime.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        // Sets flag 0x10 and requests a rebind, so the first pass runs every helper even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 matches every mask in executeBindings, so any
                // other pending bits are covered anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has left a bit that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id; a value of the wrong type fails the cast with
        // ClassCastException, while null passes through to the setter.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so a NeMessage changed in place does not refresh the
        // row; it must be passed to setItem again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock, so a setter running during this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean privacySeenEnabled = mPrivacySeenEnabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled = false;
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = false;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        // These defaults (0 and null) reach the helpers when item is null.
        long itemCreateAtItem = 0;
        java.lang.Long itemStatusItem = null;

        // Mask 0x19 is privacySeenEnabled, messagePosition or the full-refresh bit; safeUnbox
        // turns a null Boolean into false.
        if ((dirtyFlags & 0x19L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(privacySeenEnabled)
            androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled = androidx.databinding.ViewDataBinding.safeUnbox(privacySeenEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if (item != null) {
                    // read item.createAt
                    itemCreateAtItem = item.getCreateAt();
                    // read item.status
                    itemStatusItem = item.getStatus();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage)
            androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        // Example: only setItem called gives flags 0x2; 0x12 matches but 0x14, 0x19 and 0x18 do
        // not, so status icon, sticker and time update and nothing else runs.
        if ((dirtyFlags & 0x12L) != 0) {
            MessageBindingKt.messageStatus(this.imgSend, itemStatusItem);
            MessageBindingKt.loadSticker(this.ivSticker, item);
            // setTime and senderTimeStatus both write tvSenderTime; when both run in one pass,
            // senderTimeStatus comes after setTime.
            MessageBindingKt.setTime(this.tvSenderTime, itemCreateAtItem);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            MessageBindingKt.pinMessage(this.imgSortPinMessage, androidxDatabindingViewDataBindingSafeUnboxIsPinMessage);
        }
        // Example: setMessagePosition gives 0x8, which matches both 0x19 and 0x18, so the time
        // view and the separator refresh together.
        if ((dirtyFlags & 0x19L) != 0) {
            MessageBindingKt.senderTimeStatus(this.tvSenderTime, messagePosition, androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled);
        }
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
