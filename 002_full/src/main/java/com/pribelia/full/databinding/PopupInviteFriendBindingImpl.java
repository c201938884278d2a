/*
 * Concrete binding for popup_invite_friend that owns the included search binding and passes its
 * own lifecycle calls on to it. Construction builds a five-slot array: slot 1 holds the included
 * layout_item_search binding and slots 2 to 4 are filled by id. It then registers that child and
 * invalidates both bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each reach the child as well, so callers only have to drive this binding. The
 * parent's own dirty bits trigger no view writes: 0x2 marks a full refresh and 0x1 marks a change
 * reported by the child.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.widget.toolbar.CoreToolBar;

public class PopupInviteFriendBindingImpl extends PopupInviteFriendBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Five matches the mapBindings slot count. The include is declared on view 0, the root, and
    // its binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"layout_item_search"},
      new int[] {1},
      new int[] {R.layout.layout_item_search});
  }
  @Nullable

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ids fill slots 2 to 4; slot 1 is left for the include.
    sViewsWithIds.put(R.id.toolbar_info, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.tvInviteFriend, 4);
  }
  @NonNull
  private final LinearLayoutCompat mboundView0;

  public PopupInviteFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, the included binding, the toolbar, the list and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopupInviteFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the included binding is watched as local field 0, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
      , (LayoutItemSearchBinding) bindings[1]
      , (RecyclerView) bindings[3]
      , (CoreToolBar) bindings[2]
      , (AppCompatButton) bindings[4]
      );
    // Registers layoutSearch as contained in this binding, so the child's rebind requests go
    // through this binding.
    setContainedBinding(this.layoutSearch);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit. The child is invalidated too, so both redraw on the next
        // pass.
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
    // Also pending when only the child has work, because this binding's executeBindings is what
    // runs the child.
    if (layoutSearch.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables: any id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwards the owner so the included binding observes the same lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    layoutSearch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the search binding, is watched; any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeLayoutSearch((LayoutItemSearchBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutSearch(LayoutItemSearchBinding LayoutSearch, int fieldId) {
    switch (fieldId) {
        // BR._all means the whole child changed. Setting 0x1 and returning true reports that this
        // binding now has work; any other field id is ignored.
        case BR._all: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
    // No view of this layout depends on the snapshot bits. The child is run on every pass and
    // applies its own pending bindings.
    executeBindingsOn(layoutSearch);
  }
  /**
   * All ones until the constructor's invalidateAll sets it to 0x2. Every read and write of it
   * holds this object's lock.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
