/*
 * Concrete binding for popup_group_more that keeps isMute and isPin in step with the notification
 * and pin rows. Construction maps the inflated views into a ten-slot array, hands the typed
 * handles to the parent, clears the binding tags and invalidates everything. Each setter stores
 * its value, sets a dirty bit (0x1 for mute, 0x2 for pin) and requests a rebind. executeBindings
 * later snapshots and clears those bits under the object lock, then recomputes and applies only
 * the rows whose bits are set; bit 0x4 means a full refresh and selects both rows.
 */
package com.pribelia.full.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class PopupGroupMoreBindingImpl extends PopupGroupMoreBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ic_close, 5);
    sViewsWithIds.put(R.id.action_read, 6);
    sViewsWithIds.put(R.id.iv_mark_as_read, 7);
    sViewsWithIds.put(R.id.action_noti, 8);
    sViewsWithIds.put(R.id.action_pin, 9);
  }
  /**
   * Root view taken from slot 0; the constructor clears its tag.
   */
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Ten slots: the root, four tagged views and five id views.
   */
  public PopupGroupMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PopupGroupMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must line up with the parent's parameter order, for example slot 8 is actionNoti
    // and slot 1 is ivNoti; a wrong slot would fail the cast or wire the wrong view.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[8]
      , (LinearLayout) bindings[9]
      , (LinearLayout) bindings[6]
      , (AppCompatImageView) bindings[5]
      , (AppCompatImageView) bindings[7]
      , (AppCompatImageView) bindings[1]
      , (AppCompatImageView) bindings[3]
      , (AppCompatTextView) bindings[2]
      , (AppCompatTextView) bindings[4]
      );
    // Clears the binding tags on the views that bind expressions write to, once they have been
    // mapped.
    this.ivNoti.setTag(null);
    this.ivPin.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvNoti.setTag(null);
    this.tvPin.setTag(null);
    // setRootTag links the root view to this binding. invalidateAll then sets the full-refresh bit
    // so the first pass draws both rows.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 overlaps both the 0x5 and the 0x6 mask, so the next executeBindings redraws both
        // rows even while isMute and isPin are still null.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means a rebind is still owed. The lock matches the one every writer of the flags
    // takes.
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
      if (BR.isMute == variableId) {
            setIsMute((Boolean) variable);
      }
      else if (BR.isPin == variableId) {
            setIsPin((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setIsMute(@Nullable Boolean IsMute) {
    // The value is stored before the dirty bit is set, so the rebind reads the new value.
    // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
    // executeBindings.
    this.mIsMute = IsMute;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isMute);
    super.requestRebind();
  }
  @Override
  public void setIsPin(@Nullable Boolean IsPin) {
    // Same steps as setIsMute, but bit 0x2 is matched only by the 0x6 mask, so only the pin row is
    // refreshed.
    this.mIsPin = IsPin;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isPin);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot, then clear, under the lock: a setter that runs during this pass leaves its bit set
    // for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are read after the snapshot and may be null.
    Boolean isMute = mIsMute;
    Drawable ivNotiIsMuteIvNotiGetContextIvNotiGetContextDrawableDrawableIvNotiIsMuteTrueIvNotiIsMuteFalse = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsMute = false;
    String tvPinIsPinTvPinGetResourcesGetStringTvPinResourcesGetStringTvPinIsPinTrueTvPinIsPinFalse = null;
    Boolean isPin = mIsPin;
    Drawable ivPinIsPinIvPinGetContextIvPinGetContextDrawableDrawableIvPinIsPinTrueIvPinIsPinFalse = null;
    String tvNotiIsMuteTvNotiGetResourcesGetStringTvNotiResourcesGetStringTvNotiIsMuteTrueTvNotiIsMuteFalse = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsPin = false;

    // 0x5 matches a mute change (0x1) or a full refresh (0x4). safeUnbox turns null into false, so
    // an unset isMute shows the false branch: ic_unmute and turn_off_notification.
    if ((dirtyFlags & 0x5L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsMute = ViewDataBinding.safeUnbox(isMute);
        if((dirtyFlags & 0x5L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsMute) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }


        // isMute ? @drawable/ic_mute : @drawable/ic_unmute
        ivNotiIsMuteIvNotiGetContextIvNotiGetContextDrawableDrawableIvNotiIsMuteTrueIvNotiIsMuteFalse = androidxDatabindingViewDataBindingSafeUnboxIsMute ? AppCompatResources.getDrawable(ivNoti.getContext(), R.drawable.ic_mute) : AppCompatResources.getDrawable(ivNoti.getContext(), R.drawable.ic_unmute);
        // isMute ? @string/turn_on_notification : @string/turn_off_notification
        tvNotiIsMuteTvNotiGetResourcesGetStringTvNotiResourcesGetStringTvNotiIsMuteTrueTvNotiIsMuteFalse = androidxDatabindingViewDataBindingSafeUnboxIsMute ? tvNoti.getResources().getString(R.string.turn_on_notification) : tvNoti.getResources().getString(R.string.turn_off_notification);
    }
    // 0x6 matches a pin change or a full refresh. For example, after only setIsPin(true) the flags
    // are 0x2: 0x2 & 0x5 is 0, so the mute row was skipped, and here the pin row takes the true
    // branch. A null isPin unboxes to false.
    if ((dirtyFlags & 0x6L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsPin = ViewDataBinding.safeUnbox(isPin);
        if((dirtyFlags & 0x6L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsPin) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
            }
        }


        // isPin ? @drawable/ic_unpin_blue : @drawable/ic_pin_blue
        ivPinIsPinIvPinGetContextIvPinGetContextDrawableDrawableIvPinIsPinTrueIvPinIsPinFalse = androidxDatabindingViewDataBindingSafeUnboxIsPin ? AppCompatResources.getDrawable(ivPin.getContext(), R.drawable.ic_unpin_blue) : AppCompatResources.getDrawable(ivPin.getContext(), R.drawable.ic_pin_blue);
        // isPin ? @string/unpin : @string/pin
        tvPinIsPinTvPinGetResourcesGetStringTvPinResourcesGetStringTvPinIsPinTrueTvPinIsPinFalse = androidxDatabindingViewDataBindingSafeUnboxIsPin ? tvPin.getResources().getString(R.string.unpin) : tvPin.getResources().getString(R.string.pin);
    }
    // Views are written only under the same masks that computed their values, so a skipped row
    // never receives the null placeholders.
    if ((dirtyFlags & 0x5L) != 0) {

        ImageViewBindingAdapter.setImageDrawable(this.ivNoti, ivNotiIsMuteIvNotiGetContextIvNotiGetContextDrawableDrawableIvNotiIsMuteTrueIvNotiIsMuteFalse);
        BindingAdaptersKt.setTextView(this.tvNoti, tvNotiIsMuteTvNotiGetResourcesGetStringTvNotiResourcesGetStringTvNotiIsMuteTrueTvNotiIsMuteFalse);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        ImageViewBindingAdapter.setImageDrawable(this.ivPin, ivPinIsPinIvPinGetContextIvPinGetContextDrawableDrawableIvPinIsPinTrueIvPinIsPinFalse);
        BindingAdaptersKt.setTextView(this.tvPin, tvPinIsPinTvPinGetResourcesGetStringTvPinResourcesGetStringTvPinIsPinTrueTvPinIsPinFalse);
    }
  }
  /**
   * Starts as all ones until the constructor's invalidateAll sets it to 0x4. Every read and write
   * of it holds this object's lock.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
