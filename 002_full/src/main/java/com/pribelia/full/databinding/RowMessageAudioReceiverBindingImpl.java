/*
 * Implements the received audio row binding by tracking, in a bit mask, which bindable variables
 * changed and pushing only the affected values into the views. Each setter stores its value, sets
 * its bit under the object lock, notifies property observers and requests a rebind.
 * executeBindings later snapshots and clears the mask, reads the message's time and owner data,
 * and calls binding adapters for the pin icon, avatar, time, sender name, audio progress text and
 * separator. Bit 5 stands for a full refresh and is included in every check, so invalidateAll
 * updates all views.
 */
package com.pribelia.full.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageAudioReceiverBindingImpl extends RowMessageAudioReceiverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no binding expressions get fixed slots 7 to 10 in the bindings array;
        // slots 0 to 6 hold the root and the tagged views.
        sViewsWithIds.put(R.id.ctlContainer, 7);
        sViewsWithIds.put(R.id.audio_loading, 8);
        sViewsWithIds.put(R.id.imgPlay, 9);
        sViewsWithIds.put(R.id.seekbar, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowMessageAudioReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 11-slot array, matching the highest index,
        // 10, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowMessageAudioReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from constructor order: for example audioLoading comes from slot 8
        // and imgSortPinMessage from slot 1, so editing the index map requires updating these
        // casts.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[4]
            , (ProgressBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Tags on the expression views are cleared after lookup so they no longer carry binding
        // markers.
        this.imgSortPinMessage.setTag(null);
        this.ivAvatarReceiver.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReceiverTime.setTag(null);
        this.tvSenderName.setTag(null);
        this.txtProgress.setTag(null);
        this.vSeparator.setTag(null);
        // Storing the binding on the root lets later lookups from the root view find this
        // instance; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 5 rather than ORing it in; every test in
                // executeBindings includes bit 5, so all views refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means values are waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        }
        else if (BR.receiverColor == variableId) {
            setReceiverColor((java.lang.Integer) variable);
        }
        else if (BR.isShowName == variableId) {
            setIsShowName((java.lang.Boolean) variable);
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
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        // The field is written before bit 0 is set, so the pass that sees the bit also reads the
        // new value; the lock matches the one executeBindings uses to read and clear the mask.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setReceiverColor(@Nullable java.lang.Integer ReceiverColor) {
        // Setting bit 1 alone still triggers the 0x37 block, since the chosen avatar color depends
        // on receiverColor.
        this.mReceiverColor = ReceiverColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.receiverColor);
        super.requestRebind();
    }
    @Override
    public void setIsShowName(@Nullable java.lang.Boolean IsShowName) {
        this.mIsShowName = IsShowName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowName);
        super.requestRebind();
    }
    @Override
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
        // Bit 3 is only tested by the 0x28 checks, so changing the pin flag updates just
        // imgSortPinMessage.
        this.mIsPinMessage = IsPinMessage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }
    @Override
    public void setMessagePosition(@Nullable com.pribelia.full.define.MessagePosition MessagePosition) {
        this.mMessagePosition = MessagePosition;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.messagePosition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so setter calls arriving during the pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        java.lang.Integer receiverColor = mReceiverColor;
        int AndroidxDatabindingViewDataBindingSafeUnboxItemOwnerColorInGroup = 0;
        java.lang.Boolean isShowName = mIsShowName;
        long itemCreateAt = 0;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowName = false;
        java.lang.String itemOwnerGetDisplayName = null;
        java.lang.Integer itemOwnerColorInGroup = null;
        com.pribelia.lite.entity.ui.user.NeUser itemOwner = null;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        java.lang.Integer isShowNameItemOwnerColorInGroupReceiverColor = null;
        java.lang.String itemOwnerGetDisplayAvatar = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = false;

        // 0x37 covers item, receiverColor, isShowName, messagePosition and the full-refresh bit,
        // which are the inputs of the avatar call.
        if ((dirtyFlags & 0x37L) != 0) {

                // createAt and the owner's group color for the name are only read when item or the
                // full-refresh bit is dirty; with a null item they stay 0.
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
                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowName)
                androidxDatabindingViewDataBindingSafeUnboxIsShowName = androidx.databinding.ViewDataBinding.safeUnbox(isShowName);
                // The unboxed name flag sets bit 7 (true) or bit 6 (false) in the local copy only;
                // bit 7 later causes colorInGroup to be read for the avatar color even when item
                // itself did not change.
                if((dirtyFlags & 0x37L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsShowName) {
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

                        // read androidx.databinding.ViewDataBinding.safeUnbox(item.owner.colorInGroup)
                        AndroidxDatabindingViewDataBindingSafeUnboxItemOwnerColorInGroup = androidx.databinding.ViewDataBinding.safeUnbox(itemOwnerColorInGroup);
                }

                if (itemOwner != null) {
                    // read item.owner.getDisplayName
                    itemOwnerGetDisplayName = itemOwner.getGetDisplayName();
                    // read item.owner.getDisplayAvatar
                    itemOwnerGetDisplayAvatar = itemOwner.getGetDisplayAvatar();
                }
        }
        // 0x28 is isPinMessage or full refresh; a null flag unboxes to false.
        if ((dirtyFlags & 0x28L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage)
                androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (itemOwner != null) {
                    // read item.owner.colorInGroup
                    itemOwnerColorInGroup = itemOwner.getColorInGroup();
                }
        }

        // Example: isShowName true and owner colorInGroup 5 gives 5; isShowName null unboxes to
        // false, so receiverColor is used, even when it is null.
        if ((dirtyFlags & 0x37L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isShowName) ? item.owner.colorInGroup : receiverColor
                    isShowNameItemOwnerColorInGroupReceiverColor = androidxDatabindingViewDataBindingSafeUnboxIsShowName ? itemOwnerColorInGroup : receiverColor;
        }
        if ((dirtyFlags & 0x28L) != 0) {

            MessageBindingKt.pinMessage(this.imgSortPinMessage, androidxDatabindingViewDataBindingSafeUnboxIsPinMessage);
        }
        if ((dirtyFlags & 0x37L) != 0) {

            ViewExtensionKt.loadImageAvatar(this.ivAvatarReceiver, itemOwnerGetDisplayAvatar, itemOwnerGetDisplayName, (java.lang.Float) null, false, isShowNameItemOwnerColorInGroupReceiverColor, messagePosition, false, false, false, (java.lang.Integer) null);
        }
        // Time, sender name text and color, and audio progress text depend only on item; a null
        // owner colorInGroup reaches receiverNameColor as 0.
        if ((dirtyFlags & 0x21L) != 0) {

            MessageBindingKt.setTime(this.tvReceiverTime, itemCreateAt);

            BindingAdaptersKt.setTextView(this.tvSenderName, itemOwnerGetDisplayName);

            ViewExtensionKt.receiverNameColor(this.tvSenderName, ((AndroidxDatabindingViewDataBindingSafeUnboxItemOwnerColorInGroup)), (com.pribelia.full.define.MessagePosition)null);


            MessageBindingKt.setAudioTime(this.txtProgress, item);
        }
        // messagePosition changes restyle the time and separator without touching item-driven
        // text.
        if ((dirtyFlags & 0x30L) != 0) {

            MessageBindingKt.senderTimeStatus(this.tvReceiverTime, messagePosition, false);
            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
        // Only isShowName or full refresh changes the name's visibility; tvSenderName's color and
        // text are set in the 0x21 block.
        if ((dirtyFlags & 0x24L) != 0) {

            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.tvSenderName, androidxDatabindingViewDataBindingSafeUnboxIsShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): receiverColor
        flag 2 (0x4L): isShowName
        flag 3 (0x8L): isPinMessage
        flag 4 (0x10L): messagePosition
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(isShowName) is false
        flag 7 (0x80L): safeUnbox(isShowName) is true
    flag mapping end*/
}
