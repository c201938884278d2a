/*
 * Builds an update-group system message that carries a new chat background and sends it through
 * createUpdateGroup on the view model's coroutine scope. The background url and blur flag come
 * from the request. A SendMessageUpdateBackgroundCallback then handles the result.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.theme.NeBackground
import com.pribelia.lite.socket.request.UpdateBackgroundRequest

internal fun ChatViewModel.sendMessageUpdateBackground(request: UpdateBackgroundRequest?, neGroup: NeGroup) = launchOnViewModelScope {
    val updateGroup = NeMessage()
    updateGroup.type = 6
    // When request is null, the background gets a null url and is_blur falls back to false.
    updateGroup.attachment = NeAttachments(
        update_group = "group_update",
        background = NeBackground(
            url = request?.background_url,
            is_blur = request?.is_blur ?: false
        )
    )
    // The callback holds this view model so that a successful send can refresh the message list.
    createUpdateGroup(neGroup, updateGroup, false, SendMessageUpdateBackgroundCallback(this@sendMessageUpdateBackground))
}
