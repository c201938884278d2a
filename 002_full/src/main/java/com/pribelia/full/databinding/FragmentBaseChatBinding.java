/*
 * Declares typed references to the views of the fragment_base_chat layout and its single
 * ChatViewModel variable, and leaves the setter to a concrete subclass. The protected constructor
 * receives every referenced view already resolved and assigns each one to a public final field, so
 * callers reach views without findViewById. The static inflate and bind factories pick a
 * DataBindingComponent, the default one unless one is given, and delegate to ViewDataBinding.
 * ViewDataBinding then creates the concrete binding for R.layout.fragment_base_chat and returns it
 * cast to this type.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pribelia.full.R;
import com.pribelia.full.ui.main.chat.ChatViewModel;
import com.pribelia.full.widget.chat_footer.ChatFooterView;
import com.pribelia.full.widget.chat_header.ChatHeaderView;

public abstract class FragmentBaseChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnStickerMore;

  @NonNull
  public final View chatLine;

  /**
   * Three fields are typed as bindings: this one, containPinMessage and includeGroupCallOnGoing.
   * They are nested bindings for included layouts, so the views inside those layouts are reached
   * through them and have no fields of their own here.
   */
  @NonNull
  public final ViewChangeBackgroundBinding containChangeBackground;

  @NonNull
  public final ViewPinMessageBinding containPinMessage;

  @NonNull
  public final View dimChat;

  @NonNull
  public final View dimInput;

  @NonNull
  public final View dimToolbar;

  @NonNull
  public final FloatingActionButton fabScrollDown;

  @NonNull
  public final FloatingActionButton fabScrollMention;

  @NonNull
  public final FrameLayout flPullSticker;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final GroupCallOngoingBinding includeGroupCallOnGoing;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayoutCompat llDownloadingMedia;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final RecyclerView rcvChat;

  @NonNull
  public final RecyclerView rcvMention;

  @NonNull
  public final RecyclerView rcvStickerCategory;

  /**
   * Typed as ChatHeaderView rather than View, so its own methods can be called without a cast.
   */
  @NonNull
  public final ChatHeaderView toolbar;

  @NonNull
  public final AppCompatTextView tvDownloading;

  @NonNull
  public final AppCompatTextView tvGroupDeleted;

  @NonNull
  public final AppCompatTextView tvSecretContent;

  @NonNull
  public final View vMention;

  @NonNull
  public final View vOverlay;

  /**
   * Typed as ChatFooterView for the same reason, so footer methods need no cast.
   */
  @NonNull
  public final ChatFooterView viewChatFooter;

  @NonNull
  public final View viewChatLine;

  @NonNull
  public final FrameLayout viewSecretWaitingAccept;

  /**
   * ViewPager from the original support-style widget set, not ViewPager2. Its adapter API is the
   * one that applies.
   */
  @NonNull
  public final ViewPager vpStickerList;

  @Bindable
  protected ChatViewModel mViewModel;

  protected FragmentBaseChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnStickerMore, View chatLine, ViewChangeBackgroundBinding containChangeBackground,
      ViewPinMessageBinding containPinMessage, View dimChat, View dimInput, View dimToolbar,
      FloatingActionButton fabScrollDown, FloatingActionButton fabScrollMention,
      FrameLayout flPullSticker, FrameLayout flRoot, GroupCallOngoingBinding includeGroupCallOnGoing,
      LinearLayout llBackground, LinearLayoutCompat llDownloadingMedia, LinearLayout llSticker,
      RecyclerView rcvChat, RecyclerView rcvMention, RecyclerView rcvStickerCategory,
      ChatHeaderView toolbar, AppCompatTextView tvDownloading, AppCompatTextView tvGroupDeleted,
      AppCompatTextView tvSecretContent, View vMention, View vOverlay, ChatFooterView viewChatFooter,
      View viewChatLine, FrameLayout viewSecretWaitingAccept, ViewPager vpStickerList) {
    // _localFieldCount sizes the superclass table of observed fields. The subclass passes one slot
    // per observable it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStickerMore = btnStickerMore;
    this.chatLine = chatLine;
    this.containChangeBackground = containChangeBackground;
    this.containPinMessage = containPinMessage;
    this.dimChat = dimChat;
    this.dimInput = dimInput;
    this.dimToolbar = dimToolbar;
    this.fabScrollDown = fabScrollDown;
    this.fabScrollMention = fabScrollMention;
    this.flPullSticker = flPullSticker;
    this.flRoot = flRoot;
    this.includeGroupCallOnGoing = includeGroupCallOnGoing;
    this.llBackground = llBackground;
    this.llDownloadingMedia = llDownloadingMedia;
    this.llSticker = llSticker;
    this.rcvChat = rcvChat;
    this.rcvMention = rcvMention;
    this.rcvStickerCategory = rcvStickerCategory;
    this.toolbar = toolbar;
    this.tvDownloading = tvDownloading;
    this.tvGroupDeleted = tvGroupDeleted;
    this.tvSecretContent = tvSecretContent;
    this.vMention = vMention;
    this.vOverlay = vOverlay;
    this.viewChatFooter = viewChatFooter;
    this.viewChatLine = viewChatLine;
    this.viewSecretWaitingAccept = viewSecretWaitingAccept;
    this.vpStickerList = vpStickerList;
  }

  /**
   * Abstract, so the concrete binding decides whether storing a view model also marks bindings
   * dirty.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBaseChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding that was created for it.
    return ViewDataBinding.<FragmentBaseChatBinding>inflateInternal(inflater, R.layout.fragment_base_chat, null, false, component);
  }

  @NonNull
  public static FragmentBaseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentBaseChatBinding>inflateInternal(inflater, R.layout.fragment_base_chat, root, attachToRoot, component);
  }

  public static FragmentBaseChatBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from fragment_base_chat for the cast in the
    // overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseChatBinding)bind(component, view, R.layout.fragment_base_chat);
  }
}
