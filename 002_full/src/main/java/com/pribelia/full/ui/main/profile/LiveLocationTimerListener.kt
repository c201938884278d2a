/*
 * Passes the chosen timer value, widened to Long, to the fragment's createLiveLocation.
 */
package com.pribelia.full.ui.main.profile

internal class LiveLocationTimerListener(
    private val fragment: SelectMediaFragment,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.createLiveLocation(value.toLong())
    }
}
