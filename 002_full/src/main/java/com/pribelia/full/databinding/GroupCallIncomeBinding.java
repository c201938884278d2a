/*
 * Holds typed references to the views of the group_call_income layout and four bindable strings
 * shown in it. The views are accept and reject buttons, a WebRTC SurfaceViewRenderer for
 * fullscreen video, an AvatarView, and text views for the secure notice, status and user name.
 * Callers set the remote username, avatar, avatar name and description through abstract setters,
 * which the concrete subclass implements to mark the value dirty and schedule a view refresh.
 * Getters return the stored value. Every inflate and bind overload resolves to
 * R.layout.group_call_income.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;

import org.webrtc.SurfaceViewRenderer;

public abstract class GroupCallIncomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnGroupCallAccept;

  @NonNull
  public final AppCompatImageView btnGroupCallReject;

  @NonNull
  public final SurfaceViewRenderer fullscreenRenderer;

  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final ConstraintLayout layoutCall;

  @NonNull
  public final View layoutVideo;

  @NonNull
  public final AppCompatTextView txtCallSecure;

  @NonNull
  public final AppCompatTextView txtStatus;

  @NonNull
  public final AppCompatTextView txtUserName;

  /**
   * These values are protected so the subclass setters can write them. Each has a matching BR id
   * that setVariable and notifyPropertyChanged use.
   */
  @Bindable
  protected String mRemoteUsername;

  @Bindable
  protected String mRemoteNameAvatar;

  @Bindable
  protected String mRemoteAvatar;

  @Bindable
  protected String mRemoteDesc;

  /**
   * Views are stored in this argument order, so a subclass must pass them in the same sequence.
   */
  protected GroupCallIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnGroupCallAccept, AppCompatImageView btnGroupCallReject,
      SurfaceViewRenderer fullscreenRenderer, AvatarView imgAvatar, ConstraintLayout layoutCall,
      View layoutVideo, AppCompatTextView txtCallSecure, AppCompatTextView txtStatus,
      AppCompatTextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGroupCallAccept = btnGroupCallAccept;
    this.btnGroupCallReject = btnGroupCallReject;
    this.fullscreenRenderer = fullscreenRenderer;
    this.imgAvatar = imgAvatar;
    this.layoutCall = layoutCall;
    this.layoutVideo = layoutVideo;
    this.txtCallSecure = txtCallSecure;
    this.txtStatus = txtStatus;
    this.txtUserName = txtUserName;
  }

  /**
   * The getter returns the last value set. The views show it only after the pending rebind has
   * run.
   */
  public abstract void setRemoteUsername(@Nullable String RemoteUsername);

  @Nullable
  public String getRemoteUsername() {
    return mRemoteUsername;
  }

  /**
   * Supplies the name used with the avatar image when the avatar is loaded.
   */
  public abstract void setRemoteNameAvatar(@Nullable String RemoteNameAvatar);

  @Nullable
  public String getRemoteNameAvatar() {
    return mRemoteNameAvatar;
  }

  public abstract void setRemoteAvatar(@Nullable String RemoteAvatar);

  @Nullable
  public String getRemoteAvatar() {
    return mRemoteAvatar;
  }

  /**
   * Supplies the text for the status line.
   */
  public abstract void setRemoteDesc(@Nullable String RemoteDesc);

  @Nullable
  public String getRemoteDesc() {
    return mRemoteDesc;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true the layout is added to
   * root; when false, root only supplies layout parameters.
   */
  @NonNull
  public static GroupCallIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupCallIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class registered for group_call_income.
    return ViewDataBinding.<GroupCallIncomeBinding>inflateInternal(inflater, R.layout.group_call_income, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent-derived layout parameters are applied.
   */
  @NonNull
  public static GroupCallIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupCallIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupCallIncomeBinding>inflateInternal(inflater, R.layout.group_call_income, null, false, component);
  }

  /**
   * The view must be the root of an inflated group_call_income layout; a view from another layout
   * fails the cast.
   */
  public static GroupCallIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupCallIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupCallIncomeBinding)bind(component, view, R.layout.group_call_income);
  }
}
