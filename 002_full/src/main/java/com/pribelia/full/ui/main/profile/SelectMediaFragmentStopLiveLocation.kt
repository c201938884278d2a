/*
 * Requests a live-location stop for the argument message; on success it syncs the group, dismisses
 * the fragment and cancels the view model's event object.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.lite.util.CallbackResult

import kotlinx.coroutines.cancel

internal suspend fun SelectMediaFragment.stopLiveLocationOfMessage() {
    // Returns without any request when the message, its id or its groupId is null.
    val messageLocalId = args.neMessage?.id ?: return
    val groupId = args.neMessage?.groupId ?: return
    (viewModel as SelectMediaViewModel).stopLiveLocation(
        groupId,
        messageLocalId,
        false,
        object : CallbackResult<Boolean> {
            override fun callBackSuccess(data: Boolean) {
                mainSdkViewModel.syncGroup()
                dismiss()
                (viewModel as SelectMediaViewModel).getNetAloEvent().cancel()
            }

            override fun callBackError(code: String?) {
            }
        }
    )
}
