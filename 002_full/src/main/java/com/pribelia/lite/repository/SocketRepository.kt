package com.pribelia.lite.repository

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.hilt.executor.PostExecutionThread
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.mapper.Attachment_SK_DB_Mapper
import com.pribelia.lite.network.ChatApi
import com.pribelia.lite.network.model.response.ImageBackgroundResponse
import com.pribelia.lite.network.model.response.InfoGroupResponse
import com.pribelia.lite.repository.base.State
import com.pribelia.lite.repository.base.resultFailed
import com.pribelia.lite.repository.base.resultSuccess
import com.pribelia.lite.repository.configs.GroupConfig
import com.pribelia.lite.repository.configs.MessageConfig
import com.pribelia.lite.repository.handlefile.UploadRepository
import com.pribelia.lite.socket.IOSocket
import com.pribelia.lite.socket.request.CreateMessageRequest
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import com.pribelia.lite.util.CallbackResult
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The session's access to the chat server: the socket ([getIOSocket]), the signed-in user, and
 * the syncs that go through the socket and land in the local store (group list, message pages,
 * pins, backgrounds, notice messages).
 */
@Singleton
class SocketRepository @Inject constructor(
    private val socket: IOSocket,
    private val preferences: PreferencesHelperImpl,
    private val dbManager: DbManager,
    private val postExecutionThread: PostExecutionThread,
    private val groupRepository: GroupRepository,
    private val uploadRepository: UploadRepository,
    private val messageMapper: Attachment_SK_DB_Mapper,
    private val api: ChatApi
) {
    private val gson = Gson()

    val getIOSocket: IOSocket get() = socket
    val getPreferences: PreferencesHelperImpl get() = preferences
    val getDbManager: DbManager get() = dbManager
    val getPostExecutionThread: PostExecutionThread get() = postExecutionThread
    val getUser: NeUser? get() = preferences.user
    val getUserId: Long get() = preferences.getUserId
    val getUserName: String? get() = preferences.user?.getDisplayName
    val getUserToken: String? get() = preferences.token

    fun getMe(): NeUser? = preferences.user

    fun isConnect(): Boolean = socket.isConnect()

    fun connectSocket(listener: (Boolean) -> Unit = {}) = socket.connectSocket(listener, false)

    fun disConnectSocket() = socket.disConnectSocket()

    /** Forgets the signed-in session and deletes the user's stored data; the SDK configuration stays. */
    fun clearData() {
        preferences.clear()
        dbManager.clearAll()
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Registers this device's push token for the signed-in user, in the background. */
    fun registerFcm(token: String?) {
        scope.launch { api.post("push/register", mapOf("token" to token)) }
    }

    /** Drops the push token of the user signed in with session [token] ([userId]), in the background. */
    fun unregisterFcm(userId: Long, token: String?) {
        scope.launch { api.post("push/register", emptyMap<String, String>(), token) }
    }

    suspend fun createMessage(request: CreateMessageRequest): ResultData<Message> = socket.createMessage(request)

    private val listGroupLock = Mutex()

    /**
     * The conversation list: the stored groups first ([State.SuccessLocal]), then, unless only the
     * store is asked for, the server's page stored and read back ([State.SuccessMerged]). One
     * server page is asked for, stored and read back at a time, so a page asked for earlier does not
     * remove the groups a later page stored.
     */
    fun getListGroup(config: GroupConfig): Flow<State<List<NeGroup>>> = flow {
        emit(State.Loading())
        fun stored() = groupRepository.getListGroupDb().filter { g -> config.groupTypes.isNullOrEmpty() || g.type in config.groupTypes!! }
        emit(State.SuccessLocal(stored()))
        if (config.groupType == SyncType.LIST_SYNC_DB) return@flow
        listGroupLock.withLock {
            when (val r = socket.getListGroup(config.start, if (config.start == 0) 0 else config.limit, null)) {
                is ResultData.Success -> {
                    if (config.start == 0) {
                        val ids = r.data.orEmpty().mapNotNull { it.groupId?.toString() }.toSet()
                        groupRepository.getDBAllGroupOfUser().filter { it.groupId !in ids }.forEach { dbManager.removeGroup(it.groupId) }
                    }
                    r.data.orEmpty().forEach { groupRepository.saveGroupToDB(it) }
                    emit(State.SuccessMerged(stored()))
                }
                is ResultData.Failed -> emit(State.Error(r.message))
                else -> emit(State.Error(null))
            }
        }
    }

    /** A page of messages, oldest first: the stored ones, then the server's page stored and read back. */
    fun getListMessage(config: MessageConfig): Flow<State<List<NeMessage>>> = flow {
        val groupId = config.neRoom?.id
        emit(State.Loading())
        fun stored() = dbManager.getMessages(groupId, config.lastMessageCreatedAt, config.limit).map { messageMapper.mapMessageToUI(it) }.reversed()
        emit(State.SuccessLocal(stored()))
        when (val r = socket.getListMessage(groupId, config.lastMessageCreatedAt, config.limit)) {
            is ResultData.Success -> {
                r.data.orEmpty().forEach { dbManager.syncMessage(messageMapper.mapMessageToEntity(it)) }
                emit(State.SuccessMerged(stored()))
            }
            is ResultData.Failed -> emit(State.Error(r.message))
            else -> emit(State.Error(null))
        }
    }

    /** Stores the pinned messages the server listed. */
    fun saveListPinMessage(messages: List<Message>) = messages.forEach { dbManager.syncMessage(messageMapper.mapMessageToEntity(it)) }

    /** The server's wallpapers for chats, handed to [callbackResult] on the main thread (the chat screen shows them at once). */
    suspend fun getBackgroundImages(callbackResult: CallbackResult<List<ImageBackgroundResponse.ImageBackground>>) {
        val reply = api.get("backgrounds")
        withContext(Dispatchers.Main) {
            if (reply.error != null) callbackResult.callBackError(reply.error)
            else callbackResult.callBackSuccess(api.parse<List<ImageBackgroundResponse.ImageBackground>>(reply,
                object : com.google.gson.reflect.TypeToken<List<ImageBackgroundResponse.ImageBackground>>() {}.type).orEmpty())
        }
    }

    /** Sets the wallpaper every member sees; the stored group, or null when refused. */
    suspend fun updateGroupBackground(groupId: Long, background: UpdateBackgroundRequest): NeGroup? =
        (socket.updateGroup(groupId, null, background = background) as? ResultData.Success)?.data?.let { groupRepository.saveGroupToDB(it) }

    /** Sets the wallpaper only this device shows. */
    fun updateGroupLocalBackground(groupId: Any?, background: UpdateBackgroundRequest) =
        dbManager.updateLocalBackgroundGroup(groupId?.toString(), background.toString())

    /** Posts the notice that the group's wallpaper changed. */
    suspend fun sendMessageUpdateBackground(group: NeGroup, background: UpdateBackgroundRequest) =
        sendNotice(group, mapOf("updatedGroupBackground" to mapOf("url" to background.background_url, "is_blur" to background.is_blur)))

    /** Posts the notice that a secret chat's self-destruct time changed. */
    suspend fun sendMessageUpdateGroupSecretTime(group: NeGroup, timer: Int?) =
        sendNotice(group, mapOf("updated_message_delete_timer" to timer))

    private suspend fun sendNotice(group: NeGroup, attachment: Map<String, Any?>): ResultData<Message> {
        val groupId = group.id ?: return resultFailed("no group")
        return socket.createMessage(CreateMessageRequest(groupId, 6, 1, UUID.randomUUID().toString(),
            preferences.user?.getDisplayName, preferences.user?.getDisplayAvatar, gson.toJson(attachment), isSecretChat = group.isSecretChat))
            .also { r -> (r as? ResultData.Success)?.data?.let { dbManager.syncMessage(messageMapper.mapMessageToEntity(it)) } }
    }

    /** Creates (or finds) the one-to-one chat with [userIds] of [type]. */
    suspend fun createSecretChatGroup(userIds: List<Long?>, type: Int): ResultData<InfoGroupResponse> =
        when (val r = socket.createGroup(getUserId, type, userIds.filterNotNull(), null, null, getUserName, getMe()?.getDisplayAvatar)) {
            is ResultData.Success -> { groupRepository.saveGroupToDB(r.data); resultSuccess(InfoGroupResponse(r.data)) }
            is ResultData.Failed -> resultFailed(r.message, r.code)
            else -> resultFailed(null)
        }

    /** A secret chat's settings from the server (its group). */
    suspend fun requestGroupSetting(isUpdate: Boolean, group: NeGroup?): NeGroup? =
        groupRepository.getGroupInfoFromServer(group?.id)

    /** Shares a recorded video with the user's own device list: stores it in the file store. */
    suspend fun sendPreviewVideo(uri: Uri) = uploadRepository.uploadUri(uri)

    /**
     * Uploads [files] and posts them as one media message to [group]; [callbackSuccess] gets the
     * sent message, [callbackError] the reason and the temporary message id.
     */
    suspend fun uploadForwardMedia(
        group: NeGroup, files: List<LocalFileModel>, mediaType: MediaType, context: Context?, compressRatio: Float?,
        callbackError: (String, String) -> Unit, callbackSuccess: (List<NeSubMessage>, String, NeMessage) -> Unit
    ) {
        val tempId = UUID.randomUUID().toString()
        val uploaded = files.map { uploadRepository.uploadPath(it.filePath) }
        if (uploaded.any { it == null }) return callbackError("upload failed", tempId)
        val attachment = uploadRepository.attachmentJson(mediaType, files, uploaded.filterNotNull())
        when (val r = socket.createMessage(CreateMessageRequest(group.id.orEmpty(), uploadRepository.messageTypeOf(mediaType), 1, tempId,
            getUserName, getMe()?.getDisplayAvatar, attachment, isSecretChat = group.isSecretChat))) {
            is ResultData.Success -> {
                val db = messageMapper.mapMessageToEntity(r.data ?: return callbackError("no message", tempId))
                dbManager.syncMessage(db)
                val ui = messageMapper.mapMessageToUI(db, getMe())
                callbackSuccess(listOf(NeSubMessage(ui, ui.createAt)), uploaded.first()!!, ui)
            }
            is ResultData.Failed -> callbackError(r.message.orEmpty(), tempId)
            else -> callbackError("", tempId)
        }
    }
}
