/*
 * Renders the message action popup from its inputs by keeping one bit per input in mDirtyFlags
 * and, on each rebind, redoing only the view updates whose inputs changed. Setters store the
 * value, OR in their bit and request a rebind. executeBindings swaps the mask out under the object
 * lock and unboxes the changed inputs, reading null as false or 0. It then calls the binding
 * adapters for copy, forward, share and delete, for the pin icon and label, and for the tint of
 * one image. Bit 0x20, set by invalidateAll, is in every mask, so a full refresh redoes all of
 * them.
 */
package com.pribelia.full.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class PopupMessageMoreBindingImpl extends PopupMessageMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8–22 are found by id. Slots 0–7 are found by binding tag: root, actionCopy, ivPin,
        // the pin label, actionForward, actionShare, actionDelete and the tinted image.
        sViewsWithIds.put(R.id.layout_delete, 8);
        sViewsWithIds.put(R.id.tv_delete_all, 9);
        sViewsWithIds.put(R.id.tv_delete_only_me, 10);
        sViewsWithIds.put(R.id.tv_delete_cancel, 11);
        sViewsWithIds.put(R.id.layout_messages, 12);
        sViewsWithIds.put(R.id.action_reply, 13);
        sViewsWithIds.put(R.id.iv_replay, 14);
        sViewsWithIds.put(R.id.iv_copy, 15);
        sViewsWithIds.put(R.id.actionPinMessage, 16);
        sViewsWithIds.put(R.id.iv_forward, 17);
        sViewsWithIds.put(R.id.iv_share, 18);
        sViewsWithIds.put(R.id.iv_delete, 19);
        sViewsWithIds.put(R.id.action_download, 20);
        sViewsWithIds.put(R.id.ivDownload, 21);
        sViewsWithIds.put(R.id.action_edit, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;

    public PopupMessageMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, indexed 0 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private PopupMessageMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the tags that were used to find the tag-located views, now that they are held.
        this.actionCopy.setTag(null);
        this.actionDelete.setTag(null);
        this.actionForward.setTag(null);
        this.actionShare.setTag(null);
        this.ivPin.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit, so the first rebind runs every adapter, using unboxed
        // defaults for any input still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. The input bits it replaces are all covered by 0x20
                // in every mask below, so no update is skipped.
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
        boolean variableSet = true;
        // Matched by BR id. A value of the wrong type throws ClassCastException, and an unknown id
        // returns false.
        if (BR.isBlocked == variableId) {
            setIsBlocked((java.lang.Boolean) variable);
        }
        else if (BR.isSenderOrOwner == variableId) {
            setIsSenderOrOwner((java.lang.Boolean) variable);
        }
        else if (BR.messageType == variableId) {
            setMessageType((java.lang.Integer) variable);
        }
        else if (BR.hasPinned == variableId) {
            setHasPinned((java.lang.Boolean) variable);
        }
        else if (BR.themeColor == variableId) {
            setThemeColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBlocked(@Nullable java.lang.Boolean IsBlocked) {
        this.mIsBlocked = IsBlocked;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x25, so a change to the blocked state reruns just the
            // delete adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBlocked);
        super.requestRebind();
    }

    @Override
    public void setIsSenderOrOwner(@Nullable java.lang.Boolean IsSenderOrOwner) {
        this.mIsSenderOrOwner = IsSenderOrOwner;
    }

    @Override
    public void setMessageType(@Nullable java.lang.Integer MessageType) {
        this.mMessageType = MessageType;
        synchronized(this) {
            // Bit 0x4 is in masks 0x24 and 0x25, because copy, forward, share and delete all
            // depend on the message type.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.messageType);
        super.requestRebind();
    }

    @Override
    public void setHasPinned(@Nullable java.lang.Boolean HasPinned) {
        this.mHasPinned = HasPinned;
        synchronized(this) {
            // Bit 0x8 reruns only the pin icon and label.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasPinned);
        super.requestRebind();
    }

    @Override
    public void setThemeColor(@Nullable java.lang.Integer ThemeColor) {
        this.mThemeColor = ThemeColor;
        synchronized(this) {
            // Bit 0x10 reruns only the tint.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.themeColor);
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
            // Copies and clears the mask under the lock. A setter that runs during this pass sets
            // a fresh bit and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every adapter in this pass sees the same values.
        java.lang.Boolean isBlocked = mIsBlocked;
        java.lang.Integer messageType = mMessageType;
        java.lang.Boolean hasPinned = mHasPinned;
        java.lang.Integer themeColor = mThemeColor;
        boolean unboxedIsBlocked = false;
        int unboxedMessageType = 0;
        boolean unboxedHasPinned = false;
        int unboxedThemeColor = 0;
        Drawable pinIcon = null;
        java.lang.String pinLabel = null;

        // Both values are unboxed together. So when only isBlocked changed (mask 0x1),
        // messageDelete still gets the current message type rather than the default 0.
        if ((dirtyFlags & 0x25L) != 0) {
            unboxedIsBlocked = ViewDataBinding.safeUnbox(isBlocked);
            unboxedMessageType = ViewDataBinding.safeUnbox(messageType);
        }
        // A null hasPinned unboxes to false, which gives the ic_pin_blue drawable and the
        // pin_message text.
        if ((dirtyFlags & 0x28L) != 0) {
            unboxedHasPinned = ViewDataBinding.safeUnbox(hasPinned);
            if ((dirtyFlags & 0x28L) != 0) {
                if (unboxedHasPinned) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // a pinned message offers unpinning, otherwise pinning
            pinIcon = unboxedHasPinned
                    ? AppCompatResources.getDrawable(this.ivPin.getContext(), R.drawable.ic_unpin_blue)
                    : AppCompatResources.getDrawable(this.ivPin.getContext(), R.drawable.ic_pin_blue);
            // The string is resolved through the resources of mboundView3, the text view that
            // shows it.
            pinLabel = unboxedHasPinned
                    ? this.mboundView3.getResources().getString(R.string.unpin)
                    : this.mboundView3.getResources().getString(R.string.pin_message);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Null unboxes to 0, and that 0 is what setTint receives.
            unboxedThemeColor = ViewDataBinding.safeUnbox(themeColor);
        }
        // Example: setMessageType sets 0x4. Since 0x4 & 0x24 and 0x4 & 0x25 are nonzero while 0x4
        // & 0x28 and 0x4 & 0x30 are zero, the four message adapters run and the pin and tint views
        // are left alone.
        if ((dirtyFlags & 0x24L) != 0) {

            MessageBindingKt.messageCopy(this.actionCopy, unboxedMessageType);
            MessageBindingKt.messageForward(this.actionForward, unboxedMessageType);
            MessageBindingKt.messageShare(this.actionShare, unboxedMessageType);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            MessageBindingKt.messageDelete(this.actionDelete, unboxedMessageType, unboxedIsBlocked);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The drawable and text were computed above under this same mask, so their null
            // defaults are not applied here.
            ImageViewBindingAdapter.setImageDrawable(this.ivPin, pinIcon);
            BindingAdaptersKt.setTextView(this.mboundView3, pinLabel);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // mboundView7 is the image in slot 7, which has no public field. The tint is its only
            // binding.
            BindingAdaptersKt.setTint(this.mboundView7, unboxedThemeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBlocked
        flag 1 (0x2L): isSenderOrOwner
        flag 2 (0x4L): messageType
        flag 3 (0x8L): hasPinned
        flag 4 (0x10L): themeColor
        flag 5 (0x20L): null
    flag mapping end*/
}
