/*
 * Concrete binding for the FAQ and terms-of-use layout: it locates the root, toolbar, two
 * guidelines, web view and progress indicator, and accepts user and view-model variables. The
 * setters only store their values and set no dirty bits. executeBindings reads nothing and just
 * clears the pending bits, so the views keep whatever state the fragment gives them.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class FragmentFaqAndTermsOfUseBindingImpl extends FragmentFaqAndTermsOfUseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 and these five views take slots 1 to 5, which gives the 6 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.leftGuideline, 2);
        sViewsWithIds.put(R.id.rightGuideline, 3);
        sViewsWithIds.put(R.id.web_view, 4);
        sViewsWithIds.put(R.id.progressLoading, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFaqAndTermsOfUseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFaqAndTermsOfUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.pribelia.full.widget.toolbar.CoreToolBar) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        // The base class has no field for the root ConstraintLayout, so this subclass keeps it and
        // clears its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4 and schedules a pass, which only clears the bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id changes nothing and returns false.
        if (BR.user == variableId) {
            setUser((com.pribelia.lite.entity.ui.user.NeUser) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pribelia.full.ui.main.profile.FAQAndTermsOfUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.pribelia.lite.entity.ui.user.NeUser User) {
        // Stores the user without marking anything dirty or requesting a rebind, so no view
        // changes. The value is readable only through getUser.
        this.mUser = User;
    }
    public void setViewModel(@Nullable com.pribelia.full.ui.main.profile.FAQAndTermsOfUserViewModel ViewModel) {
        // Like setUser, this only stores the value for getViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears pending bits under the lock so hasPendingBindings reports false afterwards. No
        // view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
