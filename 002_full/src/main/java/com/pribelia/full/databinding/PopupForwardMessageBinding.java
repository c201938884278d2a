/*
 * Holds typed references to the forward-message popup. These are an included search-bar binding,
 * the cancel, recent and all controls, a list, and a sending row with its text. The popup has no
 * bindable variables. Static factories inflate popup_forward_message or bind a view that is
 * already inflated. Callers drive the popup through these public fields, and reach the search bar
 * through its own nested binding.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;

public abstract class PopupForwardMessageBinding extends ViewDataBinding {
  /**
   * A child binding, not a view; its views are reached through its own fields, and the subclass
   * passes invalidation, the lifecycle owner and pending-binding checks on to it.
   */
  @NonNull
  public final LayoutItemSearchBinding layoutSearch;

  @NonNull
  public final LinearLayoutCompat llSending;

  @NonNull
  public final AppCompatButton pfmTvAll;

  @NonNull
  public final AppCompatTextView pfmTvCancel;

  @NonNull
  public final AppCompatButton pfmTvRecently;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvSending;

  /**
   * _localFieldCount is one here, because the subclass watches the included search binding as its
   * only local field.
   */
  protected PopupForwardMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutItemSearchBinding layoutSearch, LinearLayoutCompat llSending, AppCompatButton pfmTvAll,
      AppCompatTextView pfmTvCancel, AppCompatButton pfmTvRecently, RecyclerView recyclerView,
      AppCompatTextView tvSending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearch = layoutSearch;
    this.llSending = llSending;
    this.pfmTvAll = pfmTvAll;
    this.pfmTvCancel = pfmTvCancel;
    this.pfmTvRecently = pfmTvRecently;
    this.recyclerView = recyclerView;
    this.tvSending = tvSending;
  }

  @NonNull
  public static PopupForwardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which the included search binding also receives.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupForwardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<PopupForwardMessageBinding>inflateInternal(inflater, R.layout.popup_forward_message, root, attachToRoot, component);
  }

  @NonNull
  public static PopupForwardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupForwardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<PopupForwardMessageBinding>inflateInternal(inflater, R.layout.popup_forward_message, null, false, component);
  }

  public static PopupForwardMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopupForwardMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding's subclass.
    return (PopupForwardMessageBinding)bind(component, view, R.layout.popup_forward_message);
  }
}
