/*
 * Builds the navigation requests this dialog can fire: each private data class pairs one action id
 * with the arguments for its destination, and the companion's factories are the only way to create
 * them. When the navigation component calls getArguments, the fields are packed into a fresh
 * Bundle under fixed keys. For each object argument, a runtime check on its class picks
 * putParcelable or putSerializable. Callers receive only the NavDirections interface, so the
 * concrete classes stay hidden.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.NeChatInfo
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

/**
 * The private constructor means no instance of the outer class can be made; it serves only as a
 * namespace for the companion factories.
 */
class MemberInfoDialogDirections private constructor() {
  /**
   * Every field has a default, so openChat() with no arguments is valid and yields null user and
   * group and three false flags.
   */
  private data class OpenChat(
    val neGroup: NeGroup? = null,
    val neUser: NeUser? = null,
    val isDeepLink: Boolean = false,
    val isChangeBackground: Boolean = false,
    val isAddNew: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_chat

    /**
     * Builds a new Bundle on each call, so changing the returned Bundle does not affect later
     * calls or this object.
     */
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The check runs on the declared class, not the value, so the same branch is taken on
        // every call, even when neGroup is null. Unlike the other directions, this one has no else
        // branch: if neither interface matched, the neGroup key would simply be left out.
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
        // Flags are written even when false, so the destination always finds all three keys;
        // openChat(neGroup = g) gives neGroup g, neUser null and isDeepLink, isChangeBackground
        // and isAddNew all false.
        result.putBoolean("isDeepLink", this.isDeepLink)
        result.putBoolean("isChangeBackground", this.isChangeBackground)
        result.putBoolean("isAddNew", this.isAddNew)
        return result
      }
  }

  /**
   * neGroup has no default here, so callers must pass it explicitly, although null is allowed.
   */
  private data class MakeCall(
    val neGroup: NeGroup?,
    val isVideoEnable: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.make_call

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The nullable cast lets a null neGroup be stored as a null entry under the key instead of
        // failing the cast.
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putParcelable("neGroup", this.neGroup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putSerializable("neGroup", this.neGroup as Serializable?)
        } else {
          // Reached only if NeGroup implements neither interface; getArguments then throws instead
          // of returning a Bundle with the key missing.
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isVideoEnable", this.isVideoEnable)
        return result
      }
  }

  /**
   * Carries a user, an optional className string and two flags to the add_contact_phone
   * destination.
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
        // putString accepts a null className, so the key is present with a null value when none is
        // given.
        result.putString("className", this.className)
        return result
      }
  }

  /**
   * neChatInfo is non-null, so its casts below are non-nullable, while neGroup may still be null.
   */
  private data class EditInfo(
    val neChatInfo: NeChatInfo,
    val neGroup: NeGroup?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.edit_info

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Both object arguments go through the same choice between Parcelable and Serializable,
        // and a failure on either one aborts the whole Bundle.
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
   * Carries a nullable user and an isChannel flag that defaults to false.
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
          throw UnsupportedOperationException(NeUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isChannel", this.isChannel)
        return result
      }
  }

  /**
   * neMedia may be null, but neGroup may not, which the differing casts below reflect.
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
        if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java)) {
          result.putParcelable("neMedia", this.neMedia as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
          result.putSerializable("neMedia", this.neMedia as Serializable?)
        } else {
          throw UnsupportedOperationException(NeMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
          // A non-nullable cast, since the field's type rules out null.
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
   * Each factory passes its arguments positionally, in field order, into the matching private
   * class.
   */
  companion object {
    /**
     * Defaults mirror those of OpenChat, so leaving out an argument here gives the same value as
     * leaving it out in the constructor.
     */
    fun openChat(
      neGroup: NeGroup? = null,
      neUser: NeUser? = null,
      isDeepLink: Boolean = false,
      isChangeBackground: Boolean = false,
      isAddNew: Boolean = false
    ): NavDirections = OpenChat(neGroup, neUser, isDeepLink, isChangeBackground, isAddNew)

    /**
     * Only isVideoEnable has a default; neGroup must always be supplied.
     */
    fun makeCall(neGroup: NeGroup?, isVideoEnable: Boolean = false): NavDirections =
        MakeCall(neGroup, isVideoEnable)

    fun addContactPhone(
      neUser: NeUser?,
      className: String?,
      isChat: Boolean = false,
      isAddFromUserInfo: Boolean = false
    ): NavDirections = AddContactPhone(neUser, className, isChat, isAddFromUserInfo)

    /**
     * Neither argument has a default, so both must be given at every call.
     */
    fun editInfo(neChatInfo: NeChatInfo, neGroup: NeGroup?): NavDirections =
        EditInfo(neChatInfo, neGroup)

    fun openCreateGroup(neUser: NeUser?, isChannel: Boolean = false): NavDirections =
        OpenCreateGroup(neUser, isChannel)

    /**
     * neGroup is required and non-null, while the two flags default to false when left out.
     */
    fun viewMedia(
      neMedia: NeMedia?,
      neGroup: NeGroup,
      isOpenFromChatMessage: Boolean = false,
      isShowMediaForward: Boolean = false
    ): NavDirections = ViewMedia(neMedia, neGroup, isOpenFromChatMessage, isShowMediaForward)
  }
}
