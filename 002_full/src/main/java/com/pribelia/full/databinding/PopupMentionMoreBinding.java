/*
 * Gives typed access to the twenty-odd-free popup_mention_more layout views and one bindable user,
 * and builds instances by inflating or binding that layout. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.popup_mention_more, and the data binding
 * library returns the concrete subclass for that layout. The view fields are set once in the
 * constructor and never change. The user field is written by the subclass setter and read back
 * here.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.lite.entity.ui.user.NeUser;

public abstract class PopupMentionMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final LinearLayout layoutFunction;

  @NonNull
  public final AppCompatTextView tvGoInfo;

  @NonNull
  public final AppCompatTextView tvGoMessage;

  @NonNull
  public final AppCompatTextView tvUser;

  /**
   * Holds the latest user passed to setUser, and getUser returns it as is. It may be null, so
   * rendering must cope with no user.
   */
  @Bindable
  protected NeUser mUser;

  protected PopupMentionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, LinearLayout layoutFunction, AppCompatTextView tvGoInfo,
      AppCompatTextView tvGoMessage, AppCompatTextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.layoutFunction = layoutFunction;
    this.tvGoInfo = tvGoInfo;
    this.tvGoMessage = tvGoMessage;
    this.tvUser = tvUser;
  }

  /**
   * The subclass stores the user and schedules a rebind instead of updating views right away.
   */
  public abstract void setUser(@Nullable NeUser user);

  @Nullable
  public NeUser getUser() {
    return mUser;
  }

  @NonNull
  public static PopupMentionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The inflated root is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupMentionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupMentionMoreBinding>inflateInternal(inflater, R.layout.popup_mention_more, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMentionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupMentionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupMentionMoreBinding>inflateInternal(inflater, R.layout.popup_mention_more, null, false, component);
  }

  public static PopupMentionMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopupMentionMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a popup_mention_more layout for this cast to yield the expected
    // type.
    return (PopupMentionMoreBinding)bind(component, view, R.layout.popup_mention_more);
  }
}
