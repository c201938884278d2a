/*
 * Collects the group-info response for UpdateGroupToDbAction: on success it saves partner infos,
 * then the group's message and the group itself, and writes the saved group into the shared
 * holder.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.network.model.response.InfoGroupResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class UpdateGroupToDbEmitter(
    private val core: NetAloSdkCore,
    private val neGroup: Ref.ObjectRef<NeGroup>
) :
    FlowCollector<ApiResponse<InfoGroupResponse>> {
    override suspend fun emit(response: ApiResponse<InfoGroupResponse>) {
        when (response) {
            is ApiResponseSuccess -> {
                response.data?.apply {
                    partnerInfos?.let { core.groupRepository.saveListPartner(it) }
                    group?.let {
                        core.groupRepository.saveMessageToDB(it)
                        neGroup.element = core.groupRepository.saveGroupToDB(it)
                    }
                }
            }
            else -> Unit
        }
    }
}
