/*
 * Holds typed handles for popup_invite_friend: an included search bar exposed as its own
 * LayoutItemSearchBinding, a RecyclerView, a CoreToolBar and an AppCompatButton. Static inflate
 * and bind methods pass the layout id to ViewDataBinding and cast the result. The subclass
 * supplies the child binding and keeps it in step with this one.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;
import com.pribelia.full.widget.toolbar.CoreToolBar;

public abstract class PopupInviteFriendBinding extends ViewDataBinding {
  /**
   * A binding for the included search layout rather than a plain view; the views inside it are
   * reached through this child binding.
   */
  @NonNull
  public final LayoutItemSearchBinding layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoreToolBar toolbarInfo;

  @NonNull
  public final AppCompatButton tvInviteFriend;

  /**
   * Arguments are stored positionally. The subclass passes 1 as the local field count, which
   * covers the included binding.
   */
  protected PopupInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutItemSearchBinding layoutSearch, RecyclerView recyclerView, CoreToolBar toolbarInfo,
      AppCompatButton tvInviteFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.toolbarInfo = toolbarInfo;
    this.tvInviteFriend = tvInviteFriend;
  }

  /**
   * Uses the default binding component. When a parent is given, its layout params apply to the
   * root, and attachToRoot decides whether the tree is also added to it.
   */
  @NonNull
  public static PopupInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupInviteFriendBinding>inflateInternal(inflater, R.layout.popup_invite_friend, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and attachToRoot is false.
   */
  @NonNull
  public static PopupInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupInviteFriendBinding>inflateInternal(inflater, R.layout.popup_invite_friend, null, false, component);
  }

  /**
   * Expects a view already inflated from popup_invite_friend.
   */
  public static PopupInviteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupInviteFriendBinding)bind(component, view, R.layout.popup_invite_friend);
  }
}
