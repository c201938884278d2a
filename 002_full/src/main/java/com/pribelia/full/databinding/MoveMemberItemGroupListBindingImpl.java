/*
 * Implements the group item binding. It maps the inflated views into slots and records which
 * bindable values changed as bits in a dirty mask. On each binding pass it copies the group's
 * avatar and name into the avatar view and title, and the divider flag into a view's visibility.
 * Setters only set bits and request a rebind. executeBindings later reads and clears the mask
 * under the object's lock, so a value set while a pass runs is kept for the next pass. Bit 0x1 is
 * the group, 0x2 the divider flag and 0x4 a full refresh.
 */
package com.pribelia.full.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.group.NeGroup;

public class MoveMemberItemGroupListBindingImpl extends MoveMemberItemGroupListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Views with no binding expression are found by id and placed in slots 4 to 7; slots 0 to 3
    // hold the root, avatar, name text and divider view, which carry expressions.
    sViewsWithIds.put(R.id.fl_user_avatar, 4);
    sViewsWithIds.put(R.id.layoutItem, 5);
    sViewsWithIds.put(R.id.tvMembers, 6);
    sViewsWithIds.put(R.id.tvOwner, 7);
  }

  // views
  @NonNull
  private final android.view.View mboundView3;
  /**
   * Starts with every bit set; the constructor's call to invalidateAll then narrows it to the
   * full-refresh bit.
   */
  private long mDirtyFlags = -1L;

  public MoveMemberItemGroupListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots cover the four expression views and the four views found only by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MoveMemberItemGroupListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[4]
        , (AvatarView) bindings[1]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        );
    // Clearing these tags removes the layout's binding markers from the views; the root instead
    // gets the binding itself through setRootTag.
    this.ivAvatar.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.parentItem.setTag(null);
    this.tvGroupName.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the views show the initial null values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone matches both masks checked in executeBindings, 0x5 and 0x6, so every bound
        // view is refreshed.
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
    boolean variableSet = true;
    // Returns false for unknown ids so a caller can tell the variable is not part of this layout;
    // a value of the wrong type throws ClassCastException at the cast.
    if (BR.neGroup == variableId) {
      setNeGroup((NeGroup) variable);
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
  public void setNeGroup(@Nullable NeGroup NeGroup) {
    this.mNeGroup = NeGroup;
    synchronized(this) {
      // Only the group bit is set, so the pass this triggers rebinds the avatar and name but not
      // the divider.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear of the change before the views update on the deferred pass.
    notifyPropertyChanged(BR.neGroup);
    super.requestRebind();
  }

  @Override
  public void setHasDivider(@Nullable Boolean HasDivider) {
    this.mHasDivider = HasDivider;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.hasDivider);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so every change notice is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared together under the lock, so a setter racing with this pass either lands
      // before the snapshot or leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String neGroupGetDisplayAvatar = null;
    com.pribelia.lite.entity.ui.group.NeGroup neGroup = mNeGroup;
    java.lang.Boolean hasDivider = mHasDivider;
    java.lang.String neGroupGetDisplayName = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxHasDivider = false;

    // For example, after only setHasDivider the mask is 0x2: 0x2 & 0x5 is zero, so the avatar is
    // not reloaded, while 0x2 & 0x6 is non-zero, so the divider is updated.
    if ((dirtyFlags & 0x5L) != 0) {



            // With a null group both strings stay null and are still passed on, so the views are
            // bound with nulls rather than left as they were.
            if (neGroup != null) {
                // read neGroup.getGetDisplayAvatar()
                neGroupGetDisplayAvatar = neGroup.getGetDisplayAvatar();
                // read neGroup.getGetDisplayName()
                neGroupGetDisplayName = neGroup.getGetDisplayName();
            }
    }
    // safeUnbox turns a null flag into false instead of throwing.
    if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(hasDivider)
                androidxDatabindingViewDataBindingSafeUnboxHasDivider = androidx.databinding.ViewDataBinding.safeUnbox(hasDivider);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Only the two group values vary here; every other argument is a fixed null or false.
        ViewExtensionKt.loadImageAvatar(this.ivAvatar, neGroupGetDisplayAvatar, neGroupGetDisplayName, (java.lang.Float) null, false, (java.lang.Integer) null, (com.pribelia.full.define.MessagePosition) null, false, false, false, (java.lang.Integer) null);
        BindingAdaptersKt.setTextView(this.tvGroupName, neGroupGetDisplayName);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxHasDivider);
    }
  }
  /* flag mapping
      flag 0 (0x1L): neGroup
      flag 1 (0x2L): hasDivider
      flag 2 (0x4L): null
  flag mapping end*/
}
