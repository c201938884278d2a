/*
 * Returns the fragment's arguments when invoked, and throws IllegalStateException with the
 * fragment's description if none are set.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments

        return args ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
