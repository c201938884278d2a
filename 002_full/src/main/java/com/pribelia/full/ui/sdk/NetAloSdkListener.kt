/*
 * Callbacks a host implements to receive event data maps, logout requests and session expiry.
 */
package com.pribelia.full.ui.sdk

import androidx.annotation.Keep

@Keep
interface NetAloSdkListener {
    fun eventFirebase(data: Map<String, String>)

    fun eventLogOut(callbackSuccess: () -> Unit)

    fun eventNetAloSessionExpire()
}
