/*
 * Exposes the main screen layout's bottom navigation, its content host and the binding of an
 * included incoming group call layout. It also holds two bindable variables: a view model and a
 * Boolean flag for an incoming call. Instances come from the static inflate and bind helpers for
 * R.layout.activity_netalo, and subclasses supply the setters that store these variables.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pribelia.full.R;
import com.pribelia.full.ui.sdk.NetAloViewModel;

public abstract class ActivityNetaloBinding extends ViewDataBinding {
  /**
   * A nested binding object for the included layout, not a plain view. Its own views and variables
   * are reached through it.
   */
  @NonNull
  public final GroupCallIncomeBinding groupCallIncome;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final LinearLayoutCompat screenHost;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected NetAloViewModel mViewModel;

  /**
   * A boxed Boolean, so it can be null as well as true or false. getIsCallComing returns null
   * until a value is set.
   */
  @Bindable
  protected Boolean mIsCallComing;

  protected ActivityNetaloBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GroupCallIncomeBinding groupCallIncome, BottomNavigationView navView,
      LinearLayoutCompat screenHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCallIncome = groupCallIncome;
    this.navView = navView;
    this.screenHost = screenHost;
  }

  public abstract void setViewModel(@Nullable NetAloViewModel ViewModel);

  @Nullable
  public NetAloViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsCallComing(@Nullable Boolean IsCallComing);

  @Nullable
  public Boolean getIsCallComing() {
    return mIsCallComing;
  }

  @NonNull
  public static ActivityNetaloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetaloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component to inflateInternal, so binding adapters are resolved from that
    // component for this inflation.
    return ViewDataBinding.<ActivityNetaloBinding>inflateInternal(inflater, R.layout.activity_netalo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetaloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetaloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityNetaloBinding>inflateInternal(inflater, R.layout.activity_netalo, null, false, component);
  }

  public static ActivityNetaloBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetaloBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing hierarchy from activity_netalo and does not inflate a new one.
    return (ActivityNetaloBinding)bind(component, view, R.layout.activity_netalo);
  }
}
