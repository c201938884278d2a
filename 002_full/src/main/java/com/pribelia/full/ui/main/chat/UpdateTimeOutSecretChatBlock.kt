package com.pribelia.full.ui.main.chat

fun ChatViewModel.updateTimeOutSecretChatBlock() {
    // Read once so neGroup and timeOutSecretChat receive the same value; a chat without a stored
    // time has the timer off (0).
    val timeOut = getTimeOutForSecretChat() ?: 0L
    neGroup?.timeOut = timeOut
    timeOutSecretChat.update(timeOut.toInt())
}
