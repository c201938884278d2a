/*
 * Wraps the item_add_contact_local_search layout as a data-binding object that exposes its image,
 * container and name views as final fields and holds one bindable string, the display name.
 * Callers get an instance in one of two ways: an inflate overload inflates the layout, or bind
 * attaches to a view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component. The display name is written through the abstract setter,
 * which a concrete subclass implements to push the value into the views, and is read back through
 * the getter.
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

public abstract class ItemAddContactLocalSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAddContact;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Holds the last value passed to setDisplayName; it stays null until a value is set.
   */
  @Bindable
  protected String mDisplayName;

  /**
   * Receives views the subclass has already located, so each view field is assigned once here and
   * never reassigned.
   */
  protected ItemAddContactLocalSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAddContact, ConstraintLayout llMain,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddContact = ivAddContact;
    this.llMain = llMain;
    this.tvName = tvName;
  }

  public abstract void setDisplayName(@Nullable String DisplayName);

  @Nullable
  public String getDisplayName() {
    return mDisplayName;
  }

  @NonNull
  public static ItemAddContactLocalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddContactLocalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id into root; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemAddContactLocalSearchBinding>inflateInternal(inflater, R.layout.item_add_contact_local_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddContactLocalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddContactLocalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemAddContactLocalSearchBinding>inflateInternal(inflater, R.layout.item_add_contact_local_search, null, false, component);
  }

  public static ItemAddContactLocalSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddContactLocalSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAddContactLocalSearchBinding)bind(component, view, R.layout.item_add_contact_local_search);
  }
}
