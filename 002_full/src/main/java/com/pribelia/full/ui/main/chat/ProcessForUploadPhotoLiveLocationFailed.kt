/*
 * Posts the temporary message id to modifyMessage, then has the repository mark that message
 * failed.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData

internal suspend fun ChatViewModel.processForUploadPhotoLiveLocationFailed(
	result: ResultData.Failed<*>,
	callbackError: (String, String) -> Unit, tempMessageId: String) {
	modifyMessage.postEvent(tempMessageId)
	messageRepository.createMessageFailed(tempMessageId) {
		// A null failure message is passed on as an empty string.
		callbackError(result.message ?: "", tempMessageId)
	}
}
