/*
 * Hands the dialog's current neForwardItemsRecently list to the forward adapter for display.
 */
package com.pribelia.full.ui.main.chat

fun displayRecently(dialog: ForwardMessageDialog) {
    dialog.forwardMessageAdapter.display(list = dialog.neForwardItemsRecently)
}
