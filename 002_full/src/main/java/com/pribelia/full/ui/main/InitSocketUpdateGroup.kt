package com.pribelia.full.ui.main

/**
 * این کلاس مسئولیت آپدیت گروه را بر عهده دارد
 */
class InitSocketUpdateGroup(private val model: MainSdkViewModel) {

    /**
     * Callable as a plain function; it must be invoked from a coroutine.
     */
    suspend operator fun invoke() {
        model.socketUpdateGroup()
    }
}
