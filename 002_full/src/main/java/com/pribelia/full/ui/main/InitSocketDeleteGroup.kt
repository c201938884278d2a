package com.pribelia.full.ui.main

/**
 * این کلاس مسئولیت حذف گروه را بر عهده دارد
 */
class InitSocketDeleteGroup(private val model: MainSdkViewModel) {

    /**
     * Only forwards to the view model; any failure there propagates to callers.
     */
    suspend operator fun invoke() {
        model.socketDeleteGroup()
    }
}
