/*
 * Declares typed fields for the camera sheet's picture, video and cancel rows, with static entry
 * points that inflate view_select_camera_dialog_bottom or bind an inflated view. The concrete
 * subclass resolves the three views and passes them to the constructor. Every inflate overload
 * reaches inflateInternal with the layout id. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the views of view_select_camera_dialog_bottom. The picture, video and cancel rows of the camera sheet. It declares no variables.
 */
public abstract class ViewSelectCameraDialogBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvPicture;

  @NonNull
  public final AppCompatTextView tvVideo;

  /**
   * Views are passed in slot order by the subclass and kept as final fields.
   */
  protected ViewSelectCameraDialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCancel, AppCompatTextView tvPicture, AppCompatTextView tvVideo) {
    // The parent constructor must run before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvPicture = tvPicture;
    this.tvVideo = tvVideo;
  }

  @NonNull
  public static ViewSelectCameraDialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSelectCameraDialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument gives inflateInternal's generic result this binding type without
    // a cast. With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<ViewSelectCameraDialogBottomBinding>inflateInternal(inflater, R.layout.view_select_camera_dialog_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectCameraDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSelectCameraDialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ViewSelectCameraDialogBottomBinding>inflateInternal(inflater, R.layout.view_select_camera_dialog_bottom, null, false, component);
  }

  public static ViewSelectCameraDialogBottomBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectCameraDialogBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout.
    return (ViewSelectCameraDialogBottomBinding)bind(component, view, R.layout.view_select_camera_dialog_bottom);
  }
}
