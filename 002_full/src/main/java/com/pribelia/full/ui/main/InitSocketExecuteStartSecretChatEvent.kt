package com.pribelia.full.ui.main

/**
 * Wrapper holding the view model so the event can be run by invocation.
 */
class InitSocketExecuteStartSecretChatEvent(private val model: MainSdkViewModel) {

    /**
     * این متد رویداد شروع چت رمزشده را اجرا می کند
     */
    suspend operator fun invoke() {
        model.executeStartSecretChatEvent()
    }
}
