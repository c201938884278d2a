/*
 * Holds typed references to the views of the video preview screen layout, including the binding of
 * an included video pager item as videoPreview. It offers static factories that create the
 * binding, either by inflating R.layout.fragment_preview_video_record or by attaching to an
 * existing view. It declares no view model variable, so it only gives direct access to views.
 * Every field is final and set once in the constructor.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class FragmentPreviewVideoRecordBinding extends ViewDataBinding {
  /**
   * topLine and bottomLine are Guideline objects, which are invisible layout anchors rather than
   * visible content.
   */
  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final ConstraintLayout layoutAsk;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final AppCompatTextView tvReRecord;

  @NonNull
  public final AppCompatTextView tvUseVideo;

  /**
   * A nested binding object for an included layout rather than a plain view; that layout's own
   * views are reached through it.
   */
  @NonNull
  public final ItemViewVideoPagerBinding videoPreview;

  protected FragmentPreviewVideoRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomLine, AppCompatImageView ivClose,
      AppCompatImageView ivSave, ConstraintLayout layoutAsk, Guideline topLine,
      AppCompatTextView tvReRecord, AppCompatTextView tvUseVideo,
      ItemViewVideoPagerBinding videoPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.ivClose = ivClose;
    this.ivSave = ivSave;
    this.layoutAsk = layoutAsk;
    this.topLine = topLine;
    this.tvReRecord = tvReRecord;
    this.tvUseVideo = tvUseVideo;
    this.videoPreview = videoPreview;
  }

  @NonNull
  public static FragmentPreviewVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreviewVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that matches its layout id.
    return ViewDataBinding.<FragmentPreviewVideoRecordBinding>inflateInternal(inflater, R.layout.fragment_preview_video_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreviewVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentPreviewVideoRecordBinding>inflateInternal(inflater, R.layout.fragment_preview_video_record, null, false, component);
  }

  public static FragmentPreviewVideoRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewVideoRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_preview_video_record.
    return (FragmentPreviewVideoRecordBinding)bind(component, view, R.layout.fragment_preview_video_record);
  }
}
