/*
 * Carries the dialog's two navigation arguments, a nullable user and a channel flag, and converts
 * them to and from a Bundle or a SavedStateHandle. Writers and readers use the same keys, "neUser"
 * and "isChannel", so a value written by toBundle is read back by fromBundle. The user key must be
 * present even when its value is null, while a missing channel flag defaults to false. Each path
 * checks at runtime whether NeUser is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

/**
 * CreateGroupDialog arguments
 */
data class CreateGroupDialogArgs(
  val neUser: NeUser?,
  val isChannel: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // This check picks putParcelable whenever NeUser implements Parcelable; Serializable is tried
    // only otherwise, so a type implementing both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
      result.putParcelable("neUser", this.neUser as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
      result.putSerializable("neUser", this.neUser as Serializable?)
    } else {
      throw UnsupportedOperationException(NeUser::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isChannel", this.isChannel)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and type checks, but stores the values in a
   * SavedStateHandle for ViewModels that read arguments from saved state.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    result.set("isChannel", this.isChannel)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateGroupDialogArgs {
      // Setting the class loader before any read lets the Bundle unparcel NeUser with this app's
      // classes.
      bundle.classLoader = CreateGroupDialogArgs::class.java.classLoader
      val __neUser : NeUser?
      if (bundle.containsKey("neUser")) {
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java) ||
            Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          __neUser = bundle.get("neUser") as NeUser?
        } else {
          throw UnsupportedOperationException(NeUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Only an absent key fails here; a key that is present with a null value yields a null
        // neUser.
        throw IllegalArgumentException("Required argument \"neUser\" is missing and does not have an android:defaultValue")
      }
      val __isChannel : Boolean
      if (bundle.containsKey("isChannel")) {
        __isChannel = bundle.getBoolean("isChannel")
      } else {
        __isChannel = false
      }
      @Suppress("UNCHECKED_CAST")
      return CreateGroupDialogArgs(__neUser, __isChannel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateGroupDialogArgs {
      val __neUser : NeUser?
      if (savedStateHandle.contains("neUser")) {
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java) ||
            Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          __neUser = savedStateHandle.get<Any?>("neUser") as NeUser?
        } else {
          throw UnsupportedOperationException(NeUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neUser\" is missing and does not have an android:defaultValue")
      }
      val __isChannel : Boolean?
      if (savedStateHandle.contains("isChannel")) {
        __isChannel = savedStateHandle["isChannel"]
        // Unlike Bundle.getBoolean, the handle can hold a stored null, which is rejected here
        // rather than treated as false.
        if (__isChannel == null) {
          throw IllegalArgumentException("Argument \"isChannel\" of type boolean does not support null values")
        }
      } else {
        __isChannel = false
      }
      @Suppress("UNCHECKED_CAST")
      return CreateGroupDialogArgs(__neUser, __isChannel)
    }
  }
}
