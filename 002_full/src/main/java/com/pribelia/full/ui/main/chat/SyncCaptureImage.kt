/*
 * Suspends while collecting captured-image Uris, handing each to a CaptureImageCollector for this
 * fragment.
 */
package com.pribelia.full.ui.main.chat

internal suspend fun BaseChatFragment.syncCaptureImage() {
    captureImage.events.collect(CaptureImageCollector(this))
}
