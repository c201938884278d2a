package com.pribelia.full.ui.main

/**
 * این کلاس مسئولیت ثبت گروه جدید را بر عهده دارد
 */
class InitSocketNewRegisterGroup(private val model: MainSdkViewModel) {

    /**
     * Keeps no state, so repeated calls just repeat the view model call.
     */
    suspend operator fun invoke() {
        model.socketNewRegisterGroup()
    }
}
