/*
 * Signals a contact change by posting true on the model's contactChange event.
 */
package com.pribelia.full.basechat

class BaseSDKViewModelContactChanged(
    private val model: BaseSDKViewModel
) {
    suspend fun run() {
        model.contactChange.postEvent(true)
    }
}
