/*
 * Starts revoking admin rights from one member. It calls addOrRemoveAdmin with a single-element
 * list and the flag false, then routes its Boolean callback to removeAdminMemberCallBackSuccess or
 * removeAdminMemberCallBackError. Those helpers invoke the caller's lambdas.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

/**
 * Метод снятия прав администратора с участника
 * Результат – коллбэк
 */
fun GroupViewModel.removeAdminMember(
    userId: Long,
    groupId: Long,
    callbackSuccess: (NeGroup) -> Unit,
    callbackError: (String?) -> Unit
) {
    launchOnViewModelScope {
        addOrRemoveAdmin(
            groupId,
            mutableListOf(userId),
            false,
            object : CallbackResult<Boolean> {
                // A true result still needs the repository update before callbackSuccess fires. A
                // false result becomes callbackError(null).
                override fun callBackSuccess(result: Boolean) {
                    removeAdminMemberCallBackSuccess(
                        result = result,
                        groupId = groupId,
                        userId = userId,
                        callbackSuccess = callbackSuccess,
                        callbackError = callbackError
                    )
                }

                // The error text, possibly null, reaches callbackError unchanged.
                override fun callBackError(error: String?) {
                    removeAdminMemberCallBackError(
                        error = error,
                        callbackError = callbackError
                    )
                }
            }
        )
    }
}
