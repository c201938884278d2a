/*
 * Wraps the item_chat_time layout as a binding object whose only exposed view is the time text
 * view; it declares no bindable variables. Instances come from the inflate overloads or from bind
 * on an existing view, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class ItemChatTimeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtTime;

  /**
   * The subclass supplies the single view, which is kept as a final field.
   */
  protected ItemChatTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTime = txtTime;
  }

  @NonNull
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatTimeBinding>inflateInternal(inflater, R.layout.item_chat_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent.
    return ViewDataBinding.<ItemChatTimeBinding>inflateInternal(inflater, R.layout.item_chat_time, null, false, component);
  }

  public static ItemChatTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding associated with the view, which assumes the view was inflated from
    // item_chat_time.
    return (ItemChatTimeBinding)bind(component, view, R.layout.item_chat_time);
  }
}
