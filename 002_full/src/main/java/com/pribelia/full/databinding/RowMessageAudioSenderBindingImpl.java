/*
 * Turns the variables of the audio sender row into view updates. Four of the five setters store
 * their value, set one bit in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears all bits at once, reads the fields, and calls only the
 * MessageBindingKt adapters whose inputs changed. The constructor maps the inflated views into a
 * ten-slot array, clears their tags and marks everything dirty, so the first pass fills every
 * bound view. isShowName is stored but never read here.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageAudioSenderBindingImpl extends RowMessageAudioSenderBinding {

    /**
     * No included layouts; sViewsWithIds lists views that have an id but no binding expression,
     * placing them at slots 6 to 9 of the bindings array after the root and bound views at 0 to 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctlContainer, 6);
        sViewsWithIds.put(R.id.imgPlay, 7);
        sViewsWithIds.put(R.id.seekbar, 8);
        sViewsWithIds.put(R.id.tvSeen, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowMessageAudioSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 10 entries, one per slot
        // index used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowMessageAudioSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Slot order must match the layout mapping: for example slot 3
        // is imgSend and slot 1 is imgSortPinMessage.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (View) bindings[2]
            );
        // Clears the tags that mapBindings used to find each bound view, so they do not stay on
        // the views.
        this.imgSend.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSenderTime.setTag(null);
        this.txtProgress.setTag(null);
        this.vSeparator.setTag(null);
        // Links the root view back to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Runs after the field initializer has set every bit, and narrows the flags to 0x20, a bit
        // that every mask in executeBindings includes, so the first pass writes all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced; 0x20 alone still selects
                // every adapter call.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a variable changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.privacySeenEnabled == variableId) {
            setPrivacySeenEnabled((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        }
        else if (BR.isShowName == variableId) {
            setIsShowName((Boolean) variable);
        }
        else if (BR.isPinMessage == variableId) {
            setIsPinMessage((Boolean) variable);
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
    public void setPrivacySeenEnabled(@Nullable Boolean PrivacySeenEnabled) {
        this.mPrivacySeenEnabled = PrivacySeenEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.privacySeenEnabled);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsShowName(@Nullable Boolean IsShowName) {
        this.mIsShowName = IsShowName;
    }
    @Override
    public void setIsPinMessage(@Nullable Boolean IsPinMessage) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one synchronized block means a setter running during
        // the pass sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when a branch is skipped, but each is passed only to an adapter
        // guarded by the same mask, so a skipped value never reaches a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled = false;
        java.lang.Boolean privacySeenEnabled = mPrivacySeenEnabled;
        long itemCreateAt = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = false;
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        java.lang.Long itemStatus = null;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;

        // Each mask joins variable bits with 0x20: 0x31 covers privacySeenEnabled, messagePosition
        // and full invalidation. safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x31L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled = androidx.databinding.ViewDataBinding.safeUnbox(privacySeenEnabled);
        }
        if ((dirtyFlags & 0x22L) != 0) {



                // With a null item, createAt stays 0 and status stays null, and setAudioTime still
                // receives the null item.
                if (item != null) {
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                    // read item.status
                    itemStatus = item.getStatus();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        // Example: after setItem and setIsPinMessage the flags are 0xA; 0xA & 0x22 is 0x2 so these
        // three calls run, 0xA & 0x28 runs pinMessage, while 0xA & 0x31 and 0xA & 0x30 are 0, so
        // time status and separator are left as they were.
        if ((dirtyFlags & 0x22L) != 0) {

            MessageBindingKt.messageStatus(this.imgSend, itemStatus);
            MessageBindingKt.setTime(this.tvSenderTime, itemCreateAt);
            MessageBindingKt.setAudioTime(this.txtProgress, item);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            MessageBindingKt.pinMessage(this.imgSortPinMessage, androidxDatabindingViewDataBindingSafeUnboxIsPinMessage);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // tvSenderTime is written by both setTime and senderTimeStatus; when both run, setTime
            // goes first.
            MessageBindingKt.senderTimeStatus(this.tvSenderTime, messagePosition, androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privacySeenEnabled
        flag 1 (0x2L): item
        flag 2 (0x4L): isShowName
        flag 3 (0x8L): isPinMessage
        flag 4 (0x10L): messagePosition
        flag 5 (0x20L): null
    flag mapping end*/
}
