/*
 * Waits 500 ms, then copies the source's attachment onto the entry's nested message.
 */
package com.pribelia.full.ui.main.chat.adapter

import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import kotlinx.coroutines.delay

internal suspend fun copyAttachmentAfterDelay(
    entry: NeSubMessage,
    source: NeMessage
) {
    // Suspends without blocking the thread; if the coroutine is cancelled here, nothing is copied.
    delay(500)
    // Nothing happens when neMessage is null.
    entry.neMessage?.attachment = source.attachment
}
