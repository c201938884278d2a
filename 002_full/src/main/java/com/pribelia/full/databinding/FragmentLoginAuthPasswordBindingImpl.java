/*
 * Binds the login-password layout. It maps the tree into a 23-slot array, casts each slot to the
 * type the parent constructor expects, and nests a LayoutScreenStateBinding for the included
 * screen-state layout. Setting the view model marks bit 0x1 and schedules a rebind.
 * executeBindings then reads viewModel.getScreenState().value(), pushes that ScreenStateObj into
 * the included binding and runs the included binding's pending work. Invalidation, pending-work
 * checks and the lifecycle owner are all forwarded to the included binding so the two stay in
 * step.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.base.chat.base.StateModel;
import com.pribelia.base.chat.model.ScreenStateObj;
import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.ui.login.LoginViewModel;

public class FragmentLoginAuthPasswordBindingImpl extends FragmentLoginAuthPasswordBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the full slot count of 23. The entry below says the view in slot 1 contains one
    // include of layout_screen_state, and that include's binding goes into slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(1, 
            new String[] {"layout_screen_state"},
            new int[] {2},
            new int[] {com.pribelia.base.chat.R.layout.layout_screen_state});
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 3 to 22 hold views found by id. Slot 0 is the root and slots 1 and 2 come from the
    // include entry, which is why these numbers start at 3.
    sViewsWithIds.put(R.id.imgLogo, 3);
    sViewsWithIds.put(R.id.tvLoginWithVNDirect, 4);
    sViewsWithIds.put(R.id.tvName, 5);
    sViewsWithIds.put(R.id.layoutName, 6);
    sViewsWithIds.put(R.id.edtName, 7);
    sViewsWithIds.put(R.id.imgClearName, 8);
    sViewsWithIds.put(R.id.viewName, 9);
    sViewsWithIds.put(R.id.tvPassword, 10);
    sViewsWithIds.put(R.id.layoutPassword, 11);
    sViewsWithIds.put(R.id.edtPassword, 12);
    sViewsWithIds.put(R.id.imgViewPassword, 13);
    sViewsWithIds.put(R.id.viewPassword, 14);
    sViewsWithIds.put(R.id.cbRemember, 15);
    sViewsWithIds.put(R.id.tvRemember, 16);
    sViewsWithIds.put(R.id.btnLogin, 17);
    sViewsWithIds.put(R.id.llForgot, 18);
    sViewsWithIds.put(R.id.tvForgotPassword, 19);
    sViewsWithIds.put(R.id.tvSupport, 20);
    sViewsWithIds.put(R.id.tvAskRegister, 21);
    sViewsWithIds.put(R.id.tvRegister, 22);
  }
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @Nullable
  private final com.pribelia.base.chat.databinding.LayoutScreenStateBinding mboundView1;

  public FragmentLoginAuthPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FragmentLoginAuthPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the parent's parameter order; for example, bindings[17] is passed as
    // btnLogin and bindings[1] as ctlLoginPassword.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[14]
        );
    // Clears the tag that was used to find this view during mapping, as is also done for the root
    // below.
    this.ctlLoginPassword.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.pribelia.base.chat.databinding.LayoutScreenStateBinding) bindings[2];
    // Makes this binding the container of the included one, so a rebind requested by the child
    // goes through this binding.
    setContainedBinding(this.mboundView1);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit. It lies inside the 0x3 mask used in executeBindings, so a
        // full rebind always re-reads the screen state.
        mDirtyFlags = 0x2L;
    }
    // The included binding keeps its own dirty flags, so it must be invalidated separately.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are zero.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.pribelia.full.ui.login.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pribelia.full.ui.login.LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORing keeps any bit already set; for example, 0x2 left by the constructor's invalidateAll
      // becomes 0x3 until the next executeBindings clears it.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners registered on this binding for the viewModel variable
    // before the rebind is requested.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included layout's bindings observe with the same owner as this one.
    mboundView1.setLifecycleOwner(lifecycleOwner);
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
    LoginViewModel viewModel = mViewModel;
    StateModel<ScreenStateObj> viewModelScreenState = null;
    ScreenStateObj viewModelScreenStateValue = null;

    // Either bit in 0x3 triggers the read: 0x1 after setViewModel and 0x2 after invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {



            // If the view model or its state model is null, the value stays null, and that null is
            // still passed to the included binding below.
            if (viewModel != null) {
                // read viewModel.screenState
                viewModelScreenState = viewModel.getScreenState();
            }


            if (viewModelScreenState != null) {
                // read viewModel.screenState.value
                viewModelScreenStateValue = viewModelScreenState.value();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView1.setStateObj(viewModelScreenStateValue);
    }
    // Runs after setStateObj, so the included binding applies the new value in this same pass.
    executeBindingsOn(mboundView1);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
