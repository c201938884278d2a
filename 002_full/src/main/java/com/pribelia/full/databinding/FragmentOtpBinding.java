/*
 * Holds typed references to every view of the OTP screen layout and to the OtpViewModel bound to
 * it. It also offers static entry points that create a binding, either by inflating
 * R.layout.fragment_otp or by attaching to a view that is already inflated. The view fields are
 * final and set once in the constructor; the view model is the only mutable state and is assigned
 * through the abstract setViewModel. The inflate and bind overloads that take no component
 * delegate to the ones that take DataBindingUtil's default component.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.ui.login.otp.OtpViewModel;
import com.pribelia.full.widget.OtpEditText;

public abstract class FragmentOtpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layoutOTP;

  @NonNull
  public final AppCompatTextView tvChangePhoneNumber;

  @NonNull
  public final AppCompatTextView tvOTP;

  @NonNull
  public final AppCompatTextView tvResendOtp;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTerm;

  /**
   * There are six OtpEditText fields, txtOTP01 to txtOTP06, one per position, and each is paired
   * with the viewOTP field of the same number.
   */
  @NonNull
  public final OtpEditText txtOTP01;

  @NonNull
  public final OtpEditText txtOTP02;

  @NonNull
  public final OtpEditText txtOTP03;

  @NonNull
  public final OtpEditText txtOTP04;

  @NonNull
  public final OtpEditText txtOTP05;

  @NonNull
  public final OtpEditText txtOTP06;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final View viewOTP01;

  @NonNull
  public final View viewOTP02;

  @NonNull
  public final View viewOTP03;

  @NonNull
  public final View viewOTP04;

  @NonNull
  public final View viewOTP05;

  @NonNull
  public final View viewOTP06;

  @Bindable
  protected OtpViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its table of
   * observed fields.
   */
  protected FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutOTP, AppCompatTextView tvChangePhoneNumber,
      AppCompatTextView tvOTP, AppCompatTextView tvResendOtp, AppCompatTextView tvStatus,
      AppCompatTextView tvTerm, OtpEditText txtOTP01, OtpEditText txtOTP02, OtpEditText txtOTP03,
      OtpEditText txtOTP04, OtpEditText txtOTP05, OtpEditText txtOTP06, AppCompatTextView txtTime,
      View viewOTP01, View viewOTP02, View viewOTP03, View viewOTP04, View viewOTP05,
      View viewOTP06) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOTP = layoutOTP;
    this.tvChangePhoneNumber = tvChangePhoneNumber;
    this.tvOTP = tvOTP;
    this.tvResendOtp = tvResendOtp;
    this.tvStatus = tvStatus;
    this.tvTerm = tvTerm;
    this.txtOTP01 = txtOTP01;
    this.txtOTP02 = txtOTP02;
    this.txtOTP03 = txtOTP03;
    this.txtOTP04 = txtOTP04;
    this.txtOTP05 = txtOTP05;
    this.txtOTP06 = txtOTP06;
    this.txtTime = txtTime;
    this.viewOTP01 = viewOTP01;
    this.viewOTP02 = viewOTP02;
    this.viewOTP03 = viewOTP03;
    this.viewOTP04 = viewOTP04;
    this.viewOTP05 = viewOTP05;
    this.viewOTP06 = viewOTP06;
  }

  /**
   * Implementations store the model, set their dirty bit and request a rebind.
   */
  public abstract void setViewModel(@Nullable OtpViewModel viewModel);

  public OtpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
  }

  public static FragmentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_otp, because the layout id selects
    // which binding class is created.
    return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
  }
}
