/*
 * Gives typed, final access to the views of fragment_stickers_download, including the nested
 * binding of an included search layout, and offers static factories that inflate that layout or
 * wrap an existing view. Overloads without a component fill in DataBindingUtil's default and
 * delegate to the deprecated ones, which call the data binding library with the fixed layout id.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;

public abstract class FragmentStickersDownloadBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout ctlParent;

  /**
   * Holds a child binding rather than a view; it owns the included layout's views, and the
   * concrete subclass forwards invalidation and execution to it.
   */
  @NonNull
  public final LayoutItemSearchBinding layoutSearch;

  @NonNull
  public final LinearLayoutCompat llDownloading;

  @NonNull
  public final RecyclerView rcvStickersDownload;

  @NonNull
  public final AppCompatTextView tvDownloading;

  /**
   * The concrete subclass passes _localFieldCount as 1 because the included binding is observed as
   * local field 0.
   */
  protected FragmentStickersDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomGuideline, ConstraintLayout ctlParent,
      LayoutItemSearchBinding layoutSearch, LinearLayoutCompat llDownloading,
      RecyclerView rcvStickersDownload, AppCompatTextView tvDownloading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.ctlParent = ctlParent;
    this.layoutSearch = layoutSearch;
    this.llDownloading = llDownloading;
    this.rcvStickersDownload = rcvStickersDownload;
    this.tvDownloading = tvDownloading;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only lends its layout
   * parameters.
   */
  @NonNull
  public static FragmentStickersDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStickersDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStickersDownloadBinding>inflateInternal(inflater, R.layout.fragment_stickers_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStickersDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStickersDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentStickersDownloadBinding>inflateInternal(inflater, R.layout.fragment_stickers_download, null, false, component);
  }

  public static FragmentStickersDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStickersDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the same layout id as inflate, so the cast holds only for views inflated from
    // fragment_stickers_download.
    return (FragmentStickersDownloadBinding)bind(component, view, R.layout.fragment_stickers_download);
  }
}
