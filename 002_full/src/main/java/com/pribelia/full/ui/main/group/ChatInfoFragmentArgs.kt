/*
 * Moves two screen arguments, a required but nullable call info and an optional user, between a
 * typed object and either a Bundle or a SavedStateHandle. The writers store them under the keys
 * "callInfo" and "neUser", and the readers look up the same keys, so the keys on both sides must
 * stay equal. Each value is stored as Parcelable if its class implements Parcelable, otherwise as
 * Serializable. The "callInfo" key must be present when reading even if its value is null, while a
 * missing "neUser" key reads back as null.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.full.model.CallInfoModel
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

data class ChatInfoFragmentArgs(
    val callInfo: CallInfoModel?,
    val neUser: NeUser? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class implementing both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CallInfoModel::class.java)) {
            // A null callInfo is still written under its key, so fromBundle later finds the key
            // and returns null instead of throwing.
            result.putParcelable("callInfo", this.callInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CallInfoModel::class.java)) {
            result.putSerializable("callInfo", this.callInfo as Serializable?)
        } else {
            // callInfo fails here when its class is neither Parcelable nor Serializable, while
            // neUser below has no such branch and is simply left out of the Bundle.
            throw UnsupportedOperationException(CallInfoModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
            // If NeUser is neither Parcelable nor Serializable, nothing is written and fromBundle
            // falls back to null for this key.
            result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
            result.putSerializable("neUser", this.neUser as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CallInfoModel::class.java)) {
            // Uses the same key names and type order as toBundle, so fromSavedStateHandle can read
            // back what this writes.
            result.set("callInfo", this.callInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CallInfoModel::class.java)) {
            result.set("callInfo", this.callInfo as Serializable?)
        } else {
            throw UnsupportedOperationException(CallInfoModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
            result.set("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
            result.set("neUser", this.neUser as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatInfoFragmentArgs {
            // The class loader is set so that Parcelable values of this app's classes can be
            // rebuilt when the Bundle is read.
            bundle.classLoader = ChatInfoFragmentArgs::class.java.classLoader
            val __callInfo : CallInfoModel?
            if (bundle.containsKey("callInfo")) {
                if (Parcelable::class.java.isAssignableFrom(CallInfoModel::class.java) || Serializable::class.java.isAssignableFrom(CallInfoModel::class.java)) {
                    // bundle.get returns whatever was stored under the key, and the cast throws
                    // ClassCastException if a value of another type was put there.
                    __callInfo = bundle.get("callInfo") as CallInfoModel?
                } else {
                    throw java.lang.UnsupportedOperationException(CallInfoModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The check looks only at whether the key exists, so a stored null passes and only
                // a completely missing key reaches this exception.
                throw IllegalArgumentException("Required argument \"callInfo\" is missing and does not have an android:defaultValue")
            }

            val __neUser : NeUser?
            if (bundle.containsKey("neUser")) {
                if (Parcelable::class.java.isAssignableFrom(NeUser::class.java) || Serializable::class.java.isAssignableFrom(
                        NeUser::class.java)) {
                    __neUser = bundle.get("neUser") as NeUser?
                } else {
                    throw java.lang.UnsupportedOperationException(NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null, which matches the constructor default for neUser.
                __neUser = null
            }
            return ChatInfoFragmentArgs(
                __callInfo,
                __neUser
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatInfoFragmentArgs {
            val __callInfo : CallInfoModel?
            if (savedStateHandle.contains("callInfo")) {
                if (Parcelable::class.java.isAssignableFrom(CallInfoModel::class.java) || Serializable::class.java.isAssignableFrom(
                        CallInfoModel::class.java)) {
                    // Unlike fromBundle, no class loader is set before reading from the handle.
                    __callInfo = savedStateHandle.get("callInfo") as CallInfoModel?
                } else {
                    throw java.lang.UnsupportedOperationException(CallInfoModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // As in fromBundle, callInfo has no fallback, so a handle built without this key
                // cannot produce arguments.
                throw IllegalArgumentException("Required argument \"callInfo\" is missing and does not have an android:defaultValue")
            }

            val __neUser : NeUser?
            if (savedStateHandle.contains("neUser")) {
                if (Parcelable::class.java.isAssignableFrom(NeUser::class.java) || Serializable::class.java.isAssignableFrom(
                        NeUser::class.java)) {
                    __neUser = savedStateHandle.get("neUser") as NeUser?
                } else {
                    throw java.lang.UnsupportedOperationException(NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __neUser = null
            }
            return ChatInfoFragmentArgs(
                __callInfo,
                __neUser
            )
        }
    }
}
