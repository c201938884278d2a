/*
 * Posts the status given at construction, unchanged, to the view model's group call status event.
 */
package com.pribelia.full.ui.main.chat

class GroupCallStatusSuccessPoster(
    private val viewModel: ChatViewModel,
    private val status: Boolean,
) {
    suspend fun post() {
        viewModel.groupCallStatus.postEvent(status)
    }
}
