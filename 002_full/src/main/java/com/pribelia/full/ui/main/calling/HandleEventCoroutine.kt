/*
 * Posts true to eventRequestCamera and does no other work.
 */
package com.pribelia.full.ui.main.calling

internal suspend fun CallingViewModel.handleEventCoroutine() {
    eventRequestCamera.postEvent(true)
}
