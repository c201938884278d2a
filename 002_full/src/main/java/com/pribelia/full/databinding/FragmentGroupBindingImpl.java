/*
 * Binds the fragment_group layout. At construction it maps the inflated tree into a six-slot
 * array, passes the five id-bearing views to the parent constructor and keeps the root
 * ConstraintLayout for itself. Dirty flags are read and written under the instance lock. The
 * view-model setters only store references, and executeBindings only clears the flags, so no view
 * property is written from a view model in this class.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class FragmentGroupBindingImpl extends FragmentGroupBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root and has no
   * entry here, which is why six slots hold five ids.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.swipeLayout, 2);
    sViewsWithIds.put(R.id.rcvGroup, 3);
    sViewsWithIds.put(R.id.empty_view, 4);
    sViewsWithIds.put(R.id.progressLoading, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentGroupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero local fields because nothing is observed; this is also why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (com.pribelia.full.widget.EmptyView) bindings[4]
        , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
        , (com.pribelia.full.widget.swipe_layout.SwipeRecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (com.pribelia.full.widget.toolbar.CoreToolBar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later bind or lookup on the same view reuses
    // it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the all-ones starting value is replaced by the single
        // invalidate-all bit before requestRebind schedules executeBindings.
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
    // Returns false for any id other than the two declared variables, so a caller can tell the
    // layout has no such variable. A value of the wrong type fails at the cast with a
    // ClassCastException.
    if (BR.mainViewModel == variableId) {
      setMainViewModel((com.pribelia.full.ui.main.MainSdkViewModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.pribelia.full.ui.main.group.GroupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainViewModel(@Nullable com.pribelia.full.ui.main.MainSdkViewModel MainViewModel) {
    // Only stores the reference. No dirty bit is set and no rebind is requested, so this call does
    // not change hasPendingBindings.
    this.mMainViewModel = MainViewModel;
  }

  @Override
  public void setViewModel(@Nullable com.pribelia.full.ui.main.group.GroupViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and resets the flags under the same lock that invalidateAll uses, so a flag set at the
    // same time is either seen here or kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
