package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

/**
 * Typed access to the two text views of R.layout.popup_save_image. The class is abstract, so
 * instances come only from inflate or bind, which cast the object built for that layout.
 */
public abstract class PopupSaveImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSave;

  protected PopupSaveImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCancel, AppCompatTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @NonNull
  public static PopupSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component from
    // DataBindingUtil.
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
  public static PopupSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while R.layout.popup_save_image maps to this binding type. Passing
    // another layout id here throws ClassCastException.
    return (PopupSaveImageBinding)ViewDataBinding.<PopupSaveImageBinding>inflateInternal(inflater, R.layout.popup_save_image, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PopupSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is not attached, and layout parameters declared on the root element
    // are not applied.
    return (PopupSaveImageBinding)ViewDataBinding.<PopupSaveImageBinding>inflateInternal(inflater, R.layout.popup_save_image, null, false, component);
  }

  public static PopupSaveImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use {@link DataBindingUtil} to get the default components.
   */
  @Deprecated
  public static PopupSaveImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated popup_save_image layout.
    return (PopupSaveImageBinding)bind(component, view, R.layout.popup_save_image);
  }
}
