/*
 * Binds the login screen layout to a LoginViewModel and keeps an included screen-state layout in
 * step with that model. It maps the inflated view tree into fixed slots and hands the view
 * references to the parent class. Setting the view model or invalidating sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later reads and clears those bits under the object's
 * lock, then pushes the current screen-state value into the included binding. The included binding
 * is invalidated, given the lifecycle owner and flushed together with this one, so both stay
 * consistent.
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots cover the tree: 0 is the root, 1 is the included screen-state layout, and
        // 2 to 12 are the views located by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root in slot 0 includes layout_screen_state, and the binding for that include is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_screen_state"},
            new int[] {1},
            new int[] {com.pribelia.base.chat.R.layout.layout_screen_state});
        // Maps each view id to its slot in the bindings array; the casts in the private
        // constructor read these same indices, for example btnContinue at 12 and countryCodePicker
        // at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribelia.full.R.id.imgLogo, 2);
        sViewsWithIds.put(com.pribelia.full.R.id.countryCodePickerLayout, 3);
        sViewsWithIds.put(com.pribelia.full.R.id.countryCodePicker, 4);
        sViewsWithIds.put(com.pribelia.full.R.id.ivArrowDown, 5);
        sViewsWithIds.put(com.pribelia.full.R.id.lineDivider, 6);
        sViewsWithIds.put(com.pribelia.full.R.id.tvPhoneTitle, 7);
        sViewsWithIds.put(com.pribelia.full.R.id.tvCountryCode, 8);
        sViewsWithIds.put(com.pribelia.full.R.id.view_phone_horizontal, 9);
        sViewsWithIds.put(com.pribelia.full.R.id.editPhoneNumber, 10);
        sViewsWithIds.put(com.pribelia.full.R.id.imgClear, 11);
        sViewsWithIds.put(com.pribelia.full.R.id.btnContinue, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @Nullable
    private final com.pribelia.base.chat.databinding.LayoutScreenStateBinding mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 13-entry array that the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked, so onFieldChange
        // never has anything to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.hbb20.CountryCodePicker) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (com.pribelia.base.chat.databinding.LayoutScreenStateBinding) bindings[1];
        // Registers the included binding as contained by this one, so its rebinds are coordinated
        // from here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with the invalidate bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale; setViewModel sets bit 0x1 instead, which marks
                // only the view model as changed.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as well, even when this binding's own flags
        // are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled here; any other id returns false and leaves all
        // state untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.pribelia.full.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pribelia.full.ui.login.LoginViewModel ViewModel) {
        // A null view model is accepted; executeBindings then passes a null state to the included
        // layout.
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
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribelia.base.chat.model.ScreenStateObj viewModelScreenStateValue = null;
        com.pribelia.full.ui.login.LoginViewModel viewModel = mViewModel;
        com.pribelia.base.chat.base.StateModel<com.pribelia.base.chat.model.ScreenStateObj> viewModelScreenState = null;

        // Either bit refreshes the screen state; for example, with flags 0x1 the test is 0x1 & 0x3
        // = 1, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelScreenState = viewModel.getScreenState();
                }
                if (viewModelScreenState != null) {
                    // If the view model or its StateModel is null, the value stays null and is
                    // still forwarded below.
                    viewModelScreenStateValue = (com.pribelia.base.chat.model.ScreenStateObj) viewModelScreenState.value();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                mboundView0.setStateObj(viewModelScreenStateValue);
        }
        // Flushes the included layout's own pending bindings in the same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
