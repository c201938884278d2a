/*
 * Declares the campaign screen's binding: two public view fields set once by the subclass
 * constructor, a viewModel slot, and static factories. The inflate overloads without a component
 * pass DataBindingUtil's default component to their deprecated counterparts. Those counterparts
 * inflate R.layout.fragment_campaign through ViewDataBinding.inflateInternal, and the bind
 * overloads do the same for an existing view.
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
import android.webkit.WebView;
import com.pribelia.full.ui.main.profile.ReferralViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of fragment_campaign. The campaign page and its loading indicator. It also declares the bindable variable viewModel, whose
 * setter a subclass supplies.
 */
public abstract class FragmentCampaignBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progressLoading;

  @NonNull
  public final WebView webView;

  /**
   * Written only through the subclass's setViewModel. It is null until set, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected ReferralViewModel mViewModel;

  /**
   * Views are passed in slot order by the subclass and kept as final fields.
   */
  protected FragmentCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressLoading, WebView webView) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLoading = progressLoading;
    this.webView = webView;
  }

  /**
   * The subclass stores the value in mViewModel, and its setVariable routes BR.viewModel here.
   */
  public abstract void setViewModel(@Nullable ReferralViewModel viewModel);

  @Nullable
  public ReferralViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCampaignBinding>inflateInternal(inflater, R.layout.fragment_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given a parent's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCampaignBinding>inflateInternal(inflater, R.layout.fragment_campaign, null, false, component);
  }

  public static FragmentCampaignBinding bind(@NonNull View view) {
    // Uses the default component, so a view from another layout is not accepted as this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout.
    return (FragmentCampaignBinding)bind(component, view, R.layout.fragment_campaign);
  }
}
