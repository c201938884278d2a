/*
 * Posts the given message to the messageFunctionReply event in viewModelScope, adding
 * getPostExecutionThread.io and handlerError to the coroutine context.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.viewModelScope
import com.pribelia.lite.entity.ui.message.NeMessage
import kotlinx.coroutines.launch

internal fun ChatViewModel.replyMessage(neMessage: NeMessage){
  viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
    messageFunctionReply.postEvent(neMessage)
  }
}
