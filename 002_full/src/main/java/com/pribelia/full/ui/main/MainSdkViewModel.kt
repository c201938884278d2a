/*
 * Connects the chat SDK's socket events to its screens: once initSDK runs, it starts one
 * long-lived coroutine per socket flow and turns each incoming event into local database changes,
 * message-cache clears, group or contact syncs through netAloSdkCore, or an emission on one of its
 * event buses for screens to observe. Many of the remaining methods launch a repository, socket or
 * helper-class call on viewModelScope with the IO dispatcher, and handlerError receives failures.
 * Several socket flows are set back to null after each value is handled, and null values are
 * skipped. The state shared across these paths is small: showDialogInGroupWithId, isGroupCalling
 * and isHideCreateGroup. The group-update collector and group-link setup start from init, while
 * the other collectors wait for initSDK, which loads the secret-chat keys before starting them.
 */
package com.pribelia.full.ui.main

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.base.SingleLiveEvent
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.base.StateModel
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.ui.main.calling.CallNotificationService
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.ui.sdk.NetAloSdkCore
import com.pribelia.full.worker.call.CallWorker
import com.pribelia.full.worker.location.ForegroundOnlyLocationService
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.entity.database.group.DbGroupEntity
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.socket.Event
import com.pribelia.lite.entity.socket.JoinGroupCall
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.socket.SecretChatInfo
import com.pribelia.lite.entity.socket.StopGroupCall
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.mapper.InviteGroupCall_Call_Mapper
import com.pribelia.lite.repository.AuthRepository
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.MessageRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.repository.StickerRepository
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.repository.secretChat.ChatSecretUtils
import com.pribelia.lite.repository.secretChat.impl.RealmStatic
import com.pribelia.lite.sdk.SdkClickNotification
import com.pribelia.lite.sdk.SdkIntSend
import com.pribelia.lite.socket.request.JoinGroupCallRequest
import com.pribelia.lite.socket.response.CreateGroupCallResponse
import com.pribelia.lite.socket.response.JoinGroupCallResponse
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.util.FileUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.ResponseBody

/**
 * Hilt builds this view model and passes the socket and group repositories and the navigation
 * dispatcher to BaseSDKViewModel. getIOSocket, getDbManager, getPreferences,
 * getPostExecutionThread, handlerError and getUserId are used here but not declared in this class.
 */
@ObsoleteCoroutinesApi
@HiltViewModel
class MainSdkViewModel @Inject constructor(
    internal val authRepository: AuthRepository,
    internal val socketRepository: SocketRepository,
    internal val messageRepository: MessageRepository,
    groupRepository: GroupRepository,
    internal val stickerRepository: StickerRepository,
    internal val downloadRepository: DownloadRepository,
    internal val jsonSerializer: JsonSerializer,
    internal val netAloSdkCore: NetAloSdkCore,
    private val inviteGroupCallToCallMapper: InviteGroupCall_Call_Mapper,
    private val navigationDispatcher: Dispatcher<(NavController) -> Unit>,
    @ApplicationContext internal val application: Context,
) :
    BaseSDKViewModel(socketRepository, groupRepository, navigationDispatcher) {
    /**
     * Always true, so every collector below logs each value it receives.
     */
    internal val isShowLog: Boolean = true
    /**
     * These three buses are the same instances held by netAloSdkCore, so anything the core posts
     * on them reaches this view model's observers.
     */
    val endIncomeCall: BroadcastEventBus<String?> = netAloSdkCore.endIncomeCallMultiDevices
    val groupScreenState: BroadcastEventBus<ScreenStateObj> = netAloSdkCore.groupScreenState
    val contactScreenState: BroadcastEventBus<ScreenStateObj> = netAloSdkCore.contactScreenState
    /**
     * Receives every add, remove or kick friend event after socketUpdateCall has handled it.
     */
    val eventUpdate = SingleShotEventBus<Event>()
    var messageUpdate = SingleShotEventBus<Message>()
    /**
     * Set only through setCalling, from call-status events: true for a non-zero group id, false
     * for zero.
     */
    var isGroupCalling = false

    var messageLiveLocationUpdate = SingleShotEventBus<NeMessage>()
    var messageSosLiveLocationUpdate = BroadcastEventBus<NeMessage?>()
    var messageDelete = SingleShotEventBus<Message>()
    val acceptSecretChat = SingleShotEventBus<NeGroup?>()
    val deleteSecretGroup = BroadcastEventBus<Long?>()
    val deleteGroupOrChannel = SingleShotEventBus<Long?>()
    val createDeepLink = BroadcastEventBus<String?>()
    val getDeepLink = SingleShotEventBus<String?>()
    val disableDeepLink = SingleShotEventBus<Boolean>()
    val joinGroupWithDeepLink = BroadcastEventBus<NeGroup?>()
    val groupCallCreated = SingleLiveEvent<CreateGroupCallResponse?>()
    val joinGroupResponse = SingleLiveEvent<JoinGroupCallResponse?>()
    val otpListen = SingleShotEventBus<String>()
    val stopGroupCall = SingleShotEventBus<StopGroupCall>()
    val updateGroup = BroadcastEventBus<NeGroup?>()
    val updateMemberInGroup = BroadcastEventBus<DbGroupEntity?>()
    val updateContactsBlocked = SingleShotEventBus<NeGroup?>()
    val actionOpenCamera = SingleShotEventBus<Boolean?>()

    /**
     * This getter and the ones below read netAloSdkCore on each access, so they always return the
     * object the core holds at that moment.
     */
    val listContact: StateModel<List<NeUser>>
        get() = netAloSdkCore.listContact

    val listGroup: StateModel<List<NeGroup>>
        get() = netAloSdkCore.listGroup

    fun isConnectSocket(): StateModel<Boolean> {
        return netAloSdkCore.isConnectSocket
    }

    val messageReceive: SingleShotEventBus<NeMessage>
        get() = netAloSdkCore.messageReceive

    val cacheListMessages: List<NeMessage>
        get() = netAloSdkCore.cacheListMessages

    val cacheUsersStatus: ArrayList<NeUser>
        get() = netAloSdkCore.cacheUsersStatus

    val userStatus: BroadcastEventBus<List<NeUser>>
        get() = netAloSdkCore.userStatus

    val listRegisteredContact: StateModel<List<NeUser>>
        get() = netAloSdkCore.listRegisteredContact
    /**
     * Stays false until initConfigSdk sets it; only getCheckHideCreateGroup reads it here.
     */
    private var isHideCreateGroup = false
    fun getCheckHideCreateGroup(): Boolean {
        return this.isHideCreateGroup
    }

    /**
     * These two start as soon as the view model is built, before initSDK is called, so group
     * updates and group links are handled even if the socket collectors have not started yet.
     */
    init {
        initGroupLink()
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            socketUpdateGroup()
        }
    }

    /**
     * The keys load first, so the store and key material used by the secret-chat collectors exist
     * before initSocket starts them. callbackSuccess runs synchronously right after the coroutines
     * are launched, not after any of them has received an event.
     */
    fun initSDK(callbackSuccess: () -> Unit) {
        initKeyForSecretChat()
        initSocket()
        callbackSuccess.invoke()
    }

    /**
     * A null isHideCreateGroup becomes false, while groupTypes goes to netAloSdkCore exactly as
     * given, even when it is null.
     */
    fun initConfigSdk(isHideCreateGroup: Boolean? = false, groupTypes: ArrayList<Int>? = arrayListOf()) {
        this.isHideCreateGroup = isHideCreateGroup ?: false
        netAloSdkCore.groupTypes = groupTypes
        Logger.e("initConfigSdk==" + this.isHideCreateGroup)
        Logger.e("groupTypes==" + netAloSdkCore.groupTypes)
    }

    fun connectSocket() {
        socketRepository.connectSocket()
    }

    fun disConnectSocket() {
        socketRepository.disConnectSocket()
    }

    fun initKeyForSecretChat() {
        RealmStatic.init(getDbManager)
        ChatSecretUtils.loadKeyAndInit(getPreferences)
    }

    /**
     * collect does not return while its flow is active, so each flow gets its own coroutine; in a
     * single coroutine only the first collector would ever run. Each call launches a new set on
     * viewModelScope, and nothing here cancels an earlier set.
     */
    private fun initSocket() {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            socketUpdateCall()
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            socketGroup()
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            socketNewRegisterGroup()
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            socketDeleteGroup()
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            socketCreateGroup()
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            socketUpdateMessage()
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            socketDeleteMessage()
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            executeStartSecretChatEvent()
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            executeAcceptSecretChatEvent()
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            executeDeleteSecretChatEvent()
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            observeJoinGroupCall()
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            observeInviteGroupCall()
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            stopGroupCall()
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            socketLiveLocation()
        }
    }

    /**
     * A null user does nothing, and the callback is never called. When the socket is down, it
     * connects first and then fetches the group info whatever the connect result was, since
     * socketConnect is only logged.
     */
    fun syncInfoGroupChat(neUserChat: NeUser?, callbackResult: CallbackResult<NeGroup?>) {
        if (neUserChat != null) {
            Logger.e("isConnect==:" + getIOSocket.isConnect())
            if (!getIOSocket.isConnect()) {
                getIOSocket.connectSocket({ socketConnect: Boolean ->
                    Logger.e("syncInfoGroupChat:connectSocket==$socketConnect")
                    getInfoGroup(neUserChat, callbackResult)
                }, true)
            } else {
                getInfoGroup(neUserChat, callbackResult)
            }
        }
    }


    fun syncGroup(syncType: SyncType? = null) {
        netAloSdkCore.syncGroup(syncType)
    }

    fun syncContact(
        syncType: SyncType,
        isSyncContact: Boolean? = true,
        callbackResult: CallbackResult<Boolean?>? = null
    ) {
        netAloSdkCore.syncContact(syncType, isSyncContact, callbackResult)
    }

    fun syncData(isSyncContact: Boolean? = true) {
        // Always uses LIST_SYNC_SERVER and passes no callback, so the caller cannot learn when the
        // sync ends.
        netAloSdkCore.syncContact(SyncType.LIST_SYNC_SERVER, isSyncContact)
    }

    fun forceSyncAddressBookContact(callbackResult: CallbackResult<Boolean?>? = null) {
        netAloSdkCore.forceSyncAddressBookContact(callbackResult)
    }

    fun clearCacheMessagesByGroupId(groupId: String) {
        netAloSdkCore.clearCacheMessagesByGroupId(groupId)
    }

    suspend fun getContactFromServer(context: Context, isSyncContact: Boolean? = true) {
        netAloSdkCore.getContactFromServer(context, isSyncContact)
    }

    /**
     * setBroadcastEvent is called inside an IO coroutine, so this can be called from any thread
     * and returns before the event is posted.
     */
    fun updateGroup(neGroup: NeGroup) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            updateGroup.setBroadcastEvent(neGroup)
        }
    }

    fun callUpdateBlock(neGroup: NeGroup) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            updateContactsBlocked.setSingleShotEvent(neGroup)
        }
    }

    /** Id of the group whose call or secret-chat dialog the open screen shows; null shows none. */
    val showDialogInGroupWithId = MutableStateFlow<String?>(null)

    internal fun setShowDialogInGroupWithId(groupId: () -> String?) {
        // The block is evaluated at once, and its result replaces any id set earlier. A null
        // result hides the dialog.
        showDialogInGroupWithId.value = groupId()
    }

    /** True when the group is the conversation open on screen ([NetAloSDK.activeGroup]). */
    internal fun isCurrentGroupSelected(group: DbGroupEntity): Boolean = isCurrentGroupSelected(group.id)

    /**
     * Compares the id's decimal string with the active group string. For example, 42L matches
     * "42", and a null id is false without reading the active group.
     */
    internal fun isCurrentGroupSelected(groupId: Long?): Boolean =
        groupId != null && groupId.toString() == NetAloSDK.activeGroup

    /** Broadcasts the group the block gives (stored or as shown) on [updateGroup]. */
    internal fun updateGroup(group: () -> Any?) {
        // A DbGroupEntity is converted with groupRepository before it is posted. Any other type,
        // null included, is ignored and nothing is broadcast.
        when (val changed = group()) {
            is DbGroupEntity -> updateGroup(groupRepository.convertDBToNeGroup(changed))
            is NeGroup -> updateGroup(changed)
        }
    }

    /** Runs a change on the local database. */
    internal fun updateDb(change: DbManager.() -> Unit) = getDbManager.change()

    /** Removes a deleted secret chat and its messages from the local database. */
    internal fun deleteGroupSecretById(groupId: Long?) {
        // A null id passes null through to removeGroup.
        getDbManager.removeGroup(groupId?.toString())
    }

    /** Records whether a group call is running. */
    internal fun setCalling(isCalling: Boolean) {
        isGroupCalling = isCalling
    }

    /**
     * Unlike socketUpdateCall's direct call, this posts from a new IO coroutine, so it can be
     * called from non-suspending code.
     */
    internal fun updateMemberGroup(dbGroup: DbGroupEntity) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            updateMemberInGroup.setBroadcastEvent(dbGroup)
        }
    }

    /**
     * Started from init, so group-update events are collected for the whole life of the view
     * model.
     */
    internal suspend fun socketUpdateGroup() {
        getIOSocket.flowUpdateGroup.events
            .collect(SocketUpdateGroupCollector(this))
    }

    /**
     * The first when runs at most one of its branches, and the second when runs at most one of its
     * own. The if blocks after them are checked independently, so one event can take a branch from
     * each when and any of the ifs.
     */
    internal suspend fun socketUpdateCall() {
        getIOSocket.flowEvent.collect { event ->
            if (isShowLog) {
                Logger.e("socketUpdateCall=$event")
            }
            when {
                event?.isEventEndCall() == true -> {
                    getIOSocket.stopCalling(Call())
                }
                event?.isEventBlockThread() == true -> {
                    event.changed?.run {
                        // For this event the changed payload is cast to NeGroup and posted on
                        // updateContactsBlocked.
                        callUpdateBlock(this as NeGroup)
                    }
                }
                event?.isEventUpdateListGroupMember() == true -> {
                    val memberGroup = event.changed as DbGroupEntity
                    // The change is applied locally only when the group is open, is a secret chat,
                    // or the app is in the background. Otherwise the whole group list is synced
                    // from netAloSdkCore instead.
                    if (isCurrentGroupSelected(memberGroup) || memberGroup.isSecretChat || AppUtils.isAppBackground(
                            Utils.getApp()
                        )
                    ) {
                        updateGroup {
                            memberGroup
                        }
                        // This already runs in an IO coroutine, so the bus is called directly
                        // rather than through updateMemberGroup.
                        updateMemberInGroup.setBroadcastEvent(memberGroup)
                    } else {
                        syncGroup()
                    }
                }
                // Only a NeGroup payload updates the name; any other payload type skips this
                // branch.
                event?.isEventChangeGroupName() == true && event.changed is NeGroup -> {
                    updateGroup {
                        event.changed as NeGroup
                    }
                }
                event?.isEventDeleteAllMessages() == true -> {
                    // The in-memory messages are cleared only when this group is on screen. The
                    // stored messages and attachments below are cleared in every case, and a null
                    // groupId becomes the string "null".
                    if (isCurrentGroupSelected(event.groupId)) {
                        clearCacheMessagesByGroupId(event.groupId.toString())
                    }
                    updateDb {
                        clearMessageByGroupId(event.groupId.toString())
                    }
                    updateDb {
                        clearAttachmentByGroupId(
                            event.groupId.toString()
                        )
                    }
                }
            }
            when {
                event?.isEventSecretGroup() == true && event.changed is NeGroup -> {
                    updateGroup {
                        event.changed as NeGroup
                    }
                }
                event?.isEventInfoAddRemoveFriend() == true -> {
                    when {
                        // A kicked member closes the dialog if this group is open, drops the
                        // group's cached messages, attachments and stored messages, and then
                        // resyncs the group list.
                        event.isEventKickFriend() -> {
                            if (isCurrentGroupSelected(event.groupId)) {
                                setShowDialogInGroupWithId {
                                    null
                                }
                            }
                            clearCacheMessagesByGroupId(event.groupId.toString())
                            updateDb {
                                clearAttachmentByGroupId(
                                    event.groupId.toString()
                                )
                            }
                            updateDb {
                                clearMessageByGroupId(
                                    event.groupId.toString()
                                )
                            }
                            syncGroup()
                        }
                        else -> {
                            // For other add or remove events, a group entity that carries only the
                            // id is posted on updateMemberInGroup.
                            updateMemberGroup(DbGroupEntity().apply {
                                id = event.groupId
                            })
                        }
                    }
                    // Posted for kicks and for other add or remove events alike, after the local
                    // handling above.
                    eventUpdate.setSingleShotEvent(event)
                }
                event?.isEventChatSecret() == true -> {
                    Logger.e("isEventChatSecret")
                    // A missing group id is sent as 0L. The callbacks only log on success and
                    // ignore errors.
                    updateSecretChat(event.groupId ?: 0L, object : CallbackResult<NeGroup?> {
                        override fun callBackSuccess(neGroup: NeGroup?) {
                            Logger.e("updateSecretChat:callBackSuccess")
                        }

                        override fun callBackError(error: String?) {}
                    })
                }
                event?.isEventDeleteSecretChat() == true -> {
                    // The local group is removed before the id is posted on deleteSecretGroup, so
                    // observers see the group already gone.
                    deleteGroupSecretById(event.groupId)
                    deleteSecretGroup.setBroadcastEvent(event.groupId)
                }
            }

            if (event?.isEventUpdateCallStatus() == true) {
                val groupId = event.groupId
                groupId?.let {
                    // A group id of 0 means no call is running. For example, 0L sets
                    // isGroupCalling to false and 57L sets it to true, while a null id leaves the
                    // flag as it was.
                    val isGroupCalling = it != 0L
                    setCalling(isGroupCalling)
                }
            }
            // Fires only when the payload is a NeGroup, and it posts the event's groupId rather
            // than the payload.
            if (event?.isEventDeleteGroup() == true && event.changed is NeGroup) {
                deleteGroupOrChannel.setSingleShotEvent(event.groupId)
            }
            if (event?.isDeleteDeepLink() == true) {
                val groupId = event.groupId
                // Posts true for any id other than 0L. A null groupId also gives true, because
                // null != 0L in Kotlin.
                disableDeepLink.setSingleShotEvent(groupId != 0L)
            }
            if (event?.isEventEndGroupCall() == true) {

                // The joined call is cleared before the group update. observeJoinGroupCall skips
                // null, so clearing does not change the dialog.
                getIOSocket.flowJoinGroupCall.value = null

                Logger.e("isEventEndGroupCall: ${event}")
                Logger.e("isEventEndGroupCall: ${event.changed}")
                updateGroup {
                    event.changed as DbGroupEntity
                }
            }
            // The payload is cast to DbGroupEntity, so updateGroup converts it before
            // broadcasting.
            if (event?.isEventAutoDeleteGroup() == true) {
                updateGroup {
                    event.changed as DbGroupEntity
                }
            }
        }
    }

    /**
     * This and the next two collectors use the payload only for logging. Any non-null value
     * triggers a full group sync, and null values are skipped.
     */
    internal suspend fun socketGroup() {
        getIOSocket.flowGroup.collect { group ->
            group?.let {
                if (isShowLog) {
                    Logger.e("socketGroup=$it")
                }
                syncGroup()
            }
        }
    }

    internal suspend fun socketNewRegisterGroup() {
        getIOSocket.flowNewRegisterGroup.collect { newRegisterGroup ->
            newRegisterGroup?.let {
                if (isShowLog) {
                    Logger.e("socketNewRegisterGroup=$it")
                }
                syncGroup()
            }
        }
    }

    internal suspend fun socketDeleteGroup() {
        getIOSocket.flowDeleteGroup.collect { deleteGroup ->
            deleteGroup?.let {
                if (isShowLog) {
                    Logger.e("socketDeleteGroup=$it")
                }
                syncGroup()
            }
        }
    }

    /**
     * Only logs; creating a group causes no sync or event here.
     */
    internal suspend fun socketCreateGroup() {
        getIOSocket.flowCreateGroup.collect { createGroup ->
            createGroup?.let {
                if (isShowLog) {
                    Logger.e("socketCreateGroup=$it")
                }
            }
        }
    }

    // A local notification is shown while the app is in background, or when the user
    // does not own the group and is not on a group or chat screen.
    internal fun isShowSecretChatLocalNotification(dbGroup: DbGroupEntity?): Boolean {
        if (AppUtils.isAppBackground(application)) {
            return true
        }
        // A null group counts as not owned. For example, in the foreground the owner gets no
        // notification on any screen, while a non-owner gets one on any screen except the group
        // and chat screens.
        val isOwner = dbGroup != null && dbGroup.groupOwnerId == getUserId
        return !isOwner && NetAloSDK.fragmentDisplay != "GROUP_FRAGMENT" &&
            NetAloSDK.fragmentDisplay != "BASE_CHAT_FRAGMENT"
    }

    internal suspend fun socketUpdateMessage() {
        getIOSocket.flowUpdateMessage
            .collect { model ->
                if (isShowLog) {
                    Logger.e("socketUpdateMessage=$model")
                }
                if (model != null) {
                    messageUpdate.setSingleShotEvent(model)
                }
                // The held value is cleared after each update so the same one is not handled again
                // here; the null that follows is skipped by the check above.
                getIOSocket.flowUpdateMessage.value = null
            }
    }

    internal suspend fun socketDeleteMessage() {
        getIOSocket.flowDeleteMessage
            .collect { model ->
                if (isShowLog) {
                    Logger.e("socketDeleteMessage=$model")
                }
                // Non-null deletions are posted on messageDelete; this flow is not cleared
                // afterwards.
                model?.let {
                    messageDelete.setSingleShotEvent(it)
                }
            }
    }

    fun loadStickers() {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            stickerRepository.loadStickers()
        }
    }

    fun handleFile(
        isEncryptedFile: Boolean,
        messageId: String?,
        neDocument: NeDocument,
        context: Context
    ) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            // HandleFileLaunch runs inside this IO coroutine, with the view model passed in so it
            // can reach the repositories.
            HandleFileLaunch(neDocument, isEncryptedFile, messageId, this@MainSdkViewModel, context).run()
        }
    }

    internal fun handleOpenFileBecauseActivityNotFound(
        context: Context,
        localPath: String,
        neDocument: NeDocument,
        responseBody: ResponseBody
    ) {
        // The block given to openFile starts netAloSdkCore.downloadFile with the response body on
        // a new IO coroutine. When that block runs is decided by FileUtils.openFile.
        FileUtils.openFile(context, File(localPath)) {
            viewModelScope.launch(getPostExecutionThread.io + handlerError) {
                netAloSdkCore.downloadFile(context, neDocument, responseBody)
            }
        }
    }

    fun initSecretChat(neGroup: NeGroup?, callbackResult: CallbackResult<NeGroup?>?) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            // The unchecked cast changes only the compile-time type, because type arguments are
            // erased at runtime. It lets the call resolve to the suspend overload taking
            // CallbackResult<NeGroup> instead of back to this method.
            @Suppress("UNCHECKED_CAST")
            initSecretChat(neGroup, callbackResult as CallbackResult<NeGroup>?)
        }
    }

    fun updateSecretChat(groupId: Long, callbackResult: CallbackResult<NeGroup?>?) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            // Same cast as in initSecretChat, so the call reaches the suspend overload rather than
            // this method.
            @Suppress("UNCHECKED_CAST")
            updateSecretChat(groupId, callbackResult as CallbackResult<NeGroup>?)
        }
    }

    fun startSecretChat(neUser: NeUser, callbackResult: CallbackResult<String?>) {
        // The owner id is read on the calling thread before launching. A user without an id gets
        // callBackError at once, and nothing is launched.
        val ownerUid = getUserId
        val receiverId = neUser.id
        if (receiverId == null) {
            callbackResult.callBackError()
            return
        }
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            runStartSecretChat(ownerUid, receiverId, callbackResult)
        }
    }

    fun acceptSecretChat(
        groupId: Long?,
        fromNotification: Boolean,
        callbackResult: CallbackResult<NeGroup?>? = null
    ) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            // AcceptSecretChatLaunch does the work; fromNotification is passed through to it
            // unchanged.
            AcceptSecretChatLaunch(this@MainSdkViewModel, groupId, fromNotification, callbackResult).acceptSecretChat()
        }
    }

    internal suspend fun executeStartSecretChatEvent() {
        val flow = getIOSocket.flowStartSecretChat
        flow.events
            .collect {
                it?.let {
                    // Each start event from the socket is accepted at once with fromNotification
                    // false, and each one launches its own coroutine.
                    acceptSecretChat(it.groupId, false)
                }
            }
    }

    internal suspend fun executeAcceptSecretChatEvent() {
        val flow = getIOSocket.flowAcceptSecretChat
        flow.events
            .collect {
                // Events without a group id are skipped.
                val groupId = it?.groupId ?: return@collect
                Logger.e("executeAcceptSecretChatEvent:groupId=$groupId")
                // The partner's keys are kept and the chat's key agreed, which opens a waiting chat.
                ExecuteAcceptSecretChatEventCollector(this@MainSdkViewModel).emit(it)
                // Once the keys are handled, the group is refreshed. If it is locked and the
                // current user is not its owner, its dialog is shown for that group.
                updateSecretChat(groupId, object : CallbackResult<NeGroup?> {
                    override fun callBackSuccess(neGroup: NeGroup?) {
                        if (neGroup?.status == SecretChatInfo.CHAT_SECRET_LOCKED &&
                            getUserId != neGroup.ownerId
                        ) {
                            setShowDialogInGroupWithId {
                                neGroup.id
                            }
                        }
                    }

                    override fun callBackError(error: String?) {}
                })
            }
    }

    fun removeTempMessageByGroupId(groupId: String?) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            messageRepository.removeTempMessageByGroupId(groupId)
        }
    }

    internal suspend fun executeDeleteSecretChatEvent() {
        getIOSocket.flowDeleteSecretChat.events
            .collect { call ->
                Logger.e("executeDeleteSecretChatEvent=${call?.id}")
                // The event's id is used as the group id whose temporary messages are removed;
                // events without an id are skipped.
                call?.id?.let {
                    removeTempMessageByGroupId(it)
                }
            }
    }

    internal suspend fun observeJoinGroupCall() {
        getIOSocket.flowJoinGroupCall
            .collect { joinGroupCall ->
                if (isShowLog) {
                    Logger.e("observeJoinGroupCall=$joinGroupCall")
                }
                // A join sets the dialog id to the group id's string, for example 42 becomes "42",
                // in the same form isCurrentGroupSelected compares. A join with a null groupId
                // sets null, which hides the dialog.
                if (joinGroupCall != null) {
                    setShowDialogInGroupWithId {
                        joinGroupCall.groupId?.toString()
                    }
                }
            }
    }

    internal suspend fun observeInviteGroupCall() {
        getIOSocket.flowInviteGroupCall
            .collect { inviteGroupCall ->
                if (inviteGroupCall == null) return@collect
                // Only invites whose inviteUid equals the current user's id as a string start a
                // call. Invites for other users, and invites without a senderUid, are dropped.
                if (inviteGroupCall.inviteUid == getPreferences.getUserId.toString()) {
                    inviteGroupCall.senderUid?.let { senderId ->

                        val contactSender = groupRepository.getUserById(
                            senderId.toLongOrNull() ?: 0L
                        )

                        val callInviteJson =
                            jsonSerializer.asJson(
                                inviteGroupCallToCallMapper
                                    .mapInviteGroupToCall(inviteGroupCall, contactSender), Call::class.java
                            )

                        // CallWorker receives the mapped Call as JSON under KEY_DATA. Retries back
                        // off linearly from WorkManager's minimum delay, and the empty Constraints
                        // set no conditions on when it runs.
                        WorkManager.getInstance(Utils.getApp()).enqueue(
                            OneTimeWorkRequestBuilder<CallWorker>()
                                .setBackoffCriteria(
                                    BackoffPolicy.LINEAR,
                                    WorkRequest.MIN_BACKOFF_MILLIS,
                                    TimeUnit.MILLISECONDS
                                ).setInputData(
                                    workDataOf(
                                        ("KEY_DATA" to callInviteJson)
                                    )
                                )
                                .setConstraints(Constraints.Builder().build())
                                .build()
                        )
                    }
                }
                // Cleared after every invite, including those addressed to someone else, so no
                // invite is handled twice.
                getIOSocket.flowInviteGroupCall.value = null
            }
    }

    internal suspend fun stopGroupCall() {
        getIOSocket.flowStopGroupCall
            .collect { income ->
                if (isShowLog) {
                    Logger.e("stopGroupCall=$income")
                }
                income?.let {
                    stopGroupCall.setSingleShotEvent(it)
                }
                // Cleared after each stop, as with the other call flows, and the null that follows
                // is skipped.
                getIOSocket.flowStopGroupCall.value = null
            }
    }

    /**
     * Runs on the default dispatcher. MakeGroupCallCoroutine creates the call, posts it on
     * groupCallCreated and joins it.
     */
    fun makeGroupCall(groupId: Long, mediaType: Int) {
        viewModelScope.launch(getPostExecutionThread.default + handlerError) {
            MakeGroupCallCoroutine(this@MainSdkViewModel, groupId, mediaType).execute()
        }
    }

    fun joinGroupCall(groupCallId: Long, messageId: Long) {
        // A user without a display name sends the unknown-user string, and one without an avatar
        // sends an empty string.
        val controllerNumber = getPreferences.user?.getDisplayName
            ?: application.getString(R.string.unknown_user)
        val controllerAvatar = getPreferences.user?.getDisplayAvatar ?: ""

        val joinGroupCallRequest = JoinGroupCallRequest(
            groupCallId, messageId, controllerNumber, controllerAvatar
        )
        // This runs on the calling thread and is not launched. Errors are ignored, so
        // joinGroupResponse gets nothing on failure.
        getIOSocket.joinGroupCall(
            joinGroupCallRequest,
            object : CallbackResult<JoinGroupCallResponse?> {
                override fun callBackSuccess(t: JoinGroupCallResponse?) {
                    // Ids that are not numbers become null. Storing the join here feeds
                    // observeJoinGroupCall, which then opens the dialog for that group, and a null
                    // response stores null.
                    getIOSocket.flowJoinGroupCall.value = t?.let { JoinGroupCall(it.groupId.toLongOrNull(), it.groupCallId?.toLongOrNull(), it.messageId.toLongOrNull()) }
                    joinGroupResponse.setSignalEvent(t)
                }

                override fun callBackError(error: String?) {}
            }
        )
    }

    fun leaveGroupCall() {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            getIOSocket.leaveGroupCall()
        }
    }

    fun inviteFriend(friendId: Long) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            getIOSocket.inviteFriend(friendId)
        }
    }

    fun pingGroupCall() {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            getIOSocket.pingGroupCall()
        }
    }

    /*Logout API*/
    fun logout(callbackSuccess: () -> Unit) {
        // LogoutCoroutine collects the logout, unregisters push, clears the data, closes the
        // socket and runs the callback on the main thread.
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            LogoutCoroutine(this@MainSdkViewModel, callbackSuccess).execute()
        }
    }

    fun stopCallingService() {
            // The system-dialogs broadcast is sent before the call notification service is
            // stopped; both run on the calling thread.
            val intent = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            Utils.getApp().sendBroadcast(intent)
            Utils.getApp().stopService(Intent(Utils.getApp(), CallNotificationService::class.java))
    }

    fun stopLocationService() {
        // Same steps as stopCallingService, applied to the foreground location service.
        val intent = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        Utils.getApp().sendBroadcast(intent)
        Utils.getApp().stopService(Intent(Utils.getApp(), ForegroundOnlyLocationService::class.java))
    }

    internal suspend fun socketLiveLocation() {
        // SocketLiveLocationCollector handles every live-location message for this view model.
        getIOSocket.flowMessageLiveLocation.collect(SocketLiveLocationCollector(this))
    }

    private fun initGroupLink() {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            // Called from init, so group-link setup starts when the view model is built.
            netAloSdkCore.initGroupLink()
        }
    }

    fun createDeepLink(groupId: Long, callbackResult: CallbackResult<String?>? = null) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            createDeepLinkLaunch(groupId, callbackResult)
        }
    }

    fun getDeepLink(
        groupId: Long,
        fromEditText: Boolean = false,
        callbackResult: CallbackResult<String?>? = null
    ) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            // GetDeepLinkRoutine is run by invoking the instance directly; fromEditText is passed
            // to it unchanged.
            GetDeepLinkRoutine(groupId, this@MainSdkViewModel, callbackResult, fromEditText)()
        }
    }

    fun disableDeepLink(token: String) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            disableDeepLinkCoroutine(token)
        }
    }

    fun joinGroupWithDeepLink(token: String) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            joinGroupWithDeepLinkCoroutine(token)
        }
    }


    fun getProfile() {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            // The profile result is not read here.
            authRepository.getProfile()
        }
    }

    fun postOtp(otp: String) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            // Emitted from an IO coroutine, so callers on the main thread return before observers
            // of otpListen receive the code.
            otpListen.setSingleShotEvent(otp)
        }
    }

    fun sendEventCall(isVoice: Boolean = true) {
        Logger.d("sendEventCall:::$isVoice")
        // A voice call sends code 3 and any other call sends 4.
        netAloSdkCore.netAloEvent.send(SdkIntSend(if (isVoice) 3 else 4))
    }

    fun sendEventBadgeClear() {
        netAloSdkCore.netAloEvent.send(SdkIntSend(1, 0))
    }

    fun sendEventBack() {
        // Sends the raw 13, not wrapped in SdkIntSend as the two methods above are.
        netAloSdkCore.netAloEvent.send(13)
    }

    fun sendEventClickNotification(clickNotification: SdkClickNotification) {
        netAloSdkCore.netAloEvent.send(clickNotification)
    }

    fun getGroupAvatar(groupId: String): String =
        groupRepository.getGroupDbById(groupId)?.getDisplayAvatar ?: ""

    fun getGroupName(groupId: String, context: Context): String {
        // The group's display name, or an empty string when it is unknown, fills the
        // group_call_name template.
        val str = context.resources.getString(
            R.string.group_call_name, groupRepository.getGroupDbById(groupId)?.getDisplayName ?: ""
        )
        return str
    }

    fun getGroupDisplayName(groupId: String): String {
        val str = groupRepository.getGroupDbById(groupId)?.getDisplayName ?: ""
        return str
    }

    fun getDescInviteGroupCall(userId: Long, context: Context): String {
        val senderUser: NeUser? = groupRepository.getUserById(userId)
        // An unknown user or a missing name falls back to unknown_group_call_user before the name
        // fills the invite template.
        val senderName = senderUser?.getDisplayName
            ?: context.resources.getString(R.string.unknown_group_call_user)
        val descInvite = context.resources.getString(R.string.group_call_invite_desc, senderName)
        return descInvite
    }

    @ObsoleteCoroutinesApi
    fun blockUser(
        neGroup: NeGroup,
        blockedUid: Long,
        callbackResult: CallbackResult<NeGroup?>
    ) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            // blockUserLaunch does the block; the callback is passed to it unchanged.
            blockUserLaunch(this@MainSdkViewModel, neGroup, blockedUid, callbackResult)
        }
    }

    fun unblockUser(
        groupId: Long,
        unblockedUid: Long,
        callbackResult: CallbackResult<NeGroup?>? = null
    ) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            unblockUserInScope(groupId, unblockedUid, callbackResult)
        }
    }

    fun groupActionNotification(
        neGroup: NeGroup,
        callbackResult: CallbackResult<NeGroup?>? = null
    ) {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            // GroupActionNotificationLaunch does the notification change for neGroup and reports
            // through the callback.
            GroupActionNotificationLaunch(neGroup, this@MainSdkViewModel, callbackResult).run()
        }
    }

    fun cancelJob() {
        // Passes straight to netAloSdkCore; only the core's job is cancelled, not this view
        // model's coroutines.
        netAloSdkCore.cancelJob()
    }

    fun eventOpenCamera() {
        viewModelScope.launch(getPostExecutionThread.io + handlerError) {
            // Always posts true, from an IO coroutine.
            actionOpenCamera.setSingleShotEvent(true)
        }
    }
}
