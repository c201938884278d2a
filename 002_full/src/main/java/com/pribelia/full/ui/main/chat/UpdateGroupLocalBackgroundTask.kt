/*
 * Stores a group's local background through the view model's DB manager, with the id and request
 * passed as strings.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.socket.request.UpdateBackgroundRequest

class UpdateGroupLocalBackgroundTask(
    private val viewModel: ChatViewModel,
    private val groupId: Long,
    private val updateBackground: UpdateBackgroundRequest,
) {

    suspend fun run() {
        viewModel.getDbManager.updateLocalBackgroundGroup(
            groupId.toString(), updateBackground.toString()
        )
    }
}
