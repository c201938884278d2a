/*
 * Binds one received forwarded-message row. The constructor finds the layout's views once. Six
 * setters (message, receiver color, pin flag, group type, message position, single flag) each
 * store a variable, set one bit in mDirtyFlags and schedule a rebind. executeBindings later takes
 * and clears those bits under the object lock. It then pushes values only into views whose inputs
 * changed, using helpers in MessageBindingKt, ViewExtensionKt and BindingAdaptersKt. Only four
 * views are written: imgSortPinMessage, ivAvatarReceiver, tvOwnerName and vSeparator. Setters may
 * be called in any order, because views change only when the scheduled pass runs.
 */
package com.pribelia.full.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowForwardMessageReceiverBindingImpl extends RowForwardMessageReceiverBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots of the array that mapBindings fills. Slots 5 to 17 hold views
        // found by id, which are handed only to the base constructor. Slots 0 to 4 are filled
        // without this table and include the root at 0 and tvOwnerName at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_reply_contain, 5);
        sViewsWithIds.put(R.id.imgReplay, 6);
        sViewsWithIds.put(R.id.txtReplyUserName, 7);
        sViewsWithIds.put(R.id.rlReplyContainer, 8);
        sViewsWithIds.put(R.id.txtReplyContent, 9);
        sViewsWithIds.put(R.id.rlPhotoReplyContent, 10);
        sViewsWithIds.put(R.id.ivReplyPhoto, 11);
        sViewsWithIds.put(R.id.lavFWPhoto, 12);
        sViewsWithIds.put(R.id.tvReplyPhotoCount, 13);
        sViewsWithIds.put(R.id.ivPlayVideo, 14);
        sViewsWithIds.put(R.id.v_forward_blur, 15);
        sViewsWithIds.put(R.id.textReply, 16);
        sViewsWithIds.put(R.id.newPreview, 17);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * tvOwnerName is kept in this class rather than the base class; executeBindings both sets its
     * text and applies showName to it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvOwnerName;
    // Stale state flags for reuse
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 18-slot array, indices 0 to 17, matching the highest
     * index in sViewsWithIds, before the private constructor casts each slot.
     */
    public RowForwardMessageReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * The cast order must follow the base constructor's parameter order; a slot holding a
     * different view type throws ClassCastException here. A local field count of 0 means no
     * observable fields are tracked.
     */
    private RowForwardMessageReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.pribelia.full.widget.avatar.AvatarView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (android.widget.LinearLayout) bindings[5]
                , (com.pribelia.full.library.linkpreview.LinkPreview) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[1]
        );
        // Tags on the views written later are reset to null after mapping. setRootTag then ties
        // this binding to the root, and invalidateAll marks everything dirty so the first pass
        // fills every written view.
        this.imgSortPinMessage.setTag(null);
        this.ivAvatarReceiver.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOwnerName = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvOwnerName.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags: 0x1 item, 0x2 receiverColor, 0x4 isPinMessage, 0x8 groupType, 0x10
     * messagePosition, 0x20 isSingle, 0x40 full refresh; 0x80 and 0x100 appear only inside
     * executeBindings. Every mask tested there contains 0x40, so assigning it, even over pending
     * bits, still refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x40 left by the constructor, means a pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for an id this row does not
     * declare. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        } else if (BR.receiverColor == variableId) {
            setReceiverColor((java.lang.Integer) variable);
        } else if (BR.isPinMessage == variableId) {
            setIsPinMessage((java.lang.Boolean) variable);
        } else if (BR.groupType == variableId) {
            setGroupType((java.lang.Integer) variable);
        } else if (BR.messagePosition == variableId) {
            setMessagePosition((com.pribelia.full.define.MessagePosition) variable);
        } else if (BR.isSingle == variableId) {
            setIsSingle((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR its bit under the lock, notify
     * property observers, then schedule a rebind. Passing the same value again still marks it
     * dirty and rebinds, and null is accepted.
     */
    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setReceiverColor(@Nullable java.lang.Integer ReceiverColor) {
        this.mReceiverColor = ReceiverColor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.receiverColor);
        super.requestRebind();
    }

    @Override
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
        this.mIsPinMessage = IsPinMessage;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }

    @Override
    public void setGroupType(@Nullable java.lang.Integer GroupType) {
        this.mGroupType = GroupType;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.groupType);
        super.requestRebind();
    }

    @Override
    public void setMessagePosition(@Nullable com.pribelia.full.define.MessagePosition MessagePosition) {
        this.mMessagePosition = MessagePosition;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.messagePosition);
        super.requestRebind();
    }

    /**
     * isSingle picks the avatar color source in executeBindings, so changing it reruns the avatar
     * load.
     */
    @Override
    public void setIsSingle(@Nullable java.lang.Boolean IsSingle) {
        this.mIsSingle = IsSingle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isSingle);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are read and zeroed in one locked step, so a setter called during this pass sets a
        // fresh bit and schedules another pass instead of being lost. Each variable is then read
        // once into a local.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.pribelia.lite.entity.ui.message.NeMessage item
        com.pribelia.lite.entity.ui.message.NeMessage Item = mItem;
        // field java.lang.Integer receiverColor
        java.lang.Integer ReceiverColor = mReceiverColor;
        // field java.lang.Boolean isPinMessage
        java.lang.Boolean IsPinMessage = mIsPinMessage;
        // field com.pribelia.full.define.MessagePosition messagePosition
        com.pribelia.full.define.MessagePosition MessagePosition = mMessagePosition;
        // field java.lang.Integer groupType
        java.lang.Integer GroupType = mGroupType;
        // field java.lang.Boolean isSingle
        java.lang.Boolean IsSingle = mIsSingle;
        // field com.pribelia.lite.entity.ui.message.NeMessage::owner
        com.pribelia.lite.entity.ui.user.NeUser ItemOwner = null;
        // field com.pribelia.lite.entity.ui.message.NeMessage::owner.getDisplayName
        java.lang.String ItemOwnerGetDisplayName = null;
        // field com.pribelia.lite.entity.ui.message.NeMessage::owner.getDisplayAvatar
        java.lang.String ItemOwnerGetDisplayAvatar = null;
        // isSingle ? receiverColor : OwnercolorInGroup
        java.lang.Integer isSingleReceiverColorOwnerColorInGroup = null;
        // field com.pribelia.lite.entity.ui.message.NeMessage::owner.colorInGroup
        java.lang.Integer ItemOwnerColorInGroup = null;
        // safeUnbox(isPinMessage)
        boolean isPinMessageJavaLangBooleanFalse = false;
        // safeUnbox(isSingle)
        boolean isSingleJavaLangBooleanFalse = false;
        // safeUnbox(groupType)
        int groupTypeJavaLangIntegerZero = 0;

        // 0x73 covers item, receiverColor, messagePosition, isSingle or a full refresh, which are
        // all inputs of the avatar call. The masks 0x41 and 0x80 fall inside it, so the owner is
        // always read before the name text or owner color are needed.
        if ((dirtyFlags & 0x73L) != 0) {


            // read item.owner
            ItemOwner = (Item != null) ? Item.getOwner() : null;


            // read safeUnbox(isSingle)
            isSingleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(IsSingle);
            if ((dirtyFlags & 0x73L) != 0) {
                // Records which side of isSingle ? receiverColor : owner color is needed: 0x100
                // for true, 0x80 for false. Only 0x80 is tested later, so colorInGroup is read
                // only when isSingle is false or null, because safeUnbox turns null into false.
                if (isSingleJavaLangBooleanFalse) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // With a null item or owner, name and avatar stay null and are still passed to the
            // helpers below.
            if (ItemOwner != null) {
                // read item.owner.getDisplayName
                ItemOwnerGetDisplayName = ItemOwner.getGetDisplayName();
                // read item.owner.getDisplayAvatar
                ItemOwnerGetDisplayAvatar = ItemOwner.getGetDisplayAvatar();
            }
        }
        // 0x44 is isPinMessage or a full refresh; a null flag unboxes to false.
        if ((dirtyFlags & 0x44L) != 0) {

            // read safeUnbox(isPinMessage)
            isPinMessageJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(IsPinMessage);
        }
        // 0x58 is groupType, messagePosition or a full refresh; a null groupType unboxes to 0.
        if ((dirtyFlags & 0x58L) != 0) {

            // read safeUnbox(groupType)
            groupTypeJavaLangIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(GroupType);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            if (ItemOwner != null) {
                // read item.owner.colorInGroup
                ItemOwnerColorInGroup = ItemOwner.getColorInGroup();
            }
        }

        // Example: with isSingle true and receiverColor 5 the color is 5. With isSingle false and
        // a null owner it is null.
        if ((dirtyFlags & 0x73L) != 0) {

            // read isSingle ? receiverColor : OwnercolorInGroup
            isSingleReceiverColorOwnerColorInGroup = isSingleJavaLangBooleanFalse ? ReceiverColor : ItemOwnerColorInGroup;
        }
        if ((dirtyFlags & 0x44L) != 0) {

            MessageBindingKt.pinMessage(this.imgSortPinMessage, isPinMessageJavaLangBooleanFalse);
        }
        // The trailing false and null arguments are constant; only avatar, name, color and
        // position vary between calls.
        if ((dirtyFlags & 0x73L) != 0) {

            ViewExtensionKt.loadImageAvatar(this.ivAvatarReceiver, ItemOwnerGetDisplayAvatar, ItemOwnerGetDisplayName, (java.lang.Float) null, false, isSingleReceiverColorOwnerColorInGroup, MessagePosition, false, false, false, (java.lang.Integer) null);
        }
        // Only an item change or a full refresh reaches the text. When both are due, this runs
        // before showName, so showName acts on the updated text view.
        if ((dirtyFlags & 0x41L) != 0) {

            BindingAdaptersKt.setTextView(this.tvOwnerName, ItemOwnerGetDisplayName);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            MessageBindingKt.showName(this.tvOwnerName, groupTypeJavaLangIntegerZero, MessagePosition);
        }
        // Example: setMessagePosition alone leaves 0x10, which matches 0x73, 0x58 and 0x50 but not
        // 0x44 or 0x41. Avatar, showName and separator update, while the pin icon and name text
        // keep their values.
        if ((dirtyFlags & 0x50L) != 0) {

            MessageBindingKt.separatorStatus(this.vSeparator, MessagePosition);
        }
    }
}
