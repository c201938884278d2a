/*
 * Starts the chat screen's listeners: each stream of messages, group changes, socket events,
 * downloads and dialogs gets its own coroutine in the caller's scope, so they run concurrently
 * with no ordering between them. Most hand events to collector classes or fragment extension
 * functions that share the fragment's view models and binding. Secret-chat streams are added only
 * for secret groups, and all of them stop when the scope is cancelled.
 */
package com.pribelia.full.ui.main.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.ui.sdk.NetAloSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Returns once every coroutine is launched; the collection itself runs inside the launched jobs,
 * not in this call.
 */
internal suspend fun BaseChatFragment.syncDataEvents(scope: CoroutineScope) {

    scope.launch { syncConnection() }
    scope.launch { SyncMessageReceive(this@syncDataEvents).run() }
    // The first page and load-more pages go through the same collector type, each with its own
    // instance.
    scope.launch { viewModel.listNeMessage.events.collect(ChatMessagesCollector(this@syncDataEvents)) }
    scope.launch { viewModel.listNeMessageLoadMore.events.collect(ChatMessagesCollector(this@syncDataEvents)) }
    // A resent message's row takes the server's copy, whichever retry sent it.
    scope.launch { viewModel.dataRetryMessage.events.collect { RetryMessageAction(this@syncDataEvents)(it) } }

    scope.launch { collectMessageUpdates() }
    scope.launch { syncGroupUpdates() }

    scope.launch { observeUserStatus() }
    scope.launch { observeRegisteredContacts() }

    scope.launch { syncDeleteMessage() }


    scope.launch {
        mainSdkViewModel.messageLiveLocationUpdate.events.collect(LiveLocationCollector(this@syncDataEvents))
    }

    scope.launch {
        // Null events are skipped; for the rest every branch only writes to the log.
        mainSdkViewModel.messageSosLiveLocationUpdate.events.collect {
            if (it != null) {
                it.apply {
                    val statusLiveLocation = attachment?.liveLocation?.statusLiveLocation
                    Logger.e("statusLiveLocation==$statusLiveLocation")
                    if (this.groupId == NetAloSDK.activeGroup) {
                        // Only messages from other users in the open group are reported
                        val isMine = this.owner?.id == preferencesHelperImpl.getUserId
                        if (!isMine) {
                            Logger.e("statusLiveLocation==false")
                        }
                    } else {
                        Logger.e("statusLiveLocation==false")
                    }
                }
            }
        }
    }

    scope.launch { syncModifyMessage() }
    scope.launch { syncForwardMessage() }
    // Reply and copy from the message's action dialog: the footer quotes the message, or its text goes to the clipboard.
    scope.launch { viewModel.messageFunctionReply.events.collect { binding.viewChatFooter.showReplying(neGroup.isSecretChat, it, neGroup.members?.toMutableList() ?: arrayListOf()) } }
    scope.launch {
        // The clip label is the copy_to_clipboard string and its text is the message content; the
        // same string then shows as confirmation.
        viewModel.messageFunctionCopy.events.collect {
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(getString(R.string.copy_to_clipboard), it.content))
            showSnackBar(R.string.copy_to_clipboard)
        }
    }
    scope.launch { SyncMessageFunctionShare(this@syncDataEvents).run() }

    scope.launch { collectDownloadMediaMessages() }
    scope.launch { SyncUploadCancel(this@syncDataEvents).run() }
    scope.launch { syncCaptureImage() }
    scope.launch { collectPreviewVideo() }
    scope.launch { observeMessageDelete() }
    scope.launch { observeDeleteGroupOrChannel() }
    scope.launch { observeCreateGroupSuccess() }

    scope.launch { observeGroupCallStatus() }
    scope.launch { observeUpdateMemberInGroup() }

    scope.launch { observeAddNewContactSuccess() }
    scope.launch { observeStickerAvailable() }
    scope.launch { observeActionOpenCamera() }
    scope.launch { callEventFromSync() }

    // EventUpdateSync is invoked as a function inside its own coroutine.
    scope.launch { EventUpdateSync(this@syncDataEvents)() }
    // The partner's start and stop typing events for this group toggle the footer's typing indicator.
    scope.launch { viewModel.getIOSocket.eventSocketEvent.collect { it?.let { event -> handleTypingEvent(event) } } }

    // Checked once when this runs, so a group that turns secret later gets none of these three
    // streams.
    if (neGroup.isSecretChat()) {
        scope.launch { syncAcceptSecretChatEvents() }
        scope.launch { syncDeleteSecretGroupEvents() }
        // Timer values come from the view model's state holder rather than its events.
        scope.launch { viewModel.timeOutSecretChat.state.collect(SyncTimerCollector(this@syncDataEvents)) }
    }

}
