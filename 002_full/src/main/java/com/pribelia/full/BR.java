/*
 * Integer ids for the variables of the program's data-bound layouts. A binding's setVariable takes
 * one of these ids together with a value, as BaseSDKBottomDialog.onViewCreated does with the id
 * its setViewModel returns. The ids run from 0 to 68 with no gaps, so there are 69 constants.
 * After _all, the names follow alphabetical order.
 */
package com.pribelia.full;

/**
 * Data-binding property ids of the program's layouts, as the program's DataBinderMapperImpl numbers them.
 */
public class BR {
  /**
   * Id 0 stands for every variable at once. In the data-binding library, notifyPropertyChanged
   * with this id, or notifyChange, asks a binding to refresh all of its bound expressions.
   */
  public static final int _all = 0;

  /**
   * Every other id names one layout variable and is matched by number. For a layout that does not
   * declare that variable, setVariable returns false and binds nothing.
   */
  public static final int avatarUrl = 1;

  public static final int callLogItem = 2;

  public static final int contactViewModel = 3;

  public static final int country = 4;

  public static final int displayName = 5;

  public static final int fragment = 6;

  public static final int groupType = 7;

  public static final int handlers = 8;

  public static final int hasDivider = 9;

  public static final int hasPinned = 10;

  public static final int header = 11;

  public static final int index = 12;

  public static final int isAdmin = 13;

  public static final int isArchiveFile = 14;

  public static final int isBlock = 15;

  public static final int isBlocked = 16;

  public static final int isCallComing = 17;

  public static final int isCallSuccess = 18;

  public static final int isCaller = 19;

  public static final int isChannel = 20;

  public static final int isDarkMode = 21;

  public static final int isDownloaded = 22;

  public static final int isGroup1vs1 = 23;

  public static final int isGroupCall = 24;

  public static final int isLeader = 25;

  public static final int isMentionAll = 26;

  public static final int isMine = 27;

  public static final int isMute = 28;

  public static final int isPin = 29;

  public static final int isPinMessage = 30;

  public static final int isReplyOrForward = 31;

  public static final int isSenderOrOwner = 32;

  public static final int isSending = 33;

  public static final int isShowAddUsername = 34;

  public static final int isShowDeepLink = 35;

  public static final int isShowName = 36;

  public static final int isShowRecord = 37;

  public static final int isSingle = 38;

  public static final int isTyping = 39;

  public static final int isVoice = 40;

  public static final int item = 41;

  public static final int language = 42;

  public static final int mainViewModel = 43;

  public static final int messagePosition = 44;

  public static final int messageType = 45;

  public static final int myName = 46;

  public static final int name = 47;

  public static final int neGroup = 48;

  public static final int neMessage = 49;

  public static final int neUser = 50;

  public static final int phone = 51;

  public static final int phoneNumber = 52;

  public static final int pinColor = 53;

  public static final int privacySeenEnabled = 54;

  public static final int receiverColor = 55;

  public static final int remoteAvatar = 56;

  public static final int remoteDesc = 57;

  public static final int remoteNameAvatar = 58;

  public static final int remoteUsername = 59;

  public static final int sosColor = 60;

  public static final int stateObj = 61;

  public static final int strangerText = 62;

  public static final int subBackgroundId = 63;

  public static final int themeColor = 64;

  public static final int token = 65;

  public static final int user = 66;

  public static final int userId = 67;

  /**
   * This is the highest id, 68, so a new variable would take the next free number.
   */
  public static final int viewModel = 68;
}
