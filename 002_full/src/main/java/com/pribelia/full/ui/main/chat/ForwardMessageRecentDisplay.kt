/*
 * Shows an already prepared list on the dialog's adapter as given, with no filtering or grouping.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeForwardMessage

internal class ForwardMessageRecentDisplay(
    private val dialog: ForwardMessageDialog,
    private val listData: List<NeForwardMessage>
) {
    fun display() {
        dialog.forwardMessageAdapter.display(listData)
    }
}
