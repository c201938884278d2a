/*
 * Builds the view_add_contact_dialog binding: it finds the views, passes them to the parent's
 * fields, and redraws the avatar from the bound NeUser. Dirty state is one long. Bit 0x1 marks a
 * new item and bit 0x4 a full invalidation. executeBindings tests the mask 0x5, so either bit
 * reloads the avatar. setVariable sends BR ids to the typed setters.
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
import com.pribelia.lite.entity.ui.user.NeUser;

public class ViewAddContactDialogBindingImpl extends ViewAddContactDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Holds slots 2 to 19. Slot 0, the root, and slot 1, the avatar, have no entry here; mapBindings
   * finds those through the tags the layout gives them.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * The root ConstraintLayout is kept here because the parent class has no field for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * -1 sets every bit, so hasPendingBindings is true from construction.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.textView, 2);
    sViewsWithIds.put(R.id.ic_close, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.leftGuideline, 5);
    sViewsWithIds.put(R.id.rightGuideline, 6);
    sViewsWithIds.put(R.id.txtName, 7);
    sViewsWithIds.put(R.id.imgClear, 8);
    sViewsWithIds.put(R.id.textView2, 9);
    sViewsWithIds.put(R.id.viewName, 10);
    sViewsWithIds.put(R.id.lineDivider, 11);
    sViewsWithIds.put(R.id.tvPhoneTitle, 12);
    sViewsWithIds.put(R.id.tv_phone, 13);
    sViewsWithIds.put(R.id.imgClear_phone, 14);
    sViewsWithIds.put(R.id.view_phone_horizontal, 15);
    sViewsWithIds.put(R.id.view_phone, 16);
    sViewsWithIds.put(R.id.tv_done, 17);
    sViewsWithIds.put(R.id.pbAddingContact, 18);
    sViewsWithIds.put(R.id.progressLoading, 19);
  }

  public ViewAddContactDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the slot count, indexes 0 to 19, matching the highest id slot above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ViewAddContactDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
      , (androidx.constraintlayout.widget.Guideline) bindings[5]
      , (android.view.View) bindings[11]
      , (android.widget.ProgressBar) bindings[18]
      , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[19]
      , (androidx.constraintlayout.widget.Guideline) bindings[6]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
      , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
      , (android.view.View) bindings[10]
      , (android.view.View) bindings[16]
      , (android.view.View) bindings[15]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags are cleared once mapBindings has used them, and setRootTag then stores this binding
    // on the root.
    this.tvAvatar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the 0x5 mask. So after invalidateAll the avatar is reloaded even if
        // setItem was never called, in which case it is loaded with null values.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Example: setVariable(BR.item, user) calls setItem(user) and returns true. An unknown id
    // returns false and changes nothing. A value of the wrong type for a known id throws at the
    // cast.
    if (BR.item == variableId) {
      setItem((NeUser) variable);
    }
    else if (BR.isShowAddUsername == variableId) {
      setIsShowAddUsername((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable NeUser Item) {
    this.mItem = Item;
    synchronized(this) {
      // Set under the same lock that executeBindings uses to read and clear the flags, so the bit
      // cannot be dropped between those two steps.
      mDirtyFlags |= 0x1L;
    }
    // Tells registered property callbacks that item changed, before the rebind is scheduled.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  public void setIsShowAddUsername(@Nullable Boolean IsShowAddUsername) {
    this.mIsShowAddUsername = IsShowAddUsername;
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
    // Read after the flags are taken. A setItem arriving later sets a fresh bit and schedules
    // another pass.
    com.pribelia.lite.entity.ui.user.NeUser item = mItem;
    java.lang.String itemGetDisplayAvatar = null;
    java.lang.String itemGetDisplayName = null;

    if ((dirtyFlags & 0x5L) != 0) {
      // With a null item both strings stay null, and the loader below is still called, with a null
      // avatar and name.
      if(item != null) {
        // read item.displayAvatar
        itemGetDisplayAvatar = item.getGetDisplayAvatar();
        // read item.displayName
        itemGetDisplayName = item.getGetDisplayName();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // The other arguments are the same on every call: null Float, Integer and MessagePosition,
        // and all flags false. Only the avatar and the name vary with the item.
        ViewExtensionKt.loadImageAvatar(this.tvAvatar, itemGetDisplayAvatar, itemGetDisplayName, (java.lang.Float) null, false, (java.lang.Integer) null, (com.pribelia.full.define.MessagePosition) null, false, false, false, (java.lang.Integer) null);
    }
  }
}
