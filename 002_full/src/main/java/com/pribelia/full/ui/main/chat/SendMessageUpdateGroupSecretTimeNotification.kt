/*
 * Sends an update-group message with a secret-message timer through createUpdateGroup, inside the
 * view model's coroutine scope. It uses type 6, the same type as the background update.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage

internal fun ChatViewModel.sendMessageUpdateGroupSecretTimeNotification(timer: Int?, neGroup: NeGroup) = launchOnViewModelScope {
    val updateGroup = NeMessage()
    updateGroup.type = 6
    updateGroup.attachment = NeAttachments(
        update_group = "update_group",
        secret_timer = timer
    )
    createUpdateGroup(neGroup, updateGroup, false, SendMessageUpdateGroupSecretTimeNotificationCallback(this@sendMessageUpdateGroupSecretTimeNotification))
}
