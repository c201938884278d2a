/*
 * Suspend invocable that posts the captured result flag to the view model's downloadMediaMessage
 * event.
 */
package com.pribelia.full.ui.main.chat

internal class ChatViewModelDownloadMediaMessageAction(
    private val viewModel: ChatViewModel,
    private val result: Boolean
) {
    suspend operator fun invoke() = viewModel.downloadMediaMessage.postEvent(result)
}
