package com.pribelia.base.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.base.chat.R;
import com.pribelia.base.chat.model.ScreenStateObj;

/**
 * Binding for R.layout.layout_screen_state, the overlay that shows loading, empty and error
 * states. Its one variable is the ScreenStateObj to show.
 */
public abstract class LayoutScreenStateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Hidden by the layout. Screens that offer an action for the empty state show it and set its
   * text themselves.
   */
  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Changed only through setStateObj. It may be null, which hides the overlay.
   */
  @Bindable
  protected ScreenStateObj mStateObj;

  protected LayoutScreenStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView tvAction, AppCompatTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvAction = tvAction;
    this.tvEmpty = tvEmpty;
  }

  /**
   * An implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass.
   */
  public abstract void setStateObj(@Nullable ScreenStateObj stateObj);

  @Nullable
  public ScreenStateObj getStateObj() {
    return mStateObj;
  }

  @NonNull
  public static LayoutScreenStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout params unless attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static LayoutScreenStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScreenStateBinding>inflateInternal(inflater, R.layout.layout_screen_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScreenStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutScreenStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutScreenStateBinding>inflateInternal(inflater, R.layout.layout_screen_state, null, false, component);
  }

  public static LayoutScreenStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScreenStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutScreenStateBinding)bind(component, view, R.layout.layout_screen_state);
  }
}
