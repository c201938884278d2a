/*
 * Routes socket traffic into the app. Incoming socket messages are mapped from socket form to
 * database form to UI form, then handed to a background MessageWorker. Incoming call starts are
 * checked with the server before the call screen is opened or a busy reply is sent. socketMessage
 * and socketUpdateStartCall each suspend for as long as their flow keeps emitting, so a caller
 * running both needs separate coroutines. Call state is shared through CallingUtils.isOnCall and
 * NetAloSDK.mainViewModelCall, which this class reads and sets. The getters hand the injected
 * dependencies out to other callers.
 */
package com.pribelia.full.ui.sdk

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.coroutine.NetAloEvent
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.BaseRepository
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.ui.main.calling.CallingUtils
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.worker.message.MessageWorker
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.socket.EventType
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.MessageRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.socket.request.CheckCallRequest
import com.pribelia.lite.socket.request.EventRequest
import com.pribelia.lite.util.CallbackResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

@Singleton
class SdkCore @Inject constructor(
    private val socketRepositoryHelp: SocketRepository,
    private val messageRepository: MessageRepository,
    private val groupRepositoryHelp: GroupRepository,
    private val themeHelperImplHelp: ThemeHelperImpl,
    private val workerFactoryHelp: HiltWorkerFactory,
    private val event: NetAloEvent
) : BaseRepository() {

    fun getWorkerFactory() = workerFactoryHelp

    fun getThemeHelperImpl() = themeHelperImplHelp

    fun getSocketRepository() = socketRepositoryHelp

    fun getGroupRepository() = groupRepositoryHelp

    fun getNetAloEvent() = event

    /**
     * Null values in the flow are skipped. Each non-null message becomes one enqueued work request
     * rather than being processed inline.
     */
    suspend fun socketMessage(){
        socketRepositoryHelp.getIOSocket.flowMessage.collect{ m ->
            m?.let {
                // The two mapping steps run in this order because mapMessageDBToUi takes the
                // database form produced by the first step.
                val dm = messageRepository.mapMessageSKToDb(message = it)
                val neMessage = messageRepository.mapMessageDBToUi(dbMessage = dm)
                    Logger.e("sdk:hahaha:socketMessage:neMessage=$neMessage")
                val workManager = WorkManager.getInstance(Utils.getApp())
                val data = workDataOf(
                    "KEY_DATA" to messageRepository.mapMessageToFcm(message = neMessage),
                )
                // If the worker asks for a retry, the linear backoff waits 10 s, then 20 s, then
                // 30 s, and so on. The empty Constraints builder adds no run conditions.
                val req = OneTimeWorkRequestBuilder<MessageWorker>()
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                    .setInputData(data)
                    .setConstraints(
                        Constraints.Builder()
                            .build()
                    )
                    .build()
                workManager.enqueue(req)
                // Clears the slot once the message is queued. The null this emits is ignored by
                // the let above.
                socketRepositoryHelp.getIOSocket.flowMessage.value = null
            }
        }
    }

    /**
     * Only Success results that carry a non-null Call are handled. Every other result is dropped.
     */
    suspend fun socketUpdateStartCall(){
        socketRepositoryHelp.getIOSocket.flowStartCall.collect{
            when (it) {
                is ResultData.Success -> {
                    Logger.e("socketUpdateStartCall=${it.data}")
                    it.data?.let { call->
                        handleReceiveCall(call = call, false)
                    }
                }
                else -> { }
            }
        }
    }

    /**
     * The check runs on the repository's io dispatcher. _fromFcm is stored in CallingUtils only
     * once the server accepts the call.
     */
    private suspend fun handleReceiveCall(call: Call,_fromFcm: Boolean = false) = withContext(socketRepositoryHelp.getPostExecutionThread.io) {
        // An id that is not numeric is sent as null rather than failing. For example, a groupId of
        // "abc" gives a null group.
        val checkCall = CheckCallRequest(call.groupId.toLongOrNull(), call.callId.toLongOrNull())
        Logger.e("callBackSuccess=$call")
        socketRepositoryHelp.getIOSocket.checkCall(checkCall, object : CallbackResult<Int> {
            override fun callBackSuccess(result: Int) {
                // Only a result of exactly 1 leads to any action. Any other value, and any error,
                // leaves the call state unchanged.
                if (result == 1) {
                    CallingUtils.fromFcm = _fromFcm
                    // If a call is already active, the new call is not opened. Instead, a busy
                    // event is sent back to the caller's uin for that group.
                    if (CallingUtils.isOnCall){

                        val eventCallBusy = EventRequest(
                            ring_group_id = call.groupId,
                            from_uin = socketRepositoryHelp.getPreferences.getUserId,
                            to_uin = call.mCallerUin.toLongOrNull(),
                            event_type = EventType.EVENT_TYPE_CALL_BUSY.value
                        )
                        Logger.e("callBackSuccess=eventCallBusy")
                        socketRepositoryHelp.getIOSocket.sendEvent(eventCallBusy)
                    } else{
                        Logger.e("callBackSuccess=CallingUtils.isOnCall")
                        // The flag is set before the screen opens, so a second call that arrives
                        // meanwhile takes the busy branch.
                        CallingUtils.isOnCall = true
                        NetAloSDK.mainViewModelCall = call
                        NetAloSDK.openNetAlo(
                            context = Utils.getApp().applicationContext,
                            call = NetAloSDK.mainViewModelCall
                        )
                    }
                }
            }

            // Errors are only logged. No busy event is sent and the call state is not touched.
            override fun callBackError(error: String?) {
                Logger.d("Call error!!!")
            }
        })
    }
}
