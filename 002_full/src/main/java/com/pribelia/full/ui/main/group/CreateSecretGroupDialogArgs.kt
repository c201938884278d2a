/*
 * Carries the secret-group dialog's single nullable neUser argument and moves it into and out of a
 * Bundle or a SavedStateHandle under the key "neUser". The two companion readers rebuild the args
 * and require the key to be present, even when its value is null. toBundle and toSavedStateHandle
 * write the value back, trying the Parcelable path before the Serializable one. Every path checks
 * NeUser's type at runtime and throws UnsupportedOperationException if it is neither.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CreateSecretGroupDialogArgs(
    val neUser: NeUser?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateSecretGroupDialogArgs {
            // The class loader is set before any read so that the Bundle can unparcel NeUser with
            // this app's classes.
            bundle.classLoader = CreateSecretGroupDialogArgs::class.java.classLoader
            val __neUser : NeUser?
            if (bundle.containsKey("neUser")) {
                if (Parcelable::class.java.isAssignableFrom(NeUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
                    __neUser = bundle.get("neUser") as NeUser?
                } else {
                    throw UnsupportedOperationException(
                        NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"neUser\" is missing and does not have an android:defaultValue")
            }
            return CreateSecretGroupDialogArgs(__neUser)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CreateSecretGroupDialogArgs {
            val __neUser : NeUser?
            if (savedStateHandle.contains("neUser")) {
                if (Parcelable::class.java.isAssignableFrom(NeUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
                    __neUser = savedStateHandle.get<NeUser?>("neUser")
                } else {
                    throw UnsupportedOperationException(
                        NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"neUser\" is missing and does not have an android:defaultValue")
            }
            return CreateSecretGroupDialogArgs(__neUser)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested first, so a NeUser that implements both interfaces is stored with
        // putParcelable. A null neUser is still written under the key, so fromBundle accepts it.
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
            __result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
            __result.putSerializable("neUser", this.neUser as Serializable?)
        } else {
            throw UnsupportedOperationException(
                NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        // This mirrors toBundle: the key is kept even for null, so fromSavedStateHandle does not
        // throw on the result.
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
            __result.set("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
            __result.set("neUser", this.neUser as Serializable?)
        } else {
            throw UnsupportedOperationException(
                NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return __result
    }
}
