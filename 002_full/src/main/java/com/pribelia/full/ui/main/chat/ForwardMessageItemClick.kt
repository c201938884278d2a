/*
 * Handles a tap on a forward-list entry. With isOpenChat it forwards through sendForwardNormal and
 * stops; otherwise it shows the sending indicator and calls sendForwardMore only when mediaPath is
 * non-null.
 */
package com.pribelia.full.ui.main.chat

import android.view.View
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.message.NeForwardMessage

internal class ForwardMessageItemClick(
    private val isOpenChat: Boolean,
    private val owner: ForwardMessageDialog,
    private val mediaPath: String?,
    private val fileType: MediaType
) : (NeForwardMessage, View, Int) -> Unit {
    override fun invoke(entry: NeForwardMessage, view: View, position: Int) {
        if (isOpenChat) {
            owner.sendForwardNormal(entry, mediaPath = mediaPath, fileType = fileType)
            return
        }

        owner.binding.llSending.visibility = View.VISIBLE
        if (mediaPath != null) {
            owner.sendForwardMore(entry, mediaPath, fileType)
        }
    }
}
