/*
 * Declares the typed view holder for the call screen layout: twelve final view references, set
 * once through the constructor, plus two bindable strings for the remote party's name and avatar.
 * Subclasses supply the setters and decide when the views refresh, while the getters only read the
 * stored fields. Callers obtain an instance through the inflate or bind factories. Each factory
 * resolves the layout fragment_call and uses the default binding component unless one is passed
 * in.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.full.widget.toolbar.ConversationToolbar;

import org.webrtc.SurfaceViewRenderer;

public abstract class FragmentCallBinding extends ViewDataBinding {
  @NonNull
  public final ConversationToolbar callToolbar;

  @NonNull
  public final SurfaceViewRenderer fullscreenRenderer;

  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final Group layoutButton;

  @NonNull
  public final ConstraintLayout layoutCall;

  @NonNull
  public final Flow layoutUser;

  @NonNull
  public final View layoutVideo;

  @NonNull
  public final SurfaceViewRenderer pipRenderer;

  @NonNull
  public final AppCompatImageView switchCamera;

  @NonNull
  public final AppCompatTextView txtCallSecure;

  @NonNull
  public final AppCompatTextView txtStatus;

  @NonNull
  public final AppCompatTextView txtUserName;

  /**
   * Holds the last value passed to setRemoteUsername; getRemoteUsername reads it back, and the
   * subclass reads it when it rebinds. It is null until a value is set.
   */
  @Bindable
  protected String mRemoteUsername;

  @Bindable
  protected String mRemoteAvatar;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored unchanged in
   * its matching final field, so callers must pass the views in exactly the declared parameter
   * order.
   */
  protected FragmentCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationToolbar callToolbar, SurfaceViewRenderer fullscreenRenderer, AvatarView imgAvatar,
      Group layoutButton, ConstraintLayout layoutCall, Flow layoutUser, View layoutVideo,
      SurfaceViewRenderer pipRenderer, AppCompatImageView switchCamera,
      AppCompatTextView txtCallSecure, AppCompatTextView txtStatus, AppCompatTextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callToolbar = callToolbar;
    this.fullscreenRenderer = fullscreenRenderer;
    this.imgAvatar = imgAvatar;
    this.layoutButton = layoutButton;
    this.layoutCall = layoutCall;
    this.layoutUser = layoutUser;
    this.layoutVideo = layoutVideo;
    this.pipRenderer = pipRenderer;
    this.switchCamera = switchCamera;
    this.txtCallSecure = txtCallSecure;
    this.txtStatus = txtStatus;
    this.txtUserName = txtUserName;
  }

  /**
   * Implementations store the value in mRemoteUsername and schedule a rebind. The paired getter
   * only reads the field and never starts a binding pass.
   */
  public abstract void setRemoteUsername(@Nullable String remoteUsername);

  @Nullable
  public String getRemoteUsername() {
    return mRemoteUsername;
  }

  public abstract void setRemoteAvatar(@Nullable String remoteAvatar);

  @Nullable
  public String getRemoteAvatar() {
    return mRemoteAvatar;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. root may be null, and then there
   * is no parent to attach to.
   */
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallBinding>inflateInternal(inflater, R.layout.fragment_call, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, the same as passing a null root and false.
   */
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCallBinding>inflateInternal(inflater, R.layout.fragment_call, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_call, using the default binding
   * component.
   */
  public static FragmentCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCallBinding)bind(component, view, R.layout.fragment_call);
  }
}
