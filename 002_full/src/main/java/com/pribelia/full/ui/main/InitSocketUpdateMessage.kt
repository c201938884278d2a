package com.pribelia.full.ui.main

/**
 * این کلاس مسئولیت آپدیت پیام ها را بر عهده دارد
 */
class InitSocketUpdateMessage(private val model: MainSdkViewModel) {

    /**
     * Runs as a function call from a coroutine, forwarding to the view model.
     */
    suspend operator fun invoke() {
        model.socketUpdateMessage()
    }
}
