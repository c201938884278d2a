/*
 * Holds the four arguments of the add-contact dialog and converts them to and from a Bundle or a
 * SavedStateHandle under the fixed keys "neUser", "className", "isChat" and "isAddFromUserInfo".
 * The write methods and the read methods must agree on these keys. On read, neUser and className
 * must be present as keys even though their values may be null, while the two flags fall back to
 * false when absent. NeUser is stored as Parcelable if its class implements it, else as
 * Serializable, else an UnsupportedOperationException is thrown.
 */
package com.pribelia.full.ui.main.contact

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

/**
 * The flags default to false here, matching the fallback the read methods use when their keys are
 * missing.
 */
data class AddContactDialogArgs(
    val neUser: NeUser?,
    val className: String?,
    val isChat: Boolean = false,
    val isAddFromUserInfo: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the NeUser class, not the value, so a null neUser is still written under
        // its key; fromBundle rejects a missing key but accepts a null value.
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
            result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
            result.putSerializable("neUser", this.neUser as Serializable?)
        } else {
            throw UnsupportedOperationException(NeUser::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isChat", this.isChat)
        result.putBoolean("isAddFromUserInfo", this.isAddFromUserInfo)
        // className is written even when null, so the key exists for fromBundle, which requires
        // it.
        result.putString("className", this.className)
        return result
    }

    /**
     * Uses the same keys and NeUser storage rule as toBundle, so fromSavedStateHandle can read the
     * result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
            result.set("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
            result.set("neUser", this.neUser as Serializable?)
        } else {
            throw UnsupportedOperationException(NeUser::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isChat", this.isChat)
        result.set("isAddFromUserInfo", this.isAddFromUserInfo)
        result.set("className", this.className)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddContactDialogArgs {
            // Sets this class's loader on the bundle so the parcelled NeUser can be rebuilt when
            // its value is read.
            bundle.classLoader = AddContactDialogArgs::class.java.classLoader
            val __neUser : NeUser?
            if (bundle.containsKey("neUser")) {
                if (Parcelable::class.java.isAssignableFrom(NeUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
                    // bundle.get returns whatever was stored under the key; a value of another
                    // type fails here with a ClassCastException.
                    __neUser = bundle.get("neUser") as NeUser?
                } else {
                    throw UnsupportedOperationException(NeUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neUser\" is missing and does not have an android:defaultValue")
            }
            val __isChat : Boolean
            // A missing flag becomes false, so a bundle holding only neUser and className yields
            // isChat = false and isAddFromUserInfo = false.
            if (bundle.containsKey("isChat")) {
                __isChat = bundle.getBoolean("isChat")
            } else {
                __isChat = false
            }
            val __isAddFromUserInfo : Boolean
            if (bundle.containsKey("isAddFromUserInfo")) {
                __isAddFromUserInfo = bundle.getBoolean("isAddFromUserInfo")
            } else {
                __isAddFromUserInfo = false
            }
            val __className : String?
            if (bundle.containsKey("className")) {
                // The key is required, but a stored null is accepted because className is
                // nullable.
                __className = bundle.getString("className")
            } else {
                throw IllegalArgumentException("Required argument \"className\" is missing and does not have an android:defaultValue")
            }
            return AddContactDialogArgs(__neUser, __className, __isChat, __isAddFromUserInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddContactDialogArgs {
            val __neUser : NeUser?
            if (savedStateHandle.contains("neUser")) {
                if (Parcelable::class.java.isAssignableFrom(NeUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
                    __neUser = savedStateHandle.get("neUser") as NeUser?
                } else {
                    throw UnsupportedOperationException(NeUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neUser\" is missing and does not have an android:defaultValue")
            }
            // Nullable because the handle can hold an explicit null: a present null throws below,
            // while an absent key gives false.
            val __isChat : Boolean?
            if (savedStateHandle.contains("isChat")) {
                __isChat = savedStateHandle["isChat"]
                if (__isChat == null) {
                    throw IllegalArgumentException("Argument \"isChat\" of type boolean does not support null values")
                }
            } else {
                __isChat = false
            }
            val __isAddFromUserInfo : Boolean?
            if (savedStateHandle.contains("isAddFromUserInfo")) {
                __isAddFromUserInfo = savedStateHandle["isAddFromUserInfo"]
                if (__isAddFromUserInfo == null) {
                    throw IllegalArgumentException("Argument \"isAddFromUserInfo\" of type boolean does not support null values")
                }
            } else {
                __isAddFromUserInfo = false
            }
            val __className : String?
            if (savedStateHandle.contains("className")) {
                // No null check follows, unlike the flags, since className itself is nullable.
                __className = savedStateHandle["className"]
            } else {
                throw IllegalArgumentException("Required argument \"className\" is missing and does not have an android:defaultValue")
            }
            return AddContactDialogArgs(__neUser, __className, __isChat, __isAddFromUserInfo)
        }
    }
}
