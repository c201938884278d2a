/*
 * Carries the chat screen's navigation arguments (an optional group, an optional user and three
 * flags) between a Bundle or SavedStateHandle and a typed value. toBundle and toSavedStateHandle
 * write each field under a key equal to its property name, and fromBundle and fromSavedStateHandle
 * read those same keys back, so the key strings must stay identical across all four methods. A
 * missing key falls back to the constructor default: null for the objects and false for the flags.
 * When NeGroup and NeUser are Parcelable or Serializable, values written by a to-method come back
 * through the matching from-method.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Every parameter has a default, so the args can be built with no values at all. Each default
 * matches what the from-methods return when that key is absent.
 */
data class BaseChatFragmentArgs(
  val neGroup: NeGroup? = null,
  val neUser: NeUser? = null,
  val isDeepLink: Boolean = false,
  val isChangeBackground: Boolean = false,
  val isAddNew: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The put call is chosen from the class NeGroup, not from the value. A null neGroup still
    // stores a null under "neGroup", so fromBundle sees the key and returns null. If NeGroup is
    // neither Parcelable nor Serializable, the key is left out and fromBundle falls back to null.
    if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.putParcelable("neGroup", this.neGroup as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.putSerializable("neGroup", this.neGroup as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
      result.putParcelable("neUser", this.neUser as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
      result.putSerializable("neUser", this.neUser as Serializable?)
    }
    // The flags are always written, even when false, so the reading side finds all three keys
    // present.
    result.putBoolean("isDeepLink", this.isDeepLink)
    result.putBoolean("isChangeBackground", this.isChangeBackground)
    result.putBoolean("isAddNew", this.isAddNew)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same keys and branch order as toBundle, so fromSavedStateHandle reads this
    // handle the same way fromBundle reads a Bundle.
    if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.set("neGroup", this.neGroup as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.set("neGroup", this.neGroup as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
      result.set("neUser", this.neUser as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
      result.set("neUser", this.neUser as Serializable?)
    }
    result.set("isDeepLink", this.isDeepLink)
    result.set("isChangeBackground", this.isChangeBackground)
    result.set("isAddNew", this.isAddNew)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BaseChatFragmentArgs {
      // The class loader is set before any read so the Bundle can unmarshal the app's own
      // Parcelable or Serializable classes for neGroup and neUser.
      bundle.classLoader = BaseChatFragmentArgs::class.java.classLoader
      val __neGroup : NeGroup?
      if (bundle.containsKey("neGroup")) {
        // The throw below is reached only when the key is present and NeGroup implements neither
        // interface; an absent key never throws. The nullable cast accepts a stored null.
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          __neGroup = bundle.get("neGroup") as NeGroup?
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __neGroup = null
      }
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
        __neUser = null
      }
      val __isDeepLink : Boolean
      // An absent key maps to false, the same as the constructor default. For example, a Bundle
      // holding only isAddNew=true gives args with isDeepLink and isChangeBackground both false.
      if (bundle.containsKey("isDeepLink")) {
        __isDeepLink = bundle.getBoolean("isDeepLink")
      } else {
        __isDeepLink = false
      }
      val __isChangeBackground : Boolean
      if (bundle.containsKey("isChangeBackground")) {
        __isChangeBackground = bundle.getBoolean("isChangeBackground")
      } else {
        __isChangeBackground = false
      }
      val __isAddNew : Boolean
      if (bundle.containsKey("isAddNew")) {
        __isAddNew = bundle.getBoolean("isAddNew")
      } else {
        __isAddNew = false
      }
      return BaseChatFragmentArgs(__neGroup, __neUser, __isDeepLink, __isChangeBackground,
          __isAddNew)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BaseChatFragmentArgs {
      val __neGroup : NeGroup?
      if (savedStateHandle.contains("neGroup")) {
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          __neGroup = savedStateHandle["neGroup"]
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __neGroup = null
      }
      val __neUser : NeUser?
      if (savedStateHandle.contains("neUser")) {
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java) ||
            Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          __neUser = savedStateHandle["neUser"]
        } else {
          throw UnsupportedOperationException(NeUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __neUser = null
      }
      val __isDeepLink : Boolean?
      if (savedStateHandle.contains("isDeepLink")) {
        // A SavedStateHandle can hold null under a Boolean key. So a present key with a null value
        // is rejected here, unlike in fromBundle, and only an absent key falls back to false.
        __isDeepLink = savedStateHandle["isDeepLink"]
        if (__isDeepLink == null) {
          throw IllegalArgumentException("Argument \"isDeepLink\" of type boolean does not support null values")
        }
      } else {
        __isDeepLink = false
      }
      val __isChangeBackground : Boolean?
      if (savedStateHandle.contains("isChangeBackground")) {
        __isChangeBackground = savedStateHandle["isChangeBackground"]
        if (__isChangeBackground == null) {
          throw IllegalArgumentException("Argument \"isChangeBackground\" of type boolean does not support null values")
        }
      } else {
        __isChangeBackground = false
      }
      val __isAddNew : Boolean?
      if (savedStateHandle.contains("isAddNew")) {
        __isAddNew = savedStateHandle["isAddNew"]
        if (__isAddNew == null) {
          throw IllegalArgumentException("Argument \"isAddNew\" of type boolean does not support null values")
        }
      } else {
        __isAddNew = false
      }
      return BaseChatFragmentArgs(__neGroup, __neUser, __isDeepLink, __isChangeBackground,
          __isAddNew)
    }
  }
}
