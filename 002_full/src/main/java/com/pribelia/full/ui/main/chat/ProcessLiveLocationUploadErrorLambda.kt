package com.pribelia.full.ui.main.chat

import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import kotlinx.coroutines.launch

/**
 * Called when uploading the live location map image fails. Logs the failure, updates the temporary
 * message in the UI and forwards the error together with the temporary message id.
 */
internal class ProcessLiveLocationUploadErrorLambda(val viewModel: ChatViewModel,
                                                    private val tempMessageId: String,
                                                    private val dbMessageEntity: DbMessageEntity,
                                                    private val callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
                                                    private val callbackError: (String?, String) -> Unit): (Boolean?, String?) -> Unit {
  /**
   * The Boolean argument is ignored; only the error text is used.
   */
  override fun invoke(unused: Boolean?, error: String?) {
    viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.io + viewModel.handlerError){
      Logger.d("processForUploadMediaMessage - uploadFile - callbackError")
      // The temporary message is updated in the UI before the error is reported, so callers see
      // the updated state first.
      viewModel.actionUpdateTempMessageToUi(true, tempMessageId, dbMessageEntity, callbackSuccess)
      // A null error is passed on as is, along with the temporary id.
      callbackError(error, tempMessageId)
    }
  }
}
