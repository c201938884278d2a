/*
 * Carries the single image id between a navigation destination and a Bundle or SavedStateHandle,
 * converting in both directions under the key "imageId".
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DisplaySingleImageDialogArgs(
  val imageId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("imageId", this.imageId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("imageId", this.imageId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DisplaySingleImageDialogArgs {
      // Set before reading so the bundle unmarshals its values with this class's class loader.
      bundle.classLoader = DisplaySingleImageDialogArgs::class.java.classLoader
      val __imageId : String?
      if (bundle.containsKey("imageId")) {
        __imageId = bundle.getString("imageId")
      } else {
        throw IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue")
      }
      return DisplaySingleImageDialogArgs(__imageId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DisplaySingleImageDialogArgs {
      val __imageId : String?
      if (savedStateHandle.contains("imageId")) {
        // Same rule as fromBundle: only the key's presence is required, not a non-null value.
        __imageId = savedStateHandle["imageId"]
      } else {
        throw IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue")
      }
      return DisplaySingleImageDialogArgs(__imageId)
    }
  }
}
