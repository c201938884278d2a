/*
 * Inflates or attaches the item_first_message layout and exposes its one text view together with a
 * bindable message held in mItem. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout id, and the bind overloads look up the binding already tied to a view. The
 * short forms without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.lite.entity.ui.message.NeMessage;

public abstract class ItemFirstMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtFirstText;

  /**
   * Only the subclass's setItem writes this, so it stays null until setItem runs, and getItem
   * returns it as stored.
   */
  @Bindable
  protected NeMessage mItem;

  /**
   * The text view is looked up by the subclass and passed in once; the field is final, so it
   * cannot be swapped later.
   */
  protected ItemFirstMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtFirstText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFirstText = txtFirstText;
  }

  /**
   * Accepts null; the concrete class stores the message and schedules a rebind.
   */
  public abstract void setItem(@Nullable NeMessage item);

  @Nullable
  public NeMessage getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFirstMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFirstMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true, otherwise uses root
    // only for layout params, and returns the binding for the new view.
    return ViewDataBinding.<ItemFirstMessageBinding>inflateInternal(inflater, R.layout.item_first_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFirstMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFirstMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a root that has no parent and no layout params taken
    // from one.
    return ViewDataBinding.<ItemFirstMessageBinding>inflateInternal(inflater, R.layout.item_first_message, null, false, component);
  }

  public static ItemFirstMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFirstMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view inflated from item_first_message and narrows it to this type.
    return (ItemFirstMessageBinding)bind(component, view, R.layout.item_first_message);
  }
}
