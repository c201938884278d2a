/*
 * Holds the add-member dialog's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. The group is required; of the four flags, isBackToInfo defaults to true and
 * the rest to false, and the constructor and both readers use the same defaults. Writers and
 * readers share the same string keys, so renaming a key means changing all four conversion methods
 * together. Whether the group is stored as Parcelable or Serializable is decided at run time by
 * checking which interface NeGroup implements.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.group.NeGroup
import java.io.Serializable

data class AddMemberDialogArgs(
    val neGroup: NeGroup,
    val isChangeOwner: Boolean = false,
    val willLeaveGroup: Boolean = false,
    val isBackToInfo: Boolean = true,
    val isAddAdmin: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a group type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.putParcelable("neGroup", this.neGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
            result.putSerializable("neGroup", this.neGroup as Serializable)
        } else {
            throw UnsupportedOperationException(NeGroup::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Every flag is written, even when it equals its default, so reading a bundle built here
        // never falls back on defaults.
        result.putBoolean("isChangeOwner", this.isChangeOwner)
        result.putBoolean("willLeaveGroup", this.willLeaveGroup)
        result.putBoolean("isBackToInfo", this.isBackToInfo)
        result.putBoolean("isAddAdmin", this.isAddAdmin)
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
        result.set("isChangeOwner", this.isChangeOwner)
        result.set("willLeaveGroup", this.willLeaveGroup)
        result.set("isBackToInfo", this.isBackToInfo)
        result.set("isAddAdmin", this.isAddAdmin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddMemberDialogArgs {
            // Points the bundle at this class's loader, so unparceling the stored NeGroup resolves
            // its class through the app's class loader.
            bundle.classLoader = AddMemberDialogArgs::class.java.classLoader
            val __neGroup : NeGroup?
            if (bundle.containsKey("neGroup")) {
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
                        Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    __neGroup = bundle.get("neGroup") as NeGroup?
                    if (__neGroup == null) {
                        throw IllegalArgumentException("Argument \"neGroup\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(NeGroup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
            }
            // Each flag takes its stored value when its key is present and its default otherwise;
            // for example, a bundle holding only neGroup and isAddAdmin=true yields
            // isChangeOwner=false, willLeaveGroup=false, isBackToInfo=true and isAddAdmin=true.
            val __isChangeOwner : Boolean
            if (bundle.containsKey("isChangeOwner")) {
                __isChangeOwner = bundle.getBoolean("isChangeOwner")
            } else {
                __isChangeOwner = false
            }
            val __willLeaveGroup : Boolean
            if (bundle.containsKey("willLeaveGroup")) {
                __willLeaveGroup = bundle.getBoolean("willLeaveGroup")
            } else {
                __willLeaveGroup = false
            }
            // isBackToInfo is the only flag whose default is true, matching the constructor.
            val __isBackToInfo : Boolean
            if (bundle.containsKey("isBackToInfo")) {
                __isBackToInfo = bundle.getBoolean("isBackToInfo")
            } else {
                __isBackToInfo = true
            }
            val __isAddAdmin : Boolean
            if (bundle.containsKey("isAddAdmin")) {
                __isAddAdmin = bundle.getBoolean("isAddAdmin")
            } else {
                __isAddAdmin = false
            }
            return AddMemberDialogArgs(__neGroup, __isChangeOwner, __willLeaveGroup, __isBackToInfo, __isAddAdmin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddMemberDialogArgs {
            val __neGroup : NeGroup?
            if (savedStateHandle.contains("neGroup")) {
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
                        Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    __neGroup = savedStateHandle.get<NeGroup?>("neGroup")
                    if (__neGroup == null) {
                        throw IllegalArgumentException("Argument \"neGroup\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(NeGroup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
            }
            val __isChangeOwner : Boolean?
            if (savedStateHandle.contains("isChangeOwner")) {
                __isChangeOwner = savedStateHandle["isChangeOwner"]
                if (__isChangeOwner == null) {
                    throw IllegalArgumentException("Argument \"isChangeOwner\" of type boolean does not support null values")
                }
            } else {
                __isChangeOwner = false
            }
            val __willLeaveGroup : Boolean?
            if (savedStateHandle.contains("willLeaveGroup")) {
                __willLeaveGroup = savedStateHandle["willLeaveGroup"]
                if (__willLeaveGroup == null) {
                    throw IllegalArgumentException("Argument \"willLeaveGroup\" of type boolean does not support null values")
                }
            } else {
                __willLeaveGroup = false
            }
            val __isBackToInfo : Boolean?
            if (savedStateHandle.contains("isBackToInfo")) {
                __isBackToInfo = savedStateHandle["isBackToInfo"]
                if (__isBackToInfo == null) {
                    throw IllegalArgumentException("Argument \"isBackToInfo\" of type boolean does not support null values")
                }
            } else {
                __isBackToInfo = true
            }
            val __isAddAdmin : Boolean?
            if (savedStateHandle.contains("isAddAdmin")) {
                __isAddAdmin = savedStateHandle["isAddAdmin"]
                if (__isAddAdmin == null) {
                    throw IllegalArgumentException("Argument \"isAddAdmin\" of type boolean does not support null values")
                }
            } else {
                __isAddAdmin = false
            }
            return AddMemberDialogArgs(__neGroup, __isChangeOwner, __willLeaveGroup, __isBackToInfo, __isAddAdmin)
        }
    }
}
