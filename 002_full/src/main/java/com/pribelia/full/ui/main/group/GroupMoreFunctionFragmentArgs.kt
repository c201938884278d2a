/*
 * Carries the dialog's single group argument to and from a Bundle or a SavedStateHandle under the
 * key neGroup, which the write methods and the read factories must share. The storage type is
 * chosen at runtime from NeGroup's class: Parcelable is tried first, then Serializable, and any
 * other type raises UnsupportedOperationException. The value may be null, but the key must be
 * present when reading.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.pribelia.lite.entity.ui.group.NeGroup

import java.io.Serializable

data class GroupMoreFunctionFragmentArgs(
  val neGroup: NeGroup?
) : NavArgs {
  /**
   * Stores the value even when it is null, so fromBundle later finds the key and yields a null
   * group instead of throwing.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.putParcelable("neGroup", this.neGroup as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.putSerializable("neGroup", this.neGroup as Serializable?)
    } else {
      throw UnsupportedOperationException(NeGroup::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.set("neGroup", this.neGroup as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.set("neGroup", this.neGroup as Serializable?)
    } else {
      throw UnsupportedOperationException(NeGroup::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GroupMoreFunctionFragmentArgs {
      // Sets the class loader before reading, so the stored NeGroup can be rebuilt with this app's
      // classes.
      bundle.classLoader = GroupMoreFunctionFragmentArgs::class.java.classLoader
      val __neGroup : NeGroup?
      if (bundle.containsKey("neGroup")) {
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          // The cast throws ClassCastException if the key holds a value of another type.
          __neGroup = bundle.get("neGroup") as NeGroup?
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
      }
      return GroupMoreFunctionFragmentArgs(__neGroup)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GroupMoreFunctionFragmentArgs {
      val __neGroup : NeGroup?
      if (savedStateHandle.contains("neGroup")) {
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          __neGroup = savedStateHandle.get("neGroup") as NeGroup?
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
      }
      return GroupMoreFunctionFragmentArgs(__neGroup)
    }
  }
}
