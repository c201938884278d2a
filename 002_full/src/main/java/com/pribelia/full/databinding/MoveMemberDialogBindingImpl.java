/*
 * Fills in the move-member dialog binding, which owns the included search bar's binding as a
 * child. The child arrives in slot 1 of the nine-slot array and is observed as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it, so
 * the pair rebinds together. Bit 0x2 marks a full invalidation and bit 0x1 a change reported by
 * the child.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.widget.EmptyView;

public class MoveMemberDialogBindingImpl extends MoveMemberDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The root, slot 0, contains one include tagged layout_item_search; its binding goes into slot
    // 1 and is inflated from layout_item_search.
    sIncludes.setIncludes(0, 
        new String[] {"layout_item_search"},
        new int[] {1},
        new int[] {R.layout.layout_item_search});
    sViewsWithIds = new SparseIntArray();
    // View IDs take slots 2 to 8, after the root and the include; for example empty_view maps to
    // 8, so bindings[8] becomes emptyView.
    sViewsWithIds.put(R.id.tv_new_group_title, 2);
    sViewsWithIds.put(R.id.tv_new_group_count, 3);
    sViewsWithIds.put(R.id.ic_close, 4);
    sViewsWithIds.put(R.id.tv_list, 5);
    sViewsWithIds.put(R.id.swipeLayout, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
    sViewsWithIds.put(R.id.empty_view, 8);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public MoveMemberDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private MoveMemberDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (EmptyView) bindings[8]
        , (AppCompatImageView) bindings[4]
        , (LayoutItemSearchBinding) bindings[1]
        , (RecyclerView) bindings[7]
        , (SwipeRefreshLayout) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    // Marks this binding as the child's container, so a rebind the child requests is routed
    // through this binding.
    setContainedBinding(this.layoutSearch);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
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
    // Pending work in the child counts as pending here even when this binding's own flags are
    // clear.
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the child observes LiveData with the same owner.
    layoutSearch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLayoutSearch((LayoutItemSearchBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutSearch(LayoutItemSearchBinding LayoutSearch, int fieldId) {
    // Only a BR._all change counts: it sets bit 0x1 and returns true so a rebind is requested, and
    // any other fieldId is ignored. After invalidateAll has set 0x2, such a change makes the flags
    // 0x3.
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
    // The child's pending bindings run as part of this pass, so the search bar updates together
    // with this binding.
    executeBindingsOn(layoutSearch);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
