/*
 * Declares the binding for the item_current_sticker layout. Its views are a swipe layout holding
 * delete and more action containers, and a sticker row with an image, a name text and a drag
 * image. A bindable category item is stored in mItem, written through the abstract setItem and
 * read by getItem. Static inflate and bind methods build instances from the layout id, with
 * DataBindingUtil's default component unless one is given.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.swipe_layout.SwipeLayout;
import com.pribelia.lite.entity.ui.NeCategory;

public abstract class ItemCurrentStickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat actionDelete;

  @NonNull
  public final LinearLayoutCompat actionMore;

  @NonNull
  public final AppCompatImageView ivDragDrop;

  @NonNull
  public final AppCompatImageView ivSticker;

  @NonNull
  public final LinearLayoutCompat stickerLayout;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvStickerName;

  @Bindable
  protected NeCategory mItem;

  protected ItemCurrentStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat actionDelete, LinearLayoutCompat actionMore, AppCompatImageView ivDragDrop,
      AppCompatImageView ivSticker, LinearLayoutCompat stickerLayout, SwipeLayout swipeLayout,
      AppCompatTextView tvStickerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDelete = actionDelete;
    this.actionMore = actionMore;
    this.ivDragDrop = ivDragDrop;
    this.ivSticker = ivSticker;
    this.stickerLayout = stickerLayout;
    this.swipeLayout = swipeLayout;
    this.tvStickerName = tvStickerName;
  }

  /**
   * Implementations store the category and request a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable NeCategory item);

  @Nullable
  public NeCategory getItem() {
    // Returns the last value passed to setItem, whether or not it has been bound yet.
    return mItem;
  }

  @NonNull
  public static ItemCurrentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCurrentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return ViewDataBinding.<ItemCurrentStickerBinding>inflateInternal(inflater, R.layout.item_current_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCurrentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCurrentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent; the caller must add it to a container.
    return ViewDataBinding.<ItemCurrentStickerBinding>inflateInternal(inflater, R.layout.item_current_sticker, null, false, component);
  }

  public static ItemCurrentStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurrentStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_current_sticker layout.
    return (ItemCurrentStickerBinding)bind(component, view, R.layout.item_current_sticker);
  }
}
