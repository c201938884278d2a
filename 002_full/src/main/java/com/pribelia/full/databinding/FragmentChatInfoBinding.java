/*
 * Defines the typed view binding for the chat info screen's layout resource, fragment_chat_info.
 * It keeps one final reference per view and five @Bindable variables: the chat item, a mute flag,
 * a block flag, a phone number and a stranger text. The getters return the stored values directly,
 * while the setters are abstract and left to a concrete subclass. Instances come only from the
 * static inflate and bind methods, which pass the layout id to ViewDataBinding; the constructor
 * itself is protected.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.full.widget.swipe_layout.SwipeRecyclerView;
import com.pribelia.full.widget.toolbar.CoreToolBar;
import com.pribelia.lite.entity.ui.NeChatInfo;

/**
 * Because the five setters are abstract, no instance of this class can exist by itself; the
 * inflate and bind factories hand back the concrete subclass typed as this class.
 */
public abstract class FragmentChatInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGallery;

  /**
   * Flow is a ConstraintLayout virtual helper that lays out the views it references as a chain. It
   * has no content of its own, so visibility and position change through it rather than through
   * each child.
   */
  @NonNull
  public final Flow flowCall;

  @NonNull
  public final Flow flowCallLogs;

  @NonNull
  public final Flow flowChangeBackground;

  @NonNull
  public final Flow flowCreateGroupOrAddMember;

  @NonNull
  public final Flow flowCreateQrCode;

  @NonNull
  public final Flow flowNotification;

  @NonNull
  public final Flow flowPhoneNumberInfo;

  @NonNull
  public final Flow flowShareContactOrGroup;

  @NonNull
  public final Flow flowStartSecretChatOrNormal;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references at once. A single
   * setVisibility call on one of these fields therefore shows or hides a whole section.
   */
  @NonNull
  public final Group groupChannelFollowers;

  @NonNull
  public final Group groupChannelLeaderOrAdmin;

  @NonNull
  public final Group groupHideCall;

  @NonNull
  public final Group groupHideCreate;

  @NonNull
  public final Group groupHideInfo;

  @NonNull
  public final Group groupLeaderOrAdmin;

  @NonNull
  public final Group groupMember;

  @NonNull
  public final Group groupOneByOne;

  @NonNull
  public final Group groupUnknownFriend;

  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final AppCompatImageView imgVideoCall;

  @NonNull
  public final AppCompatImageView imgVoiceCall;

  @NonNull
  public final AppCompatImageView ivChangeBackground;

  @NonNull
  public final AppCompatImageView ivCreateGroupOrAddMember;

  @NonNull
  public final AppCompatImageView ivCreateQrCode;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivShareContactOrGroup;

  @NonNull
  public final AppCompatImageView ivStartChat;

  @NonNull
  public final AppCompatImageView ivStartSecretChatOrNormal;

  /**
   * The content sits inside a NestedScrollView, which lets it scroll together with the two
   * RecyclerView lists declared below.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcvCallLogs;

  @NonNull
  public final SwipeRecyclerView rcvMember;

  @NonNull
  public final CoreToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvAddContact;

  @NonNull
  public final AppCompatTextView tvChangeBackground;

  @NonNull
  public final AppCompatTextView tvCreateGroupOrAddMember;

  @NonNull
  public final AppCompatTextView tvCreateQrCode;

  @NonNull
  public final AppCompatTextView tvGroupDescription;

  @NonNull
  public final AppCompatTextView tvLeaveOrBlock;

  @NonNull
  public final AppCompatTextView tvMemberCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNotification;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvShareContactOrGroup;

  @NonNull
  public final AppCompatTextView tvStartSecretChatOrNormal;

  @NonNull
  public final AppCompatTextView tvTimeCall;

  @NonNull
  public final AppCompatTextView tvViewAll;

  @NonNull
  public final AppCompatTextView txtStatusOrMembers;

  @NonNull
  public final AppCompatTextView txtTimeAgo;

  @NonNull
  public final ConstraintLayout viewContainer;

  @Bindable
  protected NeChatInfo mItem;

  /**
   * The boxed Boolean type gives three states. Null, which is what the field holds before any
   * setter has run, is distinct from false, and code that unboxes it without a null check throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean mIsMute;

  @Bindable
  protected Boolean mIsBlock;

  /**
   * Like the other bindable fields, the two strings stay null until their setters are called.
   */
  @Bindable
  protected String mPhoneNumber;

  @Bindable
  protected String mStrangerText;

  /**
   * The parameter order matches the assignment order below. A subclass passing views in a
   * different order would silently wire the wrong view to a field, because many parameters share
   * the same type.
   */
  protected FragmentChatInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGallery, Flow flowCall, Flow flowCallLogs, Flow flowChangeBackground,
      Flow flowCreateGroupOrAddMember, Flow flowCreateQrCode, Flow flowNotification,
      Flow flowPhoneNumberInfo, Flow flowShareContactOrGroup, Flow flowStartSecretChatOrNormal,
      Group groupChannelFollowers, Group groupChannelLeaderOrAdmin, Group groupHideCall,
      Group groupHideCreate, Group groupHideInfo, Group groupLeaderOrAdmin, Group groupMember,
      Group groupOneByOne, Group groupUnknownFriend, AvatarView imgAvatar,
      AppCompatImageView imgVideoCall, AppCompatImageView imgVoiceCall,
      AppCompatImageView ivChangeBackground, AppCompatImageView ivCreateGroupOrAddMember,
      AppCompatImageView ivCreateQrCode, AppCompatImageView ivNotification,
      AppCompatImageView ivShareContactOrGroup, AppCompatImageView ivStartChat,
      AppCompatImageView ivStartSecretChatOrNormal, NestedScrollView nestedScrollView,
      RecyclerView rcvCallLogs, SwipeRecyclerView rcvMember, CoreToolBar toolbar,
      AppCompatTextView tvAddContact, AppCompatTextView tvChangeBackground,
      AppCompatTextView tvCreateGroupOrAddMember, AppCompatTextView tvCreateQrCode,
      AppCompatTextView tvGroupDescription, AppCompatTextView tvLeaveOrBlock,
      AppCompatTextView tvMemberCount, AppCompatTextView tvName, AppCompatTextView tvNotification,
      AppCompatTextView tvPhoneNumber, AppCompatTextView tvShareContactOrGroup,
      AppCompatTextView tvStartSecretChatOrNormal, AppCompatTextView tvTimeCall,
      AppCompatTextView tvViewAll, AppCompatTextView txtStatusOrMembers,
      AppCompatTextView txtTimeAgo, ConstraintLayout viewContainer) {
    // The superclass records the binding component, the root view and _localFieldCount, the number
    // of observable fields it tracks. Every view assignment below comes after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.flGallery = flGallery;
    this.flowCall = flowCall;
    this.flowCallLogs = flowCallLogs;
    this.flowChangeBackground = flowChangeBackground;
    this.flowCreateGroupOrAddMember = flowCreateGroupOrAddMember;
    this.flowCreateQrCode = flowCreateQrCode;
    this.flowNotification = flowNotification;
    this.flowPhoneNumberInfo = flowPhoneNumberInfo;
    this.flowShareContactOrGroup = flowShareContactOrGroup;
    this.flowStartSecretChatOrNormal = flowStartSecretChatOrNormal;
    this.groupChannelFollowers = groupChannelFollowers;
    this.groupChannelLeaderOrAdmin = groupChannelLeaderOrAdmin;
    this.groupHideCall = groupHideCall;
    this.groupHideCreate = groupHideCreate;
    this.groupHideInfo = groupHideInfo;
    this.groupLeaderOrAdmin = groupLeaderOrAdmin;
    this.groupMember = groupMember;
    this.groupOneByOne = groupOneByOne;
    this.groupUnknownFriend = groupUnknownFriend;
    this.imgAvatar = imgAvatar;
    this.imgVideoCall = imgVideoCall;
    this.imgVoiceCall = imgVoiceCall;
    this.ivChangeBackground = ivChangeBackground;
    this.ivCreateGroupOrAddMember = ivCreateGroupOrAddMember;
    this.ivCreateQrCode = ivCreateQrCode;
    this.ivNotification = ivNotification;
    this.ivShareContactOrGroup = ivShareContactOrGroup;
    this.ivStartChat = ivStartChat;
    this.ivStartSecretChatOrNormal = ivStartSecretChatOrNormal;
    this.nestedScrollView = nestedScrollView;
    this.rcvCallLogs = rcvCallLogs;
    this.rcvMember = rcvMember;
    this.toolbar = toolbar;
    this.tvAddContact = tvAddContact;
    this.tvChangeBackground = tvChangeBackground;
    this.tvCreateGroupOrAddMember = tvCreateGroupOrAddMember;
    this.tvCreateQrCode = tvCreateQrCode;
    this.tvGroupDescription = tvGroupDescription;
    this.tvLeaveOrBlock = tvLeaveOrBlock;
    this.tvMemberCount = tvMemberCount;
    this.tvName = tvName;
    this.tvNotification = tvNotification;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvShareContactOrGroup = tvShareContactOrGroup;
    this.tvStartSecretChatOrNormal = tvStartSecretChatOrNormal;
    this.tvTimeCall = tvTimeCall;
    this.tvViewAll = tvViewAll;
    this.txtStatusOrMembers = txtStatusOrMembers;
    this.txtTimeAgo = txtTimeAgo;
    this.viewContainer = viewContainer;
  }

  /**
   * Declared abstract so the concrete subclass decides how storing the item updates the views. The
   * getter below only reads back the field.
   */
  public abstract void setItem(@Nullable NeChatInfo item);

  /**
   * Returns the last stored item with no copy or fallback, so it is null until setItem has run or
   * after null is passed in.
   */
  @Nullable
  public NeChatInfo getItem() {
    return mItem;
  }

  public abstract void setIsMute(@Nullable Boolean isMute);

  @Nullable
  public Boolean getIsMute() {
    return mIsMute;
  }

  public abstract void setIsBlock(@Nullable Boolean isBlock);

  @Nullable
  public Boolean getIsBlock() {
    return mIsBlock;
  }

  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setStrangerText(@Nullable String strangerText);

  @Nullable
  public String getStrangerText() {
    return mStrangerText;
  }

  /**
   * Uses the app-wide default binding component and forwards to the deprecated four-argument
   * overload. With attachToRoot true, the inflated view is also added to root.
   */
  @NonNull
  public static FragmentChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed layout id to inflateInternal, which inflates the layout and returns the
   * binding for it. The component argument is forwarded unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatInfoBinding>inflateInternal(inflater, R.layout.fragment_chat_info, root, attachToRoot, component);
  }

  /**
   * This overload has no parent, so layout params from a parent are not applied. It suits cases
   * where the caller attaches the root view later.
   */
  @NonNull
  public static FragmentChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot produce a detached view tree, which is what
    // Fragment.onCreateView is expected to return.
    return ViewDataBinding.<FragmentChatInfoBinding>inflateInternal(inflater, R.layout.fragment_chat_info, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from fragment_chat_info, using the default
   * component.
   */
  public static FragmentChatInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind looks up a binding for the given layout id. The cast succeeds only when
    // the view came from fragment_chat_info, and any other layout gives ClassCastException or an
    // error from the superclass.
    return (FragmentChatInfoBinding)bind(component, view, R.layout.fragment_chat_info);
  }
}
