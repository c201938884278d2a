/*
 * Declares the binding for the row_image_message_3pic layout. It holds one image view reference
 * and two bindable variables, a divider flag and an item string, whose setters a concrete subclass
 * must supply. Static factories either inflate the layout or wrap an already inflated view, each
 * routed through ViewDataBinding.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class RowImageMessage3picBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgOneImage;

  /**
   * Both bindable fields stay null until a subclass setter assigns them, so each getter below may
   * return null.
   */
  @Bindable
  protected Boolean mHasDivider;

  @Bindable
  protected String mItem;

  /**
   * Receives the image view already located in the inflated layout; _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected RowImageMessage3picBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgOneImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOneImage = imgOneImage;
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
  public static RowImageMessage3picBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImageMessage3picBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is left
    // unattached, as LayoutInflater does.
    return ViewDataBinding.<RowImageMessage3picBinding>inflateInternal(inflater, R.layout.row_image_message_3pic, root, attachToRoot, component);
  }

  @NonNull
  public static RowImageMessage3picBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImageMessage3picBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowImageMessage3picBinding>inflateInternal(inflater, R.layout.row_image_message_3pic, null, false, component);
  }

  public static RowImageMessage3picBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowImageMessage3picBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_image_message_3pic layout for the cast to hold.
    return (RowImageMessage3picBinding)bind(component, view, R.layout.row_image_message_3pic);
  }
}
