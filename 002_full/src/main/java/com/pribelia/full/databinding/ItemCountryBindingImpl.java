/*
 * Shows a country's name and its phone code with a plus sign in one row. setCountry stores the
 * value, sets bit 0x1 and requests a rebind. executeBindings then reads both strings and writes
 * both text views. invalidateAll sets bit 0x2, and the single 0x3 test covers both bits, so a new
 * country and a full refresh take the same path.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;

public class ItemCountryBindingImpl extends ItemCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every view in this layout is reached by position, so no id table or included layouts are
        // needed.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the RelativeLayout root, 1 the name text, 2 the phone-code text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // The root and the name text have no public fields, so they are held privately here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPhoneCode.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so both texts are set (to null while no country is set)
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.country == variableId) {
            setCountry((com.pribelia.lite.entity.ui.NeCountryData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountry(@Nullable com.pribelia.lite.entity.ui.NeCountryData Country) {
        // The field is written before the bit is set, so the next rebind reads the new country.
        this.mCountry = Country;
        synchronized (this) {
            mDirtyFlags |=
                    0x1L;
        }
        notifyPropertyChanged(BR.country);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets a setter that runs during this bind schedule its own
        // rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read variables
        com.pribelia.lite.entity.ui.NeCountryData country = mCountry;
        java.lang.String countryName = null;
        java.lang.String countryGetPhoneWithPlus = null;

        // 0x3 covers the country bit 0x1 and the invalidate bit 0x2; for example, after
        // invalidateAll 0x2 & 0x3 is 0x2, so both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null country both strings stay null, and both text views receive null.
            if (country != null) {
                // read country.getName()
                countryName = country.getName();
                // read country.getGetPhoneWithPlus()
                countryGetPhoneWithPlus = country.getGetPhoneWithPlus();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.setTextView(this.mboundView1, countryName);
            BindingAdaptersKt.setTextView(this.tvPhoneCode, countryGetPhoneWithPlus);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): country
        flag 1 (0x2L): null
    flag mapping end*/
}
