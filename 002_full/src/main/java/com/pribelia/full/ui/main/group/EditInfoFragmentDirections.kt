/*
 * Builds the navigation requests that leave the edit-info screen, one per destination action. Each
 * companion factory either returns an ActionOnlyNavDirections when the action carries no data, or
 * wraps its arguments in a private data class. That class reports the action id and, when
 * getArguments is called, packs every field into a Bundle under a fixed string key. Object
 * arguments are stored as Parcelable or Serializable, chosen by a reflection check on the declared
 * class. Being data classes, two requests with equal fields compare equal.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.full.model.CallInfoModel
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

class EditInfoFragmentDirections private constructor() {
  /**
   * Arguments for the media picker action; the defaults match those of the companion's
   * chooseMedia, so both stay in sync only if edited together.
   */
  private data class ChooseMedia(
    val isChat: Boolean,
    val neMessage: NeMessage? = null,
    val isShowDocumented: Boolean = true,
    val isSDK: Boolean = false,
    val maxSelections: Long = 0L,
    val autoDismissOnMaxSelections: Boolean = false,
    val galleryType: Long = 0L,
    val isSentSos: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.choose_media

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The check tests the declared class NeMessage, not the runtime object, so every call
        // takes the same branch; a null neMessage is still written under its key. If NeMessage
        // implements neither interface, the key is left out with no error.
        if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java)) {
          result.putParcelable("neMessage", this.neMessage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
          result.putSerializable("neMessage", this.neMessage as Serializable?)
        }
        result.putBoolean("isChat", this.isChat)
        result.putBoolean("isShowDocumented", this.isShowDocumented)
        result.putBoolean("isSDK", this.isSDK)
        // maxSelections and galleryType are written as Long, so the receiving side has to read
        // them with getLong; an Int read would not find them.
        result.putLong("maxSelections", this.maxSelections)
        result.putBoolean("autoDismissOnMaxSelections", this.autoDismissOnMaxSelections)
        result.putLong("galleryType", this.galleryType)
        result.putBoolean("isSentSos", this.isSentSos)
        return result
      }
  }

  /**
   * Arguments for returning to the info screen; callInfo has no default and must be passed, though
   * null is accepted.
   */
  private data class BackToInfo(
    val callInfo: CallInfoModel?,
    val neUser: NeUser? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.back_to_info

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Unlike the optional neUser below, callInfo has a final else branch: if CallInfoModel
        // implements neither interface, every getArguments call throws
        // UnsupportedOperationException, even when callInfo is null.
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
   * Every field has a default, so a chat can be opened with neither a group nor a user; both keys
   * are then written as null.
   */
  private data class OpenChat(
    val neGroup: NeGroup? = null,
    val neUser: NeUser? = null,
    val isDeepLink: Boolean = false,
    val isChangeBackground: Boolean = false,
    val isAddNew: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_chat

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putParcelable("neGroup", this.neGroup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putSerializable("neGroup", this.neGroup as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putSerializable("neUser", this.neUser as Serializable?)
        }
        result.putBoolean("isDeepLink", this.isDeepLink)
        result.putBoolean("isChangeBackground", this.isChangeBackground)
        result.putBoolean("isAddNew", this.isAddNew)
        return result
      }
  }

  /**
   * neGroup is non-null here, so it is cast to a non-null Parcelable or Serializable. isBackToInfo
   * defaults to true, while the other flags default to false.
   */
  private data class ChangeOwner(
    val neGroup: NeGroup,
    val isChangeOwner: Boolean = false,
    val willLeaveGroup: Boolean = false,
    val isBackToInfo: Boolean = true,
    val isAddAdmin: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.change_owner

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Same class-level branch as above; a class that implements neither interface ends in the
        // throw below.
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putParcelable("neGroup", this.neGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putSerializable("neGroup", this.neGroup as Serializable)
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isChangeOwner", this.isChangeOwner)
        result.putBoolean("willLeaveGroup", this.willLeaveGroup)
        result.putBoolean("isBackToInfo", this.isBackToInfo)
        result.putBoolean("isAddAdmin", this.isAddAdmin)
        return result
      }
  }

  /**
   * Arguments for the admin list; leaderId falls back to 0L when the caller does not supply one.
   */
  private data class ListAdmin(
    val neGroup: NeGroup,
    val leaderId: Long = 0L,
    val isAdminList: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.list_admin

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putParcelable("neGroup", this.neGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putSerializable("neGroup", this.neGroup as Serializable)
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("leaderId", this.leaderId)
        result.putBoolean("isAdminList", this.isAdminList)
        return result
      }
  }

  /**
   * The only argument is nullable yet required, so callers must pass a group or an explicit null.
   */
  private data class OpenMoveMember(
    val neGroup: NeGroup?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_move_member

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putParcelable("neGroup", this.neGroup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putSerializable("neGroup", this.neGroup as Serializable?)
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Entry points for callers; the private classes cannot be built directly, so each action is
   * reached only through these functions.
   */
  companion object {
    /**
     * The action has no arguments, so the returned directions produce an empty Bundle.
     */
    public fun chooseImage(): NavDirections = ActionOnlyNavDirections(R.id.choose_image)

    /**
     * Only isChat is required. For example, chooseMedia(true) yields isChat=true,
     * isShowDocumented=true, maxSelections=0L, galleryType=0L and a null neMessage.
     */
    public fun chooseMedia(
      isChat: Boolean,
      neMessage: NeMessage? = null,
      isShowDocumented: Boolean = true,
      isSDK: Boolean = false,
      maxSelections: Long = 0L,
      autoDismissOnMaxSelections: Boolean = false,
      galleryType: Long = 0L,
      isSentSos: Boolean = false
    ): NavDirections = ChooseMedia(isChat, neMessage, isShowDocumented, isSDK, maxSelections,
        autoDismissOnMaxSelections, galleryType, isSentSos)

    public fun backToInfo(callInfo: CallInfoModel?, neUser: NeUser? = null): NavDirections =
        BackToInfo(callInfo, neUser)

    /**
     * Like chooseImage, this carries only the action id and no data.
     */
    public fun leaveGroup(): NavDirections = ActionOnlyNavDirections(R.id.leave_group)

    /**
     * With no arguments, the result is an OpenChat with null group and user and all three flags
     * false.
     */
    public fun openChat(
      neGroup: NeGroup? = null,
      neUser: NeUser? = null,
      isDeepLink: Boolean = false,
      isChangeBackground: Boolean = false,
      isAddNew: Boolean = false
    ): NavDirections = OpenChat(neGroup, neUser, isDeepLink, isChangeBackground, isAddNew)

    /**
     * Defaults repeat those of ChangeOwner, so changeOwner(group) gives isBackToInfo=true and the
     * remaining flags false.
     */
    public fun changeOwner(
      neGroup: NeGroup,
      isChangeOwner: Boolean = false,
      willLeaveGroup: Boolean = false,
      isBackToInfo: Boolean = true,
      isAddAdmin: Boolean = false
    ): NavDirections = ChangeOwner(neGroup, isChangeOwner, willLeaveGroup, isBackToInfo, isAddAdmin)

    /**
     * listAdmin(group) sends leaderId=0L and isAdminList=false with the group.
     */
    public fun listAdmin(
      neGroup: NeGroup,
      leaderId: Long = 0L,
      isAdminList: Boolean = false
    ): NavDirections = ListAdmin(neGroup, leaderId, isAdminList)

    public fun openMoveMember(neGroup: NeGroup?): NavDirections = OpenMoveMember(neGroup)
  }
}
