/*
 * Applies the three sent-row inputs to the views through a dirty-flag mask: each setter stores a
 * value, sets one bit under a lock and schedules a rebind, and executeBindings consumes the mask
 * and runs only the adapters whose inputs changed. Bit 0x8 is the full-refresh bit set by
 * invalidateAll and included in every test, so the first pass updates everything. Item changes
 * drive the send-status icon and time text, while position and the privacy flag drive the time
 * status and separator.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageSenderBindingImpl extends RowMessageSenderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Four views are found by id and bound to no expression, so they are neither tagged nor
     * cleared below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgSortPinMessage, 4);
        sViewsWithIds.put(R.id.txtTitle, 5);
        sViewsWithIds.put(R.id.tvSeen, 6);
        sViewsWithIds.put(R.id.newPreview, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the inflated tree into an 8-slot array and hands it to the private constructor.
     */
    public RowMessageSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowMessageSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 separator, 2 send icon, 3 time, 4 pin icon, 5 title, 6 seen text, 7 link
        // preview, 0 root layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.pribelia.full.library.linkpreview.LinkPreview) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Clears the marker tags on the expression-bound views now that they are mapped.
        this.imgSend.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSenderTime.setTag(null);
        this.vSeparator.setTag(null);
        // Stores this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-refresh bit, overwriting the all-ones starting value, so every
        // adapter runs on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter call or invalidateAll until executeBindings clears the mask.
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
        if (BR.privacySeenEnabled == variableId) {
            setPrivacySeenEnabled((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        }
        else if (BR.messagePosition == variableId) {
            setMessagePosition((com.pribelia.full.define.MessagePosition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters write the field outside the lock, set their bit (privacy 0x1, item 0x2, position
     * 0x4) inside it, and always schedule a rebind, even for an unchanged value.
     */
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
    public void setMessagePosition(@Nullable com.pribelia.full.define.MessagePosition MessagePosition) {
        this.mMessagePosition = MessagePosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        long dirtyFlags = 0;
        // Taking and zeroing the mask together keeps setter calls made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean privacySeenEnabled = mPrivacySeenEnabled;
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        boolean privacySeenEnabledValue = false;
        java.lang.Long itemStatus = null;
        long itemCreateAt = 0;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;

        // Mask 0xd is privacy flag, position or full refresh; a null flag unboxes to false.
        if ((dirtyFlags & 0xdL) != 0) {



                // read safeUnbox(privacySeenEnabled)
                privacySeenEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(privacySeenEnabled);
        }
        // Mask 0xa is item or full refresh; a null item leaves status null and createAt 0, and
        // those are what the adapters receive.
        if ((dirtyFlags & 0xaL) != 0) {



                if (item != null) {
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                }
        }
        // Send-status icon and time text depend only on the item.
        if ((dirtyFlags & 0xaL) != 0) {

            MessageBindingKt.messageStatus(this.imgSend, itemStatus);
            MessageBindingKt.setTime(this.tvSenderTime, itemCreateAt);
        }
        // Example: setting only messagePosition gives mask 0x4, which runs this block and the
        // separator block but skips the item block.
        if ((dirtyFlags & 0xdL) != 0) {

            MessageBindingKt.senderTimeStatus(this.tvSenderTime, messagePosition, privacySeenEnabledValue);
        }
        // Mask 0xc is position or full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privacySeenEnabled
        flag 1 (0x2L): item
        flag 2 (0x4L): messagePosition
        flag 3 (0x8L): null
    flag mapping end*/
}
