/*
 * Binds the receiving-side reply row to five variables: a message item, a receiver color, a pin
 * flag, a message position and a single flag. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, then updates only the views whose inputs changed. The avatar gets the owner's
 * avatar and name plus a color chosen by the single flag, the name text view gets the owner's name
 * and a showName call, and the pin icon gets the unboxed pin flag. The constructor calls
 * invalidateAll once so that the first pass binds every view.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowReplyMessageReceiverBindingImpl extends RowReplyMessageReceiverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array: slots 4 to 18 are found by id. Slots 0
     * to 3 are not listed here; they are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_reply_contain, 4);
        sViewsWithIds.put(R.id.vSeparator, 5);
        sViewsWithIds.put(R.id.iv_replay, 6);
        sViewsWithIds.put(R.id.txtReplyUserName, 7);
        sViewsWithIds.put(R.id.rlReplyContainer, 8);
        sViewsWithIds.put(R.id.txtReplyContent, 9);
        sViewsWithIds.put(R.id.rlPhotoReplyContent, 10);
        sViewsWithIds.put(R.id.ivReplyPhoto, 11);
        sViewsWithIds.put(R.id.lavReplyPhoto, 12);
        sViewsWithIds.put(R.id.tvReplyPhotoCount, 13);
        sViewsWithIds.put(R.id.iv_vid_play, 14);
        sViewsWithIds.put(R.id.v_reply_blur, 15);
        sViewsWithIds.put(R.id.textReply, 16);
        sViewsWithIds.put(R.id.ivReceiverArrow, 17);
        sViewsWithIds.put(R.id.newPreview, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot-2 text view that receives both the owner's display name and the showName call.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public RowReplyMessageReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 19 slots, one for each index 0 to 18, and fills them from the root's view
        // tree. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RowReplyMessageReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable local fields are watched, which is why
        // onFieldChange has nothing to do. Slots are passed in the parent constructor's parameter
        // order, not in slot order, so bindings[17] comes before bindings[6].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (com.pribelia.full.library.linkpreview.LinkPreview) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[5]
            );
        // Slots 0 to 3 are the tagged views; their tags are reset to null once they have been
        // mapped into fields.
        this.imgSortPinMessage.setTag(null);
        this.ivAvatarReceiver.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts the first full binding pass, so the views are filled even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Every mask that guards a view update in
                // executeBindings (0x24, 0x3b, 0x21, 0x38) includes it, so after this call each
                // view is rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x20 full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id returns false and leaves the state unchanged; a
        // value of the wrong type fails its cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        }
        else if (BR.receiverColor == variableId) {
            setReceiverColor((java.lang.Integer) variable);
        }
        else if (BR.isPinMessage == variableId) {
            setIsPinMessage((java.lang.Boolean) variable);
        }
        else if (BR.messagePosition == variableId) {
            setMessagePosition((com.pribelia.full.define.MessagePosition) variable);
        }
        else if (BR.isSingle == variableId) {
            setIsSingle((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 feeds the avatar (mask 0x3b) and the name text (mask 0x21), but not the pin icon.
     * The listener is notified before the rebind is scheduled.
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
     * Bit 0x2: receiverColor only reaches the avatar, and only when isSingle is true.
     */
    public void setReceiverColor(@Nullable java.lang.Integer ReceiverColor) {
        this.mReceiverColor = ReceiverColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.receiverColor);
        super.requestRebind();
    }
    /**
     * Bit 0x4: only the pin icon (mask 0x24) depends on it.
     */
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
        this.mIsPinMessage = IsPinMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds both the avatar and the showName call.
     */
    public void setMessagePosition(@Nullable com.pribelia.full.define.MessagePosition MessagePosition) {
        this.mMessagePosition = MessagePosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.messagePosition);
        super.requestRebind();
    }
    /**
     * Bit 0x10 changes the avatar color choice and the showName call, but it does not re-set the
     * name text.
     */
    public void setIsSingle(@Nullable java.lang.Boolean IsSingle) {
        this.mIsSingle = IsSingle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isSingle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setter that runs during this
        // pass therefore marks its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        // receiverColor
        java.lang.Integer receiverColor = mReceiverColor;
        // item.owner
        com.pribelia.lite.entity.ui.user.NeUser itemOwner = null;
        // isPinMessage
        java.lang.Boolean isPinMessage = mIsPinMessage;
        // messagePosition
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        // item.owner.colorInGroup
        java.lang.Integer itemOwnerColorInGroup = null;
        // isSingle
        java.lang.Boolean isSingle = mIsSingle;
        // item.owner.displayName
        java.lang.String itemOwnerDisplayName = null;
        // item.owner.displayAvatar
        java.lang.String itemOwnerDisplayAvatar = null;
        // null
        java.lang.Integer javaLangNull1 = null;
        // isSingle
        boolean isSingleBoolean = false;
        // isPinMessage
        boolean isPinMessageBoolean = false;
        // isSingle ? receiverColor : item.owner.colorInGroup
        java.lang.Integer isSingleReceiverColorItemOwnerColorInGroup = null;

        // 0x3b covers item, receiverColor, messagePosition, isSingle and the full bit. The owner
        // is read only through a non-null item, so a null item leaves the name, the avatar and the
        // group color all null.
        if ((dirtyFlags & 0x3bL) != 0) {


            if (item != null) {
                // read item.owner
                itemOwner = item.getOwner();
            }

                // safeUnbox turns a null isSingle into false, so an unset flag takes the
                // group-color branch.
                isSingleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSingle);
            // Records the chosen branch in local bits: 0x80 for single and 0x40 for group. Only
            // 0x40 is tested later, to decide whether to read colorInGroup.
            if ((dirtyFlags & 0x3bL) != 0) {
                if(isSingleBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            if (itemOwner != null) {
                // read item.owner.displayName
                itemOwnerDisplayName = itemOwner.getGetDisplayName();
                // read item.owner.displayAvatar
                itemOwnerDisplayAvatar = itemOwner.getGetDisplayAvatar();
            }
        }
        // 0x24 is the pin bit plus the full bit; a null pin flag unboxes to false.
        if ((dirtyFlags & 0x24L) != 0) {
            // read isPinMessage
            isPinMessageBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        // Example: setIsSingle(false) gives flags 0x10. That matches 0x3b, so 0x40 is set above
        // and the owner's colorInGroup is read here. With isSingle true, colorInGroup is never
        // read.
        if ((dirtyFlags & 0x40L) != 0) {

                if (itemOwner != null) {
                    // read item.owner.colorInGroup
                    itemOwnerColorInGroup = itemOwner.getColorInGroup();
                }
        }

        if ((dirtyFlags & 0x3bL) != 0) {


            if((dirtyFlags & 0x3bL) != 0) {
                // Picks the avatar color: receiverColor for a single chat, otherwise the owner's
                // group color. Either one may be null.
                if(isSingleBoolean) {
                        // read receiverColor
                        isSingleReceiverColorItemOwnerColorInGroup = receiverColor;
                }
                else {
                        // read item.owner.colorInGroup
                        isSingleReceiverColorItemOwnerColorInGroup = itemOwnerColorInGroup;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
            // Example: setIsPinMessage(true) alone gives flags 0x4. That fails 0x3b, 0x21 and
            // 0x38, so only this pin icon is updated.
            MessageBindingKt.pinMessage(this.imgSortPinMessage, isPinMessageBoolean);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            ViewExtensionKt.loadImageAvatar(this.ivAvatarReceiver, itemOwnerDisplayAvatar, itemOwnerDisplayName, (java.lang.Float) null, false, isSingleReceiverColorItemOwnerColorInGroup, messagePosition, false, false, false, javaLangNull1);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // 0x21 is the item bit or the full bit, so a change to isSingle or messagePosition
            // alone does not re-set this text.
            BindingAdaptersKt.setTextView(this.mboundView2, itemOwnerDisplayName);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // 0x38 is messagePosition, isSingle or the full bit. isSingleBoolean is already
            // computed here because 0x38 lies within 0x3b.
            MessageBindingKt.showName(this.mboundView2, isSingleBoolean, messagePosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
