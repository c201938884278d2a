/*
 * Moves the three arguments of a member list dialog between a typed object and either a Bundle or
 * a SavedStateHandle. toBundle and toSavedStateHandle write the keys neGroup, leaderId and
 * isAdminList, and fromBundle and fromSavedStateHandle read the same keys back, so the key strings
 * must match in all four methods. neGroup is required and is stored as Parcelable or Serializable,
 * depending on what NeGroup implements. When leaderId or isAdminList is absent, the readers fall
 * back to 0L and false, the same defaults as the constructor.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.group.NeGroup
import java.io.Serializable

data class MemberListDialogArgs(
  val neGroup: NeGroup,
  val leaderId: Long = 0L,
  val isAdminList: Boolean = false,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the NeGroup class, not the instance, so every call takes the same branch; if
    // NeGroup implements both interfaces, the Parcelable branch wins.
    if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.putParcelable("neGroup", this.neGroup as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.putSerializable("neGroup", this.neGroup as Serializable)
    } else {
      throw UnsupportedOperationException(NeGroup::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putLong("leaderId", this.leaderId)
    result.putBoolean("isAdminList", this.isAdminList)
    return result
  }

  /**
   * Mirrors toBundle key for key, so a handle built here can be read back by fromSavedStateHandle.
   */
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
    result.set("leaderId", this.leaderId)
    result.set("isAdminList", this.isAdminList)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MemberListDialogArgs {
      // The class loader is set before any read so that the bundle can unparcel the NeGroup value
      // with this app's classes.
      bundle.setClassLoader(MemberListDialogArgs::class.java.classLoader)
      val __neGroup : NeGroup?
      if (bundle.containsKey("neGroup")) {
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          // bundle.get returns whatever object was stored under the key, and the cast throws
          // ClassCastException if that object is not a NeGroup.
          __neGroup = bundle.get("neGroup") as NeGroup?
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__neGroup == null) {
          throw IllegalArgumentException("Argument \"neGroup\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
      }
      val __leaderId : Long
      // A missing key gives 0L. A present key is read with getLong, which also returns 0L if the
      // stored value is not a Long.
      if (bundle.containsKey("leaderId")) {
        __leaderId = bundle.getLong("leaderId")
      } else {
        __leaderId = 0L
      }
      val __isAdminList : Boolean
      if (bundle.containsKey("isAdminList")) {
        __isAdminList = bundle.getBoolean("isAdminList")
      } else {
        __isAdminList = false
      }
      return MemberListDialogArgs(__neGroup, __leaderId, __isAdminList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MemberListDialogArgs {
      val __neGroup : NeGroup?
      if (savedStateHandle.contains("neGroup")) {
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          __neGroup = savedStateHandle["neGroup"]
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__neGroup == null) {
          throw IllegalArgumentException("Argument \"neGroup\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
      }
      // Unlike fromBundle, this method rejects a key that is present but holds null. A
      // SavedStateHandle can hold null under any key, while getLong on a Bundle never returns
      // null.
      val __leaderId : Long?
      if (savedStateHandle.contains("leaderId")) {
        __leaderId = savedStateHandle["leaderId"]
        if (__leaderId == null) {
          throw IllegalArgumentException("Argument \"leaderId\" of type long does not support null values")
        }
      } else {
        __leaderId = 0L
      }
      val __isAdminList : Boolean?
      if (savedStateHandle.contains("isAdminList")) {
        __isAdminList = savedStateHandle["isAdminList"]
        if (__isAdminList == null) {
          throw IllegalArgumentException("Argument \"isAdminList\" of type boolean does not support null values")
        }
      } else {
        __isAdminList = false
      }
      return MemberListDialogArgs(__neGroup, __leaderId, __isAdminList)
    }
  }
}
