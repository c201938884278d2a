/*
 * Each call returns the fragment's arguments bundle. It throws IllegalStateException with the
 * fragment's name when no arguments were set.
 */
package com.pribelia.full.ui.main.profile

import android.os.Bundle

import androidx.fragment.app.Fragment

class SelectMediaFragmentNavArgs constructor(
    private val fragment: Fragment
) : Function0<Bundle> {
    override operator fun invoke() = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
