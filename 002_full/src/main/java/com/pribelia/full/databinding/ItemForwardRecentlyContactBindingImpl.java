/*
 * Binds one row of a forward list from three inputs: a group, a user and a 1-vs-1 flag. Each
 * setter stores its value, sets one bit in a shared dirty mask under the object lock, notifies
 * listeners and asks for a rebind. executeBindings then takes and clears that mask under the same
 * lock. It uses the flag to choose between the user's name and the group's name, and pushes that
 * name and the group's avatar into the text view and avatar view. The constructor maps the four
 * views and calls invalidateAll, so the first frame is bound even before any variable is set.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.define.MessagePosition;

public class ItemForwardRecentlyContactBindingImpl extends ItemForwardRecentlyContactBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The send button is found by its id and put in slot 3 of the mapped view array; the other
        // three views are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSend, 3);
    }

    public ItemForwardRecentlyContactBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings returns an array of 4 views, which the private constructor below casts by
        // index into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemForwardRecentlyContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags that mapBindings used to find these views are cleared, so they do not stay on
        // the inflated views.
        this.appCompatTextView6.setTag(null);
        this.imgUser.setTag(null);
        this.viewMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit lies outside the three variable bits (0x1 group, 0x2 user, 0x4
                // flag), yet the 0xf test in executeBindings still sees it and runs a full bind.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids fall through to false, so a caller can tell that this layout does
        // not declare that variable.
        if (BR.neGroup == variableId) {
            // A value of the wrong type for the given id throws ClassCastException here.
            setNeGroup((com.pribelia.lite.entity.ui.group.NeGroup) variable);
        }
        else if (BR.neUser == variableId) {
            setNeUser((com.pribelia.lite.entity.ui.user.NeUser) variable);
        }
        else if (BR.isGroup1vs1 == variableId) {
            setIsGroup1vs1((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNeGroup(@androidx.annotation.Nullable com.pribelia.lite.entity.ui.group.NeGroup NeGroup) {
        this.mNeGroup = NeGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.neGroup);
        super.requestRebind();
    }
    public void setNeUser(@androidx.annotation.Nullable com.pribelia.lite.entity.ui.user.NeUser NeUser) {
        this.mNeUser = NeUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.neUser);
        super.requestRebind();
    }
    public void setIsGroup1vs1(@androidx.annotation.Nullable java.lang.Boolean IsGroup1vs1) {
        this.mIsGroup1vs1 = IsGroup1vs1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isGroup1vs1);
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
            // Taking the mask and zeroing it inside one lock means a setter that runs during
            // binding marks a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean safeUnboxIsGroup1vs1 = false;
        java.lang.String getDisplayAvatar = null;
        java.lang.String displayName = null;
        com.pribelia.lite.entity.ui.group.NeGroup neGroup = mNeGroup;
        com.pribelia.lite.entity.ui.user.NeUser neUser = mNeUser;
        java.lang.String getDisplayName1 = null;
        java.lang.String getDisplayName = null;
        java.lang.Boolean isGroup1vs1 = mIsGroup1vs1;

        // Any of the four low bits forces every derived value to be recomputed, because the name
        // depends on all three inputs.
        if ((dirtyFlags & 0xfL) != 0) {



                if (neGroup != null) {
                    // read neGroup.getGetDisplayAvatar()
                    getDisplayAvatar = neGroup.getGetDisplayAvatar();
                }
            // safeUnbox turns a null flag into false, so an unset flag shows the group's own name.
            safeUnboxIsGroup1vs1 = androidx.databinding.ViewDataBinding.safeUnbox(isGroup1vs1);
            if((dirtyFlags & 0xfL) != 0) {
                // Bits 0x20 and 0x10 are local choices of which name to read. For example, setting
                // only the flag to true gives 0x4, which becomes 0x24, so only the user's name is
                // read.
                if(safeUnboxIsGroup1vs1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {



                // With a null user the name stays null even when the flag is true.
                if (neUser != null) {
                    // read neUser.getGetDisplayName()
                    getDisplayName1 = neUser.getGetDisplayName();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {



                if (neGroup != null) {
                    // read neGroup.getGetDisplayName()
                    getDisplayName = neGroup.getGetDisplayName();
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {
                // a 1-vs-1 group shows the user's name, other groups their own name
                displayName = safeUnboxIsGroup1vs1 ? getDisplayName1 : getDisplayName;
        }
        if ((dirtyFlags & 0xfL) != 0) {

                BindingAdaptersKt.setTextView(this.appCompatTextView6, displayName);
                // The avatar loader gets the group avatar and the chosen name, and the remaining
                // options are passed as null or false.
                ViewExtensionKt.loadImageAvatar(this.imgUser, getDisplayAvatar, displayName, (java.lang.Float) null, false, (java.lang.Integer) null, (MessagePosition) null, false, false, false, (java.lang.Integer) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
