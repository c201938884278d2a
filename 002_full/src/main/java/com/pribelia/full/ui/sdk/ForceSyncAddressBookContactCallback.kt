/*
 * Runs after an earlier step reports back: on success it starts a contact sync of type
 * LIST_SYNC_DB on core and hands it the outer callback, which may be null, and on error it calls
 * the outer callback's error without passing the message on.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.lite.define.SyncType
import com.pribelia.lite.util.CallbackResult

internal class ForceSyncAddressBookContactCallback(
    private val core: NetAloSdkCore,
    private val callbackResult: CallbackResult<Boolean>?
) : CallbackResult<Boolean> {

    override fun callBackSuccess(result: Boolean) {
        core.syncContact(SyncType.LIST_SYNC_DB, true, callbackResult)
    }

    override fun callBackError(error: String?) {
        callbackResult?.callBackError()
    }
}
