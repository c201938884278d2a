/*
 * Declares the fourteen views of fragment_profile as final fields, plus the viewModel variable,
 * and leaves setViewModel to the concrete binding, which also reacts to the model. The static
 * inflate overloads create a new view tree for R.layout.fragment_profile through inflateInternal,
 * while the bind overloads attach a binding to a tree already inflated. The overloads without a
 * component get one from DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones, so both paths end in the same library call.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.ui.main.profile.ProfileViewModel;

/**
 * Holds the views of fragment_profile: the user's name, the campaign icon and the setting rows.
 * It also declares the bindable variable viewModel, whose setter a subclass supplies.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnFaqSetting;

  @NonNull
  public final AppCompatTextView btnLanguageSetting;

  @NonNull
  public final AppCompatTextView btnLogOutSetting;

  @NonNull
  public final AppCompatTextView btnNotificationSetting;

  @NonNull
  public final AppCompatTextView btnSupportSetting;

  @NonNull
  public final AppCompatTextView btnTermsOfUseSetting;

  @NonNull
  public final AppCompatTextView btnThemeSetting;

  @NonNull
  public final AppCompatImageView imgCampaign;

  @NonNull
  public final AppCompatTextView tvBlockList;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvReferral;

  @NonNull
  public final AppCompatTextView tvTheme;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Views are passed in slot order by the subclass and kept as final fields.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnFaqSetting,
      AppCompatTextView btnLanguageSetting,
      AppCompatTextView btnLogOutSetting,
      AppCompatTextView btnNotificationSetting,
      AppCompatTextView btnSupportSetting,
      AppCompatTextView btnTermsOfUseSetting,
      AppCompatTextView btnThemeSetting,
      AppCompatImageView imgCampaign,
      AppCompatTextView tvBlockList,
      AppCompatTextView tvLanguage,
      AppCompatTextView tvName,
      AppCompatTextView tvPrivacy,
      AppCompatTextView tvReferral,
      AppCompatTextView tvTheme) {
    // Each view is stored as passed; the base class keeps the root, the component and the
    // observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFaqSetting = btnFaqSetting;
    this.btnLanguageSetting = btnLanguageSetting;
    this.btnLogOutSetting = btnLogOutSetting;
    this.btnNotificationSetting = btnNotificationSetting;
    this.btnSupportSetting = btnSupportSetting;
    this.btnTermsOfUseSetting = btnTermsOfUseSetting;
    this.btnThemeSetting = btnThemeSetting;
    this.imgCampaign = imgCampaign;
    this.tvBlockList = tvBlockList;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvPrivacy = tvPrivacy;
    this.tvReferral = tvReferral;
    this.tvTheme = tvTheme;
  }

  /**
   * Abstract so the concrete binding decides what a new model triggers, such as rebinding the
   * views that read it.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    // Null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding without a cast because inflateInternal is called with the type argument.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached, so the caller must place it in a parent.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Passes the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
