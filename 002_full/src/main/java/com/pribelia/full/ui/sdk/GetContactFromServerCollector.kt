/*
 * Collects the states of a server contact fetch and turns them into callback results and a sync
 * flag on core. Loading and Error are also logged. Any other state is ignored, so the callback
 * hears nothing unless the flow delivers SuccessMerged or Error.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.network.model.response.ContactResponse
import com.pribelia.lite.repository.base.State
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.flow.FlowCollector

internal class GetContactFromServerCollector(
    private val callbackResult: CallbackResult<Boolean>?,
    private val core: NetAloSdkCore
) : FlowCollector<State<ArrayList<ContactResponse>>> {

    override suspend fun emit(value: State<ArrayList<ContactResponse>>) {
        // Only SuccessMerged reports success and marks local contacts synced; an error reaches the
        // callback's error.
        when (value) {
            is State.SuccessMerged -> {
                callbackResult?.callBackSuccess(true)
                // callBackSuccess runs before this flag is set, so anything the callback reads
                // synchronously still sees the previous isSyncLocalContact value.
                core.isSyncLocalContact = true
            }
            is State.Loading -> {
                Logger.d("ContactRepository", "State.Loading ")
            }
            is State.Error -> {
                Logger.d("ContactRepository", "State.Error = ")
                callbackResult?.callBackError(value.message)
            }
            else -> {}
        }
    }
}
