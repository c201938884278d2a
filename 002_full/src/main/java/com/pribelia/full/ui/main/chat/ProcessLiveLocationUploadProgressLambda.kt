/*
 * Wraps an upload progress callback as a seven-argument function object. Each invocation forwards
 * its arguments, along with the wrapped callback, to actionUpdateUploadProgressToUi on the view
 * model.
 */
package com.pribelia.full.ui.main.chat

/**
 * Function that gets called to provide attachment upload progress state to the chat client.
 */
internal class ProcessLiveLocationUploadProgressLambda(val viewModel: ChatViewModel,
                                                       val callbackUploadProgress: (String?, Long, Long, Int?, String?, String?, String?) -> Unit):
    (String?, Long, Long, Int?, String?, String?, String?) -> Unit {
  override fun invoke(messageId: String?,
                       progress: Long,
                       size: Long,
                       index: Int?,
                       compressId: String?,
                       uploadId: String?,
                       mergeId: String?) {
    // Progress and size go on as raw Long values. No ratio is computed here, so any percentage is
    // worked out further along.
    viewModel.actionUpdateUploadProgressToUi(messageId, progress, size, index, compressId, uploadId, mergeId,
            callbackUploadProgress)
  }
}
