/*
 * Builds the contact search binding from an eight-slot array. Slots 1 and 7 hold nested bindings
 * created for the two included layouts, slots 2 to 6 hold views found by id, and slot 0 holds the
 * root. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * the two nested bindings. Their own state is therefore kept in step with this one.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds R.layout.fragment_contact_search. The layout has no binding expressions, so executeBindings sets nothing;
 * the included searchHeader, layoutEmpty are bound along with it.
 */
public class FragmentContactSearchBindingImpl extends FragmentContactSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 matches the bindings array size. Index 0 places the includes inside the root view. The
        // parallel arrays pair each layout name with its slot and layout id, so search_header goes
        // to slot 1 and item_contacts_empty to slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"search_header", "item_contacts_empty"},
            new int[] {1, 7},
            new int[] {com.pribelia.full.R.layout.search_header, com.pribelia.full.R.layout.item_contacts_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.flowRecent, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.flowDelete, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.btnDeleteAll, 4);
        sViewsWithIds.put(com.pribelia.full.R.id.rcvRecentlyContact, 5);
        sViewsWithIds.put(com.pribelia.full.R.id.rcvRecentlySearch, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentContactSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root 0, includes 1 and 7, and ids 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentContactSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order; for example,
        // btnDeleteAll comes from slot 4 and is passed first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[3]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[2]
            , (com.pribelia.full.databinding.ItemContactsEmptyBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.pribelia.full.databinding.SearchHeaderBinding) bindings[1]
            );
        // Marks each nested binding as contained by this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.searchHeader);
        setContainedBinding(this.layoutEmpty);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Nested bindings keep their own dirty flags, so they must be invalidated explicitly.
        searchHeader.invalidateAll();
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Clear flags here do not end the check: a nested binding with pending work still makes
        // this return true.
        if (searchHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, LiveData in the included layouts would have no owner to observe with.
        searchHeader.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested bindings' pending work after this one's flags are cleared, header first.
        executeBindingsOn(searchHeader);
        executeBindingsOn(layoutEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
