/*
 * Holds typed references to the five id-bearing views of the fragment_group layout and to the two
 * view models that layout can bind, and offers static factories that inflate or bind it. Every
 * inflate and bind overload ends in a ViewDataBinding helper keyed by R.layout.fragment_group.
 * That helper builds the concrete subclass, which finds the views and passes them to the protected
 * constructor. Callers then assign the view models through the abstract setters and read them back
 * through the getters.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pribelia.full.R;
import com.pribelia.full.ui.main.MainSdkViewModel;
import com.pribelia.full.ui.main.group.GroupViewModel;
import com.pribelia.full.widget.EmptyView;
import com.pribelia.full.widget.swipe_layout.SwipeRecyclerView;
import com.pribelia.full.widget.toolbar.CoreToolBar;

public abstract class FragmentGroupBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final CircularProgressIndicator progressLoading;

  @NonNull
  public final SwipeRecyclerView rcvGroup;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final CoreToolBar toolbar;

  /**
   * Holds the last value given to setViewModel and is read back by getViewModel; it stays null
   * until a setter stores one.
   */
  @Bindable
  protected GroupViewModel mViewModel;

  @Bindable
  protected MainSdkViewModel mMainViewModel;

  /**
   * Called by the concrete subclass with views already found in the inflated tree;
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight on to
   * ViewDataBinding.
   */
  protected FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, CircularProgressIndicator progressLoading, SwipeRecyclerView rcvGroup,
      SwipeRefreshLayout swipeLayout, CoreToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.progressLoading = progressLoading;
    this.rcvGroup = rcvGroup;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GroupViewModel viewModel);

  @Nullable
  public GroupViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMainViewModel(@Nullable MainSdkViewModel mainViewModel);

  @Nullable
  public MainSdkViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the application-wide default binding component, so callers do not need the
    // deprecated overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is never attached and gets no
    // layout params from a container; the caller adds binding.getRoot() itself.
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, null, false, component);
  }

  public static FragmentGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_group, because the library picks the
    // binding class from the layout id.
    return (FragmentGroupBinding)bind(component, view, R.layout.fragment_group);
  }
}
