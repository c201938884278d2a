/*
 * Binds a sticker-pack row whose text view tvDownloadStickerName shows the name of a StickerEntity
 * item. setVariable routes BR.item and BR.isDownloaded to their setters. setItem marks bit 0x1,
 * notifies observers and requests a rebind, and executeBindings later copies item.getName() into
 * the text view. isDownloaded is only stored, and invalidateAll sets the full-rebind bit 0x4 so
 * the first pass also writes the name.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

/**
 * Binds R.layout.item_market_sticker: the pack's name into tvDownloadStickerName (@{item.name});
 * isDownloaded is only held.
 */
public class ItemMarketStickerBindingImpl extends ItemMarketStickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.ivDownloadSticker, 1);
        sViewsWithIds.put(com.pribelia.full.R.id.tvDownloadStickerName, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.btnDownloadSticker, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.ivDownloaded, 4);
    }

    public ItemMarketStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMarketStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order in the arguments follows the superclass: the button from slot 3, the two
        // image views from slots 1 and 4, the root from slot 0 and the name text from slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.parentDownLoad.setTag(null);
        setRootTag(root);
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
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.database.sticker.StickerEntity) variable);
        }
        else if (BR.isDownloaded == variableId) {
            setIsDownloaded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.database.sticker.StickerEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BR.item hear of the change before the rebind is requested;
        // super.requestRebind then queues executeBindings, which finds bit 0x1 set.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setIsDownloaded(@Nullable java.lang.Boolean IsDownloaded) {
        // Only stored: no flag is set, so a new isDownloaded value does not by itself lead to a
        // rebind.
        this.mIsDownloaded = IsDownloaded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock, so a setItem arriving during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribelia.lite.entity.database.sticker.StickerEntity item = mItem;
        // 0x1 is item, 0x4 the full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after setItem alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the
            // name is written. A null item writes null text instead of failing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownloadStickerName, item != null ? item.getName() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
