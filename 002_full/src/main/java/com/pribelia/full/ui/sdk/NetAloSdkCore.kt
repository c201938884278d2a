/*
 * Central singleton that wires the injected repositories into one SDK object and holds the state
 * the UI reads. initNetAloSdkApplication sets up theme, crash handling, logging and stored
 * configuration, restarts the live-location service when needed, and forwards NetAloEvent bus
 * items to a notification collector. setNetAloUser stores the user and then, under a fresh
 * SupervisorJob, starts the socket-state, message, call-start and user-status collectors and opens
 * the socket connection; cancelJob or the next setNetAloUser stops them. Other calls launch on
 * this object's scope, built from the socket repository's io dispatcher plus getHandlerError.
 * Collector and action classes receive this instance and work through its repositories, fields and
 * flags.
 */
package com.pribelia.full.ui.sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import com.facebook.stetho.Stetho
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.pribelia.base.chat.android_utils.CrashUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.app.isProduction
import com.pribelia.base.chat.app.isRelease
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.base.StateModel
import com.pribelia.base.chat.coroutine.NetAloEvent
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.logger.PrettyFormatStrategy
import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.base.chat.network.BaseRepository
import com.pribelia.base.chat.network.ResultData
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.firebase.FirebaseService
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.ThemeUtils
import com.pribelia.full.worker.location.ForegroundOnlyLocationService
import com.pribelia.lite.config.EndPoint
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.entity.ui.theme.NeTheme
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.mapper.InviteGroupCall_Call_Mapper
import com.pribelia.lite.mapper.JoinGroupCall_Call_Mapper
import com.pribelia.lite.network.model.request.ContactItemRequest
import com.pribelia.lite.network.model.response.SettingResponse
import com.pribelia.lite.repository.AuthRepository
import com.pribelia.lite.repository.ContactRepository
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.MessageRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.repository.UserRepository
import com.pribelia.lite.repository.secretChat.ChatSecretUtils
import com.pribelia.lite.sdk.SdkConfig
import com.pribelia.lite.socket.request.CreateMessageRequest
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.TimerSupport
import com.pribelia.stubs.android.PushStandIn
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.coroutines.CoroutineContext

/**
 * Provided as a single instance by Hilt; it is also the CoroutineScope for every plain launch in
 * this class, so helper classes given this instance can start work on the same io context.
 */
@ObsoleteCoroutinesApi
@Singleton
@Keep
class NetAloSdkCore @Inject constructor(
    private val authRepositoryHelp: AuthRepository,
    private val socketRepositoryHelp: SocketRepository,
    internal val messageRepository: MessageRepository,
    internal val userRepository: UserRepository,
    private val groupRepositoryHelp: GroupRepository,
    private val contactRepository: ContactRepository,
    private val themeHelperImplHelp: ThemeHelperImpl,
    private val workerFactoryHelp: HiltWorkerFactory,
    private val event: NetAloEvent,
    internal val inviteGroupCallToCallMapper: InviteGroupCall_Call_Mapper,
    internal val joinGroupCallToCallMapper: JoinGroupCall_Call_Mapper,
    internal val jsonSerializer: JsonSerializer
) : BaseRepository(), CoroutineScope {

    /**
     * These getters, down to groupRepository, expose private constructor dependencies read-only,
     * so collector and action classes handed this instance can reach them without the fields
     * becoming settable.
     */
    val workerFactory get() = workerFactoryHelp

    val themeHelperImpl get() = themeHelperImplHelp

    val authRepository get() = authRepositoryHelp

    val socketRepository get() = socketRepositoryHelp

    val groupRepository get() = groupRepositoryHelp

    val getPreferences
        get() = socketRepositoryHelp.getPreferences

    val getIOSocket get() = socketRepositoryHelp.getIOSocket

    val getUserId get() = socketRepository.getUserId

    /**
     * Parent of the socket collectors and the connection launched in setNetAloUser; it is replaced
     * there after cancelling, because a cancelled job cannot take new children.
     */
    private var jobSocket: CompletableJob = SupervisorJob()

    /**
     * Rebuilt on each access from the socket repository's io dispatcher plus getHandlerError;
     * coroutines launched without jobSocket are not children of jobSocket, so cancelJob does not
     * stop them.
     */
    override val coroutineContext: CoroutineContext
        get() = socketRepository.getPostExecutionThread.io + getHandlerError()

    internal var isSyncLocalContact = false

    /**
     * Starts as an empty list so observers get a value before the first contact sync.
     */
    val listContact = StateModel<List<NeUser>>(emptyList())

    val listGroup = StateModel<List<NeGroup>>(emptyList())

    val groupScreenState = BroadcastEventBus<ScreenStateObj>()

    val contactScreenState = BroadcastEventBus<ScreenStateObj>()

    /**
     * Starts false, so the socket reads as disconnected until some code sets it.
     */
    val isConnectSocket = StateModel(false)

    val listRegisteredContact = StateModel<List<NeUser>>(emptyList())

    val messageReceive = SingleShotEventBus<NeMessage>()

    val netAloEvent get() = event

    val endIncomeCallMultiDevices = BroadcastEventBus<String?>()

    val userStatus = BroadcastEventBus<List<NeUser>>()

    val cacheUsersStatus = arrayListOf<NeUser>()

    /**
     * Set by syncGroup; while it is true, a second syncGroup with the same syncType returns
     * without launching another sync.
     */
    @Volatile
    internal var isListGroupCalling = false

    /**
     * Sync type of the group sync last started by syncGroup, compared with the next request to
     * spot a duplicate.
     */
    private var syncTypeGroup: SyncType? = null

    var groupTypes: ArrayList<Int>? = null

    @ObsoleteCoroutinesApi
    fun initNetAloSdkApplication(
        context: Application,
        sdkConfig: SdkConfig,
        neTheme: NeTheme? = null
    ) {
        // Init Theme
        ThemeUtils.setDarkModeInSystem(ThemeUtils.isOsDarkTheme(context))
        // Applies the display mode stored in the theme helper after the system dark-mode flag is
        // set from the OS theme.
        ThemeUtils.enableDisplayMode(themeHelperImpl.displayMode)
        // Runs asynchronously; ProviderInstallNotifier receives the outcome, so startup does not
        // wait for the security provider.
        ProviderInstaller.installIfNeededAsync(context, ProviderInstallNotifier(context))
        Utils.init(context)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The crash handler always logs the crash info, and relaunches the app only in production
        // builds.
        CrashUtils.init { crashInfo ->
            Logger.d("CrashUtils=$crashInfo")
            if (isProduction()) {
                com.pribelia.base.chat.android_utils.AppUtils.relaunchApp()
            }
        }
        // Every log line from this SDK's logger is tagged PribeliaSDK by this format strategy.
        val formatStrategy =
            PrettyFormatStrategy
                .newBuilder()
                .tag("PribeliaSDK")
                .build()
        Logger.addLogAdapter(LoggableAndroidLogAdapter(formatStrategy))
        // Stetho debugging is only set up in builds that are not release builds.
        if (!isRelease()) {
            Stetho.initializeWithDefaults(context)
        }
        // Init Sdk config
        getPreferences.sdkConfig = sdkConfig
        // Init Theme
        getPreferences.neTheme = neTheme
        // Logs the stored config, theme and setting after the two writes above, so the values
        // shown are the ones just saved.
        Logger.e("sdkConfig==${getPreferences.sdkConfig}\nneTheme==${getPreferences.neTheme}setting=${getPreferences.setting}")
        /**
         * Start Service if there still exist live location in local.
         * */
        val temp =
            getPreferences.messagesLiveLocation?.firstOrNull {
                val endTimeLocation = it.attachment?.liveLocation?.endTimeLocation
                val isExpired = AppUtils.checkLiveLocationIsExpired(endTimeLocation?.toLongOrNull())
                return@firstOrNull !isExpired
            }
        // If any live location is still running, the foreground location service is started again;
        // otherwise the stored list is emptied, and a null stored list stays null because q is
        // then null.
        if (temp.isNotNull()) {
            context.startService(Intent(context, ForegroundOnlyLocationService::class.java))
        } else {
            val q = getPreferences.messagesLiveLocation?.toMutableList()
            q?.clear()
            getPreferences.messagesLiveLocation = q
        }
        // Collects on its own Default-dispatcher scope, not under jobSocket, so this notification
        // pipeline keeps running after cancelJob; filterIsInstance<Any> drops null items from the
        // bus.
        CoroutineScope(Dispatchers.Default)
            .launch {
                event.bus
                    .openSubscription()
                    .consumeAsFlow()
                    .filterIsInstance<Any>()
                    .collect(NotificationEventCollector(context, this@NetAloSdkCore))
            }
    }

    /**
     * The write happens in a launched coroutine, so a read of neTheme right after this call can
     * still see the old theme.
     */
    fun initTheme(neTheme: NeTheme) {
        launch {
            getPreferences.neTheme = neTheme
            Logger.e("sdkConfig==${getPreferences.sdkConfig}\nneTheme==${getPreferences.neTheme}")
        }
    }

    /**
     * Same asynchronous pattern as initTheme: the setting is stored on the io context after this
     * call returns.
     */
    fun initSetting(settingResponse: SettingResponse) {
        launch {
            getPreferences.setting = settingResponse
            Logger.e("setting==${getPreferences.setting}")
        }
    }

    fun setNetAloUser(
        neUser: NeUser?,
        callbackUpdateProfile: () -> Unit,
        callbackLogOut: () -> Unit
    ) {
        // A null user is ignored and leaves any running collectors and connection untouched.
        neUser ?: return
        // Cancelling first stops the previous user's collectors, so calling this again does not
        // leave duplicate collectors on the same socket flows.
        jobSocket.cancel()
        jobSocket = SupervisorJob()
        getPreferences.user = neUser
        Logger.e("setNetAloUser:isInitialized:${getPreferences.user}")
        // All five launches share jobSocket, so one cancelJob or the next setNetAloUser stops the
        // collectors and the connection coroutine together.
        launch(jobSocket) { socketState(callbackLogOut = callbackLogOut) }
        launch(jobSocket) { socketMessage() }
        launch(jobSocket) { socketUpdateStartCall() }
        launch(jobSocket) { socketUpdateUserStatus() }
        launch(jobSocket) {
            socketRepository.getIOSocket.connectSocket(
                connectSocketListener(
                    this@NetAloSdkCore,
                    neUser,
                    callbackUpdateProfile = callbackUpdateProfile
                ),
                true
            )
        }
    }

    internal fun updateProfile(
        neUser: NeUser?,
        callbackUpdateProfile: () -> Unit
    ) {
        // Without a user, username or avatar there is nothing to send, so the callback runs at
        // once and no update is made.
        if (neUser == null || neUser.username.isNull() || neUser.avatar.isNull()) {
            callbackUpdateProfile.invoke()
            return
        }
        // The update runs in the background; updateProfileCoroutine is handed the same callback to
        // call when it is done.
        launch {
            updateProfileCoroutine(
                neUser,
                this@NetAloSdkCore,
                callbackUpdateProfile = callbackUpdateProfile
            )
        }
    }

    private suspend fun socketState(callbackLogOut: () -> Unit) {
        // syncContact launches its own coroutine, so the state collection below starts without
        // waiting for the contact sync to finish.
        syncContact(SyncType.LIST_SYNC_SERVER)
        // Suspends for as long as the state flow emits; only cancelling jobSocket ends it.
        getIOSocket.flowState.collect(
            socketStateCollector(
                this@NetAloSdkCore,
                callbackLogOut = callbackLogOut
            )
        )
    }

    internal suspend fun updateGroupToDB(
        group: Group,
        isForce: Boolean = false
    ): NeGroup? {
        // Runs UpdateGroupToDbAction on this object's io context and returns the NeGroup the
        // action produces, or null.
        return withContext(coroutineContext) { UpdateGroupToDbAction(group, isForce, this@NetAloSdkCore)() }
    }

    internal fun updateSeenForLatestMessage(
        groupId: String?,
        messageId: String?,
        status: Int
    ) {
        // A null group id or message id returns without sending anything; otherwise the update
        // goes out with empty content and the given status.
        getIOSocket.updateMessage(groupId ?: return, messageId ?: return, "", status)
    }

    internal fun initFirebase() {
        try {
            // Without a FirebaseApp (no Google services) the push stand-in gives the token and
            // delivers the pushes. A failed fetch is only logged and no token is registered.
            val tokenTask = if (FirebaseApp.getApps(Utils.getApp()).isNotEmpty()) FirebaseMessaging.getInstance().token
            else PushStandIn.start(Utils.getApp(), FirebaseService::class.java, EndPoint.URL_API + "api/push", getPreferences.token)
            // The listener runs later, when the token task completes; a token is stored and
            // registered only when the task succeeds.
            tokenTask.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Logger.e("Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }
                val tokenFcm = task.result
                Logger.e("Fetching FCM registration token ===$tokenFcm")
                registerFcm(tokenFcm)
            }
        } catch (e: Exception) {
            // Only exceptions thrown while obtaining the token task land here; they are printed
            // and recorded to Crashlytics instead of being thrown on.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    internal fun registerFcm(tokenFcm: String) {
        // The token is stored locally at once, while the server registration runs later in a
        // launched coroutine.
        getPreferences.fcmToken = tokenFcm
        launch { socketRepository.registerFcm(tokenFcm) }
    }

    private suspend fun socketMessage() {
        // Like the other socket collectors, this suspends until jobSocket is cancelled, handing
        // each message to SocketMessageCollector.
        getIOSocket.flowMessage.collect(SocketMessageCollector(this@NetAloSdkCore))
    }

    private suspend fun socketUpdateUserStatus() {
        // Collects the events of the user-status flow; SocketUpdateUserStatusCollector receives
        // this instance to act on each list.
        getIOSocket.flowUserStatus.events
            .collect(SocketUpdateUserStatusCollector(this@NetAloSdkCore))
    }

    private suspend fun socketUpdateStartCall() {
        // Each start-call event from the socket is handed to SocketUpdateStartCallCollector along
        // with this instance.
        getIOSocket.flowStartCall.collect(SocketUpdateStartCallCollector(this@NetAloSdkCore))
    }

    @ObsoleteCoroutinesApi
    internal suspend fun handleReceiveCall(
        call: Call,
        _fromFcm: Boolean = false
    ) {
        // Switches to this object's io context and runs HandleReceiveCallCheck, passing along
        // whether the call arrived by push (_fromFcm).
        withContext(coroutineContext) { HandleReceiveCallCheck(call, this@NetAloSdkCore, _fromFcm)() }
    }

    fun syncGroup(syncType: SyncType? = null) {
        // For example, syncGroup(A) while a sync is running returns at once, but syncGroup(B)
        // starts another sync and records B as the current type.
        if (isListGroupCalling && syncTypeGroup == syncType) {
            return
        }
        isListGroupCalling = true
        syncTypeGroup = syncType
        launch { SyncGroupAction(syncType, this@NetAloSdkCore)() }
    }

    internal var isFirstSync = false

    /**
     * The isProcessing flag lets only one caching run proceed; a call that arrives during a run is
     * dropped, not queued.
     */
    internal fun cacheMessages(listGroup: List<NeGroup>) {
        if (!isProcessing) {
            isProcessing = true
            // The cache is cleared before the coroutine starts, so readers see an empty list until
            // the run adds messages.
            cacheListMessages.clear()
            launch {
                var limit = listGroup
                // Only the first nine groups are cached; with 12 groups, indexes 0 to 8 are read
                // and the last three skipped.
                if (listGroup.size > 9) {
                    limit = listGroup.subList(0, 9)
                }
                limit.forEach { neGroup ->
                    val groupId = neGroup.id
                    if (groupId != null) {
                        cacheListMessages.addAll(
                            groupRepository.getMessageByCreatedAt(groupId).filterNot {
                                // Messages with status 3 are left out of the cache.
                                it.status == 3L
                            }
                        )
                    }
                }
                // Cleared only at the end of the loop, so the next cacheMessages call can run only
                // after this one has added every message.
                isProcessing = false
            }
        }
    }

    fun clearCacheMessagesByGroupId(groupId: String) {
        // Removes every cached message matched by ClearCacheMessagesFilter for this group id.
        cacheListMessages.removeAll(ClearCacheMessagesFilter(groupId))
    }

    fun syncContact(
        syncType: SyncType,
        isSyncContact: Boolean? = true,
        callbackResult: CallbackResult<Boolean>? = null
    ) {
        launch {
            val contactItemRequest =
                ContactItemRequest(
                    clientPhone = getPreferences.user?.getPhone,
                    perPage = 50
                )
            // Registered contacts are collected on the io context, and each result goes to
            // SyncContactCollector with the isSyncContact flag and the optional callback.
            contactRepository
                .getContactRegistered()
                .collect(SyncContactCollector(this@NetAloSdkCore, isSyncContact, callbackResult))
        }
    }

    /** Saves a downloaded document that no app on the device can open into the shared Downloads folder. */
    fun downloadFile(context: Context, neDocument: NeDocument, responseBody: ResponseBody) {
        // When the document has no name, the current time in milliseconds is used as the base
        // name, followed by a dot and the extension.
        val path = FileUtils.saveFileToLocal(
            body = responseBody,
            fileName = "${neDocument.name ?: System.currentTimeMillis()}.${neDocument.extension}",
            openDirectoryPicker = true
        )
        Logger.e("downloadFile:saved=$path")
    }

    /**
     * Puts an invite-link token stored by an earlier run back on the deep-link flow, which
     * MainSdkActivity joins once the socket is connected.
     */
    fun initGroupLink() {
        // Sets the token to the flow's current value, handing the stored token back through
        // setDeepLinkToken.
        getPreferences.setDeepLinkToken(getPreferences.deepLinkTokenFlow.value)
    }

    fun forceSyncAddressBookContact(callbackResult: CallbackResult<Boolean>? = null) {
        launch {
            // Uses the application context, so this can be called from any screen without passing
            // a Context.
            val context: Context = Utils.getApp()
            // The caller's callback is wrapped in ForceSyncAddressBookContactCallback together
            // with this instance before the server fetch.
            getContactFromServer(context, callbackResult = ForceSyncAddressBookContactCallback(this@NetAloSdkCore, callbackResult))
        }
    }

    suspend fun getContactFromServer(
        context: Context,
        isSyncContact: Boolean? = true,
        callbackResult: CallbackResult<Boolean>? = null
    ) {
        // Requests only page 0 with up to 1000 contacts; GetContactFromServerCollector receives
        // each result along with the optional callback.
        contactRepository.getUserContacts(page = 0, size = 1000).collect(GetContactFromServerCollector(callbackResult, this@NetAloSdkCore))
    }

    fun isShowLocalNotification(neMessage: NeMessage): Boolean {
        // A muted group never shows a notification; the checks below run only for groups that are
        // not muted.
        return if (!socketRepository.getDbManager.checkIsMute(neMessage.groupId)) {
            // Null when the message has no call attachment; otherwise true only if this user's id,
            // as a string, is in the accepted list.
            val isCallSuccess = neMessage.attachment?.call?.acceptedUins?.contains(getUserId.toString())
            when {
                // A call this user did not accept (for example a missed call) is shown, while one
                // they accepted is not.
                isCallSuccess == false -> true
                isCallSuccess == true -> false
                else -> {
                    // Messages sent by this user never raise a notification.
                    if (neMessage.owner?.id == getUserId) {
                        false
                    } else {
                        Logger.e(
                            "fragmentDisplay==${NetAloSDK.fragmentDisplay}" + "activeGroup==${NetAloSDK.activeGroup}"
                        )
                        // On the group list screen nothing is shown; in a chat, another group's
                        // message is shown, while the open group's message is shown only when chat
                        // info is open; on any other screen it is shown.
                        when (NetAloSDK.fragmentDisplay) {
                            "GROUP_FRAGMENT" -> {
                                Logger.e("isShowLocalNotification==${NetAloSDK.fragmentDisplay}")
                                false
                            }

                            "BASE_CHAT_FRAGMENT" -> {
                                Logger.e("isShowLocalNotification==${NetAloSDK.fragmentDisplay}")
                                if (NetAloSDK.activeGroup != neMessage.groupId) {
                                    true
                                } else {
                                    NetAloSDK.isInChatInfo
                                }
                            }

                            else -> {
                                true
                            }
                        }
                    }
                }
            }
        } else {
            false
        }
    }

    fun createMessage(
        message: String,
        partnerUid: Long,
        optMessage: NeMessage? = null,
        type: Int,
        isMentionAll: Boolean = false,
        callbackSuccess: (
            listSub: List<NeSubMessage>,
            messageId: String?,
            neMessage: NeMessage?
        ) -> Unit,
        callbackError: (error: String?, messageId: String) -> Unit
    ) {
        // Each send keeps its own failures count, so each send gets up to maxFailures
        // attempts; Loading results do not count, and a Success with data sets failures to
        // maxFailures to end the retry loop.
        launch {
            var failures = 0
            try {
                var myId: Long?
                var groupId: String?
                var senderName: String?
                var senderAvatar: String?
                var tempCreatedAt: Long
                var tempMessageId: String
                var attachmentMessage: Message?
                var strAttachment: String?
                val neGroup = checkGroupDB(partnerUid)
                if (neGroup != null) {
                    Logger.e("group exits==$neGroup")
                    groupId = neGroup.id
                    myId = socketRepository.getUserId
                    senderName = socketRepository.getUser?.getDisplayName
                    senderAvatar = socketRepository.getUser?.getDisplayAvatar
                    // The temporary message id is the creation time in nanoseconds plus one, as a
                    // string; a creation time of N gives the id "N+1" as a number.
                    tempCreatedAt = TimerSupport.nowNano()
                    tempMessageId = "${tempCreatedAt + 1L}"
                    attachmentMessage = if (optMessage != null) {
                        messageRepository.mapNeMessageToMessage(optMessage)
                    } else {
                        null
                    }
                    strAttachment = if (optMessage != null) {
                        messageRepository.getJsonSerializer.asJson(
                            attachmentMessage,
                            Message::class.java
                        )
                    } else {
                        null
                    }
                    val entity =
                        DbMessageEntity().apply {
                            messageId = tempMessageId
                            messageGroupId = groupId
                            messageType = type
                            isEncrypted = neGroup.isSecretChat
                            // A timeout is set only for secret chats; for other groups it stays
                            // null.
                            timeOut = if (isEncrypted) neGroup.timeOut else null
                            messageContent = message
                            // A reply or forward attachment is built only for types 8 and 9 and
                            // only when optMessage is given; any other type sends none.
                            messageAttachments = if (attachmentMessage != null &&
                                (type == 8 || type == 9)
                            ) {
                                messageRepository.parseAttachmentToReplyOrForward(
                                    attachmentMessage,
                                    type
                                )
                            } else {
                                null
                            }
                            messageOwnerId = myId
                            messageCreatedAt = tempCreatedAt
                            messageSenderName = senderName
                            messageSenderAvatar = senderAvatar
                            // A new local message starts at status 0 and version 1, matching
                            // version 1 in the request below.
                            messageStatus = 0L
                            messageVersion = 1L
                        }
                    // A null group id is sent as an empty conversation id.
                    val createMessageRequest =
                        CreateMessageRequest(
                            conversationId = groupId ?: "",
                            type = type,
                            version = 1,
                            id = tempMessageId,
                            senderName = senderName,
                            senderAvatar = senderAvatar,
                            content =
                                ChatSecretUtils.handleTextInput(
                                    entity.messageContent,
                                    true,
                                    entity.isEncrypted
                                ),
                            attachments = if (optMessage != null) StringUtils.handleSpecialChar(strAttachment, false) else null,
                            isEncrypted = entity.isEncrypted,
                            mentionAll = isMentionAll
                        )
                    // Retry until the message is sent or the failure limit is reached
                    while (failures < maxFailures) {
                        // Each pass sends the same request with the same temporary id, so a
                        // retried send keeps that id.
                        when (val result = socketRepository.createMessage(createMessageRequest)) {
                            is ResultData.Success -> {
                                result.data?.let {
                                    Logger.e("createMessage=$it")
                                    failures = maxFailures
                                    callbackSuccess.invoke(listOf(), null, null)
                                }
                            }

                            is ResultData.Failed -> {
                                failures++
                                if (failures == maxFailures) {
                                    // After the third failure the error callback gets "fail" with
                                    // an empty message id.
                                    callbackError.invoke("fail", "")
                                }
                            }

                            is ResultData.Loading -> {
                            }

                            is ResultData.Exception -> {
                                failures++
                                if (failures == maxFailures) {
                                    callbackError.invoke("fail", "")
                                }
                            }
                        }
                    }
                } else {
                    // The new room's member list is this user followed by the partner.
                    val listIDs =
                        listOf(
                            getPreferences.getUserId,
                            partnerUid
                        )
                    // With no local group for the partner, a room of type 3 holding both user ids
                    // is created and saved, and createMessage is called again to look it up
                    // through checkGroupDB; that repeat carries the same optMessage, with
                    // isMentionAll recomputed from "@All".
                    when (val result = createGroup(3, listIDs, "", "")) {
                        is ResultData.Success -> {
                            // A Success without data reports nothing to either callback.
                            result.data?.let {
                                Logger.e("ResultData.Success:createGroup=")
                                groupRepository.saveGroupToDB(it)?.let { group ->
                                    Logger.e("createGroup = $group")
                                    createMessage(
                                        message,
                                        partnerUid,
                                        optMessage = optMessage,
                                        type = type,
                                        isMentionAll = message.contains("@All"),
                                        callbackSuccess = callbackSuccess,
                                        callbackError = callbackError
                                    )
                                // The recursive call reports the result; if saveGroupToDB returned
                                // no group, the send is reported as failed.
                                } ?: callbackError.invoke("fail", "")
                            }
                        }

                        is ResultData.Failed -> {
                            Logger.e("ResultData.Failed:exception=$result")
                            callbackError.invoke(result.message, "")
                            Logger.e("error = ${result.message}")
                        }

                        else -> {
                            // Any other result, such as Loading or Exception, is passed to the
                            // error callback as its string form.
                            callbackError.invoke("$result", "")
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions anywhere in the send are only printed; neither callback is invoked
                // for them.
                e.printStackTrace()
            }
        }
    }

    private suspend fun createGroup(
        type: Int,
        listIDs: List<Long>,
        groupName: String,
        avatar: String
    ): ResultData<Group> {
        // The sender name and avatar come from the stored user, so they are null when no user is
        // stored.
        return getIOSocket.createGroup(
            creatorUin = getPreferences.getUserId,
            roomType = type,
            listIDs = listIDs,
            groupName = groupName,
            avatar = avatar,
            senderName = getPreferences.user?.getDisplayName,
            senderAvatar = getPreferences.user?.getDisplayAvatar
        )
    }

    fun checkGroup(
        partnerUin: Long,
        callbackSuccess: (isExits: Boolean) -> Unit
    ) {
        launch {
            val listIDs =
                listOf(
                    getPreferences.getUserId,
                    partnerUin
                )
            // Asks the server for a room of type 3 with both users, the same room type
            // createMessage creates.
            val result = getIOSocket.checkGroup(3, listIDs)
            // A Success with data reports true; Failed or any other result reports false.
            if (result is ResultData.Success) {
                if (result.data != null) {
                    callbackSuccess.invoke(true)
                }
            } else if (result is ResultData.Failed) {
                Logger.d("group not exits in server")
                callbackSuccess.invoke(false)
            } else {
                Logger.e("start chat error $result")
                callbackSuccess.invoke(false)
            }
        }
    }

    fun checkGroupDB(partnerUin: Long): NeGroup? {
        // Searches the local database by member id only, and returns null when no group holds that
        // member.
        return socketRepository.getDbManager.findGroupByMember(partnerUin)?.let {
            groupRepositoryHelp.convertDBToNeGroup(it)
        }
    }

    fun logOut() {
        launch {
            // The secret-chat acceptance map is emptied before the server logout, so it is cleared
            // even if the logout fails.
            ChatSecretUtils.secretAcceptHashMap.clear() // clear secret key when logout device
            authRepository.logout().collect(logOutCollector(this@NetAloSdkCore))
        }
    }

    /**
     * True only when the app is in the background, the device runs Android 10 (API 29) or newer,
     * the message type is 16 and it carries a group-call attachment.
     */
    internal fun isShowNotificationGroupCallInBackGround(neMessage: NeMessage): Boolean {
        val context = Utils.getApp().applicationContext
        return AppUtils.isAppBackground(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            neMessage.type == 16 &&
            neMessage.attachment?.callGroup != null
    }

    /**
     * Guard for cacheMessages, marked volatile so a call on another thread sees the value set by a
     * run in progress.
     */
    @Volatile
    private var isProcessing = false
    /**
     * Filled by cacheMessages and trimmed per group by clearCacheMessagesByGroupId.
     */
    var cacheListMessages = mutableListOf<NeMessage>()

    /**
     * Caps how many Failed or Exception results one createMessage send tolerates before reporting
     * an error.
     */
    private val maxFailures = 3

    internal fun convertNeMessageToCall(neMessage: NeMessage): String {
        // Missing call-group fields fall back to an empty call id, media type 0 and group id "O";
        // acceptedUins always starts empty, and the caller id is the owner's id as a string.
        val call =
            Call(
                callId = neMessage.attachment?.callGroup?.groupCallId ?: "",
                messageId = neMessage.attachment?.callGroup?.messageId,
                groupId = neMessage.groupId ?: "O",
                mMediaType = neMessage.attachment?.callGroup?.mediaType ?: 0,
                mCallerUin = neMessage.owner?.id.toString(),
                acceptedUins = listOf(),
                senderUin = neMessage.attachment?.callGroup?.senderUin
            )
        // Returns the call serialized as JSON by the injected serializer.
        return jsonSerializer.asJson(call, Call::class.java)
    }

    fun cancelJob() {
        // Cancels only jobSocket's children; the bus collector started at init and plain launches
        // keep running, and setNetAloUser must be called to start the socket collectors again.
        jobSocket.cancel(CancellationException("Socket was destroyed"))
    }
}
