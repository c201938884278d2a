/*
 * Receives the result of a join-group-call request: on success it republishes the response through
 * joinGroupResponse, which inviteFriendCoroutine later reads for its ids; on error it only logs
 * and publishes nothing.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.socket.response.JoinGroupCallResponse
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class MainSdkViewModelJoinGroupCall1(private val viewModel: MainSdkViewModel) :
    CallbackResult<JoinGroupCallResponse> {

    override fun callBackSuccess(result: JoinGroupCallResponse) {
        // The coroutine runs on the IO dispatcher with the view model's error handler, and it is
        // cancelled along with viewModelScope.
        viewModel.viewModelScope.launch(
            context = viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.io + viewModel.handlerError
        ) {
            viewModel.joinGroupResponse.postEvent(result)
        }
    }

    override fun callBackError(error: String?) {
        Logger.d("____callBackError ")
    }

}
