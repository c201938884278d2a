/*
 * Holds typed references to every view of view_add_contact_dialog, plus two bindable inputs: a
 * NeUser item and a Boolean flag, read back through getItem and getIsShowAddUsername. Subclasses
 * implement the two setters and keep the values in the protected fields the getters return. In
 * ViewAddContactDialogBindingImpl, setItem also marks the binding dirty and requests a rebind. The
 * static inflate and bind methods all resolve to this one layout id, and the shorter forms supply
 * DataBindingUtil's default component.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.lite.entity.ui.user.NeUser;

public abstract class ViewAddContactDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView imgClearPhone;

  /**
   * A Guideline only anchors constraints for other views and draws nothing itself.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final ProgressBar pbAddingContact;

  @NonNull
  public final CircularProgressIndicator progressLoading;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * The only view whose content the binding sets: the avatar drawn from the item's display avatar
   * and name.
   */
  @NonNull
  public final AvatarView tvAvatar;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Editable input, typed as AppCompatEditText, unlike tvName, which is a plain text view.
   */
  @NonNull
  public final AppCompatEditText tvPhone;

  @NonNull
  public final AppCompatTextView tvPhoneTitle;

  @NonNull
  public final AppCompatEditText txtName;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewPhone;

  @NonNull
  public final View viewPhoneHorizontal;

  @Bindable
  protected NeUser mItem;

  /**
   * Boxed, so null is a third state besides true and false. The getter returns null until a value
   * is set.
   */
  @Bindable
  protected Boolean mIsShowAddUsername;

  /**
   * The nineteen view arguments follow the field order. If the subclass casts get out of step with
   * it, they either throw or, for views of the same type, put a view into the wrong field.
   */
  protected ViewAddContactDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icClose, AppCompatImageView imgClear,
      AppCompatImageView imgClearPhone, Guideline leftGuideline, View lineDivider,
      ProgressBar pbAddingContact, CircularProgressIndicator progressLoading,
      Guideline rightGuideline, AppCompatTextView textView, AppCompatTextView textView2,
      AvatarView tvAvatar, AppCompatTextView tvDone, AppCompatTextView tvName,
      AppCompatEditText tvPhone, AppCompatTextView tvPhoneTitle, AppCompatEditText txtName,
      View viewName, View viewPhone, View viewPhoneHorizontal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.imgClear = imgClear;
    this.imgClearPhone = imgClearPhone;
    this.leftGuideline = leftGuideline;
    this.lineDivider = lineDivider;
    this.pbAddingContact = pbAddingContact;
    this.progressLoading = progressLoading;
    this.rightGuideline = rightGuideline;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvAvatar = tvAvatar;
    this.tvDone = tvDone;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.txtName = txtName;
    this.viewName = viewName;
    this.viewPhone = viewPhone;
    this.viewPhoneHorizontal = viewPhoneHorizontal;
  }

  /**
   * ViewAddContactDialogBindingImpl stores the value in mItem, sets dirty bit 0x1 and requests a
   * rebind, which redraws the avatar.
   */
  public abstract void setItem(@Nullable NeUser item);

  @Nullable
  public NeUser getItem() {
    return mItem;
  }

  /**
   * ViewAddContactDialogBindingImpl stores the value in mIsShowAddUsername.
   */
  public abstract void setIsShowAddUsername(@Nullable Boolean isShowAddUsername);

  @Nullable
  public Boolean getIsShowAddUsername() {
    return mIsShowAddUsername;
  }

  @NonNull
  public static ViewAddContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root gives layout params and, when attachToRoot is true,
    // receives the inflated view as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAddContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means every overload inflates view_add_contact_dialog.
    return ViewDataBinding.<ViewAddContactDialogBinding>inflateInternal(inflater, R.layout.view_add_contact_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAddContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: equivalent to root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAddContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAddContactDialogBinding>inflateInternal(inflater, R.layout.view_add_contact_dialog, null, false, component);
  }

  public static ViewAddContactDialogBinding bind(@NonNull View view) {
    // For a view already inflated from view_add_contact_dialog, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAddContactDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type; the layout id matches the one used by inflate.
    return (ViewAddContactDialogBinding)bind(component, view, R.layout.view_add_contact_dialog);
  }
}
