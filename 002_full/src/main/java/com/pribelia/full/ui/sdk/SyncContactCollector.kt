/*
 * Turns contact-loading states into updates of the core's contact lists, its contact screen state
 * and an optional callback. Local results refresh listContact. The first local result also seeds
 * listRegisteredContact and sets isFirstSync, so later local results leave that list alone. Merged
 * results can start a server fetch and then post EMPTY or DATA.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.base.chat.type.ScreenState
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.repository.base.State
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.flow.FlowCollector

internal class SyncContactCollector(
    private val core: NetAloSdkCore,
    private val isSyncContact: Boolean?,
    private val callbackResult: CallbackResult<Boolean>?
): FlowCollector<State<List<NeUser>>> {
    override suspend fun emit(value: State<List<NeUser>>) {
        when(value) {
            is State.SuccessLocal -> {
                core.listContact.update(value.data)
                if (!core.isFirstSync) {
                    core.listRegisteredContact.update(value.data)
                    core.isFirstSync = true
                }
            }
            is State.SuccessMerged -> {
                // A null permission value counts as not granted, so no server fetch starts. The
                // fetch also needs the local contact sync to be unfinished.
                if (core.getPreferences.isContactPermission() == true) {
                    if (!core.isSyncLocalContact) {
                        core.apply {
                            getContactFromServer(Utils.getApp(), isSyncContact)
                        }
                    }
                }
                // Empty merged data never calls the success callback and does not clear either
                // list.
                if (value.data.isNullOrEmpty()) {
                    // contact is null or empty
                    core.contactScreenState.postEvent(ScreenStateObj(ScreenState.EMPTY))
                } else {
                    callbackResult?.callBackSuccess(true)
                    core.contactScreenState.postEvent(ScreenStateObj(ScreenState.DATA))
                    core.listContact.update(value.data!!)
                    core.listRegisteredContact.update(value.data!!)
                }
            }
            is State.Loading -> {

            }
            is State.Error -> {
                // Without a callback, errors produce no effect at all.
                callbackResult?.callBackError()
            }
        }
    }

}
