/*
 * Builds the navigation action that opens a call for a group, optionally with video. The
 * companion's makeCall wraps both values in a private data class, and navigation reads that
 * class's action id and argument bundle when it moves to the destination.
 */
package com.pribelia.full.ui.main.call

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import java.io.Serializable

class NewCallDialogDirections private constructor() {
  private data class MakeCall(
    public val neGroup: NeGroup?,
    public val isVideoEnable: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.make_call

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The group is stored under "neGroup" as Parcelable if NeGroup implements it, otherwise as
        // Serializable. A null group is cast and stored as null. If NeGroup is neither, building
        // the bundle throws.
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

  public companion object {
    public fun makeCall(neGroup: NeGroup?, isVideoEnable: Boolean = false): NavDirections =
        MakeCall(neGroup, isVideoEnable)
  }
}
