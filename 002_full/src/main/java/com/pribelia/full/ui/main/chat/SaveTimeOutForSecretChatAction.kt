/*
 * Saves a new secret-chat timeout to the group row, then updates timeOutSecretChat and neGroup and
 * sends the group notification.
 */
package com.pribelia.full.ui.main.chat

class SaveTimeOutForSecretChatAction(
    private val viewModel: ChatViewModel,
    private val timeOut: Int
) {
    suspend fun run(){
        // If no group row is found, nothing is updated in memory either.
        viewModel.groupRepository.getGroupDBUsingId(viewModel.neGroup?.id)?.let { dbGroupEntity ->
            viewModel.groupRepository.saveTimeOutForSecretChat(dbGroupEntity, timeOut.toLong())
            viewModel.timeOutSecretChat.update(timeOut)

            viewModel.neGroup?.timeOut = timeOut.toLong()
            viewModel.neGroup?.let {
                viewModel.sendMessageUpdateGroupSecretTimeNotification(it, timeOut)
            }
        }
    }
}
