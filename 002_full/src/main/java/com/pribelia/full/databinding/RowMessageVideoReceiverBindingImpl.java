/*
 * Binds a received video message row to five nullable variables: the message item, a receiver
 * color, a pin flag, the message position and a single-chat flag. Setters store a value, raise one
 * dirty bit and request a rebind. executeBindings copies and clears the bits, reads the item's
 * owner, time and color only when the matching bits are set, and pushes the results through
 * MessageBindingKt, ViewExtensionKt and BindingAdaptersKt. For the avatar color, a single chat
 * uses receiverColor and any other case uses the owner's group color. The video player, thumbnail,
 * progress and play views are only located by id here.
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

public class RowMessageVideoReceiverBindingImpl extends RowMessageVideoReceiverBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These six id-only views fill slots 7 to 12 of the 13-slot array. Slots 0 to 6 hold the
        // tagged views, and slot 0 is the root ConstraintLayout, which also becomes ctlRoot.
        sViewsWithIds.put(R.id.cvVideo, 7);
        sViewsWithIds.put(R.id.videoPlayer, 8);
        sViewsWithIds.put(R.id.pb_vid_loading, 9);
        sViewsWithIds.put(R.id.iv_thumbnail, 10);
        sViewsWithIds.put(R.id.iv_vid_voice, 11);
        sViewsWithIds.put(R.id.iv_vid_play, 12);
    }
    // dirty bits: 0x1 item, 0x2 receiverColor, 0x4 isPinMessage, 0x8 messagePosition, 0x10 isSingle, 0x20 invalidateAll
    private long mDirtyFlags = -1L;

    public RowMessageVideoReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RowMessageVideoReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (View) bindings[2]
            , (com.pribelia.full.widget.video.ExoPlayerView) bindings[8]
            );
        this.ctlRoot.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.ivAvatarReceiver.setTag(null);
        this.tvReceiverName.setTag(null);
        this.tvReceiverTime.setTag(null);
        this.tvVidDuration.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so one invalidation refreshes
                // every bound view.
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
        // Unknown ids return false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((NeMessage) variable);
        }
        else if (BR.receiverColor == variableId) {
            setReceiverColor((Integer) variable);
        }
        else if (BR.isPinMessage == variableId) {
            setIsPinMessage((Boolean) variable);
        }
        else if (BR.messagePosition == variableId) {
            setMessagePosition((MessagePosition) variable);
        }
        else if (BR.isSingle == variableId) {
            setIsSingle((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify
     * listeners for its BR id, then request a rebind that will see the new bit.
     */
    @Override
    public void setItem(@Nullable NeMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setReceiverColor(@Nullable Integer ReceiverColor) {
        this.mReceiverColor = ReceiverColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.receiverColor);
        super.requestRebind();
    }
    @Override
    public void setIsPinMessage(@Nullable Boolean IsPinMessage) {
        this.mIsPinMessage = IsPinMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }
    @Override
    public void setMessagePosition(@Nullable MessagePosition MessagePosition) {
        this.mMessagePosition = MessagePosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.messagePosition);
        super.requestRebind();
    }
    @Override
    public void setIsSingle(@Nullable Boolean IsSingle) {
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
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        java.lang.Integer receiverColor = mReceiverColor;
        int itemOwnerColorInGroupInt0 = 0;
        long itemCreateAt = 0L;
        java.lang.Integer itemOwnerColorInGroup = null;
        boolean isPinMessageJavaLangBooleanFalse = false;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        com.pribelia.lite.entity.ui.user.NeUser itemOwner = null;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        java.lang.Boolean isSingle = mIsSingle;
        java.lang.String itemOwnerGetDisplayName = null;
        java.lang.Integer isSingleReceiverColorItemOwnerColorInGroup = null;
        java.lang.String itemOwnerGetDisplayAvatar = null;
        boolean isSingleJavaLangBooleanFalse = false;

        // Mask 0x3b covers every variable the avatar depends on (item, receiverColor,
        // messagePosition, isSingle) plus invalidateAll. The owner and the isSingle flag are
        // therefore read whenever any of them changed.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (item != null) {
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                }
            }
            // The owner is read outside the 0x21 check because the avatar needs the owner's name
            // and picture even when only the color, position or chat kind changed.
            if (item != null) {
                // read item.owner
                itemOwner = item.getOwner();
            }
            // read isSingle, null as false
            isSingleJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isSingle);
            if ((dirtyFlags & 0x3bL) != 0) {
                // These bits are set only on the local copy: 0x80 marks a single chat and 0x40 a
                // non-single chat. 0x40 later decides whether the owner's group color must be
                // read.
                if (isSingleJavaLangBooleanFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (itemOwner != null) {
                    // read item.owner.colorInGroup
                    itemOwnerColorInGroup = itemOwner.getColorInGroup();
                }
                // Unboxes to 0 when the owner or its color is null. The value only feeds the name
                // color, which is updated under the same 0x21 mask.
                itemOwnerColorInGroupInt0 = ViewDataBinding.safeUnbox(itemOwnerColorInGroup);
            }
            if (itemOwner != null) {
                // read itemOwner.getDisplayName()
                itemOwnerGetDisplayName = itemOwner.getGetDisplayName();
                // read itemOwner.getDisplayAvatar()
                itemOwnerGetDisplayAvatar = itemOwner.getGetDisplayAvatar();
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read isPinMessage, null as false
            isPinMessageJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isPinMessage);
        }
        // Covers passes that skipped the 0x21 block. For example, with isSingle false and only
        // setReceiverColor called, the flags are 0x2. Mask 0x3b matches, 0x40 is added, the
        // owner's color is read here, and the ternary below picks that color over receiverColor.
        if ((dirtyFlags & 0x40L) != 0) {
            if (itemOwner != null) {
                // read itemOwner.colorInGroup
                itemOwnerColorInGroup = itemOwner.getColorInGroup();
            }
        }
        // A null isSingle counts as false, so receiverColor reaches the avatar only when isSingle
        // is explicitly true.
        if ((dirtyFlags & 0x3bL) != 0) {
            // single chats use the receiver color, groups the owner's color
            isSingleReceiverColorItemOwnerColorInGroup = isSingleJavaLangBooleanFalse ? receiverColor : itemOwnerColorInGroup;
        }

        if ((dirtyFlags & 0x24L) != 0) {
            MessageBindingKt.pinMessage(this.imgSortPinMessage, isPinMessageJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // Reloads the avatar with the owner's picture and name, the chosen color and the
            // position. All other arguments are constants.
            ViewExtensionKt.loadImageAvatar(this.ivAvatarReceiver, itemOwnerGetDisplayAvatar, itemOwnerGetDisplayName, (java.lang.Float) null, false, isSingleReceiverColorItemOwnerColorInGroup, messagePosition, false, false, false, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdaptersKt.setTextView(this.tvReceiverName, itemOwnerGetDisplayName);
            // The name color gets a null position, so it depends only on the owner's unboxed group
            // color.
            ViewExtensionKt.receiverNameColor(this.tvReceiverName, itemOwnerColorInGroupInt0, (com.pribelia.full.define.MessagePosition) null);
            MessageBindingKt.setTime(this.tvReceiverTime, itemCreateAt);
            MessageBindingKt.setVideoTime(this.tvVidDuration, item);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Under mask 0x38, name visibility follows isSingle and the position without rereading
            // the item's time or duration.
            MessageBindingKt.showName(this.tvReceiverName, isSingleJavaLangBooleanFalse, messagePosition);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The third argument is always false in this row.
            MessageBindingKt.senderTimeStatus(this.tvReceiverTime, messagePosition, false);
            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }
}
