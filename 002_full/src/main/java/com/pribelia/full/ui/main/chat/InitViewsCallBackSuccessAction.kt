/*
 * Runs the fragment's initUi as the success step of a coroutine-scoped callback.
 */
package com.pribelia.full.ui.main.chat

import kotlinx.coroutines.CoroutineScope

internal class InitViewsCallBackSuccessAction(
    private val fragment: BaseChatFragment
) {
    suspend operator fun CoroutineScope.invoke() {
        fragment.initUi()
    }
}
