/*
 * Collects received-event emissions from the calling view model and shows the ringing status each
 * time.
 */
package com.pribelia.full.ui.main.calling

import com.pribelia.full.R
import kotlinx.coroutines.flow.collect

internal suspend fun OutComeActivity.observeReceivedEvent() {
    (viewModel as CallingViewModel).eventReceivedEvent.events.collect {
        binding.txtStatus.text = resources.getString(R.string.ringing)
    }
}
