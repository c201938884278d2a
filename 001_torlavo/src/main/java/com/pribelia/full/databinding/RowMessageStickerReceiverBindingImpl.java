/*
 * Pushes a received sticker message into its row views and recomputes only what changed. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object's lock, then uses masks to decide which
 * values to read from the message and its owner and which views to update. invalidateAll sets a
 * bit that all the input masks include, which forces a full pass; the constructor calls it so the
 * first pass fills every view.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageStickerReceiverBindingImpl extends RowMessageStickerReceiverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression, mapped to their slots in the bindings
        // array: ctlSticker to 7 and lavSticker to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctlSticker, 7);
        sViewsWithIds.put(R.id.lavSticker, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the layout's nine views into one array: slots 0 to 6 are the bound views and slots
     * 7 and 8 come from sViewsWithIds. The array is then handed to the private constructor.
     */
    public RowMessageStickerReceiverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowMessageStickerReceiverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order fixes which view lands in each field. For example, slot 3 becomes the
        // name text and slot 1 the separator.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Clears the lookup tag on each bound view. ctlSticker and lavSticker are located by id
        // and are left alone.
        this.appCompatTextView.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.ivAvatarReceiver.setTag(null);
        this.ivSticker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReceiverTime.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing them in, because 0x20 alone already falls
                // inside every input mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are stale, including a bit left by a setter called since
            // the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        }
        else if (BR.receiverColor == variableId) {
            setReceiverColor((java.lang.Integer) variable);
        }
        else if (BR.isPinMessage == variableId) {
            setIsPinMessage((java.lang.Boolean) variable);
        }
        else if (BR.messagePosition == variableId) {
            setMessagePosition((com.pribelia.full.define.MessagePosition) variable);
        }
        else if (BR.isSingle == variableId) {
            setIsSingle((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Uses bit 0x1. The other setters use 0x2 for receiverColor, 0x4 for isPinMessage, 0x8 for
     * messagePosition and 0x10 for isSingle, and the masks in executeBindings are unions of these
     * bits.
     */
    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setReceiverColor(@Nullable java.lang.Integer ReceiverColor) {
        this.mReceiverColor = ReceiverColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.receiverColor);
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
    public void setIsSingle(@Nullable java.lang.Boolean IsSingle) {
        this.mIsSingle = IsSingle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isSingle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        java.lang.Integer receiverColor = mReceiverColor;
        int itemOwnerColorInGroupInt0 = 0;
        java.lang.String displayName = null;
        long itemCreateAt = 0L;
        java.lang.Integer ownerColorInGroup = null;
        java.lang.String itemSenderName = null;
        boolean isPinMessageSafeUnbox = false;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        com.pribelia.lite.entity.ui.user.NeUser owner = null;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        java.lang.Boolean isSingle = mIsSingle;
        java.lang.String ownerGetDisplayName = null;
        java.lang.Integer avatarColor = null;
        java.lang.String ownerGetDisplayAvatar = null;
        boolean isSingleDisplayNameNull = false;
        boolean isSingleSafeUnboxIsSingle = false;

        // 0x3b covers every input except isPinMessage. Example: setIsPinMessage(true) on its own
        // gives 0x4, skips this whole block and only reaches the pinMessage update further down.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {

                if (item != null) {
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                }
            }

                // The owner is read whenever this block runs, not only when the item changes,
                // because the avatar call below also needs the owner's name and picture.
                if (item != null) {
                    // read item.owner
                    owner = item.getOwner();
                }


                // read safeUnbox(isSingle)
                isSingleSafeUnboxIsSingle = androidx.databinding.ViewDataBinding.safeUnbox(isSingle);
            if((dirtyFlags & 0x3bL) != 0) {
                // Records which branch the avatar color needs: 0x200 when isSingle is true and
                // 0x100 when it is false. The owner's group color is read again further down only
                // in the 0x100 case.
                if(isSingleSafeUnboxIsSingle) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x21L) != 0) {

                if (owner != null) {
                    // read owner.colorInGroup
                    ownerColorInGroup = owner.getColorInGroup();
                }
                // read safeUnbox(owner.colorInGroup)
                itemOwnerColorInGroupInt0 = androidx.databinding.ViewDataBinding.safeUnbox(ownerColorInGroup);
            }


                if (owner != null) {
                    // read owner.getDisplayName
                    ownerGetDisplayName = owner.getGetDisplayName();
                    // read owner.getDisplayAvatar
                    ownerGetDisplayAvatar = owner.getGetDisplayAvatar();
                }


            // isSingleDisplayNameNull is true when the display name is present. The 0x40 bit marks
            // the fallback case, where item.senderName must be read instead.
            if((dirtyFlags & 0x21L) != 0) {
                // read ownerGetDisplayName != null
                isSingleDisplayNameNull = (ownerGetDisplayName) != (null);
                if((dirtyFlags & 0x21L) != 0) {
                    if(isSingleDisplayNameNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x24L) != 0) {

                // read safeUnbox(isPinMessage)
                isPinMessageSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        // Needed when isSingle is false but the item did not change. Example: setIsSingle(false)
        // on its own gives 0x10, which misses the 0x21 read above, so the group color is read
        // here.
        if ((dirtyFlags & 0x100L) != 0) {

                if (owner != null) {
                    // read owner.colorInGroup
                    ownerColorInGroup = owner.getColorInGroup();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (item != null) {
                    // read item.senderName
                    itemSenderName = item.getSenderName();
                }
        }

        // Example: with a null owner display name and a set sender name, the result is the sender
        // name. A null item leaves both null, so null is passed as the text.
        if ((dirtyFlags & 0x21L) != 0) {

                // read (ownerGetDisplayName != null) ? (ownerGetDisplayName) : (item.senderName)
                displayName = ((isSingleDisplayNameNull) ? (ownerGetDisplayName) : (itemSenderName));
        }
        // When isSingle is true the avatar takes receiverColor, even if that is null. Otherwise it
        // takes the owner's group color, which is null when there is no owner.
        if ((dirtyFlags & 0x3bL) != 0) {

                // read (isSingle) ? (receiverColor) : (owner.colorInGroup)
                avatarColor = ((isSingleSafeUnboxIsSingle) ? (receiverColor) : (ownerColorInGroup));
        }
        // Only a new item or a full pass rewrites the name, sticker and time. With a null item,
        // setTime receives a createAt of 0.
        if ((dirtyFlags & 0x21L) != 0) {

            com.pribelia.full.databinding.BindingAdaptersKt.setTextView(this.appCompatTextView, displayName);
            com.pribelia.full.common.extensions.ViewExtensionKt.receiverNameColor(this.appCompatTextView, itemOwnerColorInGroupInt0, (com.pribelia.full.define.MessagePosition) null);
            com.pribelia.full.widget.message.MessageBindingKt.loadSticker(this.ivSticker, item);
            com.pribelia.full.widget.message.MessageBindingKt.setTime(this.tvReceiverTime, itemCreateAt);
        }
        // Runs when isSingle or the position changes. On a full pass it runs after the text update
        // above.
        if ((dirtyFlags & 0x38L) != 0) {

            com.pribelia.full.widget.message.MessageBindingKt.showName(this.appCompatTextView, isSingleSafeUnboxIsSingle, messagePosition);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.pribelia.full.widget.message.MessageBindingKt.pinMessage(this.imgSortPinMessage, isPinMessageSafeUnbox);
        }
        // Uses the owner name and avatar read above; with no owner, both are null.
        if ((dirtyFlags & 0x3bL) != 0) {

            com.pribelia.full.common.extensions.ViewExtensionKt.loadImageAvatar(this.ivAvatarReceiver, ownerGetDisplayAvatar, ownerGetDisplayName, (java.lang.Float) null, false, avatarColor, messagePosition, false, false, false, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.pribelia.full.widget.message.MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
