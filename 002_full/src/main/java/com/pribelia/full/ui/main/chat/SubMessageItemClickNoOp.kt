/*
 * Sub-message click handler that ignores the sub-message, view and position it receives.
 */
package com.pribelia.full.ui.main.chat

import android.view.View
import com.pribelia.lite.entity.ui.message.NeSubMessage

internal object SubMessageItemClickNoOp : (NeSubMessage, View, Int) -> Unit {
    override fun invoke(subMessage: NeSubMessage, view: View, position: Int) {
        // NO-OP
    }
}
