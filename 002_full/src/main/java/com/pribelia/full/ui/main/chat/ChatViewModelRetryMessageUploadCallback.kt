/*
 * Handles a successful retry upload. It builds an attachment from the uploaded files, the original
 * attachment, the media type and the thumbnail in videoThumb, serializes it into strAttachment,
 * and then calls callbackAction so the retry can continue with the new JSON.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.database.message.DbMessageAttachmentEntity
import com.pribelia.lite.entity.ui.local.UploadFileSuccessModel
import kotlin.jvm.internal.Ref

internal class ChatViewModelRetryMessageUploadCallback(
    private val strAttachment: Ref.ObjectRef<String>,
    private val viewModel: ChatViewModel,
    private val mediaType: MediaType,
    private val attachment: DbMessageAttachmentEntity,
    private val videoThumb: Ref.ObjectRef<String>,
    private val callbackAction: () -> Unit
) : (List<UploadFileSuccessModel>) -> Unit {
    override fun invoke(lstFileUploaded: List<UploadFileSuccessModel>) {
        Logger.d("processForUploadMediaMessage - uploadFile - callbackSuccess: $lstFileUploaded")
        // videoThumb is read only at this point, so it holds whatever the thumbnail upload wrote
        // before the files finished, or an empty string.
        strAttachment.element =
            viewModel.messageRepository.parseAttachmentToJson(
                viewModel.createAttachmentByListUid(
                    mediaType,
                    lstFileUploaded.toMutableList(),
                    attachment,
                    videoThumb = videoThumb.element
                )
            )
        // This runs after strAttachment is set, so the action sees the new JSON.
        callbackAction()
    }

}
