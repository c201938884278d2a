/*
 * Collects the view model's group deletion events, suspending while the flow runs.
 */
package com.pribelia.full.ui.main.chat

internal suspend fun BaseChatFragment.observeDeleteGroupOrChannel() {
    mainSdkViewModel.deleteGroupOrChannel.events.collect(DeleteGroupOrChannelCollector(this@observeDeleteGroupOrChannel))
}
