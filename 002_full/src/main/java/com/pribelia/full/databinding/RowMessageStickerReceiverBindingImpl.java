/*
 * Concrete binding for the received sticker row, driven by a bit mask of changed inputs. Each
 * setter stores its value, ORs in its bit under the object lock, reports the property change and
 * requests a rebind; setVariable routes generic BR ids to these setters. executeBindings reads and
 * clears the mask once and derives the display name, avatar colour and pin flag from the message.
 * It then calls binding adapters only for views whose inputs changed. Construction maps the eight
 * views of the layout, clears their tags and marks everything dirty, so the first pass binds every
 * view.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageStickerReceiverBindingImpl extends RowMessageStickerReceiverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only lavSticker is found by view id, at slot 7 of the bindings array. mapBindings fills the
     * other slots from the layout's binding tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lavSticker, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowMessageStickerReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 8 views; slot 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowMessageStickerReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 name text, 2 pin icon, 6 avatar, 4 sticker image, 7 Lottie view, 5 time, 1
        // separator. A local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.appCompatTextView.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.ivAvatarReceiver.setTag(null);
        this.ivSticker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReceiverTime.setTag(null);
        this.vSeparator.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones initial mask with just the 0x20 bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x3b, 0x21, 0x24, 0x38 and
                // 0x28), so the next pass rebinds every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The mask is read under the same lock that
            // the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare. The casts throw
        // ClassCastException if a declared id receives a value of the wrong type.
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

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        // The field is written before the lock, while the bit is set inside it, so the
        // read-and-clear in executeBindings cannot drop a change.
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
        // Takes a snapshot of the mask and clears it in one locked step. A setter that runs after
        // this point sets its bit again and gets another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are copied to locals so the whole pass works on one consistent set of values.
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        java.lang.Integer receiverColor = mReceiverColor;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        java.lang.Boolean isSingle = mIsSingle;

        long itemCreateAt = 0;
        int itemOwnerColorInGroupValue = 0;
        java.lang.String displayName = null;
        com.pribelia.lite.entity.ui.user.NeUser itemOwner = null;
        java.lang.Integer ownerColor = null;
        java.lang.String senderName = null;
        java.lang.Integer itemOwnerColorInGroup = null;
        java.lang.String itemOwnerDisplayAvatar = null;
        boolean itemOwnerDisplayNameNotNull = false;
        boolean isSingleValue = false;
        boolean isPinMessageBoolean = false;
        java.lang.String itemOwnerDisplayName = null;
        // 0x3b covers item, receiverColor, messagePosition, isSingle and full rebind, which are
        // all the inputs that feed the avatar.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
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
                isSingleValue = androidx.databinding.ViewDataBinding.safeUnbox(isSingle);
            // The derived bits 0x200 (single) and 0x100 (not single) record which branch
            // ownerColor will take; 0x100 causes colorInGroup to be read again further down.
            if((dirtyFlags & 0x3bL) != 0) {
                if(isSingleValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // This runs only when item changed or on a full rebind. For example, a
            // receiverColor-only change (0x2) skips it and leaves itemOwnerColorInGroupValue at 0,
            // but the adapters that use that value are skipped as well.
            if ((dirtyFlags & 0x21L) != 0) {
                if (itemOwner != null) {
                    // read item.owner.colorInGroup
                    itemOwnerColorInGroup = itemOwner.getColorInGroup();
                }
                // read safeUnbox(item.owner.colorInGroup)
                itemOwnerColorInGroupValue = androidx.databinding.ViewDataBinding.safeUnbox(itemOwnerColorInGroup);
            }
                if (itemOwner != null) {
                    // read item.owner.displayName
                    itemOwnerDisplayName = itemOwner.getGetDisplayName();
                    // read item.owner.displayAvatar
                    itemOwnerDisplayAvatar = itemOwner.getGetDisplayAvatar();
                }
            // A non-null owner display name sets 0x80. A null name sets 0x40, which makes the pass
            // read senderName as a fallback.
            if ((dirtyFlags & 0x21L) != 0) {
                // read item.owner.displayName != null
                itemOwnerDisplayNameNotNull = itemOwnerDisplayName != null;
                if((dirtyFlags & 0x21L) != 0) {
                    if(itemOwnerDisplayNameNotNull) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                }
            }
        }
        // A null isPinMessage unboxes to false, which gives the pin icon its unpinned state.
        if ((dirtyFlags & 0x24L) != 0) {

                // read safeUnbox(isPinMessage)
                isPinMessageBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        // This covers passes that skipped the item block. For example, a messagePosition-only
        // change (0x8) leaves 0x21 clear; with isSingle null (so false), 0x100 is set and
        // colorInGroup is read here for the avatar colour.
        if ((dirtyFlags & 0x100L) != 0) {
            if (itemOwner != null) {
                itemOwnerColorInGroup = itemOwner.getColorInGroup();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (item != null) {
                // read item.senderName
                senderName = item.getSenderName();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // If the owner's display name is null, senderName is shown. If item is null, both are
            // null and the name text receives null.
            displayName = (itemOwnerDisplayNameNotNull) ? itemOwnerDisplayName : senderName;
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // A single chat uses receiverColor; otherwise the owner's group colour is used, which
            // is null when the owner is missing.
            ownerColor = (isSingleValue) ? receiverColor : itemOwnerColorInGroup;
        }

        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdaptersKt.setTextView(this.appCompatTextView, displayName);
            // The name colour comes from the unboxed group colour, with no message position
            // passed.
            ViewExtensionKt.receiverNameColor(this.appCompatTextView, itemOwnerColorInGroupValue, (com.pribelia.full.define.MessagePosition) null);
            MessageBindingKt.loadSticker(this.ivSticker, item);
            MessageBindingKt.setTime(this.tvReceiverTime, itemCreateAt);
        }
        // 0x38 means messagePosition, isSingle or full rebind, the two inputs that decide name
        // visibility.
        if ((dirtyFlags & 0x38L) != 0) {
            MessageBindingKt.showName(this.appCompatTextView, isSingleValue, messagePosition);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            MessageBindingKt.pinMessage(this.imgSortPinMessage, isPinMessageBoolean);
        }
        // For example, setIsPinMessage alone (0x4) misses this mask, so only the pin icon is
        // rebound.
        if ((dirtyFlags & 0x3bL) != 0) {
            ViewExtensionKt.loadImageAvatar(this.ivAvatarReceiver, itemOwnerDisplayAvatar, itemOwnerDisplayName, (java.lang.Float) null, false, ownerColor, messagePosition, false, false, false, (java.lang.Integer) null);
        }
        // The separator depends on messagePosition alone (0x8) or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }
    // dirty flag bits: 0x1 item, 0x2 receiverColor, 0x4 isPinMessage,
    // 0x8 messagePosition, 0x10 isSingle, 0x20 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
