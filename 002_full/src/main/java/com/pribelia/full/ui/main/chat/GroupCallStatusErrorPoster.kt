/*
 * Reports an error by posting false to the view model's group call status event.
 */
package com.pribelia.full.ui.main.chat

class GroupCallStatusErrorPoster(
    private val viewModel: ChatViewModel,
) {
    suspend fun post() {
        viewModel.groupCallStatus.postEvent(false)
    }
}
