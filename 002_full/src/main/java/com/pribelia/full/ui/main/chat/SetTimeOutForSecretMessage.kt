/*
 * Asks the view model to remove a message from the server after a timeout, from its coroutine
 * scope.
 */
package com.pribelia.full.ui.main.chat

internal fun ChatViewModel.setTimeOutForSecretMessage(
    timeOut: Int,
    messageId: String?,
    groupId: String?,
    callbackSuccess: (Any?) -> Unit
) = launchOnViewModelScope {
    // toLongOrNull turns "42" into 42L, and a null or non-numeric id such as "abc" into null.
    removeMessageFromServer(timeOut, messageId, groupId?.toLongOrNull(), callbackSuccess)
}
