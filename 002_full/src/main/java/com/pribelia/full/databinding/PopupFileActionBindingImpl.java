/*
 * Implements the file-action popup binding, which has no binding expressions. The four named views
 * are found by id, and the root is the only view with a tag. The isArchiveFile setter just stores
 * the field, and the binding pass only clears the dirty mask, so nothing in the flag reaches a
 * view through this class.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class PopupFileActionBindingImpl extends PopupFileActionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvSave, 1);
    sViewsWithIds.put(R.id.flExtract, 2);
    sViewsWithIds.put(R.id.tvExtract, 3);
    // Slots 1 to 4 are filled by id lookup; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.tvCancel, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * All bits are set until invalidateAll narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;

  public PopupFileActionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PopupFileActionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; no pass reads it, but it keeps hasPendingBindings true
        // until the first pass runs.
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
    // Any other id returns false; a value that is not a Boolean throws ClassCastException.
    if (BR.isArchiveFile == variableId) {
      setIsArchiveFile((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsArchiveFile(@Nullable Boolean IsArchiveFile) {
    // No dirty bit is set and no rebind is requested; getIsArchiveFile returns this stored value.
    this.mIsArchiveFile = IsArchiveFile;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the mask is all the pass does, which makes hasPendingBindings false afterward.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): isArchiveFile
      flag 1 (0x2L): null
  flag mapping end*/
}
