/*
 * Builds the navigation actions out of the add-member dialog as NavDirections objects for a
 * NavController. Two actions carry no arguments; the back-to-info action packs a call info model
 * and an optional user into a Bundle under fixed keys.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.full.model.CallInfoModel
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

class AddMemberDialogDirections private constructor() {
  private data class BackToInfo(
    val callInfo: CallInfoModel?,
    val neUser: NeUser? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.back_to_info

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // CallInfoModel is checked for Parcelable first, then Serializable; if it is neither,
        // building the arguments throws instead of dropping the value.
        if (Parcelable::class.java.isAssignableFrom(CallInfoModel::class.java)) {
          result.putParcelable("callInfo", this.callInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CallInfoModel::class.java)) {
          result.putSerializable("callInfo", this.callInfo as Serializable?)
        } else {
          throw UnsupportedOperationException(CallInfoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike callInfo, if NeUser is neither type, the neUser key is left out and no error is
        // raised.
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
     * Callers may pass only callInfo, since neUser defaults to null; a null value is still written
     * under its key.
     */
    fun backToInfo(callInfo: CallInfoModel?, neUser: NeUser? = null): NavDirections =
        BackToInfo(callInfo, neUser)

    fun leaveGroup(): NavDirections = ActionOnlyNavDirections(R.id.leave_group)

    fun actionAddMemberToInviteFriendContact(): NavDirections =
        ActionOnlyNavDirections(R.id.action_add_member_to_inviteFriendContact)
  }
}
