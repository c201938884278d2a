/*
 * Suspending extension that only delegates to the fragment's callEvent.
 */
package com.pribelia.full.ui.main.chat

internal suspend fun BaseChatFragment.callEventFromSync() {
    callEvent()
}
