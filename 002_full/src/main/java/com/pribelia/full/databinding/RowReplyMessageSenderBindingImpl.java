/*
 * Implements the sender-side reply row binding. The setters for item, pin flag and message
 * position each set one bit in mDirtyFlags and request a rebind. executeBindings clears those bits
 * under the lock and updates only the dependent views. The item drives the send-status icon
 * through item.status and the reply user name, the pin flag drives the pin icon, and the position
 * drives the separator. The constructor maps 17 view slots and calls invalidateAll so that the
 * first pass updates all four bound views.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowReplyMessageSenderBindingImpl extends RowReplyMessageSenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 16 are found by view id. Slots 0 to 4 are the views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgReplay, 5);
        sViewsWithIds.put(R.id.rlReplyContainer, 6);
        sViewsWithIds.put(R.id.txtReplyContent, 7);
        sViewsWithIds.put(R.id.rlPhotoReplyContent, 8);
        sViewsWithIds.put(R.id.ivReplyPhoto, 9);
        sViewsWithIds.put(R.id.lavReplyPhoto, 10);
        sViewsWithIds.put(R.id.tvReplyPhotoCount, 11);
        sViewsWithIds.put(R.id.iv_vid_play, 12);
        sViewsWithIds.put(R.id.v_reply_blur, 13);
        sViewsWithIds.put(R.id.textReply, 14);
        sViewsWithIds.put(R.id.tvSeen, 15);
        sViewsWithIds.put(R.id.newPreview, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowReplyMessageSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indices 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RowReplyMessageSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, so they appear out of order: imgReplay
        // comes from slot 5 and imgSend from slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.pribelia.full.library.linkpreview.LinkPreview) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[2]
            );
        // Slots 0 to 4 (root, pin icon, separator, reply user name, send icon) are the tagged
        // views; their tags are reset once they are mapped.
        this.imgSend.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtReplyUserName.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Each view mask in executeBindings (0x12, 0x14,
                // 0x18) includes it, so all four views update.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id returns false, and a value of the wrong type
        // fails its cast with ClassCastException.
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

    public void setPrivacySeenEnabled(@Nullable java.lang.Boolean PrivacySeenEnabled) {
        this.mPrivacySeenEnabled = PrivacySeenEnabled;
    }
    /**
     * Bit 0x2 drives both the status icon and the reply user name (mask 0x12).
     */
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x4: only the pin icon (mask 0x14) depends on it.
     */
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
        this.mIsPinMessage = IsPinMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }
    /**
     * Bit 0x8: only the separator (mask 0x18) depends on it.
     */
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags together under the lock, so a setter that runs during
            // this pass marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        // item.status
        java.lang.Long itemStatus = null;
        // isPinMessage
        java.lang.Boolean isPinMessage = mIsPinMessage;
        // isPinMessage
        boolean isPinMessageBoolean = false;
        // messagePosition
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;

        // A null item leaves itemStatus null. messageStatus then receives null, while
        // replyUserName receives the null item itself.
        if ((dirtyFlags & 0x12L) != 0) {



                if (item != null) {
                    // read item.status
                    itemStatus = item.getStatus();
                }
        }
        // safeUnbox maps a null pin flag to false.
        if ((dirtyFlags & 0x14L) != 0) {
            // read isPinMessage
            isPinMessageBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }

        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: setItem(m) gives flags 0x2. That matches 0x12 but not 0x14 or 0x18, so only
            // the status icon and the reply name are refreshed.
            MessageBindingKt.messageStatus(this.imgSend, itemStatus);
            MessageBindingKt.replyUserName(this.txtReplyUserName, item);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            MessageBindingKt.pinMessage(this.imgSortPinMessage, isPinMessageBoolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: setMessagePosition alone gives flags 0x8, which matches only 0x18, so only
            // the separator is updated.
            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
