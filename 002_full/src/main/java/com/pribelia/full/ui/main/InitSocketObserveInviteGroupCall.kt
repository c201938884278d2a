package com.pribelia.full.ui.main

/**
 * این کلاس مسئولیت مانیتور کردن دعوت به کال های گروهی را بر عهده دارد
 */
class InitSocketObserveInviteGroupCall(private val model: MainSdkViewModel) {

    /**
     * Operator form lets callers run the instance like a function inside a coroutine.
     */
    suspend operator fun invoke() {
        model.observeInviteGroupCall()
    }
}
