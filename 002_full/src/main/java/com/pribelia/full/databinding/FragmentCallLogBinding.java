package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.pribelia.full.R;
import com.pribelia.full.widget.toolbar.CoreToolBar;

/**
 * Holds the views of R.layout.fragment_call_log (toolbar, the all/missed tabs and the frame the tab's
 * list goes into); it declares no variables, so there is nothing to rebind.
 */
public abstract class FragmentCallLogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTabLayout;

  @NonNull
  public final FrameLayout fragmentCall;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CoreToolBar toolbar;

  protected FragmentCallLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTabLayout, FrameLayout fragmentCall, TabLayout tabLayout, CoreToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTabLayout = flTabLayout;
    this.fragmentCall = fragmentCall;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use {@link DataBindingUtil} to get the default components.
   */
  @Deprecated
  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallLogBinding>inflateInternal(inflater, R.layout.fragment_call_log, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use {@link DataBindingUtil} to get the default components.
   */
  @Deprecated
  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCallLogBinding>inflateInternal(inflater, R.layout.fragment_call_log, null, false, component);
  }

  public static FragmentCallLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use {@link DataBindingUtil} to get the default components.
   */
  @Deprecated
  public static FragmentCallLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCallLogBinding)bind(component, view, R.layout.fragment_call_log);
  }
}
