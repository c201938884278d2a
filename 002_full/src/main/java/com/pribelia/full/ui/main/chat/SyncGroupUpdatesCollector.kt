/*
 * Applies a group update to the open chat when the adapter exists and the ids match: messages
 * reload, neGroup is replaced and widgets re-init, and the background is reapplied only if its url
 * or blur flag changed.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.group.NeGroup
import kotlinx.coroutines.flow.FlowCollector

internal class SyncGroupUpdatesCollector(private val fragment: BaseChatFragment) : FlowCollector<NeGroup> {
    override suspend fun emit(value: NeGroup) = with(fragment) {
        if (listChatAdapter != null && viewModel.isCurrentGroup(neGroup.id, value.id)) {
            viewModel.getListMessage()
            // Read before neGroup is overwritten, so the old and new backgrounds can be compared.
            val oldBackground = neGroup.background
            neGroup = value
            initWidgetChat(neGroup)
            // Two null backgrounds count as equal and return early; the same url with is_blur
            // going from false to true falls through to be reapplied.
            if (oldBackground?.background_url == value.background?.background_url
                && oldBackground?.is_blur == value.background?.is_blur) {
                return@with
            }
            // A changed background that is null or has no url is never passed to
            // applyBackgroundChat.
            neGroup.background?.let {
                it.background_url?.let { url ->
                    applyBackgroundChat(url, it.is_blur)
                }
            }
        }
    }

}
