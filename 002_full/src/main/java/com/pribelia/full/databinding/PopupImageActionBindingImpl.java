/*
 * Concrete binding for popup_image_action that finds its views once and holds them, with no
 * variables to apply. The constructor fills a nine-slot array from the id map, hands slots 1 to 8
 * to the parent in its parameter order, clears the root's tag and marks the binding dirty.
 * executeBindings only clears the dirty bits, because no view in this layout depends on data.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public class PopupImageActionBindingImpl extends PopupImageActionBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers are positions in the mapped array; slot 0 is the root.
    sViewsWithIds.put(R.id.ll_forward, 1);
    sViewsWithIds.put(R.id.iv_forward, 2);
    sViewsWithIds.put(R.id.tv_forward, 3);
    sViewsWithIds.put(R.id.ll_share, 4);
    sViewsWithIds.put(R.id.iv_share, 5);
    sViewsWithIds.put(R.id.tv_share, 6);
    sViewsWithIds.put(R.id.ll_use_for, 7);
    sViewsWithIds.put(R.id.tv_use_for, 8);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public PopupImageActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PopupImageActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast follows the id map, for example ivForward comes from slot 2 and llForward from
    // slot 1.
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[2]
      , (AppCompatImageView) bindings[5]
      , (LinearLayout) bindings[1]
      , (LinearLayout) bindings[4]
      , (LinearLayout) bindings[7]
      , (AppCompatTextView) bindings[3]
      , (AppCompatTextView) bindings[6]
      , (AppCompatTextView) bindings[8]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because the only state is a full refresh; it keeps
        // hasPendingBindings true until the next executeBindings.
        mDirtyFlags = 0x1L;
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
    return variableSet;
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
  }
  /**
   * All ones until the constructor's invalidateAll sets it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
