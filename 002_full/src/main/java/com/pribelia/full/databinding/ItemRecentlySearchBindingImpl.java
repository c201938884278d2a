/*
 * Binds one NeUser to the recently-search row: the display-name text, the avatar, a contact-status
 * text and an online indicator. The constructor maps ten views, with slots 1–4 holding the bound
 * ones and 5–9 the ids listed below, then calls invalidateAll so the first frame binds. setItem
 * sets bit 0x1 and requests a rebind. executeBindings later copies and clears the flags under the
 * lock and, if bit 0x1 or the invalidate bit 0x2 is set, reads the item once and writes all four
 * views.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class ItemRecentlySearchBindingImpl extends ItemRecentlySearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are mapped from id to slot; the slots start at 5, after the
        // root and the four bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftGuideline, 5);
        sViewsWithIds.put(R.id.leftAvatarGuideline, 6);
        sViewsWithIds.put(R.id.rightGuideline, 7);
        sViewsWithIds.put(R.id.imgVoiceCall, 8);
        sViewsWithIds.put(R.id.imgVideoCall, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemRecentlySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: root 0, bound views 1–4 and listed ids 5–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRecentlySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 3 is the name text,
        // 9 the video icon and 8 the voice icon.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.appCompatTextView2.setTag(null);
        this.imgAvatar.setTag(null);
        // The parent exposes no root field, so the root layout is kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtTimeAgo.setTag(null);
        this.vOnlineOffline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-refresh bit; it lies in the 0x3 mask tested by executeBindings.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, and a value of another type fails the cast.
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.user.NeUser) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.pribelia.lite.entity.ui.user.NeUser Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: flags are 0 after a bind and become 0x1; 0x1 & 0x3 is non-zero, so all four
            // views refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a bit from a concurrent setItem either
            // lands in this pass or stays for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String getDisplayAvatar = null;
        com.pribelia.lite.entity.ui.user.NeUser item = mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsOnline = false;
        java.lang.String getDisplayName = null;
        java.lang.Boolean itemIsOnline = null;
        java.lang.String getContactOnlineStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three strings stay null and the online Boolean stays null.
                if (item != null) {
                    // read item.getDisplayAvatar
                    getDisplayAvatar = item.getGetDisplayAvatar();
                    // read item.getDisplayName
                    getDisplayName = item.getGetDisplayName();
                    // read item.isOnline()
                    itemIsOnline = item.isOnline();
                    // read item.getContactOnlineStatus
                    getContactOnlineStatus = item.getGetContactOnlineStatus();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.isOnline())
                androidxDatabindingViewDataBindingSafeUnboxItemIsOnline = androidx.databinding.ViewDataBinding.safeUnbox(itemIsOnline);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same display name feeds both this text and the avatar call below.
            BindingAdaptersKt.setTextView(this.appCompatTextView2, getDisplayName);
            ViewExtensionKt.loadImageAvatar(this.imgAvatar, getDisplayAvatar, getDisplayName, null, false, null, null, false, false, false, null);
            BindingAdaptersKt.setTextView(this.txtTimeAgo, getContactOnlineStatus);
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.vOnlineOffline, androidxDatabindingViewDataBindingSafeUnboxItemIsOnline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
