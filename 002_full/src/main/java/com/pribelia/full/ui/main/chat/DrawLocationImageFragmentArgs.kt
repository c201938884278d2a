/*
 * Carries one required, non-null uri string through an Android Bundle for a navigation
 * destination, with toBundle and fromBundle sharing the key "uri".
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import androidx.navigation.NavArgs

data class DrawLocationImageFragmentArgs(
    val uri: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("uri", this.uri)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrawLocationImageFragmentArgs {
            bundle.classLoader = DrawLocationImageFragmentArgs::class.java.classLoader
            val __uri : String?
            if (bundle.containsKey("uri")) {
                __uri = bundle.getString("uri")
                // Unlike the nullable object arguments, a present key holding null is rejected
                // here, since the field type is non-null String.
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            return DrawLocationImageFragmentArgs(__uri)
        }
    }
}
