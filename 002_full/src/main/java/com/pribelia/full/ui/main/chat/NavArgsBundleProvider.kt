/*
 * Returns the fragment's arguments Bundle on demand and throws IllegalStateException naming the
 * fragment when none were set.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
