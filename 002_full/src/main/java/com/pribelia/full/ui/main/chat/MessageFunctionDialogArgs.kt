/*
 * Carries the message function dialog's arguments (a nullable message, a required group and a
 * pin-list flag) between navigation and the dialog. toBundle and toSavedStateHandle write all
 * three under the keys "neMessage", "neGroup" and "fromListPinMessage", and fromBundle and
 * fromSavedStateHandle read those same keys back, so the keys must match on both sides. Each
 * object is stored as Parcelable when its class implements Parcelable, otherwise as Serializable,
 * and an UnsupportedOperationException is thrown when it is neither. The readers require both
 * object keys, default the flag to false when it is absent and reject a null group.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import java.io.Serializable

/**
 * neMessage may be null while neGroup may not, and fromListPinMessage defaults to false when
 * callers omit it.
 */
data class MessageFunctionDialogArgs(
        val neMessage: NeMessage?,
        val neGroup: NeGroup, val fromListPinMessage: Boolean = false
) : NavArgs {
    /**
     * All three keys are always written, even when neMessage is null, so fromBundle finds
     * "neMessage" present and does not throw for a missing argument.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check runs first, so a class implementing both Parcelable and
        // Serializable is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java)) {
            result.putParcelable("neMessage", this.neMessage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
            result.putSerializable("neMessage", this.neMessage as Serializable?)
        } else {
            throw UnsupportedOperationException(NeMessage::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromListPinMessage", this.fromListPinMessage)
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.putParcelable("neGroup", this.neGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.putSerializable("neGroup", this.neGroup as Serializable)
        } else {
            throw UnsupportedOperationException(NeGroup::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same layout and branch order as toBundle, but stored in a SavedStateHandle for reading back
     * with fromSavedStateHandle; the flag goes in as a Boolean value.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java)) {
            result.set("neMessage", this.neMessage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
            result.set("neMessage", this.neMessage as Serializable?)
        } else {
            throw UnsupportedOperationException(NeMessage::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("fromListPinMessage", this.fromListPinMessage)
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.set("neGroup", this.neGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.set("neGroup", this.neGroup as Serializable)
        } else {
            throw UnsupportedOperationException(NeGroup::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageFunctionDialogArgs {
            // Points the Bundle at this class's loader so that the stored message and group
            // classes can be found when bundle.get unmarshals them.
            bundle.classLoader = MessageFunctionDialogArgs::class.java.classLoader
            var neMessage : NeMessage?
            if (bundle.containsKey("neMessage")) {
                if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java) ||
                        Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
                    // Only the key's presence is required; a stored null is accepted and yields
                    // neMessage = null, matching the nullable field.
                    neMessage = bundle.get("neMessage") as NeMessage?
                } else {
                    throw UnsupportedOperationException(NeMessage::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neMessage\" is missing and does not have an android:defaultValue")
            }
            val fromListPinMessage : Boolean
            // The flag is optional: a Bundle holding only "neMessage" and "neGroup" yields
            // fromListPinMessage = false.
            if (bundle.containsKey("fromListPinMessage")) {
                fromListPinMessage = bundle.getBoolean("fromListPinMessage")
            } else {
                fromListPinMessage = false
            }
            var neGroup : NeGroup?
            if (bundle.containsKey("neGroup")) {
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
                        Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    neGroup = bundle.get("neGroup") as NeGroup?
                    if (neGroup == null) {
                        throw IllegalArgumentException("Argument \"neGroup\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(NeGroup::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
            }
            return MessageFunctionDialogArgs(neMessage, neGroup, fromListPinMessage)
        }

        /**
         * Mirrors fromBundle with the same keys and rules, reading values through the handle's
         * indexed get.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MessageFunctionDialogArgs {
            var neMessage : NeMessage?
            if (savedStateHandle.contains("neMessage")) {
                // The type check runs before reading, so an unsupported class fails with
                // UnsupportedOperationException rather than at a cast.
                if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java) ||
                        Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
                    neMessage = savedStateHandle["neMessage"]
                } else {
                    throw UnsupportedOperationException(NeMessage::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neMessage\" is missing and does not have an android:defaultValue")
            }
            val fromListPinMessage : Boolean?
            if (savedStateHandle.contains("fromListPinMessage")) {
                // The handle holds a boxed value, so a key present with null is rejected rather
                // than turned into false; only a missing key falls back to false.
                fromListPinMessage = savedStateHandle["fromListPinMessage"]
                if (fromListPinMessage == null) {
                    throw IllegalArgumentException("Argument \"fromListPinMessage\" of type boolean does not support null values")
                }
            } else {
                fromListPinMessage = false
            }
            var neGroup : NeGroup?
            if (savedStateHandle.contains("neGroup")) {
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
                        Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    neGroup = savedStateHandle["neGroup"]
                    // A present key holding null fails here; for example, set("neGroup", null)
                    // makes this throw, while a missing key fails in the else branch.
                    if (neGroup == null) {
                        throw IllegalArgumentException("Argument \"neGroup\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(NeGroup::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
            }
            return MessageFunctionDialogArgs(neMessage, neGroup, fromListPinMessage)
        }
    }
}
