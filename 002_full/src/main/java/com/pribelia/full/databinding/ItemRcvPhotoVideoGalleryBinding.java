package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.lite.entity.ui.media.NeMedia;

/**
 * Base binding for the item_rcv_photo_video_gallery layout. It exposes six child views and holds
 * the NeMedia for the row.
 */
public abstract class ItemRcvPhotoVideoGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  @NonNull
  public final RelativeLayout rlItemPhotoVideo;

  @NonNull
  public final RelativeLayout rlSelected;

  @NonNull
  public final AppCompatTextView tvMediaDuration;

  @NonNull
  public final AppCompatTextView tvNumberSelected;

  /**
   * May be null. In this layout no view reads it, so it serves only as data for callers through
   * getItem.
   */
  @Bindable
  protected NeMedia mItem;

  protected ItemRcvPhotoVideoGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivPhoto, AppCompatImageView ivTakePhoto,
      RelativeLayout rlItemPhotoVideo, RelativeLayout rlSelected, AppCompatTextView tvMediaDuration,
      AppCompatTextView tvNumberSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.ivTakePhoto = ivTakePhoto;
    this.rlItemPhotoVideo = rlItemPhotoVideo;
    this.rlSelected = rlSelected;
    this.tvMediaDuration = tvMediaDuration;
    this.tvNumberSelected = tvNumberSelected;
  }

  /**
   * Implementations decide whether a new item marks the binding dirty.
   */
  public abstract void setItem(@Nullable NeMedia item);

  @Nullable
  public NeMedia getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRcvPhotoVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemRcvPhotoVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRcvPhotoVideoGalleryBinding>inflateInternal(inflater, R.layout.item_rcv_photo_video_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRcvPhotoVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemRcvPhotoVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ItemRcvPhotoVideoGalleryBinding>inflateInternal(inflater, R.layout.item_rcv_photo_video_gallery, null, false, component);
  }

  public static ItemRcvPhotoVideoGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   *
   * @deprecated This method is not meant to be called manually.
   */
  @Deprecated
  public static ItemRcvPhotoVideoGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_rcv_photo_video_gallery layout for the cast to this
    // type to hold.
    return (ItemRcvPhotoVideoGalleryBinding)bind(component, view, R.layout.item_rcv_photo_video_gallery);
  }
}
