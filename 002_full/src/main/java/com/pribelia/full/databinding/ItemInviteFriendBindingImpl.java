/*
 * Binds a user object and a divider flag onto a list row's views. The constructor maps the
 * inflated view tree into an eight-slot array, hands the slots to the parent binding, clears their
 * tags and marks everything dirty. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings later takes and clears the dirty bits under the instance lock
 * and writes only the affected values into the views, so the dirty-bit word is the state the
 * setters and executeBindings share.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class ItemInviteFriendBindingImpl extends ItemInviteFriendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // btn_checkbox and iv_check have ids but no binding expressions, so they get fixed slots 6
        // and 7 in the array built by mapBindings, and the constructor reads them from those
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_checkbox, 6);
        sViewsWithIds.put(R.id.iv_check, 7);
    }
    // views
    @NonNull
    private final android.view.View vDivider;
    // variables
    // dirty bits: 0x1 item, 0x2 hasDivider, 0x4 rebind all
    private long mDirtyFlags = -1L;
    /**
     * The count 8 sizes the bindings array to hold slots 0 through 7, the highest being iv_check
     * at 7.
     */
    public ItemInviteFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemInviteFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slots 1 to 5 hold views with expressions. The
        // leading 0 means no observable fields are tracked, which is why onFieldChange has nothing
        // to do.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The views are taken from the array before their tags are cleared, so the tags no longer
        // hold binding markers. setRootTag then links the root view to this binding.
        this.appCompatTextView3.setTag(null);
        this.consLayoutMain.setTag(null);
        this.imgAvatar.setTag(null);
        // vDivider is held only by this class, taken from slot 5, and used solely for the divider
        // visibility binding.
        this.vDivider = (android.view.View) bindings[5];
        this.vDivider.setTag(null);
        this.txtPhone.setTag(null);
        this.vOnlineOffline.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the views reflect the current, initially null, values even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit and falls inside both masks used in executeBindings,
                // 0x5 and 0x6, so every view is refreshed. Plain assignment is enough because
                // rebind-all covers any pending bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero bits mean a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false and changes nothing. A matching id with
        // a value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.user.NeUser) variable);
        }
        else if (BR.hasDivider == variableId) {
            setHasDivider((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.user.NeUser Item) {
        // Bit 0x1 restricts the next pass to the item-driven views: name, avatar, phone and online
        // indicator.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setHasDivider(@Nullable Boolean HasDivider) {
        // Bit 0x2 restricts the next pass to the divider view.
        this.mHasDivider = HasDivider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasDivider);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a setter called while the views
            // update sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetDisplayAvatar = null;
        com.pribelia.lite.entity.ui.user.NeUser item = mItem;
        java.lang.String itemGetPhone = null;
        java.lang.String itemGetDisplayName = null;
        java.lang.Boolean hasDivider = mHasDivider;
        java.lang.Boolean itemIsOnline = null;
        boolean isOnline = false;
        boolean hasDivider1 = false;

        // Mask 0x6 covers hasDivider (0x2) and rebind-all (0x4). safeUnbox turns a null Boolean
        // into false, so a null hasDivider hides the divider.
        if ((dirtyFlags & 0x6L) != 0) {

                hasDivider1 = androidx.databinding.ViewDataBinding.safeUnbox(hasDivider);
        }

        // Mask 0x5 covers item (0x1) and rebind-all (0x4). With a null item every string stays
        // null and isOnline stays false, so the row shows empty text and hides the online
        // indicator.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.getGetDisplayAvatar()
                    itemGetDisplayAvatar = item.getGetDisplayAvatar();
                    // read item.getGetPhone()
                    itemGetPhone = item.getGetPhone();
                    // read item.getGetDisplayName()
                    itemGetDisplayName = item.getGetDisplayName();
                    // read item.isOnline()
                    itemIsOnline = item.isOnline();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.isOnline())
                isOnline = androidx.databinding.ViewDataBinding.safeUnbox(itemIsOnline);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after setItem alone the flags are 0x1. 0x1 & 0x5 is nonzero, so this block
            // runs, while 0x1 & 0x6 is zero and the divider is left untouched. The display name
            // feeds both the name text and the avatar call, whose remaining arguments are fixed
            // nulls and false values.
            com.pribelia.full.databinding.BindingAdaptersKt.setTextView(this.appCompatTextView3, itemGetDisplayName);
            com.pribelia.full.databinding.ViewExtensionKt.loadImageAvatar(this.imgAvatar, itemGetDisplayAvatar, itemGetDisplayName, (java.lang.Float) null, false, (java.lang.Integer) null, (com.pribelia.full.define.MessagePosition) null, false, false, false, (java.lang.Integer) null);
            com.pribelia.full.databinding.BindingAdaptersKt.setTextView(this.txtPhone, itemGetPhone);
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.vOnlineOffline, isOnline);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.vDivider, hasDivider1);
        }
    }
}
