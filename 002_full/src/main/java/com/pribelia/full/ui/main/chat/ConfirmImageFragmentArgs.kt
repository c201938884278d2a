/*
 * Carries the image confirmation screen's two required arguments, a uri string and a
 * useDrawLocation flag, to and from a Bundle or SavedStateHandle under keys named after the
 * properties. Neither argument has a default, so both from-methods throw IllegalArgumentException
 * when either key is missing. They also throw when the stored uri is null.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ConfirmImageFragmentArgs(
  val uri: String,
  val useDrawLocation: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("uri", this.uri)
    result.putBoolean("useDrawLocation", this.useDrawLocation)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("uri", this.uri)
    result.set("useDrawLocation", this.useDrawLocation)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConfirmImageFragmentArgs {
      bundle.classLoader = ConfirmImageFragmentArgs::class.java.classLoader
      // The uri must be both present and non-null. An empty string passes both checks.
      val __uri : String?
      if (bundle.containsKey("uri")) {
        __uri = bundle.getString("uri")
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      val __useDrawLocation : Boolean
      // Unlike the chat screen's args, a missing flag here is an error rather than false.
      if (bundle.containsKey("useDrawLocation")) {
        __useDrawLocation = bundle.getBoolean("useDrawLocation")
      } else {
        throw IllegalArgumentException("Required argument \"useDrawLocation\" is missing and does not have an android:defaultValue")
      }
      return ConfirmImageFragmentArgs(__uri, __useDrawLocation)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmImageFragmentArgs {
      val __uri : String?
      if (savedStateHandle.contains("uri")) {
        __uri = savedStateHandle["uri"]
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      val __useDrawLocation : Boolean?
      if (savedStateHandle.contains("useDrawLocation")) {
        // The handle can store null under this key, so the value is checked for null as well as
        // for absence before it reaches the non-null constructor parameter.
        __useDrawLocation = savedStateHandle["useDrawLocation"]
        if (__useDrawLocation == null) {
          throw IllegalArgumentException("Argument \"useDrawLocation\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"useDrawLocation\" is missing and does not have an android:defaultValue")
      }
      return ConfirmImageFragmentArgs(__uri, __useDrawLocation)
    }
  }
}
