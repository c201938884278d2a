/*
 * Inflates or binds the activity_sdk layout and holds a bindable SdkViewModel, whose setter is
 * left to subclasses. Overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which call ViewDataBinding with R.layout.activity_sdk.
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
import com.pribelia.full.ui.sdk.SdkViewModel;

public abstract class ActivitySdkBinding extends ViewDataBinding {
  /**
   * Read by getViewModel. Nothing in this class assigns it, so it stays null until a subclass sets
   * it.
   */
  @Bindable
  protected SdkViewModel mViewModel;

  protected ActivitySdkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SdkViewModel viewModel);

  @Nullable
  public SdkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySdkBinding>inflateInternal(inflater, R.layout.activity_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root view detached, so the caller
    // must attach it, for example with setContentView.
    return ViewDataBinding.<ActivitySdkBinding>inflateInternal(inflater, R.layout.activity_sdk, null, false, component);
  }

  public static ActivitySdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySdkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_sdk, since that layout id is
    // passed to the lookup.
    return (ActivitySdkBinding)bind(component, view, R.layout.activity_sdk);
  }
}
