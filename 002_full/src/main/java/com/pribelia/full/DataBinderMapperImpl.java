/*
 * Maps this module's layout resource ids and root-view tags to generated ViewDataBinding
 * subclasses, and binding-variable ids to their names. getDataBinder looks a resource id up in
 * INTERNAL_LAYOUT_ID_LOOKUP and refuses a root view that has no tag. It then picks one of three
 * helper switches from the internal id, and that switch builds the binding only when the tag
 * string matches the layout exactly. getLayoutId goes the other way, from a tag to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Every table is static,
 * filled once during class initialization and only read afterwards.
 */
package com.pribelia.full;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribelia.full.databinding.ActivityAuthBindingImpl;
import com.pribelia.full.databinding.ActivityCallBindingImpl;
import com.pribelia.full.databinding.ActivityNetaloBindingImpl;
import com.pribelia.full.databinding.BlockUserDialogBindingImpl;
import com.pribelia.full.databinding.FragmentBaseCallLogsBindingImpl;
import com.pribelia.full.databinding.FragmentBaseChatBindingImpl;
import com.pribelia.full.databinding.FragmentBlockListBindingImpl;
import com.pribelia.full.databinding.FragmentCallLogBindingImpl;
import com.pribelia.full.databinding.FragmentCampaignBindingImpl;
import com.pribelia.full.databinding.FragmentChatInfoBindingImpl;
import com.pribelia.full.databinding.FragmentContactBindingImpl;
import com.pribelia.full.databinding.FragmentContactSearchBindingImpl;
import com.pribelia.full.databinding.FragmentCountryListBindingImpl;
import com.pribelia.full.databinding.FragmentDrawLocationImageBindingImpl;
import com.pribelia.full.databinding.FragmentEditGroupInfoBindingImpl;
import com.pribelia.full.databinding.FragmentFaqAndTermsOfUseBindingImpl;
import com.pribelia.full.databinding.FragmentGalleryBindingImpl;
import com.pribelia.full.databinding.FragmentGalleryListBindingImpl;
import com.pribelia.full.databinding.FragmentGroupBindingImpl;
import com.pribelia.full.databinding.FragmentHomeBindingImpl;
import com.pribelia.full.databinding.FragmentLoginAuthPasswordBindingImpl;
import com.pribelia.full.databinding.FragmentLoginBindingImpl;
import com.pribelia.full.databinding.FragmentOtpBindingImpl;
import com.pribelia.full.databinding.FragmentPreviewVideoRecordBindingImpl;
import com.pribelia.full.databinding.FragmentPrivacyBindingImpl;
import com.pribelia.full.databinding.FragmentProfileBindingImpl;
import com.pribelia.full.databinding.FragmentReferralCodeBindingImpl;
import com.pribelia.full.databinding.FragmentRegisteredUserBindingImpl;
import com.pribelia.full.databinding.FragmentSelectPhotoBindingImpl;
import com.pribelia.full.databinding.FragmentStickersDownloadBindingImpl;
import com.pribelia.full.databinding.FragmentStickersMarketBindingImpl;
import com.pribelia.full.databinding.FragmentStickersStoreBindingImpl;
import com.pribelia.full.databinding.FragmentThemeBindingImpl;
import com.pribelia.full.databinding.FragmentUpdateProfileBindingImpl;
import com.pribelia.full.databinding.FragmentUserEditBindingImpl;
import com.pribelia.full.databinding.FragmentViewPhotoBindingImpl;
import com.pribelia.full.databinding.GroupCallIncomeBindingImpl;
import com.pribelia.full.databinding.GroupCallOngoingBindingImpl;
import com.pribelia.full.databinding.ItemAddContactLocalSearchBindingImpl;
import com.pribelia.full.databinding.ItemAddContactRegisterSearchBindingImpl;
import com.pribelia.full.databinding.ItemBlockListBindingImpl;
import com.pribelia.full.databinding.ItemChangeBackgroundBindingImpl;
import com.pribelia.full.databinding.ItemChatTimeBindingImpl;
import com.pribelia.full.databinding.ItemColorThemeBindingImpl;
import com.pribelia.full.databinding.ItemContactBindingImpl;
import com.pribelia.full.databinding.ItemContactsEmptyBindingImpl;
import com.pribelia.full.databinding.ItemCountryBindingImpl;
import com.pribelia.full.databinding.ItemCurrentStickerBindingImpl;
import com.pribelia.full.databinding.ItemFirstMessageBindingImpl;
import com.pribelia.full.databinding.ItemFooterReplyBindingImpl;
import com.pribelia.full.databinding.ItemForwardAllContactBindingImpl;
import com.pribelia.full.databinding.ItemForwardRecentlyContactBindingImpl;
import com.pribelia.full.databinding.ItemGroupBindingImpl;
import com.pribelia.full.databinding.ItemInviteFriendBindingImpl;
import com.pribelia.full.databinding.ItemInviteSearchBindingImpl;
import com.pribelia.full.databinding.ItemJoinedGroupcallBindingImpl;
import com.pribelia.full.databinding.ItemMarketStickerBindingImpl;
import com.pribelia.full.databinding.ItemMoreSearchBindingImpl;
import com.pribelia.full.databinding.ItemPhotoBindingImpl;
import com.pribelia.full.databinding.ItemPhotoInChatRowBindingImpl;
import com.pribelia.full.databinding.ItemRcvCallLogsDetailBindingImpl;
import com.pribelia.full.databinding.ItemRcvFileGalleryBindingImpl;
import com.pribelia.full.databinding.ItemRcvMemberBindingImpl;
import com.pribelia.full.databinding.ItemRcvMentionBindingImpl;
import com.pribelia.full.databinding.ItemRcvNewMemberBindingImpl;
import com.pribelia.full.databinding.ItemRcvPhotoVideoGalleryBindingImpl;
import com.pribelia.full.databinding.ItemRcvStickerBindingImpl;
import com.pribelia.full.databinding.ItemRcvStickerCategoryBindingImpl;
import com.pribelia.full.databinding.ItemRcvUserGroupBindingImpl;
import com.pribelia.full.databinding.ItemRcvUserGroupHeaderBindingImpl;
import com.pribelia.full.databinding.ItemRcvUserMessageBindingImpl;
import com.pribelia.full.databinding.ItemRecentlyContactBindingImpl;
import com.pribelia.full.databinding.ItemRecentlySearchBindingImpl;
import com.pribelia.full.databinding.ItemResultSearchBindingImpl;
import com.pribelia.full.databinding.ItemTimerLiveLocationBindingImpl;
import com.pribelia.full.databinding.ItemViewFilePagerBindingImpl;
import com.pribelia.full.databinding.ItemViewPhotoPagerBindingImpl;
import com.pribelia.full.databinding.ItemViewVideoPagerBindingImpl;
import com.pribelia.full.databinding.LayoutItemBottomUserBindingImpl;
import com.pribelia.full.databinding.LayoutItemSearchBindingImpl;
import com.pribelia.full.databinding.ListPinMessageDialogBindingImpl;
import com.pribelia.full.databinding.MoveMemberDialogBindingImpl;
import com.pribelia.full.databinding.MoveMemberItemGroupListBindingImpl;
import com.pribelia.full.databinding.PopupFileActionBindingImpl;
import com.pribelia.full.databinding.PopupForwardMessageBindingImpl;
import com.pribelia.full.databinding.PopupGroupMoreBindingImpl;
import com.pribelia.full.databinding.PopupImageActionBindingImpl;
import com.pribelia.full.databinding.PopupInviteFriendBindingImpl;
import com.pribelia.full.databinding.PopupMentionMoreBindingImpl;
import com.pribelia.full.databinding.PopupMessageMoreBindingImpl;
import com.pribelia.full.databinding.PopupSaveImageBindingImpl;
import com.pribelia.full.databinding.PopupViewAllCallLogBindingImpl;
import com.pribelia.full.databinding.RowCallLogBindingImpl;
import com.pribelia.full.databinding.RowForwardMessageReceiverBindingImpl;
import com.pribelia.full.databinding.RowForwardMessageSenderBindingImpl;
import com.pribelia.full.databinding.RowImageMessage3picBindingImpl;
import com.pribelia.full.databinding.RowImageMessage6picBindingImpl;
import com.pribelia.full.databinding.RowImageMessage9picBindingImpl;
import com.pribelia.full.databinding.RowMessageAudioReceiverBindingImpl;
import com.pribelia.full.databinding.RowMessageAudioSenderBindingImpl;
import com.pribelia.full.databinding.RowMessageCallIncomeBindingImpl;
import com.pribelia.full.databinding.RowMessageCallOutcomeBindingImpl;
import com.pribelia.full.databinding.RowMessageContactSenderBindingImpl;
import com.pribelia.full.databinding.RowMessageFileReceiverBindingImpl;
import com.pribelia.full.databinding.RowMessageFileSenderBindingImpl;
import com.pribelia.full.databinding.RowMessageImageRecevierBindingImpl;
import com.pribelia.full.databinding.RowMessageImageSenderBindingImpl;
import com.pribelia.full.databinding.RowMessageLiveLocationReceiverBindingImpl;
import com.pribelia.full.databinding.RowMessageLiveLocationSenderBindingImpl;
import com.pribelia.full.databinding.RowMessageLocationReceiverBindingImpl;
import com.pribelia.full.databinding.RowMessageLocationSenderBindingImpl;
import com.pribelia.full.databinding.RowMessageReceiverBindingImpl;
import com.pribelia.full.databinding.RowMessageSenderBindingImpl;
import com.pribelia.full.databinding.RowMessageStickerReceiverBindingImpl;
import com.pribelia.full.databinding.RowMessageStickerSenderBindingImpl;
import com.pribelia.full.databinding.RowMessageVideoReceiverBindingImpl;
import com.pribelia.full.databinding.RowMessageVideoSenderBindingImpl;
import com.pribelia.full.databinding.RowReplyMessageReceiverBindingImpl;
import com.pribelia.full.databinding.RowReplyMessageSenderBindingImpl;
import com.pribelia.full.databinding.SearchHeaderBindingImpl;
import com.pribelia.full.databinding.ViewAddContactDialogBindingImpl;
import com.pribelia.full.databinding.ViewAddMemberPopupBindingImpl;
import com.pribelia.full.databinding.ViewChangeBackgroundBindingImpl;
import com.pribelia.full.databinding.ViewChatFooterBindingImpl;
import com.pribelia.full.databinding.ViewChatHeaderBindingImpl;
import com.pribelia.full.databinding.ViewChooseImagePopupBindingImpl;
import com.pribelia.full.databinding.ViewDisplayImageChatPopupBindingImpl;
import com.pribelia.full.databinding.ViewInviteFriendPopupBindingImpl;
import com.pribelia.full.databinding.ViewLanguageDialogBottomBindingImpl;
import com.pribelia.full.databinding.ViewLiveLocationTimerDialogBindingImpl;
import com.pribelia.full.databinding.ViewMemberListPopupBindingImpl;
import com.pribelia.full.databinding.ViewNewCallPopupBindingImpl;
import com.pribelia.full.databinding.ViewNewGroupPopupBindingImpl;
import com.pribelia.full.databinding.ViewNewMessagePopupBindingImpl;
import com.pribelia.full.databinding.ViewNewSecretGroupPopupBindingImpl;
import com.pribelia.full.databinding.ViewPinMessageBindingImpl;
import com.pribelia.full.databinding.ViewQrcodePopupBindingImpl;
import com.pribelia.full.databinding.ViewSelectCameraDialogBottomBindingImpl;
import com.pribelia.full.databinding.ViewSetTimePopupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class resolves the layouts of com.pribelia.full to their binding classes. It works in three
 * steps: resource id to internal id, internal id to a group of at most 50 cases, then tag check to
 * construction. The four tables it keeps must list the same layouts: the LAYOUT_ constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and InnerLayoutIdLookup. Adding a layout to only
 * some of them makes it resolve to null or 0 in some calls but not others.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for a resource id
   * it does not hold, and getDataBinder reads 0 as "not one of ours". The numbering runs from 1 to
   * 139 without gaps, in the same order as the imports and the static puts. The first fifty ids, 1
   * to 50, are served by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  /**
   * Each constant is used in two places: its put in the static block and its case label in one
   * helper switch. Values must stay unique, because a value shared by two constants would make two
   * different layouts select the same case and one of them would always fail the tag test.
   */
  private static final int LAYOUT_ACTIVITYCALL = 2;

  private static final int LAYOUT_ACTIVITYNETALO = 3;

  private static final int LAYOUT_BLOCKUSERDIALOG = 4;

  private static final int LAYOUT_FRAGMENTBASECALLLOGS = 5;

  private static final int LAYOUT_FRAGMENTBASECHAT = 6;

  private static final int LAYOUT_FRAGMENTBLOCKLIST = 7;

  private static final int LAYOUT_FRAGMENTCALLLOG = 8;

  private static final int LAYOUT_FRAGMENTCAMPAIGN = 9;

  private static final int LAYOUT_FRAGMENTCHATINFO = 10;

  private static final int LAYOUT_FRAGMENTCONTACT = 11;

  private static final int LAYOUT_FRAGMENTCONTACTSEARCH = 12;

  private static final int LAYOUT_FRAGMENTCOUNTRYLIST = 13;

  private static final int LAYOUT_FRAGMENTDRAWLOCATIONIMAGE = 14;

  private static final int LAYOUT_FRAGMENTEDITGROUPINFO = 15;

  private static final int LAYOUT_FRAGMENTFAQANDTERMSOFUSE = 16;

  private static final int LAYOUT_FRAGMENTGALLERY = 17;

  private static final int LAYOUT_FRAGMENTGALLERYLIST = 18;

  private static final int LAYOUT_FRAGMENTGROUP = 19;

  private static final int LAYOUT_FRAGMENTHOME = 20;

  private static final int LAYOUT_FRAGMENTLOGIN = 21;

  /**
   * fragment_login gets 21 and fragment_login_auth_password gets 22. The numbering follows the
   * order of the layout names, so inserting a new layout in the middle shifts every later constant
   * by one. That shift can carry the constant at 50 or at 100 across a group boundary, and its
   * case would then have to move to the next helper.
   */
  private static final int LAYOUT_FRAGMENTLOGINAUTHPASSWORD = 22;

  private static final int LAYOUT_FRAGMENTOTP = 23;

  private static final int LAYOUT_FRAGMENTPREVIEWVIDEORECORD = 24;

  private static final int LAYOUT_FRAGMENTPRIVACY = 25;

  private static final int LAYOUT_FRAGMENTPROFILE = 26;

  private static final int LAYOUT_FRAGMENTREFERRALCODE = 27;

  private static final int LAYOUT_FRAGMENTREGISTEREDUSER = 28;

  private static final int LAYOUT_FRAGMENTSELECTPHOTO = 29;

  private static final int LAYOUT_FRAGMENTSTICKERSDOWNLOAD = 30;

  private static final int LAYOUT_FRAGMENTSTICKERSMARKET = 31;

  private static final int LAYOUT_FRAGMENTSTICKERSSTORE = 32;

  private static final int LAYOUT_FRAGMENTTHEME = 33;

  private static final int LAYOUT_FRAGMENTUPDATEPROFILE = 34;

  private static final int LAYOUT_FRAGMENTUSEREDIT = 35;

  private static final int LAYOUT_FRAGMENTVIEWPHOTO = 36;

  private static final int LAYOUT_GROUPCALLINCOME = 37;

  private static final int LAYOUT_GROUPCALLONGOING = 38;

  private static final int LAYOUT_ITEMADDCONTACTLOCALSEARCH = 39;

  private static final int LAYOUT_ITEMADDCONTACTREGISTERSEARCH = 40;

  private static final int LAYOUT_ITEMBLOCKLIST = 41;

  private static final int LAYOUT_ITEMCHANGEBACKGROUND = 42;

  private static final int LAYOUT_ITEMCHATTIME = 43;

  private static final int LAYOUT_ITEMCOLORTHEME = 44;

  private static final int LAYOUT_ITEMCONTACT = 45;

  private static final int LAYOUT_ITEMCONTACTSEMPTY = 46;

  private static final int LAYOUT_ITEMCOUNTRY = 47;

  private static final int LAYOUT_ITEMCURRENTSTICKER = 48;

  private static final int LAYOUT_ITEMFIRSTMESSAGE = 49;

  /**
   * 50 is the last id of the first group. In integer division (50 - 1) / 50 = 0, so getDataBinder
   * sends it to internalGetViewDataBinding0, which is where its case sits. If this constant became
   * 51, the second helper would be chosen, and because that helper has no case for it the call
   * would return null.
   */
  private static final int LAYOUT_ITEMFOOTERREPLY = 50;

  /**
   * 51 opens the second group: (51 - 1) / 50 = 1, so this id and every id up to 100 dispatch to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMFORWARDALLCONTACT = 51;

  private static final int LAYOUT_ITEMFORWARDRECENTLYCONTACT = 52;

  private static final int LAYOUT_ITEMGROUP = 53;

  private static final int LAYOUT_ITEMINVITEFRIEND = 54;

  private static final int LAYOUT_ITEMINVITESEARCH = 55;

  private static final int LAYOUT_ITEMJOINEDGROUPCALL = 56;

  private static final int LAYOUT_ITEMMARKETSTICKER = 57;

  private static final int LAYOUT_ITEMMORESEARCH = 58;

  private static final int LAYOUT_ITEMPHOTO = 59;

  private static final int LAYOUT_ITEMPHOTOINCHATROW = 60;

  private static final int LAYOUT_ITEMRCVCALLLOGSDETAIL = 61;

  private static final int LAYOUT_ITEMRCVFILEGALLERY = 62;

  private static final int LAYOUT_ITEMRCVMEMBER = 63;

  private static final int LAYOUT_ITEMRCVMENTION = 64;

  private static final int LAYOUT_ITEMRCVNEWMEMBER = 65;

  private static final int LAYOUT_ITEMRCVPHOTOVIDEOGALLERY = 66;

  private static final int LAYOUT_ITEMRCVSTICKER = 67;

  private static final int LAYOUT_ITEMRCVSTICKERCATEGORY = 68;

  private static final int LAYOUT_ITEMRCVUSERGROUP = 69;

  private static final int LAYOUT_ITEMRCVUSERGROUPHEADER = 70;

  private static final int LAYOUT_ITEMRCVUSERMESSAGE = 71;

  private static final int LAYOUT_ITEMRECENTLYCONTACT = 72;

  private static final int LAYOUT_ITEMRECENTLYSEARCH = 73;

  private static final int LAYOUT_ITEMRESULTSEARCH = 74;

  private static final int LAYOUT_ITEMTIMERLIVELOCATION = 75;

  private static final int LAYOUT_ITEMVIEWFILEPAGER = 76;

  private static final int LAYOUT_ITEMVIEWPHOTOPAGER = 77;

  private static final int LAYOUT_ITEMVIEWVIDEOPAGER = 78;

  private static final int LAYOUT_LAYOUTITEMBOTTOMUSER = 79;

  private static final int LAYOUT_LAYOUTITEMSEARCH = 80;

  private static final int LAYOUT_LISTPINMESSAGEDIALOG = 81;

  private static final int LAYOUT_MOVEMEMBERDIALOG = 82;

  private static final int LAYOUT_MOVEMEMBERITEMGROUPLIST = 83;

  private static final int LAYOUT_POPUPFILEACTION = 84;

  private static final int LAYOUT_POPUPFORWARDMESSAGE = 85;

  private static final int LAYOUT_POPUPGROUPMORE = 86;

  private static final int LAYOUT_POPUPIMAGEACTION = 87;

  private static final int LAYOUT_POPUPINVITEFRIEND = 88;

  private static final int LAYOUT_POPUPMENTIONMORE = 89;

  private static final int LAYOUT_POPUPMESSAGEMORE = 90;

  private static final int LAYOUT_POPUPSAVEIMAGE = 91;

  private static final int LAYOUT_POPUPVIEWALLCALLLOG = 92;

  private static final int LAYOUT_ROWCALLLOG = 93;

  private static final int LAYOUT_ROWFORWARDMESSAGERECEIVER = 94;

  private static final int LAYOUT_ROWFORWARDMESSAGESENDER = 95;

  private static final int LAYOUT_ROWIMAGEMESSAGE3PIC = 96;

  private static final int LAYOUT_ROWIMAGEMESSAGE6PIC = 97;

  private static final int LAYOUT_ROWIMAGEMESSAGE9PIC = 98;

  private static final int LAYOUT_ROWMESSAGEAUDIORECEIVER = 99;

  /**
   * 100 is the last id handled by internalGetViewDataBinding1, since (100 - 1) / 50 = 99 / 50 = 1.
   * The next constant is the first one whose case must live in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ROWMESSAGEAUDIOSENDER = 100;

  /**
   * (101 - 1) / 50 = 2, so ids 101 through 139 go to internalGetViewDataBinding2. That group holds
   * only 39 layouts, leaving room for eleven more before the limit of 50 per helper is reached.
   */
  private static final int LAYOUT_ROWMESSAGECALLINCOME = 101;

  private static final int LAYOUT_ROWMESSAGECALLOUTCOME = 102;

  private static final int LAYOUT_ROWMESSAGECONTACTSENDER = 103;

  private static final int LAYOUT_ROWMESSAGEFILERECEIVER = 104;

  private static final int LAYOUT_ROWMESSAGEFILESENDER = 105;

  private static final int LAYOUT_ROWMESSAGEIMAGERECEVIER = 106;

  private static final int LAYOUT_ROWMESSAGEIMAGESENDER = 107;

  private static final int LAYOUT_ROWMESSAGELIVELOCATIONRECEIVER = 108;

  private static final int LAYOUT_ROWMESSAGELIVELOCATIONSENDER = 109;

  private static final int LAYOUT_ROWMESSAGELOCATIONRECEIVER = 110;

  private static final int LAYOUT_ROWMESSAGELOCATIONSENDER = 111;

  private static final int LAYOUT_ROWMESSAGERECEIVER = 112;

  private static final int LAYOUT_ROWMESSAGESENDER = 113;

  private static final int LAYOUT_ROWMESSAGESTICKERRECEIVER = 114;

  private static final int LAYOUT_ROWMESSAGESTICKERSENDER = 115;

  private static final int LAYOUT_ROWMESSAGEVIDEORECEIVER = 116;

  private static final int LAYOUT_ROWMESSAGEVIDEOSENDER = 117;

  private static final int LAYOUT_ROWREPLYMESSAGERECEIVER = 118;

  private static final int LAYOUT_ROWREPLYMESSAGESENDER = 119;

  private static final int LAYOUT_SEARCHHEADER = 120;

  private static final int LAYOUT_VIEWADDCONTACTDIALOG = 121;

  private static final int LAYOUT_VIEWADDMEMBERPOPUP = 122;

  private static final int LAYOUT_VIEWCHANGEBACKGROUND = 123;

  private static final int LAYOUT_VIEWCHATFOOTER = 124;

  private static final int LAYOUT_VIEWCHATHEADER = 125;

  private static final int LAYOUT_VIEWCHOOSEIMAGEPOPUP = 126;

  private static final int LAYOUT_VIEWDISPLAYIMAGECHATPOPUP = 127;

  private static final int LAYOUT_VIEWINVITEFRIENDPOPUP = 128;

  private static final int LAYOUT_VIEWLANGUAGEDIALOGBOTTOM = 129;

  private static final int LAYOUT_VIEWLIVELOCATIONTIMERDIALOG = 130;

  private static final int LAYOUT_VIEWMEMBERLISTPOPUP = 131;

  private static final int LAYOUT_VIEWNEWCALLPOPUP = 132;

  private static final int LAYOUT_VIEWNEWGROUPPOPUP = 133;

  private static final int LAYOUT_VIEWNEWMESSAGEPOPUP = 134;

  private static final int LAYOUT_VIEWNEWSECRETGROUPPOPUP = 135;

  private static final int LAYOUT_VIEWPINMESSAGE = 136;

  private static final int LAYOUT_VIEWQRCODEPOPUP = 137;

  private static final int LAYOUT_VIEWSELECTCAMERADIALOGBOTTOM = 138;

  /**
   * 139 is the highest internal id and equals the number of layouts, which is also the capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to the map in InnerLayoutIdLookup. A 140th layout would
   * still compute methodIndex 2. A 151st would compute (151 - 1) / 50 = 3, for which getDataBinder
   * has no case, so it would return null without raising an error.
   */
  private static final int LAYOUT_VIEWSETTIMEPOPUP = 139;

  /**
   * Maps each R.layout resource id of this module to its LAYOUT_ constant. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so a lookup over the 139 entries costs O(log
   * n). get on a missing key gives 0 instead of throwing, which is why no internal id is 0. The
   * capacity of 139 matches the number of puts, so the array does not grow while the static block
   * runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(139);

  static {
    // The static block runs once, when the class is initialized, before any instance method can
    // read the table. The JVM synchronizes class initialization, so concurrent first callers all
    // see the completed table. Each put pairs a resource id with the constant whose case builds
    // the binding for that same layout. Pairing the wrong constant would make a correctly tagged
    // view fail the tag test and throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.activity_call, LAYOUT_ACTIVITYCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.activity_netalo, LAYOUT_ACTIVITYNETALO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.block_user_dialog, LAYOUT_BLOCKUSERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_base_call_logs, LAYOUT_FRAGMENTBASECALLLOGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_base_chat, LAYOUT_FRAGMENTBASECHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_block_list, LAYOUT_FRAGMENTBLOCKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_call_log, LAYOUT_FRAGMENTCALLLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_campaign, LAYOUT_FRAGMENTCAMPAIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_chat_info, LAYOUT_FRAGMENTCHATINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_contact_search, LAYOUT_FRAGMENTCONTACTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_country_list, LAYOUT_FRAGMENTCOUNTRYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_draw_location_image, LAYOUT_FRAGMENTDRAWLOCATIONIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_edit_group_info, LAYOUT_FRAGMENTEDITGROUPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_faq_and_terms_of_use, LAYOUT_FRAGMENTFAQANDTERMSOFUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_gallery_list, LAYOUT_FRAGMENTGALLERYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
        // SparseIntArray stores its keys sorted by resource id no matter in which order they are
        // put. The order of these lines only mirrors the constant numbering, and reordering them
        // changes no lookup result.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_login_auth_password, LAYOUT_FRAGMENTLOGINAUTHPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_preview_video_record, LAYOUT_FRAGMENTPREVIEWVIDEORECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_referral_code, LAYOUT_FRAGMENTREFERRALCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_registered_user, LAYOUT_FRAGMENTREGISTEREDUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_select_photo, LAYOUT_FRAGMENTSELECTPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_stickers_download, LAYOUT_FRAGMENTSTICKERSDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_stickers_market, LAYOUT_FRAGMENTSTICKERSMARKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_stickers_store, LAYOUT_FRAGMENTSTICKERSSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_theme, LAYOUT_FRAGMENTTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_update_profile, LAYOUT_FRAGMENTUPDATEPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_user_edit, LAYOUT_FRAGMENTUSEREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.fragment_view_photo, LAYOUT_FRAGMENTVIEWPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.group_call_income, LAYOUT_GROUPCALLINCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.group_call_ongoing, LAYOUT_GROUPCALLONGOING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_add_contact_local_search, LAYOUT_ITEMADDCONTACTLOCALSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_add_contact_register_search, LAYOUT_ITEMADDCONTACTREGISTERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_block_list, LAYOUT_ITEMBLOCKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_change_background, LAYOUT_ITEMCHANGEBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_chat_time, LAYOUT_ITEMCHATTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_color_theme, LAYOUT_ITEMCOLORTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_contact, LAYOUT_ITEMCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_contacts_empty, LAYOUT_ITEMCONTACTSEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_country, LAYOUT_ITEMCOUNTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_current_sticker, LAYOUT_ITEMCURRENTSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_first_message, LAYOUT_ITEMFIRSTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_footer_reply, LAYOUT_ITEMFOOTERREPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_forward_all_contact, LAYOUT_ITEMFORWARDALLCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_forward_recently_contact, LAYOUT_ITEMFORWARDRECENTLYCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_group, LAYOUT_ITEMGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_invite_friend, LAYOUT_ITEMINVITEFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_invite_search, LAYOUT_ITEMINVITESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_joined_groupcall, LAYOUT_ITEMJOINEDGROUPCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_market_sticker, LAYOUT_ITEMMARKETSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_more_search, LAYOUT_ITEMMORESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_photo, LAYOUT_ITEMPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_photo_in_chat_row, LAYOUT_ITEMPHOTOINCHATROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_rcv_call_logs_detail, LAYOUT_ITEMRCVCALLLOGSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_rcv_file_gallery, LAYOUT_ITEMRCVFILEGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_rcv_member, LAYOUT_ITEMRCVMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_rcv_mention, LAYOUT_ITEMRCVMENTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_rcv_new_member, LAYOUT_ITEMRCVNEWMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_rcv_photo_video_gallery, LAYOUT_ITEMRCVPHOTOVIDEOGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_rcv_sticker, LAYOUT_ITEMRCVSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_rcv_sticker_category, LAYOUT_ITEMRCVSTICKERCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_rcv_user_group, LAYOUT_ITEMRCVUSERGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_rcv_user_group_header, LAYOUT_ITEMRCVUSERGROUPHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_rcv_user_message, LAYOUT_ITEMRCVUSERMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_recently_contact, LAYOUT_ITEMRECENTLYCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_recently_search, LAYOUT_ITEMRECENTLYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_result_search, LAYOUT_ITEMRESULTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_timer_live_location, LAYOUT_ITEMTIMERLIVELOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_view_file_pager, LAYOUT_ITEMVIEWFILEPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_view_photo_pager, LAYOUT_ITEMVIEWPHOTOPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.item_view_video_pager, LAYOUT_ITEMVIEWVIDEOPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.layout_item_bottom_user, LAYOUT_LAYOUTITEMBOTTOMUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.layout_item_search, LAYOUT_LAYOUTITEMSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.list_pin_message_dialog, LAYOUT_LISTPINMESSAGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.move_member_dialog, LAYOUT_MOVEMEMBERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.move_member_item_group_list, LAYOUT_MOVEMEMBERITEMGROUPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.popup_file_action, LAYOUT_POPUPFILEACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.popup_forward_message, LAYOUT_POPUPFORWARDMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.popup_group_more, LAYOUT_POPUPGROUPMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.popup_image_action, LAYOUT_POPUPIMAGEACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.popup_invite_friend, LAYOUT_POPUPINVITEFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.popup_mention_more, LAYOUT_POPUPMENTIONMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.popup_message_more, LAYOUT_POPUPMESSAGEMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.popup_save_image, LAYOUT_POPUPSAVEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.popup_view_all_call_log, LAYOUT_POPUPVIEWALLCALLLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_call_log, LAYOUT_ROWCALLLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_forward_message_receiver, LAYOUT_ROWFORWARDMESSAGERECEIVER);
        // A resource id put twice would keep only the later value, because SparseIntArray.put
        // replaces an existing key. Every resource id here is distinct, so each of the 139 keys
        // holds exactly one constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_forward_message_sender, LAYOUT_ROWFORWARDMESSAGESENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_image_message_3pic, LAYOUT_ROWIMAGEMESSAGE3PIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_image_message_6pic, LAYOUT_ROWIMAGEMESSAGE6PIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_image_message_9pic, LAYOUT_ROWIMAGEMESSAGE9PIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_audio_receiver, LAYOUT_ROWMESSAGEAUDIORECEIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_audio_sender, LAYOUT_ROWMESSAGEAUDIOSENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_call_income, LAYOUT_ROWMESSAGECALLINCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_call_outcome, LAYOUT_ROWMESSAGECALLOUTCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_contact_sender, LAYOUT_ROWMESSAGECONTACTSENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_file_receiver, LAYOUT_ROWMESSAGEFILERECEIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_file_sender, LAYOUT_ROWMESSAGEFILESENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_image_recevier, LAYOUT_ROWMESSAGEIMAGERECEVIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_image_sender, LAYOUT_ROWMESSAGEIMAGESENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_live_location_receiver, LAYOUT_ROWMESSAGELIVELOCATIONRECEIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_live_location_sender, LAYOUT_ROWMESSAGELIVELOCATIONSENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_location_receiver, LAYOUT_ROWMESSAGELOCATIONRECEIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_location_sender, LAYOUT_ROWMESSAGELOCATIONSENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_receiver, LAYOUT_ROWMESSAGERECEIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_sender, LAYOUT_ROWMESSAGESENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_sticker_receiver, LAYOUT_ROWMESSAGESTICKERRECEIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_sticker_sender, LAYOUT_ROWMESSAGESTICKERSENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_video_receiver, LAYOUT_ROWMESSAGEVIDEORECEIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_message_video_sender, LAYOUT_ROWMESSAGEVIDEOSENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_reply_message_receiver, LAYOUT_ROWREPLYMESSAGERECEIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.row_reply_message_sender, LAYOUT_ROWREPLYMESSAGESENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.search_header, LAYOUT_SEARCHHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_add_contact_dialog, LAYOUT_VIEWADDCONTACTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_add_member_popup, LAYOUT_VIEWADDMEMBERPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_change_background, LAYOUT_VIEWCHANGEBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_chat_footer, LAYOUT_VIEWCHATFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_chat_header, LAYOUT_VIEWCHATHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_choose_image_popup, LAYOUT_VIEWCHOOSEIMAGEPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_display_image_chat_popup, LAYOUT_VIEWDISPLAYIMAGECHATPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_invite_friend_popup, LAYOUT_VIEWINVITEFRIENDPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_language_dialog_bottom, LAYOUT_VIEWLANGUAGEDIALOGBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_live_location_timer_dialog, LAYOUT_VIEWLIVELOCATIONTIMERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_member_list_popup, LAYOUT_VIEWMEMBERLISTPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_new_call_popup, LAYOUT_VIEWNEWCALLPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_new_group_popup, LAYOUT_VIEWNEWGROUPPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_new_message_popup, LAYOUT_VIEWNEWMESSAGEPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_new_secret_group_popup, LAYOUT_VIEWNEWSECRETGROUPPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_pin_message, LAYOUT_VIEWPINMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_qrcode_popup, LAYOUT_VIEWQRCODEPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_select_camera_dialog_bottom, LAYOUT_VIEWSELECTCAMERADIALOGBOTTOM);
        // After this last put the table holds 139 entries, the same number as its capacity. From
        // here on the table is only read, by getDataBinder in both of its overloads.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribelia.full.R.layout.view_set_time_popup, LAYOUT_VIEWSETTIMEPOPUP);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the tag with the exact string
   * for its layout and returns a new binding on a match. For any other tag, including a non-String
   * object, String.equals returns false and the case throws IllegalArgumentException naming the
   * tag it received. getDataBinder, the only caller, rejects a null tag before calling. An
   * internalId with no case here falls out of the switch and yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch uses compile-time constants, so the compiler rejects two cases with the same
    // value within this helper. It cannot check that a constant's case sits in the helper that (id
    // - 1) / 50 selects; that has to be kept by hand.
    switch(internalId) {
      // Worked path: R.layout.activity_auth looks up to 1, methodIndex is (1 - 1) / 50 = 0, and
      // this case builds ActivityAuthBindingImpl if the root view's tag is exactly the string
      // "layout/activity_auth_0".
      case  LAYOUT_ACTIVITYAUTH: {
        // The string literal is the receiver of equals, so a tag of any type can be compared
        // without a cast or a null test. A tag such as "layout/activity_auth_1" or
        // "layout/activity_call_0" does not match and leads to the throw below.
        if ("layout/activity_auth_0".equals(tag)) {
          return new ActivityAuthBindingImpl(component, view);
        }
        // The throw makes a known layout with a wrong tag fail at this call instead of handing
        // back a null binding. String concatenation prints the tag through its toString, so tags
        // that are not Strings also show up in the message.
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      // activity_call is 2. Like every case in the three helpers, it has a tag test, a constructor
      // call that receives the component and view unchanged, and a throw.
      case  LAYOUT_ACTIVITYCALL: {
        if ("layout/activity_call_0".equals(tag)) {
          return new ActivityCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETALO: {
        if ("layout/activity_netalo_0".equals(tag)) {
          return new ActivityNetaloBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_netalo is invalid. Received: " + tag);
      }
      // block_user_dialog is 4, and (4 - 1) / 50 = 0 keeps it in this helper. Its tag string, its
      // constant and its resource id all carry the same layout name.
      case  LAYOUT_BLOCKUSERDIALOG: {
        if ("layout/block_user_dialog_0".equals(tag)) {
          return new BlockUserDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_user_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASECALLLOGS: {
        if ("layout/fragment_base_call_logs_0".equals(tag)) {
          return new FragmentBaseCallLogsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_call_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASECHAT: {
        if ("layout/fragment_base_chat_0".equals(tag)) {
          return new FragmentBaseChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOCKLIST: {
        if ("layout/fragment_block_list_0".equals(tag)) {
          return new FragmentBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_block_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLLOG: {
        if ("layout/fragment_call_log_0".equals(tag)) {
          return new FragmentCallLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_log is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMPAIGN: {
        if ("layout/fragment_campaign_0".equals(tag)) {
          return new FragmentCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_campaign is invalid. Received: " + tag);
      }
      // A view tagged "layout/fragment_chat_info_0" whose resource id maps to 10 builds
      // FragmentChatInfoBindingImpl. The same view passed with a different layoutId fails
      // whichever case that id selects, because each case accepts only its own tag.
      case  LAYOUT_FRAGMENTCHATINFO: {
        if ("layout/fragment_chat_info_0".equals(tag)) {
          return new FragmentChatInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACT: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      // fragment_contact (11) and fragment_contact_search (12) have tags that share a prefix.
      // Because the test is equals and not startsWith, a view tagged for one never builds the
      // other's binding; it throws instead.
      case  LAYOUT_FRAGMENTCONTACTSEARCH: {
        if ("layout/fragment_contact_search_0".equals(tag)) {
          return new FragmentContactSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTRYLIST: {
        if ("layout/fragment_country_list_0".equals(tag)) {
          return new FragmentCountryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDRAWLOCATIONIMAGE: {
        if ("layout/fragment_draw_location_image_0".equals(tag)) {
          return new FragmentDrawLocationImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_draw_location_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITGROUPINFO: {
        if ("layout/fragment_edit_group_info_0".equals(tag)) {
          return new FragmentEditGroupInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_group_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQANDTERMSOFUSE: {
        if ("layout/fragment_faq_and_terms_of_use_0".equals(tag)) {
          return new FragmentFaqAndTermsOfUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_and_terms_of_use is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERYLIST: {
        if ("layout/fragment_gallery_list_0".equals(tag)) {
          return new FragmentGalleryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUP: {
        if ("layout/fragment_group_0".equals(tag)) {
          return new FragmentGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      // The constructor receives the DataBindingComponent exactly as getDataBinder received it. No
      // check happens here, so a null component is passed straight to the binding class.
      case  LAYOUT_FRAGMENTLOGINAUTHPASSWORD: {
        if ("layout/fragment_login_auth_password_0".equals(tag)) {
          return new FragmentLoginAuthPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_auth_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTP: {
        if ("layout/fragment_otp_0".equals(tag)) {
          return new FragmentOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREVIEWVIDEORECORD: {
        if ("layout/fragment_preview_video_record_0".equals(tag)) {
          return new FragmentPreviewVideoRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_video_record is invalid. Received: " + tag);
      }
      // Each case returns a newly constructed binding and nothing is cached. Two calls with the
      // same view and layout id therefore produce two separate binding objects.
      case  LAYOUT_FRAGMENTPRIVACY: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new FragmentPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFERRALCODE: {
        if ("layout/fragment_referral_code_0".equals(tag)) {
          return new FragmentReferralCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTEREDUSER: {
        if ("layout/fragment_registered_user_0".equals(tag)) {
          return new FragmentRegisteredUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registered_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTPHOTO: {
        if ("layout/fragment_select_photo_0".equals(tag)) {
          return new FragmentSelectPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKERSDOWNLOAD: {
        if ("layout/fragment_stickers_download_0".equals(tag)) {
          return new FragmentStickersDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stickers_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKERSMARKET: {
        if ("layout/fragment_stickers_market_0".equals(tag)) {
          return new FragmentStickersMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stickers_market is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKERSSTORE: {
        if ("layout/fragment_stickers_store_0".equals(tag)) {
          return new FragmentStickersStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stickers_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEME: {
        if ("layout/fragment_theme_0".equals(tag)) {
          return new FragmentThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEPROFILE: {
        if ("layout/fragment_update_profile_0".equals(tag)) {
          return new FragmentUpdateProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSEREDIT: {
        if ("layout/fragment_user_edit_0".equals(tag)) {
          return new FragmentUserEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWPHOTO: {
        if ("layout/fragment_view_photo_0".equals(tag)) {
          return new FragmentViewPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_photo is invalid. Received: " + tag);
      }
      // group_call_income is 37, and (37 - 1) / 50 = 0, so a view tagged
      // "layout/group_call_income_0" reaches this case. A view tagged
      // "layout/group_call_ongoing_0" sent with this layout id throws here instead of reaching
      // case 38.
      case  LAYOUT_GROUPCALLINCOME: {
        if ("layout/group_call_income_0".equals(tag)) {
          return new GroupCallIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_call_income is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPCALLONGOING: {
        if ("layout/group_call_ongoing_0".equals(tag)) {
          return new GroupCallOngoingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_call_ongoing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDCONTACTLOCALSEARCH: {
        if ("layout/item_add_contact_local_search_0".equals(tag)) {
          return new ItemAddContactLocalSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_contact_local_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDCONTACTREGISTERSEARCH: {
        if ("layout/item_add_contact_register_search_0".equals(tag)) {
          return new ItemAddContactRegisterSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_contact_register_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKLIST: {
        if ("layout/item_block_list_0".equals(tag)) {
          return new ItemBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANGEBACKGROUND: {
        if ("layout/item_change_background_0".equals(tag)) {
          return new ItemChangeBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_background is invalid. Received: " + tag);
      }
      // item_chat_time is 43. The tag test compares the whole string, prefix "layout/" and suffix
      // "_0" included, so a bare "item_chat_time" tag is rejected.
      case  LAYOUT_ITEMCHATTIME: {
        if ("layout/item_chat_time_0".equals(tag)) {
          return new ItemChatTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLORTHEME: {
        if ("layout/item_color_theme_0".equals(tag)) {
          return new ItemColorThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_color_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACT: {
        if ("layout/item_contact_0".equals(tag)) {
          return new ItemContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
      }
      // item_contacts_empty (46) and item_contact (45) differ by one letter in the middle. equals
      // treats them as unrelated strings, so each accepts only its own tag.
      case  LAYOUT_ITEMCONTACTSEMPTY: {
        if ("layout/item_contacts_empty_0".equals(tag)) {
          return new ItemContactsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contacts_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTRY: {
        if ("layout/item_country_0".equals(tag)) {
          return new ItemCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRENTSTICKER: {
        if ("layout/item_current_sticker_0".equals(tag)) {
          return new ItemCurrentStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_current_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIRSTMESSAGE: {
        if ("layout/item_first_message_0".equals(tag)) {
          return new ItemFirstMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_message is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this helper. A view inflated from item_footer_reply and tagged
      // "layout/item_footer_reply_0" yields ItemFooterReplyBindingImpl.
      case  LAYOUT_ITEMFOOTERREPLY: {
        if ("layout/item_footer_reply_0".equals(tag)) {
          return new ItemFooterReplyBindingImpl(component, view);
        }
        // For a tag "layout/item_footer_reply_1" the message reads "The tag for item_footer_reply
        // is invalid. Received: layout/item_footer_reply_1", which names both the expected layout
        // and the tag actually found.
        throw new IllegalArgumentException("The tag for item_footer_reply is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above. getDataBinder returns this null to its
    // own caller unchanged.
    return null;
  }

  /**
   * Same scheme as the first helper, for internal ids 51 to 100. getDataBinder picks this helper
   * when (id - 1) / 50 equals 1, so every case here must use a constant in that range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases here use constants 51 to 100 only. A case labelled with a smaller or larger
    // constant would still compile, but getDataBinder would never send that id to this switch.
    switch(internalId) {
      // Worked path: item_forward_all_contact maps to 51, and (51 - 1) / 50 = 1 selects this
      // helper and its first case. The tag must be "layout/item_forward_all_contact_0".
      case  LAYOUT_ITEMFORWARDALLCONTACT: {
        if ("layout/item_forward_all_contact_0".equals(tag)) {
          return new ItemForwardAllContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_forward_all_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORWARDRECENTLYCONTACT: {
        if ("layout/item_forward_recently_contact_0".equals(tag)) {
          return new ItemForwardRecentlyContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_forward_recently_contact is invalid. Received: " + tag);
      }
      // item_group (53) and move_member_item_group_list (83) both contain "item_group". Each case
      // accepts only its full tag string, so neither can build the other's binding.
      case  LAYOUT_ITEMGROUP: {
        if ("layout/item_group_0".equals(tag)) {
          return new ItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITEFRIEND: {
        if ("layout/item_invite_friend_0".equals(tag)) {
          return new ItemInviteFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITESEARCH: {
        if ("layout/item_invite_search_0".equals(tag)) {
          return new ItemInviteSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_search is invalid. Received: " + tag);
      }
      // The comparison is case-sensitive. A tag written "layout/item_joined_groupCall_0" would not
      // equal the literal and would throw, even though the binding class name uses a capital G.
      case  LAYOUT_ITEMJOINEDGROUPCALL: {
        if ("layout/item_joined_groupcall_0".equals(tag)) {
          return new ItemJoinedGroupcallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_joined_groupcall is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMARKETSTICKER: {
        if ("layout/item_market_sticker_0".equals(tag)) {
          return new ItemMarketStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMORESEARCH: {
        if ("layout/item_more_search_0".equals(tag)) {
          return new ItemMoreSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_search is invalid. Received: " + tag);
      }
      // item_photo (59) and item_photo_in_chat_row (60) are separate layouts with separate cases.
      // The first tag is a prefix of the second, but that has no effect under equals.
      case  LAYOUT_ITEMPHOTO: {
        if ("layout/item_photo_0".equals(tag)) {
          return new ItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOINCHATROW: {
        if ("layout/item_photo_in_chat_row_0".equals(tag)) {
          return new ItemPhotoInChatRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_in_chat_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRCVCALLLOGSDETAIL: {
        if ("layout/item_rcv_call_logs_detail_0".equals(tag)) {
          return new ItemRcvCallLogsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcv_call_logs_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRCVFILEGALLERY: {
        if ("layout/item_rcv_file_gallery_0".equals(tag)) {
          return new ItemRcvFileGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcv_file_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRCVMEMBER: {
        if ("layout/item_rcv_member_0".equals(tag)) {
          return new ItemRcvMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcv_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRCVMENTION: {
        if ("layout/item_rcv_mention_0".equals(tag)) {
          return new ItemRcvMentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcv_mention is invalid. Received: " + tag);
      }
      // item_rcv_new_member is 65 and item_rcv_member is 63. Each has its own tag literal and
      // binding class, and they share only part of their names.
      case  LAYOUT_ITEMRCVNEWMEMBER: {
        if ("layout/item_rcv_new_member_0".equals(tag)) {
          return new ItemRcvNewMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcv_new_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRCVPHOTOVIDEOGALLERY: {
        if ("layout/item_rcv_photo_video_gallery_0".equals(tag)) {
          return new ItemRcvPhotoVideoGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcv_photo_video_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRCVSTICKER: {
        if ("layout/item_rcv_sticker_0".equals(tag)) {
          return new ItemRcvStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcv_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRCVSTICKERCATEGORY: {
        if ("layout/item_rcv_sticker_category_0".equals(tag)) {
          return new ItemRcvStickerCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcv_sticker_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRCVUSERGROUP: {
        if ("layout/item_rcv_user_group_0".equals(tag)) {
          return new ItemRcvUserGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcv_user_group is invalid. Received: " + tag);
      }
      // item_rcv_user_group_header (70) directly follows item_rcv_user_group (69). Both sit in
      // this helper, since (69 - 1) / 50 and (70 - 1) / 50 are both 1.
      case  LAYOUT_ITEMRCVUSERGROUPHEADER: {
        if ("layout/item_rcv_user_group_header_0".equals(tag)) {
          return new ItemRcvUserGroupHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcv_user_group_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRCVUSERMESSAGE: {
        if ("layout/item_rcv_user_message_0".equals(tag)) {
          return new ItemRcvUserMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcv_user_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTLYCONTACT: {
        if ("layout/item_recently_contact_0".equals(tag)) {
          return new ItemRecentlyContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTLYSEARCH: {
        if ("layout/item_recently_search_0".equals(tag)) {
          return new ItemRecentlySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESULTSEARCH: {
        if ("layout/item_result_search_0".equals(tag)) {
          return new ItemResultSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_result_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMERLIVELOCATION: {
        if ("layout/item_timer_live_location_0".equals(tag)) {
          return new ItemTimerLiveLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timer_live_location is invalid. Received: " + tag);
      }
      // The three pager layouts, file (76), photo (77) and video (78), each have their own case. A
      // view inflated from one pager layout but tagged for another fails that case and throws.
      case  LAYOUT_ITEMVIEWFILEPAGER: {
        if ("layout/item_view_file_pager_0".equals(tag)) {
          return new ItemViewFilePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_file_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWPHOTOPAGER: {
        if ("layout/item_view_photo_pager_0".equals(tag)) {
          return new ItemViewPhotoPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_photo_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWVIDEOPAGER: {
        if ("layout/item_view_video_pager_0".equals(tag)) {
          return new ItemViewVideoPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_video_pager is invalid. Received: " + tag);
      }
      // The expected tag is "layout/" followed by the layout name, even when the name itself
      // starts with "layout_", giving "layout/layout_item_bottom_user_0" here.
      case  LAYOUT_LAYOUTITEMBOTTOMUSER: {
        if ("layout/layout_item_bottom_user_0".equals(tag)) {
          return new LayoutItemBottomUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_bottom_user is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSEARCH: {
        if ("layout/layout_item_search_0".equals(tag)) {
          return new LayoutItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTPINMESSAGEDIALOG: {
        if ("layout/list_pin_message_dialog_0".equals(tag)) {
          return new ListPinMessageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_pin_message_dialog is invalid. Received: " + tag);
      }
      // move_member_dialog is 82. Like the other dialog and popup layouts, its tag test follows
      // the same exact-string rule as the list item layouts.
      case  LAYOUT_MOVEMEMBERDIALOG: {
        if ("layout/move_member_dialog_0".equals(tag)) {
          return new MoveMemberDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for move_member_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MOVEMEMBERITEMGROUPLIST: {
        if ("layout/move_member_item_group_list_0".equals(tag)) {
          return new MoveMemberItemGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for move_member_item_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPFILEACTION: {
        if ("layout/popup_file_action_0".equals(tag)) {
          return new PopupFileActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_file_action is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPFORWARDMESSAGE: {
        if ("layout/popup_forward_message_0".equals(tag)) {
          return new PopupForwardMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_forward_message is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPGROUPMORE: {
        if ("layout/popup_group_more_0".equals(tag)) {
          return new PopupGroupMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_group_more is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPIMAGEACTION: {
        if ("layout/popup_image_action_0".equals(tag)) {
          return new PopupImageActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_image_action is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPINVITEFRIEND: {
        if ("layout/popup_invite_friend_0".equals(tag)) {
          return new PopupInviteFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_invite_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMENTIONMORE: {
        if ("layout/popup_mention_more_0".equals(tag)) {
          return new PopupMentionMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_mention_more is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMESSAGEMORE: {
        if ("layout/popup_message_more_0".equals(tag)) {
          return new PopupMessageMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_message_more is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSAVEIMAGE: {
        if ("layout/popup_save_image_0".equals(tag)) {
          return new PopupSaveImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_save_image is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPVIEWALLCALLLOG: {
        if ("layout/popup_view_all_call_log_0".equals(tag)) {
          return new PopupViewAllCallLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_view_all_call_log is invalid. Received: " + tag);
      }
      // Worked path: row_call_log maps to 93, (93 - 1) / 50 = 1, so this helper builds
      // RowCallLogBindingImpl when the tag is "layout/row_call_log_0".
      case  LAYOUT_ROWCALLLOG: {
        if ("layout/row_call_log_0".equals(tag)) {
          return new RowCallLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_call_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFORWARDMESSAGERECEIVER: {
        if ("layout/row_forward_message_receiver_0".equals(tag)) {
          return new RowForwardMessageReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_forward_message_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFORWARDMESSAGESENDER: {
        if ("layout/row_forward_message_sender_0".equals(tag)) {
          return new RowForwardMessageSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_forward_message_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWIMAGEMESSAGE3PIC: {
        if ("layout/row_image_message_3pic_0".equals(tag)) {
          return new RowImageMessage3picBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_image_message_3pic is invalid. Received: " + tag);
      }
      // row_image_message_3pic (96), 6pic (97) and 9pic (98) are three distinct layouts. A view
      // tagged "layout/row_image_message_6pic_0" is accepted only by this case, at internal id 97.
      case  LAYOUT_ROWIMAGEMESSAGE6PIC: {
        if ("layout/row_image_message_6pic_0".equals(tag)) {
          return new RowImageMessage6picBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_image_message_6pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWIMAGEMESSAGE9PIC: {
        if ("layout/row_image_message_9pic_0".equals(tag)) {
          return new RowImageMessage9picBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_image_message_9pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGEAUDIORECEIVER: {
        if ("layout/row_message_audio_receiver_0".equals(tag)) {
          return new RowMessageAudioReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_audio_receiver is invalid. Received: " + tag);
      }
      // Id 100 is the last case here. Its id already equals the boundary, yet (100 - 1) / 50 still
      // gives 1 and not 2.
      case  LAYOUT_ROWMESSAGEAUDIOSENDER: {
        if ("layout/row_message_audio_sender_0".equals(tag)) {
          return new RowMessageAudioSenderBindingImpl(component, view);
        }
        // For a null tag this helper would throw with "Received: null", but getDataBinder throws
        // its own RuntimeException before a null tag can reach this code.
        throw new IllegalArgumentException("The tag for row_message_audio_sender is invalid. Received: " + tag);
      }
    }
    // As in the other helpers, null here means the internalId has no case in this switch.
    return null;
  }

  /**
   * Third helper, for internal ids 101 to 139, chosen when (id - 1) / 50 equals 2. It holds 39
   * cases, fewer than the 50 in each of the other two.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked path: row_message_call_income maps to 101, and (101 - 1) / 50 = 2, so this is the
      // first case of this helper. The tag must be "layout/row_message_call_income_0".
      case  LAYOUT_ROWMESSAGECALLINCOME: {
        if ("layout/row_message_call_income_0".equals(tag)) {
          return new RowMessageCallIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_call_income is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGECALLOUTCOME: {
        if ("layout/row_message_call_outcome_0".equals(tag)) {
          return new RowMessageCallOutcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_call_outcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGECONTACTSENDER: {
        if ("layout/row_message_contact_sender_0".equals(tag)) {
          return new RowMessageContactSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_contact_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGEFILERECEIVER: {
        if ("layout/row_message_file_receiver_0".equals(tag)) {
          return new RowMessageFileReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_file_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGEFILESENDER: {
        if ("layout/row_message_file_sender_0".equals(tag)) {
          return new RowMessageFileSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_file_sender is invalid. Received: " + tag);
      }
      // The tag literal is spelled exactly as the resource name row_message_image_recevier and as
      // its key in InnerLayoutIdLookup. Changing the spelling in only one of these places makes
      // the tag test fail for views of this layout.
      case  LAYOUT_ROWMESSAGEIMAGERECEVIER: {
        if ("layout/row_message_image_recevier_0".equals(tag)) {
          return new RowMessageImageRecevierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_image_recevier is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGEIMAGESENDER: {
        if ("layout/row_message_image_sender_0".equals(tag)) {
          return new RowMessageImageSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_image_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGELIVELOCATIONRECEIVER: {
        if ("layout/row_message_live_location_receiver_0".equals(tag)) {
          return new RowMessageLiveLocationReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_live_location_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGELIVELOCATIONSENDER: {
        if ("layout/row_message_live_location_sender_0".equals(tag)) {
          return new RowMessageLiveLocationSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_live_location_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGELOCATIONRECEIVER: {
        if ("layout/row_message_location_receiver_0".equals(tag)) {
          return new RowMessageLocationReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_location_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGELOCATIONSENDER: {
        if ("layout/row_message_location_sender_0".equals(tag)) {
          return new RowMessageLocationSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_location_sender is invalid. Received: " + tag);
      }
      // row_message_receiver (112) and row_reply_message_receiver (118) are separate layouts. The
      // word "reply" in the middle keeps their tags from being equal.
      case  LAYOUT_ROWMESSAGERECEIVER: {
        if ("layout/row_message_receiver_0".equals(tag)) {
          return new RowMessageReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGESENDER: {
        if ("layout/row_message_sender_0".equals(tag)) {
          return new RowMessageSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGESTICKERRECEIVER: {
        if ("layout/row_message_sticker_receiver_0".equals(tag)) {
          return new RowMessageStickerReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_sticker_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGESTICKERSENDER: {
        if ("layout/row_message_sticker_sender_0".equals(tag)) {
          return new RowMessageStickerSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_sticker_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGEVIDEORECEIVER: {
        if ("layout/row_message_video_receiver_0".equals(tag)) {
          return new RowMessageVideoReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_video_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGEVIDEOSENDER: {
        if ("layout/row_message_video_sender_0".equals(tag)) {
          return new RowMessageVideoSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_video_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREPLYMESSAGERECEIVER: {
        if ("layout/row_reply_message_receiver_0".equals(tag)) {
          return new RowReplyMessageReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_reply_message_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREPLYMESSAGESENDER: {
        if ("layout/row_reply_message_sender_0".equals(tag)) {
          return new RowReplyMessageSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_reply_message_sender is invalid. Received: " + tag);
      }
      // Worked path: search_header maps to 120, (120 - 1) / 50 = 2, and a view tagged
      // "layout/search_header_0" yields SearchHeaderBindingImpl.
      case  LAYOUT_SEARCHHEADER: {
        if ("layout/search_header_0".equals(tag)) {
          return new SearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADDCONTACTDIALOG: {
        if ("layout/view_add_contact_dialog_0".equals(tag)) {
          return new ViewAddContactDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_add_contact_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADDMEMBERPOPUP: {
        if ("layout/view_add_member_popup_0".equals(tag)) {
          return new ViewAddMemberPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_add_member_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHANGEBACKGROUND: {
        if ("layout/view_change_background_0".equals(tag)) {
          return new ViewChangeBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_change_background is invalid. Received: " + tag);
      }
      // view_chat_footer (124) and view_chat_header (125) sit next to each other. Passing a footer
      // view with the header's layout id reaches case 125 and throws, because the tag does not
      // match.
      case  LAYOUT_VIEWCHATFOOTER: {
        if ("layout/view_chat_footer_0".equals(tag)) {
          return new ViewChatFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHATHEADER: {
        if ("layout/view_chat_header_0".equals(tag)) {
          return new ViewChatHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHOOSEIMAGEPOPUP: {
        if ("layout/view_choose_image_popup_0".equals(tag)) {
          return new ViewChooseImagePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_choose_image_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDISPLAYIMAGECHATPOPUP: {
        if ("layout/view_display_image_chat_popup_0".equals(tag)) {
          return new ViewDisplayImageChatPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_display_image_chat_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINVITEFRIENDPOPUP: {
        if ("layout/view_invite_friend_popup_0".equals(tag)) {
          return new ViewInviteFriendPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_invite_friend_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLANGUAGEDIALOGBOTTOM: {
        if ("layout/view_language_dialog_bottom_0".equals(tag)) {
          return new ViewLanguageDialogBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_language_dialog_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIVELOCATIONTIMERDIALOG: {
        if ("layout/view_live_location_timer_dialog_0".equals(tag)) {
          return new ViewLiveLocationTimerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_location_timer_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMEMBERLISTPOPUP: {
        if ("layout/view_member_list_popup_0".equals(tag)) {
          return new ViewMemberListPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_member_list_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEWCALLPOPUP: {
        if ("layout/view_new_call_popup_0".equals(tag)) {
          return new ViewNewCallPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_call_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEWGROUPPOPUP: {
        if ("layout/view_new_group_popup_0".equals(tag)) {
          return new ViewNewGroupPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_group_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEWMESSAGEPOPUP: {
        if ("layout/view_new_message_popup_0".equals(tag)) {
          return new ViewNewMessagePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_message_popup is invalid. Received: " + tag);
      }
      // view_new_secret_group_popup (135) and view_new_group_popup (133) are separate cases, and
      // each accepts only its own full tag.
      case  LAYOUT_VIEWNEWSECRETGROUPPOPUP: {
        if ("layout/view_new_secret_group_popup_0".equals(tag)) {
          return new ViewNewSecretGroupPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_secret_group_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPINMESSAGE: {
        if ("layout/view_pin_message_0".equals(tag)) {
          return new ViewPinMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pin_message is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQRCODEPOPUP: {
        if ("layout/view_qrcode_popup_0".equals(tag)) {
          return new ViewQrcodePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_qrcode_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELECTCAMERADIALOGBOTTOM: {
        if ("layout/view_select_camera_dialog_bottom_0".equals(tag)) {
          return new ViewSelectCameraDialogBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_select_camera_dialog_bottom is invalid. Received: " + tag);
      }
      // 139 is the last case. Its id gives (139 - 1) / 50 = 2, the highest methodIndex that
      // getDataBinder handles.
      case  LAYOUT_VIEWSETTIMEPOPUP: {
        if ("layout/view_set_time_popup_0".equals(tag)) {
          return new ViewSetTimePopupBindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix and "_0" suffix, while the
        // accepted tag includes both.
        throw new IllegalArgumentException("The tag for view_set_time_popup is invalid. Received: " + tag);
      }
    }
    // Reached only when an id of 101 or more has no case here; getDataBinder passes this null on.
    return null;
  }

  /**
   * Resolves a single root view to its binding. It first checks that layoutId belongs to this
   * module and then that the view has a tag, and only after both checks does it hand off to a
   * helper. It returns null for ids that are not in the table and throws for a missing or
   * mismatched tag on a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not one of this module's layouts, for example
    // a resource id belonging to another mapper. Such ids skip straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test depends on every LAYOUT_ constant being at least 1. A constant of 0 could never
    // be told apart from "not found".
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so this method never requires a
      // tag on views from other layouts.
      final Object tag = view.getTag();
      // A null tag throws a plain RuntimeException before any helper runs. Without this check a
      // helper would throw IllegalArgumentException with "Received: null" instead, since the
      // literal's equals(null) returns false.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers: ids 1 and 50 give 0/50 = 0 and 49/50 = 0; id 51 gives 1; id 100 gives
      // 99/50 = 1; id 101 gives 2; id 139 gives 138/50 = 2. Subtracting 1 first is what keeps 50
      // and 100 in the lower group.
      switch(methodIndex) {
        case  0: {
          // The helper receives the internal id, not layoutId, because its cases are keyed by the
          // LAYOUT_ constants and not by resource ids.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Only indices 0, 1 and 2 have a case. Any other value leaves the switch without a result
        // and reaches return null below.
        case  2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means either that the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP or that a
    // helper fell through. The return value alone does not tell the caller which of the two
    // happened.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It returns null for a null or empty array,
   * and it throws when the layout belongs to this module but the first view has no tag. In every
   * other case it returns null, because no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come before views[0] is read, so an empty array returns null
    // instead of raising an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Later views in the array are not read at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that passes the checks above, whether or not the id belongs to this
    // module.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to an R.layout id. The first call initializes
   * InnerLayoutIdLookup and fills its map; later calls only read it. It returns 0 for a null tag
   * or for a tag not in the map, such as "layout/activity_auth_1".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key and return null, giving 0 anyway. This check returns 0
    // without touching the map and without forcing InnerLayoutIdLookup to initialize.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the conditional turns a missing
    // entry into 0 before unboxing. 0 is never a value in the map, since every value is an
    // R.layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for ids 0 to 68; for example 41 gives "item" and 68 gives
   * "viewModel". Any other id, negative ones included, returns null, because SparseArray.get
   * yields null for an absent key. The first call initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding three newly created mapper objects on every call, with nothing
   * cached. The caller owns the returned list, and the initial capacity of 3 matches the three
   * adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper is added first. The list keeps the order of the three add
    // calls, with this module's dependencies following it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is the mapper of the com.pribelia.base.chat module, whose layouts are not listed in this
    // class.
    result.add(new com.pribelia.base.chat.DataBinderMapperImpl());
    // This is the mapper of the com.pribelia.lite module, whose layouts are not listed in this
    // class.
    result.add(new com.pribelia.lite.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a static nested class, the JVM
   * initializes it only on first use of sKeys, so the 69 puts run at the first convertBrIdToString
   * call and not when the outer class loads. Ids run from 0 to 68 without gaps, and the names
   * follow ascending character order; "_all" comes first because '_' sorts before lowercase
   * letters.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 69 equals the number of puts below. SparseArray keeps its int keys sorted,
     * so each lookup is a binary search over 69 keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(69);

    static {
      // Id 0 is mapped to "_all". convertBrIdToString(0) returns that string just as it does for
      // any other entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "avatarUrl");
      sKeys.put(2, "callLogItem");
      sKeys.put(3, "contactViewModel");
      sKeys.put(4, "country");
      sKeys.put(5, "displayName");
      sKeys.put(6, "fragment");
      sKeys.put(7, "groupType");
      sKeys.put(8, "handlers");
      sKeys.put(9, "hasDivider");
      sKeys.put(10, "hasPinned");
      sKeys.put(11, "header");
      sKeys.put(12, "index");
      sKeys.put(13, "isAdmin");
      sKeys.put(14, "isArchiveFile");
      // isBlock (15) and isBlocked (16) are distinct names with distinct ids. A lookup returns
      // exactly the stored string, so the two are never confused.
      sKeys.put(15, "isBlock");
      sKeys.put(16, "isBlocked");
      sKeys.put(17, "isCallComing");
      sKeys.put(18, "isCallSuccess");
      sKeys.put(19, "isCaller");
      sKeys.put(20, "isChannel");
      sKeys.put(21, "isDarkMode");
      sKeys.put(22, "isDownloaded");
      sKeys.put(23, "isGroup1vs1");
      sKeys.put(24, "isGroupCall");
      sKeys.put(25, "isLeader");
      sKeys.put(26, "isMentionAll");
      sKeys.put(27, "isMine");
      sKeys.put(28, "isMute");
      sKeys.put(29, "isPin");
      sKeys.put(30, "isPinMessage");
      sKeys.put(31, "isReplyOrForward");
      sKeys.put(32, "isSenderOrOwner");
      sKeys.put(33, "isSending");
      sKeys.put(34, "isShowAddUsername");
      sKeys.put(35, "isShowDeepLink");
      sKeys.put(36, "isShowName");
      sKeys.put(37, "isShowRecord");
      sKeys.put(38, "isSingle");
      sKeys.put(39, "isTyping");
      sKeys.put(40, "isVoice");
      sKeys.put(41, "item");
      sKeys.put(42, "language");
      sKeys.put(43, "mainViewModel");
      sKeys.put(44, "messagePosition");
      sKeys.put(45, "messageType");
      sKeys.put(46, "myName");
      sKeys.put(47, "name");
      sKeys.put(48, "neGroup");
      sKeys.put(49, "neMessage");
      sKeys.put(50, "neUser");
      sKeys.put(51, "phone");
      sKeys.put(52, "phoneNumber");
      sKeys.put(53, "pinColor");
      sKeys.put(54, "privacySeenEnabled");
      sKeys.put(55, "receiverColor");
      sKeys.put(56, "remoteAvatar");
      sKeys.put(57, "remoteDesc");
      sKeys.put(58, "remoteNameAvatar");
      sKeys.put(59, "remoteUsername");
      sKeys.put(60, "sosColor");
      sKeys.put(61, "stateObj");
      sKeys.put(62, "strangerText");
      sKeys.put(63, "subBackgroundId");
      sKeys.put(64, "themeColor");
      sKeys.put(65, "token");
      sKeys.put(66, "user");
      sKeys.put(67, "userId");
      // 68 is the highest id, so convertBrIdToString(69) returns null.
      sKeys.put(68, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id map read by getLayoutId. Its 139 keys are the same strings the helper
   * switches compare against, each paired with the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps
   * to the matching constant. getLayoutId(tag) therefore returns an id that leads getDataBinder to
   * the case accepting that tag. Like InnerBrLookup, the class is initialized on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap created with capacity 139 is rounded up to 256 buckets. Its resize threshold of
     * 192 is above the 139 entries, so no rehash happens while the static block fills the map.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(139);

    static {
      // Worked path: "layout/activity_auth_0" maps to R.layout.activity_auth, so getLayoutId
      // returns that id. INTERNAL_LAYOUT_ID_LOOKUP then maps the same id to 1, whose case accepts
      // this very tag.
      sKeys.put("layout/activity_auth_0", com.pribelia.full.R.layout.activity_auth);
      sKeys.put("layout/activity_call_0", com.pribelia.full.R.layout.activity_call);
      sKeys.put("layout/activity_netalo_0", com.pribelia.full.R.layout.activity_netalo);
      sKeys.put("layout/block_user_dialog_0", com.pribelia.full.R.layout.block_user_dialog);
      sKeys.put("layout/fragment_base_call_logs_0", com.pribelia.full.R.layout.fragment_base_call_logs);
      sKeys.put("layout/fragment_base_chat_0", com.pribelia.full.R.layout.fragment_base_chat);
      sKeys.put("layout/fragment_block_list_0", com.pribelia.full.R.layout.fragment_block_list);
      sKeys.put("layout/fragment_call_log_0", com.pribelia.full.R.layout.fragment_call_log);
      sKeys.put("layout/fragment_campaign_0", com.pribelia.full.R.layout.fragment_campaign);
      sKeys.put("layout/fragment_chat_info_0", com.pribelia.full.R.layout.fragment_chat_info);
      sKeys.put("layout/fragment_contact_0", com.pribelia.full.R.layout.fragment_contact);
      sKeys.put("layout/fragment_contact_search_0", com.pribelia.full.R.layout.fragment_contact_search);
      sKeys.put("layout/fragment_country_list_0", com.pribelia.full.R.layout.fragment_country_list);
      sKeys.put("layout/fragment_draw_location_image_0", com.pribelia.full.R.layout.fragment_draw_location_image);
      sKeys.put("layout/fragment_edit_group_info_0", com.pribelia.full.R.layout.fragment_edit_group_info);
      sKeys.put("layout/fragment_faq_and_terms_of_use_0", com.pribelia.full.R.layout.fragment_faq_and_terms_of_use);
      sKeys.put("layout/fragment_gallery_0", com.pribelia.full.R.layout.fragment_gallery);
      sKeys.put("layout/fragment_gallery_list_0", com.pribelia.full.R.layout.fragment_gallery_list);
      sKeys.put("layout/fragment_group_0", com.pribelia.full.R.layout.fragment_group);
      sKeys.put("layout/fragment_home_0", com.pribelia.full.R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", com.pribelia.full.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_auth_password_0", com.pribelia.full.R.layout.fragment_login_auth_password);
      sKeys.put("layout/fragment_otp_0", com.pribelia.full.R.layout.fragment_otp);
      sKeys.put("layout/fragment_preview_video_record_0", com.pribelia.full.R.layout.fragment_preview_video_record);
      sKeys.put("layout/fragment_privacy_0", com.pribelia.full.R.layout.fragment_privacy);
      sKeys.put("layout/fragment_profile_0", com.pribelia.full.R.layout.fragment_profile);
      sKeys.put("layout/fragment_referral_code_0", com.pribelia.full.R.layout.fragment_referral_code);
      sKeys.put("layout/fragment_registered_user_0", com.pribelia.full.R.layout.fragment_registered_user);
      sKeys.put("layout/fragment_select_photo_0", com.pribelia.full.R.layout.fragment_select_photo);
      sKeys.put("layout/fragment_stickers_download_0", com.pribelia.full.R.layout.fragment_stickers_download);
      sKeys.put("layout/fragment_stickers_market_0", com.pribelia.full.R.layout.fragment_stickers_market);
      sKeys.put("layout/fragment_stickers_store_0", com.pribelia.full.R.layout.fragment_stickers_store);
      sKeys.put("layout/fragment_theme_0", com.pribelia.full.R.layout.fragment_theme);
      sKeys.put("layout/fragment_update_profile_0", com.pribelia.full.R.layout.fragment_update_profile);
      sKeys.put("layout/fragment_user_edit_0", com.pribelia.full.R.layout.fragment_user_edit);
      sKeys.put("layout/fragment_view_photo_0", com.pribelia.full.R.layout.fragment_view_photo);
      sKeys.put("layout/group_call_income_0", com.pribelia.full.R.layout.group_call_income);
      sKeys.put("layout/group_call_ongoing_0", com.pribelia.full.R.layout.group_call_ongoing);
      sKeys.put("layout/item_add_contact_local_search_0", com.pribelia.full.R.layout.item_add_contact_local_search);
      sKeys.put("layout/item_add_contact_register_search_0", com.pribelia.full.R.layout.item_add_contact_register_search);
      sKeys.put("layout/item_block_list_0", com.pribelia.full.R.layout.item_block_list);
      sKeys.put("layout/item_change_background_0", com.pribelia.full.R.layout.item_change_background);
      sKeys.put("layout/item_chat_time_0", com.pribelia.full.R.layout.item_chat_time);
      sKeys.put("layout/item_color_theme_0", com.pribelia.full.R.layout.item_color_theme);
      sKeys.put("layout/item_contact_0", com.pribelia.full.R.layout.item_contact);
      sKeys.put("layout/item_contacts_empty_0", com.pribelia.full.R.layout.item_contacts_empty);
      sKeys.put("layout/item_country_0", com.pribelia.full.R.layout.item_country);
      sKeys.put("layout/item_current_sticker_0", com.pribelia.full.R.layout.item_current_sticker);
      sKeys.put("layout/item_first_message_0", com.pribelia.full.R.layout.item_first_message);
      sKeys.put("layout/item_footer_reply_0", com.pribelia.full.R.layout.item_footer_reply);
      sKeys.put("layout/item_forward_all_contact_0", com.pribelia.full.R.layout.item_forward_all_contact);
      sKeys.put("layout/item_forward_recently_contact_0", com.pribelia.full.R.layout.item_forward_recently_contact);
      sKeys.put("layout/item_group_0", com.pribelia.full.R.layout.item_group);
      sKeys.put("layout/item_invite_friend_0", com.pribelia.full.R.layout.item_invite_friend);
      sKeys.put("layout/item_invite_search_0", com.pribelia.full.R.layout.item_invite_search);
      sKeys.put("layout/item_joined_groupcall_0", com.pribelia.full.R.layout.item_joined_groupcall);
      sKeys.put("layout/item_market_sticker_0", com.pribelia.full.R.layout.item_market_sticker);
      sKeys.put("layout/item_more_search_0", com.pribelia.full.R.layout.item_more_search);
      sKeys.put("layout/item_photo_0", com.pribelia.full.R.layout.item_photo);
      sKeys.put("layout/item_photo_in_chat_row_0", com.pribelia.full.R.layout.item_photo_in_chat_row);
      sKeys.put("layout/item_rcv_call_logs_detail_0", com.pribelia.full.R.layout.item_rcv_call_logs_detail);
      sKeys.put("layout/item_rcv_file_gallery_0", com.pribelia.full.R.layout.item_rcv_file_gallery);
      sKeys.put("layout/item_rcv_member_0", com.pribelia.full.R.layout.item_rcv_member);
      sKeys.put("layout/item_rcv_mention_0", com.pribelia.full.R.layout.item_rcv_mention);
      sKeys.put("layout/item_rcv_new_member_0", com.pribelia.full.R.layout.item_rcv_new_member);
      sKeys.put("layout/item_rcv_photo_video_gallery_0", com.pribelia.full.R.layout.item_rcv_photo_video_gallery);
      sKeys.put("layout/item_rcv_sticker_0", com.pribelia.full.R.layout.item_rcv_sticker);
      sKeys.put("layout/item_rcv_sticker_category_0", com.pribelia.full.R.layout.item_rcv_sticker_category);
      sKeys.put("layout/item_rcv_user_group_0", com.pribelia.full.R.layout.item_rcv_user_group);
      sKeys.put("layout/item_rcv_user_group_header_0", com.pribelia.full.R.layout.item_rcv_user_group_header);
      sKeys.put("layout/item_rcv_user_message_0", com.pribelia.full.R.layout.item_rcv_user_message);
      sKeys.put("layout/item_recently_contact_0", com.pribelia.full.R.layout.item_recently_contact);
      sKeys.put("layout/item_recently_search_0", com.pribelia.full.R.layout.item_recently_search);
      sKeys.put("layout/item_result_search_0", com.pribelia.full.R.layout.item_result_search);
      sKeys.put("layout/item_timer_live_location_0", com.pribelia.full.R.layout.item_timer_live_location);
      sKeys.put("layout/item_view_file_pager_0", com.pribelia.full.R.layout.item_view_file_pager);
      sKeys.put("layout/item_view_photo_pager_0", com.pribelia.full.R.layout.item_view_photo_pager);
      sKeys.put("layout/item_view_video_pager_0", com.pribelia.full.R.layout.item_view_video_pager);
      sKeys.put("layout/layout_item_bottom_user_0", com.pribelia.full.R.layout.layout_item_bottom_user);
      sKeys.put("layout/layout_item_search_0", com.pribelia.full.R.layout.layout_item_search);
      sKeys.put("layout/list_pin_message_dialog_0", com.pribelia.full.R.layout.list_pin_message_dialog);
      sKeys.put("layout/move_member_dialog_0", com.pribelia.full.R.layout.move_member_dialog);
      sKeys.put("layout/move_member_item_group_list_0", com.pribelia.full.R.layout.move_member_item_group_list);
      sKeys.put("layout/popup_file_action_0", com.pribelia.full.R.layout.popup_file_action);
      sKeys.put("layout/popup_forward_message_0", com.pribelia.full.R.layout.popup_forward_message);
      sKeys.put("layout/popup_group_more_0", com.pribelia.full.R.layout.popup_group_more);
      sKeys.put("layout/popup_image_action_0", com.pribelia.full.R.layout.popup_image_action);
      sKeys.put("layout/popup_invite_friend_0", com.pribelia.full.R.layout.popup_invite_friend);
      sKeys.put("layout/popup_mention_more_0", com.pribelia.full.R.layout.popup_mention_more);
      sKeys.put("layout/popup_message_more_0", com.pribelia.full.R.layout.popup_message_more);
      sKeys.put("layout/popup_save_image_0", com.pribelia.full.R.layout.popup_save_image);
      sKeys.put("layout/popup_view_all_call_log_0", com.pribelia.full.R.layout.popup_view_all_call_log);
      sKeys.put("layout/row_call_log_0", com.pribelia.full.R.layout.row_call_log);
      sKeys.put("layout/row_forward_message_receiver_0", com.pribelia.full.R.layout.row_forward_message_receiver);
      sKeys.put("layout/row_forward_message_sender_0", com.pribelia.full.R.layout.row_forward_message_sender);
      // The keys for 3pic, 6pic and 9pic differ only by one digit. HashMap hashes and compares
      // whole strings, so each key maps to its own resource id.
      sKeys.put("layout/row_image_message_3pic_0", com.pribelia.full.R.layout.row_image_message_3pic);
      sKeys.put("layout/row_image_message_6pic_0", com.pribelia.full.R.layout.row_image_message_6pic);
      sKeys.put("layout/row_image_message_9pic_0", com.pribelia.full.R.layout.row_image_message_9pic);
      sKeys.put("layout/row_message_audio_receiver_0", com.pribelia.full.R.layout.row_message_audio_receiver);
      sKeys.put("layout/row_message_audio_sender_0", com.pribelia.full.R.layout.row_message_audio_sender);
      sKeys.put("layout/row_message_call_income_0", com.pribelia.full.R.layout.row_message_call_income);
      sKeys.put("layout/row_message_call_outcome_0", com.pribelia.full.R.layout.row_message_call_outcome);
      sKeys.put("layout/row_message_contact_sender_0", com.pribelia.full.R.layout.row_message_contact_sender);
      sKeys.put("layout/row_message_file_receiver_0", com.pribelia.full.R.layout.row_message_file_receiver);
      sKeys.put("layout/row_message_file_sender_0", com.pribelia.full.R.layout.row_message_file_sender);
      sKeys.put("layout/row_message_image_recevier_0", com.pribelia.full.R.layout.row_message_image_recevier);
      sKeys.put("layout/row_message_image_sender_0", com.pribelia.full.R.layout.row_message_image_sender);
      sKeys.put("layout/row_message_live_location_receiver_0", com.pribelia.full.R.layout.row_message_live_location_receiver);
      sKeys.put("layout/row_message_live_location_sender_0", com.pribelia.full.R.layout.row_message_live_location_sender);
      sKeys.put("layout/row_message_location_receiver_0", com.pribelia.full.R.layout.row_message_location_receiver);
      sKeys.put("layout/row_message_location_sender_0", com.pribelia.full.R.layout.row_message_location_sender);
      sKeys.put("layout/row_message_receiver_0", com.pribelia.full.R.layout.row_message_receiver);
      sKeys.put("layout/row_message_sender_0", com.pribelia.full.R.layout.row_message_sender);
      sKeys.put("layout/row_message_sticker_receiver_0", com.pribelia.full.R.layout.row_message_sticker_receiver);
      sKeys.put("layout/row_message_sticker_sender_0", com.pribelia.full.R.layout.row_message_sticker_sender);
      sKeys.put("layout/row_message_video_receiver_0", com.pribelia.full.R.layout.row_message_video_receiver);
      sKeys.put("layout/row_message_video_sender_0", com.pribelia.full.R.layout.row_message_video_sender);
      sKeys.put("layout/row_reply_message_receiver_0", com.pribelia.full.R.layout.row_reply_message_receiver);
      sKeys.put("layout/row_reply_message_sender_0", com.pribelia.full.R.layout.row_reply_message_sender);
      sKeys.put("layout/search_header_0", com.pribelia.full.R.layout.search_header);
      sKeys.put("layout/view_add_contact_dialog_0", com.pribelia.full.R.layout.view_add_contact_dialog);
      sKeys.put("layout/view_add_member_popup_0", com.pribelia.full.R.layout.view_add_member_popup);
      sKeys.put("layout/view_change_background_0", com.pribelia.full.R.layout.view_change_background);
      sKeys.put("layout/view_chat_footer_0", com.pribelia.full.R.layout.view_chat_footer);
      sKeys.put("layout/view_chat_header_0", com.pribelia.full.R.layout.view_chat_header);
      sKeys.put("layout/view_choose_image_popup_0", com.pribelia.full.R.layout.view_choose_image_popup);
      sKeys.put("layout/view_display_image_chat_popup_0", com.pribelia.full.R.layout.view_display_image_chat_popup);
      sKeys.put("layout/view_invite_friend_popup_0", com.pribelia.full.R.layout.view_invite_friend_popup);
      sKeys.put("layout/view_language_dialog_bottom_0", com.pribelia.full.R.layout.view_language_dialog_bottom);
      sKeys.put("layout/view_live_location_timer_dialog_0", com.pribelia.full.R.layout.view_live_location_timer_dialog);
      sKeys.put("layout/view_member_list_popup_0", com.pribelia.full.R.layout.view_member_list_popup);
      sKeys.put("layout/view_new_call_popup_0", com.pribelia.full.R.layout.view_new_call_popup);
      sKeys.put("layout/view_new_group_popup_0", com.pribelia.full.R.layout.view_new_group_popup);
      sKeys.put("layout/view_new_message_popup_0", com.pribelia.full.R.layout.view_new_message_popup);
      sKeys.put("layout/view_new_secret_group_popup_0", com.pribelia.full.R.layout.view_new_secret_group_popup);
      sKeys.put("layout/view_pin_message_0", com.pribelia.full.R.layout.view_pin_message);
      sKeys.put("layout/view_qrcode_popup_0", com.pribelia.full.R.layout.view_qrcode_popup);
      sKeys.put("layout/view_select_camera_dialog_bottom_0", com.pribelia.full.R.layout.view_select_camera_dialog_bottom);
      // This is the last of the 139 entries. Keys are matched with String.equals and hashCode, so
      // each must be identical, "_0" suffix included, to the literal in the corresponding helper
      // case.
      sKeys.put("layout/view_set_time_popup_0", com.pribelia.full.R.layout.view_set_time_popup);
    }
  }
}
