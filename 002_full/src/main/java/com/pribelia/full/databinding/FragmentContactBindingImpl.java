/*
 * Concrete binding for the contacts screen. The constructor lets mapBindings fill a fifteen-slot
 * array, casts fourteen slots into the parent's view fields, and keeps slot 0 as the root
 * ConstraintLayout. setVariable routes BR.viewModel to a ContactViewModel setter and
 * BR.mainViewModel to a MainSdkViewModel setter, returning false for other ids. A single
 * dirty-flag long, read and written under the object's lock, tracks whether a bind is pending.
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

/**
 * Binds R.layout.fragment_contact. The layout has no binding expressions, so executeBindings sets nothing;
 * the variables (viewModel, mainViewModel) are only held.
 */
public class FragmentContactBindingImpl extends FragmentContactBinding {

    /**
     * Null because this layout has no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 14 and must stay below the 15 passed to mapBindings, since slot 0 is
        // the root.
        sViewsWithIds.put(com.pribelia.full.R.id.toolbar, 1);
        sViewsWithIds.put(com.pribelia.full.R.id.leftGuideline, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.rightGuideline, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.llInvite, 4);
        sViewsWithIds.put(com.pribelia.full.R.id.imgChooseAvatar, 5);
        sViewsWithIds.put(com.pribelia.full.R.id.tvInviteFiend, 6);
        sViewsWithIds.put(com.pribelia.full.R.id.llSort, 7);
        sViewsWithIds.put(com.pribelia.full.R.id.sortCardView, 8);
        sViewsWithIds.put(com.pribelia.full.R.id.sortContactSpinner, 9);
        sViewsWithIds.put(com.pribelia.full.R.id.sortContactSpinnerArrow, 10);
        sViewsWithIds.put(com.pribelia.full.R.id.flContactContainer, 11);
        sViewsWithIds.put(com.pribelia.full.R.id.swipeLayout, 12);
        sViewsWithIds.put(com.pribelia.full.R.id.recyclerView, 13);
        sViewsWithIds.put(com.pribelia.full.R.id.emptyView, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root's slot 0 plus the fourteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, so the slots appear out
        // of sequence: emptyView (slot 14) comes first and toolbar (slot 1) is second to last. A
        // slot paired with the wrong type throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (com.pribelia.full.widget.EmptyView) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (com.pribelia.full.widget.toolbar.CoreToolBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag stores this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending bind so the first executePendingBindings runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. No other dirty bit is set anywhere in this class.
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
        // The checks run in order. An id matching neither check returns false, and the value is
        // dropped.
        if (BR.viewModel == variableId) {
            // A value of the wrong class under this id throws ClassCastException; null is
            // accepted.
            setViewModel((com.pribelia.full.ui.main.contact.ContactViewModel) variable);
        }
        else if (BR.mainViewModel == variableId) {
            setMainViewModel((com.pribelia.full.ui.main.MainSdkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pribelia.full.ui.main.contact.ContactViewModel ViewModel) {
        // Only stores the model. No rebind is requested, and no expression reads it, so the views
        // do not change.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setMainViewModel(@Nullable com.pribelia.full.ui.main.MainSdkViewModel MainViewModel) {
        // Same as setViewModel: it stores the value and triggers nothing.
        this.mMainViewModel = MainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observed fields, so there is no field id to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
