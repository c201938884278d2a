/*
 * Exposes typed handles for the forward, share and use-for rows of popup_image_action, plus static
 * factories that build the binding from a LayoutInflater or from an existing view. This type
 * declares no variables, so the binding only saves callers from looking up views. Every factory
 * ends in ViewDataBinding with the popup_image_action layout id and casts the result to this type.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

/**
 * Abstract only so that the subclass can do the view mapping; there is no state beyond the final
 * view fields.
 */
public abstract class PopupImageActionBinding extends ViewDataBinding {
  /**
   * Icon and label handles pair with their row containers. llUseFor has a label handle, tvUseFor,
   * but no icon handle.
   */
  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llUseFor;

  @NonNull
  public final AppCompatTextView tvForward;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvUseFor;

  /**
   * Views are stored positionally, so the subclass must pass them in this parameter order.
   */
  protected PopupImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivForward, AppCompatImageView ivShare, LinearLayout llForward,
      LinearLayout llShare, LinearLayout llUseFor, AppCompatTextView tvForward,
      AppCompatTextView tvShare, AppCompatTextView tvUseFor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivForward = ivForward;
    this.ivShare = ivShare;
    this.llForward = llForward;
    this.llShare = llShare;
    this.llUseFor = llUseFor;
    this.tvForward = tvForward;
    this.tvShare = tvShare;
    this.tvUseFor = tvUseFor;
  }

  /**
   * Uses the default binding component. When a parent is given, its layout params apply to the
   * inflated root, and attachToRoot decides whether the tree is also added to it.
   */
  @NonNull
  public static PopupImageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupImageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupImageActionBinding>inflateInternal(inflater, R.layout.popup_image_action, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and attachToRoot is false.
   */
  @NonNull
  public static PopupImageActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupImageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupImageActionBinding>inflateInternal(inflater, R.layout.popup_image_action, null, false, component);
  }

  /**
   * Expects a view already inflated from popup_image_action.
   */
  public static PopupImageActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupImageActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupImageActionBinding)bind(component, view, R.layout.popup_image_action);
  }
}
