/*
 * Posts the boolean result to the downloadMediaMessage event asynchronously.
 */
package com.pribelia.full.ui.main.chat

/**
 * Post DownloadMediaMessage.
 */
fun ChatViewModel.postDownloadMediaMessage(result: Boolean) {
    launchOnViewModelScope {
        downloadMediaMessage.postEvent(result)
    }
}
