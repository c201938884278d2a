/*
 * Builds the navigation actions that leave the chat info screen. Each companion function wraps its
 * arguments in a private NavDirections data class, and navigation code later asks that object for
 * its action id and calls getArguments to pack the fields into a fresh Bundle. Object arguments go
 * in as Parcelable when their declared class implements it, otherwise as Serializable; strings,
 * booleans and longs are put directly. The two argument-free actions use ActionOnlyNavDirections.
 * Nothing is shared between these objects, and nothing is validated until getArguments runs.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.NeChatInfo
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers only use the companion
 * functions, which return the nested objects typed as NavDirections.
 */
class ChatInfoFragmentDirections private constructor() {
  /**
   * Being a data class, two OpenMemberList objects with the same group, leaderId and isAdminList
   * compare equal and hash alike.
   */
  private data class OpenMemberList(
    val neGroup: NeGroup,
    val leaderId: Long = 0L,
    val isAdminList: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_member_list

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // isAssignableFrom tests the declared class NeGroup, not the runtime object, so the same
        // branch is taken on every call. Parcelable is checked first and wins if NeGroup
        // implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
          // neGroup is non-nullable here, so the cast is to non-null Parcelable and the Bundle
          // always holds a real group under this key.
          result.putParcelable("neGroup", this.neGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putSerializable("neGroup", this.neGroup as Serializable)
        } else {
          // The exception is raised only when getArguments is called, not when the direction is
          // built, so a bad type surfaces at navigation time.
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // With the default, openMemberList(g) yields leaderId 0 and isAdminList false in the
        // Bundle alongside the group.
        result.putLong("leaderId", this.leaderId)
        result.putBoolean("isAdminList", this.isAdminList)
        return result
      }
  }

  /**
   * neUser defaults to null, so openMember() produces a Bundle whose neUser key is present but
   * holds null.
   */
  private data class OpenMember(
    val neUser: NeUser? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_member

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putSerializable("neUser", this.neUser as Serializable?)
        }
        return result
      }
  }

  /**
   * AddMemberToGroup, ChangeOwner and AddAdminForGroup carry the same five arguments with the same
   * defaults and Bundle keys; only their action ids differ.
   */
  private data class AddMemberToGroup(
    val neGroup: NeGroup,
    val isChangeOwner: Boolean = false,
    val willLeaveGroup: Boolean = false,
    val isBackToInfo: Boolean = true,
    val isAddAdmin: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.add_member_to_group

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
        result.putBoolean("isChangeOwner", this.isChangeOwner)
        result.putBoolean("willLeaveGroup", this.willLeaveGroup)
        // isBackToInfo is the only flag defaulting to true, so addMemberToGroup(g) packs
        // isChangeOwner false, willLeaveGroup false, isBackToInfo true, isAddAdmin false.
        result.putBoolean("isBackToInfo", this.isBackToInfo)
        result.putBoolean("isAddAdmin", this.isAddAdmin)
        return result
      }
  }

  /**
   * neUser has no default, so every caller must pass it explicitly, but null is accepted and
   * stored as a null value.
   */
  private data class OpenCreateGroup(
    val neUser: NeUser?,
    val isChannel: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_create_group

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putSerializable("neUser", this.neUser as Serializable?)
        } else {
          // Unlike the OpenMember chain, this one throws when NeUser implements neither interface,
          // even if neUser itself is null.
          throw UnsupportedOperationException(NeUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isChannel", this.isChannel)
        return result
      }
  }

  /**
   * Every argument is optional, so openChat() with no arguments gives a Bundle with null neGroup
   * and neUser and all three flags false.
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
        // Both object arguments are nullable and neither chain throws; each key is written
        // independently, so a group, a user, both or neither may be passed.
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
   * The group is nullable with no default; isVideoEnable is false unless a caller asks for video.
   */
  private data class MakeCall(
    val neGroup: NeGroup?,
    val isVideoEnable: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.make_call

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
        result.putBoolean("isVideoEnable", this.isVideoEnable)
        return result
      }
  }

  /**
   * neChatInfo is required while neGroup may be null.
   */
  private data class EditInfo(
    val neChatInfo: NeChatInfo,
    val neGroup: NeGroup?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.edit_info

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // NeChatInfo is handled before NeGroup, so if its type check fails the exception fires
        // before the group is ever packed.
        if (Parcelable::class.java.isAssignableFrom(NeChatInfo::class.java)) {
          result.putParcelable("neChatInfo", this.neChatInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NeChatInfo::class.java)) {
          result.putSerializable("neChatInfo", this.neChatInfo as Serializable)
        } else {
          throw UnsupportedOperationException(NeChatInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
   * Only a nullable string is carried; putString stores null as a present key with a null value.
   */
  private data class DisplayImage(
    val imageId: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.display_image

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // No type check is needed because Bundle supports strings directly.
        result.putString("imageId", this.imageId)
        return result
      }
  }

  /**
   * neMedia may be null but neGroup may not; each has its own check and its own throw path.
   */
  private data class ViewMedia(
    val neMedia: NeMedia?,
    val neGroup: NeGroup,
    val isOpenFromChatMessage: Boolean = false,
    val isShowMediaForward: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.view_media

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The media entry is written first; a failure here stops getArguments before the group or
        // either flag is added.
        if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java)) {
          result.putParcelable("neMedia", this.neMedia as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
          result.putSerializable("neMedia", this.neMedia as Serializable?)
        } else {
          throw UnsupportedOperationException(NeMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putParcelable("neGroup", this.neGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putSerializable("neGroup", this.neGroup as Serializable)
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both flags default to false, so viewMedia(m, g) opens the viewer with neither
        // chat-message origin nor forwarding marked.
        result.putBoolean("isOpenFromChatMessage", this.isOpenFromChatMessage)
        result.putBoolean("isShowMediaForward", this.isShowMediaForward)
        return result
      }
  }

  /**
   * Despite the action name, isChangeOwner still defaults to false here; changeOwner(g) packs
   * false unless the caller passes true.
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
   * Holds the same fields, defaults and Bundle keys as OpenChat and only returns a different
   * action id, so the receiving side reads identical keys.
   */
  private data class BackToBaseChat(
    val neGroup: NeGroup? = null,
    val neUser: NeUser? = null,
    val isDeepLink: Boolean = false,
    val isChangeBackground: Boolean = false,
    val isAddNew: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.back_to_base_chat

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
   * className is a free string passed through unchanged; null is allowed and stored as a null
   * value.
   */
  private data class AddContactPhone(
    val neUser: NeUser?,
    val className: String?,
    val isChat: Boolean = false,
    val isAddFromUserInfo: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.add_contact_phone

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Throws if NeUser implements neither interface, even though neUser itself may be null.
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
        // The order of puts does not matter, since Bundle entries are looked up by key.
        result.putString("className", this.className)
        return result
      }
  }

  /**
   * Both the group and the link are nullable, so a QR screen can be opened with either missing.
   */
  private data class GenerateQrCode(
    val neGroup: NeGroup?,
    val groupLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.generateQrCode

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
        // groupLink is written after the group check, so a failing type check means the link is
        // never added.
        result.putString("groupLink", this.groupLink)
        return result
      }
  }

  /**
   * isAddAdmin defaults to false even for this action, so addAdminForGroup(g) packs false unless
   * true is passed.
   */
  private data class AddAdminForGroup(
    val neGroup: NeGroup,
    val isChangeOwner: Boolean = false,
    val willLeaveGroup: Boolean = false,
    val isBackToInfo: Boolean = true,
    val isAddAdmin: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.add_admin_for_group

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
        result.putBoolean("isChangeOwner", this.isChangeOwner)
        result.putBoolean("willLeaveGroup", this.willLeaveGroup)
        result.putBoolean("isBackToInfo", this.isBackToInfo)
        result.putBoolean("isAddAdmin", this.isAddAdmin)
        return result
      }
  }

  /**
   * Each factory repeats the defaults of its data class, so omitting an argument gives the same
   * value either way. Returning NavDirections keeps the private classes out of callers' sight.
   */
  companion object {
    fun openMemberList(
      neGroup: NeGroup,
      leaderId: Long = 0L,
      isAdminList: Boolean = false
    ): NavDirections = OpenMemberList(neGroup, leaderId, isAdminList)

    /**
     * Calling with no argument is allowed; see OpenMember for how the null user is packed.
     */
    fun openMember(neUser: NeUser? = null): NavDirections = OpenMember(neUser)

    fun addMemberToGroup(
      neGroup: NeGroup,
      isChangeOwner: Boolean = false,
      willLeaveGroup: Boolean = false,
      isBackToInfo: Boolean = true,
      isAddAdmin: Boolean = false
    ): NavDirections = AddMemberToGroup(neGroup, isChangeOwner, willLeaveGroup, isBackToInfo,
        isAddAdmin)

    /**
     * No default for neUser, matching OpenCreateGroup's constructor.
     */
    fun openCreateGroup(neUser: NeUser?, isChannel: Boolean = false): NavDirections =
        OpenCreateGroup(neUser, isChannel)

    fun openChat(
      neGroup: NeGroup? = null,
      neUser: NeUser? = null,
      isDeepLink: Boolean = false,
      isChangeBackground: Boolean = false,
      isAddNew: Boolean = false
    ): NavDirections = OpenChat(neGroup, neUser, isDeepLink, isChangeBackground, isAddNew)

    fun makeCall(neGroup: NeGroup?, isVideoEnable: Boolean = false): NavDirections =
        MakeCall(neGroup, isVideoEnable)

    /**
     * Both parameters must be supplied; only neGroup may be null.
     */
    fun editInfo(neChatInfo: NeChatInfo, neGroup: NeGroup?): NavDirections = EditInfo(neChatInfo,
        neGroup)

    /**
     * No arguments are carried, so getArguments on this object returns an empty Bundle.
     */
    fun leaveGroup(): NavDirections = ActionOnlyNavDirections(R.id.leave_group)

    /**
     * The id is passed through as given, including null.
     */
    fun displayImage(imageId: String?): NavDirections = DisplayImage(imageId)

    fun viewMedia(
      neMedia: NeMedia?,
      neGroup: NeGroup,
      isOpenFromChatMessage: Boolean = false,
      isShowMediaForward: Boolean = false
    ): NavDirections = ViewMedia(neMedia, neGroup, isOpenFromChatMessage, isShowMediaForward)

    /**
     * Like leaveGroup, this carries only its action id and an empty argument Bundle.
     */
    fun viewCallLogByUser(): NavDirections = ActionOnlyNavDirections(R.id.view_call_log_by_user)

    fun changeOwner(
      neGroup: NeGroup,
      isChangeOwner: Boolean = false,
      willLeaveGroup: Boolean = false,
      isBackToInfo: Boolean = true,
      isAddAdmin: Boolean = false
    ): NavDirections = ChangeOwner(neGroup, isChangeOwner, willLeaveGroup, isBackToInfo, isAddAdmin)

    fun backToBaseChat(
      neGroup: NeGroup? = null,
      neUser: NeUser? = null,
      isDeepLink: Boolean = false,
      isChangeBackground: Boolean = false,
      isAddNew: Boolean = false
    ): NavDirections = BackToBaseChat(neGroup, neUser, isDeepLink, isChangeBackground, isAddNew)

    fun addContactPhone(
      neUser: NeUser?,
      className: String?,
      isChat: Boolean = false,
      isAddFromUserInfo: Boolean = false
    ): NavDirections = AddContactPhone(neUser, className, isChat, isAddFromUserInfo)

    /**
     * Neither argument has a default, so both must be named or passed positionally even when null.
     */
    fun generateQrCode(neGroup: NeGroup?, groupLink: String?): NavDirections =
        GenerateQrCode(neGroup, groupLink)

    /**
     * Builds the same argument set as addMemberToGroup and changeOwner but targets the
     * add_admin_for_group action.
     */
    fun addAdminForGroup(
      neGroup: NeGroup,
      isChangeOwner: Boolean = false,
      willLeaveGroup: Boolean = false,
      isBackToInfo: Boolean = true,
      isAddAdmin: Boolean = false
    ): NavDirections = AddAdminForGroup(neGroup, isChangeOwner, willLeaveGroup, isBackToInfo,
        isAddAdmin)
  }
}
