/*
 * Holds typed references to the four views of the popup_file_action layout and one bindable flag
 * for archive files. Static factories inflate the layout or bind to a view that is already
 * inflated. Callers reach the popup's save, extract and cancel controls through the public view
 * fields.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class PopupFileActionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flExtract;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvExtract;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Boxed, so it stays null until a value is set.
   */
  @Bindable
  protected Boolean mIsArchiveFile;

  /**
   * _localFieldCount is zero here, as the subclass watches no observable fields.
   */
  protected PopupFileActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flExtract, AppCompatTextView tvCancel, AppCompatTextView tvExtract,
      AppCompatTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flExtract = flExtract;
    this.tvCancel = tvCancel;
    this.tvExtract = tvExtract;
    this.tvSave = tvSave;
  }

  /**
   * The subclass implementation only stores the value; no view is changed from it.
   */
  public abstract void setIsArchiveFile(@Nullable Boolean isArchiveFile);

  @Nullable
  public Boolean getIsArchiveFile() {
    return mIsArchiveFile;
  }

  @NonNull
  public static PopupFileActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupFileActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the popup's root is not
    // added to it.
    return ViewDataBinding.<PopupFileActionBinding>inflateInternal(inflater, R.layout.popup_file_action, root, attachToRoot, component);
  }

  @NonNull
  public static PopupFileActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupFileActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the root view in a container or popup
    // itself.
    return ViewDataBinding.<PopupFileActionBinding>inflateInternal(inflater, R.layout.popup_file_action, null, false, component);
  }

  public static PopupFileActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopupFileActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id mapping to this binding's subclass.
    return (PopupFileActionBinding)bind(component, view, R.layout.popup_file_action);
  }
}
