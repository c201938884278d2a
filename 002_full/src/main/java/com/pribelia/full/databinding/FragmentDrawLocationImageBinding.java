/*
 * Holds typed references to the views of the fragment_draw_location_image layout and gives static
 * factories that either inflate that layout or attach to a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to their
 * component overload, which calls ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_draw_location_image. Each view field is final and set once by the constructor.
 * The layout declares no bindable variables, so the class exposes only views.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

/**
 * Abstract, so instances come only from a subclass constructor reached through the factories;
 * FragmentDrawLocationImageBindingImpl below is one such subclass.
 */
public abstract class FragmentDrawLocationImageBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final AppCompatButton btnSendImage;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivInfoLocation;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final ConstraintLayout layoutAsk;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutText;

  @NonNull
  public final ConstraintLayout rlImage;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvLatitude;

  @NonNull
  public final AppCompatTextView tvLocationInfo;

  @NonNull
  public final AppCompatTextView tvLongitude;

  @NonNull
  public final AppCompatTextView tvRecapture;

  @NonNull
  public final AppCompatTextView tvUseImage;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks. The
   * view parameters follow the field order, and a subclass's super call must pass them in that
   * order: swapping two of the same type still compiles but wires each field to the wrong view.
   */
  protected FragmentDrawLocationImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomLine, AppCompatButton btnSendImage,
      AppCompatImageView ivClose, AppCompatImageView ivInfoLocation, AppCompatImageView ivPhoto,
      AppCompatImageView ivSave, ConstraintLayout layoutAsk, ConstraintLayout layoutControl,
      ConstraintLayout layoutText, ConstraintLayout rlImage, Guideline topLine,
      AppCompatTextView tvAddress, AppCompatTextView tvDateTime, AppCompatTextView tvLatitude,
      AppCompatTextView tvLocationInfo, AppCompatTextView tvLongitude,
      AppCompatTextView tvRecapture, AppCompatTextView tvUseImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.btnSendImage = btnSendImage;
    this.ivClose = ivClose;
    this.ivInfoLocation = ivInfoLocation;
    this.ivPhoto = ivPhoto;
    this.ivSave = ivSave;
    this.layoutAsk = layoutAsk;
    this.layoutControl = layoutControl;
    this.layoutText = layoutText;
    this.rlImage = rlImage;
    this.topLine = topLine;
    this.tvAddress = tvAddress;
    this.tvDateTime = tvDateTime;
    this.tvLatitude = tvLatitude;
    this.tvLocationInfo = tvLocationInfo;
    this.tvLongitude = tvLongitude;
    this.tvRecapture = tvRecapture;
    this.tvUseImage = tvUseImage;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; a non-null root also supplies
   * layout params for the new view even when it is not attached.
   */
  @NonNull
  public static FragmentDrawLocationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id, so the result is always a binding for fragment_draw_location_image;
   * component may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentDrawLocationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrawLocationImageBinding>inflateInternal(inflater, R.layout.fragment_draw_location_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentDrawLocationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDrawLocationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-taking overload with root null and attachToRoot false.
    return ViewDataBinding.<FragmentDrawLocationImageBinding>inflateInternal(inflater, R.layout.fragment_draw_location_image, null, false, component);
  }

  /**
   * The view is expected to be the root of a fragment_draw_location_image layout, since the layout
   * id passed on below selects which binding is built.
   */
  public static FragmentDrawLocationImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrawLocationImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns ViewDataBinding; the cast relies on the layout id resolving to a
    // subclass of this type.
    return (FragmentDrawLocationImageBinding)bind(component, view, R.layout.fragment_draw_location_image);
  }
}
