/*
 * Gives typed access to a video page layout. The page holds a player view, a thumbnail image, a
 * play icon and a circular loading indicator, each as a final field. The inflate overloads build
 * R.layout.item_view_video_pager with the default binding component or a supplied one. The bind
 * overloads wrap a view tree already inflated from that layout.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pribelia.full.R;
import com.pribelia.full.widget.video.ExoPlayerView;

/**
 * Binding for R.layout.item_view_video_pager: a video page (player, thumbnail, play button and
 * loading indicator). It declares no bindable variables.
 */
public abstract class ItemViewVideoPagerBinding extends ViewDataBinding {
  /**
   * The ExoPlayerView of the page, taken from the slot the subclass maps to R.id.exoPlayerPager.
   */
  @NonNull
  public final ExoPlayerView exoPlayerPager;

  /**
   * The play icon; the subclass passes slot 3, mapped from R.id.ivItemVideoPlay.
   */
  @NonNull
  public final AppCompatImageView ivItemVideoPlay;

  /**
   * The thumbnail image; the subclass passes slot 2, mapped from R.id.ivItemVideoThumbnail.
   */
  @NonNull
  public final AppCompatImageView ivItemVideoThumbnail;

  /**
   * The loading indicator, from slot 4 in the subclass mapping.
   */
  @NonNull
  public final CircularProgressIndicator pbItemVideoLoading;

  protected ItemViewVideoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExoPlayerView exoPlayerPager, AppCompatImageView ivItemVideoPlay,
      AppCompatImageView ivItemVideoThumbnail, CircularProgressIndicator pbItemVideoLoading) {
    // The base class receives the local field count, which sets how many observable fields it
    // tracks; the views follow in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerPager = exoPlayerPager;
    this.ivItemVideoPlay = ivItemVideoPlay;
    this.ivItemVideoThumbnail = ivItemVideoThumbnail;
    this.pbItemVideoLoading = pbItemVideoLoading;
  }

  @NonNull
  public static ItemViewVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the component registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type without a cast.
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ItemViewVideoPagerBinding>inflateInternal(inflater, R.layout.item_view_video_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the page view gets no container layout parameters and stays
    // detached.
    return ViewDataBinding.<ItemViewVideoPagerBinding>inflateInternal(inflater, R.layout.item_view_video_pager, null, false, component);
  }

  public static ItemViewVideoPagerBinding bind(@NonNull View view) {
    // view must be inflated from R.layout.item_view_video_pager for the cast in the two-argument
    // form to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewVideoPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewVideoPagerBinding)bind(component, view, R.layout.item_view_video_pager);
  }
}
