/*
 * Binds one group row to a NeGroup plus four extra values (sosColor, language, userId, pinColor),
 * and pushes the name, avatar, unread count, mute, pin, SOS badge, last message, sender, send
 * status and relative time into the row's views. Each setter that marks work stores its value,
 * sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the view groups whose bits are set. Bits 0x40 to 0x800
 * are set only on a local copy inside executeBindings, to choose which branches of the derived
 * booleans to compute.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class ItemGroupBindingImpl extends ItemGroupBinding {

    /**
     * No layouts are included, so sIncludes stays null; sViewsWithIds gives slots 13 to 16 of the
     * bindings array to views that have an id but no binding expression.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionMore, 13);
        sViewsWithIds.put(R.id.actionRemove, 14);
        sViewsWithIds.put(R.id.layoutSetting, 15);
        sViewsWithIds.put(R.id.flow, 16);
    }

    public ItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 17-slot array, one slot per view this
        // binding references; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed, which is why onFieldChange has nothing to react
        // to; the slot order here must match ItemGroupBinding's constructor parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[15]
            , (com.pribelia.full.widget.swipe_layout.SwipeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags the layout put on bound views so that mapBindings could find them.
        this.icSecretChat.setTag(null);
        this.imgAvatar.setTag(null);
        this.imgCheck.setTag(null);
        this.imgCount.setTag(null);
        this.imgMute.setTag(null);
        this.imgPin.setTag(null);
        this.layoutGroup.setTag(null);
        this.swipeLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvDisplayName.setTag(null);
        this.tvMessage.setTag(null);
        this.tvSos.setTag(null);
        this.tvUser.setTag(null);
        // Ties this binding to the root view, so looking up the binding of that view returns this
        // object.
        setRootTag(root);
        // Starts with every bound view pending, so the first pass fills the whole row.
        invalidateAll();
    }

    /**
     * Assigning 0x20 instead of OR-ing is enough, because 0x20 alone passes every guard in
     * executeBindings (0x3d, 0x21, 0x31, 0x25, 0x29).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter and returns false for ids this layout does not declare; a
     * value of the wrong type for an id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.neGroup == variableId) {
            setNeGroup((com.pribelia.lite.entity.ui.group.NeGroup) variable);
        }
        else if (BR.sosColor == variableId) {
            setSosColor((java.lang.Integer) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else if (BR.userId == variableId) {
            setUserId((java.lang.Long) variable);
        }
        else if (BR.pinColor == variableId) {
            setPinColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is part of every guard in executeBindings, so a new group redraws every view.
     */
    @Override
    public void setNeGroup(@Nullable com.pribelia.lite.entity.ui.group.NeGroup NeGroup) {
        this.mNeGroup = NeGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.neGroup);
        super.requestRebind();
    }
    // sosColor is stored only; it does not trigger a rebind
    @Override
    public void setSosColor(@Nullable java.lang.Integer sosColor) {
        this.mSosColor = sosColor;
    }
    /**
     * Bit 0x4 reaches only the 0x25 guard, so a language change redraws just tvDate, though it
     * re-reads lastMessage from the group.
     */
    @Override
    public void setLanguage(@Nullable java.lang.String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reaches only the 0x29 guard, which redraws the send-status icon on imgCheck.
     */
    @Override
    public void setUserId(@Nullable java.lang.Long UserId) {
        this.mUserId = UserId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userId);
        super.requestRebind();
    }
    /**
     * Bit 0x10 reaches the 0x31 guard: isPin is re-read and layoutGroup's background is redrawn,
     * since pinBackground needs both values.
     */
    @Override
    public void setPinColor(@Nullable java.lang.Integer pinColor) {
        this.mPinColor = pinColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pinColor);
        super.requestRebind();
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces it with 0x20.
     * Bits 0x1, 0x4, 0x8 and 0x10 belong to neGroup, language, userId and pinColor, and 0x20 means
     * a full refresh; setSosColor never sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setter that runs during this pass marks a
        // fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a null group: the type unboxes to 0, an unread count of 0 gives
        // the text "0" with the count hidden, and no SOS badge shows.
        boolean neGroupTypeNotPublic = false;
        boolean neGroupTypePrivate = false;
        com.pribelia.lite.entity.ui.group.NeGroup neGroup = mNeGroup;
        java.lang.String neGroupGetDisplayName = null;
        boolean showSos = false;
        boolean neGroupHasLastSosMessages = false;
        int neGroupTypeValue = 0;
        java.lang.String neGroupUnReadCountInt = null;
        boolean neGroupTypeNotPrivate = false;
        boolean neGroupLastSosMessagesNotEmpty = false;
        boolean neGroupLastMessageIsGroupCallLastMessage = false;
        boolean neGroupUnReadCountInt0 = false;
        java.lang.String neGroupLastMessageGetDisplayContent = null;
        java.util.List<com.pribelia.lite.entity.ui.message.NeSosMessage> neGroupLastSosMessages = null;
        java.lang.String language = mLanguage;
        java.lang.Long userId = mUserId;
        boolean neGroupIsPin = false;
        java.lang.Integer neGroupType = null;
        int neGroupUnReadCount = 0;
        long neGroupLastMessageCreateAt = 0;
        boolean showUser = false;
        java.lang.String neGroupGetDisplayAvatar = null;
        long longSafeUnboxUserIdJavaLangLong = 0;
        java.lang.Integer pinColor1 = mPinColor;
        java.lang.String neGroupLastMessageGetDisplayName = null;
        boolean neGroupIsOnline = false;
        int pinColor = 0;
        boolean notGroupCallLastMessage = false;
        boolean notGroupCallAndNotPrivate = false;
        boolean neGroupIsMute = false;
        boolean neGroupLastSosMessagesIsEmpty = false;
        com.pribelia.lite.entity.ui.message.NeMessage neGroupLastMessage = null;

        // 0x3d covers every input bit except 0x2, so a change to sosColor alone never enters this
        // block.
        if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x21L) != 0) {
                    if (neGroup != null) {
                        neGroupGetDisplayName = neGroup.getGetDisplayName();
                        neGroupLastSosMessages = neGroup.getLastSosMessages();
                        neGroupType = neGroup.getType();
                        neGroupUnReadCount = neGroup.getUnReadCount();
                        neGroupGetDisplayAvatar = neGroup.getGetDisplayAvatar();
                        neGroupIsOnline = neGroup.isOnline();
                        neGroupIsMute = neGroup.isMute();
                    }
                    // read neGroup.lastSosMessages != null
                    neGroupHasLastSosMessages = neGroupLastSosMessages != null;
                    // read safeUnbox(neGroup.type)
                    neGroupTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(neGroupType);
                    // read neGroup.unReadCount + ""
                    neGroupUnReadCountInt = neGroupUnReadCount + "";
                    // read neGroup.unReadCount > 0
                    neGroupUnReadCountInt0 = neGroupUnReadCount > 0;
                    // Records which branch of showSos is needed: 0x80 when the SOS list exists, so
                    // its emptiness is checked below, and 0x40 when it is null, where showSos is
                    // simply false.
                    if((dirtyFlags & 0x21L) != 0) {
                        if(neGroupHasLastSosMessages) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // group type 1 is a private group
                    neGroupTypePrivate = neGroupTypeValue == 1;
                }
                if((dirtyFlags & 0x31L) != 0 && neGroup != null) {
                        // read neGroup.isPin
                        neGroupIsPin = neGroup.isPin();
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if (neGroup != null) {
                        // read neGroup.lastMessage
                        neGroupLastMessage = neGroup.getLastMessage();
                    }
                    // Only a group change reads the message's content, sender and call flag; with
                    // language alone (0x4), only createAt is read below, for tvDate.
                    if ((dirtyFlags & 0x21L) != 0) {
                        // A null last message leaves the call flag false, so
                        // notGroupCallLastMessage becomes true.
                        if (neGroupLastMessage != null) {
                            neGroupLastMessageIsGroupCallLastMessage = neGroupLastMessage.isGroupCallLastMessage();
                            neGroupLastMessageGetDisplayContent = neGroupLastMessage.getGetDisplayContent();
                            neGroupLastMessageGetDisplayName = neGroupLastMessage.getGetDisplayName();
                        }
                        // read !neGroup.lastMessage.isGroupCallLastMessage
                        notGroupCallLastMessage = !neGroupLastMessageIsGroupCallLastMessage;
                        // 0x800 asks for the private-type test below; 0x400 means the message is a
                        // group call, so notGroupCallAndNotPrivate is false without that test.
                        if((dirtyFlags & 0x21L) != 0) {
                            if(notGroupCallLastMessage) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                    }
                    if (neGroupLastMessage != null) {
                        // read neGroup.lastMessage.createAt
                        neGroupLastMessageCreateAt = neGroupLastMessage.getCreateAt();
                    }
                }
            }
        if((dirtyFlags & 0x29L) != 0) {
                // read safeUnbox(userId)
                longSafeUnboxUserIdJavaLangLong = androidx.databinding.ViewDataBinding.safeUnbox(userId);
        }
        if((dirtyFlags & 0x31L) != 0) {
                // read safeUnbox(pinColor)
                pinColor = androidx.databinding.ViewDataBinding.safeUnbox(pinColor1);
        }
        // Evaluated only for non-call messages, matching the short-circuit in
        // notGroupCallAndNotPrivate.
        if((dirtyFlags & 0x800L) != 0) {
                neGroupTypeNotPrivate = neGroupTypeValue != 1;
        }
        if((dirtyFlags & 0x80L) != 0) {
                if (neGroupLastSosMessages != null) {
                    // read neGroup.lastSosMessages.isEmpty
                    neGroupLastSosMessagesIsEmpty = neGroupLastSosMessages.isEmpty();
                }
                // With a non-null list, showSos follows its contents: one SOS message gives true,
                // an empty list gives false.
                neGroupLastSosMessagesNotEmpty = !neGroupLastSosMessagesIsEmpty;
        }
        if((dirtyFlags & 0x21L) != 0) {
                // read neGroup.lastSosMessages != null ? !neGroup.lastSosMessages.isEmpty : false
                showSos = ((neGroupHasLastSosMessages) ? (neGroupLastSosMessagesNotEmpty) : (false));
                notGroupCallAndNotPrivate = ((notGroupCallLastMessage) ? (neGroupTypeNotPrivate) : (false));
                if((dirtyFlags & 0x21L) != 0) {
                    // 0x200 requests the public-type test; 0x100 leaves neGroupTypeNotPublic
                    // false, so showUser is false.
                    if(notGroupCallAndNotPrivate) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if((dirtyFlags & 0x200L) != 0) {
                // group type 3 is a public group
                neGroupTypeNotPublic = neGroupTypeValue != 3;
        }
        // Example: for a non-call message in a type 2 group, 2 != 1 and 2 != 3, so showUser is
        // true; type 1, type 3 or a call message gives false.
        if ((dirtyFlags & 0x21L) != 0) {
                // the sender name is shown only for non-call messages in groups that are neither private nor public
                showUser = ((notGroupCallAndNotPrivate) ? (neGroupTypeNotPublic) : (false));
        }

        // Each adapter here gets values read from neGroup above, or the defaults when the group is
        // null.
        if ((dirtyFlags & 0x21L) != 0) {
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.icSecretChat, neGroupTypePrivate);
            // The avatar is sized from the sp_30 dimension and takes its online marker from
            // isOnline; the remaining arguments are fixed nulls and falses.
            ViewExtensionKt.loadImageAvatar(this.imgAvatar, neGroupGetDisplayAvatar, neGroupGetDisplayName, this.imgAvatar.getResources().getDimension(R.dimen.sp_30), neGroupIsOnline, (java.lang.Integer) null, (com.pribelia.full.define.MessagePosition) null, false, false, false, (java.lang.Integer) null);
            BindingAdaptersKt.setTextView(this.imgCount, neGroupUnReadCountInt);
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.imgCount, neGroupUnReadCountInt0);
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.imgMute, neGroupIsMute);
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.imgPin, neGroupIsPin);
            BindingAdaptersKt.displayName(this.tvDisplayName, neGroupGetDisplayName, neGroupType);
            BindingAdaptersKt.groupLastMessage(this.tvMessage, neGroupLastMessageGetDisplayContent);
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.tvSos, showSos);
            BindingAdaptersKt.setTextView(this.tvUser, neGroupLastMessageGetDisplayName);
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.tvUser, showUser);
        }
        // Runs when the group or userId changes; the raw neGroup is passed in, and a null userId
        // unboxes to 0.
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdaptersKt.messageSentStatus(this.imgCheck, neGroup, longSafeUnboxUserIdJavaLangLong);
        }
        // A null pinColor unboxes to 0 before it reaches pinBackground.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewExtensionKt.pinBackground(this.layoutGroup, neGroupIsPin, pinColor);
        }
        // Example: setLanguage alone gives dirtyFlags 0x4, which skips the 0x21, 0x31 and 0x29
        // blocks and redraws only this timestamp, using the current createAt.
        if ((dirtyFlags & 0x25L) != 0) {
            BindingAdaptersKt.timeAgo(this.tvDate, neGroupLastMessageCreateAt, language);
        }
    }
}
