/*
 * Binds a popup layout made of a NumberPicker and three text views to typed fields, so callers
 * reach those views without looking them up by id. Each inflate overload builds the view tree from
 * R.layout.view_set_time_popup, and each bind overload wraps a view already inflated from it. Both
 * paths end in ViewDataBinding and use the default binding component when none is given. The
 * concrete subclass finds the views and hands them to the protected constructor.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class ViewSetTimePopupBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView txtFinish;

  /**
   * Receives views the subclass has already located; _localFieldCount goes to the base class as
   * the number of observed fields.
   */
  protected ViewSetTimePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker numberPicker, AppCompatTextView tvCancel, AppCompatTextView tvTitle,
      AppCompatTextView txtFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberPicker = numberPicker;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.txtFinish = txtFinish;
  }

  @NonNull
  public static ViewSetTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSetTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root, if given, only
    // supplies layout parameters to the inflated view.
    return ViewDataBinding.<ViewSetTimePopupBinding>inflateInternal(inflater, R.layout.view_set_time_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSetTimePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSetTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ViewSetTimePopupBinding>inflateInternal(inflater, R.layout.view_set_time_popup, null, false, component);
  }

  public static ViewSetTimePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSetTimePopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSetTimePopupBinding)bind(component, view, R.layout.view_set_time_popup);
  }
}
