/*
 * Holds the single required Boolean isFAQ that selects which page the fragment shows. It converts
 * this value to and from a Bundle or a SavedStateHandle under the key "isFAQ". Both readers throw
 * IllegalArgumentException when the key is absent, because no default exists. The SavedStateHandle
 * reader also rejects a key stored with a null value.
 */
package com.pribelia.full.ui.main.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FAQAndTermsOfUseFragmentArgs(
  val isFAQ: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFAQ", this.isFAQ)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFAQ", this.isFAQ)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FAQAndTermsOfUseFragmentArgs {
      // Sets the bundle's class loader before any value is read from it.
      bundle.setClassLoader(FAQAndTermsOfUseFragmentArgs::class.java.classLoader)
      val __isFAQ : Boolean
      if (bundle.containsKey("isFAQ")) {
        __isFAQ = bundle.getBoolean("isFAQ")
      } else {
        throw IllegalArgumentException("Required argument \"isFAQ\" is missing and does not have an android:defaultValue")
      }
      return FAQAndTermsOfUseFragmentArgs(__isFAQ)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FAQAndTermsOfUseFragmentArgs {
      // Nullable because SavedStateHandle lookups return a nullable type. After the null check it
      // is smart-cast to Boolean for the constructor.
      val __isFAQ : Boolean?
      if (savedStateHandle.contains("isFAQ")) {
        __isFAQ = savedStateHandle["isFAQ"]
        if (__isFAQ == null) {
          throw IllegalArgumentException("Argument \"isFAQ\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFAQ\" is missing and does not have an android:defaultValue")
      }
      return FAQAndTermsOfUseFragmentArgs(__isFAQ)
    }
  }
}
