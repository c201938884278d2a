/*
 * Binds eight row variables (a message item, a receiver color, voice, group, pin, show-name and
 * call-success flags, and a message position) onto the eleven views of a call message row. Each
 * setter stores its value, ORs its own bit into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later copies and clears those bits, reads only the item fields that the
 * dirty bits need, and pushes values to the views through helper functions. invalidateAll sets bit
 * 0x100, which every mask in executeBindings includes, so the constructor's closing call makes the
 * first pass bind every view.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageCallIncomeBindingImpl extends RowMessageCallIncomeBinding {

    /**
     * No included layouts are used, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers ctlContainer's id so that mapBindings places that view in slot 10, the slot
        // the private constructor casts to ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctlContainer, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Scans root into an 11-slot array (indices 0 to 10) and hands it to the private constructor.
     */
    public RowMessageCallIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the base constructor's parameters expect; slot
     * 0 is the root ConstraintLayout, kept locally as mboundView0. Passing 0 as the local field
     * count means no observable fields are tracked, which is why onFieldChange can always return
     * false.
     */
    private RowMessageCallIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.imgCallAction.setTag(null);
        this.imgCallIn.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.ivAvatarReceiver.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDuration.setTag(null);
        this.tvReceiverTime.setTag(null);
        this.tvSenderName.setTag(null);
        this.txtTitle.setTag(null);
        this.vSeparator.setTag(null);
        // The view fields must all be assigned before invalidateAll runs, because the rebind it
        // requests reads every one of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing into them, leaving only bit 0x100; every mask tested
     * in executeBindings contains that bit, so the next pass recomputes every view whatever was
     * dirty before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including 0x100 from invalidateAll. executeBindings
     * zeroes the flags, so right after a pass this returns false until a setter or invalidateAll
     * runs again.
     */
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
     * Routes a value to its typed setter by BR id; a value of the wrong type fails its cast with
     * ClassCastException. An unknown id changes nothing and returns false, so the caller can tell
     * the variable was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        }
        else if (BR.receiverColor == variableId) {
            setReceiverColor((java.lang.Integer) variable);
        }
        else if (BR.isVoice == variableId) {
            setIsVoice((java.lang.Boolean) variable);
        }
        else if (BR.isShowName == variableId) {
            setIsShowName((java.lang.Boolean) variable);
        }
        else if (BR.isGroupCall == variableId) {
            setIsGroupCall((java.lang.Boolean) variable);
        }
        else if (BR.isPinMessage == variableId) {
            setIsPinMessage((java.lang.Boolean) variable);
        }
        else if (BR.messagePosition == variableId) {
            setMessagePosition((com.pribelia.full.define.MessagePosition) variable);
        }
        else if (BR.isCallSuccess == variableId) {
            setIsCallSuccess((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All eight setters share this pattern: store the field, OR the variable's bit (0x1 for item),
     * notify listeners, then request a rebind. Bits accumulate until the next executeBindings, so
     * several setters called in a row are all applied by one pass.
     */
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * receiverColor (0x2) reaches the views only as the avatar color, and only when isShowName is
     * false or null.
     */
    public void setReceiverColor(@Nullable java.lang.Integer ReceiverColor) {
        this.mReceiverColor = ReceiverColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.receiverColor);
        super.requestRebind();
    }
    public void setIsVoice(@Nullable java.lang.Boolean IsVoice) {
        this.mIsVoice = IsVoice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVoice);
        super.requestRebind();
    }
    public void setIsShowName(@Nullable java.lang.Boolean IsShowName) {
        this.mIsShowName = IsShowName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowName);
        super.requestRebind();
    }
    public void setIsGroupCall(@Nullable java.lang.Boolean IsGroupCall) {
        this.mIsGroupCall = IsGroupCall;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isGroupCall);
        super.requestRebind();
    }
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
        this.mIsPinMessage = IsPinMessage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }
    public void setMessagePosition(@Nullable com.pribelia.full.define.MessagePosition MessagePosition) {
        this.mMessagePosition = MessagePosition;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.messagePosition);
        super.requestRebind();
    }
    /**
     * isCallSuccess (0x80) feeds both the incoming-call icon and the duration text.
     */
    public void setIsCallSuccess(@Nullable java.lang.Boolean IsCallSuccess) {
        this.mIsCallSuccess = IsCallSuccess;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isCallSuccess);
        super.requestRebind();
    }

    /**
     * With a local field count of 0, no observable is registered, so no field change is ever
     * reported here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during the pass ORs
        // its bit into the cleared value and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVoice = mIsVoice;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVoice = false;
        java.lang.Boolean isGroupCall = mIsGroupCall;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsGroupCall = false;
        java.lang.Integer receiverColor = mReceiverColor;
        java.lang.Boolean isShowName = mIsShowName;
        long itemCreateAt = 0;
        java.lang.Integer itemOwnerColorInGroup = null;
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        boolean isGroupCallBooleanFALSE = false;
        java.lang.Integer isShowNameItemOwnerColorInGroupReceiverColor = null;
        java.lang.String itemOwnerGetDisplayName = null;
        com.pribelia.lite.entity.ui.user.NeUser itemOwner = null;
        java.lang.String itemOwnerGetDisplayAvatar = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowName = false;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = false;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        com.pribelia.lite.entity.database.attachment.NeAttachments itemAttachment = null;
        java.lang.Boolean isCallSuccess = mIsCallSuccess;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCallSuccess = false;
        com.pribelia.lite.entity.database.attachment.CallAttachment itemAttachmentCall = null;

        // 0x1cb covers item, receiverColor, isShowName, messagePosition, isCallSuccess and the
        // full-rebind bit. The inner test narrows this to 0x101 because createAt depends only on
        // item; a null item leaves itemCreateAt at 0.
        if ((dirtyFlags & 0x1cbL) != 0) {



                if ((dirtyFlags & 0x101L) != 0 && item != null) {
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                }
        }
        // 0x14b is item, receiverColor, isShowName, messagePosition plus the full-rebind bit, the
        // same mask as the avatar call below, so the owner's name and avatar are fresh whenever
        // that call runs. A null item or owner leaves both values null.
        if ((dirtyFlags & 0x14bL) != 0) {



                if (item != null) {
                    // read item.owner
                    itemOwner = item.getOwner();
                }


                if (itemOwner != null) {
                    // read item.owner.displayName
                    itemOwnerGetDisplayName = itemOwner.getGetDisplayName();
                    // read item.owner.displayAvatar
                    itemOwnerGetDisplayAvatar = itemOwner.getGetDisplayAvatar();
                }
        }
        // 0x181 (item, isCallSuccess, full-rebind) matches the setTextDuration call, which needs
        // the call attachment. A null item or attachment leaves itemAttachmentCall null.
        if ((dirtyFlags & 0x181L) != 0) {



                if (item != null) {
                    // read item.attachment
                    itemAttachment = item.getAttachment();
                }


                if (itemAttachment != null) {
                    // read item.attachment.call
                    itemAttachmentCall = itemAttachment.getCall();
                }
        }
        // chatTextCall takes both flags, so a change to either one (0x114) unboxes both; safeUnbox
        // turns null into false.
        if ((dirtyFlags & 0x114L) != 0) {


            // read isVoice
            androidxDatabindingViewDataBindingSafeUnboxIsVoice = androidx.databinding.ViewDataBinding.safeUnbox(isVoice);
            // read isGroupCall
            androidxDatabindingViewDataBindingSafeUnboxIsGroupCall = androidx.databinding.ViewDataBinding.safeUnbox(isGroupCall);
            // Compares by identity with Boolean.FALSE, so a null isGroupCall gives false, the same
            // result as TRUE.
            if((dirtyFlags & 0x110L) != 0) {
                // read !isGroupCall
                isGroupCallBooleanFALSE = (isGroupCall) == (java.lang.Boolean.FALSE);
            }
        }
        // The branch bits are ORed only into the local copy: 0x400 when the unboxed isShowName is
        // true, 0x200 otherwise. Bit 0x400 then decides whether the owner's colorInGroup is read
        // below.
        if ((dirtyFlags & 0x14bL) != 0) {


            // read isShowName
            androidxDatabindingViewDataBindingSafeUnboxIsShowName = androidx.databinding.ViewDataBinding.safeUnbox(isShowName);
            if((dirtyFlags & 0x14bL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowName) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x120L) != 0) {


            // read isPinMessage
            androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        // A null isCallSuccess unboxes to false, and that value goes to both the icon and the
        // duration helpers.
        if ((dirtyFlags & 0x181L) != 0) {


            // read isCallSuccess
            androidxDatabindingViewDataBindingSafeUnboxIsCallSuccess = androidx.databinding.ViewDataBinding.safeUnbox(isCallSuccess);
        }
        // Only reached when isShowName is true; otherwise itemOwnerColorInGroup stays null and the
        // ternary below ignores it.
        if ((dirtyFlags & 0x400L) != 0) {



                if (itemOwner != null) {
                    // read item.owner.colorInGroup
                    itemOwnerColorInGroup = itemOwner.getColorInGroup();
                }
        }
        // Example: isShowName null unboxes to false, so the avatar uses receiverColor; with
        // isShowName true and a non-null owner it uses that owner's colorInGroup, which may itself
        // be null.
        if ((dirtyFlags & 0x14bL) != 0) {

                // read isShowName ? item.owner.colorInGroup : receiverColor
                isShowNameItemOwnerColorInGroupReceiverColor = ((androidxDatabindingViewDataBindingSafeUnboxIsShowName) ? (itemOwnerColorInGroup) : (receiverColor));
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // Passes the raw isVoice, null included, rather than the unboxed value.
            MessageBindingKt.chatActionIconCall(this.imgCallAction, isVoice);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // One flag drives both the incoming icon's and the duration's visibility, so those two
            // views always change together.
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.imgCallIn, isGroupCallBooleanFALSE);
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.tvDuration, isGroupCallBooleanFALSE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            MessageBindingKt.chatIconCallIn(this.imgCallIn, androidxDatabindingViewDataBindingSafeUnboxIsCallSuccess, false);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            MessageBindingKt.pinMessage(this.imgSortPinMessage, androidxDatabindingViewDataBindingSafeUnboxIsPinMessage);
        }
        if ((dirtyFlags & 0x14bL) != 0) {

            // The avatar gets its URL, name, chosen color and message position from values
            // computed under this same 0x14b mask in this pass.
            ViewExtensionKt.loadImageAvatar(this.ivAvatarReceiver, itemOwnerGetDisplayAvatar, itemOwnerGetDisplayName, (java.lang.Float) null, false, isShowNameItemOwnerColorInGroupReceiverColor, messagePosition, false, false, false, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            MessageBindingKt.setTextDuration(this.tvDuration, androidxDatabindingViewDataBindingSafeUnboxIsCallSuccess, false, itemAttachmentCall);
        }
        // tvSenderName is set from the owner's display name, which was read above because the
        // 0x14b mask includes the item bit.
        if ((dirtyFlags & 0x101L) != 0) {

            MessageBindingKt.setTime(this.tvReceiverTime, itemCreateAt);
            BindingAdaptersKt.setTextView(this.tvSenderName, itemOwnerGetDisplayName);
        }
        // tvReceiverTime also gets its text from setTime under the item bit; a full rebind runs
        // setTime first and senderTimeStatus second.
        if ((dirtyFlags & 0x140L) != 0) {

            MessageBindingKt.senderTimeStatus(this.tvReceiverTime, messagePosition, false);
            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // Uses the unboxed flag, so a null isShowName passes false to setVisibleOrGone.
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.tvSenderName, androidxDatabindingViewDataBindingSafeUnboxIsShowName);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            // Both arguments are unboxed, so a null flag reaches chatTextCall as false.
            MessageBindingKt.chatTextCall(this.txtTitle, androidxDatabindingViewDataBindingSafeUnboxIsVoice, androidxDatabindingViewDataBindingSafeUnboxIsGroupCall);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): receiverColor
        flag 2 (0x4L): isVoice
        flag 3 (0x8L): isShowName
        flag 4 (0x10L): isGroupCall
        flag 5 (0x20L): isPinMessage
        flag 6 (0x40L): messagePosition
        flag 7 (0x80L): isCallSuccess
    flag mapping end*/
}
