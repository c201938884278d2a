/*
 * Binds the add-member popup layout, whose root holds three included sub-layouts (search, empty
 * contacts and bottom user) and seven other views that have ids. A static table gives each view a
 * slot in a 12-element bindings array, and the constructor casts those slots into the base class
 * fields. Each included binding gets its own dirty bit, and one extra bit stands for a full
 * invalidation. Invalidation, pending checks, lifecycle owner changes and binding execution are
 * all passed on to the three included bindings.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelia.full.BR;

public class ViewAddMemberPopupBindingImpl extends ViewAddMemberPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 slots, 0 to 11, used by mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root, includes the search layout into slot 2 and the bottom user layout into
        // slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_search", "layout_item_bottom_user"},
            new int[] {2, 4},
            new int[] {com.pribelia.full.R.layout.layout_item_search,
                com.pribelia.full.R.layout.layout_item_bottom_user});
        // Slot 1, the FrameLayout, includes the empty-contacts layout into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"item_contacts_empty"},
            new int[] {3},
            new int[] {com.pribelia.full.R.layout.item_contacts_empty});
        // Views found by id take slots 5 to 11, so none of them clashes with the root, the frame
        // or an include slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.tvClose, 5);
        sViewsWithIds.put(com.pribelia.full.R.id.llTitle, 6);
        sViewsWithIds.put(com.pribelia.full.R.id.tv_title, 7);
        sViewsWithIds.put(com.pribelia.full.R.id.tvCount, 8);
        sViewsWithIds.put(com.pribelia.full.R.id.ic_close, 9);
        sViewsWithIds.put(com.pribelia.full.R.id.tv_update_member, 10);
        sViewsWithIds.put(com.pribelia.full.R.id.recycler_view, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ViewAddMemberPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-element array that the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewAddMemberPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included binding, matching cases 0
        // to 2 in onFieldChange. The casts follow the base constructor's parameter order, not slot
        // order; for example, slot 9 (ic_close) comes first.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.pribelia.full.databinding.LayoutItemBottomUserBinding) bindings[4]
            , (com.pribelia.full.databinding.ItemContactsEmptyBinding) bindings[3]
            , (com.pribelia.full.databinding.LayoutItemSearchBinding) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Marks each included binding as contained by this one, so its updates are run through
        // this binding.
        setContainedBinding(this.layoutAddMember);
        setContainedBinding(this.layoutEmpty);
        setContainedBinding(this.layoutSearch);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag on the root and frame once they are mapped, so the views carry no
        // leftover tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view finds it.
        setRootTag(root);
        // Sets the full-invalidation bit so the first frame performs a complete bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: bit 0x8 (full invalidation) replaces any per-child
                // bits, because every child is invalidated just below anyway.
                mDirtyFlags = 0x8L;
        }
        layoutSearch.invalidateAll();
        layoutEmpty.invalidateAll();
        layoutAddMember.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this object's own flags are read under the lock; the children are asked outside
            // it, in search, empty, add-member order, stopping at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so anything they observe follows the popup's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSearch.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
        layoutAddMember.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids are not in constructor order: 0 is search, 1 is the add-member layout (bit
        // 0x2) and 2 is the empty layout (bit 0x4).
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSearch((com.pribelia.full.databinding.LayoutItemSearchBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAddMember((com.pribelia.full.databinding.LayoutItemBottomUserBinding) object, fieldId);
            case 2 :
                return onChangeLayoutEmpty((com.pribelia.full.databinding.ItemContactsEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSearch(com.pribelia.full.databinding.LayoutItemSearchBinding LayoutSearch, int fieldId) {
        // Only a whole-binding change (BR._all) sets the bit; a change to a single field of the
        // child returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAddMember(com.pribelia.full.databinding.LayoutItemBottomUserBinding LayoutAddMember, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.pribelia.full.databinding.ItemContactsEmptyBinding LayoutEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during
        // execution sets fresh bits for the next pass. The copy is not used afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each included binding is executed on every pass, whichever bits were set.
        executeBindingsOn(layoutSearch);
        executeBindingsOn(layoutEmpty);
        executeBindingsOn(layoutAddMember);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout_search
        flag 1 (0x2L): LayoutAddMember
        flag 2 (0x4L): layout_empty
        flag 3 (0x8L): null
    flag mapping end*/
}
