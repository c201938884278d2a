/*
 * Exposes the views of the fragment_select_photo layout as typed, final fields and offers static
 * factories that either inflate that layout or wrap an already inflated view. Every factory ends
 * in the data binding library's inflateInternal or bind, which builds the concrete subclass and
 * passes the views it finds into the protected constructor. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * so all paths share one resource id. The class declares no variables or expressions and only
 * holds view references.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pribelia.full.R;
import com.pribelia.full.widget.countdown.TickTockView;

public abstract class FragmentSelectPhotoBinding extends ViewDataBinding {
  /**
   * All fields are final and set once in the constructor, so a binding always points at the views
   * of the one tree it was built from; inflating again yields a new binding rather than updating
   * these references.
   */
  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView ivCurrentLocation;

  @NonNull
  public final AppCompatImageView ivLiveTrip;

  @NonNull
  public final RelativeLayout layoutContainMap;

  @NonNull
  public final RelativeLayout layoutCountDown;

  @NonNull
  public final RelativeLayout layoutLiveTrip;

  @NonNull
  public final FrameLayout layoutMap;

  @NonNull
  public final RelativeLayout layoutSendCurrentLocation;

  @NonNull
  public final LinearLayout layoutShareLocation;

  @NonNull
  public final LinearLayout llFileType;

  @NonNull
  public final FrameLayout llTitleShareLocation;

  @NonNull
  public final AppCompatImageView myLocationButton;

  @NonNull
  public final CircularProgressIndicator pbFileLoading;

  @NonNull
  public final RecyclerView rcvSelectDocument;

  @NonNull
  public final RecyclerView rcvSelectPhotos;

  @NonNull
  public final RelativeLayout rlSelectPhotoHeader;

  @NonNull
  public final RelativeLayout rlSelected;

  @NonNull
  public final TickTockView timerCountdown;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvCurrentLocation;

  @NonNull
  public final AppCompatTextView tvCurrentLocationTitle;

  @NonNull
  public final AppCompatTextView tvDocuments;

  @NonNull
  public final AppCompatTextView tvLiveTripDescription;

  @NonNull
  public final AppCompatTextView tvLiveTripTitle;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvPhotoAndVideo;

  @NonNull
  public final AppCompatTextView tvSendCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only subclasses call this, with the views in the same order as the fields; swapping two
   * arguments of the same type would still compile but leave each field pointing at the other's
   * view.
   */
  protected FragmentSelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icClose, AppCompatImageView ivCurrentLocation,
      AppCompatImageView ivLiveTrip, RelativeLayout layoutContainMap,
      RelativeLayout layoutCountDown, RelativeLayout layoutLiveTrip, FrameLayout layoutMap,
      RelativeLayout layoutSendCurrentLocation, LinearLayout layoutShareLocation,
      LinearLayout llFileType, FrameLayout llTitleShareLocation,
      AppCompatImageView myLocationButton, CircularProgressIndicator pbFileLoading,
      RecyclerView rcvSelectDocument, RecyclerView rcvSelectPhotos,
      RelativeLayout rlSelectPhotoHeader, RelativeLayout rlSelected, TickTockView timerCountdown,
      AppCompatTextView tvCountDown, AppCompatTextView tvCurrentLocation,
      AppCompatTextView tvCurrentLocationTitle, AppCompatTextView tvDocuments,
      AppCompatTextView tvLiveTripDescription, AppCompatTextView tvLiveTripTitle,
      AppCompatTextView tvLocation, AppCompatTextView tvPhotoAndVideo,
      AppCompatTextView tvSendCount, AppCompatTextView tvTitle) {
    // The base class keeps the root view and binding component and sizes its table of observed
    // fields from _localFieldCount, which the concrete subclass passes as zero because this layout
    // watches no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivLiveTrip = ivLiveTrip;
    this.layoutContainMap = layoutContainMap;
    this.layoutCountDown = layoutCountDown;
    this.layoutLiveTrip = layoutLiveTrip;
    this.layoutMap = layoutMap;
    this.layoutSendCurrentLocation = layoutSendCurrentLocation;
    this.layoutShareLocation = layoutShareLocation;
    this.llFileType = llFileType;
    this.llTitleShareLocation = llTitleShareLocation;
    this.myLocationButton = myLocationButton;
    this.pbFileLoading = pbFileLoading;
    this.rcvSelectDocument = rcvSelectDocument;
    this.rcvSelectPhotos = rcvSelectPhotos;
    this.rlSelectPhotoHeader = rlSelectPhotoHeader;
    this.rlSelected = rlSelected;
    this.timerCountdown = timerCountdown;
    this.tvCountDown = tvCountDown;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvCurrentLocationTitle = tvCurrentLocationTitle;
    this.tvDocuments = tvDocuments;
    this.tvLiveTripDescription = tvLiveTripDescription;
    this.tvLiveTripTitle = tvLiveTripTitle;
    this.tvLocation = tvLocation;
    this.tvPhotoAndVideo = tvPhotoAndVideo;
    this.tvSendCount = tvSendCount;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters, following LayoutInflater's usual contract.
   */
  @NonNull
  public static FragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two-argument inflate and bind use the same fragment_select_photo id, so all three calls
    // must change together if the layout is renamed.
    return ViewDataBinding.<FragmentSelectPhotoBinding>inflateInternal(inflater, R.layout.fragment_select_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no parent layout parameters
    // until the caller adds it to a container.
    return ViewDataBinding.<FragmentSelectPhotoBinding>inflateInternal(inflater, R.layout.fragment_select_photo, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one.
   */
  public static FragmentSelectPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_select_photo, since the base bind
    // resolves the binding class by that layout id.
    return (FragmentSelectPhotoBinding)bind(component, view, R.layout.fragment_select_photo);
  }
}
