/*
 * Singleton callback taking a sub-message, view and position that does nothing when invoked.
 */
package com.pribelia.full.ui.main.chat.adapter

import android.view.View
import com.pribelia.lite.entity.ui.message.NeSubMessage

internal object NoOpSubMessageAction : (NeSubMessage, View, Int) -> Unit {
    override fun invoke(subMessage: NeSubMessage, view: View, position: Int) { }
}
