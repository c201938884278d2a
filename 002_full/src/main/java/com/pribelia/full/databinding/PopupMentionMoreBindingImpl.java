/*
 * Links the popup_mention_more views to a user by tracking changes in a dirty bit mask and
 * updating views only on the library's rebind pass. setUser or invalidateAll sets a bit and
 * requests a rebind. executeBindings later copies and clears the mask under the object lock, then
 * writes the user's display name into tvUser when either bit is set. A null user still triggers
 * that write, with null text.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class PopupMentionMoreBindingImpl extends PopupMentionMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 2–5 of the bindings array. Slots 0 (root) and 1 (tvUser) have
        // no entry here and are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutFunction, 2);
        sViewsWithIds.put(R.id.tvGoMessage, 3);
        sViewsWithIds.put(R.id.tvGoInfo, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupMentionMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: root, tvUser and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupMentionMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate these views, now that they are held in fields.
        this.mboundView0.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills tvUser even if setUser is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. It is assigned, not OR-ed, so a pending user
                // bit is replaced, but the 0x3 mask in executeBindings covers both bits.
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
        if (BR.user == variableId) {
            // A value of another type throws ClassCastException. An unknown id returns false, so
            // the caller can tell the value was ignored.
            setUser((com.pribelia.lite.entity.ui.user.NeUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.pribelia.lite.entity.ui.user.NeUser User) {
        this.mUser = User;
        synchronized(this) {
            // Shares the mask with executeBindings, which swaps it out under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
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
            // Copying and then zeroing under the lock means a setUser that arrives during this
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userGetDisplayName = null;
        com.pribelia.lite.entity.ui.user.NeUser user = mUser;

        // Example: after setUser only 0x1 is set; 0x1 & 0x3 is nonzero, so the name is read and
        // applied. After invalidateAll, 0x2 & 0x3 matches in the same way.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.getDisplayName
                    userGetDisplayName = user.getGetDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.setTextView(this.tvUser, userGetDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
