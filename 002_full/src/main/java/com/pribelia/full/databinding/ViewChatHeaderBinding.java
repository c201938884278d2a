/*
 * Declares typed view fields and two bindable variables for the view_chat_header layout: the chat
 * info item and the header callbacks. The setters are abstract, so a concrete subclass decides how
 * new values reach the views. The static inflate and bind methods create or attach the binding
 * through ViewDataBinding and DataBindingUtil. The overloads without a component argument supply
 * the default component and delegate to the deprecated ones.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack;
import com.pribelia.lite.entity.ui.NeChatInfo;

public abstract class ViewChatHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnChangeBg;

  @NonNull
  public final AppCompatTextView checkConnection;

  @NonNull
  public final Flow flowTitle;

  @NonNull
  public final Flow flowToolBar;

  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final AppCompatImageButton imgBack;

  @NonNull
  public final AppCompatImageButton imgVideoCall;

  @NonNull
  public final AppCompatImageButton imgVoiceCall;

  @NonNull
  public final LinearLayoutCompat layoutNewContact;

  @NonNull
  public final View lineDevide;

  @NonNull
  public final AppCompatTextView tvAddFriend;

  @NonNull
  public final AppCompatTextView tvBlock;

  @NonNull
  public final AppCompatTextView txtChangeBackground;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTotalMemberOrStatus;

  /**
   * Read back by getItem and changed through the abstract setItem; it may be null.
   */
  @Bindable
  protected NeChatInfo mItem;

  /**
   * Read back by getHandlers and changed through the abstract setHandlers; it may be null.
   */
  @Bindable
  protected ViewChatHeaderCallBack mHandlers;

  /**
   * Receives every view already resolved and cast by the subclass, in the order listed, and stores
   * each in a final field; _localFieldCount tells the base class how many observable fields the
   * subclass tracks.
   */
  protected ViewChatHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnChangeBg, AppCompatTextView checkConnection, Flow flowTitle, Flow flowToolBar,
      AvatarView imgAvatar, AppCompatImageButton imgBack, AppCompatImageButton imgVideoCall,
      AppCompatImageButton imgVoiceCall, LinearLayoutCompat layoutNewContact, View lineDevide,
      AppCompatTextView tvAddFriend, AppCompatTextView tvBlock, AppCompatTextView txtChangeBackground,
      AppCompatTextView txtTitle, AppCompatTextView txtTotalMemberOrStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeBg = btnChangeBg;
    this.checkConnection = checkConnection;
    this.flowTitle = flowTitle;
    this.flowToolBar = flowToolBar;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.imgVideoCall = imgVideoCall;
    this.imgVoiceCall = imgVoiceCall;
    this.layoutNewContact = layoutNewContact;
    this.lineDevide = lineDevide;
    this.tvAddFriend = tvAddFriend;
    this.tvBlock = tvBlock;
    this.txtChangeBackground = txtChangeBackground;
    this.txtTitle = txtTitle;
    this.txtTotalMemberOrStatus = txtTotalMemberOrStatus;
  }

  /**
   * Abstract, so the concrete binding decides how a new item is turned into view updates.
   */
  public abstract void setItem(@Nullable NeChatInfo item);

  @Nullable
  public NeChatInfo getItem() {
    return mItem;
  }

  public abstract void setHandlers(@Nullable ViewChatHeaderCallBack handlers);

  @Nullable
  public ViewChatHeaderCallBack getHandlers() {
    return mHandlers;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root; with a null root nothing
   * can be attached.
   */
  @NonNull
  public static ViewChatHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChatHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_chat_header and returns the binding created for it,
    // typed as ViewChatHeaderBinding.
    return ViewDataBinding.<ViewChatHeaderBinding>inflateInternal(inflater, R.layout.view_chat_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChatHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<ViewChatHeaderBinding>inflateInternal(inflater, R.layout.view_chat_header, null, false, component);
  }

  /**
   * Attaches to a view already inflated from view_chat_header, using the default component.
   */
  public static ViewChatHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChatHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which layout the view is expected to come from, and the
    // result is cast to this type.
    return (ViewChatHeaderBinding)bind(component, view, R.layout.view_chat_header);
  }
}
