/*
 * Turns each state of the group load-more flow into view-model updates. Successful data is posted
 * to listGroupLoadMore, and the local, merged and error states all clear isListGroupCalling.
 * Loading changes nothing.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.define.SyncType.LIST_SYNC_SERVER
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.repository.base.State
import com.pribelia.lite.repository.configs.GroupConfig
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreGroupCollector(
    private val groupConfig: GroupConfig,
    private val viewModel: GroupViewModel
) : FlowCollector<State<List<NeGroup>>> {
    override suspend fun emit(value: State<List<NeGroup>>) {
        when (value) {
            is State.SuccessLocal -> {
                // Local results are only posted when not syncing from the server
                if (groupConfig.groupType != LIST_SYNC_SERVER) {
                    viewModel.listGroupLoadMore.postEvent(value.data)
                }
                // The flag is cleared even when a LIST_SYNC_SERVER request withholds the local
                // data, so it can drop before SuccessMerged arrives.
                viewModel.isListGroupCalling = false
            }

            is State.SuccessMerged -> {
                viewModel.listGroupLoadMore.postEvent(value.data)
                viewModel.isListGroupCalling = false
            }

            is State.Loading -> Unit
            is State.Error -> {
                // An error posts nothing to listGroupLoadMore; only the flag is reset.
                viewModel.isListGroupCalling = false
            }
        }
    }
}
