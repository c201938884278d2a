package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.ui.sdk.NetAloSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Each collector gets its own coroutine because collect suspends until cancelled, so sequential
 * calls would stall at the first one. This function returns once all are launched, and cancelling
 * the scope stops them all.
 */
internal suspend fun BaseChatFragment.syncDataEvents(scope: CoroutineScope) {

    scope.launch { syncData1(); }
    scope.launch { syncData2(); }

    scope.launch { syncData3(); }
    scope.launch { syncData4(); }

    scope.launch { syncData5(); }
    scope.launch { syncData6(); }

    scope.launch { syncData7(); }


    scope.launch {
        mainSdkViewModel.messageLiveLocationUpdate.events.collect(LiveLocationCollector(this@syncDataEvents))
    }

    scope.launch {
        // Null events are skipped.
        mainSdkViewModel.messageSosLiveLocationUpdate.events.collect {
            if (it != null) {
                it.apply {
                    val statusLiveLocation = attachment?.liveLocation?.statusLiveLocation
                    Logger.e("statusLiveLocation==$statusLiveLocation")
                    // Live-location events for any group other than the active one are only
                    // logged.
                    if (this.groupId == NetAloSDK.activeGroup) {
                        // Only messages from other users in the open group are reported
                        val isMine = this.owner?.id == preferencesHelperImpl.getUserId
                        if (!isMine) {
                            Logger.e("statusLiveLocation==false")
                        }
                    } else {
                        Logger.e("statusLiveLocation==false")
                    }
                }
            }
        }
    }

    scope.launch { syncData10(); }
    scope.launch { syncData11(); }
    scope.launch { syncData12(); }

    scope.launch { syncData13(); }
    scope.launch { syncData14(); }
    scope.launch { syncData15(); }
    scope.launch { syncData16(); }
    scope.launch { syncData17() }
    scope.launch { syncData18() }
    scope.launch { syncData19() }
    scope.launch { syncData20() }

    scope.launch { syncData21() }
    scope.launch { syncData22() }

    scope.launch { syncData23() }
    scope.launch { syncData24() }
    scope.launch { syncData25() }
    scope.launch { syncData26() }

    scope.launch { syncData27() }
    scope.launch { syncData28() }
    scope.launch { syncData29() }
    scope.launch { syncData30() }
    scope.launch { syncData31() }

    // These four collectors run only for secret chats. Other groups never subscribe to them.
    if (neGroup.isSecretChat()) {
        scope.launch { syncData32() }
        scope.launch { syncData33() }
        scope.launch { syncData34() }
        scope.launch { syncData35() }
    }

    scope.launch { syncData36() }
}
