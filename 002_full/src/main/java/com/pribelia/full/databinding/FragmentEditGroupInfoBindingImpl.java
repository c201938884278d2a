/*
 * Binds the edit-group layout to an NeChatInfo item and a deep-link flag. Setters and a text
 * watcher on tvTextTitle set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose inputs changed. The item
 * drives the avatar image, txtName's text and whether the change-avatar button shows, the flag
 * shows or hides groupLayoutEditGroup, and the title text becomes txtName's hint. Bits 0x1 (item),
 * 0x2 (flag), 0x4 (title text) and 0x8 (full refresh) are inputs, while 0x10 to 0x80 are set only
 * inside executeBindings to pick branches.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class FragmentEditGroupInfoBindingImpl extends FragmentEditGroupInfoBinding  {

    /**
     * Null because this binding has no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 4 are not
        // listed: they hold the root and the four views with binding expressions, whose tags the
        // constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctlHeader, 5);
        sViewsWithIds.put(R.id.toolbarInfo, 6);
        sViewsWithIds.put(R.id.prgUploadAva, 7);
        sViewsWithIds.put(R.id.tvTextTitle, 8);
        sViewsWithIds.put(R.id.imgClearName, 9);
        sViewsWithIds.put(R.id.viewName, 10);
        sViewsWithIds.put(R.id.tvDeleteContact, 11);
        sViewsWithIds.put(R.id.llDescription, 12);
        sViewsWithIds.put(R.id.edtDescription, 13);
        sViewsWithIds.put(R.id.tvDescriptionCount, 14);
        sViewsWithIds.put(R.id.viewDelete, 15);
        sViewsWithIds.put(R.id.ctlGroupAction, 16);
        sViewsWithIds.put(R.id.tvDeepLinkLabel, 17);
        sViewsWithIds.put(R.id.tvDeepLinkUrl, 18);
        sViewsWithIds.put(R.id.tvDeepLinkDesc, 19);
        sViewsWithIds.put(R.id.tvDisableDeepLink, 20);
        sViewsWithIds.put(R.id.editGroupViewBreakLine2, 21);
        sViewsWithIds.put(R.id.tvCopyDeepLink, 22);
        sViewsWithIds.put(R.id.tvEditGroupOtherFeatures, 23);
        sViewsWithIds.put(R.id.tvChangeOwner, 24);
        sViewsWithIds.put(R.id.editGroupViewBreakLine4, 25);
        sViewsWithIds.put(R.id.tvMoveMember, 26);
        sViewsWithIds.put(R.id.editGroupViewBreakLine3, 27);
        sViewsWithIds.put(R.id.tvListGroupAdmin, 28);
        sViewsWithIds.put(R.id.editGroupViewBreakLine6, 29);
        sViewsWithIds.put(R.id.tvBlockList, 30);
        sViewsWithIds.put(R.id.editGroupViewBreakLine5, 31);
        sViewsWithIds.put(R.id.tvDeleteChannel, 32);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener tvTextTitleandroidTextAttrChanged = new InverseBindingListener() {
        // Does not touch any view itself: it sets bit 0x4, and the hint update waits for the
        // scheduled executeBindings pass.
        @Override
        public void onChange() {
            // text of tvTextTitle changed: rebind the hint of txtName
            synchronized(FragmentEditGroupInfoBindingImpl.this) {
                // Set under the same lock that executeBindings uses to read and clear the field,
                // so this bit cannot be lost between the read and the clear.
                FragmentEditGroupInfoBindingImpl.this.mDirtyFlags |= 0x4L;
            }
            FragmentEditGroupInfoBindingImpl.this.requestRebind();
        }
    };

    /**
     * mapBindings walks root and fills a 33-slot array (indices 0 to 32), which the private
     * constructor unpacks into typed fields.
     */
    public FragmentEditGroupInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentEditGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields to the superclass. The argument order follows the base
        // constructor's parameters, not the slot numbers, so each cast must stay paired with its
        // slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (com.pribelia.full.widget.toolbar.CoreToolBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            );
        // The root and the four expression-bound views (slots 0 to 4) were found through their
        // tags, and those tags are reset to null once the views are captured.
        this.groupLayoutEditGroup.setTag(null);
        this.imgAvatar.setTag(null);
        this.ivChangeAvatar.setTag(null);
        this.llParent.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 dirty value with 0x8 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x8 alone passes every mask in executeBindings (0x9,
                // 0xa, 0xc and 0x8 all contain it), so no pending work is dropped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set. The field only returns to 0 when
            // executeBindings takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than item and isShowDeepLink leaves the binding untouched and reports
        // false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.NeChatInfo) variable);
        }
        else if (BR.isShowDeepLink == variableId) {
            // The cast unboxes a Boolean, so passing null here throws NullPointerException.
            setIsShowDeepLink((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before setting bit 0x1 so the next pass reads the new value. A null item is
     * accepted and yields a null name and avatar and a hidden change-avatar button.
     */
    public void setItem(@Nullable com.pribelia.lite.entity.ui.NeChatInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 only gates groupLayoutEditGroup's visibility, so changing the flag does not redo the
     * avatar or name work.
     */
    public void setIsShowDeepLink(boolean IsShowDeepLink) {
        this.mIsShowDeepLink = IsShowDeepLink;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowDeepLink);
        super.requestRebind();
    }

    /**
     * No observable local fields were registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the pending bits in one locked step. A change arriving during this
        // pass sets new bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetDisplayAvatar = null;
        // item
        com.pribelia.lite.entity.ui.NeChatInfo item = mItem;
        // item.getDisplayName.length > 0
        boolean itemGetDisplayNameLengthInt0 = false;
        java.lang.String itemGetDisplayName = null;
        // item.neGroup != null ? (item.getDisplayAvatar != null ? true : item.getDisplayName.length > 0) : false
        boolean itemNeGroupJavaLangObjectNullItemGetDisplayAvatarJavaLangObjectNullBooleanTrueItemGetDisplayNameLengthInt0BooleanFalse = false;
        com.pribelia.lite.entity.ui.group.NeGroup itemNeGroup = null;
        // item.getDisplayAvatar != null ? true : item.getDisplayName.length > 0
        boolean itemGetDisplayAvatarJavaLangObjectNullBooleanTrueItemGetDisplayNameLengthInt0 = false;
        // item.getDisplayAvatar != null
        boolean itemGetDisplayAvatarJavaLangObjectNull = false;
        // item.neGroup != null
        boolean itemNeGroupJavaLangObjectNull = false;
        int itemGetDisplayNameLength = 0;
        // tvTextTitle.getText()
        java.lang.CharSequence tvTextTitleText = null;
        // isShowDeepLink
        boolean isShowDeepLink = mIsShowDeepLink;

        // Runs on an item change (0x1) or a full refresh (0x8). A null item leaves avatar, name
        // and group null, so the group test below adds 0x10 and the button result stays false.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    itemGetDisplayAvatar = item.getGetDisplayAvatar();
                    itemGetDisplayName = item.getGetDisplayName();
                    itemNeGroup = item.getNeGroup();
                }

                itemNeGroupJavaLangObjectNull = (itemNeGroup) != (null);
            if((dirtyFlags & 0x9L) != 0) {
                // 0x20: item belongs to a group, 0x10: it does not
                if(itemNeGroupJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Reads the title text when it changed (0x4) or on a full refresh (0x8), for use later as
        // txtName's hint.
        if ((dirtyFlags & 0xcL) != 0) {
            // read tvTextTitle.getText()
            tvTextTitleText = tvTextTitle.getText();
        }
        // The avatar is tested only when the item has a group, because without one the button
        // result is false regardless.
        if ((dirtyFlags & 0x20L) != 0) {
                itemGetDisplayAvatarJavaLangObjectNull = (itemGetDisplayAvatar) != (null);
            if((dirtyFlags & 0x20L) != 0) {
                // 0x80: avatar set, 0x40: fall back to the display name
                if(itemGetDisplayAvatarJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // A null display name keeps length 0, so the test yields false instead of throwing.
        if ((dirtyFlags & 0x40L) != 0) {
                if (item != null) {
                    itemGetDisplayName = item.getGetDisplayName();
                }
                if (itemGetDisplayName != null) {
                    itemGetDisplayNameLength = itemGetDisplayName.length();
                }
                itemGetDisplayNameLengthInt0 = itemGetDisplayNameLength > 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // When the avatar is present, the name is never measured, because bit 0x40 was not
                // set.
                itemGetDisplayAvatarJavaLangObjectNullBooleanTrueItemGetDisplayNameLengthInt0 = itemGetDisplayAvatarJavaLangObjectNull ? true : itemGetDisplayNameLengthInt0;
        }
        // Example: an item with a group, no avatar and name "Ab" gives 0x20, then 0x40, and length
        // 2 > 0 makes this true, so the button is shown. With name "" the length is 0 and the
        // button is gone.
        if ((dirtyFlags & 0x9L) != 0) {
                // the change-avatar button is shown only for groups that have an avatar or a name
                itemNeGroupJavaLangObjectNullItemGetDisplayAvatarJavaLangObjectNullBooleanTrueItemGetDisplayNameLengthInt0BooleanFalse = ((! (itemNeGroupJavaLangObjectNull)) ? false : (itemGetDisplayAvatarJavaLangObjectNullBooleanTrueItemGetDisplayNameLengthInt0));
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Shows groupLayoutEditGroup when isShowDeepLink is true and hides it otherwise,
                // on a flag change or a full refresh.
                com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(groupLayoutEditGroup, isShowDeepLink);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Hands both the avatar and the display name to the loader, with every other parameter
            // fixed to null or false.
            ViewExtensionKt.loadImageAvatar(this.imgAvatar, itemGetDisplayAvatar, itemGetDisplayName, (java.lang.Float) null, false, (java.lang.Integer) null, (com.pribelia.full.define.MessagePosition) null, false, false, false, (java.lang.Integer) null);
            com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.ivChangeAvatar, itemNeGroupJavaLangObjectNullItemGetDisplayAvatarJavaLangObjectNullBooleanTrueItemGetDisplayNameLengthInt0BooleanFalse);
            // Writes the display name into txtName, passing null through when the item is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, itemGetDisplayName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attaches the inverse listener only on a full refresh. Later item or flag changes do
            // not re-register it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTextTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTextTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Applies the title text read earlier, so an edit to tvTextTitle shows up as txtName's
            // hint on the next pass.
            this.txtName.setHint(tvTextTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
