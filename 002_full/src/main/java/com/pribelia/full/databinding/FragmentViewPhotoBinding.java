/*
 * Gives typed access to the views of the fragment_view_photo layout: a toolbar header, three
 * ViewPagerFixed pagers for photos, videos and files, a footer with sender name, sent time and two
 * actions, and a downloading indicator. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_view_photo. The concrete
 * binding for that layout then builds the object and passes each view into the protected
 * constructor. The fields are final and set only there, so callers can read them as soon as
 * inflate or bind returns.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.toolbar.CoreToolBar;
import com.pribelia.full.widget.viewpager.ViewPagerFixed;

public abstract class FragmentViewPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clViewPhoto;

  @NonNull
  public final AppCompatImageView ivSaveAction;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayoutCompat llDownloadingMedia;

  @NonNull
  public final RelativeLayout rlPhotoFooter;

  @NonNull
  public final CoreToolBar tbHeader;

  @NonNull
  public final AppCompatTextView tvAnotherAction;

  @NonNull
  public final AppCompatTextView tvDownloading;

  @NonNull
  public final AppCompatTextView tvSenderName;

  @NonNull
  public final AppCompatTextView tvSentTime;

  @NonNull
  public final ViewPagerFixed viewPagerFile;

  @NonNull
  public final ViewPagerFixed viewPagerPhoto;

  @NonNull
  public final ViewPagerFixed viewPagerVideo;

  /**
   * Each view argument is stored in the final field of the same name, so a subclass must pass the
   * views in exactly this order or fields get the wrong views. _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected FragmentViewPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clViewPhoto, AppCompatImageView ivSaveAction, ConstraintLayout layoutRoot,
      LinearLayoutCompat llDownloadingMedia, RelativeLayout rlPhotoFooter, CoreToolBar tbHeader,
      AppCompatTextView tvAnotherAction, AppCompatTextView tvDownloading,
      AppCompatTextView tvSenderName, AppCompatTextView tvSentTime,
      ViewPagerFixed viewPagerFile, ViewPagerFixed viewPagerPhoto,
      ViewPagerFixed viewPagerVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clViewPhoto = clViewPhoto;
    this.ivSaveAction = ivSaveAction;
    this.layoutRoot = layoutRoot;
    this.llDownloadingMedia = llDownloadingMedia;
    this.rlPhotoFooter = rlPhotoFooter;
    this.tbHeader = tbHeader;
    this.tvAnotherAction = tvAnotherAction;
    this.tvDownloading = tvDownloading;
    this.tvSenderName = tvSenderName;
    this.tvSentTime = tvSentTime;
    this.viewPagerFile = viewPagerFile;
    this.viewPagerPhoto = viewPagerPhoto;
    this.viewPagerVideo = viewPagerVideo;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true the inflated layout is
   * added to root; when false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentViewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so inflateInternal builds the binding class registered for
   * fragment_view_photo.
   */
  @Deprecated
  @NonNull
  public static FragmentViewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewPhotoBinding>inflateInternal(inflater, R.layout.fragment_view_photo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentViewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewPhotoBinding>inflateInternal(inflater, R.layout.fragment_view_photo, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_view_photo, because bind looks it up under
   * that layout id; the cast fails for a view from another layout.
   */
  public static FragmentViewPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentViewPhotoBinding)bind(component, view, R.layout.fragment_view_photo);
  }
}
