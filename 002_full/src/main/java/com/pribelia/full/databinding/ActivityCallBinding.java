/*
 * Holds typed references to the call screen's views and to two bindable strings, the remote user's
 * name and avatar. Static inflate and bind helpers produce an instance for R.layout.activity_call
 * through ViewDataBinding. ActivityCallBindingImpl fills the view fields through the protected
 * constructor and implements the two setters, each of which stores the value, marks it dirty and
 * requests a rebind.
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

public abstract class ActivityCallBinding extends ViewDataBinding {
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
   * Written by setRemoteUsername and read on each rebind. It stays null until a value is set, and
   * getRemoteUsername returns it unchanged.
   */
  @Bindable
  protected String mRemoteUsername;

  /**
   * Written by setRemoteAvatar. It is read together with the username when the avatar is reloaded,
   * and it is null until set.
   */
  @Bindable
  protected String mRemoteAvatar;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and
   * ActivityCallBindingImpl passes 0. Each view argument is stored once in a final field, so these
   * references do not change for the life of the binding.
   */
  protected ActivityCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Abstract so the implementation can record the change in its dirty mask and schedule a rebind
   * after storing the value.
   */
  public abstract void setRemoteUsername(@Nullable String RemoteUsername);

  @Nullable
  public String getRemoteUsername() {
    return mRemoteUsername;
  }

  public abstract void setRemoteAvatar(@Nullable String RemoteAvatar);

  @Nullable
  public String getRemoteAvatar() {
    return mRemoteAvatar;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the parent only supplies
    // layout parameters and the caller adds the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, null, false, component);
  }

  public static ActivityCallBinding bind(@NonNull View view) {
    // Wraps a hierarchy already inflated from activity_call instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCallBinding)bind(component, view, R.layout.activity_call);
  }
}
