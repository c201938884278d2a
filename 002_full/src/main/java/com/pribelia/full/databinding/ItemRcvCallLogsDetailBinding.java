package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribelia.full.R;
import com.pribelia.lite.entity.ui.call.NeCallLog;
import com.pribelia.lite.entity.ui.call.NeCallLogItem;
import java.lang.Boolean;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Row of one user's call history: status icon, call type and status text, and time of the call,
 * driven by the log, the log paired with the current user, and whether that user placed the call.
 */
public abstract class ItemRcvCallLogsDetailBinding extends ViewDataBinding {
  @Bindable
  protected NeCallLog mItem;

  @Bindable
  protected NeCallLogItem mCallLogItem;

  @Bindable
  protected Boolean mIsCaller;

  protected ItemRcvCallLogsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NeCallLog item);

  @Nullable
  public NeCallLog getItem() {
    return mItem;
  }

  public abstract void setCallLogItem(@Nullable NeCallLogItem callLogItem);

  @Nullable
  public NeCallLogItem getCallLogItem() {
    return mCallLogItem;
  }

  public abstract void setIsCaller(@Nullable Boolean isCaller);

  @Nullable
  public Boolean getIsCaller() {
    return mIsCaller;
  }

  @NonNull
  public static ItemRcvCallLogsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ItemRcvCallLogsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRcvCallLogsDetailBinding>inflateInternal(inflater, R.layout.item_rcv_call_logs_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRcvCallLogsDetailBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemRcvCallLogsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRcvCallLogsDetailBinding>inflateInternal(inflater, R.layout.item_rcv_call_logs_detail, null, false, component);
  }

  public static ItemRcvCallLogsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use {@link DataBindingUtil} to get the default components.
   */
  @Deprecated
  public static ItemRcvCallLogsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRcvCallLogsDetailBinding)bind(component, view, R.layout.item_rcv_call_logs_detail);
  }
}
