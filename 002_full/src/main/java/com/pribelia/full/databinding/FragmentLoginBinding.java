/*
 * Declares the views of fragment_login as final fields, plus the viewModel variable, and leaves
 * setViewModel abstract for the concrete binding. Callers get an instance from the static inflate
 * overloads, which all end in inflateInternal for R.layout.fragment_login, or from bind on a view
 * already inflated from that layout. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, while the view model can be swapped through setViewModel.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.pribelia.full.R;
import com.pribelia.full.ui.login.LoginViewModel;

/**
 * Binding for R.layout.fragment_login: the country picker, the phone field and the continue button,
 * with the LoginViewModel whose screen state the included screen-state layout shows.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final ConstraintLayout countryCodePickerLayout;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final View lineDivider;

  /**
   * The layout's code field is an edit text; the screen only sets and reads its text, so it is held as a TextView.
   */
  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvPhoneTitle;

  @NonNull
  public final View viewPhoneHorizontal;

  @Bindable
  protected LoginViewModel mViewModel;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnContinue, CountryCodePicker countryCodePicker,
      ConstraintLayout countryCodePickerLayout, AppCompatEditText editPhoneNumber,
      AppCompatImageView imgClear, AppCompatImageView imgLogo, AppCompatImageView ivArrowDown,
      View lineDivider, TextView tvCountryCode, AppCompatTextView tvPhoneTitle,
      View viewPhoneHorizontal) {
    // The base class takes the component, the root, and the number of observable fields the
    // subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.countryCodePicker = countryCodePicker;
    this.countryCodePickerLayout = countryCodePickerLayout;
    this.editPhoneNumber = editPhoneNumber;
    this.imgClear = imgClear;
    this.imgLogo = imgLogo;
    this.ivArrowDown = ivArrowDown;
    this.lineDivider = lineDivider;
    this.tvCountryCode = tvCountryCode;
    this.tvPhoneTitle = tvPhoneTitle;
    this.viewPhoneHorizontal = viewPhoneHorizontal;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return FragmentLoginBinding directly, so
    // unlike bind below no cast is written.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false returns the root detached, and no layout
    // params from a container are applied to it.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding; it assumes the
    // view was inflated from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
