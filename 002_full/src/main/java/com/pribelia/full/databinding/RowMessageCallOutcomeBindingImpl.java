/*
 * Binds a chat row that shows a call's outcome. Each of the seven setters stores its value, sets
 * one bit in mDirtyFlags, notifies the property and asks for a rebind. A later executeBindings
 * pass takes and clears those bits under the lock, reads only the inputs whose bits are set, and
 * pushes them into the row's views through static adapter functions. Bit 0x80 means refresh
 * everything. invalidateAll sets it from the constructor, so the first pass writes every view
 * before any setter runs. The views are found once by mapBindings and then kept in final fields.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;

public class RowMessageCallOutcomeBindingImpl extends RowMessageCallOutcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ctlContainer and tvSeen have ids but no bindings, so they get the fixed slots 9 and 10.
        // Slots 0 to 8 stay free for the tagged views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctlContainer, 9);
        sViewsWithIds.put(R.id.tvSeen, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowMessageCallOutcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-slot array. The root is at 0,
        // the tagged views are at 1 to 8, and the two id-only views are at 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowMessageCallOutcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so no observable fields are watched. That is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (View) bindings[2]
            );
        // These tags only served to locate each view while the array was mapped. They are cleared
        // once lookup is done.
        this.imgCallAction.setTag(null);
        this.imgCallOut.setTag(null);
        this.imgSend.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDuration.setTag(null);
        this.tvSenderTime.setTag(null);
        this.txtTitle.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        // This makes the first pass update every view, even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // It assigns instead of ORing because every mask tested in executeBindings
                // includes 0x80. Any individual bits already set would add nothing.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings rather than running it now. Several setter calls
        // in a row can therefore share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means the views still lag behind the
            // stored variables.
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
        else if (BR.isVoice == variableId) {
            setIsVoice((java.lang.Boolean) variable);
        }
        else if (BR.isGroupCall == variableId) {
            setIsGroupCall((java.lang.Boolean) variable);
        }
        else if (BR.privacySeenEnabled == variableId) {
            setPrivacySeenEnabled((java.lang.Boolean) variable);
        }
        else if (BR.isPinMessage == variableId) {
            setIsPinMessage((java.lang.Boolean) variable);
        }
        else if (BR.messagePosition == variableId) {
            setMessagePosition((MessagePosition) variable);
        }
        else if (BR.isCallSuccess == variableId) {
            setIsCallSuccess((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        // The value is stored before its bit is set inside the lock. A pass that later sees the
        // bit under the same lock therefore also sees the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsVoice(@Nullable java.lang.Boolean IsVoice) {
        this.mIsVoice = IsVoice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isVoice);
        super.requestRebind();
    }
    @Override
    public void setIsGroupCall(@Nullable java.lang.Boolean IsGroupCall) {
        this.mIsGroupCall = IsGroupCall;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isGroupCall);
        super.requestRebind();
    }
    @Override
    public void setPrivacySeenEnabled(@Nullable java.lang.Boolean PrivacySeenEnabled) {
        this.mPrivacySeenEnabled = PrivacySeenEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.privacySeenEnabled);
        super.requestRebind();
    }
    @Override
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
        this.mIsPinMessage = IsPinMessage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }
    @Override
    public void setMessagePosition(@Nullable MessagePosition MessagePosition) {
        this.mMessagePosition = MessagePosition;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.messagePosition);
        super.requestRebind();
    }
    @Override
    public void setIsCallSuccess(@Nullable java.lang.Boolean IsCallSuccess) {
        this.mIsCallSuccess = IsCallSuccess;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isCallSuccess);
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
            // The flags are copied and cleared under the lock. A setter that runs after this point
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemNotNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsGroupCall = false;
        // Each variable is read once into a local, so the rest of the pass uses one value for each
        // input.
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        java.lang.Boolean isVoice = mIsVoice;
        java.lang.Boolean isGroupCall = mIsGroupCall;
        java.lang.Boolean privacySeenEnabled = mPrivacySeenEnabled;
        boolean isGroupCallBooleanFALSE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = false;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        long itemCreateAt = 0L;
        java.lang.Long itemStatus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCallSuccess = false;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        java.lang.Boolean isCallSuccess = mIsCallSuccess;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVoice = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled = false;
        com.pribelia.lite.entity.database.attachment.CallAttachment itemAttachmentCall = null;
        com.pribelia.lite.entity.database.attachment.NeAttachments itemAttachment = null;

        // 0xc1 covers item, isCallSuccess or a full refresh. The duration text needs both the
        // success flag and the call record from item.attachment.call.
        if ((dirtyFlags & 0xc1L) != 0) {


                // read item != null
                itemNotNull = (item) != null;
                // createAt and status depend only on item. A change to isCallSuccess alone (0x40)
                // therefore skips these reads and leaves the time and status views untouched.
                if ((dirtyFlags & 0x81L) != 0) {
                    // With a null item, createAt stays 0L and status stays null. Those defaults
                    // are what setTime and messageStatus then receive.
                    if (itemNotNull) {
                            // read item.create_at
                            itemCreateAt = item.getCreateAt();
                            // read item.status
                            itemStatus = item.getStatus();
                    }
                }


                if (itemNotNull) {
                        // read item.attachment
                        itemAttachment = item.getAttachment();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isCallSuccess)
                androidxDatabindingViewDataBindingSafeUnboxIsCallSuccess = androidx.databinding.ViewDataBinding.safeUnbox(isCallSuccess);


                // A null item, or an item without an attachment, leaves itemAttachmentCall null
                // when it reaches setTextDuration.
                if (itemAttachment != null) {
                        // read item.attachment.call
                        itemAttachmentCall = itemAttachment.getCall();
                }
        }
        // 0x86 covers isVoice, isGroupCall or a full refresh. Both unboxed values feed the title,
        // so both are recomputed when either changes.
        if ((dirtyFlags & 0x86L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isVoice)
                androidxDatabindingViewDataBindingSafeUnboxIsVoice = androidx.databinding.ViewDataBinding.safeUnbox(isVoice);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isGroupCall)
                androidxDatabindingViewDataBindingSafeUnboxIsGroupCall = androidx.databinding.ViewDataBinding.safeUnbox(isGroupCall);


                // Only isGroupCall (0x4) or a full refresh drives the visibility of the outgoing
                // icon and the duration.
                if ((dirtyFlags & 0x84L) != 0) {


                        // read isGroupCall == false
                        isGroupCallBooleanFALSE = (isGroupCall) == java.lang.Boolean.FALSE;
                }
        }
        // 0xa8 covers privacySeenEnabled, messagePosition or a full refresh. Both go into the same
        // senderTimeStatus call, so a change to either one redoes it.
        if ((dirtyFlags & 0xa8L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(privacySeenEnabled)
                androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled = androidx.databinding.ViewDataBinding.safeUnbox(privacySeenEnabled);
        }
        if ((dirtyFlags & 0x90L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage)
                androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        // batch finished
        if ((dirtyFlags & 0x82L) != 0) {

            // Unlike the other adapters, this one receives the raw Boolean, so a null isVoice
            // reaches it unconverted.
            MessageBindingKt.chatActionIconCall(this.imgCallAction, isVoice);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // One condition sets the visibility of both the outgoing-call icon and the duration
            // text.
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.imgCallOut, isGroupCallBooleanFALSE);
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.tvDuration, isGroupCallBooleanFALSE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The outgoing icon depends only on isCallSuccess (0x40) or a full refresh. safeUnbox
            // has already turned null into false.
            MessageBindingKt.chatIconCallOut(this.imgCallOut, androidxDatabindingViewDataBindingSafeUnboxIsCallSuccess);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Status and time both come from item. With a null item they receive null and 0L.
            MessageBindingKt.messageStatus(this.imgSend, itemStatus);
            MessageBindingKt.setTime(this.tvSenderTime, itemCreateAt);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            MessageBindingKt.pinMessage(this.imgSortPinMessage, androidxDatabindingViewDataBindingSafeUnboxIsPinMessage);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The third argument is always true here. The duration is rebuilt whenever the item or
            // the success flag changes.
            MessageBindingKt.setTextDuration(this.tvDuration, androidxDatabindingViewDataBindingSafeUnboxIsCallSuccess, true, itemAttachmentCall);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // This also writes to tvSenderTime. It runs after setTime on the same view whenever
            // both masks match in one pass.
            MessageBindingKt.senderTimeStatus(this.tvSenderTime, messagePosition, androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            MessageBindingKt.chatTextCall(this.txtTitle, androidxDatabindingViewDataBindingSafeUnboxIsVoice, androidxDatabindingViewDataBindingSafeUnboxIsGroupCall);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The separator depends only on messagePosition (0x20) or a full refresh.
            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isVoice
        flag 2 (0x4L): isGroupCall
        flag 3 (0x8L): privacySeenEnabled
        flag 4 (0x10L): isPinMessage
        flag 5 (0x20L): messagePosition
        flag 6 (0x40L): isCallSuccess
        flag 7 (0x80L): null
    flag mapping end*/
}
