/*
 * Holds typed references to the views of the call-log row layout and to three bound inputs: a call
 * log, a call-log entry and a language string. Static factories either inflate
 * R.layout.row_call_log or attach to a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil's default component to its deprecated sibling, which
 * does the work and casts the result. The setters are abstract, so a subclass decides how a new
 * value reaches the views, while the getters here return the last stored value.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.full.widget.swipe_layout.SwipeLayout;
import com.pribelia.lite.entity.ui.call.NeCallLog;
import com.pribelia.lite.entity.ui.call.NeCallLogItem;

/**
 * Every view field is final and set once in the constructor, so callers can keep these references
 * for the binding's lifetime instead of looking views up again.
 */
public abstract class RowCallLogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat actionRemove;

  @NonNull
  public final AppCompatImageView callInfo;

  @NonNull
  public final AppCompatTextView callerName;

  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final ConstraintLayout layoutCallLogs;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTimeAgo;

  /**
   * Written by the subclass's setItem; getItem returns it unchanged, including null.
   */
  @Bindable
  protected NeCallLog mItem;

  @Bindable
  protected NeCallLogItem mCallLogItem;

  @Bindable
  protected String mLanguage;

  /**
   * Receives views already located in the inflated layout and copies each into its field;
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields.
   */
  protected RowCallLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat actionRemove, AppCompatImageView callInfo, AppCompatTextView callerName,
      AvatarView imgAvatar, ConstraintLayout layoutCallLogs, SwipeLayout swipeLayout,
      AppCompatTextView tvContent, AppCompatTextView tvTimeAgo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRemove = actionRemove;
    this.callInfo = callInfo;
    this.callerName = callerName;
    this.imgAvatar = imgAvatar;
    this.layoutCallLogs = layoutCallLogs;
    this.swipeLayout = swipeLayout;
    this.tvContent = tvContent;
    this.tvTimeAgo = tvTimeAgo;
  }

  /**
   * Abstract because storing into mItem alone would leave the views stale; the subclass must also
   * mark the row for a rebind.
   */
  public abstract void setItem(@Nullable NeCallLog Item);

  @Nullable
  public NeCallLog getItem() {
    return mItem;
  }

  public abstract void setCallLogItem(@Nullable NeCallLogItem CallLogItem);

  @Nullable
  public NeCallLogItem getCallLogItem() {
    return mCallLogItem;
  }

  public abstract void setLanguage(@Nullable String Language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static RowCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is added to root only when attachToRoot is true; a null root returns the view
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use {@link DataBindingUtil} to get the default components.
   */
  @Deprecated
  @NonNull
  public static RowCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowCallLogBinding)ViewDataBinding.<RowCallLogBinding>inflateInternal(inflater, R.layout.row_call_log, root, attachToRoot, component);
  }

  @NonNull
  public static RowCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the layout params on the row's root element are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use {@link DataBindingUtil} to get the default components.
   */
  @Deprecated
  @NonNull
  public static RowCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowCallLogBinding)ViewDataBinding.<RowCallLogBinding>inflateInternal(inflater, R.layout.row_call_log, null, false, component);
  }

  public static RowCallLogBinding bind(@NonNull View view) {
    // Use only with a view inflated from R.layout.row_call_log, such as a row reused by a list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use {@link DataBindingUtil} to get the default components.
   */
  @Deprecated
  public static RowCallLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowCallLogBinding)bind(component, view, R.layout.row_call_log);
  }
}
