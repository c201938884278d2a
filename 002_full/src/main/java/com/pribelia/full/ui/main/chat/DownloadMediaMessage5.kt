/*
 * Posts the flag to downloadMediaMessage, the same event the success poster uses.
 */
package com.pribelia.full.ui.main.chat

/**
 * Post DownloadMediaMessage.
 */
fun ChatViewModel.postDownloadMediaMessageError(result: Boolean) {
    launchOnViewModelScope {
        downloadMediaMessage.postEvent(result)
    }
}
