package com.pribelia.full.ui.main

/**
 * این کلاس مسئولیت پایان تماس گروهی را بر عهده دارد
 */
class InitSocketStopGroupCall(private val model: MainSdkViewModel) {

    /**
     * Holds no state and only forwards to the view model, from a coroutine.
     */
    suspend operator fun invoke() {
        model.stopGroupCall()
    }
}
