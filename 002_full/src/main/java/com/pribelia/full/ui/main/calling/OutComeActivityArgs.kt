/*
 * Carries the arguments for the outgoing-call activity, a nullable NeGroup and a video flag that
 * defaults to false, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "neGroup" and "isVideoEnable". The writers pick the Parcelable or Serializable form by checking
 * at runtime which interface the NeGroup class implements. The readers require the "neGroup" key
 * to be present, although its value may be null, and use false when the video key is absent.
 */
package com.pribelia.full.ui.main.calling

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.group.NeGroup
import java.io.Serializable

data class OutComeActivityArgs(
    val neGroup: NeGroup?,
    val isVideoEnable: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a NeGroup class implementing both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.putParcelable("neGroup", this.neGroup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.putSerializable("neGroup", this.neGroup as Serializable?)
        } else {
            // The check is made on the class and not on the value, so this throws even when
            // neGroup is null.
            throw UnsupportedOperationException(
                NeGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putBoolean("isVideoEnable", this.isVideoEnable)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.set("neGroup", this.neGroup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.set("neGroup", this.neGroup as Serializable?)
        } else {
            throw UnsupportedOperationException(
                NeGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("isVideoEnable", this.isVideoEnable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OutComeActivityArgs {
            // Setting the class loader lets the bundle rebuild NeGroup from the app's own classes
            // when it unparcels.
            bundle.classLoader = OutComeActivityArgs::class.java.classLoader
            var neGroup: NeGroup? = null
            // The key must be present, but its value need not be: "neGroup" mapped to null gives
            // neGroup = null, while a missing key throws.
            if (bundle.containsKey("neGroup")) {
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) || Serializable::class.java.isAssignableFrom(
                        NeGroup::class.java
                    )
                ) {
                    // The value is read untyped and then cast, so a value of another type stored
                    // under this key fails with ClassCastException.
                    neGroup = bundle.get("neGroup") as NeGroup?
                } else {
                    throw UnsupportedOperationException(
                        NeGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
            }
            // A missing flag becomes false, the same as the constructor default.
            val isVideoEnable: Boolean
            if (bundle.containsKey("isVideoEnable")) {
                isVideoEnable = bundle.getBoolean("isVideoEnable")
            } else {
                isVideoEnable = false
            }
            return OutComeActivityArgs(neGroup, isVideoEnable)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OutComeActivityArgs {
            var neGroup: NeGroup? = null
            if (savedStateHandle.contains("neGroup")) {
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) || Serializable::class.java.isAssignableFrom(
                        NeGroup::class.java
                    )
                ) {
                    neGroup = savedStateHandle.get<NeGroup?>("neGroup")
                } else {
                    throw UnsupportedOperationException(
                        NeGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, an explicitly stored null here throws instead of being read
            // as false.
            val isVideoEnable: Boolean?
            if (savedStateHandle.contains("isVideoEnable")) {
                isVideoEnable = savedStateHandle.get<Boolean?>("isVideoEnable")
                if (isVideoEnable == null) {
                    throw IllegalArgumentException("Argument \"isVideoEnable\" of type boolean does not support null values")
                }
            } else {
                isVideoEnable = false
            }
            // isVideoEnable is smart-cast to Boolean here, because null was rejected above.
            return OutComeActivityArgs(neGroup, isVideoEnable)
        }
    }
}
