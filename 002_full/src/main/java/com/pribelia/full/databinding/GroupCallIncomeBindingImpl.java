/*
 * Connects four string values to the views of the incoming group-call layout, using one bit per
 * value in mDirtyFlags. Each setter stores its value, sets its bit, notifies property listeners
 * and requests a rebind; setVariable routes BR ids to those setters. In executeBindings the flags
 * are taken and cleared, and only views whose inputs changed are refreshed. The avatar uses the
 * avatar and avatar name, the status text uses the description, and the user name text uses the
 * username. Bit 0x10 forces all three to refresh.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class GroupCallIncomeBindingImpl extends GroupCallIncomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with no binding expression are listed here. Slots 1 to 3 (avatar, user name,
        // status) and slot 0 (root) are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fullscreenRenderer, 4);
        sViewsWithIds.put(R.id.layoutVideo, 5);
        sViewsWithIds.put(R.id.txtCallSecure, 6);
        sViewsWithIds.put(R.id.btnGroupCallReject, 7);
        sViewsWithIds.put(R.id.btnGroupCallAccept, 8);
    }

    public GroupCallIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, three tagged bound views and five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GroupCallIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (org.webrtc.SurfaceViewRenderer) bindings[4]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the bound views and the root, so the views'
        // tags are free.
        this.imgAvatar.setTag(null);
        this.layoutCall.setTag(null);
        this.txtStatus.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. Every mask tested in executeBindings contains
                // 0x10, so all three bound views refresh.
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
        // An unknown id leaves variableSet false and nothing changes. A known id with a non-String
        // value fails the cast.
        if (BR.remoteNameAvatar == variableId) {
            setRemoteNameAvatar((String) variable);
        }
        else if (BR.remoteAvatar == variableId) {
            setRemoteAvatar((String) variable);
        }
        else if (BR.remoteUsername == variableId) {
            setRemoteUsername((String) variable);
        }
        else if (BR.remoteDesc == variableId) {
            setRemoteDesc((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls only in mask 0x13, so this change reloads the avatar but leaves both text
     * views untouched.
     */
    public void setRemoteNameAvatar(@Nullable String RemoteNameAvatar) {
        this.mRemoteNameAvatar = RemoteNameAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.remoteNameAvatar);
        super.requestRebind();
    }
    /**
     * Bit 0x2 also triggers only the avatar reload.
     */
    public void setRemoteAvatar(@Nullable String RemoteAvatar) {
        this.mRemoteAvatar = RemoteAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.remoteAvatar);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in mask 0x14 only, so the user name text alone is refreshed.
     */
    public void setRemoteUsername(@Nullable String RemoteUsername) {
        this.mRemoteUsername = RemoteUsername;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.remoteUsername);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in mask 0x18 only, refreshing the status text.
     */
    public void setRemoteDesc(@Nullable String RemoteDesc) {
        this.mRemoteDesc = RemoteDesc;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.remoteDesc);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so every view in this pass uses the same value.
        java.lang.String remoteNameAvatar = mRemoteNameAvatar;
        java.lang.String remoteAvatar = mRemoteAvatar;
        java.lang.String remoteUsername = mRemoteUsername;
        java.lang.String remoteDesc = mRemoteDesc;

        // 0x13 is 0x10, 0x2 and 0x1 combined. If only the avatar name was set, the flags are 0x1:
        // 0x1 & 0x13 is non-zero so the avatar reloads, while 0x1 & 0x18 and 0x1 & 0x14 are zero,
        // so both texts are skipped. The avatar size comes from the sp_32 dimension.
        if ((dirtyFlags & 0x13L) != 0) {
                ViewExtensionKt.loadImageAvatar(this.imgAvatar, remoteAvatar, remoteNameAvatar, this.imgAvatar.getResources().getDimension(R.dimen.sp_32), false, null, null, false, false, false, null);
        }
        // 0x18 means either the description changed or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdaptersKt.setTextView(this.txtStatus, remoteDesc);
        }
        // 0x14 means either the username changed or everything was invalidated.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdaptersKt.setTextView(this.txtUserName, remoteUsername);
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first pass clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remoteNameAvatar
        flag 1 (0x2L): remoteAvatar
        flag 2 (0x4L): remoteUsername
        flag 3 (0x8L): remoteDesc
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
