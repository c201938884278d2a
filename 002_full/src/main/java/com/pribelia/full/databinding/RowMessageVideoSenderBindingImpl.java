/*
 * Implements the video-sender row binding by tracking which inputs changed in a bit mask and
 * pushing only the affected values into the views. The constructor places seventeen views into an
 * indexed array, passes them to the superclass, then calls invalidateAll so the first pass binds
 * everything. Each setter stores its value, sets its bit under the object lock, notifies observers
 * and requests a rebind; setVariable routes generic calls to these setters by BR id.
 * executeBindings later takes and clears the mask under the same lock and calls the
 * MessageBindingKt helpers only for the groups whose bits are set.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageVideoSenderBindingImpl extends RowMessageVideoSenderBinding {

    /**
     * This row has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 16 of the bindings array for views found by id. Slots 0 to 10
     * hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_video, 11);
        sViewsWithIds.put(R.id.videoPlayer, 12);
        sViewsWithIds.put(R.id.pb_vid_loading, 13);
        sViewsWithIds.put(R.id.iv_thumbnail, 14);
        sViewsWithIds.put(R.id.iv_vid_voice, 15);
        sViewsWithIds.put(R.id.tvSeen, 16);
    }

    public RowMessageVideoSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each index 0 to 16 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RowMessageVideoSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must agree with sViewsWithIds and the layout, e.g. slot 12 is the player and
        // slot 9 is imgSend. The zero means no observed fields, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[2]
            , (com.pribelia.full.widget.video.ExoPlayerView) bindings[12]
            );
        // Clears the tags of the eleven views in slots 0 to 10, the ones executeBindings updates.
        this.ctlRoot.setTag(null);
        this.imgSend.setTag(null);
        this.imgSortPinMessage.setTag(null);
        this.ivVidCancel.setTag(null);
        this.ivVidPause.setTag(null);
        this.ivVidPlay.setTag(null);
        this.tvCompressProgress.setTag(null);
        this.tvSenderTime.setTag(null);
        this.tvUploadProgress.setTag(null);
        this.tvVidDuration.setTag(null);
        this.vSeparator.setTag(null);
        // Links the root view to this binding so that looking the binding up from that view
        // returns this instance.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view, before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 appears in every mask tested in executeBindings (0x11, 0x1a, 0x14, 0x18),
                // so this one bit makes every group run. It replaces the mask rather than adding
                // to it, which loses nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked; any nonzero bit, including one just set by
            // a setter, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing; a value of the wrong type fails its
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        }
        else if (BR.privacySeenEnabled == variableId) {
            setPrivacySeenEnabled((java.lang.Boolean) variable);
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
        // The field is written before the lock is taken; only the flag change is locked. For
        // example, calling setItem and then setIsPinMessage before a pass leaves flags at 0x5, so
        // both the item blocks and the pin block run once.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPrivacySeenEnabled(@Nullable java.lang.Boolean PrivacySeenEnabled) {
        this.mPrivacySeenEnabled = PrivacySeenEnabled;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x1a group, the sender-time status.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.privacySeenEnabled);
        super.requestRebind();
    }
    @Override
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
        this.mIsPinMessage = IsPinMessage;
        synchronized(this) {
            // Bit 0x4 reaches only the 0x14 group, the pin icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }
    @Override
    public void setMessagePosition(@Nullable com.pribelia.full.define.MessagePosition MessagePosition) {
        this.mMessagePosition = MessagePosition;
        synchronized(this) {
            // Bit 0x8 reaches two groups, 0x1a and 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.messagePosition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask together means a setter that runs during this pass sets
            // a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        // These defaults stay when item is null: createAt 0 and status null are then passed to
        // setTime and messageStatus.
        long itemCreateAt = 0;
        java.lang.Boolean privacySeenEnabled = mPrivacySeenEnabled;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        java.lang.Long itemStatus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = false;

        if ((dirtyFlags & 0x11L) != 0) {



                if (item != null) {
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                    // read item.status
                    itemStatus = item.getStatus();
                }
        }
        // 0x1a combines privacySeenEnabled, messagePosition and the full-refresh bit, because
        // senderTimeStatus needs the unboxed privacy value whenever either input changes.
        if ((dirtyFlags & 0x1aL) != 0) {
            // read ViewDataBinding.safeUnbox(privacySeenEnabled)
            androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled = androidx.databinding.ViewDataBinding.safeUnbox(privacySeenEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read ViewDataBinding.safeUnbox(isPinMessage)
            androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Each helper in this group gets the current item, even when it is null. ivVidCancel
            // and ivVidPause both go through setVideoCancel.
            MessageBindingKt.messageStatus(this.imgSend, itemStatus);
            MessageBindingKt.setVideoCancel(this.ivVidCancel, item);
            MessageBindingKt.setVideoCancel(this.ivVidPause, item);
            MessageBindingKt.setVideoUploading(this.ivVidPlay, item);
            MessageBindingKt.setVideoCompressProgress(this.tvCompressProgress, item);
            MessageBindingKt.setTime(this.tvSenderTime, itemCreateAt);
            MessageBindingKt.setVideoUploadProgress(this.tvUploadProgress, item);
            MessageBindingKt.setVideoTime(this.tvVidDuration, item);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            MessageBindingKt.pinMessage(this.imgSortPinMessage, androidxDatabindingViewDataBindingSafeUnboxIsPinMessage);
        }
        // Example: after only setMessagePosition the flags are 0x8, so this block and the
        // separator block run while the item and pin blocks are skipped.
        if ((dirtyFlags & 0x1aL) != 0) {

            MessageBindingKt.senderTimeStatus(this.tvSenderTime, messagePosition, androidxDatabindingViewDataBindingSafeUnboxPrivacySeenEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): privacySeenEnabled
        flag 2 (0x4L): isPinMessage
        flag 3 (0x8L): messagePosition
        flag 4 (0x10L): null
    flag mapping end*/
}
