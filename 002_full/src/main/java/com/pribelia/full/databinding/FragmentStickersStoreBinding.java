/*
 * Holds typed references to the views of the fragment_stickers_store layout, so callers reach them
 * without findViewById. A caller gets an instance either by inflating that layout through one of
 * the inflate overloads or by wrapping an already inflated root with bind. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the overloads that
 * take one, which hand the layout id to the ViewDataBinding helpers.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.toolbar.CoreToolBar;

/**
 * Abstract, with a protected constructor, so callers obtain instances from the static inflate and
 * bind methods below.
 */
public abstract class FragmentStickersStoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlStickersStoreParent;

  @NonNull
  public final FrameLayout flStickers;

  @NonNull
  public final LinearLayoutCompat llStickersFilter;

  @NonNull
  public final CoreToolBar toolbarSticker;

  @NonNull
  public final AppCompatTextView tvAllStickers;

  @NonNull
  public final AppCompatTextView tvMyStickers;

  @NonNull
  public final AppCompatTextView tvTrendingStickers;

  /**
   * Takes the views already located in the layout and stores each in its final field. The first
   * three arguments go unchanged to ViewDataBinding.
   */
  protected FragmentStickersStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlStickersStoreParent, FrameLayout flStickers,
      LinearLayoutCompat llStickersFilter, CoreToolBar toolbarSticker, AppCompatTextView tvAllStickers,
      AppCompatTextView tvMyStickers, AppCompatTextView tvTrendingStickers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlStickersStoreParent = ctlStickersStoreParent;
    this.flStickers = flStickers;
    this.llStickersFilter = llStickersFilter;
    this.toolbarSticker = toolbarSticker;
    this.tvAllStickers = tvAllStickers;
    this.tvMyStickers = tvMyStickers;
    this.tvTrendingStickers = tvTrendingStickers;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentStickersStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStickersStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters for the layout's top view, and a null root supplies none.
    return ViewDataBinding.<FragmentStickersStoreBinding>inflateInternal(inflater, R.layout.fragment_stickers_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStickersStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStickersStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view gets no layout parameters from a container until
    // the caller adds it to one.
    return ViewDataBinding.<FragmentStickersStoreBinding>inflateInternal(inflater, R.layout.fragment_stickers_store, null, false, component);
  }

  /**
   * The view passed in is expected to be the root of an inflated fragment_stickers_store layout,
   * because the lookup is done against that layout id.
   */
  public static FragmentStickersStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStickersStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper is typed as ViewDataBinding, so the cast narrows its result to this binding type.
    return (FragmentStickersStoreBinding)bind(component, view, R.layout.fragment_stickers_store);
  }
}
