/*
 * Binds the OTP screen to an OtpViewModel. Views are mapped into 21 slots, and an included
 * screen-state layout receives the view model's current screen state. Dirty bits in mDirtyFlags
 * decide what executeBindings refreshes. Taps on tvChangePhoneNumber go through a single click
 * callback object into _internalCallbackOnClick, which looks up the current view model at click
 * time and calls onBack on it. The listener is attached only on a full invalidate, because it
 * reads mViewModel on every click instead of capturing it.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

public class FragmentOtpBindingImpl extends FragmentOtpBinding implements com.pribelia.full.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 is tvChangePhoneNumber, 2 is the included screen-state layout, and
        // 3 to 20 are the views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_screen_state"},
            new int[] {2},
            new int[] {com.pribelia.base.chat.R.layout.layout_screen_state});
        // tvChangePhoneNumber has no entry here; it is reached through slot 1 during mapping, and
        // the constructor clears its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.tvOTP, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.tvStatus, 4);
        sViewsWithIds.put(com.pribelia.full.R.id.txtTime, 5);
        sViewsWithIds.put(com.pribelia.full.R.id.layoutOTP, 6);
        sViewsWithIds.put(com.pribelia.full.R.id.txtOTP01, 7);
        sViewsWithIds.put(com.pribelia.full.R.id.viewOTP01, 8);
        sViewsWithIds.put(com.pribelia.full.R.id.txtOTP02, 9);
        sViewsWithIds.put(com.pribelia.full.R.id.viewOTP02, 10);
        sViewsWithIds.put(com.pribelia.full.R.id.txtOTP03, 11);
        sViewsWithIds.put(com.pribelia.full.R.id.viewOTP03, 12);
        sViewsWithIds.put(com.pribelia.full.R.id.txtOTP04, 13);
        sViewsWithIds.put(com.pribelia.full.R.id.viewOTP04, 14);
        sViewsWithIds.put(com.pribelia.full.R.id.txtOTP05, 15);
        sViewsWithIds.put(com.pribelia.full.R.id.viewOTP05, 16);
        sViewsWithIds.put(com.pribelia.full.R.id.txtOTP06, 17);
        sViewsWithIds.put(com.pribelia.full.R.id.viewOTP06, 18);
        sViewsWithIds.put(com.pribelia.full.R.id.tvResendOtp, 19);
        sViewsWithIds.put(com.pribelia.full.R.id.tvTerm, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.pribelia.base.chat.databinding.LayoutScreenStateBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public FragmentOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so the slot indices are not sequential:
        // tvChangePhoneNumber comes from slot 1, the OTP boxes from the odd slots 7 to 17, and
        // their paired views from the even slots 8 to 18.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.pribelia.full.widget.OtpEditText) bindings[7]
            , (com.pribelia.full.widget.OtpEditText) bindings[9]
            , (com.pribelia.full.widget.OtpEditText) bindings[11]
            , (com.pribelia.full.widget.OtpEditText) bindings[13]
            , (com.pribelia.full.widget.OtpEditText) bindings[15]
            , (com.pribelia.full.widget.OtpEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.pribelia.base.chat.databinding.LayoutScreenStateBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.tvChangePhoneNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.pribelia.full.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is set, so the first pass both refreshes the screen
                // state and attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.pribelia.full.ui.login.otp.OtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pribelia.full.ui.login.otp.OtpViewModel ViewModel) {
        // A new model sets only bit 0x1, which refreshes the screen state but does not touch the
        // click listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change made while binding is running marks a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribelia.base.chat.model.ScreenStateObj viewModelScreenStateValue = null;
        com.pribelia.full.ui.login.otp.OtpViewModel viewModel = mViewModel;
        com.pribelia.base.chat.base.StateModel<com.pribelia.base.chat.model.ScreenStateObj> viewModelScreenState = null;

        // The mask 0x3 matches either a view-model change (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelScreenState = viewModel.getScreenState();
                }
                if (viewModelScreenState != null) {
                    // If the view model or its StateModel is null, null is forwarded to the
                    // included layout.
                    viewModelScreenStateValue = (com.pribelia.base.chat.model.ScreenStateObj) viewModelScreenState.value();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                mboundView01.setStateObj(viewModelScreenStateValue);
        }
        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x2 = 0, so the listener is
        // not reattached; after invalidateAll the flags are 0x2 and it is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvChangePhoneNumber.setOnClickListener(mCallback23);
        }
        // Runs the included layout's pending bindings in this same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pribelia.full.ui.login.otp.OtpViewModel viewModel = mViewModel;



        // sourceId is not checked because id 1 is the only callback; the view model is read at
        // click time, so a click before setViewModel, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
