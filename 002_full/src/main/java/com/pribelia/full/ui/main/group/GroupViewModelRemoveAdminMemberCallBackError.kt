/*
 * Relays an admin-removal error message to the caller's error lambda from a new view-model-scope
 * coroutine.
 */
package com.pribelia.full.ui.main.group

internal fun GroupViewModel.removeAdminMemberCallBackError(
    error: String?,
    callbackError: (String?) -> Unit
) {
    launchOnViewModelScope {
        callbackError.invoke(error)
    }
}
