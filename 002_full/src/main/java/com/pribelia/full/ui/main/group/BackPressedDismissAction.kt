/*
 * Back-press handler that dismisses the chat info fragment; the callback argument is ignored.
 */
package com.pribelia.full.ui.main.group

import androidx.activity.OnBackPressedCallback

internal class BackPressedDismissAction(
    private val fragment: ChatInfoFragment
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        fragment.dismiss()
    }
}
