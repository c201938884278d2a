/*
 * Always returns the wrapped fragment, so the fragment can serve as its own owner producer.
 */
package com.pribelia.full.ui.main.group

import androidx.fragment.app.Fragment

internal class FragmentSelfProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
