/*
 * Holds the optional group argument of the move-member dialog and converts it to and from a Bundle
 * or a SavedStateHandle under the key "neGroup". The two to-methods write the key and the two
 * from-methods read it back, so all four must agree on that key. The key must be present even when
 * its value is null. A missing key throws IllegalArgumentException, and an entity class that is
 * neither Parcelable nor Serializable throws UnsupportedOperationException on every path.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.group.NeGroup
import java.io.Serializable

data class MoveMemberDialogArgs(
  val neGroup: NeGroup?
) : NavArgs {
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
    fun fromBundle(bundle: Bundle): MoveMemberDialogArgs {
      // Pointing the Bundle at this class's loader lets it unparcel NeGroup. Without this, reading
      // a parcelled app class can fail with ClassNotFoundException.
      bundle.setClassLoader(MoveMemberDialogArgs::class.java.classLoader)
      val __neGroup : NeGroup?
      if (bundle.containsKey("neGroup")) {
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          // The cast to NeGroup? lets a stored null through, but a value of another type under
          // this key throws ClassCastException.
          __neGroup = bundle.get("neGroup") as NeGroup?
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
      }
      return MoveMemberDialogArgs(__neGroup)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MoveMemberDialogArgs {
      // Reading from a SavedStateHandle needs no class loader setup. The same rule applies: the
      // key must exist, but its value may be null.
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
      return MoveMemberDialogArgs(__neGroup)
    }
  }
}
