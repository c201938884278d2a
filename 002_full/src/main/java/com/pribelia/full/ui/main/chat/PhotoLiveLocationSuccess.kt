/*
 * Records a live location that the server accepted: the reply is mapped to UI form with status 1
 * and replaces the group's entry in the stored live location list. For secret chats, the
 * temp-named file is renamed to the server id. The location service is started if needed, and then
 * callbackSuccess receives the temp id and the new message.
 */
package com.pribelia.full.ui.main.chat

import android.content.Intent
import com.pribelia.base.chat.util.isServiceRunning
import com.pribelia.full.worker.location.ForegroundOnlyLocationService
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.util.FileUtils

fun ChatViewModel.photoLiveLocationSuccess(
    newMessage: DbMessageEntity,
    tempMessageId: String,
    successMessage: Message,
    callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
    listSubMessages: MutableList<NeSubMessage>,
    tempMessage: NeMessage
) {
    // The server's message, with its id and sharing period: the service and the stop find it by them.
    val uiNewMessage = messageRepository.mapMessageDBToUi(messageRepository.mapMessageSKToDb(successMessage))
    uiNewMessage.status = 1L
    val listLiveLocation = getPreferences.messagesLiveLocation?.toMutableList()
    // Every entry of the group is removed, so the group keeps exactly one entry: [A in g1, B in
    // g2] plus a new g1 entry gives [B, new].
    listLiveLocation?.removeAll { it.groupId == tempMessage.groupId }
    listLiveLocation?.add(uiNewMessage)
    getPreferences.messagesLiveLocation = listLiveLocation ?: listOf(uiNewMessage)
    if (neGroup?.isSecretChat == true)
        com.pribelia.base.chat.android_utils.FileUtils.rename(
        "${FileUtils.secretFolderPath}/$tempMessageId",
        successMessage.messageId
    )
    // Start service live location
    if (!isServiceRunning(application, ForegroundOnlyLocationService::class.java)) {
        val intentStartService =
            Intent(application, ForegroundOnlyLocationService::class.java)
        application.startService(intentStartService)
    }
    callbackSuccess(listSubMessages, tempMessageId, uiNewMessage)
}
