/*
 * Binding for the fragment_edit_group_info layout: final references to its views, set once by the
 * constructor, plus two bindable variables, an item of type NeChatInfo and a deep-link visibility
 * flag. The setters for both variables are abstract, so a subclass decides how a new value is
 * stored and rebound; the getters here only return the protected fields. Factory methods follow
 * one pattern: overloads without a component use DataBindingUtil.getDefaultComponent() and pass on
 * to the overload that calls ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_edit_group_info.
 */
package com.pribelia.full.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.R;
import com.pribelia.full.widget.avatar.AvatarView;
import com.pribelia.full.widget.toolbar.CoreToolBar;
import com.pribelia.lite.entity.ui.NeChatInfo;

/**
 * Abstract, so instances come only from subclass constructors reached through the factory methods.
 */
public abstract class FragmentEditGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlGroupAction;

  @NonNull
  public final ConstraintLayout ctlHeader;

  /**
   * The break-line fields are typed as plain View, so only View methods can be used on them
   * without a cast.
   */
  @NonNull
  public final View editGroupViewBreakLine2;

  @NonNull
  public final View editGroupViewBreakLine3;

  @NonNull
  public final View editGroupViewBreakLine4;

  @NonNull
  public final View editGroupViewBreakLine5;

  @NonNull
  public final View editGroupViewBreakLine6;

  @NonNull
  public final AppCompatEditText edtDescription;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references at once.
   */
  @NonNull
  public final Group groupLayoutEditGroup;

  /**
   * AvatarView and CoreToolBar are the app's own widget types; the constructor receives them in
   * the same way as the framework views.
   */
  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final AppCompatImageView imgClearName;

  @NonNull
  public final AppCompatImageView ivChangeAvatar;

  @NonNull
  public final RelativeLayout llDescription;

  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final ProgressBar prgUploadAva;

  @NonNull
  public final CoreToolBar toolbarInfo;

  @NonNull
  public final AppCompatTextView tvBlockList;

  @NonNull
  public final AppCompatTextView tvChangeOwner;

  @NonNull
  public final AppCompatTextView tvCopyDeepLink;

  @NonNull
  public final AppCompatTextView tvDeepLinkDesc;

  @NonNull
  public final AppCompatTextView tvDeepLinkLabel;

  @NonNull
  public final AppCompatTextView tvDeepLinkUrl;

  @NonNull
  public final AppCompatTextView tvDeleteChannel;

  @NonNull
  public final AppCompatTextView tvDeleteContact;

  @NonNull
  public final AppCompatTextView tvDescriptionCount;

  @NonNull
  public final AppCompatTextView tvDisableDeepLink;

  @NonNull
  public final AppCompatTextView tvEditGroupOtherFeatures;

  @NonNull
  public final AppCompatTextView tvListGroupAdmin;

  @NonNull
  public final AppCompatTextView tvMoveMember;

  @NonNull
  public final AppCompatTextView tvTextTitle;

  @NonNull
  public final AppCompatEditText txtName;

  @NonNull
  public final View viewDelete;

  @NonNull
  public final View viewName;

  /**
   * Backing field for getItem; per the annotations on the accessors it may be null, and only the
   * subclass's setItem is meant to write it.
   */
  @Bindable
  protected NeChatInfo mItem;

  /**
   * Primitive boolean, so it reads false until setIsShowDeepLink is called.
   */
  @Bindable
  protected boolean mIsShowDeepLink;

  /**
   * The view parameters follow the field order, and a subclass's super call must match it exactly,
   * because several parameters share a type, such as View or AppCompatTextView, and a swap would
   * still compile.
   */
  protected FragmentEditGroupInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ctlGroupAction, ConstraintLayout ctlHeader,
      View editGroupViewBreakLine2, View editGroupViewBreakLine3, View editGroupViewBreakLine4,
      View editGroupViewBreakLine5, View editGroupViewBreakLine6, AppCompatEditText edtDescription,
      Group groupLayoutEditGroup, AvatarView imgAvatar, AppCompatImageView imgClearName,
      AppCompatImageView ivChangeAvatar, RelativeLayout llDescription,
      LinearLayoutCompat llParent, ProgressBar prgUploadAva, CoreToolBar toolbarInfo,
      AppCompatTextView tvBlockList, AppCompatTextView tvChangeOwner,
      AppCompatTextView tvCopyDeepLink, AppCompatTextView tvDeepLinkDesc,
      AppCompatTextView tvDeepLinkLabel, AppCompatTextView tvDeepLinkUrl,
      AppCompatTextView tvDeleteChannel, AppCompatTextView tvDeleteContact,
      AppCompatTextView tvDescriptionCount, AppCompatTextView tvDisableDeepLink,
      AppCompatTextView tvEditGroupOtherFeatures, AppCompatTextView tvListGroupAdmin,
      AppCompatTextView tvMoveMember, AppCompatTextView tvTextTitle, AppCompatEditText txtName,
      View viewDelete, View viewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlGroupAction = ctlGroupAction;
    this.ctlHeader = ctlHeader;
    this.editGroupViewBreakLine2 = editGroupViewBreakLine2;
    this.editGroupViewBreakLine3 = editGroupViewBreakLine3;
    this.editGroupViewBreakLine4 = editGroupViewBreakLine4;
    this.editGroupViewBreakLine5 = editGroupViewBreakLine5;
    this.editGroupViewBreakLine6 = editGroupViewBreakLine6;
    this.edtDescription = edtDescription;
    this.groupLayoutEditGroup = groupLayoutEditGroup;
    this.imgAvatar = imgAvatar;
    this.imgClearName = imgClearName;
    this.ivChangeAvatar = ivChangeAvatar;
    this.llDescription = llDescription;
    this.llParent = llParent;
    this.prgUploadAva = prgUploadAva;
    this.toolbarInfo = toolbarInfo;
    this.tvBlockList = tvBlockList;
    this.tvChangeOwner = tvChangeOwner;
    this.tvCopyDeepLink = tvCopyDeepLink;
    this.tvDeepLinkDesc = tvDeepLinkDesc;
    this.tvDeepLinkLabel = tvDeepLinkLabel;
    this.tvDeepLinkUrl = tvDeepLinkUrl;
    this.tvDeleteChannel = tvDeleteChannel;
    this.tvDeleteContact = tvDeleteContact;
    this.tvDescriptionCount = tvDescriptionCount;
    this.tvDisableDeepLink = tvDisableDeepLink;
    this.tvEditGroupOtherFeatures = tvEditGroupOtherFeatures;
    this.tvListGroupAdmin = tvListGroupAdmin;
    this.tvMoveMember = tvMoveMember;
    this.tvTextTitle = tvTextTitle;
    this.txtName = txtName;
    this.viewDelete = viewDelete;
    this.viewName = viewName;
  }

  /**
   * Implemented by the subclass, which is expected to store the value in mItem; null is allowed.
   */
  public abstract void setItem(@Nullable NeChatInfo Item);

  @Nullable
  public NeChatInfo getItem() {
    return mItem;
  }

  /**
   * Implemented by the subclass, which is expected to store the flag in mIsShowDeepLink.
   */
  public abstract void setIsShowDeepLink(boolean isShowDeepLink);

  /**
   * Returns the stored flag, which is false by default.
   */
  public boolean getIsShowDeepLink() {
    return mIsShowDeepLink;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; a non-null root also gives the
   * new view layout params even when it is not attached.
   */
  @NonNull
  public static FragmentEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component, which may be null; it always
   * inflates fragment_edit_group_info.
   */
  @Deprecated
  @NonNull
  public static FragmentEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditGroupInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_group_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static FragmentEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the root-taking overload with root null and attachToRoot false.
    return ViewDataBinding.<FragmentEditGroupInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_group_info, null, false, component);
  }

  /**
   * The view should be the root of an inflated fragment_edit_group_info layout, since that layout
   * id decides which binding is produced.
   */
  public static FragmentEditGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditGroupInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (FragmentEditGroupInfoBinding)bind(component, view, R.layout.fragment_edit_group_info);
  }
}
