/*
 * Builds the navigation requests that leave the media viewing screen, each pairing an action id
 * with the arguments that destination expects. The companion factories are the only way to create
 * them: argument-carrying actions get a private data class, and argument-free ones get an
 * ActionOnlyNavDirections. When navigating, the controller reads getActionId and getArguments, so
 * the Bundle keys written here must match the names the destination reads. Arguments of model
 * types are stored as Parcelable or Serializable, depending on which interface the class
 * implements at runtime.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.full.model.CallInfoModel
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class ViewMediaFragmentDirections private constructor() {
  private data class ViewGalleryFragment(
    val neMedia: NeMedia?,
    val neGroup: NeGroup
  ) : NavDirections {
    override fun getActionId(): Int = R.id.view_gallery_Fragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The class check runs each time arguments are built; Parcelable wins if a type implements
      // both, and a null neMedia is stored under its key as null.
      if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java)) {
        result.putParcelable("neMedia", this.neMedia as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
        result.putSerializable("neMedia", this.neMedia as Serializable?)
      } else {
        // This throws only when arguments are requested during navigation, not when the direction
        // object is created.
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
      return result
    }
  }

  /**
   * The defaults here repeat the factory's defaults, so both paths give the same Bundle when the
   * caller leaves out optional values.
   */
  private data class ActionMediaFunctionToForwardMessageDialog(
    val forwardMediaPath: String?,
    val isOpenChat: Boolean = true,
    val fileType: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_MediaFunction_to_ForwardMessageDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("forwardMediaPath", this.forwardMediaPath)
      result.putBoolean("isOpenChat", this.isOpenChat)
      // If the caller passes no file type, the stored value is -1.
      result.putInt("fileType", this.fileType)
      return result
    }
  }

  private data class ShowActionFile(
    val isArchiveFile: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.show_action_file

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isArchiveFile", this.isArchiveFile)
      return result
    }
  }

  private data class BackToInfo(
    val callInfo: CallInfoModel?,
    val neUser: NeUser? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.back_to_info

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CallInfoModel::class.java)) {
        result.putParcelable("callInfo", this.callInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CallInfoModel::class.java)) {
        result.putSerializable("callInfo", this.callInfo as Serializable?)
      } else {
        throw UnsupportedOperationException(CallInfoModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike callInfo, there is no else branch here, so if NeUser is neither Parcelable nor
      // Serializable, the neUser key is left out instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putParcelable("neUser", this.neUser as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putSerializable("neUser", this.neUser as Serializable?)
      }
      return result
    }
  }

  /**
   * The factories return the NavDirections interface, so callers never depend on the private
   * classes.
   */
  companion object {
    fun viewGalleryFragment(neMedia: NeMedia?, neGroup: NeGroup): NavDirections =
        ViewGalleryFragment(neMedia, neGroup)

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument Bundle.
     */
    fun showActionImage(): NavDirections =
        ActionOnlyNavDirections(R.id.show_action_image)

    fun saveImage(): NavDirections = ActionOnlyNavDirections(R.id.save_image)

    fun actionMediaFunctionToForwardMessageDialog(
      forwardMediaPath: String?,
      isOpenChat: Boolean = true,
      fileType: Int = -1
    ): NavDirections = ActionMediaFunctionToForwardMessageDialog(forwardMediaPath, isOpenChat,
        fileType)

    fun showActionFile(isArchiveFile: Boolean = false): NavDirections =
        ShowActionFile(isArchiveFile)

    /**
     * neUser defaults to null, so callers may pass only the call info.
     */
    fun backToInfo(callInfo: CallInfoModel?, neUser: NeUser? = null): NavDirections =
        BackToInfo(callInfo, neUser)
  }
}
