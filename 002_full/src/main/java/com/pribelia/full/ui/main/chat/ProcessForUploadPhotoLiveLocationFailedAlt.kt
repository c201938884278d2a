/*
 * Flags a failed upload: the temporary id goes to modifyMessage and the repository records that
 * message as failed.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData

private suspend fun ChatViewModel.processForUploadPhotoLiveLocationFailedAlt(
	result: ResultData.Failed<*>,
	callbackError: (String, String) -> Unit, tempMessageId: String) {
	modifyMessage.postEvent(tempMessageId)
	messageRepository.createMessageFailed(tempMessageId) {
		callbackError(result.message ?: "", tempMessageId)
	}
}
