/*
 * Fills a contact row from a user object and a divider flag. setItem and setHasDivider store their
 * value, set one bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * the bits under the object's lock and updates only the views tied to those bits. The user drives
 * the name, avatar, status text and online view, while the flag drives the divider view.
 * invalidateAll sets a third bit that both groups test, so every view is refreshed.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class ItemContactBindingImpl extends ItemContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound values get fixed slots 6 to 11, after slots 0 to 5,
        // which hold the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRemoveContact, 6);
        sViewsWithIds.put(R.id.leftGuideline, 7);
        sViewsWithIds.put(R.id.leftAvatarGuideline, 8);
        sViewsWithIds.put(R.id.rightGuideline, 9);
        sViewsWithIds.put(R.id.imgVoiceCall, 10);
        sViewsWithIds.put(R.id.imgVideoCall, 11);
    }

    // views
    @NonNull
    private final View mboundView5;

    public ItemContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into an array of 12 slots (0 to 11), which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the type it is cast to and the superclass parameter order;
        // slot 5, the divider view, has no public field and is kept here as mboundView5.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (com.pribelia.full.widget.swipe_layout.SwipeLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        this.appCompatTextView2.setTag(null);
        this.imgAvatar.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.swipeLayout.setTag(null);
        this.txtTimeAgo.setTag(null);
        this.vOnlineOffline.setTag(null);
        // Stores this binding on root so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules a first full bind, so the views show values (empty ones while the variables
        // are null) before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.user.NeUser) variable);
        } else if (BR.hasDivider == variableId) {
            setHasDivider((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.user.NeUser Item) {
        // The field is written before the bit is set, so a rebind that sees bit 0x1 reads the new
        // user.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |=
                    0x1L;
        }
        // The change is announced to property observers, then executeBindings is scheduled rather
        // than run here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setHasDivider(@Nullable java.lang.Boolean HasDivider) {
        // Bit 0x2 refreshes only the divider view, leaving the user views as they are.
        this.mHasDivider = HasDivider;
        synchronized (this) {
            mDirtyFlags |=
                    0x2L;
        }
        notifyPropertyChanged(BR.hasDivider);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this bind sets fresh
        // bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read variables
        java.lang.String itemGetDisplayAvatar = null;
        com.pribelia.lite.entity.ui.user.NeUser item = mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsOnline = false;
        java.lang.String itemGetDisplayName = null;
        java.lang.Boolean hasDivider = mHasDivider;
        java.lang.Boolean itemIsOnline = null;
        java.lang.String itemGetContactOnlineStatus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasDivider = false;

        // Mask 0x5 is the item bit 0x1 plus the invalidate bit 0x4. After only setItem, dirtyFlags
        // is 0x1, so this block runs and the 0x6 block does not.
        if ((dirtyFlags & 0x5L) != 0) {



            // With a null item all strings stay null, and ViewDataBinding's unboxing helper turns
            // the null isOnline into false.
            if (item != null) {
                // read item.getGetDisplayAvatar()
                itemGetDisplayAvatar = item.getGetDisplayAvatar();
                // read item.getGetDisplayName()
                itemGetDisplayName = item.getGetDisplayName();
                // read item.isOnline()
                itemIsOnline = item.isOnline();
                // read item.getGetContactOnlineStatus()
                itemGetContactOnlineStatus = item.getGetContactOnlineStatus();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(item.isOnline())
            androidxDatabindingViewDataBindingSafeUnboxItemIsOnline = androidx.databinding.ViewDataBinding.safeUnbox(itemIsOnline);
        }
        // Mask 0x6 is the divider bit 0x2 plus the invalidate bit 0x4; a null hasDivider unboxes
        // to false.
        if ((dirtyFlags & 0x6L) != 0) {



            // read androidx.databinding.ViewDataBinding.safeUnbox(hasDivider)
            androidxDatabindingViewDataBindingSafeUnboxHasDivider = androidx.databinding.ViewDataBinding.safeUnbox(hasDivider);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The display name feeds both the name text and loadImageAvatar; the other avatar
            // arguments are fixed nulls and falses.
            BindingAdaptersKt.setTextView(this.appCompatTextView2, itemGetDisplayName);
            ViewExtensionKt.loadImageAvatar(this.imgAvatar, itemGetDisplayAvatar, itemGetDisplayName, (java.lang.Float) null, false, (java.lang.Integer) null, (com.pribelia.full.define.MessagePosition) null, false, false, false, (java.lang.Integer) null);
            BindingAdaptersKt.setTextView(this.txtTimeAgo, itemGetContactOnlineStatus);
            // The online view receives the unboxed isOnline value, so a null user or null status
            // is treated as false.
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.vOnlineOffline, androidxDatabindingViewDataBindingSafeUnboxItemIsOnline);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the divider view depends on hasDivider, so setHasDivider alone never touches
            // the user views.
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxHasDivider);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): hasDivider
        flag 2 (0x4L): null
    flag mapping end*/
}
