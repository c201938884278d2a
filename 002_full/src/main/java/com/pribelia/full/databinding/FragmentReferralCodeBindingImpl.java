/*
 * Connects the inflated fragment_referral_code views to the binding fields and routes the confirm
 * click to the view model. The constructor maps the tagged views into a five-slot array, passes
 * slots 1 to 4 to the superclass, creates one click callback and calls invalidateAll, which sets
 * the full-rebind bit and schedules executeBindings. executeBindings attaches the callback to
 * txtConfirm only when that bit is set, and setViewModel sets a different bit, so a model change
 * does not reattach the listener. At click time _internalCallbackOnClick reads the current
 * mViewModel and the text, so the model may be set before or after the first bind.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

/**
 * Binding for fragment_referral_code. A txtConfirm click applies the typed code through the view
 * model's applyReferralCode.
 */
public class FragmentReferralCodeBindingImpl extends FragmentReferralCodeBinding implements com.pribelia.full.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.editCode, 1);
        sViewsWithIds.put(R.id.ivClear, 2);
        sViewsWithIds.put(R.id.toolbarInfo, 3);
        sViewsWithIds.put(R.id.txtConfirm, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentReferralCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus the four views in sViewsWithIds, and mapBindings puts each
        // view at the index given there, so the casts below must use the same indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentReferralCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.pribelia.full.widget.toolbar.CoreToolBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has used it, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pribelia.full.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only dirty bit used. It marks a full rebind.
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
        // Only BR.viewModel is accepted, and any other id returns false with nothing changed; a
        // value of the wrong type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.pribelia.full.ui.main.profile.ReferralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pribelia.full.ui.main.profile.ReferralViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the model change, but executeBindings tests only 0x2, so the rebind
            // this schedules leaves the listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener does not depend on the model value, so it is bound only on full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.txtConfirm.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.pribelia.full.ui.main.profile.ReferralViewModel viewModel = mViewModel;
        // editCode.getText().toString()
        java.lang.String editCodeGetTextToString = java.lang.String.valueOf(this.editCode.getText());

        // With no model set, a click does nothing.
        if ((viewModel) != (null)) {
            viewModel.applyReferralCode(editCodeGetTextToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
