/*
 * Holds the gallery list layout's three views (root constraint layout, frame container and
 * toolbar) and the static factories that inflate or bind it. Overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the overload that takes one.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.toolbar.CoreToolBar;

public abstract class FragmentGalleryListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGallery;

  @NonNull
  public final FrameLayout flGallery;

  @NonNull
  public final CoreToolBar toolbarGallery;

  /**
   * Called by the subclass with the three views already located. The local field count goes to the
   * superclass.
   */
  protected FragmentGalleryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGallery, FrameLayout flGallery, CoreToolBar toolbarGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGallery = clGallery;
    this.flGallery = flGallery;
    this.toolbarGallery = toolbarGallery;
  }

  @NonNull
  public static FragmentGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_gallery_list and returns its binding, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentGalleryListBinding>inflateInternal(inflater, R.layout.fragment_gallery_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving placement of the root view to the caller.
    return ViewDataBinding.<FragmentGalleryListBinding>inflateInternal(inflater, R.layout.fragment_gallery_list, null, false, component);
  }

  public static FragmentGalleryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree. The cast assumes the view was inflated from this layout.
    return (FragmentGalleryListBinding)bind(component, view, R.layout.fragment_gallery_list);
  }
}
