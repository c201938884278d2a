/*
 * Requests the group list from offset zero and passes each emitted state to SyncGroupEmitter.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.lite.define.SyncType
import com.pribelia.lite.repository.configs.GroupConfig

class SyncGroupAction(private val syncType: SyncType?, private val core: NetAloSdkCore) {

    suspend operator fun invoke() {
        // A given syncType wins; otherwise a live socket selects LIST_SYNC_DB_SERVER and no socket
        // selects LIST_SYNC_DB.
        val type = syncType ?: if (core.isConnectSocket.value()) {
            SyncType.LIST_SYNC_DB_SERVER
        } else {
            SyncType.LIST_SYNC_DB
        }
        core.socketRepository.getListGroup(
            GroupConfig(offset = 0, groupTypes = core.groupTypes, syncType = type)
        ).collect(SyncGroupEmitter(core))
    }

}
