/*
 * Posts the message to messageFunctionShare from the view model's coroutine scope.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage

internal fun ChatViewModel.shareMessage(message: NeMessage) = launchOnViewModelScope { messageFunctionShare.postEvent(message) }
