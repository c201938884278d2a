/*
 * Declares typed view handles and two nullable Boolean variables, isMute and isPin, for the
 * popup_group_more layout, plus static factories that inflate that layout or wrap a view already
 * inflated from it. Callers get an instance from inflate or bind, which pass the layout id to
 * ViewDataBinding and cast the result to this type. They then call the abstract setters. The
 * implementation stores each value and schedules a rebind that refreshes the icon and text of the
 * notification and pin rows.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

/**
 * Abstract so that the variable setters and the rebinding logic live in the subclass; this type
 * adds only final view fields and the two variable slots.
 */
public abstract class PopupGroupMoreBinding extends ViewDataBinding {
  /**
   * Handles to the three action rows. Like every view field here, each is final, non-null and
   * assigned once by the constructor from the views mapped out of the inflated layout.
   */
  @NonNull
  public final LinearLayout actionNoti;

  @NonNull
  public final LinearLayout actionPin;

  @NonNull
  public final LinearLayout actionRead;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView ivMarkAsRead;

  /**
   * ivNoti, tvNoti, ivPin and tvPin are the only views whose content the subclass's binding logic
   * writes.
   */
  @NonNull
  public final AppCompatImageView ivNoti;

  @NonNull
  public final AppCompatImageView ivPin;

  @NonNull
  public final AppCompatTextView tvNoti;

  @NonNull
  public final AppCompatTextView tvPin;

  /**
   * Last value passed to setIsMute. It stays null until set, and the subclass treats null as false
   * when choosing the icon and text.
   */
  @Bindable
  protected Boolean mIsMute;

  /**
   * Last value passed to setIsPin. A null value is also read as false when the pin row is drawn.
   */
  @Bindable
  protected Boolean mIsPin;

  /**
   * The int passed to super is the number of observable local fields the subclass tracks. The
   * views are stored positionally, so the subclass must pass them in this parameter order.
   */
  protected PopupGroupMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionNoti, LinearLayout actionPin, LinearLayout actionRead,
      AppCompatImageView icClose, AppCompatImageView ivMarkAsRead, AppCompatImageView ivNoti,
      AppCompatImageView ivPin, AppCompatTextView tvNoti, AppCompatTextView tvPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNoti = actionNoti;
    this.actionPin = actionPin;
    this.actionRead = actionRead;
    this.icClose = icClose;
    this.ivMarkAsRead = ivMarkAsRead;
    this.ivNoti = ivNoti;
    this.ivPin = ivPin;
    this.tvNoti = tvNoti;
    this.tvPin = tvPin;
  }

  /**
   * The subclass stores the value, marks only the notification row dirty and requests a rebind, so
   * the views change on the next executeBindings, not during this call.
   */
  public abstract void setIsMute(@Nullable Boolean isMute);

  /**
   * Returns the stored value as is, including null, not the false default that the views fall back
   * to.
   */
  @Nullable
  public Boolean getIsMute() {
    return mIsMute;
  }

  public abstract void setIsPin(@Nullable Boolean isPin);

  @Nullable
  public Boolean getIsPin() {
    return mIsPin;
  }

  /**
   * Uses the default binding component. When root is given, its layout params apply to the
   * inflated root, and attachToRoot decides whether the tree is also added to root.
   */
  @NonNull
  public static PopupGroupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupGroupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupGroupMoreBinding>inflateInternal(inflater, R.layout.popup_group_more, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (root null, attachToRoot false), so the popup's root gets layout
   * params only when it is later added to a container.
   */
  @NonNull
  public static PopupGroupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupGroupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupGroupMoreBinding>inflateInternal(inflater, R.layout.popup_group_more, null, false, component);
  }

  /**
   * Wraps a view already inflated from popup_group_more; the overload's cast expects a binding of
   * this layout.
   */
  public static PopupGroupMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupGroupMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupGroupMoreBinding)bind(component, view, R.layout.popup_group_more);
  }
}
