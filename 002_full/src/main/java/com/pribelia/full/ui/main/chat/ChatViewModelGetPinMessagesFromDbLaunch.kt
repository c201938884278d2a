/*
 * Reads a group's pinned messages from the local database and invokes the callback exactly once,
 * with null when the group or its pin list is missing.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage

internal inline fun ChatViewModel.getPinMessagesFromDbLaunch(
    groupId: Long,
    crossinline callbackSuccess: (List<NeMessage>?) -> Unit
) {
    socketRepository.getDbManager.getGroupById(groupId.toString())?.let { dbGroupEntity ->
        groupRepository.convertDBToNeGroup(dbGroupEntity).pinListMessage?.let { pinListMessage ->
            callbackSuccess(pinListMessage)
        }
    } ?: callbackSuccess(null)
}
