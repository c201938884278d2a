/*
 * Binds a received-file chat row using four inputs: a message, a fallback color, a show-name flag
 * and a pin flag. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings copies and clears those bits under a lock, reads the message owner's name,
 * avatar and group color, chooses the avatar color from the show-name flag, and updates only the
 * views whose inputs changed. A full invalidate sets bit 0x10, which is inside every mask that
 * executeBindings tests, so every block runs.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowMessageFileReceiverBindingImpl extends RowMessageFileReceiverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 4–9 are found by id, while slots 0–3
        // are not listed here and have their tags reset in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vSeparator, 4);
        sViewsWithIds.put(R.id.rl_document_container, 5);
        sViewsWithIds.put(R.id.iv_document, 6);
        sViewsWithIds.put(R.id.tv_file_name, 7);
        sViewsWithIds.put(R.id.tv_file_size, 8);
        sViewsWithIds.put(R.id.tv_receiver_time, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;

    /**
     * Starting with every bit set makes hasPendingBindings report true before the first rebind.
     * The constructor then narrows this to 0x10 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RowMessageFileReceiverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, with one slot for each indexed view from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowMessageFileReceiverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, and 0 local fields means no
        // observables are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[4]
            );
        // These views sit in slots 0–3, found without an id mapping, so their lookup tags are
        // reset to null once they are held.
        this.imgSortPinMessage.setTag(null);
        this.ivAvatarReceiver.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view, then schedules a first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is a plain assignment, not an OR, so any pending bits are replaced by the single
        // full-invalidate bit.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // An unknown id leaves every field untouched and returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.message.NeMessage) variable);
        }
        else if (BR.receiverColor == variableId) {
            setReceiverColor((java.lang.Integer) variable);
        }
        else if (BR.isShowName == variableId) {
            setIsShowName((java.lang.Boolean) variable);
        }
        else if (BR.isPinMessage == variableId) {
            setIsPinMessage((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.message.NeMessage Item) {
        // The value is stored first, then bit 0x1 is set under the lock, and requestRebind
        // schedules executeBindings.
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
    public void setIsShowName(@Nullable java.lang.Boolean IsShowName) {
        this.mIsShowName = IsShowName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowName);
        super.requestRebind();
    }
    @Override
    public void setIsPinMessage(@Nullable java.lang.Boolean IsPinMessage) {
        this.mIsPinMessage = IsPinMessage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isPinMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered with the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step keeps any setter call made during this
        // pass pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.pribelia.lite.entity.ui.message.NeMessage item = mItem;
        // isShowName
        java.lang.Boolean isShowName = mIsShowName;
        // isPinMessage
        java.lang.Boolean isPinMessage = mIsPinMessage;
        // item.getOwner().getGetDisplayAvatar()
        java.lang.String itemGetDisplayAvatar = null;
        // receiverColor
        java.lang.Integer receiverColor = mReceiverColor;
        // item.getOwner().getGetDisplayName()
        java.lang.String itemGetDisplayName = null;
        // item.getOwner().getColorInGroup()
        java.lang.Integer itemOwnerColorInGroup = null;
        // safeUnbox(item.getOwner().getColorInGroup())
        int itemOwnerColorInGroupJavaLangObjectNull = 0;
        // item.getOwner()
        com.pribelia.lite.entity.ui.user.NeUser itemOwner = null;
        // safeUnbox(isShowName)
        boolean isShowNameJavaLangObjectNull1 = false;
        // safeUnbox(isPinMessage)
        boolean isPinMessageJavaLangObjectNull = false;
        // safeUnbox(isShowName) ? item.getOwner().getColorInGroup() : receiverColor
        java.lang.Integer isShowNameJavaLangObjectNullReceiverColorItemOwnerColorInGroup = null;

        // 0x17 covers item, receiverColor, isShowName and full invalidate, since any of these can
        // change the avatar call.
        if ((dirtyFlags & 0x17L) != 0) {

                if (item != null) {
                    // read item.getOwner()
                    itemOwner = item.getOwner();
                }


                // read safeUnbox(isShowName)
                isShowNameJavaLangObjectNull1 = androidx.databinding.ViewDataBinding.safeUnbox(isShowName);
            // Bits 0x40 and 0x20 are added only to the local copy. They record which branch of the
            // color choice applies, and 0x40 triggers the colorInGroup read further down.
            if((dirtyFlags & 0x17L) != 0) {
                if(isShowNameJavaLangObjectNull1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Only item or a full invalidate (0x11) changes the name color. A null owner or a null
            // colorInGroup unboxes to 0.
            if ((dirtyFlags & 0x11L) != 0) {

                if (itemOwner != null) {
                    // read item.getOwner().getColorInGroup()
                    itemOwnerColorInGroup = itemOwner.getColorInGroup();
                }


                // read safeUnbox(item.getOwner().getColorInGroup())
                itemOwnerColorInGroupJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(itemOwnerColorInGroup);
            }
                // Name and avatar are read whenever the 0x17 block runs. With a null item or
                // owner, both stay null and are passed on as null.
                if(itemOwner != null) {
                    // read item.getOwner().getGetDisplayName()
                    itemGetDisplayName = itemOwner.getGetDisplayName();
                    // read item.getOwner().getGetDisplayAvatar()
                    itemGetDisplayAvatar = itemOwner.getGetDisplayAvatar();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read (safeUnbox(isPinMessage))
                isPinMessageJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(isPinMessage);
        }
        // When isShowName is true, colorInGroup is read here even if 0x11 was not set, because the
        // choice below needs it. With a null owner it stays null.
        if ((dirtyFlags & 0x40L) != 0) {

                if (itemOwner != null) {
                    // read item.getOwner().getColorInGroup()
                    itemOwnerColorInGroup = itemOwner.getColorInGroup();
                }
        }
        // Example: isShowName true selects the owner's group color, while false or null selects
        // receiverColor. Either result may be null.
        if ((dirtyFlags & 0x17L) != 0) {

                // read safeUnbox(isShowName) ? item.getOwner().getColorInGroup() : receiverColor
                isShowNameJavaLangObjectNullReceiverColorItemOwnerColorInGroup = ((isShowNameJavaLangObjectNull1) ? (itemOwnerColorInGroup) : (receiverColor));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs on isPinMessage or a full invalidate (0x18). A null flag unboxes to false.
            MessageBindingKt.pinMessage(this.imgSortPinMessage, isPinMessageJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Receives the owner's display avatar, display name and the color chosen above; every
            // other argument is fixed.
            ViewExtensionKt.loadImageAvatar(this.ivAvatarReceiver, itemGetDisplayAvatar, itemGetDisplayName, null, false, isShowNameJavaLangObjectNullReceiverColorItemOwnerColorInGroup, null, false, false, false, null);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Example: setItem alone sets 0x1, so this block and the avatar block run, while the
            // pin block (0x18) and the visibility block (0x14) are skipped.
            BindingAdaptersKt.setTextView(this.mboundView1, itemGetDisplayName);
            ViewExtensionKt.receiverNameColor(this.mboundView1, itemOwnerColorInGroupJavaLangObjectNull, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Only isShowName or a full invalidate (0x14) reaches here, and a null flag unboxes to
            // false.
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.mboundView1, isShowNameJavaLangObjectNull1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): receiverColor
        flag 2 (0x4L): isShowName
        flag 3 (0x8L): isPinMessage
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(isShowName) ? item.getOwner().getColorInGroup() : receiverColor == false
        flag 6 (0x40L): safeUnbox(isShowName) ? item.getOwner().getColorInGroup() : receiverColor == true
    flag mapping end*/
}
