/*
 * Carries the preview dialog's only navigation argument, a required uri string, to and from a
 * Bundle or a SavedStateHandle under the key "uri". Both readers throw IllegalArgumentException
 * when the key is absent or maps to null, so every instance they build holds a non-null uri.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PreviewVideoRecordFragmentArgs(
    val uri: String
) : NavArgs {
    /**
     * Writes under the same "uri" key that fromBundle reads, so a round trip gives an equal
     * data-class instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("uri", this.uri)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("uri", this.uri)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewVideoRecordFragmentArgs {
            bundle.classLoader = PreviewVideoRecordFragmentArgs::class.java.classLoader
            val __uri : String?
            if (bundle.containsKey("uri")) {
                __uri = bundle.getString("uri")
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            return PreviewVideoRecordFragmentArgs(__uri)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreviewVideoRecordFragmentArgs {
            val __uri : String?
            if (savedStateHandle.contains("uri")) {
                // The value is read without a type check, so a non-String stored under "uri" fails
                // at this assignment rather than in the null check below.
                __uri = savedStateHandle["uri"]
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            return PreviewVideoRecordFragmentArgs(__uri)
        }
    }
}
