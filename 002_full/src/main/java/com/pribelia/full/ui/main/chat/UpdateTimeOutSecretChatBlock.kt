package com.pribelia.full.ui.main.chat

fun ChatViewModel.updateTimeOutSecretChatBlock() {
    // Read once so neGroup and timeOutSecretChat receive the same value.
    val timeOut = timeOutForSecretChat
    neGroup?.timeOut = timeOut
    timeOutSecretChat.update(timeOut)
}
