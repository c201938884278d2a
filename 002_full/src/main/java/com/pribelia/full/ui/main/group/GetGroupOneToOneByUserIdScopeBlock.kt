/*
 * Coroutine body that loads the one-to-one group for userId from the group repository and reports
 * it through callbackResult.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.CoroutineScope

class GetGroupOneToOneByUserIdScopeBlock(
    private val viewModel: GroupViewModel,
    private val userId: Long,
    private val callbackResult: CallbackResult<NeGroup>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data: NeGroup? = viewModel.groupRepository.getGroupOneToOneByUserId(userId)
        // A null result goes to callBackError, and any group found goes to callBackSuccess.
        if (data == null) callbackResult.callBackError("") else callbackResult.callBackSuccess(data)
    }
}
