/*
 * Exposes the call log screen's views, namely an empty state view, a swipeable list and a
 * pull-to-refresh container. It also holds two bindable view models, one for the call logs and one
 * for the main screen. Callers obtain an instance through the static inflate or bind helpers for
 * R.layout.fragment_base_call_logs and supply the models through the abstract setters, which
 * subclasses implement.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pribelia.full.R;
import com.pribelia.full.ui.main.MainSdkViewModel;
import com.pribelia.full.ui.main.call.CallLogViewModel;
import com.pribelia.full.widget.EmptyView;
import com.pribelia.full.widget.swipe_layout.SwipeRecyclerView;

public abstract class FragmentBaseCallLogsBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SwipeRecyclerView rcvCallLogs;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Null until setViewModel runs; getViewModel returns the last stored value with no fallback.
   */
  @Bindable
  protected CallLogViewModel mViewModel;

  /**
   * Kept alongside the call log model, so the layout can read both models. It is null until
   * setMainViewModel runs.
   */
  @Bindable
  protected MainSdkViewModel mMainViewModel;

  /**
   * Each view is stored once in a final field, and the subclass chooses how many observable fields
   * to watch.
   */
  protected FragmentBaseCallLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, SwipeRecyclerView rcvCallLogs, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rcvCallLogs = rcvCallLogs;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setViewModel(@Nullable CallLogViewModel ViewModel);

  @Nullable
  public CallLogViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMainViewModel(@Nullable MainSdkViewModel MainViewModel);

  @Nullable
  public MainSdkViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static FragmentBaseCallLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseCallLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseCallLogsBinding>inflateInternal(inflater, R.layout.fragment_base_call_logs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseCallLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseCallLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseCallLogsBinding>inflateInternal(inflater, R.layout.fragment_base_call_logs, null, false, component);
  }

  public static FragmentBaseCallLogsBinding bind(@NonNull View view) {
    // Binds a hierarchy already inflated from fragment_base_call_logs instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseCallLogsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseCallLogsBinding)bind(component, view, R.layout.fragment_base_call_logs);
  }
}
