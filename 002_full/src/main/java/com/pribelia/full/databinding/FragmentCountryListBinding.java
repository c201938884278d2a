/*
 * Declares the country list binding: a RecyclerView field and a nested SearchHeaderBinding field,
 * both final and set in the protected constructor. The inflate and bind overloads without a
 * component delegate to their deprecated counterparts with DataBindingUtil's default component.
 * Those counterparts inflate or bind R.layout.fragment_country_list.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;

/**
 * Binding for R.layout.fragment_country_list: the included search header (a nested binding) above
 * the country list.
 */
public abstract class FragmentCountryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvCountry;

  /**
   * A binding, not a view; the subclass observes it as local field 0.
   */
  @NonNull
  public final SearchHeaderBinding searchHeader;

  /**
   * _localFieldCount is passed through; the subclass gives 1 for the observed searchHeader.
   */
  protected FragmentCountryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvCountry, SearchHeaderBinding searchHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvCountry = rcvCountry;
    this.searchHeader = searchHeader;
  }

  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCountryListBinding>inflateInternal(inflater, R.layout.fragment_country_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCountryListBinding>inflateInternal(inflater, R.layout.fragment_country_list, null, false, component);
  }

  public static FragmentCountryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCountryListBinding)bind(component, view, R.layout.fragment_country_list);
  }
}
