/*
 * Binds the receiver image row by pushing five variables into its views. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits under the lock, then runs only the view updates whose bit mask matches. Flag 5 (0x20)
 * is part of every mask, so invalidateAll can force a full pass by setting it alone. The avatar
 * color is picked by a ternary on isSingle, and the chosen branch is recorded in bits 0x40 and
 * 0x80 during the pass.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageImageRecevierBindingImpl extends RowMessageImageRecevierBinding  {

    /**
     * No included layouts, so null is passed straight to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 9 of the bindings array; slots 0 to 5 hold views found by
        // their binding tags, and all ten slots are filled in one mapBindings pass over the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_image, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.ivPhoto, 9);
    }
    /**
     * Root LinearLayoutCompat in slot 0; it is only used to clear its tag.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Text view in slot 2 that shows the owner's display name, and whose color and visibility
     * executeBindings sets.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public RowMessageImageRecevierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a ten-slot array, and the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowMessageImageRecevierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched, which matches
        // onFieldChange returning false; the slot order must follow the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Clearing the tags on bound views removes the markers mapBindings used to find them.
        this.imgSortPinMessage.setTag(null);
        this.ivAvatarReceiver.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvReceiverTime.setTag(null);
        this.vSeparator.setTag(null);
        // Stores this binding on the root view so a later bind on that same view can return it.
        setRootTag(root);
        // Marks all blocks dirty so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x20 is enough, because every mask in executeBindings (0x3b,
                // 0x21, 0x24, 0x38, 0x28) contains it; the assignment also clears any stale branch
                // bits 0x40 and 0x80.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variableId returns false; a known id whose value has the wrong type fails its
        // cast with ClassCastException.
        boolean variableSet = true;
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

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        // No equality check is made, so setting the same value again still marks the bit, notifies
        // and rebinds.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setReceiverColor(@Nullable java.lang.Integer ReceiverColor) {
        this.mReceiverColor = ReceiverColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.receiverColor);
        super.requestRebind();
    }
    @Override
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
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
        // Returning false means no field change ever triggers a rebind; only the setters and
        // invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // new bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        java.lang.Integer receiverColor = mReceiverColor;
        java.lang.Integer itemOwnerColorInGroup = null;
        long itemCreateAt = 0;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        com.pribelia.lite.entity.ui.user.NeUser itemOwner = null;
        java.lang.Boolean isSingle = mIsSingle;
        boolean isSingleBoolean = false;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        boolean isPinMessageBoolean = false;
        java.lang.Integer isSingleReceiverColorItemOwnerColorInGroup = null;
        int itemOwnerColorInGroupUnboxed = 0;
        java.lang.String itemOwnerGetDisplayName = null;
        java.lang.String itemOwnerGetDisplayAvatar = null;

        // 0x3b covers item, receiverColor, messagePosition, isSingle and flag 5, which is
        // everything the avatar call reads; a change to isPinMessage alone (0x4) skips it. For
        // example, after setIsPinMessage(true) the flags are 0x4, so only the 0x24 blocks run and
        // only pinMessage is called.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {

                    // A null item leaves createAt at 0, and setTime receives that 0.
                    if (item != null) {
                        // read item.createAt
                        itemCreateAt = item.getCreateAt();
                    }
            }
            // The owner is read on any 0x3b change, not only on item changes, because the avatar
            // block needs the display name and avatar.
            if (item != null) {
                // read item.owner
                itemOwner = item.getOwner();
            }


            // read isSingle
            isSingleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSingle);
        // The chosen branch is recorded as 0x80 for true or 0x40 for false; because safeUnbox
        // turns a null isSingle into false, an unset isSingle picks the group color.
        if((dirtyFlags & 0x3bL) != 0) {
            if(isSingleBoolean) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
            if ((dirtyFlags & 0x21L) != 0) {

                    // With no owner, colorInGroup stays null and unboxes to 0 for
                    // receiverNameColor.
                    if (itemOwner != null) {
                        // read item.owner.colorInGroup
                        itemOwnerColorInGroup = itemOwner.getColorInGroup();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.owner.colorInGroup)
                    itemOwnerColorInGroupUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemOwnerColorInGroup);
            }
            if (itemOwner != null) {
                // read item.owner.getDisplayName
                itemOwnerGetDisplayName = itemOwner.getGetDisplayName();
                // read item.owner.getDisplayAvatar
                itemOwnerGetDisplayAvatar = itemOwner.getGetDisplayAvatar();
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage)
            isPinMessageBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        // The false branch reads colorInGroup again here, because the 0x21 block runs only when
        // item or flag 5 is dirty. For example, if only isSingle changes to false, the flags go
        // from 0x10 to 0x50, and the color comes from this read.
        if ((dirtyFlags & 0x40L) != 0) {

                if (itemOwner != null) {
                    // read item.owner.colorInGroup
                    itemOwnerColorInGroup = itemOwner.getColorInGroup();
                }
        }
        // For example, with isSingle true and receiverColor 5, the avatar gets 5; with isSingle
        // false it gets item.owner.colorInGroup, which can be null.
        if((dirtyFlags & 0x3bL) != 0) {
            if(isSingleBoolean) {
                    isSingleReceiverColorItemOwnerColorInGroup = (receiverColor);
            }
            else {
                    isSingleReceiverColorItemOwnerColorInGroup = itemOwnerColorInGroup;
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            MessageBindingKt.pinMessage(this.imgSortPinMessage, isPinMessageBoolean);
        }
        if ((dirtyFlags & 0x3bL) != 0) {

                // The null and false arguments are constant, so the call varies only in avatar,
                // name, color and messagePosition.
                ViewExtensionKt.loadImageAvatar(this.ivAvatarReceiver, itemOwnerGetDisplayAvatar, itemOwnerGetDisplayName, (java.lang.Float) null, false, isSingleReceiverColorItemOwnerColorInGroup, messagePosition, false, false, false, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The name text, its group color and the timestamp refresh only on item changes or a
            // full invalidate; receiverNameColor gets a null position, so position plays no part
            // in the name color.
            BindingAdaptersKt.setTextView(this.mboundView2, itemOwnerGetDisplayName);
                ViewExtensionKt.receiverNameColor(this.mboundView2, itemOwnerColorInGroupUnboxed, (com.pribelia.full.define.MessagePosition) null);
                MessageBindingKt.setTime(this.tvReceiverTime, itemCreateAt);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Name visibility depends on both isSingle and messagePosition, so it reruns when
            // either changes.
            MessageBindingKt.showName(this.mboundView2, isSingleBoolean, messagePosition);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The time and separator depend only on messagePosition; the false argument is fixed
            // for this row.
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
        flag 5 (0x20L): null
        flag 6 (0x40L): isSingle ? receiverColor : item.owner.colorInGroup, false branch
        flag 7 (0x80L): isSingle ? receiverColor : item.owner.colorInGroup, true branch
    flag mapping end*/
}
