/*
 * Turns a finished upload into the start of a live location share. When invoked, it launches a
 * coroutine in viewModelScope. It reads the map image id from the first upload result and the
 * address, timer and coordinates from the first local file. It then maps the stored message entity
 * to a UI message, builds a StartLiveLocationRequest and passes it to photoLiveLocation, along
 * with the message, the temporary id and both callbacks.
 */
package com.pribelia.full.ui.main.chat

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.local.UploadFileSuccessModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.socket.request.StartLiveLocationRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

/**
 * Called once the live location map image has been uploaded. Builds a start live location request from the
 * first uploaded file and the first local media entry, and sends it together with the message.
 */
internal class ProcessLiveLocationUploadSuccessLambda(val viewModel: ChatViewModel,
                                                      val listUploadMedia: List<LocalFileModel>,
                                                      private val dbMessageEntity: DbMessageEntity,
                                                      val groupId: String,
                                                      val isSos: Boolean?,
                                                      private val context: Context?,
                                                      private val tempMessageId: String,
                                                      private val callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
                                                      private val callbackError: (String, String) -> Unit): (List<UploadFileSuccessModel>) -> Unit {
  /**
   * Both lstFileUploaded and listUploadMedia must be non-empty. An empty list throws
   * IndexOutOfBoundsException inside the launched coroutine, where it reaches the context that
   * includes handlerError.
   */
  override fun invoke(lstFileUploaded: List<UploadFileSuccessModel>) {
    viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.io + viewModel.handlerError){
      val imageUrl = lstFileUploaded[0].fileUid
      val address = listUploadMedia[0].address
      val liveLocationDuration = listUploadMedia[0].timerValue
      val listSubMessages = mutableListOf<NeSubMessage>()
      val neMessage = viewModel.messageRepository.mapMessageDBToUi(dbMessageEntity)
      // The sub-message list starts with the UI message itself and is handed on to
      // photoLiveLocation.
      listSubMessages.add(0, NeSubMessage(neMessage))

      // If a location is missing, latitude and longitude become the text "null", because toString
      // on a null Double? returns "null".
      val startLiveLocationRequest = StartLiveLocationRequest(
              groupId = groupId,
              duration = liveLocationDuration,
              address = address,
              mapImage = imageUrl,
              latitude = listUploadMedia[0].location?.latitude.toString(),
              longitude = listUploadMedia[0].location?.longitude.toString(),
              isSos = isSos )

      // The launched coroutine does not complete until photoLiveLocation returns and any
      // coroutines started in this scope finish.
      coroutineScope {
        viewModel.photoLiveLocation(startLiveLocationRequest, neMessage,
                context, tempMessageId, dbMessageEntity, callbackSuccess, listSubMessages,
                callbackError)
      }
    }
  }
}
