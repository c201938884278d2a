/*
 * Holds typed references to the views of view_add_member_popup. Three of them are bindings of
 * included layouts (layoutAddMember, layoutEmpty and layoutSearch), and their own views are
 * reached through those objects. All static inflate and bind methods resolve to the same layout
 * id; the shorter forms pass DataBindingUtil's default component. A concrete subclass fills every
 * final field once through the protected constructor.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;

public abstract class ViewAddMemberPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icClose;

  /**
   * A binding object for an included layout, not a View. Its views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutItemBottomUserBinding layoutAddMember;

  @NonNull
  public final ItemContactsEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutItemSearchBinding layoutSearch;

  @NonNull
  public final LinearLayoutCompat llTitle;

  /**
   * This binding sets no adapter or layout manager on the list; the code that uses the binding
   * supplies them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpdateMember;

  /**
   * Ten view arguments follow the field order. The three included-layout arguments are binding
   * objects, not views.
   */
  protected ViewAddMemberPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icClose, LayoutItemBottomUserBinding layoutAddMember,
      ItemContactsEmptyBinding layoutEmpty, LayoutItemSearchBinding layoutSearch,
      LinearLayoutCompat llTitle, RecyclerView recyclerView, AppCompatTextView tvClose,
      AppCompatTextView tvCount, AppCompatTextView tvTitle, AppCompatTextView tvUpdateMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.layoutAddMember = layoutAddMember;
    this.layoutEmpty = layoutEmpty;
    this.layoutSearch = layoutSearch;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvUpdateMember = tvUpdateMember;
  }

  @NonNull
  public static ViewAddMemberPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root gives layout params and, when attachToRoot is true,
    // receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAddMemberPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means every overload inflates view_add_member_popup.
    return ViewDataBinding.<ViewAddMemberPopupBinding>inflateInternal(inflater, R.layout.view_add_member_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAddMemberPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: equivalent to root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAddMemberPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAddMemberPopupBinding>inflateInternal(inflater, R.layout.view_add_member_popup, null, false, component);
  }

  public static ViewAddMemberPopupBinding bind(@NonNull View view) {
    // For a view already inflated from view_add_member_popup, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAddMemberPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type; the layout id matches the one used by inflate.
    return (ViewAddMemberPopupBinding)bind(component, view, R.layout.view_add_member_popup);
  }
}
