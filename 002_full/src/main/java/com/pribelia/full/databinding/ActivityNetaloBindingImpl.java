/*
 * Binds the main shell layout's four slots (root frame, included call banner, screen host and
 * bottom navigation) and drives one expression: the banner's visibility, taken from isCallComing.
 * The included GroupCallIncomeBinding is registered as a contained binding, and invalidation,
 * pending-binding checks, the lifecycle owner and execution are all passed down to it. Setting
 * isCallComing raises a dirty bit and requests a rebind; executeBindings then maps the boolean to
 * VISIBLE or GONE.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

/**
 * Binds the main shell's layout: the included group-call banner shows while isCallComing is true
 * and is gone otherwise. The view model is only held.
 */
public class ActivityNetaloBindingImpl extends ActivityNetaloBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included call banner, slots 2 and 3 the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Root slot 0 includes group_call_income, and that layout's binding lands in slot 1 of the
        // bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"group_call_income"},
            new int[] {1},
            new int[] {com.pribelia.full.R.layout.group_call_income});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.screenHost, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.navView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityNetaloBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: root, banner binding, then screenHost at 2 and navView at 3. The
        // super call passes them in the parent's field order: banner, navView, screenHost.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNetaloBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pribelia.full.databinding.GroupCallIncomeBinding) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        // Registering the included binding makes its own rebind requests go through this binding.
        setContainedBinding(this.groupCallIncome);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It is also inside the 0x6 mask, so the next pass
                // recomputes the banner's visibility.
                mDirtyFlags = 0x4L;
        }
        // The included layout keeps its own dirty flags, so it is invalidated separately.
        groupCallIncome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this layout or the banner still has work.
        return groupCallIncome.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pribelia.full.ui.sdk.NetAloViewModel) variable);
        }
        else if (BR.isCallComing == variableId) {
            setIsCallComing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pribelia.full.ui.sdk.NetAloViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setIsCallComing(@Nullable java.lang.Boolean IsCallComing) {
        // Bit 0x2 marks isCallComing as changed; notifyPropertyChanged informs observers of this
        // binding before the rebind is scheduled.
        this.mIsCallComing = IsCallComing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCallComing);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner gets the same owner, so its bindings follow the same lifecycle as this
        // screen.
        groupCallIncome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCallComing = mIsCallComing;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCallComing = false;
        int isCallComingViewVISIBLEViewGONE = 0;

        // The 0x6 mask matches bit 0x2 (isCallComing was set) or 0x4 (full invalidate). safeUnbox
        // turns null into false, so null or false gives GONE and only true gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isCallComing)
                androidxDatabindingViewDataBindingSafeUnboxIsCallComing = androidx.databinding.ViewDataBinding.safeUnbox(isCallComing);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isCallComing) ? View.VISIBLE : View.GONE
                isCallComingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsCallComing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.groupCallIncome.getRoot().setVisibility(isCallComingViewVISIBLEViewGONE);
        }
        // Runs the banner's own pending bindings after this layout's, within the same pass.
        executeBindingsOn(groupCallIncome);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
