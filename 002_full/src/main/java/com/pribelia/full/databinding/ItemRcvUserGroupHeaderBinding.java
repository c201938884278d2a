/*
 * Holds the binding for the header row of the user-group list, whose only bound value is a header
 * string. Instances come from inflate, which builds the row from its layout, or from bind, which
 * attaches to an existing view. The subclass implements setHeader so that a change marks the text
 * for rebinding, and no child views are exposed as fields.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;

public abstract class ItemRcvUserGroupHeaderBinding extends ViewDataBinding {
  /**
   * Backs getHeader and stays null until a header is set.
   */
  @Bindable
  protected String mHeader;

  protected ItemRcvUserGroupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeader(@Nullable String Header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  @NonNull
  public static ItemRcvUserGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRcvUserGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRcvUserGroupHeaderBinding>inflateInternal(inflater, R.layout.item_rcv_user_group_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRcvUserGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRcvUserGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a row with no parent, for the caller to attach.
    return ViewDataBinding.<ItemRcvUserGroupHeaderBinding>inflateInternal(inflater, R.layout.item_rcv_user_group_header, null, false, component);
  }

  public static ItemRcvUserGroupHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRcvUserGroupHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from the header layout.
    return (ItemRcvUserGroupHeaderBinding)bind(component, view, R.layout.item_rcv_user_group_header);
  }
}
