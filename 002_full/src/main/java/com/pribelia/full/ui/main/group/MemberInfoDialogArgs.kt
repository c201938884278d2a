/*
 * Carries the optional NeUser navigation argument for the member info dialog and converts it to
 * and from a Bundle and a SavedStateHandle under the key "neUser". Writing chooses Parcelable or
 * Serializable storage by checking NeUser's class at runtime, and reading performs the same check,
 * so either form comes back as NeUser.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.pribelia.lite.entity.ui.user.NeUser

import java.io.Serializable

data class MemberInfoDialogArgs(
    val neUser: NeUser? = null,
) : NavArgs {
    /**
     * If NeUser implements neither interface, nothing is written, so reading it back later gives a
     * null user.
     */
    fun toBundle() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
            putParcelable("neUser", this@MemberInfoDialogArgs.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
            putSerializable("neUser", this@MemberInfoDialogArgs.neUser as Serializable?)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
            it["neUser"] = this@MemberInfoDialogArgs.neUser as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
            it["neUser"] = this@MemberInfoDialogArgs.neUser as Serializable?
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberInfoDialogArgs {
            // The class loader is set so the stored NeUser can be rebuilt when the bundle is
            // unparcelled.
            bundle.classLoader = MemberInfoDialogArgs::class.java.classLoader
            val __neUser : NeUser?
            if (bundle.containsKey("neUser")) {
                if (Parcelable::class.java.isAssignableFrom(NeUser::class.java) ||
                        Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
                    __neUser = bundle.get("neUser") as NeUser?
                } else {
                    throw UnsupportedOperationException(NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __neUser = null
            }
            return MemberInfoDialogArgs(__neUser)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MemberInfoDialogArgs {
            val __neUser : NeUser?
            if (savedStateHandle.contains("neUser")) {
                if (Parcelable::class.java.isAssignableFrom(NeUser::class.java) ||
                        Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
                    // The raw stored value is read, with its type taken from the NeUser?
                    // declaration.
                    __neUser = savedStateHandle["neUser"]
                } else {
                    throw UnsupportedOperationException(NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __neUser = null
            }
            return MemberInfoDialogArgs(__neUser)
        }
    }
}
