package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pribelia.full.R;

/**
 * Binding for the item_rcv_sticker_category layout. It declares no variables, so it has no item
 * and no setter, and it only exposes flRoot, ivCategory and lavCategory.
 */
public abstract class ItemRcvStickerCategoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final LottieAnimationView lavCategory;

  /**
   * The view arguments must arrive in the order flRoot, ivCategory, lavCategory, because the
   * subclass passes them positionally.
   */
  protected ItemRcvStickerCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRoot, AppCompatImageView ivCategory,
      LottieAnimationView lavCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.ivCategory = ivCategory;
    this.lavCategory = lavCategory;
  }

  @NonNull
  public static ItemRcvStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, so binding adapters registered there apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   *
   * @deprecated This method is not meant to be called manually.
   */
  @Deprecated
  @NonNull
  public static ItemRcvStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which view tree is inflated. The root must be the layout's own root for
    // bind to succeed later.
    return ViewDataBinding.<ItemRcvStickerCategoryBinding>inflateInternal(inflater, R.layout.item_rcv_sticker_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRcvStickerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   *
   * @deprecated This method is not meant to be called manually.
   */
  @Deprecated
  @NonNull
  public static ItemRcvStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<ItemRcvStickerCategoryBinding>inflateInternal(inflater, R.layout.item_rcv_sticker_category, null, false, component);
  }

  public static ItemRcvStickerCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   *
   * @deprecated This method is not meant to be called manually.
   */
  @Deprecated
  public static ItemRcvStickerCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_rcv_sticker_category layout for the cast to this type
    // to hold.
    return (ItemRcvStickerCategoryBinding)bind(component, view, R.layout.item_rcv_sticker_category);
  }
}
