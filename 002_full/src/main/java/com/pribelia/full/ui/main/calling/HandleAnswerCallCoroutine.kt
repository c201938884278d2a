/*
 * Posts true to eventAnswerCall and does no other work.
 */
package com.pribelia.full.ui.main.calling

internal suspend fun CallingViewModel.handleAnswerCallCoroutine() {
    eventAnswerCall.postEvent(true)
}
