/*
 * Builds the search_header binding: it finds the layout's views by id, passes them to
 * SearchHeaderBinding's fields, and keeps a dirty flag for the rebind cycle. The layout binds no
 * variables or observable fields. As a result, setVariable returns true for any id, onFieldChange
 * returns false, and executeBindings only clears the pending flag.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public class SearchHeaderBindingImpl extends SearchHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * ids start at 1 and the array has 8 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1 sets every bit, so the binding reports pending work from the moment it exists.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.vExpand, 1);
    sViewsWithIds.put(R.id.v_search_contain, 2);
    sViewsWithIds.put(R.id.searchLayout, 3);
    sViewsWithIds.put(R.id.imgSearch, 4);
    sViewsWithIds.put(R.id.editText, 5);
    sViewsWithIds.put(R.id.imgClear, 6);
    sViewsWithIds.put(R.id.layoutCancel, 7);
  }

  public SearchHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's view tree once; the private constructor then casts each slot to
    // its field's type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.view.View) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        );
    this.rlSearchHeader.setTag(null);
    // Stores this binding on the root view, which is how a later bind call on the same view can
    // find it.
    setRootTag(root);
    // Marks the binding dirty so its first pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings zeroes the flags.
      return mDirtyFlags != 0;
    }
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
        // Taken and reset under the lock, so a concurrent invalidateAll sets its bit after the
        // reset and is not lost.
        mDirtyFlags = 0;
    }
  }
}
