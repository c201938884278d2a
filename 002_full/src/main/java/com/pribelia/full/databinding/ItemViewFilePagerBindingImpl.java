/*
 * Fills an item_view_file_pager page from its media item. setItem stores the item, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings later follows item, then attachments, then file, and
 * writes name.extension into the file name view. invalidateAll sets bit 0x2, so a full refresh
 * runs even when the item has not changed. The flags are swapped out under the instance lock, so a
 * setItem that arrives during a rebind leaves its bit for the next pass.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

/**
 * Binds R.layout.item_view_file_pager: the page names the item's file as name.extension.
 */
public class ItemViewFilePagerBindingImpl extends ItemViewFilePagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.tvFileName, 1);
        sViewsWithIds.put(com.pribelia.full.R.id.tvPreview, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.btnAction, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.btnDone, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemViewFilePagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout in 0 and the four id'd views in 1 to 4, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemViewFilePagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, separate from the item's bit 0x1; the mask
                // 0x3 in executeBindings accepts either one.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the item untouched. A value that is not NeMedia
        // throws at the cast.
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.media.NeMedia) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.media.NeMedia Item) {
        this.mItem = Item;
        synchronized(this) {
            // Merges with |= so that a full-refresh bit already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding first, then schedules the rebind that updates the
        // view.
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
        synchronized(this) {
            // Copies and clears the flags in one locked step. Bits set after this point wait for
            // the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribelia.lite.entity.ui.media.NeMedia item = mItem;
        com.pribelia.lite.entity.database.attachment.NeAttachments itemAttachments = null;
        com.pribelia.lite.entity.database.attachment.NeDocument itemAttachmentsFile = null;
        java.lang.String itemAttachmentsFileName = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero; after invalidateAll
        // they are 0x2, also nonzero. Either cause recomputes the name.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.attachments
                    itemAttachments = item.getAttachments();
                }
                if (itemAttachments != null) {
                    // read item.attachments.file
                    itemAttachmentsFile = itemAttachments.getFile();
                }
                // Each link of item.attachments.file is null-checked, and if any link is null the
                // name stays null and is passed as null to setText in the second block.
                // Concatenation writes a null name or extension as null; name report with
                // extension pdf gives report.pdf.
                if (itemAttachmentsFile != null) {
                    // read item.attachments.file.name + '.' + item.attachments.file.extension
                    itemAttachmentsFileName = itemAttachmentsFile.getName() + "." + itemAttachmentsFile.getExtension();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, itemAttachmentsFileName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
