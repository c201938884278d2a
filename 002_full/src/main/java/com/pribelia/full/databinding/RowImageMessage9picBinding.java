/*
 * Declares the binding for the row_image_message_9pic layout, holding its LinearLayout container,
 * one image view and two bindable variables, a divider flag and an item string. A concrete
 * subclass implements the setters. Callers obtain an instance either by inflating the layout
 * through the inflate overloads or by wrapping an existing view with bind; every path reaches
 * ViewDataBinding with the same layout id.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class RowImageMessage9picBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardViewImage;

  @NonNull
  public final AppCompatImageView imgTwoImage1;

  /**
   * Null until a subclass setter stores a value; getHasDivider and getItem simply read these
   * fields back.
   */
  @Bindable
  protected Boolean mHasDivider;

  @Bindable
  protected String mItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the two views are kept as final references.
   */
  protected RowImageMessage9picBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardViewImage, AppCompatImageView imgTwoImage1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewImage = cardViewImage;
    this.imgTwoImage1 = imgTwoImage1;
  }

  public abstract void setHasDivider(@Nullable Boolean hasDivider);

  @Nullable
  public Boolean getHasDivider() {
    return mHasDivider;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static RowImageMessage9picBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImageMessage9picBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowImageMessage9picBinding>inflateInternal(inflater, R.layout.row_image_message_9pic, root, attachToRoot, component);
  }

  @NonNull
  public static RowImageMessage9picBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component shortcut for inflation with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImageMessage9picBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowImageMessage9picBinding>inflateInternal(inflater, R.layout.row_image_message_9pic, null, false, component);
  }

  public static RowImageMessage9picBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowImageMessage9picBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast only holds when view is the root of a row_image_message_9pic layout.
    return (RowImageMessage9picBinding)bind(component, view, R.layout.row_image_message_9pic);
  }
}
