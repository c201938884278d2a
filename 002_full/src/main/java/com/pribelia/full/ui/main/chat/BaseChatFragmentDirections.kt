/*
 * Builds the navigation actions that lead away from a chat screen. Each companion factory wraps
 * its arguments in a private data class implementing NavDirections, which pairs a fixed R.id
 * action with a Bundle that getArguments builds fresh on every call. Object arguments are sorted
 * by their declared class: Parcelable is tried first and Serializable second. When neither fits,
 * some actions throw and others leave the key out. Actions without arguments use
 * ActionOnlyNavDirections, and no state is shared between calls.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.full.model.CallInfoModel
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so callers go through the companion
 * factories. Each private data class below is reachable only through its factory.
 */
class BaseChatFragmentDirections private constructor() {
  /**
   * The group is non-null here, so the Bundle always holds a real group under "neGroup".
   */
  private data class OpenPinMessageList(
    val neGroup: NeGroup
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_pin_message_list

    /**
     * The Bundle is built again each time the navigation library asks for it. Changing a key
     * string here changes what the destination finds in its arguments.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check reads the declared class NeGroup, not the runtime object, so the same branch is
      // taken for every call.
      if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
        result.putParcelable("neGroup", this.neGroup as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
        result.putSerializable("neGroup", this.neGroup as Serializable)
      } else {
        // This is thrown from getArguments when navigation runs, not from openPinMessageList, so a
        // bad type only shows up at navigation time.
        throw UnsupportedOperationException(NeGroup::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Every field has a default, so openChat() with no arguments still builds a Bundle. For example,
   * openChat(neUser = u) gives "neGroup" = null, "neUser" = u and three false booleans.
   */
  private data class OpenChat(
    val neGroup: NeGroup? = null,
    val neUser: NeUser? = null,
    val isDeepLink: Boolean = false,
    val isChangeBackground: Boolean = false,
    val isAddNew: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_chat

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null group is cast to Parcelable? and stored as a null value under the key. It is not
      // skipped.
      if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
        result.putParcelable("neGroup", this.neGroup as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
        result.putSerializable("neGroup", this.neGroup as Serializable?)
      }
      // Unlike OpenPinMessageList, there is no else branch here. If NeUser were neither Parcelable
      // nor Serializable, the "neUser" key would simply be absent.
      if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putParcelable("neUser", this.neUser as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putSerializable("neUser", this.neUser as Serializable?)
      }
      // The booleans are written in declaration order, but Bundle lookups go by key, so the order
      // does not matter to readers.
      result.putBoolean("isDeepLink", this.isDeepLink)
      result.putBoolean("isChangeBackground", this.isChangeBackground)
      result.putBoolean("isAddNew", this.isAddNew)
      return result
    }
  }

  /**
   * callInfo has no default and must be passed, even as null. neUser defaults to null.
   */
  private data class OpenInfo(
    val callInfo: CallInfoModel?,
    val neUser: NeUser? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_info

    override fun getArguments(): Bundle {
      val result = Bundle()
      // CallInfoModel gets a throwing else branch, but NeUser below does not. A user type that
      // fits neither interface is dropped, while a call-info type that fits neither fails.
      if (Parcelable::class.java.isAssignableFrom(CallInfoModel::class.java)) {
        result.putParcelable("callInfo", this.callInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CallInfoModel::class.java)) {
        result.putSerializable("callInfo", this.callInfo as Serializable?)
      } else {
        throw UnsupportedOperationException(CallInfoModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putParcelable("neUser", this.neUser as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putSerializable("neUser", this.neUser as Serializable?)
      }
      return result
    }
  }

  /**
   * The group is nullable but has no default, so callers must pass it explicitly.
   */
  private data class MakeCall(
    val neGroup: NeGroup?,
    val isVideoEnable: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.make_call

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
        result.putParcelable("neGroup", this.neGroup as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
        result.putSerializable("neGroup", this.neGroup as Serializable?)
      } else {
        throw UnsupportedOperationException(NeGroup::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // isVideoEnable is false unless the caller asks for video, so makeCall(g) puts false under
      // "isVideoEnable".
      result.putBoolean("isVideoEnable", this.isVideoEnable)
      return result
    }
  }

  /**
   * The message may be null, but the group must be present. Both are checked and can throw, while
   * the boolean is written between them.
   */
  private data class OpenMessageFunction(
    val neMessage: NeMessage?,
    val neGroup: NeGroup,
    val fromListPinMessage: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_message_function

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java)) {
        result.putParcelable("neMessage", this.neMessage as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
        result.putSerializable("neMessage", this.neMessage as Serializable?)
      } else {
        throw UnsupportedOperationException(NeMessage::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("fromListPinMessage", this.fromListPinMessage)
      // The cast is to non-null Parcelable because neGroup is declared non-null.
      if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
        result.putParcelable("neGroup", this.neGroup as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
        result.putSerializable("neGroup", this.neGroup as Serializable)
      } else {
        throw UnsupportedOperationException(NeGroup::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The media is nullable and the group is required. Both flags default to false, so viewMedia(m,
   * g) stores false for "isOpenFromChatMessage" and "isShowMediaForward".
   */
  private data class ViewMedia(
    val neMedia: NeMedia?,
    val neGroup: NeGroup,
    val isOpenFromChatMessage: Boolean = false,
    val isShowMediaForward: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.view_media

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null neMedia is still stored under "neMedia" as a null Parcelable or Serializable.
      if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java)) {
        result.putParcelable("neMedia", this.neMedia as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
        result.putSerializable("neMedia", this.neMedia as Serializable?)
      } else {
        throw UnsupportedOperationException(NeMedia::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The group check repeats the same three-way branch as the media check, and both run before
      // the booleans are added.
      if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
        result.putParcelable("neGroup", this.neGroup as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
        result.putSerializable("neGroup", this.neGroup as Serializable)
      } else {
        throw UnsupportedOperationException(NeGroup::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isOpenFromChatMessage", this.isOpenFromChatMessage)
      result.putBoolean("isShowMediaForward", this.isShowMediaForward)
      return result
    }
  }

  /**
   * Every argument defaults to null, so openMember() yields a Bundle holding only "neUser" = null
   * when NeUser is Parcelable or Serializable.
   */
  private data class OpenMember(
    val neUser: NeUser? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_member

    override fun getArguments(): Bundle {
      val result = Bundle()
      // There is no else branch, so an unsupported NeUser leaves the Bundle empty rather than
      // throwing.
      if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putParcelable("neUser", this.neUser as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putSerializable("neUser", this.neUser as Serializable?)
      }
      return result
    }
  }

  /**
   * The only member action whose user is non-null. Its check throws if NeUser fits neither
   * interface.
   */
  private data class OpenMentionFunction(
    val neUser: NeUser
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_mention_function

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putParcelable("neUser", this.neUser as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putSerializable("neUser", this.neUser as Serializable)
      } else {
        throw UnsupportedOperationException(NeUser::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Only isChat is required. The defaults put isShowDocumented true, both numeric fields at 0 and
   * the other flags false.
   */
  private data class ChooseMedia(
    val isChat: Boolean,
    val neMessage: NeMessage? = null,
    val isShowDocumented: Boolean = true,
    val isSDK: Boolean = false,
    val maxSelections: Long = 0,
    val autoDismissOnMaxSelections: Boolean = false,
    val galleryType: Long = 0,
    val isSentSos: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.choose_media

    /**
     * The optional message is added first, then seven typed values. The two Long fields use
     * putLong, so a reader must fetch them as Long, not Int.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // This has no else branch, so an unsupported NeMessage leaves "neMessage" out of this
      // Bundle, whereas OpenMessageFunction throws for the same case.
      if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java)) {
        result.putParcelable("neMessage", this.neMessage as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
        result.putSerializable("neMessage", this.neMessage as Serializable?)
      }
      result.putBoolean("isChat", this.isChat)
      result.putBoolean("isShowDocumented", this.isShowDocumented)
      result.putBoolean("isSDK", this.isSDK)
      // The value passes through unchanged, and 0 is stored as 0 when the caller gives nothing.
      result.putLong("maxSelections", this.maxSelections)
      result.putBoolean("autoDismissOnMaxSelections", this.autoDismissOnMaxSelections)
      result.putLong("galleryType", this.galleryType)
      result.putBoolean("isSentSos", this.isSentSos)
      return result
    }
  }

  /**
   * neUser and className are nullable but have no default values. A null className is written as a
   * null string.
   */
  private data class AddContactPhone(
    val neUser: NeUser?,
    val className: String?,
    val isChat: Boolean = false,
    val isAddFromUserInfo: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.add_contact_phone

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This branch throws on an unsupported NeUser, so addContactPhone fails at navigation time
      // where openMember would just omit the key.
      if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putParcelable("neUser", this.neUser as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putSerializable("neUser", this.neUser as Serializable?)
      } else {
        throw UnsupportedOperationException(NeUser::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isChat", this.isChat)
      result.putBoolean("isAddFromUserInfo", this.isAddFromUserInfo)
      // putString accepts null, so "className" is present even when the caller passed null.
      result.putString("className", this.className)
      return result
    }
  }

  /**
   * Both values are required and non-null, and they are stored as a plain string and boolean with
   * no type checks.
   */
  private data class OpenConfirmImage(
    val uri: String,
    val useDrawLocation: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_confirm_image

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("uri", this.uri)
      result.putBoolean("useDrawLocation", this.useDrawLocation)
      return result
    }
  }

  /**
   * Only the uri string is sent, under the same "uri" key that OpenConfirmImage uses.
   */
  private data class GotoPreviewVideoRecord(
    val uri: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.gotoPreviewVideoRecord

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("uri", this.uri)
      return result
    }
  }

  /**
   * The path may be null. isOpenChat defaults to true and fileType to -1, so
   * actionChatToForwardMessageDialog(p) stores p, true and -1.
   */
  private data class ActionChatToForwardMessageDialog(
    val forwardMediaPath: String?,
    val isOpenChat: Boolean = true,
    val fileType: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_Chat_to_ForwardMessageDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("forwardMediaPath", this.forwardMediaPath)
      result.putBoolean("isOpenChat", this.isOpenChat)
      // fileType is an Int and uses putInt, unlike the Long values in ChooseMedia.
      result.putInt("fileType", this.fileType)
      return result
    }
  }

  /**
   * Holds one factory per action id, and each returns the NavDirections interface so callers never
   * see the private classes.
   */
  companion object {
    public fun openPinMessageList(neGroup: NeGroup): NavDirections =
        OpenPinMessageList(neGroup)

    /**
     * The default values repeat those of OpenChat, so omitting an argument here gives the same
     * value the class would use.
     */
    public fun openChat(
      neGroup: NeGroup? = null,
      neUser: NeUser? = null,
      isDeepLink: Boolean = false,
      isChangeBackground: Boolean = false,
      isAddNew: Boolean = false
    ): NavDirections = OpenChat(neGroup, neUser, isDeepLink, isChangeBackground, isAddNew)

    /**
     * Passing only callInfo leaves neUser null, and the Bundle still carries a "neUser" entry when
     * NeUser is Parcelable or Serializable.
     */
    public fun openInfo(callInfo: CallInfoModel?, neUser: NeUser? = null): NavDirections =
        OpenInfo(callInfo, neUser)

    public fun makeCall(neGroup: NeGroup?, isVideoEnable: Boolean = false): NavDirections =
        MakeCall(neGroup, isVideoEnable)

    public fun openMessageFunction(
      neMessage: NeMessage?,
      neGroup: NeGroup,
      fromListPinMessage: Boolean = false
    ): NavDirections = OpenMessageFunction(neMessage, neGroup, fromListPinMessage)

    public
        fun viewMedia(
      neMedia: NeMedia?,
      neGroup: NeGroup,
      isOpenFromChatMessage: Boolean = false,
      isShowMediaForward: Boolean = false
    ): NavDirections = ViewMedia(neMedia, neGroup, isOpenFromChatMessage, isShowMediaForward)

    public fun openMember(neUser: NeUser? = null): NavDirections = OpenMember(neUser)

    /**
     * ActionOnlyNavDirections carries the action id with empty arguments, so leave_group passes no
     * data.
     */
    public fun leaveGroup(): NavDirections = ActionOnlyNavDirections(R.id.leave_group)

    public fun openMentionFunction(neUser: NeUser): NavDirections = OpenMentionFunction(neUser)

    /**
     * The argument order matches ChooseMedia's constructor. Swapping the two Long parameters here
     * would mix up maxSelections and galleryType without any compiler error.
     */
    public
        fun chooseMedia(
      isChat: Boolean,
      neMessage: NeMessage? = null,
      isShowDocumented: Boolean = true,
      isSDK: Boolean = false,
      maxSelections: Long = 0,
      autoDismissOnMaxSelections: Boolean = false,
      galleryType: Long = 0,
      isSentSos: Boolean = false
    ): NavDirections = ChooseMedia(isChat, neMessage, isShowDocumented, isSDK, maxSelections,
        autoDismissOnMaxSelections, galleryType, isSentSos)

    public fun addContactPhone(
      neUser: NeUser?,
      className: String?,
      isChat: Boolean = false,
      isAddFromUserInfo: Boolean = false
    ): NavDirections = AddContactPhone(neUser, className, isChat, isAddFromUserInfo)

    public fun openConfirmImage(uri: String, useDrawLocation: Boolean): NavDirections =
        OpenConfirmImage(uri, useDrawLocation)

    public fun gotoPreviewVideoRecord(uri: String): NavDirections = GotoPreviewVideoRecord(uri)

    /**
     * This action carries an id and no arguments, like leaveGroup and selectCamera.
     */
    public fun gotoStickersMarket(): NavDirections = ActionOnlyNavDirections(R.id.gotoStickersMarket)

    public
        fun actionChatToForwardMessageDialog(
      forwardMediaPath: String?,
      isOpenChat: Boolean = true,
      fileType: Int = -1
    ): NavDirections = ActionChatToForwardMessageDialog(forwardMediaPath, isOpenChat, fileType)

    /**
     * The id is R.id.selectCamera, and no arguments are attached.
     */
    public fun selectCamera(): NavDirections = ActionOnlyNavDirections(R.id.selectCamera)
  }
}
