package com.pribelia.full.ui.main.group

import kotlinx.coroutines.CoroutineScope

/** Passes the error of an admin removal to [callbackError], unchanged (it may be null). */
class RemoveAdminMemberError(
    private val callbackError: ((message: String?) -> Unit)?,
    private val error: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callbackError?.invoke(error)
    }
}
