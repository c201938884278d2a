/*
 * Binds the receiver-side location message row. The constructor pulls the row's views out of the
 * inflated layout. Each setter stores one variable, marks its bit in mDirtyFlags and schedules a
 * rebind, and executeBindings later pushes only the changed values into the views. Bits 0x1 to
 * 0x10 stand for item, receiverColor, isPinMessage, messagePosition and isSingle, 0x20 means
 * rebind everything, and executeBindings sets 0x40 or 0x80 as scratch bits to record which way
 * isSingle went. The avatar colour comes from receiverColor when isSingle is true and from the
 * owner's colorInGroup otherwise. Every read and write of mDirtyFlags holds the instance lock.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageLocationReceiverBindingImpl extends RowMessageLocationReceiverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, mapped to their slots in the bindings
        // array: the card goes to slot 6, the progress indicator to 7 and the photo to 8; they are
        // handed to the superclass but never updated in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_image, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.ivPhoto, 8);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView nameText;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public RowMessageLocationReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots, 0 to 8: slot 0 is the root content layout, 1 to 5 are the
        // tagged views bound below, and 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RowMessageLocationReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched, matching onFieldChange,
        // which always returns false.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.pribelia.full.widget.avatar.AvatarView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (View) bindings[1]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.imgSortPinMessage.setTag(null);
        this.ivAvatarReceiver.setTag(null);
        this.contentLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.contentLayout.setTag(null);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.tvReceiverTime.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough because every variable mask tested in executeBindings includes
            // it.
            mDirtyFlags = 0x20L;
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
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        } else if (BR.receiverColor == variableId) {
            setReceiverColor((java.lang.Integer) variable);
        } else if (BR.isPinMessage == variableId) {
            setIsPinMessage((java.lang.Boolean) variable);
        } else if (BR.messagePosition == variableId) {
            setMessagePosition((com.pribelia.full.define.MessagePosition) variable);
        } else if (BR.isSingle == variableId) {
            setIsSingle((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        this.mItem = Item;
        synchronized (this) {
            // Item feeds the owner name, avatar, owner colour and time, so this bit is part of
            // masks 0x3b and 0x21.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setReceiverColor(@Nullable java.lang.Integer ReceiverColor) {
        this.mReceiverColor = ReceiverColor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.receiverColor);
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
    public void setIsSingle(@Nullable java.lang.Boolean IsSingle) {
        this.mIsSingle = IsSingle;
        synchronized (this) {
            // isSingle picks the avatar colour source and feeds the name visibility, so it is part
            // of masks 0x3b and 0x38.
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
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        java.lang.Integer receiverColor = mReceiverColor;
        boolean safeUnboxIsPinMessage = false;
        long itemCreateAt = 0L;
        java.lang.String ownerGetDisplayName = null;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        com.pribelia.lite.entity.ui.user.NeUser itemOwner = null;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        int itemOwnerColorInGroupSafeUnboxInt = 0;
        java.lang.Integer ownerColorInGroup = null;
        java.lang.String ownerGetDisplayAvatar = null;
        boolean safeUnboxViewsWithIds = false;
        java.lang.Boolean isSingle = mIsSingle;
        java.lang.Integer ownerColorInGroup1 = null;

        // Mask 0x3b covers item, receiverColor, messagePosition, isSingle and a full rebind, which
        // are all the avatar's inputs.
        if ((dirtyFlags & 0x3bL) != 0) {

            if (((dirtyFlags & 0x21L) != 0)) {
                if (item != null) {
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                }
            }
            if (item != null) {
                // read item.owner
                itemOwner = item.getOwner();
            }

            // read safeUnbox(isSingle)
            safeUnboxViewsWithIds = androidx.databinding.ViewDataBinding.safeUnbox(isSingle);
            // Always true here because the outer test is the same. It records the isSingle branch
            // as 0x80 for true or 0x40 for false, and a null isSingle unboxes to false.
            if ((dirtyFlags & 0x3bL) != 0) {
                if (safeUnboxViewsWithIds) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read safeUnbox(item.owner.colorInGroup)
            if ((dirtyFlags & 0x21L) != 0) {
                if (itemOwner != null) {
                    // read item.owner.colorInGroup
                    ownerColorInGroup1 = itemOwner.getColorInGroup();
                }
                // A null item, owner or colour leaves ownerColorInGroup1 null, which unboxes to 0
                // for the name colour.
                itemOwnerColorInGroupSafeUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(ownerColorInGroup1);
            }
            if (itemOwner != null) {
                // read item.owner.getDisplayName
                ownerGetDisplayName = itemOwner.getGetDisplayName();
                // read item.owner.getDisplayAvatar
                ownerGetDisplayAvatar = itemOwner.getGetDisplayAvatar();
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read safeUnbox(isPinMessage)
            safeUnboxIsPinMessage = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        // Set only on the isSingle-false branch, so the owner's colour is read for the avatar only
        // when it will be used.
        if ((dirtyFlags & 0x40L) != 0) {

                if (itemOwner != null) {
                    // read item.owner.colorInGroup
                    ownerColorInGroup = itemOwner.getColorInGroup();
                }
        }

        // Example: with isSingle true and receiverColor 5, the avatar gets 5 whatever the owner
        // colour is. With isSingle false it gets owner.colorInGroup, or null if the item or owner
        // is null.
        if ((dirtyFlags & 0x3bL) != 0) {
                // read isSingle ? receiverColor : item.owner.colorInGroup
            if (safeUnboxViewsWithIds)
            {
                ownerColorInGroup = receiverColor;
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            MessageBindingKt.pinMessage(this.imgSortPinMessage, safeUnboxIsPinMessage);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // Reloads the avatar when any avatar input changed. After only setReceiverColor (bit
            // 0x2), this call runs but the name, colour and time calls below are skipped.
            ViewExtensionKt.loadImageAvatar(this.ivAvatarReceiver, ownerGetDisplayAvatar, ownerGetDisplayName, null, false, ownerColorInGroup, messagePosition, false, false, false, null);
        }
        // The name text, its colour and the time depend only on the item.
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdaptersKt.setTextView(this.nameText, ownerGetDisplayName);
            ViewExtensionKt.receiverNameColor(this.nameText, itemOwnerColorInGroupSafeUnboxInt, null);
            MessageBindingKt.setTime(this.tvReceiverTime, itemCreateAt);
        }
        // Name visibility depends on isSingle and messagePosition, so a change to the item alone
        // does not rerun it.
        if ((dirtyFlags & 0x38L) != 0) {
            MessageBindingKt.showName(this.nameText, safeUnboxViewsWithIds, messagePosition);
        }
        // Time status and separator depend only on messagePosition, which may be null;
        // senderTimeStatus gets a fixed false as its third argument in this row.
        if ((dirtyFlags & 0x28L) != 0) {
            MessageBindingKt.senderTimeStatus(this.tvReceiverTime, messagePosition, false);
            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }
}
