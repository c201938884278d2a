/*
 * Handles accepted secret-chat events from a flow. Each non-null Secret is cached by group id. If
 * that group exists in the database, the group is updated with the secret and the secret chat is
 * initialized.
 */
package com.pribelia.full.ui.main

import com.pribelia.lite.entity.socket.Secret
import com.pribelia.lite.repository.secretChat.ChatSecretUtils

import kotlinx.coroutines.flow.FlowCollector

class ExecuteAcceptSecretChatEventCollector(private val viewModel: MainSdkViewModel) :
    FlowCollector<Secret?> {
    override suspend fun emit(value: Secret?) {
        // Null emissions are ignored.
        if (value != null) {
            val groupId = value.groupId.toString()
            ChatSecretUtils.secretAcceptHashMap[groupId] = value
            val dbGroup = viewModel.groupRepository.getGroupDBUsingId(groupId)
            // A group absent from the database is only cached; its temporary messages and chat
            // state stay unchanged.
            if (dbGroup != null) {
                viewModel.removeTempMessageByGroupId(groupId)
                val newDbGroup =
                    viewModel.groupRepository.updateSecretGroup(dbGroup, value)
                val newGroup =
                    viewModel.groupRepository.convertDBToNeGroup(newDbGroup)
                viewModel.initSecretChat(newGroup, null)
            }
        }
    }
}
