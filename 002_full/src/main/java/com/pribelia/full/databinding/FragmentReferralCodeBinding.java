/*
 * Gives typed access to the referral-code screen's inflated views and its one variable. Every
 * inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.fragment_referral_code, which picks the concrete binding made for that layout. The
 * overloads without a component pass DataBindingUtil's default component. The subclass fills the
 * view fields through the constructor and implements setViewModel, whose value getViewModel reads
 * back from mViewModel.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.pribelia.full.ui.main.profile.ReferralViewModel;
import com.pribelia.full.widget.toolbar.CoreToolBar;

/**
 * Holds the views of fragment_referral_code. A toolbar, the code field with its clear button, and the confirm button. Its variable is the screen's view model.
 */
public abstract class FragmentReferralCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final CoreToolBar toolbarInfo;

  @NonNull
  public final AppCompatTextView txtConfirm;

  /**
   * Written by setViewModel. The confirm click reads it at execution time.
   */
  @Bindable
  protected ReferralViewModel mViewModel;

  /**
   * Views are passed in slot order by the subclass and kept as final fields.
   */
  protected FragmentReferralCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editCode, AppCompatImageView ivClear, CoreToolBar toolbarInfo, AppCompatTextView txtConfirm) {
    // The base constructor must run before the fields are set; it records the root view and sizes
    // its table of observed fields from the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.editCode = editCode;
    this.ivClear = ivClear;
    this.toolbarInfo = toolbarInfo;
    this.txtConfirm = txtConfirm;
  }

  public abstract void setViewModel(@Nullable ReferralViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, or null before any view model is set.
   */
  public ReferralViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root the inflated view gets layout params from that parent, and attachToRoot
   * true also adds it to root.
   */
  @NonNull
  public static FragmentReferralCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferralCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReferralCodeBinding>inflateInternal(inflater, R.layout.fragment_referral_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the XML layout params of the root are not applied and the view is
   * left detached.
   */
  @Deprecated
  @NonNull
  public static FragmentReferralCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReferralCodeBinding>inflateInternal(inflater, R.layout.fragment_referral_code, null, false, component);
  }

  /**
   * The view must already have been inflated from this layout, or the base helper cannot match it
   * to this binding.
   */
  public static FragmentReferralCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base helper returns a generic ViewDataBinding, so the result is cast to this type.
   */
  @Deprecated
  public static FragmentReferralCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout.
    return (FragmentReferralCodeBinding)bind(component, view, R.layout.fragment_referral_code);
  }
}
