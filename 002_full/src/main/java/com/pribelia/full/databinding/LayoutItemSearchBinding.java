/*
 * Gives typed access to the search field, the clear icon and the search icon of the
 * layout_item_search layout, through the same inflate and bind factories as the other bindings.
 * The short overloads add the default component and forward, and the library returns the concrete
 * binding with these views filled in.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class LayoutItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final AppCompatImageView icClear;

  @NonNull
  public final AppCompatImageView imgSearch;

  /**
   * Argument order is editSearch, icClear, imgSearch, and the concrete binding passes array slots
   * 2, 3 and 1 in that order, so reordering either side mismatches the casts.
   */
  protected LayoutItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editSearch, AppCompatImageView icClear, AppCompatImageView imgSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.icClear = icClear;
    this.imgSearch = imgSearch;
  }

  @NonNull
  public static LayoutItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which stays null unless one has
    // been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSearchBinding>inflateInternal(inflater, R.layout.layout_item_search, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSearchBinding>inflateInternal(inflater, R.layout.layout_item_search, null, false, component);
  }

  public static LayoutItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating one; the view must come from
    // layout_item_search.
    return (LayoutItemSearchBinding)bind(component, view, R.layout.layout_item_search);
  }
}
