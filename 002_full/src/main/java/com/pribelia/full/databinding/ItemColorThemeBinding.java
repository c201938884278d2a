/*
 * Holds typed references to the image and the radio button of the item_color_theme layout, and
 * creates them either by inflating that layout or by binding a view that is already inflated. Each
 * inflate or bind overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. That twin hands the layout id to ViewDataBinding's inflate
 * or bind helper.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class ItemColorThemeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgColor;

  @NonNull
  public final RadioButton rdBtnColor;

  /**
   * The concrete subclass passes in the two views it located in the layout; the local field count
   * goes to ViewDataBinding unchanged.
   */
  protected ItemColorThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgColor, RadioButton rdBtnColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgColor = imgColor;
    this.rdBtnColor = rdBtnColor;
  }

  @NonNull
  public static ItemColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new root is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<ItemColorThemeBinding>inflateInternal(inflater, R.layout.item_color_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<ItemColorThemeBinding>inflateInternal(inflater, R.layout.item_color_theme, null, false, component);
  }

  public static ItemColorThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_color_theme layout.
    return (ItemColorThemeBinding)bind(component, view, R.layout.item_color_theme);
  }
}
