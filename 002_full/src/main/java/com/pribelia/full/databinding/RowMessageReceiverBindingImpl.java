/*
 * Turns the five receiver-row inputs into view updates using a bit mask of dirty flags. Each
 * setter stores its value, sets its own bit under a lock and schedules a rebind; executeBindings
 * later swaps the mask to zero, recomputes only the expressions whose input bits are set, and
 * calls the binding adapters for the affected views. Bit 0x20 means full refresh and is part of
 * every test, so the first pass after construction updates all views. Extra bits, set only in the
 * local copy, record which side of each conditional was taken so only that side's value is read.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageReceiverBindingImpl extends RowMessageReceiverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expression, mapped from id to their slot in the bindings
     * array; the bound views are located through their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 6);
        sViewsWithIds.put(R.id.newPreview, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the inflated tree into an 8-slot array (indices 0 to 7) and hands it to the private
     * constructor.
     */
    public RowMessageReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowMessageReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 separator, 2 pin icon, 3 sender name, 4 avatar, 5 time, 6 title, 7 link
        // preview, 0 root layout. Passing 0 local fields matches onFieldChange having nothing to
        // observe.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[4]
            , (com.pribelia.full.library.linkpreview.LinkPreview) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        // Clears the marker tags on the bound views now that they are mapped; txtTitle and
        // newPreview were found by id and are not touched.
        this.imgSortPinMessage.setTag(null);
        this.ivAvatarReceiver.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReceiverTime.setTag(null);
        this.tvSenderName.setTag(null);
        this.vSeparator.setTag(null);
        // Stores this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with only the full-refresh bit, which every test in executeBindings
        // includes, so all adapters run; this also overwrites the field's all-ones starting value.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any setter call or invalidateAll until executeBindings clears the mask.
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
     * Routes a value by its BR id and returns false for ids this layout does not declare; null is
     * accepted, but a value of the wrong type throws ClassCastException at the cast.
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
     * Pattern shared by all setters: the field is written outside the lock, only the flag update
     * is synchronized, and a rebind is scheduled even when the value is unchanged. Bit 0x1 feeds
     * time, name text, avatar and name color.
     */
    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reaches only the avatar, and only matters when isSingle is true.
     */
    @Override
    public void setReceiverColor(@Nullable java.lang.Integer ReceiverColor) {
        this.mReceiverColor = ReceiverColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.receiverColor);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives only the pin icon; it is the one input outside mask 0x3b, so changing it
     * alone skips every item read.
     */
    @Override
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
        this.mIsPinMessage = IsPinMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds the avatar, time status, separator, name visibility and name color.
     */
    @Override
    public void setMessagePosition(@Nullable com.pribelia.full.define.MessagePosition MessagePosition) {
        this.mMessagePosition = MessagePosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.messagePosition);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds the avatar color choice and name visibility.
     */
    @Override
    public void setIsSingle(@Nullable java.lang.Boolean IsSingle) {
        this.mIsSingle = IsSingle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isSingle);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so no field change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask together under the lock, so a setter call arriving during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied to locals once; a null item leaves createAt 0 and the owner null, so
        // the avatar and name adapters receive null strings.
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        java.lang.Integer receiverColor = mReceiverColor;
        long itemCreateAt = 0;
        boolean itemOwnerGetDisplayNameJavaLangObjectNull = false;
        int ownerColorInGroupValue = 0;
        boolean isPinMessageValue = false;
        java.lang.Boolean isPinMessage = mIsPinMessage;
        com.pribelia.lite.entity.ui.user.NeUser itemOwner = null;
        com.pribelia.full.define.MessagePosition messagePosition = mMessagePosition;
        java.lang.Boolean isSingle = mIsSingle;
        java.lang.String itemOwnerGetDisplayName = null;
        java.lang.String displayNerd = null;
        java.lang.Integer colorInGroup = null;
        java.lang.Integer itemOwnerColorInGroup = null;
        java.lang.String itemOwnerGetDisplayAvatar = null;
        java.lang.String itemSenderName = null;
        boolean isSingleBoolean = false;

        // Mask 0x3b covers item, receiverColor, messagePosition, isSingle and full refresh, which
        // is everything the avatar needs.
        if ((dirtyFlags & 0x3bL) != 0) {


            // Mask 0x21 is item or full refresh; only the time text needs createAt.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (item != null) {
                        // read item.createAt
                        itemCreateAt = item.getCreateAt();
                    }
            }
            // The owner is read for any 0x3b change because the avatar URL, name and group color
            // all hang off it.
            if (item != null) {
                // read item.owner
                itemOwner = item.getOwner();
            }
            // read safeUnbox(isSingle)
            isSingleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSingle);
            // safeUnbox turns a null isSingle into false; bit 0x200 marks the receiverColor branch
            // and 0x100 the group-color branch, in the local mask only.
            if((dirtyFlags & 0x3bL) != 0) {
                if(isSingleBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Mask 0x29 is item, position or full refresh; a null owner or null group color
            // unboxes to 0 for the name color.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (itemOwner != null) {
                        // read item.owner.colorInGroup
                        itemOwnerColorInGroup = itemOwner.getColorInGroup();
                    }


                    // read safeUnbox(item.owner.colorInGroup)
                    ownerColorInGroupValue = androidx.databinding.ViewDataBinding.safeUnbox(itemOwnerColorInGroup);
            }
            // A null owner leaves both display name and avatar URL null.
            if (itemOwner != null) {
                // read item.owner.getDisplayName()
                itemOwnerGetDisplayName = itemOwner.getGetDisplayName();
                // read item.owner.getDisplayAvatar()
                itemOwnerGetDisplayAvatar = itemOwner.getGetDisplayAvatar();
            }
            // Shown name is the owner's display name if non-null, else senderName. Example: a
            // message with no owner leaves the name null, sets 0x40, and senderName is read below.
            if ((dirtyFlags & 0x21L) != 0) {

                    // read item.owner.getDisplayName() != null
                    itemOwnerGetDisplayNameJavaLangObjectNull = (itemOwnerGetDisplayName) != (null);
                if((dirtyFlags & 0x21L) != 0) {
                    if(itemOwnerGetDisplayNameJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // Mask 0x24 is isPinMessage or full refresh; a null flag unboxes to false.
        if ((dirtyFlags & 0x24L) != 0) {

                // read safeUnbox(isPinMessage)
                isPinMessageValue = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        // Runs only when isSingle unboxed to false, and re-reads the group color because the 0x29
        // block may have been skipped, e.g. when only isSingle changed (mask 0x10).
        if ((dirtyFlags & 0x100L) != 0) {

                if (itemOwner != null) {
                    // read item.owner.colorInGroup
                    itemOwnerColorInGroup = itemOwner.getColorInGroup();
                }
        }
        // senderName is read only when the display name was null.
        if ((dirtyFlags & 0x40L) != 0) {

                if (item != null) {
                    // read item.senderName
                    itemSenderName = item.getSenderName();
                }
        }
        // Evaluated whenever item changed, using the branch recorded in bit 0x40 or 0x80.
        if ((dirtyFlags & 0x21L) != 0) {

                // read item.owner.getDisplayName() != null ? item.owner.getDisplayName() : item.senderName
                displayNerd = itemOwnerGetDisplayNameJavaLangObjectNull ? itemOwnerGetDisplayName : itemSenderName;
        }
        // Example: isSingle true with receiverColor set gives that color; isSingle null gives the
        // owner's group color, which may be null.
        if ((dirtyFlags & 0x3bL) != 0) {

                // read isSingle ? receiverColor : item.owner.colorInGroup
                colorInGroup = isSingleBoolean ? receiverColor : itemOwnerColorInGroup;
        }
        // Updates the pin icon from the unboxed flag.
        if ((dirtyFlags & 0x24L) != 0) {

            MessageBindingKt.pinMessage(this.imgSortPinMessage, isPinMessageValue);
        }
        // Loads the avatar from URL and name with the chosen color and position; the other
        // arguments are fixed values.
        if ((dirtyFlags & 0x3bL) != 0) {

            ViewExtensionKt.loadImageAvatar(this.ivAvatarReceiver, itemOwnerGetDisplayAvatar, itemOwnerGetDisplayName, (java.lang.Float) null, false, colorInGroup, messagePosition, false, false, false, (java.lang.Integer) null);
        }
        // Time and shown name change only with the item.
        if ((dirtyFlags & 0x21L) != 0) {

            MessageBindingKt.setTime(this.tvReceiverTime, itemCreateAt);
            BindingAdaptersKt.setTextView(this.tvSenderName, displayNerd);
        }
        // Position alone drives the time status (with false as the third argument) and the
        // separator.
        if ((dirtyFlags & 0x28L) != 0) {

            MessageBindingKt.senderTimeStatus(this.tvReceiverTime, messagePosition, false);
            MessageBindingKt.separatorStatus(this.vSeparator, messagePosition);
        }
        // Name visibility depends on isSingle and position, so it runs for either bit.
        if ((dirtyFlags & 0x38L) != 0) {

            MessageBindingKt.showName(this.tvSenderName, isSingleBoolean, messagePosition);
        }
        // Name color uses the unboxed group color, so a null owner passes 0.
        if ((dirtyFlags & 0x29L) != 0) {

            ViewExtensionKt.receiverNameColor(this.tvSenderName, ownerColorInGroupValue, messagePosition);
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
        flag 6 (0x40L): item.owner.getDisplayName() != null ? item.owner.getDisplayName() : item.senderName
        flag 7 (0x80L): item.owner.getDisplayName() != null ? item.owner.getDisplayName() : item.senderName
        flag 8 (0x100L): isSingle ? receiverColor : item.owner.colorInGroup
        flag 9 (0x200L): isSingle ? receiverColor : item.owner.colorInGroup
    flag mapping end*/
}
