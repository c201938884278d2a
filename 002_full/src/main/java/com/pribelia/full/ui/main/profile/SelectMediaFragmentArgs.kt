/*
 * Holds the navigation arguments for a media-selection screen and converts them to and from a
 * Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write each property under a key
 * equal to its name. fromBundle and fromSavedStateHandle read the same keys back and use the
 * constructor defaults when a key is absent, so a round trip gives an equal object. The neMessage
 * entry is written as Parcelable or Serializable, depending on which interface the NeMessage type
 * implements. The key strings and default values must match across all four methods and the
 * constructor.
 */
package com.pribelia.full.ui.main.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.message.NeMessage
import java.io.Serializable

/**
 * These defaults must agree with the fallbacks in fromBundle and fromSavedStateHandle; for
 * example, an empty Bundle yields isChat true, maxSelections 0 and isSentSos false.
 */
data class SelectMediaFragmentArgs(
        val neMessage: NeMessage? = null,
        val isChat: Boolean = true,
        val isShowDocumented: Boolean = true,
        val isSDK: Boolean = true,
        val maxSelections:Long = 0,
        val autoDismissOnMaxSelections:Boolean = false,
        val galleryType:Long = 0,
        val isSentSos:Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the NeMessage class, not on the value, so a null neMessage is still
        // written under its key as null; fromBundle then finds the key present and reads back
        // null.
        if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java)) {
            result.putParcelable("neMessage", this.neMessage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
            // If NeMessage implements neither interface, nothing is written for it, and both
            // readers fall back to null because the key is absent.
            result.putSerializable("neMessage", this.neMessage as Serializable?)
        }
        // Each primitive uses a typed putter, and fromBundle must read it with the matching
        // getter; maxSelections and galleryType are Longs, so getInt would not return them.
        result.putBoolean("isChat", this.isChat)
        result.putBoolean("isShowDocumented", this.isShowDocumented)
        result.putBoolean("isSDK", this.isSDK)
        result.putLong("maxSelections", this.maxSelections)
        result.putBoolean("autoDismissOnMaxSelections", this.autoDismissOnMaxSelections)
        result.putLong("galleryType", this.galleryType)
        result.putBoolean("isSentSos", this.isSentSos)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys and values as toBundle, but the Booleans and Longs are stored boxed,
        // which is why fromSavedStateHandle reads them back as nullable values.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java)) {
            result.set("neMessage", this.neMessage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
            result.set("neMessage", this.neMessage as Serializable?)
        }
        result.set("isChat", this.isChat)
        result.set("isShowDocumented", this.isShowDocumented)
        result.set("isSDK", this.isSDK)
        result.set("maxSelections", this.maxSelections)
        result.set("autoDismissOnMaxSelections", this.autoDismissOnMaxSelections)
        result.set("galleryType", this.galleryType)
        result.set("isSentSos", this.isSentSos)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectMediaFragmentArgs {
            // The Bundle gets this class's loader before any read, so that a parcelled NeMessage
            // can be resolved when the Bundle is unparcelled.
            bundle.classLoader = SelectMediaFragmentArgs::class.java.classLoader
            val __neMessage : NeMessage?
            if (bundle.containsKey("neMessage")) {
                // The type check runs only when the key is present; a missing key never throws and
                // simply yields null.
                if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java) ||
                        Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
                    __neMessage = bundle.get("neMessage") as NeMessage?
                } else {
                    throw UnsupportedOperationException(NeMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __neMessage = null
            }
            val __isChat : Boolean
            // containsKey is needed because getBoolean returns false for a missing key, which
            // would replace the true default with false.
            if (bundle.containsKey("isChat")) {
                __isChat = bundle.getBoolean("isChat")
            } else {
                 __isChat = true
            }
            val __isShowDocumented : Boolean
            if (bundle.containsKey("isShowDocumented")) {
                __isShowDocumented = bundle.getBoolean("isShowDocumented")
            } else {
                 __isShowDocumented = true
            }
            val __isSDK : Boolean
            if (bundle.containsKey("isSDK")) {
                __isSDK = bundle.getBoolean("isSDK")
            } else {
                __isSDK = true
            }
            val __maxSelections : Long
            if (bundle.containsKey("maxSelections")) {
                // getLong returns 0 for a missing key, which here equals the default, but the
                // explicit branch keeps every fallback visible in one place.
                __maxSelections = bundle.getLong("maxSelections")
            } else {
                __maxSelections = 0
            }
            val __autoDismissOnMaxSelections : Boolean
            if (bundle.containsKey("autoDismissOnMaxSelections")) {
                __autoDismissOnMaxSelections = bundle.getBoolean("autoDismissOnMaxSelections")
            } else {
                __autoDismissOnMaxSelections = false
            }
            val __galleryType : Long
            if (bundle.containsKey("galleryType")) {
                __galleryType = bundle.getLong("galleryType")
            } else {
                __galleryType = 0
            }
            val __isSentSos : Boolean
            if (bundle.containsKey("isSentSos")) {
                __isSentSos = bundle.getBoolean("isSentSos")
            } else {
                __isSentSos = false
            }
            return SelectMediaFragmentArgs(
                    __neMessage,
                    __isChat,
                    __isShowDocumented,
                    __isSDK,
                    __maxSelections,
                    __autoDismissOnMaxSelections,
                    __galleryType,
                    __isSentSos
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectMediaFragmentArgs {
            val __neMessage : NeMessage?
            if (savedStateHandle.contains("neMessage")) {
                if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java) ||
                        Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
                    __neMessage = savedStateHandle.get<NeMessage?>("neMessage")
                } else {
                    throw UnsupportedOperationException(NeMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __neMessage = null
            }
            val __isChat : Boolean?
            if (savedStateHandle.contains("isChat")) {
                // Example: a handle holding "isChat" mapped to null passes contains, reads null
                // and throws; a handle without "isChat" gives true.
                __isChat = savedStateHandle["isChat"]
                if (__isChat == null) {
                    throw IllegalArgumentException("Argument \"isChat\" of type boolean does"
                            + " not support null values")
                }
            } else {
                __isChat = true
            }
            val __isShowDocumented : Boolean?
            if (savedStateHandle.contains("isShowDocumented")) {
                __isShowDocumented = savedStateHandle["isShowDocumented"]
                if (__isShowDocumented == null) {
                    throw IllegalArgumentException("Argument \"isShowDocumented\" of type boolean" +
                            " does not support null values")
                }
            } else {
                __isShowDocumented = true
            }
            val __isSDK : Boolean?
            if (savedStateHandle.contains("isSDK")) {
                __isSDK = savedStateHandle["isSDK"]
                if (__isSDK == null) {
                    throw IllegalArgumentException("Argument \"isSDK\" of type boolean does not " +
                            "support null values")
                }
            } else {
                __isSDK = true
            }
            val __maxSelections : Long?
            if (savedStateHandle.contains("maxSelections")) {
                // The stored value must be a Long; a value stored as another number type would not
                // be converted here.
                __maxSelections = savedStateHandle["maxSelections"]
                if (__maxSelections == null) {
                    throw IllegalArgumentException("Argument \"maxSelections\" of type long does "
                            + "not support null values")
                }
            } else {
                __maxSelections = 0
            }
            val __autoDismissOnMaxSelections : Boolean?
            if (savedStateHandle.contains("autoDismissOnMaxSelections")) {
                __autoDismissOnMaxSelections = savedStateHandle["autoDismissOnMaxSelections"]
                if (__autoDismissOnMaxSelections == null) {
                    throw IllegalArgumentException("Argument \"autoDismissOnMaxSelections\" of " +
                            "type boolean does not support null values")
                }
            } else {
                __autoDismissOnMaxSelections = false
            }
            val __galleryType : Long?
            if (savedStateHandle.contains("galleryType")) {
                __galleryType = savedStateHandle["galleryType"]
                if (__galleryType == null) {
                    throw IllegalArgumentException("Argument \"galleryType\" of type long does " +
                            "not support null values")
                }
            } else {
                __galleryType = 0
            }
            val __isSentSos : Boolean?
            if (savedStateHandle.contains("isSentSos")) {
                __isSentSos = savedStateHandle["isSentSos"]
                if (__isSentSos == null) {
                    throw IllegalArgumentException("Argument \"isSentSos\" of type boolean does " +
                            "not support null values")
                }
            } else {
                __isSentSos = false
            }

            // After the null checks, the nullable locals are smart-cast to the non-null types that
            // the constructor requires.
            return SelectMediaFragmentArgs(
                    __neMessage,
                    __isChat,
                    __isShowDocumented,
                    __isSDK,
                    __maxSelections,
                    __autoDismissOnMaxSelections,
                    __galleryType,
                    __isSentSos
            )
        }
    }
}
