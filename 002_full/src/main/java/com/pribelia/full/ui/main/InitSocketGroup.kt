package com.pribelia.full.ui.main

/**
 * این کلاس مسئولیت رویدادهای گروه در سوکت را بر عهده دارد
 */
class InitSocketGroup(private val model: MainSdkViewModel) {

    /**
     * Delegates straight to the view model and returns after that call ends.
     */
    suspend operator fun invoke() {
        model.socketGroup()
    }
}
