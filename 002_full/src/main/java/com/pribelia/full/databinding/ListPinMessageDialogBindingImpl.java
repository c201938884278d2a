/*
 * Fills in the pin-message dialog binding. mapBindings walks the tree once into an eight-slot
 * array, and the root plus seven views with IDs are cast into the parent's fields. The binding
 * cycle only clears a dirty flag because nothing in the layout is bound to data.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;

public class ListPinMessageDialogBindingImpl extends ListPinMessageDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers decide which array entry each view lands in; for example toolbar_pin maps to 2,
    // so bindings[2] becomes toolbarPin.
    sViewsWithIds.put(R.id.bottomGuideLine, 1);
    sViewsWithIds.put(R.id.toolbar_pin, 2);
    sViewsWithIds.put(R.id.ic_close, 3);
    sViewsWithIds.put(R.id.btnEditPinMessage, 4);
    sViewsWithIds.put(R.id.tvPinDescription, 5);
    sViewsWithIds.put(R.id.rcvChat, 6);
    sViewsWithIds.put(R.id.tvUnpinAll, 7);
  }

  public ListPinMessageDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ListPinMessageDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root gets no separate field: slot 0 is passed as parentView, and the 0 says there are no
    // observed fields.
    super(bindingComponent, root, 0
        , (Guideline) bindings[1]
        , (AppCompatButton) bindings[4]
        , (AppCompatImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[6]
        , (FrameLayout) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[7]
        );
    // Clears the root's layout tag before setRootTag records this binding on root, so
    // DataBindingUtil.getBinding(root) can return this instance.
    this.parentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the one flag bit; it is set here and requestRebind schedules executeBindings to
        // clear it.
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
        return true;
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
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
