package com.pribelia.full.ui.main.chat

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.work.ArrayCreatingInputMerger
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.worker.upload.CompressWorker
import com.pribelia.full.worker.upload.MergeUploadWorker
import com.pribelia.full.worker.upload.UploadWorker
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.EventType
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.local.UploadFileSuccessModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeRetryMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.network.model.FileUpload
import com.pribelia.lite.repository.MessageRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.socket.request.RequestEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel @Inject constructor(
    internal val socketRepository: SocketRepository,
    internal val messageRepository: MessageRepository,
    internal val jsonSerializer: JsonSerializer
) : BaseSDKViewModel() {

    private var neGroup: NeGroup? = null

    internal var failures = 0

    fun createMessage(
        message: String,
        optMessage: NeMessage? = null,
        type: Int,
        isMentionAll: Boolean = false,
        callbackSuccess: (subMessages: List<NeSubMessage>, tempMessageId: String, optMessage: NeMessage) -> Unit,
        callbackError: (tempMessageId: String, optMessageId: String?) -> Unit
    ) {
        // The failure counter restarts for each new message sent.
        failures = 0

        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            createMessageAction(
                this@ChatViewModel,
                optMessage,
                type,
                message,
                isMentionAll,
                callbackSuccess,
                callbackError
            )
        }
    }

    fun setTimeOutForSecretMessage(
        timeOut: Int?,
        groupId: String?,
        messageId: String?,
        callbackSuccess: ((messageId: String) -> Unit)? = null
    ) {
        // A null, zero or negative timeout means the message does not expire, so nothing is
        // launched.
        if (timeOut == null || timeOut <= 0) return
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            setTimeOutForSecretMessageAction(
                this@ChatViewModel,
                timeOut,
                messageId,
                groupId,
                callbackSuccess
            )
        }
    }

    fun retryMessage(
        dbMessageEntity: DbMessageEntity,
        context: Context,
        callbackSuccess: ((neRetryMessage: NeRetryMessage) -> Unit)? = null,
        callbackError: (isSendMessage: Boolean, tempMessageId: String, optMessageId: String?) -> Unit,
        callbackCompressProgress: (compressStatus: String?, uploadingFilesCount: Int, uploadingFilesIndex: Int, optFileType: String?, optMessageId: String?, tempThumbnailPath: String?) -> Unit,
        callbackUploadProgress: (percents: String?, uploadingBytes: Long,  totalBytes: Long, uploadingFilesCount: Int, optFileType: String?, optMessageId: String?, tempThumbnailPath: String?) -> Unit
    ) {
        // Without a group id or message type the retry stops silently, and no error callback is
        // invoked.
        val groupId: String =
            dbMessageEntity.messageGroupId ?: return
        val senderName: String? =
            socketRepository.getUser?.getDisplayName
        val senderAvatar: String? =
            socketRepository.getUser?.avatar
        val messageId: String? =
            dbMessageEntity.messageId
        val messageType: Int =
            dbMessageEntity.messageType ?: return
        var strAttachment: String? = null
        var isTextType = false
        // Passed to retryMessageAction as a deferred send step, which launches its own IO
        // coroutine when invoked.
        val callbackAction: () -> Unit = {
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                retryMessageCallbackAction(
                    this@ChatViewModel,
                    dbMessageEntity,
                    strAttachment,
                    isTextType,
                    groupId,
                    messageType,
                    messageId,
                    senderName,
                    senderAvatar,
                    callbackError
                )
            }
        }

        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            retryMessageAction(
                dbMessageEntity,
                callbackAction,
                strAttachment,
                isTextType,
                this@ChatViewModel,
                messageType,
                messageId,
                callbackError,
                callbackCompressProgress,
                callbackUploadProgress
            )
        }
    }

    fun retryMessageFromDatabase(
        context: Context,
        listUploadingMessages: List<String>,
        callbackError: (isSendMessage: Boolean, tempMessageId: String, optMessageId: String?) -> Unit,
        callbackCompressProgress: (compressStatus: String?, uploadingFilesCount: Int, uploadingFilesIndex: Int, optFileType: String?, optMessageId: String?, tempThumbnailPath: String?) -> Unit,
        callbackUploadProgress: (percents: String?, uploadingBytes: Long,  totalBytes: Long, uploadingFilesCount: Int, optFileType: String?, optMessageId: String?, tempThumbnailPath: String?) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            retryMessageFromDatabaseAction(
                this@ChatViewModel,
                listUploadingMessages,
                context,
                callbackError,
                callbackCompressProgress,
                callbackUploadProgress
            )
        }
    }

    /**
     * Runs on the caller's thread, so the repository lookup is not moved off the main thread here.
     */
    fun getMessageById(messageId: String?): DbMessageEntity? {
        return messageRepository.getMessageById(messageId)
    }

    /**
     * insert message db after create message success
     */
    internal suspend fun insertMessageAfterCreate(
        tempMessageId: String,
        message: Message,
        dbMessageEntity: DbMessageEntity
    ): DbMessageEntity {
        // The unread count is not increased only when both group ids are known and match, meaning
        // the message belongs to the open group. If either id is null, the count is increased.
        var isIncreaseCount = true
        getNeGroup()?.id?.let { groupId ->
            message.groupId?.let { receivedGroupId ->
                isIncreaseCount = groupId != receivedGroupId
            }
        }
        // The stored copy takes its content and timeout from the local entity and is flagged as
        // not encrypted, whatever the socket message carried.
        message.encrypted = false
        message.message = dbMessageEntity.messageContent
        message.timeOut = dbMessageEntity.timeOut
        return messageRepository.insertMessageAfterCreate(
            tempMessageId,
            messageRepository.mapMessageSKToDb(message),
            message.groupId,
            isIncreaseCount
        )
    }

    fun setTyping(isTyping: Boolean) {
        // Typing events are sent only while a group with an id is set, and are otherwise dropped.
        neGroup?.id?.let { groupId ->
            val requestEvent = RequestEvent(
                groupId,
                getUserId,
                if (isTyping) {
                    EventType.EVENT_TYPE_MESSAGING_START_TYPING.value
                } else {
                    EventType.EVENT_TYPE_MESSAGING_STOP_TYPING.value
                }
            )
            getIOSocket.requestEvent(requestEvent)
        }
    }

    internal fun uploadFiles(
        compressRatio: Float? = null,
        isEncryptedFile: Boolean,
        files: List<FileUpload>,
        fileType: MediaType,
        callbackSuccess: ((dataArray: List<UploadFileSuccessModel>) -> Unit) = {},
        callbackError: (tempMessageId: Boolean, optMessageId: String?) -> Unit,
        callbackCompressProgress: (compressStatus: String?, uploadingFilesCount: Int, uploadingFilesIndex: Int, optFileType: String?, optMessageId: String?, tempThumbnailPath: String?) -> Unit,
        callbackUploadProgress: (percents: String?, uploadingBytes: Long,  totalBytes: Long, uploadingFilesCount: Int, optFileType: String?, optMessageId: String?, tempThumbnailPath: String?) -> Unit
    ) {
        val listFileUid: MutableList<UploadFileSuccessModel> = ArrayList()
        val compressorWorkers: ArrayList<OneTimeWorkRequest> = ArrayList()
        val uploadWorkers: ArrayList<OneTimeWorkRequest> = ArrayList()
        val chains: ArrayList<WorkContinuation> = ArrayList()
        // With ArrayCreatingInputMerger, each output key of the merge worker's input becomes an
        // array holding one value from every upstream upload worker, so results from all files
        // arrive together.
        val mergeWorkRequest = OneTimeWorkRequestBuilder<MergeUploadWorker>()
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .build()

        // Each file gets its own compress-then-upload chain, so one file's upload waits only on
        // its own compression.
        files.forEachIndexed { index, file ->
            val compressorData = workDataOf(
                "KEY_UPLOAD_FILE_ARG" to jsonSerializer.asJson(
                    file,
                    FileUpload::class.java
                ),
                "KEY_MEDIA_TYPE_ARG" to jsonSerializer.asJson(
                    fileType,
                    MediaType::class.java
                ),
                "KEY_INDEX_ARG" to index,
                "KEY_COMPRESS_RATIO_ARG" to compressRatio
            )
            val compressWorkRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<CompressWorker>()
                    .setInputData(compressorData)
                    .build()
            compressorWorkers.add(compressWorkRequest)

            val uploadData = workDataOf(
                "KEY_THUMBNAIL_ARG" to false,
                "KEY_ENCRYPT_ARG" to isEncryptedFile,
                "KEY_MEDIA_TYPE_ARG" to jsonSerializer.asJson(
                    fileType,
                    MediaType::class.java
                ),
                "KEY_INDEX_ARG" to index
            )
            val uploadWorkRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<UploadWorker>()
                    .setInputData(uploadData)
                    .build()
            uploadWorkers.add(uploadWorkRequest)

            //create chain
            val chain = WorkManager
                .getInstance(Utils.getApp())
                .beginWith(compressWorkRequest)
                .then(uploadWorkRequest)
            chains.add(chain)
        }

        // All per-file chains run in parallel, and the merge worker starts only after every chain
        // has finished.
        WorkContinuation
            .combine(chains)
            .then(mergeWorkRequest)
            .enqueue()

        // Runs on the main dispatcher because the progress, success and error callbacks passed on
        // from here are UI callbacks.
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
            uploadFilesAction(
                compressorWorkers,
                uploadWorkers,
                mergeWorkRequest,
                callbackCompressProgress,
                files,
                this@ChatViewModel,
                callbackError,
                callbackUploadProgress,
                listFileUid,
                callbackSuccess
            )
        }
    }
}
