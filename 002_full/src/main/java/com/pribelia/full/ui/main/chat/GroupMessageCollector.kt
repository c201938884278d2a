/*
 * Handles each incoming message for the open group chat. It drops a message that arrives before
 * the list adapter is set or that belongs to another group. Otherwise it shows the group-call
 * popup and warns about encrypted messages in a secret chat. It then converts the message against
 * the list's last item and hands the result to the fragment.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.entity.ui.message.NeMessage
import kotlinx.coroutines.flow.FlowCollector

class GroupMessageCollector<T>(
    private val fragment: BaseChatFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val message = value as NeMessage
        // listChatAdapter is lateinit; ignore messages until it has been set
        val isAdapterReady =
            try {
                fragment.listChatAdapter
                true
            } catch (e: UninitializedPropertyAccessException) {
                false
            }
        if (!isAdapterReady || !fragment.viewModel.isCurrentGroup(
                fragment.neGroup.id,
                message.groupId,
            )
        ) {
            return
        }
        fragment.showPopupGroupCall(message)
        if (fragment.neGroup.isSecretChat && message.isEncrypted) {
            DialogUtil.show(
                context = fragment.requireContext(),
                messageRes = R.string.secret_chat_notify_error_should_back,
                okLabel = R.string.close,
                themeHelperImpl = fragment.themeHelperImpl,
            )
        }
        // In a secret chat, a type-5 message is dropped when the list already holds one.
        if (fragment.neGroup.isSecretChat && message.type == 5) {
            val listMessage = fragment.listChatAdapter.getData
            if (listMessage.any { it.neMessage?.type == 5 }) {
                return
            }
        }
        // A null conversion ends handling, so nothing is added and group info is not refreshed.
        val newItem =
            fragment.viewModel.convertLatestNeMessage(
                fragment.listChatAdapter.getData.lastOrNull(),
                message,
            )
                ?: return
        fragment.createMessageCallback(newItem)
        if (message.type != 5) {
            return
        }
        // A type-5 message refreshes group info only when its attachment carries a new avatar or
        // name, and the result is pushed to the shared SDK view model.
        if (message.attachment?.updatedGroupAvatar.isNotNull() ||
            message.attachment?.updatedGroupName.isNotNull()
        ) {
            fragment.viewModel.updateGroupInfo {
                fragment.mainSdkViewModel.updateGroup(it)
            }
        }
    }
}
