/*
 * Binds a received live-location message row. Five nullable variables (item, receiver color, pin
 * flag, message position, single flag) drive the avatar, the sender name line, the time text, the
 * pin icon and the separator through static adapters. Each setter marks one bit of mDirtyFlags and
 * requests a rebind. executeBindings snapshots and clears those bits, then adds four derived bits
 * to its local copy recording whether isSingle is true and whether the owner's display name is
 * null. It uses them to read only the fallback value it needs. The constructor maps 14 view slots
 * and forces a first full bind.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;
import com.pribelia.lite.entity.ui.message.NeMessage;
import com.pribelia.lite.entity.ui.user.NeUser;

public class RowMessageLiveLocationReceiverBindingImpl extends RowMessageLiveLocationReceiverBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views fill slots 6 to 13 of the 14-slot array, and slots 0 to 5 hold the root
        // and the views that have bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_image, 6);
        sViewsWithIds.put(R.id.ivPhoto, 7);
        sViewsWithIds.put(R.id.ivIndicator, 8);
        sViewsWithIds.put(R.id.ivSos, 9);
        sViewsWithIds.put(R.id.tvShareLiveLocationTitle, 10);
        sViewsWithIds.put(R.id.timerCountdown, 11);
        sViewsWithIds.put(R.id.tvCountDown, 12);
        sViewsWithIds.put(R.id.tvShareLiveLocationDescription, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The name text view in slot 2 has no public field in the parent, so it is kept here for the
     * name adapters in executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public RowMessageLiveLocationReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size and must match the highest slot used, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RowMessageLiveLocationReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.pribelia.full.widget.countdown.TickTockView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.imgSortPinMessage.setTag(null);
        this.ivAvatarReceiver.setTag(null);
        // The root and the name view are cast here, and their binding tags are cleared like those
        // of the other bound views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvReceiverTime.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x20, which every mask in executeBindings contains, so replacing
                // the all-ones start value loses no view.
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

    /**
     * Each id matches at most one branch. An unknown id returns false, and a wrongly typed value
     * for a known id fails at its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        }
        else if (BR.receiverColor == variableId) {
            setReceiverColor((Integer) variable);
        }
        else if (BR.isPinMessage == variableId) {
            setIsPinMessage((Boolean) variable);
        }
        else if (BR.messagePosition == variableId) {
            setMessagePosition((com.pribelia.full.define.MessagePosition) variable);
        }
        else if (BR.isSingle == variableId) {
            setIsSingle((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        // Setters only ever set bits 0x1 to 0x10. Bits 0x40 to 0x200 exist only in the local copy
        // inside executeBindings and are never stored.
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
    public void setMessagePosition(@Nullable com.pribelia.full.define.MessagePosition MessagePosition) {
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

    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called mid-pass schedules the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NeMessage item = this.mItem;
        Integer receiverColor = this.mReceiverColor;
        int androidxDatabindingViewDataBindingSafeUnboxItemOwnerColorInGroup = 0;
        String itemOwnerGetDisplayNameJavaLangObjectNullItemOwnerGetDisplayNameItemSenderName = null;
        long itemCreateAt = 0;
        Integer itemOwnerColorInGroup = null;
        String itemSenderName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = false;
        Boolean isPinMessage = this.mIsPinMessage;
        NeUser itemOwner = null;
        MessagePosition messagePosition = this.mMessagePosition;
        Boolean isSingle = this.mIsSingle;
        String itemOwnerGetDisplayName = null;
        Integer isSingleReceiverColorItemOwnerColorInGroup = null;
        String itemOwnerGetDisplayAvatar = null;
        boolean itemOwnerGetDisplayNameJavaLangObjectNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSingle = false;

        // 0x3b covers item, receiverColor, messagePosition, isSingle and invalidateAll, which are
        // all inputs of the avatar call. The owner and the single flag are read only when one of
        // them is marked.
        if ((dirtyFlags & 0x3bL) != 0) {
            // The time is re-read only when the item changed or on a full bind (0x21).
            if ((dirtyFlags & 0x21L) != 0) {
                if (item != null) {
                    itemCreateAt = item.getCreateAt();
                }
            }
            if (item != null) {
                itemOwner = item.getOwner();
            }
            // A null isSingle unboxes to false, which selects the owner's group colour for the
            // avatar.
            androidxDatabindingViewDataBindingSafeUnboxIsSingle = ViewDataBinding.safeUnbox(isSingle);
            if ((dirtyFlags & 0x3bL) != 0) {
                // 0x200 or 0x100 goes only into the local copy and chooses which colour source is
                // read later in this pass.
                if (androidxDatabindingViewDataBindingSafeUnboxIsSingle) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // 0x29 (item, messagePosition, invalidateAll) matches the mask of receiverNameColor. A
            // null owner or null colour unboxes to 0.
            if ((dirtyFlags & 0x29L) != 0) {
                if (itemOwner != null) {
                    itemOwnerColorInGroup = itemOwner.getColorInGroup();
                }
                androidxDatabindingViewDataBindingSafeUnboxItemOwnerColorInGroup = ViewDataBinding.safeUnbox(itemOwnerColorInGroup);
            }
            if (itemOwner != null) {
                itemOwnerGetDisplayName = itemOwner.getGetDisplayName();
                itemOwnerGetDisplayAvatar = itemOwner.getGetDisplayAvatar();
            }
            if ((dirtyFlags & 0x21L) != 0) {
                // A non-null display name sets 0x80 and a null one sets 0x40, so the sender name
                // is read only when the display name is missing.
                itemOwnerGetDisplayNameJavaLangObjectNull = (itemOwnerGetDisplayName) != (null);
                if ((dirtyFlags & 0x21L) != 0) {
                    if (itemOwnerGetDisplayNameJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsPinMessage = ViewDataBinding.safeUnbox(isPinMessage);
        }
        // On the non-single path the owner colour is read as a nullable Integer for the avatar,
        // unlike the unboxed int used for the name colour.
        if ((dirtyFlags & 0x100L) != 0) {
            if (itemOwner != null) {
                itemOwnerColorInGroup = itemOwner.getColorInGroup();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (item != null) {
                itemSenderName = item.getSenderName();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Example: with a null display name, 0x40 is set and the row shows the sender name.
            // With a non-null display name, senderName is never read and the display name is
            // chosen.
            itemOwnerGetDisplayNameJavaLangObjectNullItemOwnerGetDisplayNameItemSenderName = ((itemOwnerGetDisplayNameJavaLangObjectNull) ? (itemOwnerGetDisplayName) : (itemSenderName));
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // Example: with isSingle true, receiverColor 9 and owner group colour 5, the avatar
            // gets 9. With isSingle false or null it gets 5, or null if the owner is null.
            isSingleReceiverColorItemOwnerColorInGroup = ((androidxDatabindingViewDataBindingSafeUnboxIsSingle) ? (receiverColor) : (itemOwnerColorInGroup));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            MessageBindingKt.pinMessage(this.imgSortPinMessage, androidxDatabindingViewDataBindingSafeUnboxIsPinMessage);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // The avatar URL and name come from the owner and are both null when the item or owner
            // is null. The literal arguments are passed the same on every bind.
            ViewExtensionKt.loadImageAvatar(this.ivAvatarReceiver, itemOwnerGetDisplayAvatar, itemOwnerGetDisplayName, (Float) null, false, isSingleReceiverColorItemOwnerColorInGroup, messagePosition, false, false, false, (Integer) null);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // This sets the name text first. showName and receiverNameColor then run later in the
            // same pass on this same view.
            BindingAdaptersKt.setTextView(this.mboundView2, itemOwnerGetDisplayNameJavaLangObjectNullItemOwnerGetDisplayNameItemSenderName);
            MessageBindingKt.setTime(this.tvReceiverTime, itemCreateAt);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // showName reruns when isSingle, messagePosition or a full bind is marked, but not
            // when only the item changes.
            MessageBindingKt.showName(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxIsSingle, messagePosition);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewExtensionKt.receiverNameColor(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxItemOwnerColorInGroup, messagePosition);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The receiver row passes false where the sender row passes its privacy flag. Both
            // calls rerun only on a position change or a full bind (0x28).
            MessageBindingKt.senderTimeStatus(this.tvReceiverTime, messagePosition, false);
            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): receiverColor
        flag 2 (0x4L): isPinMessage
        flag 3 (0x8L): messagePosition
        flag 4 (0x10L): isSingle
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): owner display name is null
        flag 7 (0x80L): owner display name is not null
        flag 8 (0x100L): isSingle is false
        flag 9 (0x200L): isSingle is true
    flag mapping end*/
}
