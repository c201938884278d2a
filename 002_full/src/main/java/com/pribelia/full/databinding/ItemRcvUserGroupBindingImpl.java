/*
 * Fills the user-group row views from the current item and divider flag, and updates only what
 * changed. Each tracked setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * When the rebind runs, executeBindings takes and clears the bits under the object lock and
 * touches only the views whose inputs are marked. Bit 0x8 stands for a full refresh and is set by
 * invalidateAll, which the constructor calls, so the first pass writes every view.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.lite.entity.ui.user.NeUser;

public class ItemRcvUserGroupBindingImpl extends ItemRcvUserGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views that have no binding expression to slots 6 to 10 of the bindings array
   * so mapBindings can find them by id; slots 0 to 5 hold the views found by their binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.fl_user_avatar, 6);
    sViewsWithIds.put(R.id.layoutItem, 7);
    sViewsWithIds.put(R.id.tvOwner, 8);
    sViewsWithIds.put(R.id.btn_checkbox, 9);
    sViewsWithIds.put(R.id.iv_check, 10);
  }

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView4;

  @NonNull
  private final android.view.View mboundView5;

  /**
   * Starts with every bit set, and the constructor replaces it through invalidateAll before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;

  public ItemRcvUserGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the root and its tagged and listed child views into an 11-slot array, which the
    // private constructor then splits into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemRcvUserGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are observed, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[6]
        , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    // Clears the tag on each bound view once the view is stored in its field, then tags the root
    // with this binding so a later bind on the root can find it.
    this.ivAvatar.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    this.parentItem.setTag(null);
    this.vOnlineOffline.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because the full-refresh bit already covers every other bit:
        // both masks in executeBindings include 0x8.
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
    // Routes a generic variable id to the matching typed setter. An id this layout does not
    // declare returns false, and a value of the wrong type fails the cast.
    if (BR.item == variableId) {
      setItem((NeUser) variable);
    }
    else if (BR.token == variableId) {
      setToken((String) variable);
    }
    else if (BR.hasDivider == variableId) {
      setHasDivider((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable NeUser Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is set under the lock so it cannot be lost to the snapshot-and-clear in
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  public void setToken(@Nullable String Token) {
    this.mToken = Token;
  }
  public void setHasDivider(@Nullable Boolean HasDivider) {
    this.mHasDivider = HasDivider;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
    // Copies and zeroes the flags in one locked step; a setter that runs during this pass sets
    // fresh bits and so gets its own later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemGetDisplayAvatar = null;
    // Reads the fields into locals once so every view in this pass sees the same item and flag.
    com.pribelia.lite.entity.ui.user.NeUser item = mItem;
    boolean androidxDatabindingViewDataBindingSafeUnboxItemIsOnline = false;
    java.lang.String itemGetDisplayName = null;
    java.lang.Boolean hasDivider = mHasDivider;
    java.lang.Boolean itemIsOnline = null;
    java.lang.String itemGetStatusOnline = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxHasDivider = false;

    // Mask 0x9 covers a new item or a full refresh. For example, after only setItem the flags are
    // 0x1, so 0x1 & 0x9 is 0x1 and the item views update, while 0x1 & 0xc is 0 and the divider is
    // left alone.
    if ((dirtyFlags & 0x9L) != 0) {
        // A null item leaves avatar, name, online flag and status as null, and those nulls are
        // passed to the view binders below.
        if (item != null) {
            itemGetDisplayAvatar = item.getGetDisplayAvatar();
            itemGetDisplayName = item.getGetDisplayName();
            itemIsOnline = item.isOnline();
            itemGetStatusOnline = item.getGetStatusOnline();
        }

        // safeUnbox turns a null isOnline into false, so a missing item or flag counts as offline.
        androidxDatabindingViewDataBindingSafeUnboxItemIsOnline = androidx.databinding.ViewDataBinding.safeUnbox(itemIsOnline);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // In the same way, a null hasDivider yields false for the divider view.
        androidxDatabindingViewDataBindingSafeUnboxHasDivider = androidx.databinding.ViewDataBinding.safeUnbox(hasDivider);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // Passes the avatar image and display name to the avatar loader; the remaining arguments
        // are fixed for this row.
        ViewExtensionKt.loadImageAvatar(this.ivAvatar, itemGetDisplayAvatar, itemGetDisplayName, (java.lang.Float) null, false, (java.lang.Integer) null, (com.pribelia.full.define.MessagePosition) null, false, false, false, (java.lang.Integer) null);
        BindingAdaptersKt.setTextView(this.mboundView3, itemGetDisplayName);
        BindingAdaptersKt.setTextView(this.mboundView4, itemGetStatusOnline);
        // Sets the online marker's visibility from the unboxed flag.
        com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.vOnlineOffline, androidxDatabindingViewDataBindingSafeUnboxItemIsOnline);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        com.pribelia.base.chat.binding.BindingAdaptersKt.setVisibleOrGone(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxHasDivider);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): token
      flag 2 (0x4L): hasDivider
      flag 3 (0x8L): null
    flag mapping end*/
}
