/*
 * Implements the call-log row binding by recording in a bitmask which inputs changed and updating
 * only the affected views when executeBindings runs. Each setter stores its value, sets its bit,
 * notifies listeners and asks for a rebind. invalidateAll sets a separate bit that every branch of
 * executeBindings accepts, and the constructor calls it so the first pass fills all views.
 * executeBindings takes and clears the mask under the object's lock. Name and avatar then follow
 * item, the content line follows callLogItem, and the relative time follows item and language.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class RowCallLogBindingImpl extends RowCallLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the three views that have ids but no bound expression get
        // slots 5 to 7 in the bindings array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionRemove, 5);
        sViewsWithIds.put(R.id.layoutCallLogs, 6);
        sViewsWithIds.put(R.id.callInfo, 7);
    }

    public RowCallLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 8 slots: tagged views at 0 to 4 and
        // the id-mapped views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowCallLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes decide which view lands in which field. localFieldCount is 0 because no
        // observable fields are tracked, which is also why onFieldChange returns false
        // unconditionally.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.pribelia.full.widget.avatar.AvatarView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.pribelia.full.widget.swipe_layout.SwipeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.callerName.setTag(null);
        this.imgAvatar.setTag(null);
        this.swipeLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvTimeAgo.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it
        // instead of mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone suffices because the masks 0xd, 0x9 and
                // 0xa used in executeBindings all contain it.
                mDirtyFlags = 0x8L;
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
        // An unknown id stores nothing and returns false; a known id with a value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.pribelia.lite.entity.ui.call.NeCallLog) variable);
        }
        else if (BR.callLogItem == variableId) {
            setCallLogItem((com.pribelia.lite.entity.ui.call.NeCallLogItem) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribelia.lite.entity.ui.call.NeCallLog Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Several setters called in a row share one pass, because their bits accumulate until
        // executeBindings clears the mask.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCallLogItem(@Nullable com.pribelia.lite.entity.ui.call.NeCallLogItem CallLogItem) {
        this.mCallLogItem = CallLogItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callLogItem);
        super.requestRebind();
    }
    @Override
    public void setLanguage(@Nullable java.lang.String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.language);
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
            // Zeroing the mask while holding the lock means a setter running during this pass sets
            // a fresh bit and gets a later pass of its own.
            mDirtyFlags = 0;
        }
        com.pribelia.lite.entity.ui.call.NeCallLog item = mItem;
        com.pribelia.lite.entity.ui.call.NeCallLogItem callLogItem = mCallLogItem;
        java.lang.String language = mLanguage;
        java.lang.String callerNameGetAvatar = null;
        java.lang.Long itemCreateAt = null;
        java.lang.String callerNameNameGetPartnerName = null;
        long callerNameBindInt1 = 0;

        // 0xd covers item, language and the full-refresh bit. Example: after setLanguage alone the
        // mask is 0x4; 0x4 & 0xd is nonzero while 0x4 & 0x9 and 0x4 & 0xa are zero, so only the
        // timeAgo update runs.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null item leaves itemCreateAt null, and safeUnbox turns that into 0, so
                // timeAgo receives 0 instead of throwing on unboxing.
                if (item != null) {
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                }


                // read safeUnbox(item.createAt)
                callerNameBindInt1 = androidx.databinding.ViewDataBinding.safeUnbox(itemCreateAt);
        }
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item both strings stay null and are still passed to the adapters
                // below.
                if (item != null) {
                    // read item.getPartnerName()
                    callerNameNameGetPartnerName = item.getGetPartnerName();
                    // read item.getPartnerAvatar()
                    callerNameGetAvatar = item.getGetPartnerAvatar();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdaptersKt.setTextView(this.callerName, callerNameNameGetPartnerName);
            // The partner name goes to the avatar loader as well, and the remaining parameters get
            // fixed null or false values.
            ViewExtensionKt.loadImageAvatar(this.imgAvatar, callerNameGetAvatar, callerNameNameGetPartnerName, (java.lang.Float) null, (boolean) false, (java.lang.Integer) null, (com.pribelia.full.define.MessagePosition) null, (boolean) false, (boolean) false, (boolean) false, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs only on bit 0x2 or 0x8, so changing item alone does not refresh the content
            // text.
            BindingAdaptersKt.callLogMessage(this.tvContent, callLogItem);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdaptersKt.timeAgo(this.tvTimeAgo, callerNameBindInt1, language);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): callLogItem
        flag 2 (0x4L): language
        flag 3 (0x8L): null
    flag mapping end*/
}
