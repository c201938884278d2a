/*
 * Hilt-built view model that keeps an injected EventBus and exposes it to its callers.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.base.chat.coroutine.EventBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SdkViewModel @Inject constructor(private val eventBusData: EventBus) : BaseViewModel() {
    /**
     * Each call returns the same injected instance.
     */
    fun getEventBus(): EventBus {
        return eventBusData
    }
}
