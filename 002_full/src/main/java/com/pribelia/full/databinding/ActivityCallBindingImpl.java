/*
 * Keeps a bit mask that records which of the call screen's two string variables changed, and
 * applies only the view updates that depend on them. The setters and invalidateAll set bits under
 * the object's lock and then request a rebind. executeBindings later takes and clears the whole
 * mask in one locked step, then reloads the avatar and sets the name text as the bits require. The
 * avatar update reads both strings, while the name text reads only the username.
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

public class ActivityCallBindingImpl extends ActivityCallBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives the views that have ids slots 3 to 11 in the bindings array. The root, the avatar and
   * the name text take slots 0 to 2 through their tags, which the constructor then clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fullscreenRenderer, 3);
    sViewsWithIds.put(R.id.layoutVideo, 4);
    sViewsWithIds.put(R.id.layoutUser, 5);
    sViewsWithIds.put(R.id.pipRenderer, 6);
    sViewsWithIds.put(R.id.txtStatus, 7);
    sViewsWithIds.put(R.id.switchCamera, 8);
    sViewsWithIds.put(R.id.callToolbar, 9);
    sViewsWithIds.put(R.id.txtCallSecure, 10);
    sViewsWithIds.put(R.id.layoutButton, 11);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x4 before
   * any setter can run.
   */
  private long mDirtyFlags = -1L;

  public ActivityCallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 12 slots, one for each index from 0 to 11 that the cast list below reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private  ActivityCallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.pribelia.full.widget.toolbar.ConversationToolbar) bindings[9]
        , (org.webrtc.SurfaceViewRenderer) bindings[3]
        , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
        , (android.view.View) bindings[4]
        , (org.webrtc.SurfaceViewRenderer) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Clears the tags that located these three views during mapping.
    this.imgAvatar.setTag(null);
    this.layoutCall.setTag(null);
    this.txtUserName.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so both views are filled even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the mask rather than OR-ing into it. 0x4 alone forces both updates in
        // executeBindings, because both of its checks include bit 0x4.
        mDirtyFlags = 0x4L;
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
    // Returns false for ids this layout does not declare. For a known id, a value that is not a
    // String fails the cast.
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

  @Override
  public void setRemoteAvatar(@Nullable String RemoteAvatar) {
    this.mRemoteAvatar = RemoteAvatar;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are notified after the new value is already stored in the field.
    notifyPropertyChanged(BR.remoteAvatar);
    super.requestRebind();
  }

  @Override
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
    // The binding watches no observable fields, so no change can require a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the mask together under the lock means a setter that runs during binding
    // sets fresh bits for the next pass, and those bits are not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String remoteAvatar = mRemoteAvatar;
    java.lang.String remoteUsername = mRemoteUsername;

    // Example: after only setRemoteUsername the mask is 0x2, and both 0x2 & 0x7 and 0x2 & 0x6 are
    // nonzero, so the avatar and the name both refresh. After only setRemoteAvatar, 0x1 & 0x6 is
    // 0, so only the avatar reloads.
    if ((dirtyFlags & 0x7L) != 0) {
        // Avatar
        com.pribelia.full.databinding.ViewExtensionKt.loadImageAvatar(this.imgAvatar, remoteAvatar, remoteUsername, null, false, null, null, false, false, false, null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // TextView
        com.pribelia.full.databinding.BindingAdaptersKt.setTextView(this.txtUserName, remoteUsername);
    }
  }
  /* flag mapping
      flag 0 (0x1L): remoteAvatar
      flag 1 (0x2L): remoteUsername
      flag 2 (0x4L): null
    flag mapping end*/
}
