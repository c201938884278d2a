/*
 * Implements the message row binding: it fills the avatar, sender name, time label and separator
 * from a message item, its list position and the chat type. Each setter stores its input, sets one
 * bit in mDirtyFlags under the lock and requests a rebind. executeBindings takes the bits and
 * derives values only when their inputs are marked, then calls the adapters whose masks match.
 * During that pass it adds private bits: 0x100 or 0x200 for the chat type, and 0x40 or 0x80 for
 * whether the owner has a display name. These choose which fallback values get fetched. Bit 0x20
 * means a full refresh and is part of every mask that drives a view update.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageSenderNewBindingImpl extends RowMessageSenderNewBinding {

    /**
     * Only imgSortPinMessage, txtTitle and newPreview are located by id, in slots 5 to 7. Slots 0
     * to 4 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgSortPinMessage, 5);
        sViewsWithIds.put(R.id.txtTitle, 6);
        sViewsWithIds.put(R.id.newPreview, 7);
    }
    /**
     * The row's root, held in slot 0. It has no field in the parent class and is kept here only so
     * its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowMessageSenderNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: indices 0 to 7, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowMessageSenderNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[3]
            , (com.pribelia.full.library.linkpreview.LinkPreview) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.ivAvatarReceiver.setTag(null);
        // Assigned after the super call, because the parent constructor has no parameter for the
        // root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReceiverTime.setTag(null);
        this.tvSenderName.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x20, which every view-update mask in
                // executeBindings contains.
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

    /**
     * Returns false for unknown ids, so the caller can tell the variable does not belong to this
     * layout. A value of the wrong type throws ClassCastException at the cast.
     */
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

    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setReceiverColor(@Nullable java.lang.Integer ReceiverColor) {
        this.mReceiverColor = ReceiverColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.receiverColor);
        super.requestRebind();
    }
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
        this.mIsPinMessage = IsPinMessage;
    }
    public void setMessagePosition(@Nullable com.pribelia.full.define.MessagePosition MessagePosition) {
        this.mMessagePosition = MessagePosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.messagePosition);
        super.requestRebind();
    }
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
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps any bit a setter sets
            // meanwhile for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        java.lang.Integer receiverColor = mReceiverColor;
        // These are defaults for the branches below. A null item or owner, an unmarked input or a
        // null isSingle leaves these values at null, 0 or false.
        int ownerColorInGroupUnboxed = 0;
        java.lang.String senderDisplayName = null;
        long itemCreateAt = 0;
        java.lang.Integer ownerColorInGroup = null;
        java.lang.String itemSenderName = null;
        com.pribelia.lite.entity.ui.user.NeUser itemOwner = null;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        java.lang.Boolean isSingle = mIsSingle;
        java.lang.String ownerGetDisplayName = null;
        java.lang.Integer avatarColor = null;
        java.lang.String ownerGetDisplayAvatar = null;
        boolean hasOwnerDisplayName = false;
        boolean isSingleUnboxed = false;

        // 0x3b covers every input bit except 0x4, which is the isPinMessage bit. A pass whose only
        // bit is 0x4 therefore derives nothing and updates no view.
        if ((dirtyFlags & 0x3bL) != 0) {
                // The creation time is read only when the item changed or on a full refresh.
                // Otherwise it stays 0 and goes unused, because the time label is set only under
                // the same 0x21 mask.
                if ((dirtyFlags & 0x21L) != 0 && item != null) {
                    itemCreateAt = item.getCreateAt();
                }
                if (item != null) {
                    itemOwner = item.getOwner();
                }
                // safeUnbox turns a null isSingle into false. An unset chat type is therefore
                // treated like a group and takes the owner-color path.
                isSingleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isSingle);
                if ((dirtyFlags & 0x3bL) != 0) {
                    // Records the chat type as a bit, so the color lookup after this block runs
                    // only for groups (0x100).
                    if (isSingleUnboxed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The unboxed color for the name tint is needed when the item or the position
                // changed. A null owner or a null color gives 0.
                if ((dirtyFlags & 0x29L) != 0) {
                    if (itemOwner != null) {
                        ownerColorInGroup = itemOwner.getColorInGroup();
                    }
                    ownerColorInGroupUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ownerColorInGroup);
                }
                if (itemOwner != null) {
                    ownerGetDisplayName = itemOwner.getGetDisplayName();
                    ownerGetDisplayAvatar = itemOwner.getGetDisplayAvatar();
                }
                // Example: when the owner's display name is null, 0x40 is set. The item's own
                // sender name is then fetched below and shown in its place.
                if ((dirtyFlags & 0x21L) != 0) {
                    hasOwnerDisplayName = ownerGetDisplayName != null;
                    if ((dirtyFlags & 0x21L) != 0) {
                        if (hasOwnerDisplayName) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
        }
        // For group chats this fills the boxed owner color used for the avatar tint, even when the
        // 0x29 block above was skipped.
        if ((dirtyFlags & 0x100L) != 0 && itemOwner != null) {
                ownerColorInGroup = itemOwner.getColorInGroup();
        }
        // Reached only when the owner has no display name, so the item's sender name is read only
        // when it will be shown.
        if ((dirtyFlags & 0x40L) != 0 && item != null) {
                itemSenderName = item.getSenderName();
        }
        if ((dirtyFlags & 0x21L) != 0) {
                // fall back to the sender name when the owner has no display name
                senderDisplayName = hasOwnerDisplayName ? ownerGetDisplayName : itemSenderName;
        }
        if ((dirtyFlags & 0x3bL) != 0) {
                // single chats use the receiver color, groups the owner's group color
                avatarColor = isSingleUnboxed ? receiverColor : ownerColorInGroup;
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // Trace: setReceiverColor alone leaves 0x2. That matches 0x3b, so the avatar reloads,
            // tinted with the new color in a single chat. The 0x21, 0x28, 0x38 and 0x29 tests all
            // fail, so the text views and separator stay as they were.
            ViewExtensionKt.loadImageAvatar(this.ivAvatarReceiver, ownerGetDisplayAvatar, ownerGetDisplayName, null, false, avatarColor, messagePosition, false, false, false, null);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            MessageBindingKt.setTime(this.tvReceiverTime, itemCreateAt);
            BindingAdaptersKt.setTextView(this.tvSenderName, senderDisplayName);
        }
        // A position change alone (0x8) reaches this block and the two below, but not the 0x21
        // block. The time value and the name text are therefore left as they were.
        if ((dirtyFlags & 0x28L) != 0) {
            MessageBindingKt.senderTimeStatus(this.tvReceiverTime, messagePosition, false);
            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // showName receives false for a null isSingle, the same default that chose the avatar
            // color.
            MessageBindingKt.showName(this.tvSenderName, isSingleUnboxed, messagePosition);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Uses the unboxed group color, which is 0 when the owner or its color is null.
            ViewExtensionKt.receiverNameColor(this.tvSenderName, ownerColorInGroupUnboxed, messagePosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): receiverColor
        flag 2 (0x4L): isPinMessage
        flag 3 (0x8L): messagePosition
        flag 4 (0x10L): isSingle
        flag 5 (0x20L): null
        flag 6 (0x40L): item.owner.getDisplayName() == null
        flag 7 (0x80L): item.owner.getDisplayName() != null
        flag 8 (0x100L): !isSingle
        flag 9 (0x200L): isSingle
    flag mapping end*/
}
