/*
 * Wraps the item_change_background layout as a binding object exposing its image view and its
 * RelativeLayout container as final fields, with no bindable variables. Callers get an instance by
 * inflating the layout through an inflate overload or by attaching to an already inflated view
 * with bind. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class ItemChangeBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RelativeLayout layoutContainBackground;

  /**
   * The subclass supplies the local field count and the views; both view fields stay fixed for the
   * life of the binding.
   */
  protected ItemChangeBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, RelativeLayout layoutContainBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.layoutContainBackground = layoutContainBackground;
  }

  @NonNull
  public static ItemChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<ItemChangeBackgroundBinding>inflateInternal(inflater, R.layout.item_change_background, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChangeBackgroundBinding>inflateInternal(inflater, R.layout.item_change_background, null, false, component);
  }

  public static ItemChangeBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChangeBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to item_change_background.
    return (ItemChangeBackgroundBinding)bind(component, view, R.layout.item_change_background);
  }
}
