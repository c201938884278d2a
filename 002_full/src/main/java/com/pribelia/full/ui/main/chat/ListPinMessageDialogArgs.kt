/*
 * Holds the single required argument of the pinned-message list dialog, a non-null NeGroup. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the key "neGroup". The
 * writers try Parcelable before Serializable by checking NeGroup's class at runtime, and throw
 * UnsupportedOperationException if it implements neither. The readers reject both a missing key
 * and a null value with IllegalArgumentException, so any instance they return has a non-null
 * group.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.group.NeGroup
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Unlike the QR code dialog's arguments, neGroup here cannot be null.
 */
data class ListPinMessageDialogArgs(
    val neGroup: NeGroup
) : NavArgs {
    /**
     * Each cast runs only in the branch whose class check passed, so it succeeds, and the value is
     * non-null by the property type.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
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
        fun fromBundle(bundle: Bundle): ListPinMessageDialogArgs {
            // The Bundle needs a class loader that can resolve the app's classes before it can
            // unparcel NeGroup.
            bundle.classLoader = ListPinMessageDialogArgs::class.java.classLoader
            val __neGroup : NeGroup?
            if (bundle.containsKey("neGroup")) {
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
                        Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    // The value is read with get and cast, which works whether it was stored as
                    // Parcelable or Serializable. For example, a Bundle that maps "neGroup" to
                    // null passes the key check here but fails the null check below.
                    __neGroup = bundle.get("neGroup") as NeGroup?
                } else {
                    throw UnsupportedOperationException(NeGroup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
            }
            // The local is nullable because the stored value may be null. This check is what lets
            // it be passed to the non-null constructor parameter.
            if (__neGroup == null) {
                throw IllegalArgumentException("Argument \"neGroup\" is marked as non-null but was passed a null value.")
            }
            return ListPinMessageDialogArgs(__neGroup)
        }

        /**
         * Mirrors fromBundle, with the same missing-key and null checks, reading through
         * SavedStateHandle.get.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ListPinMessageDialogArgs {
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
            if (__neGroup == null) {
                throw IllegalArgumentException("Argument \"neGroup\" is marked as non-null but was passed a null value")
            }
            return ListPinMessageDialogArgs(__neGroup)
        }
    }
}
