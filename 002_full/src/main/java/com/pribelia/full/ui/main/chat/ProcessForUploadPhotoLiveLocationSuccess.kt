/*
 * After a message is created on the server, stores it locally through insertMessageAfterCreate
 * and, only if that returns an entity, calls callbackSuccess on the main dispatcher.
 */
package com.pribelia.full.ui.main.chat

import android.net.Uri

import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.message.NeMessage

import kotlinx.coroutines.withContext

private suspend fun ChatViewModel.processForUploadPhotoLiveLocationSuccess(
	tempMessageId: String,
	neMessage: NeMessage,
	responseMessage: Message,
	messageEntity: DbMessageEntity,
	callbackSuccess: (NeMessage?, List<PhotosDataList>, List<Uri>?) -> Unit,
	listMessagePreview: List<PhotosDataList>) {
	val insertedMessage: DbMessageEntity? = insertMessageAfterCreate(
		tempMessageId = tempMessageId,
		responseMessage = responseMessage,
		messageEntity = messageEntity
	)

	// A null insert result means callbackSuccess is never called.
	if (null != insertedMessage) {
		withContext(getPostExecutionThread.main) {
			// The Uri list argument is always null here.
			callbackSuccess(neMessage, listMessagePreview, null)
		}
	}
}
