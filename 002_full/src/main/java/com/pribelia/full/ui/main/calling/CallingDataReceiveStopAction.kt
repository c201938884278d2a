/*
 * Posts a true dataReceiveStop event from a new coroutine in the view model's scope, run on the
 * repository's io dispatcher with handlerError attached.
 */
package com.pribelia.full.ui.main.calling

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CallingDataReceiveStopAction(
    private val viewModel: CallingViewModel
) :
    () -> Unit {
    override fun invoke() {
        // invoke returns at once and the event is posted later, so callers cannot rely on it
        // having been posted when this returns.
        viewModel.viewModelScope.launch(
            viewModel.viewModelScope.coroutineContext + viewModel.socketRepository.getPostExecutionThread.io + viewModel.handlerError
        ) {
            viewModel.dataReceiveStop.postEvent(true)
        }
    }
}
