/*
 * Callback that opens the fragment's media selection dialog when invoked.
 */
package com.pribelia.full.ui.main.group

internal class OpenSelectMediaDialogAction(
    private val fragment: EditInfoFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.openSelectMediaDialog()
    }
}
