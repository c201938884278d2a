/*
 * Holds the profile update screen's single argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isNewUser". Both readers fall back to false when the key is
 * absent, which matches the constructor default. As a result, an empty Bundle and
 * openProfileUpdate() both give isNewUser = false.
 */
package com.pribelia.full.ui.main.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ProfileUpdateFragmentArgs(
  val isNewUser: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isNewUser", this.isNewUser)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isNewUser", this.isNewUser)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileUpdateFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.setClassLoader(ProfileUpdateFragmentArgs::class.java.classLoader)
      val __isNewUser : Boolean
      if (bundle.containsKey("isNewUser")) {
        __isNewUser = bundle.getBoolean("isNewUser")
      } else {
        __isNewUser = false
      }
      return ProfileUpdateFragmentArgs(__isNewUser)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileUpdateFragmentArgs {
      val __isNewUser : Boolean?
      if (savedStateHandle.contains("isNewUser")) {
        __isNewUser = savedStateHandle["isNewUser"]
        // The key can be present with a null value; this case throws instead of falling back to
        // false.
        if (__isNewUser == null) {
          throw IllegalArgumentException("Argument \"isNewUser\" of type boolean does not support null values")
        }
      } else {
        __isNewUser = false
      }
      return ProfileUpdateFragmentArgs(__isNewUser)
    }
  }
}
