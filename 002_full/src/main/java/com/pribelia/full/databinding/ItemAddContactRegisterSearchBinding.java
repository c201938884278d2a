/*
 * Wraps the item_add_contact_register_search layout as a data-binding object with an avatar view,
 * a container and a save button. It also holds three bindable strings: display name, avatar URL
 * and token. Instances come from the inflate overloads, which inflate the layout, or from bind,
 * which attaches to a view already inflated from it; overloads without a component use
 * DataBindingUtil's default. Each string is written through an abstract setter that the subclass
 * implements and read back through a getter, so a getter returns whatever was last set, or null
 * before any set.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;

public abstract class ItemAddContactRegisterSearchBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final AppCompatButton tvSave;

  /**
   * The subclass reads this when it rebinds both the avatar and the name text.
   */
  @Bindable
  protected String mDisplayName;

  @Bindable
  protected String mAvatarUrl;

  /**
   * Callers can read this back through getToken; the subclass binding code does not read it.
   */
  @Bindable
  protected String mToken;

  /**
   * Takes the views the subclass has mapped from the inflated hierarchy and keeps them as final
   * fields.
   */
  protected ItemAddContactRegisterSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarView imgAvatar, ConstraintLayout llMain, AppCompatButton tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.llMain = llMain;
    this.tvSave = tvSave;
  }

  public abstract void setDisplayName(@Nullable String DisplayName);

  @Nullable
  public String getDisplayName() {
    return mDisplayName;
  }

  public abstract void setAvatarUrl(@Nullable String AvatarUrl);

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  public abstract void setToken(@Nullable String Token);

  @Nullable
  public String getToken() {
    return mToken;
  }

  @NonNull
  public static ItemAddContactRegisterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddContactRegisterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddContactRegisterSearchBinding>inflateInternal(inflater, R.layout.item_add_contact_register_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddContactRegisterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddContactRegisterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddContactRegisterSearchBinding>inflateInternal(inflater, R.layout.item_add_contact_register_search, null, false, component);
  }

  public static ItemAddContactRegisterSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddContactRegisterSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view; the cast assumes the result belongs to
    // item_add_contact_register_search.
    return (ItemAddContactRegisterSearchBinding)bind(component, view, R.layout.item_add_contact_register_search);
  }
}
