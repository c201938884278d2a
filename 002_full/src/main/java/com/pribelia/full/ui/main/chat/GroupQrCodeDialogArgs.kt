/*
 * Holds the two arguments of the group QR code dialog: a nullable NeGroup and a nullable link
 * string. It converts them to and from a Bundle or a SavedStateHandle under the keys "neGroup" and
 * "groupLink". The writers store NeGroup as Parcelable or Serializable after checking at runtime
 * which interface its class implements, and throw UnsupportedOperationException if it implements
 * neither. The readers in the companion require both keys to be present but accept null values, so
 * a round trip through toBundle and fromBundle, or the SavedStateHandle pair, gives back the same
 * values.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.group.NeGroup
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class GroupQrCodeDialogArgs(
    val neGroup: NeGroup?,
    val groupLink: String?
) : NavArgs {
    /**
     * Each cast below runs only in the branch whose class check passed, so it succeeds, and a null
     * neGroup passes through as null.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.putParcelable("neGroup", this.neGroup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.putSerializable("neGroup", this.neGroup as Serializable?)
        } else {
            throw UnsupportedOperationException(NeGroup::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The link is written even when null, because the readers check that the key is present
        // rather than that the value is non-null.
        result.putString("groupLink", this.groupLink)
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
            throw UnsupportedOperationException(NeGroup::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("groupLink", this.groupLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupQrCodeDialogArgs {
            // The Bundle needs a class loader that can resolve the app's classes before it can
            // unparcel the stored NeGroup.
            bundle.classLoader = GroupQrCodeDialogArgs::class.java.classLoader
            val __neGroup : NeGroup?
            if (bundle.containsKey("neGroup")) {
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
                        Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    // Reading with get and a cast works for either storage form, and a key that
                    // holds null yields a null neGroup.
                    __neGroup = bundle.get("neGroup") as NeGroup?
                } else {
                    throw UnsupportedOperationException(NeGroup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key fails here, while a null value does not; a Bundle made by toBundle
                // always has both keys.
                throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
            }
            val __groupLink : String?
            if (bundle.containsKey("groupLink")) {
                __groupLink = bundle.getString("groupLink")
            } else {
                throw IllegalArgumentException("Required argument \"groupLink\" is missing and does not have an android:defaultValue")
            }
            return GroupQrCodeDialogArgs(__neGroup, __groupLink)
        }

        /**
         * Applies the same presence rules as fromBundle, reading through SavedStateHandle.get
         * without setting a class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GroupQrCodeDialogArgs {
            val __neGroup : NeGroup?
            if (savedStateHandle.contains("neGroup")) {
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
                        Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    __neGroup = savedStateHandle.get<NeGroup?>("neGroup")
                } else {
                    throw UnsupportedOperationException(NeGroup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
            }
            val __groupLink : String?
            if (savedStateHandle.contains("groupLink")) {
                __groupLink = savedStateHandle.get<String?>("groupLink")
            } else {
                throw IllegalArgumentException("Required argument \"groupLink\" is missing and does not have an android:defaultValue")
            }
            return GroupQrCodeDialogArgs(__neGroup, __groupLink)
        }
    }
}
