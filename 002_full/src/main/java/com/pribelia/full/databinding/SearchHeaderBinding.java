/*
 * Holds typed references to the views of the search_header layout, and provides static methods
 * that inflate that layout or attach to a view already inflated from it. The short inflate and
 * bind forms pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand the fixed layout id to ViewDataBinding. A subclass, SearchHeaderBindingImpl, fills every
 * final field once through the protected constructor, and callers then read the views directly.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class SearchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatTextView layoutCancel;

  /**
   * Root of the layout; SearchHeaderBindingImpl takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vExpand;

  @NonNull
  public final RelativeLayout vSearchContain;

  /**
   * Only a subclass can build an instance, passing the views it located. _localFieldCount is the
   * number of observable fields the base class tracks; SearchHeaderBindingImpl passes 0.
   */
  protected SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, AppCompatImageView imgClear, AppCompatImageView imgSearch,
      AppCompatTextView layoutCancel, RelativeLayout rlSearchHeader, RelativeLayout searchLayout,
      View vExpand, RelativeLayout vSearchContain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.layoutCancel = layoutCancel;
    this.rlSearchHeader = rlSearchHeader;
    this.searchLayout = searchLayout;
    this.vExpand = vExpand;
    this.vSearchContain = vSearchContain;
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not. root gives layout params and, when
    // attachToRoot is true, also receives the inflated view as a child, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every call inflates search_header whatever the caller passes.
    return ViewDataBinding.<SearchHeaderBinding>inflateInternal(inflater, R.layout.search_header, root, attachToRoot, component);
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with root null and attachToRoot false: the view gets no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchHeaderBinding>inflateInternal(inflater, R.layout.search_header, null, false, component);
  }

  public static SearchHeaderBinding bind(@NonNull View view) {
    // For a view already inflated from search_header, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it. It matches because the same
    // layout id is used as in inflate.
    return (SearchHeaderBinding)bind(component, view, R.layout.search_header);
  }
}
