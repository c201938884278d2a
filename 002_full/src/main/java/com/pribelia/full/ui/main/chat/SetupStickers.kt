/*
 * Calls callbackSuccess with the sticker list and update flag unchanged, on the view model's
 * coroutine scope.
 */
package com.pribelia.full.ui.main.chat

internal fun ChatViewModel.setupStickers(
    callbackSuccess: (List<Any>?, Boolean) -> Unit,
    result: List<Any>?,
    isUpdateSticker: Boolean
) = launchOnViewModelScope { callbackSuccess(result, isUpdateSticker) }
