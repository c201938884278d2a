/*
 * Themes a settings screen by binding its views to one nullable Boolean dark-mode flag, swapping
 * text colors, background colors and arrow drawables between a dark and a light set. A static
 * table maps view ids to slots in the array that mapBindings fills from the root view. The
 * constructor pulls the views out of that array, clears their tags and schedules a first pass.
 * Setters and invalidateAll record work as bits in mDirtyFlags under the instance lock and ask for
 * a rebind; executeBindings then takes those bits, picks each resource once and applies it. The
 * fragment variable is only stored; nothing in executeBindings reads it.
 */
package com.pribelia.full.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.BR;
import com.pribelia.full.R;

public class FragmentThemeBindingImpl extends FragmentThemeBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings gets no include
     * information to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array: slots 16 to 29 come from this table,
     * while slots 0 to 15 hold the root and the views carrying expression tags, which the
     * constructor later clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigned in the static block rather than at declaration so both static finals are set in
        // one place before any instance is built.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value is an index into the bindings array; the constructor casts bindings[16] to the
        // toolbar type, so changing a number here means changing the matching cast.
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.layout_preview_light, 17);
        sViewsWithIds.put(R.id.txt_light_receiver_message, 18);
        sViewsWithIds.put(R.id.ivSenderArrow, 19);
        sViewsWithIds.put(R.id.txt_light_sender_message, 20);
        sViewsWithIds.put(R.id.imgSendLight, 21);
        sViewsWithIds.put(R.id.layout_preview_dark, 22);
        sViewsWithIds.put(R.id.txt_dark_receiver_message, 23);
        sViewsWithIds.put(R.id.txt_dark_sender_message, 24);
        sViewsWithIds.put(R.id.imgSendDark, 25);
        sViewsWithIds.put(R.id.img_theme, 26);
        sViewsWithIds.put(R.id.img_language, 27);
        sViewsWithIds.put(R.id.recycler_view_color, 28);
        sViewsWithIds.put(R.id.switch_auto_color, 29);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mTextView10;
    /**
     * Views that receive theme values but are held only privately here rather than in the base
     * class; they take their values solely in executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mImageView11;
    /**
     * Both private layout views get a background color that runs opposite to the text colors:
     * colorText3d4145 in dark mode and color_white in light mode.
     */
    @NonNull
    private final android.widget.LinearLayout mLayoutView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mTextView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mTextView15;
    @NonNull
    private final android.widget.LinearLayout mLayoutView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mTextView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mTextView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mTextView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mTextView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mImageView8;

    /**
     * Public entry point: mapBindings walks the root view and returns a 30-slot array, since the
     * highest slot used in sViewsWithIds is 29.
     */
    public FragmentThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. The literal 0 passed to the base is the count of observable local
     * fields, which matches onFieldChange never reporting a change.
     */
    private FragmentThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters, for example slot 27
        // (the img_language id) comes first and slot 1 (txtTitleTheme) last; swapping two casts of
        // the same type would silently bind the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[29]
            , (com.pribelia.full.widget.toolbar.CoreToolBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // A cast throws ClassCastException at construction if the layout's view type at that slot
        // differs from the declared type.
        this.mTextView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        // Clearing the tag removes the marker mapBindings used to find this view, leaving the tag
        // free at runtime; every tagged slot from 0 to 15 gets the same treatment.
        this.mTextView10.setTag(null);
        this.mImageView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mImageView11.setTag(null);
        this.mLayoutView12 = (android.widget.LinearLayout) bindings[12];
        this.mLayoutView12.setTag(null);
        this.mTextView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mTextView13.setTag(null);
        this.mTextView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mTextView15.setTag(null);
        this.mLayoutView2 = (android.widget.LinearLayout) bindings[2];
        this.mLayoutView2.setTag(null);
        this.mTextView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mTextView3.setTag(null);
        this.mTextView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mTextView4.setTag(null);
        this.mTextView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mTextView5.setTag(null);
        this.mTextView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mTextView7.setTag(null);
        this.mImageView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mImageView8.setTag(null);
        // These five views live in base-class fields set through the super call, from slots 14, 9,
        // 6, 0 and 1, and are cleared here in the same way.
        this.rlAutoChange.setTag(null);
        this.rlLanguage.setTag(null);
        this.rlNotificationSetting.setTag(null);
        this.rootThemeLayout.setTag(null);
        this.txtTitleTheme.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces a first pass even if setIsDarkMode is never called; with a null flag, that pass
        // applies the light set.
        invalidateAll();
    }

    /**
     * Assigns the 0x4 bit instead of OR-ing it. Any pending 0x1 bit is overwritten, which is
     * harmless because executeBindings tests 0x5 and treats both bits alike.
     */
    @Override
    public void invalidateAll() {
        // Locking on this matches the setters and executeBindings, so a flag change is never lost
        // between reading and clearing the bits.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; with no included layouts there are no
     * child bindings to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set variables by BR id; a value of the wrong type throws
     * ClassCastException at the cast, and an unknown id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isDarkMode == variableId) {
            setIsDarkMode((java.lang.Boolean) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.pribelia.full.ui.main.theme.ThemeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and later unboxed as false, so a null flag renders the light set.
     */
    @Override
    public void setIsDarkMode(@Nullable java.lang.Boolean IsDarkMode) {
        this.mIsDarkMode = IsDarkMode;
        synchronized(this) {
            // Bit 0x1 records that the flag changed; the 0x5 mask in executeBindings picks it up.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that isDarkMode changed before the rebind is requested.
        notifyPropertyChanged(BR.isDarkMode);
        super.requestRebind();
    }
    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, so changing it alone
     * does not touch any view.
     */
    @Override
    public void setFragment(@Nullable com.pribelia.full.ui.main.theme.ThemeFragment Fragment) {
        this.mFragment = Fragment;
    }

    /**
     * Always false because no observable fields were registered (local field count 0), so there is
     * never a field to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the batched update: takes the dirty bits, computes all sixteen theme values in one
     * branch if the flag or a full invalidation is pending, then applies them in a second block
     * under the same mask.
     */
    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so a setter that runs meanwhile sets bits
        // for the next pass instead of being wiped out by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; if the flag changes after this read, its new dirty bit
        // triggers another pass.
        java.lang.Boolean isDarkMode = mIsDarkMode;
        // Defaults stay in place only when the mask fails, and then the apply block is skipped
        // too, so views never receive these zero or null values.
        android.graphics.drawable.Drawable isDarkModeDrawableAllStyleLayoutBackgroundThemeDarkRlNotificationSettingAndroidDrawableAllStyleLayoutBackgroundThemeLight = null;
        int isDarkModeColorColorText3d4145MTextView4AndroidColorColorWhite = 0;
        int isDarkModeColorColorText3d4145MTextView10AndroidColorColorWhite = 0;
        int isDarkModeColorThemeFragmentDarkRootThemeLayoutColorThemeFragmentLight = 0;
        int isDarkModeColorColorText3d4145MLayoutView12AndroidColorColorWhite = 0;
        android.graphics.drawable.Drawable isDarkModeDrawableIcNextDarkThemeFragmentMImageView8ContextDrawableIcNextLightThemeFragment = null;
        int isDarkModeColorColorText3d4145MTextView3AndroidColorColorWhite = 0;
        android.graphics.drawable.Drawable isDarkModeDrawableAllStyleLayoutBackgroundThemeDarkRlLanguageAndroidDrawableAllStyleLayoutBackgroundThemeLight = null;
        int isDarkModeColorColorText3d4145MTextView15AndroidColorColorWhite = 0;
        int isDarkModeColorColorText3d4145MTextView7AndroidColorColorWhite = 0;
        boolean isDarkModeJavaLangObjectNull = false;
        int isDarkModeColorColorText3d4145MTextView13AndroidColorColorWhite = 0;
        int isDarkModeColorColorText3d4145TxtTitleThemeAndroidColorColorWhite = 0;
        android.graphics.drawable.Drawable isDarkModeDrawableIcNextDarkThemeFragmentMImageView11ContextDrawableIcNextLightThemeFragment = null;
        int isDarkModeColorColorText3d4145RlAutoChangeAndroidColorColorWhite = 0;
        int isDarkModeColorColorText3d4145MTextView5AndroidColorColorWhite = 0;
        int isDarkModeColorColorText3d4145MLayoutView2AndroidColorColorWhite = 0;

        // Mask 0x5 combines 0x1 (flag set) and 0x4 (invalidateAll). For example, after
        // setIsDarkMode only, flags are 0x1 and 0x1 & 0x5 is 1, so values are recomputed; after
        // invalidateAll, 0x4 & 0x5 is 4.
        if ((dirtyFlags & 0x5L) != 0) {
                // Despite its name this holds the unboxed flag: safeUnbox turns a null Boolean
                // into false, so null takes every light branch below.
                isDarkModeJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(isDarkMode);
            if((dirtyFlags & 0x5L) != 0) {
                // Each branch sets sixteen bits, the higher bit of each pair for dark and the
                // lower for light, recording which side every expression took; they exist only in
                // the local copy, and the apply block tests just 0x5.
                if (isDarkModeJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                }
            }


                // read isDarkMode ? @color/colorText3d4145 : @color/color_white
                isDarkModeColorColorText3d4145MLayoutView2AndroidColorColorWhite = ((isDarkModeJavaLangObjectNull) ? (getColorFromResource(mLayoutView2, R.color.colorText3d4145)) : (getColorFromResource(mLayoutView2, R.color.color_white)));
                // read isDarkMode ? @drawable/all_style_layout_background_theme_dark : @drawable/all_style_layout_background_theme_light
                isDarkModeDrawableAllStyleLayoutBackgroundThemeDarkRlNotificationSettingAndroidDrawableAllStyleLayoutBackgroundThemeLight = ((isDarkModeJavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rlNotificationSetting.getContext(), R.drawable.all_style_layout_background_theme_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rlNotificationSetting.getContext(), R.drawable.all_style_layout_background_theme_light)));
                // read isDarkMode ? @color/color_white : @color/colorText3d4145
                isDarkModeColorColorText3d4145MTextView4AndroidColorColorWhite = ((isDarkModeJavaLangObjectNull) ? (getColorFromResource(mTextView4, R.color.color_white)) : (getColorFromResource(mTextView4, R.color.colorText3d4145)));
                // read isDarkMode ? @color/color_white : @color/colorText3d4145
                isDarkModeColorColorText3d4145MTextView10AndroidColorColorWhite = ((isDarkModeJavaLangObjectNull) ? (getColorFromResource(mTextView10, R.color.color_white)) : (getColorFromResource(mTextView10, R.color.colorText3d4145)));
                // read isDarkMode ? @color/color_theme_fragment_dark : @color/color_theme_fragment_light
                isDarkModeColorThemeFragmentDarkRootThemeLayoutColorThemeFragmentLight = ((isDarkModeJavaLangObjectNull) ? (getColorFromResource(rootThemeLayout, R.color.color_theme_fragment_dark)) : (getColorFromResource(rootThemeLayout, R.color.color_theme_fragment_light)));
                // read isDarkMode ? @color/colorText3d4145 : @color/color_white
                isDarkModeColorColorText3d4145MLayoutView12AndroidColorColorWhite = ((isDarkModeJavaLangObjectNull) ? (getColorFromResource(mLayoutView12, R.color.colorText3d4145)) : (getColorFromResource(mLayoutView12, R.color.color_white)));
                // read isDarkMode ? @drawable/ic_next_dark_theme_fragment : @drawable/ic_next_light_theme_fragment
                isDarkModeDrawableIcNextDarkThemeFragmentMImageView8ContextDrawableIcNextLightThemeFragment = ((isDarkModeJavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mImageView8.getContext(), R.drawable.ic_next_dark_theme_fragment)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mImageView8.getContext(), R.drawable.ic_next_light_theme_fragment)));
                // read isDarkMode ? @color/color_white : @color/colorText3d4145
                isDarkModeColorColorText3d4145MTextView3AndroidColorColorWhite = ((isDarkModeJavaLangObjectNull) ? (getColorFromResource(mTextView3, R.color.color_white)) : (getColorFromResource(mTextView3, R.color.colorText3d4145)));
                // read isDarkMode ? @drawable/all_style_layout_background_theme_dark : @drawable/all_style_layout_background_theme_light
                isDarkModeDrawableAllStyleLayoutBackgroundThemeDarkRlLanguageAndroidDrawableAllStyleLayoutBackgroundThemeLight = ((isDarkModeJavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rlLanguage.getContext(), R.drawable.all_style_layout_background_theme_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rlLanguage.getContext(), R.drawable.all_style_layout_background_theme_light)));
                // read isDarkMode ? @color/color_white : @color/colorText3d4145
                isDarkModeColorColorText3d4145MTextView15AndroidColorColorWhite = ((isDarkModeJavaLangObjectNull) ? (getColorFromResource(mTextView15, R.color.color_white)) : (getColorFromResource(mTextView15, R.color.colorText3d4145)));
                // read isDarkMode ? @color/color_white : @color/colorText3d4145
                isDarkModeColorColorText3d4145MTextView7AndroidColorColorWhite = ((isDarkModeJavaLangObjectNull) ? (getColorFromResource(mTextView7, R.color.color_white)) : (getColorFromResource(mTextView7, R.color.colorText3d4145)));
                // read isDarkMode ? @color/color_white : @color/colorText3d4145
                isDarkModeColorColorText3d4145MTextView13AndroidColorColorWhite = ((isDarkModeJavaLangObjectNull) ? (getColorFromResource(mTextView13, R.color.color_white)) : (getColorFromResource(mTextView13, R.color.colorText3d4145)));
                // read isDarkMode ? @color/color_white : @color/colorText3d4145
                isDarkModeColorColorText3d4145TxtTitleThemeAndroidColorColorWhite = ((isDarkModeJavaLangObjectNull) ? (getColorFromResource(txtTitleTheme, R.color.color_white)) : (getColorFromResource(txtTitleTheme, R.color.colorText3d4145)));
                // read isDarkMode ? @drawable/ic_next_dark_theme_fragment : @drawable/ic_next_light_theme_fragment
                isDarkModeDrawableIcNextDarkThemeFragmentMImageView11ContextDrawableIcNextLightThemeFragment = ((isDarkModeJavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mImageView11.getContext(), R.drawable.ic_next_dark_theme_fragment)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mImageView11.getContext(), R.drawable.ic_next_light_theme_fragment)));
                // read isDarkMode ? @color/colorText3d4145 : @color/color_white
                isDarkModeColorColorText3d4145RlAutoChangeAndroidColorColorWhite = ((isDarkModeJavaLangObjectNull) ? (getColorFromResource(rlAutoChange, R.color.colorText3d4145)) : (getColorFromResource(rlAutoChange, R.color.color_white)));
                // read isDarkMode ? @color/color_white : @color/colorText3d4145
                isDarkModeColorColorText3d4145MTextView5AndroidColorColorWhite = ((isDarkModeJavaLangObjectNull) ? (getColorFromResource(mTextView5, R.color.color_white)) : (getColorFromResource(mTextView5, R.color.colorText3d4145)));
        }
        // Same mask as the compute block, so views receive only values computed in this pass. Text
        // colors in dark mode are color_white, while mLayoutView2, mLayoutView12 and rlAutoChange
        // get colorText3d4145 backgrounds.
        if ((dirtyFlags & 0x5L) != 0) {
            // Trace: with isDarkMode TRUE the text color resolved from color_white; with FALSE or
            // null it came from colorText3d4145.
            this.mTextView10.setTextColor(isDarkModeColorColorText3d4145MTextView10AndroidColorColorWhite);
            // The two arrow images get the dark or light ic_next drawable, each loaded with its
            // own view's context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mImageView11, isDarkModeDrawableIcNextDarkThemeFragmentMImageView11ContextDrawableIcNextLightThemeFragment);
            // A resolved int color becomes a ColorDrawable here, because setBackground takes a
            // drawable rather than a color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mLayoutView12, androidx.databinding.adapters.Converters.convertColorToDrawable(isDarkModeColorColorText3d4145MLayoutView12AndroidColorColorWhite));
            this.mTextView13.setTextColor(isDarkModeColorColorText3d4145MTextView13AndroidColorColorWhite);
            this.mTextView15.setTextColor(isDarkModeColorColorText3d4145MTextView15AndroidColorColorWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mLayoutView2, androidx.databinding.adapters.Converters.convertColorToDrawable(isDarkModeColorColorText3d4145MLayoutView2AndroidColorColorWhite));
            this.mTextView3.setTextColor(isDarkModeColorColorText3d4145MTextView3AndroidColorColorWhite);
            this.mTextView4.setTextColor(isDarkModeColorColorText3d4145MTextView4AndroidColorColorWhite);
            this.mTextView5.setTextColor(isDarkModeColorColorText3d4145MTextView5AndroidColorColorWhite);
            this.mTextView7.setTextColor(isDarkModeColorColorText3d4145MTextView7AndroidColorColorWhite);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mImageView8, isDarkModeDrawableIcNextDarkThemeFragmentMImageView8ContextDrawableIcNextLightThemeFragment);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlAutoChange, androidx.databinding.adapters.Converters.convertColorToDrawable(isDarkModeColorColorText3d4145RlAutoChangeAndroidColorColorWhite));
            // rlLanguage and rlNotificationSetting get drawable backgrounds rather than plain
            // colors, and each received its own getDrawable result, so the two views are given
            // separate drawable objects.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlLanguage, isDarkModeDrawableAllStyleLayoutBackgroundThemeDarkRlLanguageAndroidDrawableAllStyleLayoutBackgroundThemeLight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlNotificationSetting, isDarkModeDrawableAllStyleLayoutBackgroundThemeDarkRlNotificationSettingAndroidDrawableAllStyleLayoutBackgroundThemeLight);
            // The scroll root's background switches between color_theme_fragment_dark and
            // color_theme_fragment_light.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootThemeLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(isDarkModeColorThemeFragmentDarkRootThemeLayoutColorThemeFragmentLight));
            this.txtTitleTheme.setTextColor(isDarkModeColorColorText3d4145TxtTitleThemeAndroidColorColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
