/*
 * Declares the typed view fields and bindable variables for the FAQ and terms-of-use layout, along
 * with the static factories that create its binding. Each inflate or bind overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the overload that
 * takes one. That overload inflates or binds R.layout.fragment_faq_and_terms_of_use. The setters
 * are abstract, so their effect depends on the subclass, while the getters return the stored
 * fields.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pribelia.full.R;
import com.pribelia.full.ui.main.profile.FAQAndTermsOfUserViewModel;
import com.pribelia.full.widget.toolbar.CoreToolBar;
import com.pribelia.lite.entity.ui.user.NeUser;

public abstract class FragmentFaqAndTermsOfUseBinding extends ViewDataBinding {
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final CircularProgressIndicator progressLoading;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final CoreToolBar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Written by the subclass's setUser and returned by getUser.
   */
  @Bindable
  protected NeUser mUser;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected FAQAndTermsOfUserViewModel mViewModel;

  /**
   * Called by the subclass with views already located in the layout. The superclass receives the
   * count of observable local fields.
   */
  protected FragmentFaqAndTermsOfUseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline leftGuideline, CircularProgressIndicator progressLoading,
      Guideline rightGuideline, CoreToolBar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftGuideline = leftGuideline;
    this.progressLoading = progressLoading;
    this.rightGuideline = rightGuideline;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setUser(@Nullable NeUser user);

  @Nullable
  public NeUser getUser() {
    return mUser;
  }

  public abstract void setViewModel(@Nullable FAQAndTermsOfUserViewModel viewModel);

  @Nullable
  public FAQAndTermsOfUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFaqAndTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaqAndTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, attaching the root to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentFaqAndTermsOfUseBinding>inflateInternal(inflater, R.layout.fragment_faq_and_terms_of_use, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaqAndTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaqAndTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentFaqAndTermsOfUseBinding>inflateInternal(inflater, R.layout.fragment_faq_and_terms_of_use, null, false, component);
  }

  public static FragmentFaqAndTermsOfUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqAndTermsOfUseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view came from this layout.
    return (FragmentFaqAndTermsOfUseBinding)bind(component, view, R.layout.fragment_faq_and_terms_of_use);
  }
}
