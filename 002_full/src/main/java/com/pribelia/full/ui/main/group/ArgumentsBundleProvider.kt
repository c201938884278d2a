/*
 * Returns the fragment's arguments Bundle when invoked, and throws IllegalStateException when no
 * arguments were set instead of passing null to callers.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsBundleProvider(private val fragment: Fragment) :
    Function0<Bundle> {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        if (args != null) {
            return args
        } else {
            throw IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
