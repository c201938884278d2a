/*
 * Binds a chat-info screen using androidx data binding. Five variables (a NeChatInfo item, a mute
 * flag, a phone number, a stranger text and a block flag) are written into the nine views at
 * binding slots 0–8. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed. Bits 0x1–0x10 stand for the five variables and 0x20 for a full refresh, while
 * higher bits record which branch a condition took during a single pass.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

/**
 * The variable fields assigned here (mItem, mIsMute, mPhoneNumber, mStrangerText, mIsBlock) are
 * declared in FragmentChatInfoBinding, and only mDirtyFlags belongs to this class.
 */
public class FragmentChatInfoBindingImpl extends FragmentChatInfoBinding {

    /**
     * Being null, it gives mapBindings no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills, e.g. R.id.toolbar
     * to slot 9, which the private constructor casts to CoreToolBar; slots 0–8 are absent because
     * those are the views written in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tvGroupDescription, 10);
        sViewsWithIds.put(R.id.nested_scroll_view, 11);
        sViewsWithIds.put(R.id.flowCallLogs, 12);
        sViewsWithIds.put(R.id.tvTimeCall, 13);
        sViewsWithIds.put(R.id.rcvCallLogs, 14);
        sViewsWithIds.put(R.id.tvPhoneNumber, 15);
        sViewsWithIds.put(R.id.ivStartChat, 16);
        sViewsWithIds.put(R.id.imgVoiceCall, 17);
        sViewsWithIds.put(R.id.imgVideoCall, 18);
        sViewsWithIds.put(R.id.flowCreateGroupOrAddMember, 19);
        sViewsWithIds.put(R.id.ivCreateGroupOrAddMember, 20);
        sViewsWithIds.put(R.id.tvCreateGroupOrAddMember, 21);
        sViewsWithIds.put(R.id.flowShareContactOrGroup, 22);
        sViewsWithIds.put(R.id.ivShareContactOrGroup, 23);
        sViewsWithIds.put(R.id.tvShareContactOrGroup, 24);
        sViewsWithIds.put(R.id.flowStartSecretChatOrNormal, 25);
        sViewsWithIds.put(R.id.ivStartSecretChatOrNormal, 26);
        sViewsWithIds.put(R.id.tvStartSecretChatOrNormal, 27);
        sViewsWithIds.put(R.id.flowCreateQrCode, 28);
        sViewsWithIds.put(R.id.ivCreateQrCode, 29);
        sViewsWithIds.put(R.id.tvCreateQrCode, 30);
        sViewsWithIds.put(R.id.flowNotification, 31);
        sViewsWithIds.put(R.id.flowChangeBackground, 32);
        sViewsWithIds.put(R.id.ivChangeBackground, 33);
        sViewsWithIds.put(R.id.tvChangeBackground, 34);
        sViewsWithIds.put(R.id.tvAddContact, 35);
        sViewsWithIds.put(R.id.tvLeaveOrBlock, 36);
        sViewsWithIds.put(R.id.tvMemberCount, 37);
        sViewsWithIds.put(R.id.rcvMember, 38);
        sViewsWithIds.put(R.id.tvViewAll, 39);
        sViewsWithIds.put(R.id.flGallery, 40);
        sViewsWithIds.put(R.id.groupOneByOne, 41);
        sViewsWithIds.put(R.id.groupUnknownFriend, 42);
        sViewsWithIds.put(R.id.groupMember, 43);
        sViewsWithIds.put(R.id.groupLeaderOrAdmin, 44);
        sViewsWithIds.put(R.id.groupChannelLeaderOrAdmin, 45);
        sViewsWithIds.put(R.id.groupChannelFollowers, 46);
        sViewsWithIds.put(R.id.groupHideInfo, 47);
        sViewsWithIds.put(R.id.groupHideCreate, 48);
        sViewsWithIds.put(R.id.groupHideCall, 49);
    }

    /**
     * The count 50 must exceed the highest slot used (49 here), so adding a slot to sViewsWithIds
     * or the layout means raising it.
     */
    public FragmentChatInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the superclass constructor expects at that argument
     * position, so reordering either list breaks the cast or binds the wrong view; the 0 is the
     * local field count, meaning no observable fields are tracked.
     */
    private FragmentChatInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[40]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[4]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[12]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[32]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[19]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[28]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[31]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[22]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[46]
            , (androidx.constraintlayout.widget.Group) bindings[45]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (androidx.constraintlayout.widget.Group) bindings[48]
            , (androidx.constraintlayout.widget.Group) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[44]
            , (androidx.constraintlayout.widget.Group) bindings[43]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[42]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.pribelia.full.widget.swipe_layout.SwipeRecyclerView) bindings[38]
            , (com.pribelia.full.widget.toolbar.CoreToolBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // These are exactly the slot 0–8 views, the ones executeBindings writes to; their tags are
        // cleared once mapBindings has matched them.
        this.flowCall.setTag(null);
        this.flowPhoneNumberInfo.setTag(null);
        this.imgAvatar.setTag(null);
        this.ivNotification.setTag(null);
        this.tvName.setTag(null);
        this.tvNotification.setTag(null);
        this.txtStatusOrMembers.setTag(null);
        this.txtTimeAgo.setTag(null);
        this.viewContainer.setTag(null);
        // invalidateAll sets the full-refresh bit, so the first executeBindings pass fills every
        // bound view even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because 0x20 is part of every variable mask tested in
        // executeBindings (0x31, 0x21, 0x22, 0x25, 0x29), so this one bit drives every block.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bits stay set only between a setter or invalidateAll and the next executeBindings, which
        // clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for ids this layout does not declare; a value of
     * the wrong type throws ClassCastException at the cast, while null passes through to the
     * setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.NeChatInfo) variable);
        }
        else if (BR.isMute == variableId) {
            setIsMute((java.lang.Boolean) variable);
        }
        else if (BR.phoneNumber == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else if (BR.strangerText == variableId) {
            setStrangerText((java.lang.String) variable);
        }
        else if (BR.isBlock == variableId) {
            setIsBlock((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.NeChatInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsMute(@Nullable java.lang.Boolean IsMute) {
        // Bit 0x2 is only in mask 0x22, so a mute change touches just ivNotification and
        // tvNotification.
        this.mIsMute = IsMute;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isMute);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable java.lang.String PhoneNumber) {
        // Bit 0x4 is only in mask 0x25, which recomputes the text of txtTimeAgo.
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.phoneNumber);
        super.requestRebind();
    }
    @Override
    public void setStrangerText(@Nullable java.lang.String StrangerText) {
        // Bit 0x8 is only in mask 0x29, which recomputes the text of txtStatusOrMembers.
        this.mStrangerText = StrangerText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.strangerText);
        super.requestRebind();
    }
    @Override
    public void setIsBlock(@Nullable java.lang.Boolean IsBlock) {
        // Bit 0x10 is only in mask 0x31, so a block change only re-evaluates flowCall visibility.
        this.mIsBlock = IsBlock;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isBlock);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so nothing inside a bound object can trigger a rebind;
        // only the setters and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter called while this pass runs sets
        // its bit afresh and schedules its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBinderSafeUnboxItemGetDisplayAvatar = null;
        com.pribelia.lite.entity.ui.NeChatInfo item = mItem;
        java.lang.Boolean isMute = mIsMute;
        java.lang.String androidXDatabindingViewDataBinderSafeUnboxItemGetDisplayName = null;
        boolean itemIsGroup = false;
        int javaLangStringPhoneNumberLength = 0;
        java.lang.String phoneNumber = mPhoneNumber;
        java.lang.String strangerText = mStrangerText;
        java.lang.String strangerTextLength = null;
        int javaLangStringStrangerTextLength = 0;
        java.lang.String containerTvNotificationAndroidStringTurnOn = null;
        boolean androidXDatabindingViewDataBinderSafeUnboxIsMute = false;
        boolean phoneNumberLengthGt0 = false;
        java.lang.String totalMemberAndStatusOnline = null;
        android.graphics.drawable.Drawable containerIvNotificationAndroidDrawableTurnOnNotfi = null;
        boolean strangerTextLengthGt0 = false;
        boolean androidXDatabindingViewDataBinderSafeUnboxIsBlock = false;
        boolean itemIsGroup1 = false;
        java.lang.String itemPhoneNumber = null;
        boolean itemIsGroupIsBlock = false;
        java.lang.String flowPhoneNumberInfoPhoneNumberLengthGt0PhoneNumberItemPhoneNumber = null;
        boolean groupIsVisibleGroupHideCallItemIsGroup = false;
        java.lang.Boolean isBlock = mIsBlock;

        // Mask 0x31 covers item, isBlock and full refresh; with a null item itemIsGroup stays
        // false, so itemIsGroup1 is true and the screen is treated as non-group.
        if ((dirtyFlags & 0x31L) != 0) {



                // Avatar and name are read only when item or a full refresh is pending, not for an
                // isBlock-only change, and stay null when item is null.
                if ((dirtyFlags & 0x21L) != 0 && item != null) {
                    // read item.getGetDisplayAvatar()
                    androidXDatabindingViewDataBinderSafeUnboxItemGetDisplayAvatar = item.getGetDisplayAvatar();
                    // read item.getGetDisplayName()
                    androidXDatabindingViewDataBinderSafeUnboxItemGetDisplayName = item.getGetDisplayName();
                }


                if (item != null) {
                    // read item.isGroup()
                    itemIsGroup = item.isGroup();
                }
                // read !item.isGroup()
                itemIsGroup1 = !itemIsGroup;
            if ((dirtyFlags & 0x31L) != 0) {
                // 0x8000 (non-group) is the bit that gates reading isBlock further down; 0x4000
                // marks the group branch.
                if (itemIsGroup1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // A null isMute unboxes to false and counts as not muted, giving turn_off_notification and
        // ic_unmute; true gives turn_on_notification and ic_turn_off_notfi.
        if ((dirtyFlags & 0x22L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isMute)
                androidXDatabindingViewDataBinderSafeUnboxIsMute = androidx.databinding.ViewDataBinding.safeUnbox(isMute);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidXDatabindingViewDataBinderSafeUnboxIsMute) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read isMute ? @string/turn_on_notification : @string/turn_off_notification
                containerTvNotificationAndroidStringTurnOn = androidXDatabindingViewDataBinderSafeUnboxIsMute ? tvNotification.getResources().getString(R.string.turn_on_notification) : tvNotification.getResources().getString(R.string.turn_off_notification);


                // read isMute ? @drawable/ic_turn_off_notfi : @drawable/ic_unmute
                containerIvNotificationAndroidDrawableTurnOnNotfi = androidXDatabindingViewDataBinderSafeUnboxIsMute ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivNotification.getContext(), R.drawable.ic_turn_off_notfi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivNotification.getContext(), R.drawable.ic_unmute);
        }
        // A null phoneNumber leaves the length at 0, so phoneNumberLengthGt0 is false and bit
        // 0x1000 selects the item's phone number as the fallback.
        if ((dirtyFlags & 0x25L) != 0) {


                if (phoneNumber != null) {
                    // read phoneNumber.length()
                    javaLangStringPhoneNumberLength = phoneNumber.length();
                }


                // read phoneNumber.length() > 0
                phoneNumberLengthGt0 = javaLangStringPhoneNumberLength > 0;
            if((dirtyFlags & 0x25L) != 0) {
                if(phoneNumberLengthGt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // A null or empty strangerText sets 0x40, which selects the item's member and status text
        // as the fallback.
        if ((dirtyFlags & 0x29L) != 0) {


                if (strangerText != null) {
                    // read strangerText.length()
                    javaLangStringStrangerTextLength = strangerText.length();
                }


                // read strangerText.length() > 0
                strangerTextLengthGt0 = javaLangStringStrangerTextLength > 0;
            if((dirtyFlags & 0x29L) != 0) {
                if(strangerTextLengthGt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The fallbacks are read from item only when the matching override was empty; with a null
        // item they stay null, so the text view receives null.
        if ((dirtyFlags & 0x1040L) != 0) {



                if ((dirtyFlags & 0x40L) != 0 && item != null) {
                    // read item.getGetTotalMemberAndStatusOnline()
                    totalMemberAndStatusOnline = item.getGetTotalMemberAndStatusOnline();
                }
                if ((dirtyFlags & 0x1000L) != 0 && item != null) {
                    // read item.getPhoneNumber()
                    itemPhoneNumber = item.getPhoneNumber();
                }
        }
        // isBlock is consulted only for non-group screens; a null isBlock unboxes to false, making
        // itemIsGroupIsBlock true.
        if ((dirtyFlags & 0x8000L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(isBlock)
                androidXDatabindingViewDataBinderSafeUnboxIsBlock = androidx.databinding.ViewDataBinding.safeUnbox(isBlock);


                // read !isBlock
                itemIsGroupIsBlock = !androidXDatabindingViewDataBinderSafeUnboxIsBlock;
        }
        // For example, strangerText "abc" is shown as is, while "" or null shows
        // totalMemberAndStatusOnline.
        if ((dirtyFlags & 0x29L) != 0) {


                // read strangerText.length() > 0 ? strangerText : item.getGetTotalMemberAndStatusOnline()
                strangerTextLength = strangerTextLengthGt0 ? strangerText : totalMemberAndStatusOnline;
        }
        if ((dirtyFlags & 0x25L) != 0) {


                // read phoneNumber.length() > 0 ? phoneNumber : item.getPhoneNumber()
                flowPhoneNumberInfoPhoneNumberLengthGt0PhoneNumberItemPhoneNumber = phoneNumberLengthGt0 ? phoneNumber : itemPhoneNumber;
        }
        // Worked cases: non-group with isBlock null gives true, non-group with isBlock true gives
        // false, and a group gives false whatever isBlock is.
        if ((dirtyFlags & 0x31L) != 0) {


                // read !item.isGroup() ? !isBlock : false
                groupIsVisibleGroupHideCallItemIsGroup = itemIsGroup1 ? itemIsGroupIsBlock : false;
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives the combined non-group and not-blocked flag computed just above.
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.flowCall, groupIsVisibleGroupHideCallItemIsGroup);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Driven by the non-group flag alone, so it is passed true when item is null.
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.flowPhoneNumberInfo, itemIsGroup1);
            // Passes the avatar and display name read from item plus fixed literal values for the
            // remaining parameters; both strings are null when item is null.
            ViewExtensionKt.loadImageAvatar(this.imgAvatar, androidXDatabindingViewDataBinderSafeUnboxItemGetDisplayAvatar, androidXDatabindingViewDataBinderSafeUnboxItemGetDisplayName, null, false, null, null, false, false, false, null);
            BindingAdaptersKt.setTextView(this.tvName, androidXDatabindingViewDataBinderSafeUnboxItemGetDisplayName);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Icon and text both come from the same unboxed isMute in one pass, so they always
            // reflect the same state.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivNotification, containerIvNotificationAndroidDrawableTurnOnNotfi);
            BindingAdaptersKt.setTextView(this.tvNotification, containerTvNotificationAndroidStringTurnOn);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Shows strangerText when it is non-empty, otherwise the item's member and status
            // text.
            BindingAdaptersKt.setTextView(this.txtStatusOrMembers, strangerTextLength);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Shows phoneNumber when it is non-empty, otherwise item.getPhoneNumber().
            BindingAdaptersKt.setTextView(this.txtTimeAgo, flowPhoneNumberInfoPhoneNumberLengthGt0PhoneNumberItemPhoneNumber);
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor; reads and writes
     * are guarded by synchronized(this), except that the field is read without the lock in
     * executeBindings only after its snapshot.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
