/*
 * Binds the new-group popup across ten slots: root 0, id'd views 1 to 5 and 8, and the included
 * search, empty and add-member layouts in slots 6, 7 and 9. After mapBindings fills the array, the
 * constructor passes each slot to its superclass field and registers the three includes as
 * contained bindings. Each lifecycle method acts on this binding first and then repeats the call
 * on the three includes in a fixed order. There are no variables, so the only state kept is one
 * dirty bit.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds R.layout.view_new_group_popup. The layout has no binding expressions, so executeBindings sets nothing;
 * the included layoutSearch, layoutEmpty, layoutAddMember are bound along with it.
 */
public class ViewNewGroupPopupBindingImpl extends ViewNewGroupPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 10 slots. All three includes are direct children of slot 0, and the binding
        // arrays line up by position: layout_item_search goes to slot 6, item_contacts_empty to 7
        // and layout_item_bottom_user to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_search", "item_contacts_empty", "layout_item_bottom_user"},
            new int[] {6, 7, 9},
            new int[] {com.pribelia.full.R.layout.layout_item_search, com.pribelia.full.R.layout.item_contacts_empty, com.pribelia.full.R.layout.layout_item_bottom_user});
        // Slots 6, 7 and 9 are absent here because the include table owns them. recyclerView sits
        // in slot 8, between two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.icClose, 1);
        sViewsWithIds.put(com.pribelia.full.R.id.tvNewGroupTitle, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.tvNewGroupCount, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.imgChooseAvatar, 4);
        sViewsWithIds.put(com.pribelia.full.R.id.groupName, 5);
        sViewsWithIds.put(com.pribelia.full.R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewNewGroupPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 covers indices 0 to 9. It must stay one above the highest slot in
        // either table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewNewGroupPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical order. groupName comes first, but it is
        // read from slot 5; layoutAddMember is read from slot 9.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.pribelia.full.databinding.LayoutItemBottomUserBinding) bindings[9]
            , (com.pribelia.full.databinding.ItemContactsEmptyBinding) bindings[7]
            , (com.pribelia.full.databinding.LayoutItemSearchBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each include is made a child of this binding, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.layoutSearch);
        setContainedBinding(this.layoutEmpty);
        setContainedBinding(this.layoutAddMember);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that mapBindings consumed. setRootTag then attaches this binding
        // to the root so later lookups return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // All three includes are invalidated along with this binding; leaving one out would leave
        // its views stale after a full refresh.
        layoutSearch.invalidateAll();
        layoutEmpty.invalidateAll();
        layoutAddMember.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: the includes are checked only if this binding is clean, and checking
        // stops at the first one that reports pending work.
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        if (layoutAddMember.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so lifecycle-aware bindings inside them follow this
        // popup.
        layoutSearch.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
        layoutAddMember.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding's flag is cleared before the includes run, under the lock shared with
            // invalidateAll.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in declaration order: search, then empty, then
        // add-member.
        executeBindingsOn(layoutSearch);
        executeBindingsOn(layoutEmpty);
        executeBindingsOn(layoutAddMember);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
