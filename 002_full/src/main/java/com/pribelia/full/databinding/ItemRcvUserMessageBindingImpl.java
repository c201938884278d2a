/*
 * Binds one NeUser to a list row that shows an avatar, a name, an online-status text and an online
 * indicator, using the ViewDataBinding dirty-flag cycle. The constructor maps the inflated tree
 * into a ten-slot array, hands the views to the parent and calls invalidateAll, so the first frame
 * binds everything. setItem sets bit 0x1 and asks for a rebind. executeBindings later copies and
 * clears the flags under the instance lock and, when bit 0x1 or 0x8 is set, reads the item once
 * and writes all four views.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class ItemRcvUserMessageBindingImpl extends ItemRcvUserMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id, each mapped to its slot in the
        // bindings array; slots start at 5 because 0–4 hold the root and the four tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutItem, 5);
        sViewsWithIds.put(R.id.ll_call_action, 6);
        sViewsWithIds.put(R.id.imgVoiceCall, 7);
        sViewsWithIds.put(R.id.imgVideoCall, 8);
        sViewsWithIds.put(R.id.v_user_divider, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView txtDisplayName;

    public ItemRcvUserMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1–4 are the views with expressions and 5–9 are the ids listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRcvUserMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, so onFieldChange always returns
        // false; slot 3 is not passed up and stays here as txtDisplayName.
        super(bindingComponent, root, 0
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[9]
            );
        this.imgAvatar.setTag(null);
        this.itemRoot.setTag(null);
        this.txtDisplayName = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.txtDisplayName.setTag(null);
        this.txtTimeAgo.setTag(null);
        this.vOnlineOffline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 has no variable behind it; it forces a full refresh because it lies
                // inside the 0x9 mask tested in executeBindings.
                mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            // Any other id returns false so the caller knows the variable is not part of this
            // layout; a value of the wrong type fails the cast with ClassCastException.
            setItem((com.pribelia.lite.entity.ui.user.NeUser) variable);
        }
        else if (BR.token == variableId) {
            setToken((java.lang.String) variable);
        }
        else if (BR.hasDivider == variableId) {
            setHasDivider((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.pribelia.lite.entity.ui.user.NeUser Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit must be set before the rebind is requested: flags 0 after a bind become 0x1,
            // and 0x1 & 0x9 is non-zero, so all four views refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Stores the value only; it sets no dirty bit, requests no rebind and is not read by
     * executeBindings.
     */
    public void setToken(@Nullable java.lang.String Token) {
        this.mToken = Token;
    }
    public void setHasDivider(@Nullable java.lang.Boolean HasDivider) {
        this.mHasDivider = HasDivider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a racing setItem either lands in this pass
            // or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String getDisplayAvatar = null;
        com.pribelia.lite.entity.ui.user.NeUser item = mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsOnline = false;
        java.lang.String getDisplayName = null;
        java.lang.Boolean itemIsOnline = null;
        java.lang.String getStatusOnline = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves every string null and the online flag false, and the views
                // are still written with those values.
                if (item != null) {
                    // read item.getDisplayAvatar
                    getDisplayAvatar = item.getGetDisplayAvatar();
                    // read item.getDisplayName
                    getDisplayName = item.getGetDisplayName();
                    // read item.isOnline()
                    itemIsOnline = item.isOnline();
                    // read item.getStatusOnline
                    getStatusOnline = item.getGetStatusOnline();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.isOnline())
                androidxDatabindingViewDataBindingSafeUnboxItemIsOnline = androidx.databinding.ViewDataBinding.safeUnbox(itemIsOnline);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The display name goes to both the avatar call and the name text below.
            ViewExtensionKt.loadImageAvatar(this.imgAvatar, getDisplayAvatar, getDisplayName, null, false, null, null, false, false, false, null);
            BindingAdaptersKt.setTextView(this.txtDisplayName, getDisplayName);
            BindingAdaptersKt.setTextView(this.txtTimeAgo, getStatusOnline);
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.vOnlineOffline, androidxDatabindingViewDataBindingSafeUnboxItemIsOnline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
