/*
 * Binds the fragment_base_call_logs layout. The public constructor walks the root view once
 * through mapBindings, fills a three-slot array (root at 0, the call log list at 1, the empty view
 * at 2) and passes the typed views to the superclass. Both view-model setters only store
 * references, and executeBindings applies no view updates, so a binding pass here just clears the
 * dirty flags that invalidateAll set.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.full.ui.main.MainSdkViewModel;
import com.pribelia.full.ui.main.call.CallLogViewModel;
import com.pribelia.full.widget.EmptyView;
import com.pribelia.full.widget.swipe_layout.SwipeRecyclerView;

public class FragmentBaseCallLogsBindingImpl extends FragmentBaseCallLogsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to array slots for mapBindings. Slot 0 is kept for the root, which is
        // why the count passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcvCallLogs, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    public FragmentBaseCallLogsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBaseCallLogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange returning false for every input.
        super(bindingComponent, root, 0
            , (EmptyView) bindings[2]
            , (SwipeRecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        // Clears the tag left on the root by mapping before setRootTag records this binding on the
        // root view.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets it.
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
        // Returns false for ids this layout does not declare. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
        if (BR.mainViewModel == variableId) {
            setMainViewModel((MainSdkViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CallLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainSdkViewModel MainViewModel) {
        // Stores the reference without marking anything dirty, so setting a view model does not
        // schedule a rebind.
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setViewModel(@Nullable CallLogViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
     * The constructor's invalidateAll replaces this value with 0x4L, because field initializers
     * run before the rest of the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
