/*
 * Returns the fragment's arguments bundle on each call, or throws IllegalStateException if the
 * fragment has no arguments.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArguments(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

    }
}
