/*
 * Binds a category to a sticker row, writing only the category name into the name text view. The
 * action containers, sticker image and drag image are only exposed as fields for callers to use.
 * setItem stores the category, sets bit 0x1 and requests a rebind. executeBindings clears the bits
 * under the lock and rewrites the name whenever the item bit or the invalidate bit 0x2 is set.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class ItemCurrentStickerBindingImpl extends ItemCurrentStickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The five views that have ids but no bound values take fixed slots 2 to 6, after the
        // swipe root (0) and the name text (1).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionMore, 2);
        sViewsWithIds.put(R.id.actionDelete, 3);
        sViewsWithIds.put(R.id.stickerLayout, 4);
        sViewsWithIds.put(R.id.ivSticker, 5);
        sViewsWithIds.put(R.id.ivDragDrop, 6);
    }

    public ItemCurrentStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, must match the indices read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemCurrentStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameter order; changing a slot index here without
        // the id table breaks the casts.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (com.pribelia.full.widget.swipe_layout.SwipeLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Only the root and the name text carry values from the layout, so only their tags are
        // cleared.
        this.swipeLayout.setTag(null);
        this.tvStickerName.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the name text is set (to null while no item is set)
        // before setItem runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.NeCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.NeCategory Item) {
        // The field is written before the bit is set, so the next rebind reads the new category.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |=
                    0x1L;
        }
        // Observers of the item property are notified first; the view update itself is deferred to
        // executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setItem for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read variables
        java.lang.String itemName = null;
        com.pribelia.lite.entity.ui.NeCategory item = mItem;


        // 0x3 covers the item bit 0x1 and the invalidate bit 0x2; after setItem, 0x1 & 0x3 is 0x1,
        // so the name is reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name stays null and the name text view receives null.
                if (item != null) {
                    // read item.getName()
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the name text is written; the other views keep whatever callers set on them.
            BindingAdaptersKt.setTextView(this.tvStickerName, itemName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
