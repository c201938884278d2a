/*
 * Builds the country list binding from a three-slot array. It wraps the included search header as
 * a nested binding and observes it as local field 0. Two dirty bits are used: invalidateAll sets
 * 0x2 for a full rebind, and 0x1 is or-ed in when the header reports a change for BR._all.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach the
 * nested header.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.BR;
import com.pribelia.full.R;

/**
 * Binds fragment_country_list: slot 0 is the root, slot 1 the included search header, slot 2 the list.
 */
public class FragmentCountryListBindingImpl extends FragmentCountryListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 3 is the array size. Index 0 places the include inside the root, and search_header goes to
    // slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"search_header"},
        new int[] {1},
        new int[] {R.layout.search_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rcvCountry, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentCountryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentCountryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // searchHeader is local field 0, which onFieldChange handles.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (SearchHeaderBinding) bindings[1]
        );
    // Marks the header as contained by this binding, so its rebind requests go through here.
    setContainedBinding(this.searchHeader);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than or-ing drops any 0x1 already set, but 0x2 alone still counts as
        // pending.
        mDirtyFlags = 0x2L;
    }
    // The header keeps its own flags, so it is invalidated separately.
    searchHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (searchHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    searchHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists; any other id falls through to false.
    switch (localFieldId) {
        case 0 :
            return onChangeSearchHeader((SearchHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchHeader(SearchHeaderBinding SearchHeader, int fieldId) {
    // Only a whole-object change (BR._all) marks this binding dirty and returns true. Any other
    // field id returns false and adds no flag.
    if (fieldId == BR._all) {
      synchronized(this) {
          // Or-ing keeps a full rebind that is already pending; for example, 0x2 | 0x1 = 0x3.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The header's pending work runs after this binding's flags are cleared.
    executeBindingsOn(searchHeader);
  }
  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
