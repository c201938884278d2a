/*
 * Declares the switch and toolbar of fragment_privacy and exposes static inflate and bind entry
 * points that all resolve to R.layout.fragment_privacy. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call the
 * library's inflateInternal or bind. A view model set through the subclass is held in mViewModel
 * and read back by getViewModel.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import androidx.appcompat.widget.SwitchCompat;
import com.pribelia.full.ui.main.profile.ProfileViewModel;
import com.pribelia.full.widget.toolbar.CoreToolBar;

/**
 * Holds the views of fragment_privacy. A toolbar and the switch for seen receipts. It also declares the bindable variable viewModel, whose
 * setter a subclass supplies.
 */
public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchPrivacySeen;

  @NonNull
  public final CoreToolBar toolbar;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Views are passed in slot order by the subclass and kept as final fields.
   */
  protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchPrivacySeen, CoreToolBar toolbar) {
    // The local field count is whatever the subclass registers for observation; this class
    // registers none itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchPrivacySeen = switchPrivacySeen;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    // Null until setViewModel stores a model; the setter's annotation also allows clearing it with
    // null.
    return mViewModel;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types inflateInternal's result, so the binding is returned
    // without a cast.
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root: with no parent, the inflater applies no container layout params.
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, null, false, component);
  }

  public static FragmentPrivacyBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout.
    return (FragmentPrivacyBinding)bind(component, view, R.layout.fragment_privacy);
  }
}
