/*
 * Gives typed access to the views of a dialog layout: a search field with search and clear icons,
 * a list, cancel and done controls, and a count label. It declares no bindable variables, so
 * callers set and read these views directly through the fields. Static inflate and bind helpers
 * produce instances for R.layout.block_user_dialog.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;

public abstract class BlockUserDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final AppCompatImageView icClear;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCount;

  /**
   * Declared as an AppCompatButton, unlike the cancel and count labels, which are text views.
   */
  @NonNull
  public final AppCompatButton tvDone;

  /**
   * With no variables to observe, the subclass passes 0 for the local field count. Each view is
   * assigned once to its final field.
   */
  protected BlockUserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editSearch, AppCompatImageView icClear, AppCompatImageView imgSearch,
      RecyclerView recyclerView, AppCompatTextView tvCancel, AppCompatTextView tvCount,
      AppCompatButton tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.icClear = icClear;
    this.imgSearch = imgSearch;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvDone = tvDone;
  }

  @NonNull
  public static BlockUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. If attachToRoot is false, the caller must add the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlockUserDialogBinding>inflateInternal(inflater, R.layout.block_user_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BlockUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlockUserDialogBinding>inflateInternal(inflater, R.layout.block_user_dialog, null, false, component);
  }

  public static BlockUserDialogBinding bind(@NonNull View view) {
    // Wraps a view hierarchy already inflated from block_user_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockUserDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlockUserDialogBinding)bind(component, view, R.layout.block_user_dialog);
  }
}
