/*
 * Gives typed access to eight views of the list_pin_message_dialog layout, among them a guideline,
 * an edit button, a close icon, the root constraint layout, a recycler view, a toolbar frame and
 * two text views. Static factories inflate that layout or bind a view already inflated from it.
 * Each short overload adds DataBindingUtil.getDefaultComponent() and forwards, so every path
 * reaches the library, which builds the concrete binding and passes the found views in.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;

public abstract class ListPinMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideLine;

  @NonNull
  public final AppCompatButton btnEditPinMessage;

  @NonNull
  public final AppCompatImageView icClose;

  /**
   * parentView is the layout's root, the same view that getRoot() returns in the concrete binding.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final RecyclerView rcvChat;

  @NonNull
  public final FrameLayout toolbarPin;

  @NonNull
  public final AppCompatTextView tvPinDescription;

  @NonNull
  public final AppCompatTextView tvUnpinAll;

  protected ListPinMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideLine, AppCompatButton btnEditPinMessage, AppCompatImageView icClose,
      ConstraintLayout parentView, RecyclerView rcvChat, FrameLayout toolbarPin,
      AppCompatTextView tvPinDescription, AppCompatTextView tvUnpinAll) {
    // The concrete binding passes 0 for _localFieldCount because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideLine = bottomGuideLine;
    this.btnEditPinMessage = btnEditPinMessage;
    this.icClose = icClose;
    this.parentView = parentView;
    this.rcvChat = rcvChat;
    this.toolbarPin = toolbarPin;
    this.tvPinDescription = tvPinDescription;
    this.tvUnpinAll = tvUnpinAll;
  }

  @NonNull
  public static ListPinMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListPinMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated tree its layout params; attachToRoot true also adds the
    // tree to root.
    return ViewDataBinding.<ListPinMessageDialogBinding>inflateInternal(inflater, R.layout.list_pin_message_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ListPinMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListPinMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout params taken from one, so the caller
    // attaches getRoot() itself.
    return ViewDataBinding.<ListPinMessageDialogBinding>inflateInternal(inflater, R.layout.list_pin_message_dialog, null, false, component);
  }

  public static ListPinMessageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPinMessageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from list_pin_message_dialog.
    return (ListPinMessageDialogBinding)bind(component, view, R.layout.list_pin_message_dialog);
  }
}
