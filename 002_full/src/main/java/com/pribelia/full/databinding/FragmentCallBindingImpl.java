/*
 * Implements the call screen binding: it locates the twelve views once at construction, then
 * copies the remote username and avatar into them whenever either one changes. Each setter stores
 * its value, sets one bit in mDirtyFlags under the instance lock and asks for a rebind.
 * executeBindings later takes and clears those bits in one locked step, then updates only the
 * views whose inputs are marked. Bit 0x4 stands for a full refresh. The constructor and
 * invalidateAll set that bit, so the first pass writes both views.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class FragmentCallBindingImpl extends FragmentCallBinding {

    /**
     * There are no included layouts. sViewsWithIds maps each view id to its slot in the array that
     * mapBindings returns. Slots 0 to 2 (layoutCall, imgAvatar, txtUserName) do not appear here;
     * those are the views whose tags the constructor clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fullscreenRenderer, 3);
        sViewsWithIds.put(R.id.layoutVideo, 4);
        sViewsWithIds.put(R.id.pipRenderer, 5);
        sViewsWithIds.put(R.id.layoutUser, 6);
        sViewsWithIds.put(R.id.txtStatus, 7);
        sViewsWithIds.put(R.id.switchCamera, 8);
        sViewsWithIds.put(R.id.callToolbar, 9);
        sViewsWithIds.put(R.id.txtCallSecure, 10);
        sViewsWithIds.put(R.id.layoutButton, 11);
    }

    public FragmentCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: one slot per view, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to the type its field declares: slot 0 is the root
        // ConstraintLayout, slot 1 the avatar and slot 2 the name text. A local field count of 0
        // means no observable fields are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.pribelia.full.widget.toolbar.ConversationToolbar) bindings[9]
            , (org.webrtc.SurfaceViewRenderer) bindings[3]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[6]
            , (android.view.View) bindings[4]
            , (org.webrtc.SurfaceViewRenderer) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings relied on for these three views, before setRootTag ties
        // this binding to root.
        this.imgAvatar.setTag(null);
        this.layoutCall.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind fills the avatar and the name even if
        // neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending per-property bits are replaced by the
                // full-refresh bit. Both masks in executeBindings include that bit anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the two known variable ids. A value that is not a String fails the
     * cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.remoteAvatar == variableId) {
            setRemoteAvatar((String) variable);
        }
        else if (BR.remoteUsername == variableId) {
            setRemoteUsername((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemoteAvatar(@Nullable String RemoteAvatar) {
        this.mRemoteAvatar = RemoteAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind request, so observers see the new
        // value before the views are rebound.
        notifyPropertyChanged(BR.remoteAvatar);
        super.requestRebind();
    }
    public void setRemoteUsername(@Nullable String RemoteUsername) {
        this.mRemoteUsername = RemoteUsername;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.remoteUsername);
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
            // The bits are copied and reset under the lock. A setter that runs during the rebind
            // then sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String remoteAvatar = mRemoteAvatar;
        java.lang.String remoteUsername = mRemoteUsername;
        // 0x7 covers avatar, username and full refresh, so the avatar is redrawn when either
        // string changes, because it also receives the username. Example: setRemoteAvatar alone
        // leaves 0x1, which passes this test but fails the 0x6 test below, so the name text is not
        // touched.
        if ((dirtyFlags & 0x7L) != 0) {
                    ViewExtensionKt.loadImageAvatar(this.imgAvatar, remoteAvatar, remoteUsername, null, false, null, null, false, false, false, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    BindingAdaptersKt.setTextView(this.txtUserName, remoteUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remoteAvatar
        flag 1 (0x2L): remoteUsername
        flag 2 (0x4L): null
    flag mapping end*/
}
