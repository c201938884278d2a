package com.pribelia.full.ui.main

/**
 * این کلاس مسئولیت حذف پیام ها را بر عهده دارد
 */
class InitSocketDeleteMessage(private val model: MainSdkViewModel) {

    /**
     * Returns only after the view model call finishes; callers must be coroutines.
     */
    suspend operator fun invoke() {
        model.socketDeleteMessage()
    }
}
