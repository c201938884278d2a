/*
 * Turns each state of the group-list flow into updates on the core. A successful list is cached,
 * stored in listGroup and flagged as EMPTY or DATA, while an error posts ERROR with its message.
 * Both success and error clear isListGroupCalling, and Loading changes nothing.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.base.chat.type.ScreenState
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.repository.base.State
import kotlinx.coroutines.flow.FlowCollector

class SyncGroupEmitter(private val core: NetAloSdkCore) :
    FlowCollector<State<List<NeGroup>>> {
    override suspend fun emit(value: State<List<NeGroup>>) {
        when (value) {
            is State.Loading -> {

            }

            is State.SuccessLocal, is State.SuccessMerged -> {
                val listResponse =
                    if (value is State.SuccessMerged) {
                        // Merged results are always passed to cacheMessages.
                        core.cacheMessages(value.data)
                        value.data
                    } else if (value is State.SuccessLocal) {
                        // Local results are cached only while cacheListMessages is empty, so a
                        // local read never calls cacheMessages over data already cached.
                        if (core.cacheListMessages.isEmpty()) core.cacheMessages(
                            value.data
                        )
                        value.data
                    } else {
                        // Unreachable given the outer branch; it only gives the if-expression a
                        // value.
                        emptyList()
                    }
                // listGroup gets the list in both branches; only the posted screen state differs.
                if (listResponse.isEmpty()) {
                    core.groupScreenState.postEvent(
                        ScreenStateObj(
                            ScreenState.EMPTY
                        )
                    )
                    core.listGroup.update(listResponse)
                }else{
                    core.groupScreenState.postEvent(
                        ScreenStateObj(
                            ScreenState.DATA
                        )
                    )
                    core.listGroup.update(listResponse)
                }
                core.isListGroupCalling = false
            }

            is State.Error -> {
                // Cleared as on the success path, so an error also ends the pending list call
                // flag.
                core.isListGroupCalling = false
                core.groupScreenState.postEvent(
                    ScreenStateObj(
                        ScreenState.ERROR,
                        value.message
                    )
                )
            }
        }
    }

}
