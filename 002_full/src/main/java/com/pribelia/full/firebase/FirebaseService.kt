/*
 * Receives Firebase Cloud Messaging pushes and turns the relevant ones into background WorkManager
 * jobs. onMessageReceived first hands the raw data map to NetAloSDK, then parses the "Data" entry
 * into an FcmMessage and dispatches on its type string to one handler per kind: chat messages,
 * one-to-one calls, group calls, secret-chat start or delete, and new-user registration. Most
 * handlers parse their payload and check the signed-in user id from preferencesHelperImpl against
 * the recipients. They then serialize a notification or Call to JSON and enqueue a one-time
 * MessageWorker or CallWorker with it under "KEY_DATA". The injected fields are lateinit, so the
 * entry points check that injection has happened before using them.
 */
package com.pribelia.full.firebase

import android.annotation.SuppressLint
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pribelia.base.chat.coroutine.NetAloEvent
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.worker.call.CallWorker
import com.pribelia.full.worker.message.MessageWorker
import com.pribelia.lite.entity.fcm.FcmMessage
import com.pribelia.lite.entity.fcm.FcmNotification
import com.pribelia.lite.entity.fcm.FcmPayload
import com.pribelia.lite.entity.fcm.FcmSecretPayload
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.mapper.Fcm_Firebase_Call_Mapper
import com.pribelia.lite.mapper.Fcm_Firebase_Mapper
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.MessageRepository
import com.pribelia.lite.repository.secretChat.ChatSecretUtils
import com.pribelia.lite.repository.secretChat.impl.RealmStatic
import com.pribelia.lite.socket.IOSocket
import com.pribelia.lite.util.AppUtils
import com.pribelia.stubs.android.PushStandIn
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class FirebaseService : Hilt_FirebaseService() {
    @Inject
    lateinit var jsonSerializer: JsonSerializer

    @Inject
    lateinit var fcmFirebaseMapper: Fcm_Firebase_Mapper

    @Inject
    lateinit var fcmFirebaseCallMapper: Fcm_Firebase_Call_Mapper

    @Inject
    lateinit var preferencesHelperImpl: PreferencesHelperImpl

    @Inject
    lateinit var messageRepository: MessageRepository

    @Inject
    lateinit var groupRepository: GroupRepository

    @Inject
    lateinit var dbManager: DbManager

    @Inject
    lateinit var socket: IOSocket

    /**
     * Fixed at true, so every Logger.e guarded by it runs; setting it false silences all of this
     * class's logging except onDeletedMessages.
     */
    private val isShowLog = true

    @Inject
    lateinit var event: NetAloEvent

    override fun onCreate() {
        // super.onCreate() must come first because Hilt injects the @Inject fields there, and
        // later callbacks depend on them.
        super.onCreate()
        PushStandIn.attach(this)
    }

    override fun onDestroy() {
        PushStandIn.detach(this)
        super.onDestroy()
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // If injection has not happened yet, the token is dropped entirely: it is neither saved
        // nor registered.
        if (this::preferencesHelperImpl.isInitialized) {
            preferencesHelperImpl.setFcmToken(newToken)
            // Registered with the server once the SDK is set up (its event bus exists).
            if (NetAloSDK.netAloEvent != null) NetAloSDK.netAloSdkNetAloCore.registerFcm(newToken)
            if (isShowLog) Logger.e("Fcm -> New token received")

        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        if (isShowLog) {
            Logger.e("Fcm -> onMessageReceived${remoteMessage.data}")
        }
        // The SDK receives every push, even ones that are later skipped because injection is
        // missing or parsing fails.
        NetAloSDK.eventFireBase(remoteMessage.data)
        if (!this::jsonSerializer.isInitialized) return

        // The "Data" key is matched exactly; a push without it, or one whose JSON does not map to
        // FcmMessage, does no further work here.
        val data = remoteMessage.data["Data"] ?: return
        val fcmMessage = jsonSerializer.asObject(data, FcmMessage::class.java) ?: return


        if (isShowLog) {
            Logger.e("Fcm -> fcmMessage::$fcmMessage")
        }
        // Unlisted types are ignored. "secret_message" takes the same path as "message", and
        // encryption is detected later from the mapped message.
        when (fcmMessage.type) {
            "start_secret_chat" -> handleFcmSecretEvent(fcmMessage.payload, "start_secret_chat")
            "delete_secret_chat" -> handleFcmSecretEvent(fcmMessage.payload, "delete_secret_chat")
            "message", "secret_message" -> handleFcmMessage(fcmMessage.payload)
            "call" -> handleFcmCalling(fcmMessage.payload)
            "groupcall", "invite_groupcall" -> handleFcmGroupCall(fcmMessage.payload)
            "register" -> handleFcmNewUser(fcmMessage.payload)
        }
    }

    @SuppressLint("LogNotTimber")
    private fun handleFcmMessage(fcmPayload: String?) {
        // The work runs on the IO dispatcher because it reads preferences, touches the database
        // and may load secret-chat keys.
        CoroutineScope(Dispatchers.IO).launch {
            val fcmPayloadJson =
                jsonSerializer.asObject(fcmPayload, FcmPayload::class.java) ?: return@launch
            // The user id is compared as a string, so id 42 matches the entry "42". A null
            // recipient list makes the comparison false, and the message is skipped.
            if (fcmPayloadJson.recipientUins?.contains(preferencesHelperImpl.getGetUserId().toString()) == true) {
                val messageSK = fcmFirebaseMapper.mapToMessage(fcmPayloadJson)
                // Secret-chat state is loaded before the message is mapped to a database row and
                // stored, so those steps run with the key available.
                if (messageSK.isEncrypted) {
                    RealmStatic.init(dbManager)
                    ChatSecretUtils.loadKeyAndInit(preferencesHelperImpl)
                }
                if (isShowLog) {
                    Logger.e("Fcm -> handleMessage 2: ${messageSK.attachments}")
                }
                val messageDb = messageRepository.mapMessageSKToDb(messageSK)
                val fcmNotification = fcmFirebaseMapper.mapToEntity(fcmPayloadJson)
                // The message is stored whether or not a notification follows.
                messageRepository.insertLatestMessage(messageDb, true)
                if (isShowLog) {
                    Logger.e("Fcm -> handleFcmMessage: $fcmNotification")
                }
                // A null isCallSuccess passes, just like false; only an explicit true suppresses
                // the notification.
                if (isShowNotification(fcmNotification) && fcmNotification.isCallSuccess != true) {
                    val json = jsonSerializer.asJson(fcmNotification, FcmNotification::class.java)
                    // Each retry waits 10 s longer than the last (linear backoff). The empty
                    // Constraints impose no network or charging requirement, so the job can run at
                    // once.
                    val workRequest =
                        OneTimeWorkRequestBuilder<MessageWorker>().setBackoffCriteria(
                            BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS
                        ).setInputData(
                            workDataOf("KEY_DATA" to json)
                        ).setConstraints(Constraints.Builder().build()).build()
                    WorkManager.getInstance(applicationContext).enqueue(workRequest)
                }
            }
        }
    }

    private fun handleFcmCalling(fcmPayload: String?) {
        // For one-to-one calls the call data sits under the "call" sub-object. A missing object or
        // unparsable payload leaves callObject null, and nothing is enqueued.
        val callObject = parseJsonOrNull(fcmPayload)?.optJSONObject("call")?.let {
            fcmFirebaseCallMapper.mapFromEntity(
                it
            )
        }
        if (callObject != null) {
            if (callObject.listId.contains(preferencesHelperImpl.getGetUserId().toString())) {
                // A failed serialization returns before any work is scheduled.
                val json = jsonSerializer.asJson(callObject, Call::class.java) ?: return
                val workRequest =
                    OneTimeWorkRequestBuilder<CallWorker>().setBackoffCriteria(
                        BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS
                    ).setInputData(
                        workDataOf("KEY_DATA" to json)
                    ).setConstraints(Constraints.Builder().build()).build()
                WorkManager.getInstance(applicationContext).enqueue(workRequest)
            }
        }
    }

    private fun handleFcmGroupCall(fcmPayload: String?) {
        // Unlike handleFcmCalling, the whole payload is mapped here, not a "call" sub-object.
        val callObject = fcmFirebaseCallMapper.mapFromEntity(parseJsonOrNull(fcmPayload) ?: return)
        // The job is queued if the user is a call participant or the specific invitee, covering
        // both "groupcall" and "invite_groupcall".
        if (callObject.listId.contains(preferencesHelperImpl.getGetUserId().toString()) || callObject.invitedUin == preferencesHelperImpl.getGetUserId().toString()) {
            val json = jsonSerializer.asJson(callObject, Call::class.java) ?: return
            val workRequest =
                OneTimeWorkRequestBuilder<CallWorker>().setBackoffCriteria(
                    BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS
                ).setInputData(
                    workDataOf("KEY_DATA" to json)
                ).setConstraints(Constraints.Builder().build()).build()
            WorkManager.getInstance(applicationContext).enqueue(workRequest)
        }
    }

    private fun handleFcmSecretEvent(fcmPayload: String?, type: String) {
        val fcmPayloadJson =
            jsonSerializer.asObject(fcmPayload, FcmSecretPayload::class.java) ?: return
        // The push type is written into the payload so the mapped notification tells the worker
        // which secret-chat event happened.
        fcmPayloadJson.type = type

        // Delete events skip the recipient check and are always enqueued. Start events need the
        // user in recipientUins.
        if (type == "delete_secret_chat") {
            val fcmNotification = fcmFirebaseMapper.mapToEntity(fcmPayloadJson)
            val json = jsonSerializer.asJson(fcmNotification, FcmNotification::class.java)
            if (isShowLog) {
                Logger.e("Fcm -> handleFcmDeleteSecretEvent: $json")
            }
            val workRequest =
                OneTimeWorkRequestBuilder<MessageWorker>().setBackoffCriteria(
                    BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS
                ).setInputData(
                    workDataOf("KEY_DATA" to json)
                ).setConstraints(Constraints.Builder().build()).build()
            WorkManager.getInstance(applicationContext).enqueue(workRequest)
        } else if (fcmPayloadJson.recipientUins?.contains(preferencesHelperImpl.getGetUserId().toString()) == true) {
            val fcmNotification = fcmFirebaseMapper.mapToEntity(fcmPayloadJson)
            val json = jsonSerializer.asJson(fcmNotification, FcmNotification::class.java)
            if (isShowLog) {
                Logger.e("Fcm -> handleFcmSecretEvent: $json")
            }
            val workRequest =
                OneTimeWorkRequestBuilder<MessageWorker>().setBackoffCriteria(
                    BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS
                ).setInputData(
                    workDataOf("KEY_DATA" to json)
                ).setConstraints(Constraints.Builder().build()).build()
            WorkManager.getInstance(applicationContext).enqueue(workRequest)
        }
    }

    private fun handleFcmNewUser(fcmPayload: String?) {
        // While the socket reports connected, "register" pushes are ignored entirely.
        if (!socket.isConnect) {
            val fcmPayloadJson = jsonSerializer.asObject(fcmPayload, FcmPayload::class.java)
                ?: return
            if (fcmPayloadJson.recipientUins?.contains(preferencesHelperImpl.getGetUserId().toString()) == true) {
                // New-user pushes use their own mapper, mapToEntityNewUser, instead of
                // mapToEntity.
                val fcmNotification = fcmFirebaseMapper.mapToEntityNewUser(fcmPayloadJson)
                val json = jsonSerializer.asJson(fcmNotification, FcmNotification::class.java)
                val workRequest =
                    OneTimeWorkRequestBuilder<MessageWorker>().setBackoffCriteria(
                        BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS
                    ).setInputData(
                        workDataOf("KEY_DATA" to json)
                    ).setConstraints(Constraints.Builder().build()).build()
                WorkManager.getInstance(applicationContext).enqueue(workRequest)
            }
        }
    }

    /**
     * A null or malformed payload produces a JSONException, which is caught here and becomes null,
     * so callers can bail out with ?. or ?: return.
     */
    private fun parseJsonOrNull(payload: String?): JSONObject? =
        try {
            JSONObject(payload ?: "")
        } catch (e: JSONException) {
            null
        }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        // FCM calls this when pending messages were dropped. It is only logged, and not gated by
        // isShowLog.
        Logger.e("onDeletedMessages")
    }

    private fun isShowNotification(fcmNotification: FcmNotification): Boolean {
        // Branch order decides the result. Type 16 and muted groups never notify. In the
        // background every other message notifies, including the user's own, because the sender
        // check comes later. Example: in the foreground on BASE_CHAT_FRAGMENT with activeGroup
        // "7", a message for group 7 gives false and one for group 8 gives true.
        return when {
            fcmNotification.messageType == 16 -> false
            dbManager.checkIsMute(fcmNotification.group_id.toString()) -> false
            AppUtils.isAppBackground(applicationContext) -> true
            fcmNotification.mSenderUin == preferencesHelperImpl.getGetUserId() -> false
            else -> {
                // In the foreground, skip the notification when the user is already viewing the conversation list or that chat
                when (NetAloSDK.fragmentDisplay) {
                    "GROUP_FRAGMENT" -> false
                    "BASE_CHAT_FRAGMENT" -> NetAloSDK.activeGroup != fcmNotification.group_id.toString()
                    else -> true
                }
            }
        }
    }
}
