/*
 * Holds the two navigation arguments for the edit-info screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "neChatInfo" and "neGroup". For each argument, every
 * method checks at runtime whether its class is Parcelable or Serializable, uses the matching put
 * or get, and throws UnsupportedOperationException if it is neither. On read, neChatInfo must be
 * present and non-null. neGroup must be present as a key but may hold null. Writers and readers
 * share the same keys, so toBundle output round-trips through fromBundle, and toSavedStateHandle
 * output round-trips through fromSavedStateHandle.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.NeChatInfo
import com.pribelia.lite.entity.ui.group.NeGroup
import java.io.Serializable

/**
 * neChatInfo is required and non-null, while neGroup is nullable, and the null checks in both
 * readers follow that split.
 */
data class EditInfoFragmentArgs(
  val neChatInfo: NeChatInfo,
  val neGroup: NeGroup?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is stored with
    // putParcelable; the readers accept either form because they use an untyped get.
    if (Parcelable::class.java.isAssignableFrom(NeChatInfo::class.java)) {
      result.putParcelable("neChatInfo", this.neChatInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NeChatInfo::class.java)) {
      result.putSerializable("neChatInfo", this.neChatInfo as Serializable)
    } else {
      throw UnsupportedOperationException(NeChatInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
      // The nullable cast lets a null neGroup be stored under its key, and fromBundle needs that
      // key to exist even when its value is null.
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
    // The checks run in the same order as in toBundle, so a given class is stored in the same form
    // on both paths.
    if (Parcelable::class.java.isAssignableFrom(NeChatInfo::class.java)) {
      result.set("neChatInfo", this.neChatInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NeChatInfo::class.java)) {
      result.set("neChatInfo", this.neChatInfo as Serializable)
    } else {
      throw UnsupportedOperationException(NeChatInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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
    fun fromBundle(bundle: Bundle): EditInfoFragmentArgs {
      // The loader is set before any get, so the bundle can rebuild app classes such as NeChatInfo
      // when it unparcels.
      bundle.classLoader = EditInfoFragmentArgs::class.java.classLoader
      val __neChatInfo : NeChatInfo?
      if (bundle.containsKey("neChatInfo")) {
        if (Parcelable::class.java.isAssignableFrom(NeChatInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(NeChatInfo::class.java)) {
          // The cast throws ClassCastException if the key holds another type, and a key holding
          // null is rejected just below, so a caller cannot pass an explicit null.
          __neChatInfo = bundle.get("neChatInfo") as NeChatInfo?
          if (__neChatInfo == null) {
            throw IllegalArgumentException("Argument \"neChatInfo\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(NeChatInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neChatInfo\" is missing and does not have an android:defaultValue")
      }
      val __neGroup : NeGroup?
      if (bundle.containsKey("neGroup")) {
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          // A null value passes here, but the key has no default, so leaving neGroup out entirely
          // ends in IllegalArgumentException.
          __neGroup = bundle.get("neGroup") as NeGroup?
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
      }
      return EditInfoFragmentArgs(__neChatInfo, __neGroup)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditInfoFragmentArgs {
      val __neChatInfo : NeChatInfo?
      if (savedStateHandle.contains("neChatInfo")) {
        if (Parcelable::class.java.isAssignableFrom(NeChatInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(NeChatInfo::class.java)) {
          // A stored null throws here, just as it does in fromBundle, so both readers reject the
          // same inputs.
          __neChatInfo = savedStateHandle.get<NeChatInfo?>("neChatInfo")
          if (__neChatInfo == null) {
            throw IllegalArgumentException("Argument \"neChatInfo\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(NeChatInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neChatInfo\" is missing and does not have an android:defaultValue")
      }
      val __neGroup : NeGroup?
      if (savedStateHandle.contains("neGroup")) {
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          // As in fromBundle, null is accepted here only when the "neGroup" key exists.
          __neGroup = savedStateHandle.get<NeGroup?>("neGroup")
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
      }
      return EditInfoFragmentArgs(__neChatInfo, __neGroup)
    }
  }
}
