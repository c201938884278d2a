package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;

/**
 * Typed access to the views of R.layout.popup_view_all_call_log: close icon, title, list and the
 * two guidelines. The class is abstract, so get instances only through inflate or bind.
 */
public abstract class PopupViewAllCallLogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Each view is stored once in a final field, so a binding always refers to the views of the
   * inflation it was built from.
   */
  protected PopupViewAllCallLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icClose, Guideline leftGuideline, RecyclerView recyclerView,
      Guideline rightGuideline, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.leftGuideline = leftGuideline;
    this.recyclerView = recyclerView;
    this.rightGuideline = rightGuideline;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static PopupViewAllCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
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
  public static PopupViewAllCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on popup_view_all_call_log mapping to this binding type. Any other layout id
    // throws ClassCastException.
    return (PopupViewAllCallLogBinding)ViewDataBinding.<PopupViewAllCallLogBinding>inflateInternal(inflater, R.layout.popup_view_all_call_log, root, attachToRoot, component);
  }

  @NonNull
  public static PopupViewAllCallLogBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PopupViewAllCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and its XML layout parameters are
    // dropped until the caller adds it to a container.
    return (PopupViewAllCallLogBinding)ViewDataBinding.<PopupViewAllCallLogBinding>inflateInternal(inflater, R.layout.popup_view_all_call_log, null, false, component);
  }

  public static PopupViewAllCallLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use {@link DataBindingUtil} to get the default components.
   */
  @Deprecated
  public static PopupViewAllCallLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated popup_view_all_call_log layout.
    return (PopupViewAllCallLogBinding)bind(component, view, R.layout.popup_view_all_call_log);
  }
}
