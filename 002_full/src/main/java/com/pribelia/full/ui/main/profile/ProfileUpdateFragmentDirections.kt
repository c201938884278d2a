/*
 * Builds the navigation request from the profile update screen to the media picker, packing eight
 * values into a Bundle. The chooseMedia factory mirrors ChooseMedia's parameters and defaults, so
 * a caller can pass only isChat. For example, chooseMedia(isChat = true) gives isChat and
 * isShowDocumented true, isSDK false, and maxSelections and galleryType 0.
 */
package com.pribelia.full.ui.main.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.message.NeMessage
import java.io.Serializable

class ProfileUpdateFragmentDirections private constructor() {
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
        // Checks NeMessage's class at runtime to choose putParcelable or putSerializable. If it
        // implements neither interface, "neMessage" is left out of the Bundle. A null neMessage is
        // stored as null.
        if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java)) {
          result.putParcelable("neMessage", this.neMessage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
          result.putSerializable("neMessage", this.neMessage as Serializable?)
        }
        result.putBoolean("isChat", this.isChat)
        result.putBoolean("isShowDocumented", this.isShowDocumented)
        result.putBoolean("isSDK", this.isSDK)
        // maxSelections and galleryType are stored as Long, so the receiver must read them with
        // getLong.
        result.putLong("maxSelections", this.maxSelections)
        result.putBoolean("autoDismissOnMaxSelections", this.autoDismissOnMaxSelections)
        result.putLong("galleryType", this.galleryType)
        result.putBoolean("isSentSos", this.isSentSos)
        return result
      }
  }

  companion object {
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
  }
}
