/*
 * Moves the arguments of a media-viewing screen between a typed value and either an Android Bundle
 * or a SavedStateHandle. The arguments are a nullable media item, a required group and two flags.
 * toBundle and toSavedStateHandle write the four values under fixed string keys, and fromBundle
 * and fromSavedStateHandle read the same keys back, so the key strings must stay identical on both
 * sides. Each object argument is stored as Parcelable when its class implements Parcelable,
 * otherwise as Serializable; if it is neither, the call throws. When reading, the media and group
 * keys are required, while either flag falls back to false when its key is absent.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * neMedia may be null, but its key must still be present when the arguments are read back. neGroup
 * must be non-null on every path.
 */
data class ViewMediaFragmentArgs(
  val neMedia: NeMedia?,
  val neGroup: NeGroup,
  val isOpenFromChatMessage: Boolean = false,
  val isShowMediaForward: Boolean = false,
) : NavArgs {
  /**
   * The Parcelable check comes first, so a class implementing both interfaces is always written as
   * Parcelable. The check looks at the declared class rather than the instance, so every call
   * takes the same branch. A null neMedia is stored as a null value under its key, which keeps the
   * key present for fromBundle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java)) {
      result.putParcelable("neMedia", this.neMedia as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
      result.putSerializable("neMedia", this.neMedia as Serializable?)
    } else {
      throw UnsupportedOperationException(NeMedia::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.putParcelable("neGroup", this.neGroup as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.putSerializable("neGroup", this.neGroup as Serializable)
    } else {
      throw UnsupportedOperationException(NeGroup::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Both flags are always written, even when false, so reading them back never depends on the
    // default.
    result.putBoolean("isOpenFromChatMessage", this.isOpenFromChatMessage)
    result.putBoolean("isShowMediaForward", this.isShowMediaForward)
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-then-Serializable order as toBundle, so a handle
   * built here can be read by fromSavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java)) {
      result.set("neMedia", this.neMedia as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
      result.set("neMedia", this.neMedia as Serializable?)
    } else {
      throw UnsupportedOperationException(NeMedia::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.set("neGroup", this.neGroup as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.set("neGroup", this.neGroup as Serializable)
    } else {
      throw UnsupportedOperationException(NeGroup::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isOpenFromChatMessage", this.isOpenFromChatMessage)
    result.set("isShowMediaForward", this.isShowMediaForward)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ViewMediaFragmentArgs {
      // Setting the class loader before any read lets the Bundle resolve the app's own classes
      // when it restores NeMedia and NeGroup.
      bundle.classLoader = ViewMediaFragmentArgs::class.java.classLoader
      val __neMedia : NeMedia?
      if (bundle.containsKey("neMedia")) {
        if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java) ||
            Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
          // bundle.get returns the stored object however it was written, so one cast covers both
          // the Parcelable and the Serializable case.
          __neMedia = bundle.get("neMedia") as NeMedia?
        } else {
          throw UnsupportedOperationException(NeMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neMedia\" is missing and does not have an android:defaultValue")
      }
      val __neGroup : NeGroup?
      if (bundle.containsKey("neGroup")) {
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          __neGroup = bundle.get("neGroup") as NeGroup?
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present neGroup key holding null is rejected, because the constructor needs a non-null
        // group.
        if (__neGroup == null) {
          throw IllegalArgumentException("Argument \"neGroup\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
      }
      val __isOpenFromChatMessage : Boolean
      // An absent key gives false, which matches the constructor default.
      if (bundle.containsKey("isOpenFromChatMessage")) {
        __isOpenFromChatMessage = bundle.getBoolean("isOpenFromChatMessage")
      } else {
        __isOpenFromChatMessage = false
      }
      val __isShowMediaForward : Boolean
      if (bundle.containsKey("isShowMediaForward")) {
        __isShowMediaForward = bundle.getBoolean("isShowMediaForward")
      } else {
        __isShowMediaForward = false
      }
      return ViewMediaFragmentArgs(__neMedia, __neGroup, __isOpenFromChatMessage, __isShowMediaForward)
    }

    /**
     * Mirrors fromBundle, with the same required keys and errors. It skips the class-loader step
     * because it reads from a SavedStateHandle rather than a Bundle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViewMediaFragmentArgs {
      val __neMedia : NeMedia?
      if (savedStateHandle.contains("neMedia")) {
        if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java) ||
            Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
          __neMedia = savedStateHandle.get<NeMedia?>("neMedia")
        } else {
          throw UnsupportedOperationException(NeMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neMedia\" is missing and does not have an android:defaultValue")
      }
      val __neGroup : NeGroup?
      if (savedStateHandle.contains("neGroup")) {
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          __neGroup = savedStateHandle.get<NeGroup?>("neGroup")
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
      // The flag is typed Boolean? because the handle can hold null under the key. A present null
      // throws, while an absent key gives false. For example, a handle holding
      // isShowMediaForward=true and no isOpenFromChatMessage key produces false and true for the
      // two flags.
      val __isOpenFromChatMessage : Boolean?
      if (savedStateHandle.contains("isOpenFromChatMessage")) {
        __isOpenFromChatMessage = savedStateHandle["isOpenFromChatMessage"]
        if (__isOpenFromChatMessage == null) {
          throw IllegalArgumentException("Argument \"isOpenFromChatMessage\" of type boolean does not support null values")
        }
      } else {
        __isOpenFromChatMessage = false
      }
      val __isShowMediaForward : Boolean?
      if (savedStateHandle.contains("isShowMediaForward")) {
        __isShowMediaForward = savedStateHandle["isShowMediaForward"]
        if (__isShowMediaForward == null) {
          throw IllegalArgumentException("Argument \"isShowMediaForward\" of type boolean does not support null values")
        }
      } else {
        __isShowMediaForward = false
      }
      return ViewMediaFragmentArgs(__neMedia, __neGroup, __isOpenFromChatMessage, __isShowMediaForward)
    }
  }
}
