package com.pribelia.full.ui.main

/**
 * این کلاس مسئولیت ساخت گروه را بر عهده دارد
 */
class InitSocketCreateGroup(private val model: MainSdkViewModel) {

    /**
     * Sole work is delegating to the shared view model passed in here.
     */
    suspend operator fun invoke() {
        model.socketCreateGroup()
    }
}
