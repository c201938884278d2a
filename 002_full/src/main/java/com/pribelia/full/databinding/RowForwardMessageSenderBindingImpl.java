/*
 * Binds one sent forwarded-message row. The constructor locates the views. Four setters (message,
 * privacy-seen flag, pin flag, message position) each store a variable, set its bit in mDirtyFlags
 * and schedule a rebind. executeBindings takes and clears the bits under the lock. It then updates
 * imgSend, tvSenderTime, imgSortPinMessage and vSeparator through MessageBindingKt, but only for
 * the inputs that changed. tvSenderTime receives both setTime and senderTimeStatus, in that order
 * when both are due.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowForwardMessageSenderBindingImpl extends RowForwardMessageSenderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 5 to 16 are found by id. Slots 0 to 4 hold the root ConstraintLayout,
        // imgSortPinMessage, vSeparator, tvSenderTime and imgSend, as the constructor's casts
        // show. tvSeen is mapped to slot 15 and handed to the base class but never written here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgReplay, 5);
        sViewsWithIds.put(R.id.rlReplyContainer, 6);
        sViewsWithIds.put(R.id.txtReplyContent, 7);
        sViewsWithIds.put(R.id.rlPhotoReplyContent, 8);
        sViewsWithIds.put(R.id.ivReplyPhoto, 9);
        sViewsWithIds.put(R.id.lavFWPhoto, 10);
        sViewsWithIds.put(R.id.tvReplyPhotoCount, 11);
        sViewsWithIds.put(R.id.ivPlayVideo, 12);
        sViewsWithIds.put(R.id.v_forward_blur, 13);
        sViewsWithIds.put(R.id.textReply, 14);
        sViewsWithIds.put(R.id.tvSeen, 15);
        sViewsWithIds.put(R.id.newPreview, 16);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Stale state flags for reuse
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 17 slots, indices 0 to 16, matching the highest index in sViewsWithIds.
     */
    public RowForwardMessageSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Casts follow the base constructor's parameter order. For example, imgSend is the second view
     * parameter and takes slot 4.
     */
    private RowForwardMessageSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (com.airbnb.lottie.LottieAnimationView) bindings[10]
                , (com.pribelia.full.library.linkpreview.LinkPreview) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[2]
        );
        // Tags of the four written views and the root are reset after mapping, and invalidateAll
        // then ensures the first pass fills all four.
        this.imgSend.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSenderTime.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags: 0x1 item, 0x2 privacySeenEnabled, 0x4 isPinMessage, 0x8
     * messagePosition, 0x10 full refresh. Every mask in executeBindings includes 0x10, so
     * assigning it refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this row does not use, such as isSingle or groupType, which only the
     * receiver row accepts.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        } else if (BR.privacySeenEnabled == variableId) {
            setPrivacySeenEnabled((java.lang.Boolean) variable);
        } else if (BR.isPinMessage == variableId) {
            setIsPinMessage((java.lang.Boolean) variable);
        } else if (BR.messagePosition == variableId) {
            setMessagePosition((com.pribelia.full.define.MessagePosition) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value, ORs its bit under the lock, notifies observers and schedules a
     * rebind; repeating a value still triggers a pass.
     */
    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPrivacySeenEnabled(@Nullable java.lang.Boolean PrivacySeenEnabled) {
        this.mPrivacySeenEnabled = PrivacySeenEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.privacySeenEnabled);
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

    /**
     * No observable fields are registered, so no field change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and zeroed in one locked step, so a setter called during the pass sets a
        // new bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.pribelia.lite.entity.ui.message.NeMessage item
        com.pribelia.lite.entity.ui.message.NeMessage Item = mItem;
        // field com.pribelia.lite.entity.ui.message.NeMessage::createAt
        long ItemCreateAt = 0;
        // field java.lang.Boolean isPinMessage
        java.lang.Boolean IsPinMessage = mIsPinMessage;
        // field java.lang.Boolean privacySeenEnabled
        java.lang.Boolean PrivacySeenEnabled = mPrivacySeenEnabled;
        // field com.pribelia.full.define.MessagePosition messagePosition
        com.pribelia.full.define.MessagePosition MessagePosition = mMessagePosition;
        // field com.pribelia.lite.entity.ui.message.NeMessage::status
        java.lang.Long ItemStatus = null;
        // safeUnbox(privacySeenEnabled)
        boolean privacySeenEnabledJavaLangBooleanFalse = false;
        // safeUnbox(isPinMessage)
        boolean isPinMessageJavaLangBooleanFalse = false;

        // 0x11 is item or a full refresh. With a null item, createAt stays 0 and status stays
        // null, and both are still passed to the helpers.
        if ((dirtyFlags & 0x11L) != 0) {

            if (Item != null) {
                // read item.createAt
                ItemCreateAt = Item.getCreateAt();
                // read item.status
                ItemStatus = Item.getStatus();
            }


        }
        // 0x1a is privacySeenEnabled, messagePosition or a full refresh. The flag is unboxed
        // whenever senderTimeStatus reruns, even if only the position changed, and null becomes
        // false.
        if ((dirtyFlags & 0x1aL) != 0) {

            // read safeUnbox(privacySeenEnabled)
            privacySeenEnabledJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(PrivacySeenEnabled);
        }
        // 0x14 is isPinMessage or a full refresh; null unboxes to false.
        if ((dirtyFlags & 0x14L) != 0) {

            // read safeUnbox(isPinMessage)
            isPinMessageJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(IsPinMessage);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            MessageBindingKt.messageStatus(this.imgSend, ItemStatus);
            MessageBindingKt.setTime(this.tvSenderTime, ItemCreateAt);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            MessageBindingKt.pinMessage(this.imgSortPinMessage, isPinMessageJavaLangBooleanFalse);
        }
        // Example: setPrivacySeenEnabled(true) alone gives 0x2, which only 0x1a matches.
        // senderTimeStatus reruns with the current position, while setTime and the status icon are
        // skipped.
        if ((dirtyFlags & 0x1aL) != 0) {

            MessageBindingKt.senderTimeStatus(this.tvSenderTime, MessagePosition, privacySeenEnabledJavaLangBooleanFalse);
        }
        // 0x18 is a position change or a full refresh, so an item or flag change alone leaves the
        // separator untouched.
        if ((dirtyFlags & 0x18L) != 0) {

            MessageBindingKt.separatorStatus(this.vSeparator, MessagePosition);
        }
    }
}
