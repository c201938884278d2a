/*
 * Declares the binding for the item_country layout: one phone-code text view plus a bindable
 * country value. The value lives in mCountry and is read back by getCountry. It is written through
 * setCountry, which a subclass implements so that the views also get updated. Static inflate and
 * bind methods build instances from the layout id, using DataBindingUtil's default component
 * unless one is passed.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.lite.entity.ui.NeCountryData;

public abstract class ItemCountryBinding extends ViewDataBinding {
  @Bindable
  protected NeCountryData mCountry;

  @NonNull
  public final AppCompatTextView tvPhoneCode;

  protected ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvPhoneCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPhoneCode = tvPhoneCode;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted.
   */
  public abstract void setCountry(@Nullable NeCountryData country);

  @Nullable
  public NeCountryData getCountry() {
    // Returns the last value set, even if the views have not yet been rebound with it.
    return mCountry;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to item_country; attachToRoot decides whether the root is
    // added to root.
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent until the caller adds it.
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, null, false, component);
  }

  public static ItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_country layout.
    return (ItemCountryBinding)bind(component, view, R.layout.item_country);
  }
}
