/*
 * Builds the navigation directions a call-log camera screen passes to the navigation controller.
 * Each companion factory returns an object carrying an action id and, when asked, a Bundle of
 * arguments under fixed keys that the destination must read back. Whether an argument is stored as
 * Parcelable or Serializable depends on its declared class, so the choice is the same on every
 * call.
 */
package com.pribelia.full.ui.main.call

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.full.model.CallInfoModel
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

class CallLogCameraFragmentDirections private constructor() {
  private data class MakeCall(
    val neGroup: NeGroup?,
    val isVideoEnable: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.make_call

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The check tests the declared type, not the value, so a null neGroup is still written, as
        // a null entry under "neGroup". If NeGroup is neither type, building the bundle throws.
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

  private data class OpenInfo(
    val callInfo: CallInfoModel?,
    val neUser: NeUser? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_info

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
        // Unlike callInfo, a NeUser type that is neither Parcelable nor Serializable does not
        // throw; the "neUser" key is just left out.
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putSerializable("neUser", this.neUser as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * An omitted isVideoEnable still reaches the bundle, as false.
     */
    fun makeCall(neGroup: NeGroup?, isVideoEnable: Boolean = false): NavDirections = MakeCall(neGroup, isVideoEnable)

    /**
     * This action takes no arguments, so the generic action-only directions are enough.
     */
    fun newCall(): NavDirections = ActionOnlyNavDirections(R.id.new_call)

    fun openInfo(callInfo: CallInfoModel?, neUser: NeUser? = null): NavDirections = OpenInfo(callInfo, neUser)
  }
}
