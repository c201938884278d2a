/*
 * Handles each group-info response for a secret chat. Failed responses and missing data are
 * ignored. Otherwise the group's temporary messages are removed and the group is saved. If the
 * save returns a group, its secret-chat state is set up and it is sent to the optional callback in
 * the main context from getPostExecutionThread.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.network.model.response.InfoGroupResponse
import com.pribelia.lite.repository.secretChat.ChatSecretUtils
import com.pribelia.lite.util.CallbackResult

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class SecretChatInfoCollector(
    private val viewModel: MainSdkViewModel,
    private val groupId: Long,
    private val callbackResult: CallbackResult<NeGroup>?,
) : FlowCollector<ApiResponse<InfoGroupResponse>> {
    override suspend fun emit(value: ApiResponse<InfoGroupResponse>): Unit = with(viewModel) {
        if (value !is ApiResponseSuccess) {
            return@with
        }
        // Temporary messages are removed whenever data is present, even if its group is null and
        // nothing gets saved.
        val data = value.data ?: return@with
        groupRepository.removeTempMessageByGroupId(groupId.toString())
        val group = data.group ?: return@with
        groupRepository.saveGroupToDB(group)?.let {
            // Second argument: whether the current user owns the group
            ChatSecretUtils.init(it, it.owner?.id == getUserId)
            withContext(getPostExecutionThread.main) {
                callbackResult?.callBackSuccess(it)
            }
        }
    }

}
