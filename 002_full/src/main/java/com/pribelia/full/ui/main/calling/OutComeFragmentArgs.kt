/*
 * Moves a nullable NeGroup and a video flag into an Android Bundle and back. toBundle writes the
 * keys "neGroup" and "isVideoEnable", and fromBundle reads the same keys, so a round trip yields
 * an equal object.
 */
package com.pribelia.full.ui.main.calling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.group.NeGroup
import java.io.Serializable

data class OutComeFragmentArgs(
  val neGroup: NeGroup?,
  val isVideoEnable: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen from the NeGroup class, so a null neGroup is still stored under its
        // key. Parcelable takes precedence over Serializable.
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.putParcelable("neGroup", this.neGroup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.putSerializable("neGroup", this.neGroup as Serializable?)
        } else {
            throw UnsupportedOperationException("${NeGroup::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isVideoEnable", this.isVideoEnable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OutComeFragmentArgs {
            bundle.classLoader = OutComeFragmentArgs::class.java.classLoader
            val __neGroup : NeGroup?
            if (bundle.containsKey("neGroup")) {
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
                    Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    __neGroup = bundle.get("neGroup") as NeGroup?
                } else {
                    throw UnsupportedOperationException(NeGroup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
            }
            val __isVideoEnable : Boolean
            // A missing key gives false, matching the constructor default.
            if (bundle.containsKey("isVideoEnable")) {
                __isVideoEnable = bundle.getBoolean("isVideoEnable")
            } else {
                __isVideoEnable = false
            }
            return OutComeFragmentArgs(__neGroup, __isVideoEnable)
        }
    }
}
