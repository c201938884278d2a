/*
 * Exposes the button, container, image and text view of the item_contacts_empty layout as final
 * public fields. Instances come from inflating that layout or binding a view already inflated from
 * it. No bindable variables are declared, so callers set content on these views directly.
 * Overloads without a component use DataBindingUtil's default component. The deprecated overloads
 * pass the given component and the layout id to ViewDataBinding's inflate and bind helpers.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class ItemContactsEmptyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEmpty;

  @NonNull
  public final ConstraintLayout ctlEmptyContainer;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatTextView tvEmpty;

  protected ItemContactsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnEmpty, ConstraintLayout ctlEmptyContainer, AppCompatImageView ivEmpty,
      AppCompatTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmpty = btnEmpty;
    this.ctlEmptyContainer = ctlEmptyContainer;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ItemContactsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ItemContactsEmptyBinding>inflateInternal(inflater, R.layout.item_contacts_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ItemContactsEmptyBinding>inflateInternal(inflater, R.layout.item_contacts_empty, null, false, component);
  }

  public static ItemContactsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactsEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an item_contacts_empty layout.
    return (ItemContactsEmptyBinding)bind(component, view, R.layout.item_contacts_empty);
  }
}
