/*
 * Backs the chat screen for one open group. It keeps that group (neGroup) and its MessageConfig,
 * the paging flags and the event buses the screen observes, and turns screen actions into socket,
 * repository, WorkManager and navigation calls. Most public methods launch a coroutine on
 * viewModelScope with an io or main context from getPostExecutionThread plus handlerError, then
 * hand the work and the caller's callbacks to helper functions or task classes that receive this
 * view model. Sending media runs, for each file, a compress worker and then an upload worker, and
 * all of these are joined into one merge worker; downloading and sharing run download workers
 * joined into a merge worker, and progress is read back from WorkManager. initNeGroup is expected
 * to run first: until neGroup is set, many methods return early or build messages with the
 * placeholder group id "tempGroupId".
 */
package com.pribelia.full.ui.main.chat

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.work.ArrayCreatingInputMerger
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.setInputMerger
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.ImageUtils
import com.pribelia.base.chat.android_utils.IntentUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.base.StateModel
import com.pribelia.base.chat.coroutine.NetAloEvent
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.repository.handlefile.UploadResult
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.util.ConvertUtil
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.ui.main.chat.generateQrCode as generateQrCodeBody
import com.pribelia.full.worker.download.DownloadMergeWorker
import com.pribelia.full.worker.download.DownloadWorker
import com.pribelia.full.worker.upload.CompressWorker
import com.pribelia.full.worker.upload.MergeUploadWorker
import com.pribelia.full.worker.upload.UploadWorker
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.define.SocketConst
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.entity.database.attachment.NeLiveLocation
import com.pribelia.lite.entity.database.attachment.NeLocation
import com.pribelia.lite.entity.database.attachment.NeVideo
import com.pribelia.lite.entity.database.message.DbMessageAttachmentEntity
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.database.sticker.DbEmotionEntity
import com.pribelia.lite.entity.socket.EventType
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.NeCategory
import com.pribelia.lite.entity.ui.NeSticker
import com.pribelia.lite.entity.ui.SubNeCategory
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.local.UploadFileSuccessModel
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.entity.ui.message.NeAudio
import com.pribelia.lite.entity.ui.message.NeImage
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeRetryMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.mapper.Attachment_SK_DB_Mapper
import com.pribelia.lite.network.model.FileUpload
import com.pribelia.lite.network.model.response.ImageBackgroundResponse.ImageBackground
import com.pribelia.lite.repository.ContactRepository
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.MessageRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.repository.StickerRepository
import com.pribelia.lite.repository.configs.MessageConfig
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.repository.handlefile.UploadRepository
import com.pribelia.lite.sdk.SdkCustomChatSend
import com.pribelia.lite.sdk.SdkStringSend
import com.pribelia.lite.socket.request.DeleteMessageRequest
import com.pribelia.lite.socket.request.GroupCallStatusRequest
import com.pribelia.lite.socket.request.ListPinMessageRequest
import com.pribelia.lite.socket.request.RequestEvent
import com.pribelia.lite.socket.request.UnPinAllMessageRequest
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject
import com.pribelia.full.extensions.navigateIfSafe
import kotlin.jvm.internal.Ref


/**
 * groupRepository is taken without val and passed, with socketRepository and navigationDispatcher,
 * to BaseSDKViewModel. The methods here also use groupRepository, getPreferences,
 * getPostExecutionThread, getIOSocket, getDbManager and handlerError, none of which is declared in
 * this class.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    val downloadRepository: DownloadRepository,
    val uploadRepository: UploadRepository,
    groupRepository: GroupRepository,
    internal val socketRepository: SocketRepository,
    internal val messageRepository: MessageRepository,
    private val contactRepository: ContactRepository,
    val stickerRepository: StickerRepository,
    internal val netAloEventSdk: NetAloEvent,
    internal val attachment_SK_DB_Mapper: Attachment_SK_DB_Mapper,

    private val navigationDispatcher: Dispatcher<(NavController) -> Unit>,
    internal val jsonSerializer: JsonSerializer,
    @ApplicationContext internal val application: Context,
) : BaseSDKViewModel(socketRepository, groupRepository, navigationDispatcher) {

    /**
     * Controls only the serialized group-setting log in initNeGroup. While it is true, that
     * serialization and the mLog call run on every secret-chat init.
     */
    private val isShowLog = true
    /**
     * Built from the group in initNeGroup and rebuilt in updateGroupInfo. updateNeGroup replaces
     * neGroup without touching it, so after that call the config can describe a different group
     * object than neGroup.
     */
    internal var messageConfig: MessageConfig? = null
    /**
     * Starts in the INIT state.
     */
    val screenState = StateModel<ScreenStateObj>(ScreenStateObj.INIT())
    /**
     * The single-shot buses carry one-off results to the screen: the first page and the next page
     * of converted messages, retry data, and the message picked for reply, forward or share.
     * messageFunctionCopy, deleteMessage and modifyMessage are broadcast buses instead.
     */
    val listNeMessage = SingleShotEventBus<List<NeSubMessage>>()
    val listNeMessageLoadMore = SingleShotEventBus<List<NeSubMessage>>()
    val dataRetryMessage = SingleShotEventBus<NeRetryMessage>()
    val messageFunctionReply = SingleShotEventBus<NeMessage>()
    val messageFunctionCopy = BroadcastEventBus<NeMessage>()
    val messageFunctionForward = SingleShotEventBus<NeMessage>()
    val messageFunctionShare = SingleShotEventBus<NeMessage>()
    val deleteMessage = BroadcastEventBus<String>()
    val modifyMessage = BroadcastEventBus<String>()
    /**
     * Receives the success flag of each download started by downloadMediaMessage. It is set on the
     * main context.
     */
    val downloadMediaMessage = SingleShotEventBus<Boolean>()
    /**
     * Null until a secret-chat timer is known.
     */
    val timeOutSecretChat = StateModel<Int?>(null)
    val previewVideo = SingleShotEventBus<Uri>()
    val createGroupSuccess = SingleShotEventBus<NeGroup>()
    /**
     * Receives the answer of getGroupCallStatus. A failed request is posted as false.
     */
    val groupCallStatus = SingleShotEventBus<Boolean>()
    val sdkCustomChat = SingleShotEventBus<SdkCustomChatSend>()
    private var supervisorSdk: CompletableJob = SupervisorJob()
    /**
     * The open group. It is null until initNeGroup or updateNeGroup runs, and updateGroupInfo
     * replaces it with the copy saved from the server.
     */
    var neGroup: NeGroup? = null
    var isForwardMessage = false
    /**
     * getListMessage and loadMoreMessages set this to true before their request starts, and while
     * it is true both return without loading. isLoading exposes it read-only.
     */
    internal var _isLoading = false
    val isLoading: Boolean
        get() = _isLoading
    internal var _isFirstPage = true
    val isFirstPage: Boolean
        get() = _isFirstPage
    /**
     * Set to true each time getListMessage or loadMoreMessages actually starts a load; a call
     * turned away by _isLoading leaves it as it is.
     */
    internal var loadLastMessageSuccess = false
    val pauseUpload: MutableList<String> = mutableListOf()

    //Những biến trong khi chuyển tiếp
    var messageForward: NeMessage? = null
    /**
     * Forwarding state: the media, the target group, the media type and whether merging has
     * finished. This class declares these fields and never reads or writes them itself.
     */
    var forwardMedia: LocalFileModel? = null
    var forwardSelectedGroup: NeGroup? = null
    var isMergeSuccess = false
    var forwardMediaType: MediaType? = null

    /**
     * Each createMessage call resets failures to 0. maxFailures is a fixed 3.
     */
    internal var failures = 0
    internal val maxFailures = 3

    /**
     * False when no sdkConfig is stored, so hiding is off by default.
     */
    val checkHideAddInfo: Boolean
        get() = getPreferences.sdkConfig?.hideAddInfoInChat ?: false

    /**
     * Same default as checkHideAddInfo: without an sdkConfig the call entry is not hidden.
     */
    val checkHideCall: Boolean
        get() = getPreferences.sdkConfig?.hideCallInChat ?: false

    /**
     * Only swaps the group. Unlike initNeGroup, it leaves messageConfig, the message list and the
     * secret-chat state as they are.
     */
    fun updateNeGroup(_neGroup: NeGroup) {
        this.neGroup = _neGroup
    }

    /**
     * Sets the group and a fresh MessageConfig, then loads the message list unless isConnectSocket
     * is false.
     */
    fun initNeGroup(_neGroup: NeGroup, isConnectSocket: Boolean = true) {
        this.neGroup = _neGroup
        this.messageConfig = MessageConfig(_neGroup)
        if (isConnectSocket) {
            // Goes through the _isLoading check, so nothing is loaded if another load is already
            // running.
            getListMessage()
        }
        // Secret chats load their stored timer and also request the group settings. That result is
        // only logged here.
        if (this.neGroup?.isSecretChat == true) {
            updateTimeOutSecretChatBlock()
            val scope = getPostExecutionThread.io
            // The setting request runs on the io context, and its exceptions go to handlerError.
            viewModelScope.launch(
                this@ChatViewModel.viewModelScope.coroutineContext + scope + handlerError
            ) {
                val resultSK =
                    socketRepository.requestGroupSetting(false, this@ChatViewModel.neGroup)
                if (isShowLog) {
                    // If serialization throws, an empty string is logged instead and the coroutine
                    // carries on.
                    val jsonResultSK: String = try {
                        jsonSerializer.serialize(resultSK)
                    } catch (ex: Exception) {
                        ""
                    }
                    mLog("<<< ChatVM📌: Result setting secret chat: $resultSK \n $jsonResultSK")
                }
            }
        }
    }

    /**
     * Hands the url to the SDK event channel wrapped in an SdkStringSend.
     */
    fun sendEventUrl(url: String) {
        this.netAloEventSdk.send(SdkStringSend(2, url))
    }

    /**
     * Returns without calling the callback when there is no group or its id is not numeric (for
     * example "abc"). The callback runs once for each successful emission of the flow, in the
     * collecting coroutine's context.
     */
    suspend fun updateGroupInfo(callbackSuccess: (NeGroup) -> Unit) {
        val currentNeGroup = neGroup ?: return
        val groupId = currentNeGroup.id?.toLongOrNull() ?: return

        groupRepository.getGroupInfoById(groupId).collect { result ->
            when (result) {
                is ApiResponseSuccess -> {
                    // The server's group is stored first; a missing or unsaved group is skipped.
                    val group = result.data?.group?.let { groupRepository.saveGroupToDB(it) }
                        ?: return@collect
                    // The open group and its config are replaced before the callback runs, so the
                    // callback already sees the refreshed state.
                    this@ChatViewModel.neGroup = group
                    this@ChatViewModel.messageConfig = MessageConfig(group)
                    callbackSuccess(group)
                }

                else -> {
                    // nothing
                }
            }
        }
    }

    fun convertNeMessToNeSubMess(listData: List<NeMessage>): List<NeSubMessage> {
        return messageRepository.convertNeMessToNeSubMess(listData)
    }

    /**
     * Starts a list load on the io context through getListMessageLaunch. Exceptions go to
     * handlerError.
     */
    fun getListMessage(lastMessage: NeMessage? = null) {
        // A load already running blocks a second one; the flag is raised before the request.
        if (_isLoading)
            return
        _isLoading = true
        loadLastMessageSuccess = true
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            getListMessageLaunch(lastMessage)
        }
    }

    fun loadMoreMessages(lastMessage: NeMessage? = null) {
        if (_isLoading)
            return
        // Raised at once: the chat list has two paginators, and the second one's call on the same scroll is turned away.
        _isLoading = true
        loadLastMessageSuccess = true
        // lastMessage is passed unchanged to loadMoreMessagesBlock on the io context.
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            loadMoreMessagesBlock(lastMessage)
        }
    }

    fun convertLatestNeMessage(
        lastNeMessage: NeSubMessage?,
        newMessage: NeMessage?
    ): List<NeSubMessage>? {
        return messageRepository.convertLatestNeMessage(lastNeMessage, newMessage)
    }

    /**
     * Sends a text-like message: it resets failures, then builds and sends the message in
     * createMessageBody on the io context. optMessage is passed through unchanged, and
     * callbackError receives the temporary id of the message that failed.
     */
    fun createMessage(
        message: String,
        optMessage: NeMessage? = null,
        type: Int,
        isMentionAll: Boolean = false,
        callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
        callbackError: (error: String?, tempMessageId: String) -> Unit
    ) {
        failures = 0

        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            createMessageBody(
                optMessage,
                type,
                message,
                isMentionAll,
                callbackSuccess,
                callbackError
            )
        }
    }

    /**
     * Schedules a delete-for-everyone of a secret message after timeOut ticks. A null, zero or
     * negative timeOut schedules nothing; timeOut 0, for example, returns at once. The countdown
     * runs in viewModelScope, so clearing the view model cancels it before the delete happens.
     */
    fun setTimeOutForSecretMessage(
        timeOut: Int?,
        groupId: String?,
        messageId: String?,
        callbackSuccess: ((messageId: String) -> Unit)? = null
    ) {
        if (timeOut == null || timeOut <= 0) return
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // A group id that is not a valid Long becomes null.
            removeMessageFromServer(timeOut, messageId, groupId?.toLongOrNull(), callbackSuccess)
        }
    }

    /**
     * Resends a stored message. It returns silently if the entity has no group id, message id or
     * message type. The sender's name and avatar are read once from the current user, before
     * anything is launched.
     */
    fun retryMessage(
        dbMessageEntity: DbMessageEntity,
        context: Context,
        callbackSuccess: ((neRetryMessage: NeRetryMessage) -> Unit)? = null,
        callbackError: (isSendMessage: Boolean, tempMessageId: String?, optMessageId: String?) -> Unit,
        callbackCompressProgress: (compressStatus: String?, uploadingFilesCount: Int, uploadingFilesIndex: Int?, optFileType: String?, optMessageId: String?, tempThumbnailPath: String?) -> Unit,
        callbackUploadProgress: (percents: String?, uploadingBytes: Long,  totalBytes: Long, uploadingFilesCount: Int?, optFileType: String?, optMessageId: String?, tempThumbnailPath: String?) -> Unit
    ) {
        val groupId: String =
            dbMessageEntity.messageGroupId ?: return
        val senderName: String? =
            socketRepository.getUser?.getDisplayName
        val senderAvatar: String? =
            socketRepository.getUser?.avatar
        val messageId: String =
            dbMessageEntity.messageId ?: return
        val messageType: Int =
            dbMessageEntity.messageType ?: return
        // The retry coroutine and callbackAction receive the same Ref holders, so a value written
        // by one is the value the other reads.
        val strAttachment = Ref.ObjectRef<String>()
        val isTextType = Ref.BooleanRef()
        // Not run here. It is handed to chatViewModelRetryMessageCoroutine, and each time it is
        // invoked it launches RetryMessageCallbackAction in a new coroutine.
        val callbackAction: () -> Unit = {
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                RetryMessageCallbackAction(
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
                ).run()
            }
        }

        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            chatViewModelRetryMessageCoroutine(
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

    /**
     * Retries every listed message inside one io coroutine through RetryMessageFromDatabaseAction.
     */
    fun retryMessageFromDatabase(
        context: Context,
        listUploadingMessages: List<String>,
        callbackError: (isSendMessage: Boolean, tempMessageId: String?, optMessageId: String?) -> Unit,
        callbackCompressProgress: (compressStatus: String?, uploadingFilesCount: Int, uploadingFilesIndex: Int?, optFileType: String?, optMessageId: String?, tempThumbnailPath: String?) -> Unit,
        callbackUploadProgress: (percents: String?, uploadingBytes: Long,  totalBytes: Long, uploadingFilesCount: Int?, optFileType: String?, optMessageId: String?, tempThumbnailPath: String?) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            RetryMessageFromDatabaseAction(
                this@ChatViewModel,
                listUploadingMessages,
                context,
                callbackError,
                callbackCompressProgress,
                callbackUploadProgress
            ).run()
        }
    }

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
    ): DbMessageEntity? {
        // The unread count is raised only when the server's message belongs to a group other than
        // the open one. With open group "10" and message group "10" the flag becomes false. If
        // neGroup, its id or message.groupId is null, the flag stays true.
        var isIncreaseCount = true
        neGroup?.id?.let { groupId ->
            message.groupId?.let { receivedGroupId ->
                isIncreaseCount = groupId != receivedGroupId
            }
        }
        // The server copy is changed in place before mapping. It is marked not encrypted and given
        // the local plain content and timeout, so the stored row keeps what was typed instead of
        // the server's payload.
        message.isEncrypted = false
        message.message = dbMessageEntity.messageContent
        message.timeOut = dbMessageEntity.timeOut
        val stored = messageRepository.mapMessageSKToDb(message)
        // A null result from the repository counts as a failed insert and makes this return null.
        // Otherwise the mapped entity is returned, not the repository's result.
        messageRepository.insertMessageAfterCreate(
            tempMessageId,
            stored,
            message.groupId,
            isIncreaseCount
        ) ?: return null
        return stored
    }

    /**
     * Does nothing when no group id is open. Otherwise it sends a start-typing or stop-typing
     * event, with the current user id, through the socket.
     */
    fun setTyping(isTyping: Boolean) {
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

    /**
     * For each file it enqueues a compress worker followed by an upload worker, then one merge
     * worker that waits for all of those chains. UploadFilesTask then follows these requests on
     * the main context and fills listFileUid before callbackSuccess is called.
     */
    internal fun uploadFiles(
        compressRatio: Float? = null,
        isEncryptedFile: Boolean,
        files: List<FileUpload>,
        fileType: MediaType,
        callbackSuccess: ((dataArray: List<UploadFileSuccessModel>) -> Unit) = {},
        callbackError: (tempMessageId: Boolean?, optMessageId: String?) -> Unit,
        callbackCompressProgress: (compressStatus: String?, uploadingFilesCount: Int, uploadingFilesIndex: Int?, optFileType: String?, optMessageId: String?, tempThumbnailPath: String?) -> Unit,
        callbackUploadProgress: (percents: String?, uploadingBytes: Long,  totalBytes: Long, uploadingFilesCount: Int?, optFileType: String?, optMessageId: String?, tempThumbnailPath: String?) -> Unit
    ) {
        val listFileUid: MutableList<UploadFileSuccessModel> = ArrayList()
        val compressorWorkers: ArrayList<OneTimeWorkRequest> = ArrayList()
        val uploadWorkers: ArrayList<OneTimeWorkRequest> = ArrayList()
        val chains: ArrayList<WorkContinuation> = ArrayList()
        // ArrayCreatingInputMerger gathers the outputs of all upload workers into arrays, so the
        // merge worker sees every file's result and not only one of them.
        val mergeWorkRequest = OneTimeWorkRequestBuilder<MergeUploadWorker>()
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .build()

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

            // KEY_THUMBNAIL_ARG false marks the main file; uploadThumbnailFile sets it to true. No
            // file key is given here, because in a WorkManager chain the upload worker's input
            // also receives the compress worker's output.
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

        // combine makes the merge wait for every chain. If any chain fails or is cancelled,
        // WorkManager marks the dependent merge as failed or cancelled as well.
        WorkContinuation
            .combine(chains)
            .then(mergeWorkRequest)
            .enqueue()

        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
            // UploadFilesTask receives every request, so it can follow the compress, upload and
            // merge steps by id.
            UploadFilesTask(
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
            ).run()
        }
    }

    /**
     * Only moves the work to the io context. The call inside resolves to the suspending
     * processFileBeforeUpload, whose parameters are in a different order, and not back to this
     * method.
     */
    fun processFileBeforeUpload(
        uriPath: Uri? = null, file: File? = null,
        mediaType: MediaType,
        duration: Long = 0,
        context: Context,
        callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
        callbackError: (Boolean, String?, String?) -> Unit,
        callbackCompressProgress: (String?, Int, Int?, String?, String?, String?) -> Unit,
        callbackUploadProgress: (String?, Long, Long, Int?, String?, String?, String?) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            processFileBeforeUpload(
                uriPath, file, callbackError, duration,
                mediaType, context, callbackSuccess, callbackCompressProgress, callbackUploadProgress
            )
        }
    }

    /**
     * Moves the upload of picked media to the io context. processForUploadMediaMessageLaunch does
     * the work with the same callbacks and compressRatio.
     */
    fun processForUploadMediaMessage(
        compressRatio: Float? = null,
        listUploadMedia: List<LocalFileModel>,
        mediaType: MediaType,
        context: Context? = null,
        callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
        callbackError: (Boolean, String?, String?) -> Unit,
        callbackCompressProgress: (String?, Int, Int?, String?, String?, String?) -> Unit,
        callbackUploadProgress: (String?, Long, Long, Int?, String?, String?, String?) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            processForUploadMediaMessageLaunch(
                listUploadMedia, mediaType,
                callbackSuccess, context, compressRatio,
                callbackError, callbackCompressProgress, callbackUploadProgress
            )
        }
    }

    /**
     * Chooses between sending into a group already stored in the database and the path for a group
     * that is not stored yet. In the first case, a missing group or group id returns silently
     * without any callback.
     */
    fun processForUploadPhotoLiveLocation(
        listUploadMedia: List<LocalFileModel>,
        context: Context? = null,
        callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
        callbackError: (String?, String) -> Unit,
        callbackCompressProgress: (String?, Int, Int?, String?, String?, String?) -> Unit,
        callbackUploadProgress: (String?, Long, Long, Int?, String?, String?, String?) -> Unit
    ) {
        val mediaType = MediaType.LIVE_LOCATION
        if (checkGroupExitsInDb(neGroup)) {
            val groupId = neGroup?.id
            if (isNull(neGroup) || groupId == null) return
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                uploadPhotoLiveLocation(
                    listUploadMedia, mediaType, callbackSuccess, groupId,
                    context, callbackError, callbackCompressProgress, callbackUploadProgress
                )
            }
        } else {
            // The group is not stored in the database yet
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                processForUploadPhotoLiveLocationLaunch(
                    callbackError, listUploadMedia, context,
                    callbackSuccess, callbackCompressProgress, callbackUploadProgress
                )
            }
        }
    }

    /**
     * Builds the local placeholder message shown while media uploads. Its attachment holds local
     * file paths, and the message type follows mediaType: PHOTO 2, VIDEO 4, FILE 12, AUDIO 3, MAP
     * 14, anything else 0.
     */
    internal fun createdTempMediaMessage(
        tempId: String,
        listUploadMedia: List<LocalFileModel>,
        listUpload: List<FileUpload>,
        mediaType: MediaType,
        selectedForwardGroup: NeGroup? = null
    ): Message {
        val neAttachments = NeAttachments()
        val messageType = when (mediaType) {
            MediaType.PHOTO -> {
                // PHOTO reads listUploadMedia at the same index as listUpload, so listUploadMedia
                // must hold at least as many items. Each image takes its width and height from its
                // FileUpload.
                neAttachments.images = listUpload.mapIndexed { index, image ->
                    Logger.e("images attachment upload index = $index ")
                    NeImage(index, listUploadMedia[index].filePath, image.width, image.height, index, true)
                }
                2
            }

            MediaType.VIDEO -> {
                // VIDEO, FILE, AUDIO and MAP use only the first local file, so they require a
                // non-empty listUploadMedia.
                val localVideoFile = listUploadMedia[0]
                neAttachments.video = NeVideo(
                    localVideoFile.filePath,
                    localVideoFile.fileDuration,
                    null,
                    FileUtils.getWidthOrHeightOfMediaByPath(localVideoFile.filePath, true),
                    FileUtils.getWidthOrHeightOfMediaByPath(localVideoFile.filePath, false)
                )
                4
            }

            MediaType.FILE -> {
                val localFile = listUploadMedia[0]
                neAttachments.file = NeDocument(
                    localFile.filePath,
                    localFile.fileName,
                    localFile.fileExtension,
                    localFile.fileSize,
                    localFile.fileSizeText
                )
                12
            }

            MediaType.AUDIO -> {
                val localAudio = listUploadMedia[0]
                neAttachments.audio = NeAudio(localAudio.filePath, localAudio.fileDuration)
                3
            }

            MediaType.MAP -> {
                val localImageLocation = listUploadMedia[0]
                // sizeImage[0] is the width and sizeImage[1] the height, the same order
                // getListFileUploadByLocalFile and createAttachmentByListUid use.
                val sizeImage = ImageUtils.getSize(localImageLocation.filePath)
                neAttachments.type = "location"
                neAttachments.location = NeLocation(
                    localImageLocation.location?.latitude,
                    localImageLocation.location?.longitude,
                    localImageLocation.filePath,
                    localImageLocation.address,
                    sizeImage[0],
                    sizeImage[1]
                )
                14
            }

            else -> 0
        }
        val attachmentString = messageRepository.parseAttachmentToJson(neAttachments)
        // A forward target takes precedence over the open group for the group used here and for
        // the secret flag.
        val currentGroup = selectedForwardGroup ?: neGroup
        // Falls back to the current group's id, then to a temporary id
        val currentGroupId = selectedForwardGroup?.id ?: neGroup?.id ?: "tempGroupId"
        return Message(
            messageType = messageType,
            id = tempId,
            groupId = currentGroupId,
            senderId = getUserId.toString(),
            updatedAt = 0L,
            attachments = attachmentString,
            isSecret = currentGroup?.isSecretChat == true,
            timeout = if (selectedForwardGroup?.isSecretChat == true) selectedForwardGroup.timeOut
            else if (neGroup?.isSecretChat == true) neGroup?.timeOut
            else null,
            isTemp = true
        )
    }

    /**
     * Builds the placeholder for a live-location message: type 15 for LIVE_LOCATION and 0
     * otherwise. Only the NeLiveLocation is serialized as the attachment, not a full
     * NeAttachments.
     */
    internal fun createdTempLiveLocationMessage(
        tempId: String,
        listUploadMedia: List<LocalFileModel>,
        isSos: Boolean?,
        mediaType: MediaType
    ): Message {
        val neAttachments = NeAttachments()
        val messageType = if (mediaType == MediaType.LIVE_LOCATION) {
            val localImageLocation = listUploadMedia[0]
            neAttachments.liveLocation = NeLiveLocation(
                path = localImageLocation.filePath,
                latitude = localImageLocation.location?.latitude.toString(),
                longitude = localImageLocation.location?.longitude.toString(),
                address = localImageLocation.address,
                beforeLocated = isSos
            )
            15
        } else 0
        val attachmentString = jsonSerializer.asJson(neAttachments.liveLocation, NeLiveLocation::class.java).orEmpty()
        return Message(
            messageType = messageType,
            id = tempId,
            groupId = neGroup?.id ?: "tempGroupId",
            senderId = getUserId.toString(),
            updatedAt = 0L,
            attachments = attachmentString,
            timeout = if (neGroup?.isSecretChat == true) neGroup?.timeOut
            else null,
            isTemp = true
        )
    }

    /**
     * Runs the suspending actionUpdateTempMessageToUi on the io context. The arguments are
     * reordered to fit that overload, which takes the entity first.
     */
    internal fun actionUpdateTempMessageToUi(
        isFalse: Boolean = false,
        tempMessageId: String? = null,
        dbMessageEntity: DbMessageEntity,
        callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            actionUpdateTempMessageToUi(
                dbMessageEntity, isFalse, tempMessageId, callbackSuccess
            )
        }
    }

    /**
     * Passes compress progress on the main context through the overload that takes the callback
     * first.
     */
    internal fun actionUpdateCompressProgressToUi(
        messageId: String?,
        compress: Int, index: Int?,
        compressId: String?, uploadId: String?, mergeId: String?,
        callbackCompressProgress: (String?, Int, Int?, String?, String?, String?) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
            actionUpdateCompressProgressToUi(
                callbackCompressProgress,
                messageId,
                compress,
                index,
                compressId,
                uploadId,
                mergeId
            )
        }
    }

    /**
     * Passes upload progress on the main context through the overload that takes the callback
     * first, together with the byte count so far and the total size.
     */
    internal fun actionUpdateUploadProgressToUi(
        messageId: String?,
        progress: Long,
        size: Long,
        index: Int?,
        compressId: String?, uploadId: String?, mergeId: String?,
        callbackUploadProgress: (String?, Long, Long, Int?, String?, String?, String?) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
            actionUpdateUploadProgressToUi(
                callbackUploadProgress,
                messageId,
                progress,
                size,
                index,
                compressId,
                uploadId,
                mergeId
            )
        }
    }

    /**
     * Sends the placeholder message on the io context; the work is done in
     * sendMessageToSocketInlined, which receives the temporary entity and id.
     */
    internal fun sendMessageToSocket(
        groupId: String,
        tempMessageId: String,
        tempMessage: Message,
        senderName: String,
        senderAvatar: String,
        tempDbMessageEntity: DbMessageEntity,
        callbackSuccess: ((List<NeSubMessage>, String?, NeMessage?) -> Unit)
    ) {
        viewModelScope.launch(
            getPostExecutionThread.io + handlerError
        ) {
            sendMessageToSocketInlined(
                tempMessage,
                groupId,
                tempMessageId,
                senderName,
                senderAvatar,
                tempDbMessageEntity,
                callbackSuccess
            )
        }
    }
    suspend fun getListGroup(): List<NeGroup>? {
        return groupRepository.getListGroupDb()
    }

    fun getListContactRegistered(): List<NeUser> {
        return contactRepository.getAllContacts()
    }


    /**
     * Lists the open group's members other than the current user. When any remain, an entry with
     * id 1 and the localized mention-all label goes first. Members A, B and self give [all, A, B];
     * a group holding only self gives an empty list.
     */
    fun getMentionMembers(): List<NeUser> {
        val mentionList: MutableList<NeUser> = arrayListOf()
        mentionList.addAll(neGroup?.members?.filter {
            it.id != socketRepository.getUserId
        } ?: listOf())
        if (mentionList.isNotEmpty()) {
            mentionList.add(0, NeUser().apply {
                id = 1
                username = StringUtils.getString(R.string.text_mention_all)
            })
        }
        return mentionList
    }


    /**
     * Swaps the local attachment for the uploaded one. The current attachment JSON is read back
     * through the DB mapping and rebuilt by createAttachmentByListUid with the uploaded file uids.
     * An empty upload list, or a message without attachments, returns tempMessage unchanged;
     * otherwise tempMessage itself is changed and returned.
     */
    internal fun updateTempMessageUpload(
        mediaType: MediaType,
        tempMessage: Message,
        videoThumb: String?,
        listUploadMedia: List<UploadFileSuccessModel>
    ): Message {
        if (listUploadMedia.isEmpty()) return tempMessage
        val oldAttachments = tempMessage.attachments?.let {
            messageRepository.mapMessageSKToDb(tempMessage).messageAttachments
        }
        if (oldAttachments != null) {
            tempMessage.attachments =
                messageRepository.parseAttachmentToJson(
                    createAttachmentByListUid(
                        mediaType,
                        listUploadMedia,
                        oldAttachments,
                        videoThumb
                    )
                )
        }
        return tempMessage
    }

    /**
     * Both ids are needed; a null in either returns before any request is made. The delete runs on
     * the io context through the suspending overload that takes the built request.
     */
    fun deleteMessage(
        groupId: Long?, messageId: String?, isDeleteAll: Boolean,
        callbackResult: CallbackResult<String>? = null
    ) {
        if (groupId == null || messageId == null) return
        val request = DeleteMessageRequest(
            groupId.toString(),
            messageId,
            isDeleteAll
        )
        viewModelScope.launch(
            getPostExecutionThread.io + handlerError
        ) {
            deleteMessage(
                request,
                callbackResult,
                messageId
            )
        }
    }

    // Ticks once per second and deletes the message for everyone once timeRemove seconds have passed.
    internal suspend fun removeMessageFromServer(
        timeRemove: Int,
        messageId: String?,
        groupId: Long?,
        callbackSuccess: ((message: String) -> Unit)? = null
    ) {
        // initialDelayMillis 0 makes the first tick arrive at once. With timeRemove 3, ticks come
        // at about 0, 1 and 2 seconds, and the third one brings time to 3 and triggers
        // deleteMessage. The loop runs timeRemove times, and the delete happens only on its last
        // pass.
        val channel = ticker(delayMillis = 1000, initialDelayMillis = 0)
        var time = 0
        try {
            for (event in 0 until timeRemove) {
                channel.receive()
                time++
                if (time >= timeRemove) {
                    // Deletes for everyone through the non-suspending deleteMessage, with no
                    // result callback.
                    deleteMessage(groupId, messageId, true)
                }
            }
        } finally {
            // Cancelling the ticker in finally stops its producer even when this coroutine is
            // cancelled partway, for example when the view model is cleared.
            channel.cancel()
        }
    }


    /**
     * Loads sticker categories on the io context through getStickerCategoryLaunch.
     */
    fun getStickerCategory(callbackSuccess: ((stickerCategoryList: List<SubNeCategory>, shouldRefresh: Boolean) -> Unit)) {
        viewModelScope.launch(
            getPostExecutionThread.io + handlerError
        ) {
            getStickerCategoryLaunch(
                callbackSuccess
            )
        }
    }

    /**
     * Turns stored sticker categories into the picker list. It keeps default categories and those
     * whose server id is among the current user's stickers, copies each one with its stickers,
     * puts a recent category first, and hands the list to the callback on the main context.
     */
    internal fun setupStickers(
        stickerDb: List<DbEmotionEntity>,
        callbackSuccess: ((stickerCategoryList: List<SubNeCategory>, isUpdateSticker: Boolean) -> Unit),
        isUpdateSticker: Boolean
    ) {
        Logger.e("2513 - setupStickers")
        val stickerCategoryList = arrayListOf<SubNeCategory>()

        stickerDb.filter {
            // A category without a server id is kept only if it is default. A null list of user
            // stickers also counts as not owned.
            it.isDefault || (it.serverId?.let { serverId ->
                getPreferences.getCurrentUserStickers()?.contains(serverId.toString())
            } == true)
        }.mapTo(stickerCategoryList) {
            SubNeCategory(
                false,
                NeCategory().apply {
                    id = it.id
                    serverId = it.serverId
                    name = it.name
                    thumbnail = it.thumbnail
                    imageUrl = it.imageUrl
                    updatedAt = it.updatedAt
                    localPosition = it.localPosition
                    isDefault = it.isDefault
                    stickerType = it.stickerType
                    stickers = arrayListOf()
                    it.stickers?.let { stickerList ->
                        stickers?.addAll(stickerList.map { data ->
                            NeSticker().apply {
                                id = data.id
                                name = data.name
                                filePath = data.filePath
                                categoryId = data.categoryId
                                stickerType = data.stickerType
                                sentTime = data.sentTime
                                stickerType = data.stickerType
                            }
                        })
                    }
                }
            )
        }
        // Leading "recent" category: every sticker that has been sent, newest first
        stickerCategoryList.add(0, SubNeCategory(false, NeCategory().apply {
            stickers = arrayListOf()
            stickerCategoryList.forEach { stickerCategory ->
                stickers?.addAll(stickerCategory.neCategory.stickers?.filter { it.sentTime ?: 0L > 0 } ?: listOf())
            }
            // Sorted newest first. The recent category is filled from the copies just made, so the
            // same sticker objects appear in both lists.
            stickers?.sortByDescending { rent -> rent.sentTime }
        }))
        // Picks the tab selected at start. With the recent tab plus two or more categories (size 3
        // or more), index 1, the first real category, is selected. With recent plus one category
        // (size 2), index 0, the recent tab, is selected. With only the recent tab, nothing is
        // selected.
        if (stickerCategoryList.size > 2) {
            stickerCategoryList[1].isSelect = true
        } else if (stickerCategoryList.size > 1) {
            stickerCategoryList[0].isSelect = true
        }
        viewModelScope.launch(
            getPostExecutionThread.main + handlerError
        ) {
            callbackSuccess.invoke(stickerCategoryList, isUpdateSticker)
        }
    }

    /**
     * Sends a sticker, first looking up the category's server id to pass along. groupType falls
     * back to 3, one of the types isSingleChat treats as a single chat, and is used only when the
     * group has to be created.
     */
    fun createStickerMessage(
        neSticker: NeSticker,
        callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
        callbackError: (String?, String) -> Unit
    ) {
        val stickerServerId = getDbManager.getStickerCategoryServerId(neSticker.categoryId)
        Logger.d("2513 - send sticker with serverId = $stickerServerId")
        val groupType = neGroup?.type ?: 3
        if (checkGroupExitsInDb(neGroup)) {
            val groupId = neGroup?.id ?: return
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                createStickerMessageLaunch(neSticker, stickerServerId, groupId, callbackSuccess)
            }
        } else {
            // The group is not stored yet: create it first, then send the sticker into it
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                createStickerGroupLaunch(groupType, callbackError, neSticker, callbackSuccess)
            }
        }
    }

    fun recentStickerClick(stickerId: String?, time: Long) {
        stickerRepository.recentStickerClick(stickerId, time)
    }

    /**
     * Makes a bitmap from videoPath, writes it to a temporary file, and uploads it with an
     * UploadWorker flagged as a thumbnail and typed as PHOTO. It returns without any callback if
     * videoPath is null or no bitmap can be made from it.
     */
    internal suspend fun uploadThumbnailFile(
        messageId: String?,
        isEncryptedFile: Boolean,
        videoPath: String?,
        context: Context? = null,
        callbackSuccess: (ResultData<String?>) -> Unit = {},
        callbackError: (ResultData<String?>) -> Unit = {},
    ) {
        val bitmap = FileUtils.getBitmapFromLocalPath(videoPath ?: return, context ?: application) ?: return
        val thumbPath = FileUtils.convertBitmapToUriTemp(bitmap)

        val uploadFile = thumbPath?.let { FileUpload(it, messageId = messageId) }
        val uploadRawWorkRequest = OneTimeWorkRequestBuilder<UploadWorker>().setInputData(
            workDataOf(
                "KEY_THUMBNAIL_ARG" to true,
                "KEY_ENCRYPT_ARG" to isEncryptedFile,
                "KEY_MEDIA_TYPE_ARG" to jsonSerializer.asJson(MediaType.PHOTO,MediaType::class.java),
                "KEY_UPLOAD_FILE_ARG" to jsonSerializer.asJson(uploadFile,FileUpload::class.java)
            )
        ).build()
        WorkManager.getInstance(Utils.getApp()).enqueue(uploadRawWorkRequest)
        // observeForever is called on the main context because LiveData observers must be added on
        // the main thread.
        withContext(getPostExecutionThread.main) {
            // Report the upload outcome once the worker has finished
            val workInfoLiveData = WorkManager.getInstance(Utils.getApp()).getWorkInfoByIdLiveData(uploadRawWorkRequest.id)
            workInfoLiveData.observeForever(object : Observer<WorkInfo?> {
                override fun onChanged(workInfo: WorkInfo?) {
                    // The observer removes itself once the work has finished, so it does not stay
                    // registered. The final state is still handled in that same call.
                    if (workInfo?.state?.isFinished == true) workInfoLiveData.removeObserver(this)
                    when (workInfo?.state) {
                        // On success, the upload result JSON under KEY_UPLOAD_RESULT supplies the
                        // file url. The url is null when no UploadResult comes out of it.
                        WorkInfo.State.SUCCEEDED -> callbackSuccess(ResultData.Success(
                            jsonSerializer.asObject(workInfo.outputData.getString("KEY_UPLOAD_RESULT"), UploadResult::class.java)?.fileUrl
                        ))
                        WorkInfo.State.FAILED, WorkInfo.State.CANCELLED ->
                            callbackError(ResultData.Failed(messageId))
                        else -> Unit
                    }
                }
            })
        }
    }

    /**
     * Opens the media viewer and passes the media, the group and the forward flag as bundle
     * arguments.
     */
    internal fun goToViewMedia(
        neMedia: NeMedia,
        neGroup: NeGroup,
        isShowFromForward: Boolean = false
    ) {
        navigationDispatcher.emit {
            it.navigate(
                R.id.viewMediaFragment,
                bundleOf(
                    "neMedia" to neMedia,
                    "neGroup" to neGroup,
                    "isShowMediaForward" to isShowFromForward
                )
            )
        }
    }

    /**
     * Builds the NeMedia on the io context, then switches to the main context to navigate.
     * isLocalLinkOrForward becomes the viewer's isShowMediaForward argument.
     */
    fun displayMedia(
        url: String,
        neGroup: NeGroup,
        mediaType: Int,
        messageId: String? = "",
        isLocalLinkOrForward: Boolean,
        additionAttachment: NeAttachments? = null
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            val neMedia = NeMedia(
                url = url,
                messageId = messageId,
                mediaType = mediaType,
                attachments = additionAttachment,
            )
            withContext(getPostExecutionThread.main) {
                goToViewMedia(neMedia, neGroup, isLocalLinkOrForward)
            }
        }
    }

    fun clearUnreadMessageCount() {
        // Does nothing when no group is open.
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            neGroup?.id?.let { groupId ->
                // Marks the chat read on the server as well as in the local count.
                groupRepository.postReadChat(groupId)
            }
        }
    }

    /**
     * Plain equality, so two null ids count as the same group.
     */
    fun isCurrentGroup(currentGroupId: String?, updateGroupId: String?): Boolean {
        return currentGroupId == updateGroupId
    }

    fun isSecretGroup(groupId: String?): Boolean {
        return socketRepository.getDbManager.isSecretGroup(groupId)
    }

    /**
     * Shares a message according to its type. Text goes straight into a share intent; photo, file,
     * video and audio go through doShareFile with the extension .png, the file's own extension,
     * .mp4 or .m4a. Any other type calls no callback at all.
     */
    fun doActionShare(
        neMessage: NeMessage,
        callbackResult: (Boolean, Intent?) -> Unit,
        callbackId: (List<String>, String) -> Unit,
        callbackProgress: (Int) -> Unit
    ) {
        when (neMessage.type) {
            // Text
            0 -> {
                callbackResult(true, IntentUtils.getShareTextIntent(neMessage.content))
            }
            // Photo
            2 -> {
                neMessage.attachment?.images?.let {
                    // Images whose url gives no file url are dropped from the share.
                    val arrLocalPath = it.mapNotNull { n2Image -> n2Image.url?.getFileUrl() }
                    doShareFile(
                        arrLocalPath,
                        2,
                        ".png",
                        callbackResult,
                        callbackId,
                        callbackProgress,
                    )
                }
            }
            // File
            12 -> {
                neMessage.attachment?.file?.url?.let {
                    doShareFile(
                        listOf(it),
                        12,
                        neMessage.attachment?.file?.extension ?: "",
                        callbackResult,
                        callbackId,
                        callbackProgress,
                    )
                }
            }
            // Video
            4 -> {
                neMessage.attachment?.video?.url?.let {
                    doShareFile(
                        listOf(it),
                        4,
                        ".mp4",
                        callbackResult,
                        callbackId,
                        callbackProgress,
                    )
                }
            }
            // Audio
            3 -> {
                neMessage.attachment?.audio?.url?.let {
                    doShareFile(
                        listOf(it),
                        3,
                        ".m4a",
                        callbackResult,
                        callbackId,
                        callbackProgress,
                    )
                }
            }
        }
    }

    /**
     * Calls onCleared directly, so super.onCleared and the temp-file cleanup also run here. This
     * call does not cancel viewModelScope.
     */
    fun destroy() {
        onCleared()
    }

    override fun onCleared() {
        super.onCleared()
        // Uses a new CoroutineScope because viewModelScope is already cancelled by the time
        // onCleared runs, so a launch there would never start.
        CoroutineScope(getPostExecutionThread.io + handlerError).launch {
            clearTempUploadFiles()
        }
    }

    internal fun clearTempUploadFiles() {
        // Only for secret chats, and it deletes everything under filesDir/upload_file, not just
        // this chat's files.
        if (neGroup?.isSecretChat() == true) {
            val tempUploadFilePath = Utils.getApp().filesDir.path + "/upload_file"
            com.pribelia.base.chat.android_utils.FileUtils.deleteAllInDir(tempUploadFilePath)
        }
    }

    /**
     * This methods describes the download and share process.
     *
     * @param fileUrls is a list file urls
     * @param messageType refers to the type of message that needs to be downloaded
     * @param fileExtension refers to the extension of the file
     *
     * @param callbackResult returns the result and the share intent when data is complete
     * @param callbackProgress returns the saved data processing progress
     * @param callbackId returns the download requests and the id of the merge request
     */
    private fun doShareFile(
        fileUrls: List<String>,
        messageType: Int,
        fileExtension: String = "",
        callbackResult: (Boolean, Intent?) -> Unit,
        callbackId: (List<String>, String) -> Unit,
        callbackProgress: (Int) -> Unit,
    ) {
        // Whether the first url is a local link decides the route for the whole list.
        if (fileUrls[0].isLocalLink()) {
            // Local files are shared directly, without any download.
            val shareIntent = AppUtils.convertShareUri(fileUrls, messageType, fileExtension)
            shareIntent?.let { callbackResult.invoke(true, shareIntent) }
        } else {
            downloadFiles(
                fileUrls = fileUrls,
                type = messageType,
                fileExtension = fileExtension,
                // A failed download is reported with no intent; a null share intent reports nothing.
                callbackResult = ChatViewModelDoShareFileCallback(messageType, fileExtension, callbackResult),
                callbackProgress = callbackProgress,
                callbackId = callbackId
            )
        }
    }

    /**
     *
     * This method describes the download process.
     *
     * @param fileUrls is a list file urls
     * @param type refers to the type of message that needs to be downloaded
     * @param fileExtension refers to the extension of the file
     * @param fileName refers to title of download file
     *
     * @param callbackResult returns results and files to show the receiver when data is complete
     * @param callbackProgress returns the saved data processing progress
     * @param callbackId returns the download requests and the id of the merge request
     */
    private fun downloadFiles(
        fileUrls: List<String>,
        type: Int = MediaType.FILE.ordinal,
        fileExtension: String = "",
        fileName: String? = null,
        callbackResult: (Boolean, List<String>) -> Unit,
        callbackProgress: (Int) -> Unit,
        callbackId: (List<String>, String) -> Unit,
    ) {
        // Filled by ChatViewModelDownloadFilesAction; it starts empty for each call.
        val imageFilePaths = arrayListOf<String?>()
        val imageDownloadWorkers = arrayListOf<OneTimeWorkRequest>()
        // ArrayCreatingInputMerger collects every download worker's output into arrays for the
        // merge worker.
        val finalWorker =
            OneTimeWorkRequestBuilder<DownloadMergeWorker>()
                .setInputMerger(ArrayCreatingInputMerger::class)
                .build()

        fileUrls.forEach { url ->
            val downloadWorker = OneTimeWorkRequestBuilder<DownloadWorker>()
                .setInputData(
                    workDataOf(
                        "KEY_URL_INPUT_ARG" to url,
                        "KEY_IS_TEMP_INPUT_ARG" to false,
                        "KEY_IS_SAVE_INPUT_ARG" to true,
                        "KEY_TYPE_INPUT" to type,
                        "KEY_FILE_EXTENSION" to fileExtension,
                        "KEY_FILE_NAME_INPUT_ARG" to (if (fileName.isNotNull()) fileName else "temp_file_${System.currentTimeMillis()}")
                    )
                ).build()
            imageDownloadWorkers.add(downloadWorker)
        }
        // The ids are reported before the work is enqueued, so the caller has them from the start.
        // Two urls, for example, give two download ids plus the merge id.
        callbackId.invoke(imageDownloadWorkers.map { it.id.toString() }, finalWorker.id.toString())

        // The merge worker runs only after every download has finished. If any download fails,
        // WorkManager fails the merge as well, and the merge observer reports a failure.
        WorkManager.getInstance(Utils.getApp())
            .beginWith(imageDownloadWorkers)
            .then(finalWorker)
            .enqueue()

        // The progress wait is tied to viewModelScope; the result observers remove themselves once
        // the merge has finished. The enqueued work itself is left to WorkManager.
        viewModelScope.launch(
            context = viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError
        ) {
            // The merge worker's output holds each download's DownloadResult; the saved files
            // (fileSave) are handed on once it has finished.
            ChatViewModelDownloadFilesAction(
                type, imageDownloadWorkers, finalWorker, this@ChatViewModel, callbackProgress, imageFilePaths
            ) { isSuccess, paths -> callbackResult.invoke(isSuccess, paths.filterNotNull()) }.invoke()
            val workManager = WorkManager.getInstance(Utils.getApp())
            // Progress follows the number of finished download workers
            imageDownloadWorkers.forEachIndexed { index, request ->
                workManager.getWorkInfoByIdLiveData(request.id).asFlow().first { it?.state?.isFinished == true }
                // Waits for the workers in list order, so progress moves in fixed steps: with 3
                // workers it reports 33, 66 and 100. A later worker that finishes early is counted
                // only once the ones before it have finished. Any finished state counts, failed
                // and cancelled included.
                callbackProgress.invoke((index + 1) * 100 / imageDownloadWorkers.size)
            }
        }
    }

    // A url with more than two path segments is treated as a local file path
    internal fun checkAttachmentContainFilePath(
        dbMessageAttachmentEntity: DbMessageAttachmentEntity,
        type: Int
    ): Boolean {
        // "/storage/a.mp4" splits into "", "storage" and "a.mp4", size 3, so it counts as a path;
        // "a/b" gives size 2 and does not. A type other than 4, 3, 2 or 12, or a missing url,
        // gives false.
        var check = false
        when (type) {
            4 -> {
                val localUrl = dbMessageAttachmentEntity.video?.url ?: return check
                if (localUrl.split("/").size > 2) check = true
            }

            3 -> {
                val audioUrl = dbMessageAttachmentEntity.audio?.url ?: return check
                if (audioUrl.split("/").size > 2) check = true
            }

            2 -> {
                // For photos, only the first image is checked.
                if (dbMessageAttachmentEntity.images.isNotEmpty()) {
                    val localUrl = dbMessageAttachmentEntity.images[0]?.url ?: return check
                    if (localUrl.split("/").size > 2) check = true
                }
            }

            12 -> {
                val localUrl = dbMessageAttachmentEntity.file?.url ?: return check
                if (localUrl.split("/").size > 2) check = true
            }
        }
        return check
    }

    internal fun getListLocalFileFromMediaAttachment(
        dbMessageAttachmentEntity: DbMessageAttachmentEntity,
        type: Int
    ): List<LocalFileModel> {
        // Only files that still exist on disk are added. Photos are checked one by one, so missing
        // images are left out and the rest kept; an unknown type or a missing url gives an empty
        // list.
        val listUploadInfo = arrayListOf<LocalFileModel>()
        when (type) {
            4 -> {
                val localUrl = dbMessageAttachmentEntity.video?.url ?: return listUploadInfo
                if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localUrl)) {
                    listUploadInfo.add(
                        FileUtils.getLocalFileByPath(
                            localUrl,
                            MediaType.VIDEO
                        )
                    )
                }
            }

            3 -> {
                val localUrl = dbMessageAttachmentEntity.audio?.url ?: return listUploadInfo
                if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localUrl)) {
                    listUploadInfo.add(
                        FileUtils.getLocalFileByPath(
                            localUrl,
                            MediaType.AUDIO
                        )
                    )
                }
            }

            2 -> {
                dbMessageAttachmentEntity.images.forEach {
                    val localUrl = it.url ?: return@forEach
                    if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localUrl)) {
                        listUploadInfo.add(
                            FileUtils.getLocalFileByPath(
                                localUrl,
                                MediaType.PHOTO
                            )
                        )
                    }
                }
            }

            12 -> {
                val localUrl = dbMessageAttachmentEntity.file?.url ?: return listUploadInfo
                if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localUrl)) {
                    listUploadInfo.add(
                        FileUtils.getLocalFileByPath(
                            localUrl,
                            MediaType.FILE
                        )
                    )
                }
            }
        }
        return listUploadInfo
    }

    internal fun getListFileUploadByLocalFile(
        messageId: String,
        listLocalFile: List<LocalFileModel>,
        mediaType: MediaType,
    ): List<FileUpload> {
        // Photos get their width and height measured from the file; other types send 0 for both.
        // indexChildPhoto is set to the list index for every type.
        return listLocalFile.mapIndexed { index, localFileModel ->
            if (mediaType == MediaType.PHOTO) {
                val imageSize = ImageUtils.getSize(localFileModel.filePath)
                FileUpload(
                    pathUrl = localFileModel.filePath,
                    width = imageSize[0],
                    height = imageSize[1],
                    indexChildPhoto = index,
                    messageId = messageId
                )
            } else {
                FileUpload(
                    pathUrl = localFileModel.filePath,
                    width = 0,
                    height = 0,
                    messageId = messageId,
                    indexChildPhoto = index
                )
            }
        }
    }

    /**
     * Builds the attachment sent after upload. Local paths are replaced by the uploaded file uids,
     * while duration, size and dimensions are kept from the stored attachment. VIDEO, AUDIO, FILE
     * and MAP use only the first upload result and need a non-empty list; any other media type
     * gives an empty NeAttachments.
     */
    internal fun createAttachmentByListUid(
        mediaType: MediaType,
        listUploadMedia: List<UploadFileSuccessModel>,
        dbMessageAttachmentEntity: DbMessageAttachmentEntity,
        videoThumb: String?,
    ): NeAttachments {
        val data = NeAttachments()
        when (mediaType) {
            MediaType.VIDEO -> {
                data.video = NeVideo(
                    fileUid = listUploadMedia[0].fileUid,
                    duration = dbMessageAttachmentEntity.video?.duration,
                    thumbnailUri = videoThumb,
                    width = dbMessageAttachmentEntity.video?.width ?: 0,
                    height = dbMessageAttachmentEntity.video?.height ?: 0
                )
            }

            MediaType.PHOTO -> {
                data.images = listUploadMedia.mapIndexed { index, upload ->
                    NeImage(
                        index,
                        fileUid = upload.fileUid,
                        imageWidth = upload.fileWidth,
                        imageHeight = upload.fileHeight,
                        indexPosition = index
                    )
                }
            }

            MediaType.AUDIO -> {
                data.audio = NeAudio(
                    fileUid = listUploadMedia[0].fileUid,
                    duration = dbMessageAttachmentEntity.audio?.duration ?: 0L
                )
            }

            MediaType.FILE -> {
                data.file = NeDocument(
                    fileUid = listUploadMedia[0].fileUid,
                    fileName = dbMessageAttachmentEntity.file?.name,
                    fileExtension = dbMessageAttachmentEntity.file?.extension,
                    fileSize = dbMessageAttachmentEntity.file?.size,
                    sizeString = if (dbMessageAttachmentEntity.file?.size == null) null else ConvertUtil.convertSize(dbMessageAttachmentEntity.file?.size ?: 0L)
                )
            }

            MediaType.MAP -> {
                // The size of the map snapshot, whose local path the temporary message keeps.
                val sizeImage = ImageUtils.getSize(dbMessageAttachmentEntity.location?.image_url)
                data.location = NeLocation(
                    latitude = dbMessageAttachmentEntity.location?.lat?.toDoubleOrNull(),
                    longitude = dbMessageAttachmentEntity.location?.longLocation?.toDoubleOrNull(),
                    fileUid = listUploadMedia[0].fileUid,
                    height = sizeImage[1],
                    width = sizeImage[0],
                    label = dbMessageAttachmentEntity.location?.address
                )
            }

            else -> Unit
        }
        return data
    }

    /**
     * Forwards an audio message into the open group on the io context. Without an open group id,
     * nothing happens.
     */
    fun sendForwardMessageAudio(
        forwardAudio: NeMessage,
        successAction: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
        failedMessageAction: (String, String) -> Unit,
    ) {
        val groupId = neGroup?.id ?: return
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            sendForwardMessageAudioInlined(forwardAudio, groupId, successAction, failedMessageAction)
        }
    }

    fun copyMessage(neMessage: NeMessage) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // Posted from the io context; screens that collect the copy bus receive it.
            messageFunctionCopy.postEvent(neMessage)
        }
    }

    fun forwardMessage(neMessage: NeMessage) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            messageFunctionForward.postEvent(neMessage)
        }
    }

    /**
     * Downloads a message's media to storage according to its type (2 photo, 12 file, 4 video, 3
     * audio, as in doActionShare). Only success or failure is reported, through the
     * downloadMediaMessage bus; progress and ids are dropped. Other types do nothing.
     */
    fun downloadMediaMessage(neMessage: NeMessage) {
        when (neMessage.type) {
            2 -> {
                val listUrlImage =
                    neMessage.attachment?.images?.mapNotNull { getFileUrl(it.url) } ?: emptyList()

                downloadFiles(
                    fileUrls = listUrlImage,
                    type = 2,
                    fileName = "downloaded_file_${neMessage.id}_${System.currentTimeMillis()}.jpeg",
                    callbackResult = { isSuccess, _ ->
                        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
                            downloadMediaMessage.setValue(isSuccess)
                        }
                    },
                    callbackProgress = { },
                    callbackId = { _, _ -> }
                )
            }
            12 -> {
                downloadFiles(
                    fileUrls = listOfNotNull(neMessage.attachment?.file?.url),
                    type = 12,
                    // The file helper puts the extension after one dot, whether it came with its dot or not.
                    fileExtension = neMessage.attachment?.file?.extension ?: "",
                    fileName = "downloaded_file_${neMessage.id}_${System.currentTimeMillis()}",
                    callbackResult = { isSuccess, _ ->
                        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
                            downloadMediaMessage.setValue(isSuccess)
                        }
                    },
                    callbackProgress = { },
                    callbackId = { _, _ -> }
                )
            }

            4 -> {
                downloadFiles(
                    fileUrls = listOfNotNull(neMessage.attachment?.video?.url),
                    type = 4,
                    fileName = "downloaded_file_${neMessage.id}_${System.currentTimeMillis()}.mp4",
                    callbackResult = { isSuccess, _ ->
                        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
                            downloadMediaMessage.setValue(isSuccess)
                        }
                    },
                    callbackProgress = { },
                    callbackId = { _, _ -> }
                )
            }

            3 -> {
                downloadFiles(
                    fileUrls = listOfNotNull(neMessage.attachment?.audio?.url),
                    type = 3,
                    fileName = "downloaded_file_${neMessage.id}_${System.currentTimeMillis()}.m4a",
                    callbackResult = { isSuccess, _ ->
                        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
                            downloadMediaMessage.setValue(isSuccess)
                        }
                    },
                    callbackProgress = { },
                    callbackId = { _, _ -> }
                )
            }
        }
    }

    /**
     * Saves the chosen secret-chat timer on the io context through SaveTimeOutForSecretChatAction.
     */
    fun saveTimeOutForSecretChat(timeOut: Int) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            SaveTimeOutForSecretChatAction(this@ChatViewModel, timeOut).run()
        }
    }

    fun updatePinMessage(
        neMessage: NeMessage,
        neGroup: NeGroup,
        callbackResult: CallbackResult<NeGroup?>,
        orderId: Long = 0
    ) {
        // A null or non-numeric message id or group id returns before any request and without a
        // callback. orderId defaults to 0.
        val pinMessageId = neMessage.id?.toLongOrNull() ?: return
        val groupId = neMessage.groupId?.toLongOrNull() ?: return
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            UpdatePinMessageTask(
                pinMessageId, groupId, orderId, this@ChatViewModel, neGroup, neMessage, callbackResult
            ).run()
        }
    }

    fun editPinMessages(
        listPin: MutableList<NeMessage>, callbackResult: CallbackResult<NeGroup?>
    ) {
        // Each pin is re-sent with its position in the list as its order; the list is synced
        // once the last one is done. The first pin with a null or non-numeric id stops the loop.
        val listPinIds = listPin.map { it.id?.toLongOrNull() }
        listPin.forEachIndexed { index, neMessage ->
            val pinMessageId = neMessage.id?.toLongOrNull() ?: return
            val groupId = neMessage.groupId?.toLongOrNull() ?: return
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                pinMessageAndSync(pinMessageId, groupId, index, this@ChatViewModel, callbackResult, listPinIds)
            }
        }
    }

    fun unPinMessage(
        neMessage: NeMessage,
        neGroup: NeGroup,
        callbackResult: CallbackResult<NeGroup?>
    ) {
        // As in updatePinMessage, both ids must parse as Long, or nothing is sent.
        val pinMessageId = neMessage.id?.toLongOrNull() ?: return
        val groupId = neMessage.groupId?.toLongOrNull() ?: return
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            unPinMessageInScope(this@ChatViewModel, pinMessageId, groupId, callbackResult, neGroup, neMessage)
        }
    }

    suspend fun unpinAllMessage(neGroup: NeGroup, callbackResult: CallbackResult<NeGroup>) {
        // A null group id returns without a callback.
        val groupId = neGroup.id?.toLong() ?: return
        when (val data =
            socketRepository.getIOSocket.unPinAllMessage(UnPinAllMessageRequest(groupId))) {
            is ResultData.Success -> {
                // A success that carries no data is reported as an error.
                data.data ?: let {
                    callbackResult.callBackError()
                    return
                }
                // Gửi socket update group
                sendMessageNotifyUnpinAllMessage(neGroup)
                // Cập nhật lại DB
                syncListPinMessages(groupId) {
                    callbackResult.callBackSuccess(it)
                }
            }
            is ResultData.Failed -> {
                // A failed result shows its message and also passes it to callBackError.
                showFailureMessage(data.message)
                callbackResult.callBackError(data.message)
            }
            else -> {
                showFailureMessage()
                callbackResult.callBackError()
            }
        }
    }

    /* -- Support --------------------------------------------------------------------------------*/
    fun sendMessageNotifyPinMessage(neGroup: NeGroup, pinMessage: NeMessage) {
        val neMessageUpdateGroup = NeMessage()
        val pinMessageBody = Message()
        // Content is copied as it is. The type is copied too, except that type 8 is sent as 0; a
        // null type also becomes 0. On success the message list is reloaded, and errors are
        // ignored.
        if (pinMessage.type != 8) {
            pinMessageBody.message = pinMessage.content
            pinMessageBody.type = pinMessage.type ?: 0
        } else {
            pinMessageBody.message = pinMessage.content
            pinMessageBody.type = 0
        }
        neMessageUpdateGroup.type = 6
        // Tạo socket update group
        createPinMessageUpdateGroup(neGroup, pinMessageBody, object:CallbackResult<Message>{
            override fun callBackSuccess(result: Message) {
                getListMessage()
            }
            override fun callBackError(error: String?) {}
        })
    }

    /**
     * Works like sendMessageNotifyPinMessage but passes isPinMessage false to
     * createPinMessageUpdateGroup.
     */
    fun sendMessageNotifyUnpinMessage(neGroup: NeGroup, unpinMessage: NeMessage) {

        val neMessageUpdateGroup = NeMessage()
        neMessageUpdateGroup.type = 6

        val unPinMessageBody = Message()
        if (unpinMessage.type != 8) {
            unPinMessageBody.message = unpinMessage.content
            unPinMessageBody.type = unpinMessage.type ?: 0
        } else {
            unPinMessageBody.message = unpinMessage.content
            unPinMessageBody.type = 0
        }
        // Tạo socket update group
        createPinMessageUpdateGroup(neGroup, unPinMessageBody, object:CallbackResult<Message>{
            override fun callBackSuccess(result: Message) {
                getListMessage()
            }
            override fun callBackError(error: String?) {}
        }, false)
    }

    private fun sendMessageNotifyUnpinAllMessage(neGroup: NeGroup) {
        val neMessageUpdateGroup = NeMessage()
        neMessageUpdateGroup.type = 6
        val attachmentUpdateGroup = NeAttachments()
        // The attachment is flagged as a group_update with updated pinned messages. On success the
        // message list is reloaded, which goes through the _isLoading check.
        attachmentUpdateGroup.isGroupPinnedMessagesUpdated = true
        attachmentUpdateGroup.messageType = "group_update"
        neMessageUpdateGroup.attachment = attachmentUpdateGroup

        // Tạo socket update group
        createUpdateGroup(neGroup, neMessageUpdateGroup, false, object:CallbackResult<Message>{
            override fun callBackSuccess(result: Message) {
                getListMessage()
            }
            override fun callBackError(error: String?) {}
        })
    }

    private fun createPinMessageUpdateGroup(
        neGroup: NeGroup,
        attachmentPinMessage: Message,
        callbackResult: CallbackResult<Message>,
        isPinMessage: Boolean = true
    ) {
        // Returns without sending when the group has no id.
        neGroup.id ?: return
        viewModelScope.launch(
            viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError
        ) {
            createPinMessageUpdateGroupBody(
                neGroup,
                attachmentPinMessage,
                isPinMessage,
                callbackResult = callbackResult
            )
        }
    }

    fun syncListPin(groupId: Long, callbackSuccess: (NeGroup?) -> Unit) {
        viewModelScope.launch(
            viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError
        ) {
            // syncListPinInScope receives this view model and the callback and runs on the io
            // context.
            syncListPinInScope(this@ChatViewModel, groupId, callbackSuccess)
        }
    }

    suspend fun syncListPinMessages(
        groupId: Long,
        callbackSuccess: (NeGroup) -> Unit
    ) {
        // Fetches the pinned list from the server, stores it along with the group's pin ids, and
        // returns the updated group on the main context. A null server list or a failed group
        // update is reported as an empty NeGroup, never as an error, so callers always get the
        // success callback.
        val getAllPinMessage = socketRepository.getIOSocket.listPinnedMessage(
            ListPinMessageRequest(groupId)
        ) ?: let {
            withContext(getPostExecutionThread.main) {
                callbackSuccess.invoke(NeGroup())
            }
            return
        }
        // Lưu mới các tin nhắn bị ghim
        socketRepository.saveListPinMessage(getAllPinMessage)
        val groupDb = socketRepository.getDbManager.updateGroupListMessagePin(
            groupId.toString(),
            getAllPinMessage.mapNotNull { it.messageId }
        ) ?: let {
            withContext(getPostExecutionThread.main) {
                callbackSuccess.invoke(NeGroup())
            }
            return
        }
        val groupUI = groupRepository.convertDBToNeGroup(groupDb)
        // Trả về giao diện mới
        withContext(getPostExecutionThread.main) {
            callbackSuccess.invoke(groupUI)
        }
    }

    fun getPinMessagesFromDb(groupId: Long, callbackSuccess: (List<NeMessage>?) -> Unit) {
        viewModelScope.launch(
            viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError
        ) {
            // Reads the stored pins on the io context through getPinMessagesFromDbLaunch.
            getPinMessagesFromDbLaunch(groupId, callbackSuccess)
        }
    }

    fun getGroupDbById(groupId: String): NeGroup? {
        // Returns null when the group is not stored.
        val groupDb = groupRepository.getGroupDbById(groupId) ?: return null
        return groupRepository.convertDBToNeGroup(groupDb)
    }


    fun generateQrCode(text: String?, callbackResult: CallbackResult<Bitmap>) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // A null text is encoded as an empty string.
            generateQrCodeBody(text.orEmpty(), callbackResult)
        }
    }


    fun getTimeOutForSecretChat() = groupRepository.getTimeOutForSecretChat(neGroup?.id)


    fun isSingleChat(neGroup: NeGroup?): Boolean {
        // Group types 1 and 3 count as single chats; a null group is not one.
        return neGroup?.type == 1 || neGroup?.type == 3
    }

    /**
     * True if any of these holds: the current user sent the message in a single chat; the user
     * owns a type 2 group or sent the message in one; or the user owns a type 4 channel. In a
     * channel, being the sender is not enough.
     */
    fun isSenderOrOwner(neMessage: NeMessage?, neGroup: NeGroup?) =
        isSingleChatSender(neMessage, neGroup) ||
                isGroupSenderAndOwner(neMessage, neGroup) ||
                isChannelOwner(neGroup)


    private fun isSingleChatSender(neMessage: NeMessage?, neGroup: NeGroup?): Boolean {
        if (isSingleChat(neGroup) && neMessage?.owner?.id == socketRepository.getUserId) {
            return true
        }
        return false
    }

    private fun isChannelOwner(neGroup: NeGroup?): Boolean {
        // group type 4 marks a channel
        if (neGroup?.type == 4 && neGroup.owner?.id == socketRepository.getUserId) {
            return true
        }
        return false
    }

    private fun isGroupSenderAndOwner(neMessage: NeMessage?, neGroup: NeGroup?): Boolean {
        // group type 2 marks a group
        if (neGroup?.type == 2) {
            return neGroup.owner?.id == socketRepository.getUserId
                    || neMessage?.owner?.id == socketRepository.getUserId
        }
        return false
    }

    fun showMemberOrGroupInfo(neGroup: NeGroup) {
        navigationDispatcher.emit(ShowMemberOrGroupInfoLambda(neGroup))
    }

    fun addNewContact(
        neUser: NeUser?,
        isChat: Boolean = true,
        className: String? = null
    ) {
        // A null user returns before anything is emitted, and a null className is passed as an
        // empty string.
        navigationDispatcher.emit(AddNewContactNavigation(neUser ?: return, className.orEmpty(), isChat))
    }

    fun showAction(neMessage: NeMessage, neGroup: NeGroup) {
        navigationDispatcher.emit {
            it.navigateIfSafe(BaseChatFragmentDirections.openMessageFunction(neMessage, neGroup))
        }
    }

    fun showPickPhoto(neMessage: NeMessage) {
        navigationDispatcher.emit(ShowPickPhotoNavigation(neMessage))
    }

    fun actionForward() {
        navigationDispatcher.emit(ActionForwardNavigation)
    }

    fun getBackgroundImages(callbackResult: CallbackResult<List<ImageBackground>>) {
        launchOnViewModelScope(getPostExecutionThread.io) {
            // The repository delivers the result to callbackResult.
            socketRepository.getBackgroundImages(callbackResult)
        }
    }

    fun updateGroupBackground(
        neGroup: NeGroup,
        updateBackground: UpdateBackgroundRequest,
        callbackResult: CallbackResult<NeGroup>
    ) {
        // A non-numeric group id returns without a callback.
        val groupId = neGroup.id?.toLongOrNull() ?: return

        launchOnViewModelScope(getPostExecutionThread.io) {
            val group = socketRepository.updateGroupBackground(groupId, updateBackground)
            // When the server returns the updated group, a background-update notice is sent and
            // success is reported. A null group reports an error with no message.
            if (group != null) {
                sendMessageUpdateBackground(neGroup, updateBackground)
                callbackResult.callBackSuccess(group)
            } else {
                callbackResult.callBackError(null)
            }
        }
    }

    internal fun sendMessageUpdateBackground(
        neGroup: NeGroup,
        background: UpdateBackgroundRequest
    ) {
        launchOnViewModelScope(getPostExecutionThread.io) {
            socketRepository.sendMessageUpdateBackground(neGroup, background)
        }
    }

    fun updateGroupLocalBackground(
        neGroup: NeGroup,
        updateBackground: UpdateBackgroundRequest
    ) {
        // Stores the background only locally; no notice is sent to the group.
        val groupId = neGroup.id?.toLongOrNull() ?: return

        launchOnViewModelScope(getPostExecutionThread.io) {
            socketRepository.updateGroupLocalBackground(groupId, updateBackground)
        }
    }

    fun actionShare(
        neMessage: NeMessage?,
        callbackResult: CallbackResult<Boolean>
    ) {
        navigationDispatcher.emit(ActionShareNavigation(neMessage, callbackResult, this@ChatViewModel))
    }

    fun openForward(
        neGroup: NeGroup,
        callbackResult: () -> Unit
    ) {
        navigationDispatcher.emit(OpenForwardAction(callbackResult, neGroup))
    }

    internal fun sendMessageUpdateGroupSecretTimeNotification(
        neGroup: NeGroup,
        timer: Int?
    ) {
        launchOnViewModelScope(getPostExecutionThread.io) {
            // Sends the new secret-timer notice for the group through the socket on the io
            // context.
            socketRepository.sendMessageUpdateGroupSecretTime(neGroup, timer)
        }
    }

    fun openPinMessageList(neGroup: NeGroup) {
        navigationDispatcher.emit(OpenPinMessageListAction(neGroup))
    }

    fun openSOS() {
        navigationDispatcher.emit(OpenSosAction)
    }

    fun sendPreviewVideo(uri: Uri) {
        launchOnViewModelScope(getPostExecutionThread.io) {
            socketRepository.sendPreviewVideo(uri)
        }
    }

    fun processForUploadForwardMediaMessage(
        compressRatio: Float? = null,
        listUploadMedia: List<LocalFileModel>,
        mediaType: MediaType,
        context: Context? = null,
        callbackSuccess: (
            message: List<NeSubMessage>,
            shortUrl: String,
            newMessageModel: NeMessage
        ) -> Unit,
        callbackError: (errorMessage: String, messageId: String) -> Unit,
        callbackCompressProgress: (messageId: String?, indexFile: Int, process: Int?, fileName: String?, parentName: String?, parentPath: String?) -> Unit,
        callbackUploadProgress: (messageId: String?, getLength: Long, contentLength: Long, progressUpload: Int?, fileName: String?, parentName: String?, parentPath: String?) -> Unit,
        selectedForwardGroup: NeGroup
    ) {
        // Uploads into selectedForwardGroup rather than the open group, using callbackError and
        // callbackSuccess.
        launchOnViewModelScope(getPostExecutionThread.io) {
            socketRepository.uploadForwardMedia(
                selectedForwardGroup,
                listUploadMedia,
                mediaType,
                context,
                compressRatio,
                callbackError,
                callbackSuccess
            )
        }
    }

    fun getGroupCallStatus(
        groupId: String,
        messageId: String
    ) {
        // Asks the socket whether a group call is active. The answer is posted to groupCallStatus,
        // and any error posts false.
        getIOSocket.checkGroupCallStatus(
            GroupCallStatusRequest(
                groupId = groupId,
                messageId = messageId
            ),
            object : CallbackResult<Boolean> {
                override fun callBackSuccess(result: Boolean) {
                    launchOnViewModelScope(getPostExecutionThread.io) {
                        // postValue is used because this runs on the io context.
                        groupCallStatus.postValue(result)
                    }
                }

                override fun callBackError(error: String?) {
                    launchOnViewModelScope(getPostExecutionThread.io) {
                        groupCallStatus.postValue(false)
                    }
                }
            })

    }

    fun showMentionFunction(neUser: NeUser) {
        navigationDispatcher.emit(ShowMentionFunctionNavigation(neUser))
    }

    fun openStickersMarket() {
        navigationDispatcher.emit {
            it.navigateIfSafe(BaseChatFragmentDirections.gotoStickersMarket())
        }
    }

    fun openCamera() {
        navigationDispatcher.emit(OpenCameraAction)
    }

}
