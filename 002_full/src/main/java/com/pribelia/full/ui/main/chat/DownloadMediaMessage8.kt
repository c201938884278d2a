/*
 * Posts the flag to downloadMediaMessage, the same event the error poster uses.
 */
package com.pribelia.full.ui.main.chat

/**
 * Post DownloadMediaMessage.
 */
fun ChatViewModel.postDownloadMediaMessageSuccess(result: Boolean) {
    launchOnViewModelScope {
        downloadMediaMessage.postEvent(result)
    }
}
