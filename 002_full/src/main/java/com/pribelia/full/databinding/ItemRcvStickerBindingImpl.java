/*
 * Shows one sticker in a row that has a static image and a Lottie animation view. setItem stores
 * the sticker, sets a dirty bit and schedules a rebind. executeBindings then takes the sticker's
 * file path, turns it into a File with FileUtils.getFileByPath, and hands the File to the image
 * binding adapter for ivSticker. The Lottie view is only found by id and exposed, and nothing here
 * binds data to it.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pribelia.base.chat.android_utils.FileUtils;
import com.pribelia.full.BR;
import com.pribelia.full.R;
import com.pribelia.lite.entity.ui.NeSticker;

import java.io.File;

public class ItemRcvStickerBindingImpl extends ItemRcvStickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the Lottie view is registered by id, at slot 2. The root (slot 0) and the sticker
        // image (slot 1) come from their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.lavSticker, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemRcvStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root layout, ivSticker and lavSticker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRcvStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LottieAnimationView) bindings[2]
            );
        this.ivSticker.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first pass run even with no sticker set, so the image is bound from a
        // null path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id returns false.
        if (BR.item == variableId) {
            setItem((NeSticker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable NeSticker Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x1 marks the sticker as changed. The requested rebind consumes it in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together under the lock, so a setItem that lands
            // afterwards is handled by a later pass.
            mDirtyFlags = 0;
        }
        NeSticker item = mItem;
        File ivStickerComPribeliaBaseChatAndroidUtilsFileUtilsGetFileByPathItemFilePath = null;
        String itemFilePath = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null sticker, itemFilePath stays null and getFileByPath is still called
                // with that null path.
                if (item != null) {
                    // read item.filePath
                    itemFilePath = item.getFilePath();
                }

                // read FileUtils.getFileByPath(item.filePath)
                ivStickerComPribeliaBaseChatAndroidUtilsFileUtilsGetFileByPathItemFilePath = FileUtils.getFileByPath(itemFilePath);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both checks use mask 0x3, so either the sticker flag (0x1) or the initial flag (0x2)
            // reloads the image.
            BindingAdaptersKt.image(this.ivSticker, ivStickerComPribeliaBaseChatAndroidUtilsFileUtilsGetFileByPathItemFilePath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
