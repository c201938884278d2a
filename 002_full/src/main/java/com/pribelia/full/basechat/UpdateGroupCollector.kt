/*
 * Collects fetched group-info responses and saves their partner infos and group through the view
 * model's groupRepository. It hands the saved NeGroup back through a shared Ref.ObjectRef, which
 * the caller reads after collection ends.
 */
package com.pribelia.full.basechat

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.network.model.response.InfoGroupResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateGroupCollector(
    private val viewModel: BaseSDKViewModel,
    private val neGroup: Ref.ObjectRef<NeGroup>
): FlowCollector<ApiResponse<InfoGroupResponse>> {

    override suspend fun emit(value: ApiResponse<InfoGroupResponse>) {
        // Non-success responses and null data write nothing, so the ref keeps its previous value,
        // possibly unset.
        if (value is ApiResponseSuccess){
            value.data?.let {
                viewModel.run {
                    it.partnerInfos?.also { listPartner ->
                        groupRepository.saveListPartner(listPartner)
                    }
                    it.group?.also { newGroup ->
                        groupRepository.saveMessageToDB(newGroup)
                        // Each emission that carries a group overwrites the ref, so the caller
                        // sees the last saved group.
                        neGroup.element = groupRepository.saveGroupToDB(newGroup)
                    }
                }
            }
        }
    }
}
