/*
 * Gives typed access to the move_member_dialog views: an empty-state widget, a close icon, a
 * recycler view, a swipe-refresh layout, three text views and the nested binding of the included
 * search bar. The factories inflate the layout or bind an inflated view, and the short overloads
 * add the default component. The library builds the concrete binding, which ties the included
 * search binding to this one.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pribelia.full.R;
import com.pribelia.full.widget.EmptyView;

public abstract class MoveMemberDialogBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final AppCompatImageView icClose;

  /**
   * The included search bar is exposed as its own LayoutItemSearchBinding, so its editSearch,
   * icClear and imgSearch are reached through this field.
   */
  @NonNull
  public final LayoutItemSearchBinding layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvList;

  @NonNull
  public final AppCompatTextView tvNewGroupCount;

  @NonNull
  public final AppCompatTextView tvNewGroupTitle;

  protected MoveMemberDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, AppCompatImageView icClose, LayoutItemSearchBinding layoutSearch,
      RecyclerView recyclerView, SwipeRefreshLayout swipeLayout, AppCompatTextView tvList,
      AppCompatTextView tvNewGroupCount, AppCompatTextView tvNewGroupTitle) {
    // The concrete binding passes 1 here; layoutSearch is the one observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.icClose = icClose;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvList = tvList;
    this.tvNewGroupCount = tvNewGroupCount;
    this.tvNewGroupTitle = tvNewGroupTitle;
  }

  @NonNull
  public static MoveMemberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoveMemberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params; attachToRoot true also adds the inflated tree to it.
    return ViewDataBinding.<MoveMemberDialogBinding>inflateInternal(inflater, R.layout.move_member_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MoveMemberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoveMemberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<MoveMemberDialogBinding>inflateInternal(inflater, R.layout.move_member_dialog, null, false, component);
  }

  public static MoveMemberDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoveMemberDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from move_member_dialog.
    return (MoveMemberDialogBinding)bind(component, view, R.layout.move_member_dialog);
  }
}
