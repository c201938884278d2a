/*
 * Implements the forward-message popup binding. It finds the popup's views and includes the search
 * bar as a nested binding, which it keeps in step with itself. Invalidation, pending-binding
 * checks and the lifecycle owner are all passed down to the child. Each binding pass ends by
 * running the child's pass, so the search bar's own expressions are evaluated whenever this popup
 * rebinds. The popup itself has no variables, so its own pass only clears the dirty mask.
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

public class PopupForwardMessageBindingImpl extends PopupForwardMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static  {
    // Eight slots; the root in slot 0 includes layout_item_search, and the binding for it is
    // stored in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_item_search"},
        new int[] {1},
        new int[] {R.layout.layout_item_search});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 7 hold the remaining views, found by id.
    sViewsWithIds.put(R.id.pfm_tv_cancel, 2);
    sViewsWithIds.put(R.id.pfm_tv_recently, 3);
    sViewsWithIds.put(R.id.pfm_tv_all, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.llSending, 6);
    sViewsWithIds.put(R.id.tvSending, 7);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  private long mDirtyFlags = -1L;

  public PopupForwardMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PopupForwardMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, index 0, is the included search binding; setContainedBinding below
    // registers it, so its change notices arrive in onFieldChange.
    super(bindingComponent, root, 1
        , (com.pribelia.full.databinding.LayoutItemSearchBinding) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    // Must come after the super call, because layoutSearch is assigned there.
    setContainedBinding(this.layoutSearch);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; 0x1 is kept for changes reported by the search binding.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full refresh also rebinds the search bar.
    layoutSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The popup counts as pending while the search bar still has work, even when its own mask is
    // zero.
    if (layoutSearch.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the search bar's observations follow the same lifecycle as the
    // popup.
    layoutSearch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutSearch((com.pribelia.full.databinding.LayoutItemSearchBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutSearch(LayoutItemSearchBinding LayoutSearch, int fieldId) {
    // Only a whole-object change, BR._all, sets bit 0x1 and returns true; changes to a single
    // child property return false and are left to the child's own binding.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings inside this pass, whether or not bit 0x1 was set.
    executeBindingsOn(layoutSearch);
  }
  /* flag mapping
      flag 0 (0x1L): layoutSearch
      flag 1 (0x2L): null
  flag mapping end*/
}
