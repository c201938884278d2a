/*
 * Connects an inflated item_view_video_pager tree to its binding. The constructor walks the tree
 * once, keeps the root FrameLayout privately and passes the player, thumbnail, play icon and
 * loading indicator to the base class. Dirty flags only record whether a rebind is pending, and
 * executeBindings resets them under the instance lock.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pribelia.full.R;
import com.pribelia.full.widget.video.ExoPlayerView;

/** Finds the views of item_view_video_pager; there are no expressions to run. */
public class ItemViewVideoPagerBindingImpl extends ItemViewVideoPagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Created in its declaration and filled by the static block below, which runs before any
   * instance exists.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 4 follow this order, and the private constructor casts by the same indices:
    // thumbnail is 2 and the play icon is 3.
    sViewsWithIds.put(R.id.exoPlayerPager, 1);
    sViewsWithIds.put(R.id.ivItemVideoThumbnail, 2);
    sViewsWithIds.put(R.id.ivItemVideoPlay, 3);
    sViewsWithIds.put(R.id.pbItemVideoLoading, 4);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public ItemViewVideoPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus four id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemViewVideoPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order here is the base constructor's order (player, play icon, thumbnail,
    // indicator), not the slot order.
    super(bindingComponent, root, 0
        , (ExoPlayerView) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[2]
        , (CircularProgressIndicator) bindings[4]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root, then setRootTag ties root to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single nonzero bit keeps hasPendingBindings true until executeBindings runs.
        mDirtyFlags = 0x1L;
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
        return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0 local fields were registered, so there are no field changes to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one locked step; no view depends on them.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
