/*
 * Exposes typed references to the twenty-one id-bearing views of the fragment_login_auth_password
 * layout, which include two edit texts, image icons, a check box and text views, along with the
 * single LoginViewModel the layout binds. Every static inflate and bind overload resolves to a
 * ViewDataBinding helper keyed by R.layout.fragment_login_auth_password. That helper creates the
 * concrete subclass, which finds each view and passes it to the protected constructor in a fixed
 * parameter order. After inflation the caller supplies the view model through setViewModel.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.ui.login.LoginViewModel;

public abstract class FragmentLoginAuthPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatCheckBox cbRemember;

  /**
   * This view is absent from the concrete binding's id table. It is located as slot 1, the parent
   * that holds the included screen-state layout.
   */
  @NonNull
  public final ConstraintLayout ctlLoginPassword;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatImageView imgClearName;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgViewPassword;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutPassword;

  @NonNull
  public final LinearLayoutCompat llForgot;

  @NonNull
  public final AppCompatTextView tvAskRegister;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvLoginWithVNDirect;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvRemember;

  @NonNull
  public final AppCompatTextView tvSupport;

  /**
   * Typed as a plain View rather than a widget subclass, so only generic View operations are
   * available without a cast.
   */
  @NonNull
  public final View viewName;

  @NonNull
  public final View viewPassword;

  /**
   * Assigned only through setViewModel in the concrete class, which also schedules a rebind; it
   * stays null until then.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Each view is passed by position, so this argument order must match the casts in the concrete
   * constructor. Swapping two parameters of the same type would bind the wrong view without any
   * compile error.
   */
  protected FragmentLoginAuthPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnLogin, AppCompatCheckBox cbRemember,
      ConstraintLayout ctlLoginPassword, AppCompatEditText edtName, AppCompatEditText edtPassword,
      AppCompatImageView imgClearName, AppCompatImageView imgLogo,
      AppCompatImageView imgViewPassword, ConstraintLayout layoutName,
      ConstraintLayout layoutPassword, LinearLayoutCompat llForgot,
      AppCompatTextView tvAskRegister, AppCompatTextView tvForgotPassword,
      AppCompatTextView tvLoginWithVNDirect, AppCompatTextView tvName,
      AppCompatTextView tvPassword, AppCompatTextView tvRegister, AppCompatTextView tvRemember,
      AppCompatTextView tvSupport, View viewName, View viewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbRemember = cbRemember;
    this.ctlLoginPassword = ctlLoginPassword;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.imgClearName = imgClearName;
    this.imgLogo = imgLogo;
    this.imgViewPassword = imgViewPassword;
    this.layoutName = layoutName;
    this.layoutPassword = layoutPassword;
    this.llForgot = llForgot;
    this.tvAskRegister = tvAskRegister;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginWithVNDirect = tvLoginWithVNDirect;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvRegister = tvRegister;
    this.tvRemember = tvRemember;
    this.tvSupport = tvSupport;
    this.viewName = viewName;
    this.viewPassword = viewPassword;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginAuthPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set through DataBindingUtil, which is null unless the app has
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginAuthPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentLoginAuthPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_auth_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginAuthPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginAuthPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and uses only the params
    // declared in the layout itself.
    return ViewDataBinding.<FragmentLoginAuthPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_auth_password, null, false, component);
  }

  public static FragmentLoginAuthPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginAuthPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one; the
    // cast relies on that layout id mapping to this binding class.
    return (FragmentLoginAuthPasswordBinding)bind(component, view, R.layout.fragment_login_auth_password);
  }
}
