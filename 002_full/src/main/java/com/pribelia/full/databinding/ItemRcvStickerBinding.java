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

import com.airbnb.lottie.LottieAnimationView;
import com.pribelia.full.R;
import com.pribelia.lite.entity.ui.NeSticker;

/**
 * Base binding for the item_rcv_sticker layout. It exposes the static sticker image and the Lottie
 * view, and holds the NeSticker for the row.
 */
public abstract class ItemRcvStickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSticker;

  @NonNull
  public final LottieAnimationView lavSticker;

  /**
   * May be null. It should be changed only through setItem so the subclass can schedule a rebind.
   */
  @Bindable
  protected NeSticker mItem;

  protected ItemRcvStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSticker, LottieAnimationView lavSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSticker = ivSticker;
    this.lavSticker = lavSticker;
  }

  /**
   * A new item triggers a reload of ivSticker in the implementation.
   */
  public abstract void setItem(@Nullable NeSticker item);

  @Nullable
  public NeSticker getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRcvStickerBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemRcvStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRcvStickerBinding>inflateInternal(inflater, R.layout.item_rcv_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRcvStickerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemRcvStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root itself.
    return ViewDataBinding.<ItemRcvStickerBinding>inflateInternal(inflater, R.layout.item_rcv_sticker, null, false, component);
  }

  public static ItemRcvStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   *
   * @deprecated This method is not meant to be called manually.
   */
  @Deprecated
  public static ItemRcvStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_rcv_sticker layout for the cast to this type to hold.
    return (ItemRcvStickerBinding)bind(component, view, R.layout.item_rcv_sticker);
  }
}
