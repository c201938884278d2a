/*
 * Adapts a six-argument compress progress callback into a function object. Each call hands its
 * arguments and the wrapped callback to actionUpdateCompressProgressToUi on the view model, so the
 * view model handles every progress report.
 */
package com.pribelia.full.ui.main.chat

/**
 * Input function that gets called to update the client on compression progress of an attachment.
 */
internal class ProcessLiveLocationCompressProgressLambda(val viewModel: ChatViewModel,
                                                         val callbackCompressProgress: (String?, Int, Int?, String?, String?, String?) -> Unit):
    (String?, Int, Int?, String?, String?, String?) -> Unit {
  override fun invoke(messageId: String?,
                       compress: Int,
                       index: Int?,
                       compressId: String?,
                       uploadId: String?,
                       mergeId: String?) {
    // Arguments pass through unchanged and in the same order. Whether and when
    // callbackCompressProgress runs is left to actionUpdateCompressProgressToUi.
    viewModel.actionUpdateCompressProgressToUi(messageId, compress, index, compressId, uploadId, mergeId,
            callbackCompressProgress)
  }
}
