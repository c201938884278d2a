/*
 * Carries the single required user argument of the mention dialog and moves it in and out of a
 * Bundle or a SavedStateHandle under the key "neUser". Writing checks at runtime whether the user
 * type is Parcelable or Serializable and stores it the matching way. Reading accepts either kind
 * and casts the value back to the user type. Both read paths throw IllegalArgumentException for a
 * missing key or a null value. Every path throws UnsupportedOperationException if the type is
 * neither Parcelable nor Serializable.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class MentionFunctionDialogArgs(
    val neUser: com.pribelia.lite.entity.ui.user.NeUser
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a user type that implements both interfaces is always
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(com.pribelia.lite.entity.ui.user.NeUser::class.java)) {
            result.putParcelable("neUser", this.neUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(com.pribelia.lite.entity.ui.user.NeUser::class.java)) {
            result.putSerializable("neUser", this.neUser as Serializable)
        } else {
            throw UnsupportedOperationException(com.pribelia.lite.entity.ui.user.NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and the same type order as toBundle, so fromSavedStateHandle can read the
     * result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(com.pribelia.lite.entity.ui.user.NeUser::class.java)) {
            result.set("neUser", this.neUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(com.pribelia.lite.entity.ui.user.NeUser::class.java)) {
            result.set("neUser", this.neUser as Serializable)
        } else {
            throw UnsupportedOperationException(com.pribelia.lite.entity.ui.user.NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MentionFunctionDialogArgs {
            // Uses this class's loader so that custom Parcelable classes in the bundle can be
            // unmarshalled when get reads them.
            bundle.classLoader = MentionFunctionDialogArgs::class.java.classLoader
            val __neUser : com.pribelia.lite.entity.ui.user.NeUser?
            if (bundle.containsKey("neUser")) {
                if (Parcelable::class.java.isAssignableFrom(com.pribelia.lite.entity.ui.user.NeUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(com.pribelia.lite.entity.ui.user.NeUser::class.java)) {
                    // The cast throws ClassCastException if the key holds an object of another
                    // type.
                    __neUser = bundle.get("neUser") as com.pribelia.lite.entity.ui.user.NeUser?
                } else {
                    throw UnsupportedOperationException(com.pribelia.lite.entity.ui.user.NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, separately from a missing
                // key. The two cases give different messages.
                if (__neUser == null) {
                    throw IllegalArgumentException("Argument \"neUser\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neUser\" is missing and does not have an android:defaultValue")
            }
            return MentionFunctionDialogArgs(__neUser)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MentionFunctionDialogArgs {
            // Mirrors fromBundle, except that it sets no class loader, because the handle is read
            // through its own get.
            val __neUser : com.pribelia.lite.entity.ui.user.NeUser?
            if (savedStateHandle.contains("neUser")) {
                if (Parcelable::class.java.isAssignableFrom(com.pribelia.lite.entity.ui.user.NeUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(com.pribelia.lite.entity.ui.user.NeUser::class.java)) {
                    __neUser = savedStateHandle.get<com.pribelia.lite.entity.ui.user.NeUser?>("neUser")
                } else {
                    throw UnsupportedOperationException(com.pribelia.lite.entity.ui.user.NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__neUser == null) {
                    throw IllegalArgumentException("Argument \"neUser\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neUser\" is missing and does not have an android:defaultValue")
            }
            return MentionFunctionDialogArgs(__neUser)
        }
    }
}
