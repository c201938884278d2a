/*
 * Turns a fifteen-slot array from mapBindings into the profile binding and links it to a
 * ProfileViewModel. Ten callback OnClickListener objects, each built with this binding and a
 * source id from 1 to 10, send clicks back to _internalCallbackOnClick, which switches on that id
 * and calls the view model. Two dirty bits drive executeBindings. Bit 0x1, set by setViewModel,
 * rereads the display name from the model's user. Bit 0x2, set by invalidateAll, does the same and
 * also attaches the listeners. The listeners read mViewModel only at click time, so changing the
 * model needs no rewiring.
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
 * Binding for the profile page: the name shows the signed-in user's display name, and each
 * setting row (name, referral, privacy, block list, notifications, theme, language, FAQ, terms,
 * support) calls its view model action when clicked. Log out and the campaign icon are wired by
 * the fragment itself.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.pribelia.full.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array. Slot 0 is the root NestedScrollView.
        sViewsWithIds.put(R.id.btnFaqSetting, 1);
        sViewsWithIds.put(R.id.btnLanguageSetting, 2);
        sViewsWithIds.put(R.id.btnLogOutSetting, 3);
        sViewsWithIds.put(R.id.btnNotificationSetting, 4);
        sViewsWithIds.put(R.id.btnSupportSetting, 5);
        sViewsWithIds.put(R.id.btnTermsOfUseSetting, 6);
        sViewsWithIds.put(R.id.btnThemeSetting, 7);
        sViewsWithIds.put(R.id.imgCampaign, 8);
        sViewsWithIds.put(R.id.tvBlockList, 9);
        sViewsWithIds.put(R.id.tvLanguage, 10);
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(R.id.tvPrivacy, 12);
        sViewsWithIds.put(R.id.tvReferral, 13);
        sViewsWithIds.put(R.id.tvTheme, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, which here matches both the id table and the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each listener pairs this binding with a source id from 1 to 10; _internalCallbackOnClick
        // gets that id back and maps it to a view model method, so the ids here and the switch
        // cases must stay in step.
        mCallback1 = new com.pribelia.full.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pribelia.full.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.pribelia.full.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.pribelia.full.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.pribelia.full.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.pribelia.full.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.pribelia.full.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.pribelia.full.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.pribelia.full.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.pribelia.full.generated.callback.OnClickListener(this, 10);
        // Runs once the callbacks exist and sets 0x2, so the first pass both fills the name and
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, which also attaches the click listeners.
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
        // Only BR.viewModel is accepted; any other id returns false without touching state, and a
        // value that is not a ProfileViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.pribelia.full.ui.main.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pribelia.full.ui.main.profile.ProfileViewModel ViewModel) {
        // Assigned before the dirty bit is set, so the next executeBindings, which reads
        // mViewModel after taking the lock, works with this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The name is read again from the new model; the listeners read mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed, then schedules the rebind that
        // acts on bit 0x1.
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
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setViewModel arriving
            // during the pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        com.pribelia.full.ui.main.profile.ProfileViewModel viewModel = mViewModel;
        com.pribelia.lite.entity.ui.user.NeUser viewModelUserValue = null;
        java.lang.String viewModelUserValueDisplayName = null;

        // A null model or a user not loaded yet leaves the name empty.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // getUser() must return non-null whenever a model is set; its current value is
                    // read once without being observed, so a later user change reaches tvName only
                    // through another rebind.
                    viewModelUserValue = (com.pribelia.lite.entity.ui.user.NeUser) viewModel.getUser().getValue();
                }
                if (viewModelUserValue != null) {
                    viewModelUserValueDisplayName = viewModelUserValue.getGetDisplayName();
                }
                // A null name is passed through as is; the TextViewBindingAdapter setter skips the
                // update when the text is unchanged, so for example a null name over an empty view
                // changes nothing.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelUserValueDisplayName);
        }
        // The listeners do not depend on the model value, so they are bound only on full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: a click on tvName goes through mCallback1 with source id 1, reaches case 1
            // and calls onEditProfile.
            this.tvName.setOnClickListener(mCallback1);
            this.tvReferral.setOnClickListener(mCallback2);
            this.tvPrivacy.setOnClickListener(mCallback3);
            this.tvBlockList.setOnClickListener(mCallback4);
            // btnNotificationSetting, through mCallback5, is the one row whose action needs the
            // clicked view, for its Context.
            this.btnNotificationSetting.setOnClickListener(mCallback5);
            this.btnThemeSetting.setOnClickListener(mCallback6);
            this.btnLanguageSetting.setOnClickListener(mCallback7);
            this.btnFaqSetting.setOnClickListener(mCallback8);
            this.btnTermsOfUseSetting.setOnClickListener(mCallback9);
            this.btnSupportSetting.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read into a local so that the null check and the call use the same model.
        com.pribelia.full.ui.main.profile.ProfileViewModel viewModel = mViewModel;
        // A click before a model is set does nothing.
        if (viewModel == null) {
            return;
        }
        // A source id that matches no case falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                viewModel.onEditProfile();
                break;
            }
            case 2: {
                viewModel.gotoReferral();
                break;
            }
            case 3: {
                viewModel.goToPrivacy();
                break;
            }
            case 4: {
                viewModel.goToBlockList();
                break;
            }
            case 5: {
                viewModel.onNotificationSetting(callbackArg_0.getContext());
                break;
            }
            case 6: {
                viewModel.gotoTheme();
                break;
            }
            case 7: {
                viewModel.gotoLanguage();
                break;
            }
            case 8: {
                viewModel.gotoFAQ();
                break;
            }
            case 9: {
                viewModel.gotoTermOfUser();
                break;
            }
            case 10: {
                viewModel.getEmail();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
