/*
 * Singleton (NeMessage) -> Unit callback whose invocation does nothing.
 */
package com.pribelia.full.ui.main.chat.adapter

import com.pribelia.lite.entity.ui.message.NeMessage

internal object NoOpMessageAction : (NeMessage) -> Unit {
    override fun invoke(message: NeMessage) { }
}
