/*
 * Binds the view_language_dialog_bottom layout, holding three text views (cancel, English,
 * Vietnamese) and a @Bindable LanguageViewModel. The view fields are fixed in the constructor. The
 * view model is stored by a subclass through the abstract setViewModel and read back by
 * getViewModel. The static inflate and bind overloads resolve through inflateInternal or the base
 * bind with this layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pribelia.full.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.pribelia.full.ui.main.profile.LanguageViewModel;

public abstract class ViewLanguageDialogBottomBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEnglish;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVietnamese;
    @Bindable
    protected LanguageViewModel mViewModel;
    protected ViewLanguageDialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvCancel
        , androidx.appcompat.widget.AppCompatTextView tvEnglish
        , androidx.appcompat.widget.AppCompatTextView tvVietnamese
    ) {
        // Passes _localFieldCount to the base class, which sizes its observed-field table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvEnglish = tvEnglish;
        this.tvVietnamese = tvVietnamese;
    }
    /**
     * Abstract; the subclass stores the model and decides how the views respond.
     */
    public abstract void setViewModel(@Nullable LanguageViewModel ViewModel);
    @Nullable
    public LanguageViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewLanguageDialogBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewLanguageDialogBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when attachToRoot is true, the dialog view is added to root.
        return (ViewLanguageDialogBottomBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_language_dialog_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLanguageDialogBottomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewLanguageDialogBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller places the returned root.
        return (ViewLanguageDialogBottomBinding)inflateInternal(inflater, com.pribelia.full.R.layout.view_language_dialog_bottom, null, false, component);
    }

    public static ViewLanguageDialogBottomBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLanguageDialogBottomBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the binding for view to this type; view should be a view_language_dialog_bottom
        // root.
        return (ViewLanguageDialogBottomBinding)bind(component, view, com.pribelia.full.R.layout.view_language_dialog_bottom);
    }
}
