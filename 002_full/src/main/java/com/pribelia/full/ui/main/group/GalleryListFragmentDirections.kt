/*
 * Builds the navigation actions that the gallery list screen can fire: opening a media viewer and
 * going back to an info screen. Callers get a NavDirections from the companion functions, which
 * wrap their arguments in a private data class. Navigation then reads the action id and calls
 * getArguments for a Bundle keyed by argument name. Each object argument is stored as Parcelable
 * or Serializable, whichever its class implements, and the check runs when the Bundle is built.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.full.model.CallInfoModel
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; only the companion functions are used.
 */
class GalleryListFragmentDirections private constructor() {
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
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. A null neMedia passes the nullable cast and is stored as null under its key.
        if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java)) {
          result.putParcelable("neMedia", this.neMedia as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
          result.putSerializable("neMedia", this.neMedia as Serializable?)
        } else {
          // This throws only when getArguments runs, not when the directions object is created.
          throw UnsupportedOperationException(NeMedia::class.java.name +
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
        // Both flags are always written, so the destination reads false when the caller left the
        // defaults.
        result.putBoolean("isOpenFromChatMessage", this.isOpenFromChatMessage)
        result.putBoolean("isShowMediaForward", this.isShowMediaForward)
        return result
      }
  }

  private data class BackToInfo(
    val callInfo: CallInfoModel?,
    val neUser: NeUser? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.back_to_info

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CallInfoModel::class.java)) {
          result.putParcelable("callInfo", this.callInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CallInfoModel::class.java)) {
          result.putSerializable("callInfo", this.callInfo as Serializable?)
        } else {
          throw UnsupportedOperationException(CallInfoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the other arguments, this has no throwing branch: if NeUser implements neither
        // interface, the "neUser" key is simply left out.
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putSerializable("neUser", this.neUser as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun viewMedia(
      neMedia: NeMedia?,
      neGroup: NeGroup,
      isOpenFromChatMessage: Boolean = false,
      isShowMediaForward: Boolean = false
    ): NavDirections = ViewMedia(neMedia, neGroup, isOpenFromChatMessage, isShowMediaForward)

    /**
     * callInfo is nullable but has no default, so every caller must pass it, even as null.
     */
    fun backToInfo(callInfo: CallInfoModel?, neUser: NeUser? = null): NavDirections =
        BackToInfo(callInfo, neUser)
  }
}
