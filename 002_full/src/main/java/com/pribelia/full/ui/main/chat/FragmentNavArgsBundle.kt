/*
 * Returns the fragment's arguments Bundle when invoked.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentNavArgsBundle(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val result = fragment.arguments
        // A fragment with no arguments set is treated as an error instead of yielding an empty
        // Bundle.
        return result ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
