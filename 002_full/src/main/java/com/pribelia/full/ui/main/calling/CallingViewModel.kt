/*
 * Drives one audio or video call for the screen in either role, and isOutComeCalling decides
 * whether each WebRTC action goes to OutcomeService (this device called) or IncomeService (this
 * device was called). From construction, socket flows for answers, SDP, ICE candidates and stop
 * events feed the handle methods. Those methods update call, status and partnerUin and post to the
 * event buses the screen observes. The caller goes through makeCall and then initView, which
 * creates the offer. The callee gets its Call from setCallMode, then initView sends the answer
 * request and waits for the remote offer. Every screen exit is a popBackStack lambda emitted to
 * navigationDispatcher.
 */
package com.pribelia.full.ui.main.calling

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.lite.entity.socket.AnswerCall
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.socket.EndCall
import com.pribelia.lite.entity.socket.Event
import com.pribelia.lite.entity.socket.EventType
import com.pribelia.lite.entity.socket.IceSdpType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.repository.CallingRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.socket.request.AnswerCallRequest
import com.pribelia.lite.socket.request.EventCallRequest
import com.pribelia.lite.socket.request.EventRequest
import com.pribelia.lite.socket.request.RequestEvent
import com.pribelia.lite.socket.response.IceCandidateResponse
import com.pribelia.lite.socket.response.IceSdpResponse
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.webRTC.common.PeerConnectionClient.PeerConnectionEvents
import com.pribelia.lite.webRTC.common.callback.SwitchCameraCallback
import com.pribelia.lite.webRTC.service.RtcService
import com.pribelia.lite.webRTC.service.income.IncomeService
import com.pribelia.lite.webRTC.service.outcome.OutcomeService
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer
import javax.inject.Inject

/**
 * Hilt supplies both repositories and the navigation dispatcher; the navigation itself runs
 * wherever that dispatcher's actions are collected.
 */
@HiltViewModel
class CallingViewModel @Inject constructor(
  internal val socketRepository: SocketRepository,
  internal val callingRepository: CallingRepository,
  private val navigationDispatcher: Dispatcher<((NavController) -> Unit)>,
) : BaseViewModel() {

  /**
   * Starts at INCOMING. It moves to CONNECTING when a CONNECTING answer arrives or when the callee
   * opens the view. It moves to ENDING only when the caller's partner stops the call.
   */
  internal enum class CallStatus {
    INCOMING,
    CONNECTING,
    ENDING
  }

  companion object {
    const val TAG = "_CallingViewModel"
  }

  /**
   * Single shot event
   */
  val eventAnswerCall = SingleShotEventBus<Boolean>()

  /**
   * Broadcast event
   */
  val peerConnected = BroadcastEventBus<Boolean>()
  /**
   * peerConnected and peerDisconnected are posted from the PeerConnectionEvents wrapper built in
   * initView.
   */
  val peerDisconnected = BroadcastEventBus<Boolean>()
  val dataReceiveStop = BroadcastEventBus<Boolean>()
  /**
   * eventRequestCamera carries true when the partner asks for video on an audio-only call and
   * false when the partner turns video off; eventActiveCamera fires when the partner turns video
   * on.
   */
  val eventRequestCamera = BroadcastEventBus<Boolean>()
  val eventActiveCamera = BroadcastEventBus<Boolean>()
  /**
   * eventReceivedEvent is posted only on the caller side, and eventCallBusy only after a BUSY
   * event.
   */
  val eventCallBusy = SingleShotEventBus<Boolean>()
  val eventReceivedEvent = SingleShotEventBus<Boolean>()

  /**
   * Null until the createCall callback in makeCall or setCallMode sets it, so every read of
   * callId, groupId or mMediaType goes through a safe call.
   */
  internal var call: Call? = null

  /**
   * Set only by makeCall; the callee side reads call.mCallerUin for the partner instead.
   */
  internal var partnerUin: Long? = null
  internal var status = CallStatus.INCOMING
  /**
   * Last answer that passed the call-id check in handleAnswerCall.
   */
  private var answerCall: AnswerCall? = null

  /**
   * true means this device placed the call; every WebRTC call below goes to OutcomeService when
   * true and to IncomeService when false.
   */
  var isOutComeCalling = true

  // Runs once the event buses and fields above are set: its collectors read them at once, on the
  // IO threads.
  init {
    observeEvent()
  }

  // Observer
  private fun observeEvent() {
    // Each flow runs in its own coroutine on the IO dispatcher with handlerError, and
    // collectLatest cancels a handler still suspended when a newer value arrives. Null answers,
    // SDPs and candidates are dropped.
    viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
      socketRepository.getIOSocket.eventAnswerCall
        .collectLatest { it?.let(::handleAnswerCall) }
    }

    viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
      socketRepository.getIOSocket.eventIceSdp
        .collectLatest { it?.let(::handleIceSdp) }
    }

    viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
      socketRepository.getIOSocket.eventIceCandidate
        .collectLatest { it?.let(::handleIceCandidate) }
    }

    viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
      // Null stop events still reach handleStopCall, which then only stops the notification
      // service.
      socketRepository.getIOSocket.eventStopCall
        .collectLatest { handleStopCall(it) }
    }

    viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
      observeSocketEvent()
    }
  }

  /**
   * Sends ACTION_CLOSE_SYSTEM_DIALOGS to close open system dialogs such as the notification shade,
   * then stops CallNotificationService. handleStopCall calls this for every stop event.
   */
  @SuppressLint("MissingPermission")
  fun stopCallingService() {
    val intentCloseNotification = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    Utils.getApp().sendBroadcast(intentCloseNotification)

    Utils.getApp().stopService(
      Intent(
        Utils.getApp(),
        CallNotificationService::class.java
      )
    )
  }

  //Handler of events & actions in socket
  internal fun handleAnswerCall(answerCall: AnswerCall) {
    // Answers whose callId differs from the current call's are logged and dropped before anything
    // is stored.
    if (call?.callId != answerCall.callId) {
      Logger.e("Wrong call id, expected ${call?.callId} got=${answerCall.callId}")
      return
    }
    this.answerCall = answerCall
    viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
      // Reads the field rather than the parameter, so an answer stored later, before this
      // coroutine runs, is the one handled.
      val answer = this@CallingViewModel.answerCall ?: return@launch
      // An ANSWER from another user stores its connectId under the call id.
      if (socketRepository.getUserId != answer.uin?.toLongOrNull()
        && answer.status == EndCallStatus.ANSWER.value
        && answer.connectId?.isNotEmpty() == true
      ) {
        Logger.e("Set ConnectId=${answer.callId}")
        callingRepository.allCallConnectIds[answer.callId] = answer.connectId!!
      } else if (answer.status == EndCallStatus.CONNECTING.value && answer.socketRoomName
          .isNotEmpty()
      ) {
        status = CallStatus.CONNECTING
        eventAnswerCall.postValue(true)
      }
    }
  }

  /**
   * Reacts to partner events by their type value; any type not listed is ignored.
   */
  internal fun handleEvent(event: Event) {
    Logger.e("handleEvent==$event")
    when (event.type) {
      EventType.EVENT_TYPE_CALL_REQUEST_VIDEO.value -> {
        // Only mMediaType 1 (the type makeCall sends when video is off) is raised to 2, so the
        // camera prompt is posted once and repeated requests are ignored.
        if (call?.mMediaType == 1) {
          call?.mMediaType = 2
          viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
            eventRequestCamera.postValue(true)
          }
        }
      }
      EventType.EVENT_TYPE_CALL_CHECKING_AVAILABLE.value -> {
        // Replies RESET through sendEventCallType, which needs partnerUin; on the callee side that
        // stays null unless makeCall ran, so no reply goes out.
        sendEventCallType(EventType.EVENT_TYPE_CALL_RESET.value)
      }
      EventType.EVENT_TYPE_CALL_RESET.value -> {
        // no action
      }
      EventType.EVENT_TYPE_CALL_BUSY.value -> {
        CallingUtils.stopCountdownTimeOut()
        viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
          eventCallBusy.postValue(true)
        }
      }
      EventType.EVENT_TYPE_CALL_RECEIVED_EVENT.value -> {
        viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
          if (isOutComeCalling) {
            eventReceivedEvent.postValue(true)
          }
        }
      }
      EventType.EVENT_TYPE_CALL_CONNECTING.value -> {
        // Only a callee still on the incoming screen closes it, and it sends nothing back; once
        // initView has set CONNECTING this does nothing.
        if (status == CallStatus.INCOMING && !isOutComeCalling) {
          closeIncomingScreenWithoutSendEvent()
        }
      }
      EventType.EVENT_TYPE_CALL_ACTIVE_VIDEO.value -> {
        viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
          eventActiveCamera.postValue(true)
        }
      }
      // Video turned off reuses eventRequestCamera with false instead of a separate bus.
      EventType.EVENT_TYPE_CALL_INACTIVE_VIDEO.value -> {
        viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
          eventRequestCamera.postValue(false)
        }
      }
    }
  }

  /**
   * Rebuilds a WebRTC candidate from the socket fields and hands it to the service for this
   * device's role.
   */
  internal fun handleIceCandidate(iceCandidateResponse: IceCandidateResponse) {
    val webRtcCandidate = IceCandidate(
      iceCandidateResponse.sdpMid,
      iceCandidateResponse.sdpMlineIndex,
      iceCandidateResponse.candidate
    )
    if (isOutComeCalling) {
      OutcomeService.getInstance()
        .addRemoteIceCandidate(webRtcCandidate)
    } else {
      IncomeService.getInstance()
        .addRemoteIceCandidate(webRtcCandidate)
    }
  }

  internal fun handleIceSdp(iceSdpResponse: IceSdpResponse) {
    // The caller applies only answer SDPs and the callee only offers; every other type is dropped.
    if (isOutComeCalling) {
      if (iceSdpResponse.type == IceSdpType.SDP_TYPE_ANSWER.value) {
        val desc = SessionDescription(
          SessionDescription.Type.fromCanonicalForm("answer"),
          iceSdpResponse.sdp
        )
        OutcomeService.getInstance()
          .setRemoteDescription(desc)
      }
    } else {
      if (iceSdpResponse.type == IceSdpType.SDP_TYPE_OFFER.value) {
        val desc = SessionDescription(
          SessionDescription.Type.fromCanonicalForm("offer"),
          iceSdpResponse.sdp
        )
        IncomeService.getInstance()
          .setRemoteDescription(desc)
        // The offer has to be the remote description before createAnswer, as WebRTC builds the
        // answer against it.
        IncomeService.getInstance()
          .createAnswer()
      }
    }
  }

  internal fun handleStopCall(stopCall: EndCall?) {
    // Runs for every stop event, whoever sent it. The screen closes only for the partner (partnerUin
    // for the caller, the caller's uin for the callee) while CallingUtils.isOnCall is true.
    stopCallingService()
    val uin = stopCall?.uin?.toLongOrNull()
    // Example: a caller with partnerUin 42 gets uin "42" while isOnCall is true, so status becomes
    // ENDING and the screen pops. A uin of "7", a null event or isOnCall false only stops the
    // service.
    val partnerId = if (isOutComeCalling) partnerUin else call?.mCallerUin?.toLongOrNull()
    if (uin != null && uin == partnerId && CallingUtils.isOnCall) {
      CallingUtils.stopCountdownTimeOut()
      viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
        if (isOutComeCalling) {
          status = CallStatus.ENDING
          navigationDispatcher.emit { it.popBackStack() }
        } else {
          closeIncomingScreenWithoutSendEvent()
        }
      }
    }
  }

  /**
   * Used for timeouts, CONNECTING events and partner stops on the callee side, and it tells
   * neither the server nor the partner.
   */
  fun closeIncomingScreenWithoutSendEvent() {
    RingtonePlayer.stopCallIncome()
    RingtonePlayer.stopVibrator()
    navigationDispatcher.emit { it.popBackStack() }
  }

  private fun sendEventCallType(eventType: Int) {
    // Sends nothing while partnerUin is null.
    partnerUin?.let {
      socketRepository.getIOSocket.sendEvent(
        EventRequest(
          groupId = call?.groupId,
          senderId = socketRepository.getUserId,
          receiver = it,
          type = eventType,
        )
      )
    }
  }

  fun makeCall(
    neGroup: NeGroup?, videoEnable: Boolean,
    callbackError: () -> Unit = {},
  ) {
    val groupId = neGroup?.id?.toLongOrNull()
    // A group id that is missing or not a number goes to callbackError before any service or
    // socket work starts.
    if (groupId == null) {
      callbackError.invoke()
      return
    }
    val memberIds = mutableListOf<Long>()
    // Builds a list of non-null member ids without duplicates that includes this user, and
    // partnerUin becomes the last member who isn't this user. Example: members 5, 9, 9, 12 with
    // this user 5 give [5, 9, 12] and partnerUin 12.
    neGroup?.members?.forEach {
      if (!memberIds.contains(it.id) && it.id != null) {
        if (it.id != socketRepository.getUserId) {
          partnerUin = it.id
        }
        memberIds.add(it.id!!)
      }
    }
    OutcomeService.getInstance().initServer()
    Logger.e("createCall==${socketRepository.getUserId}")
    // callType is 2 for video and 1 for audio. call and CallingUtils.isOnCall are set only when
    // the callback returns the Call, and handleAnswerCall and handleStopCall depend on both.
    socketRepository.getIOSocket.createCall(
      creatorUin = socketRepository.getUserId,
      groupId = groupId,
      members = memberIds,
      callType = if (videoEnable) 2 else 1,
      callbackResult = {
        CallingUtils.isOnCall = true
        call = it
      },
      callbackError = { callbackError.invoke() }
    )

    // Started right after the request rather than on success; 30000 ms later the caller's screen
    // pops unless the countdown was stopped.
    CallingUtils.startCountdownTimeOut(30000L) {
      viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
        if (isOutComeCalling) {
          navigationDispatcher.emit { it.popBackStack() }
        }
      }
    }
  }

  fun endCallOut(isForceEnd: Boolean, callbackResult: () -> Unit) {
    viewModelScope.launch(
      viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError
    ) {
      // A forced end tells the server; any end stops the tone, the timers and the service, then
      // invokes callbackResult.
      endCallOutCoroutine(isForceEnd, callbackResult)
    }
  }

  /**
   * Needs call set first by makeCall or setCallMode, because the callee's answer request reads its
   * groupId and callId.
   */
  fun initView(
    pipRenderer: SurfaceViewRenderer,
    fullscreenRenderer: SurfaceViewRenderer,
    isSwappedFeeds: Boolean,
    isVideoEnabled: Boolean,
  ) {
    if (!isOutComeCalling) {
      status = CallStatus.CONNECTING
    }
    val callingService: RtcService = if (isOutComeCalling) {
      OutcomeService.getInstance()
    } else {
      IncomeService.getInstance()
    }

    callingService.initView(
      pipRenderer,
      fullscreenRenderer,
      isSwappedFeeds,
      isVideoEnabled,
      // CallingPeerConnectionEvents sends the SDP and ICE candidates over the socket; the screen
      // hears the connection state through peerConnected / peerDisconnected.
      CallingPeerConnectionEvents(this, isSwappedFeeds).let { signalling ->
        object : PeerConnectionEvents by signalling {
          // Delegation forwards every other callback to the signalling object unchanged; these two
          // also post to the screen after it has run.
          override fun onConnected() {
            signalling.onConnected()
            peerConnected.postValue(true)
          }

          override fun onDisconnected() {
            signalling.onDisconnected()
            peerDisconnected.postValue(true)
          }
        }
      }
    )

    // The callee answers with status 1 only while the socket is connected, and starts no answer
    // and no timeout otherwise. If the 30000 ms countdown isn't stopped, the incoming screen
    // closes without telling the server or partner.
    if (!isOutComeCalling && socketRepository.getIOSocket.isConnect()) {
      val answerCallRequest = AnswerCallRequest(
        call?.groupId,
        call?.callId,
        socketRepository.getUserId,
        1
      )
      socketRepository.getIOSocket.sendAnswerCall(answerCallRequest)

      CallingUtils.startCountdownTimeOut(30000L) {
        closeIncomingScreenWithoutSendEvent()
      }
    }

    if (isOutComeCalling) {
      // The caller creates its offer only after the renderers and event handlers have been passed
      // to the service.
      OutcomeService.getInstance().createOffer(false)
    }
  }

  /**
   * Example: on an audio call with isEnable true, mMediaType becomes 2, a REQUEST_VIDEO event goes
   * to the group and remote video is enabled. That branch reads isEnable only at the local video
   * step.
   */
  fun setEnableVideo(isEnable: Boolean) {
    if (call?.mMediaType == 1) {
      call?.mMediaType = 2
      socketRepository.getIOSocket.requestEvent(
        RequestEvent(
          groupId = call?.groupId,
          senderId = socketRepository.getUserId,
          type = EventType.EVENT_TYPE_CALL_REQUEST_VIDEO.value
        )
      )

      if (isOutComeCalling) {
        OutcomeService.getInstance().enableVideoRemote(true)
      } else {
        IncomeService.getInstance().enableVideoRemote(true)
      }
    } else {
      // A call that already has video only sends the on/off state to the partner, and sends
      // nothing if the partner id is unknown.
      val partnerId = if (isOutComeCalling) {
        partnerUin
      } else {
        call?.mCallerUin?.toLongOrNull()
      }
      partnerId?.let {
        socketRepository.getIOSocket.sendEvent(
          EventRequest(
            groupId = call?.groupId,
            senderId = socketRepository.getUserId,
            receiver = it,
            type = if (isEnable) {
              EventType.EVENT_TYPE_CALL_ACTIVE_VIDEO.value
            } else {
              EventType.EVENT_TYPE_CALL_INACTIVE_VIDEO.value
            }
          )
        )
      }
    }

    // Local video follows isEnable in both branches.
    if (isOutComeCalling) {
      OutcomeService.getInstance().enableVideoLocal(isEnable)
    } else {
      IncomeService.getInstance().enableVideoLocal(isEnable)
    }
  }


  fun setEnableSpeaker(isEnable: Boolean) {
    if (isOutComeCalling) {
      OutcomeService.getInstance().enableSpeaker(isEnable)
    } else {
      IncomeService.getInstance().enableSpeaker(isEnable)
    }
  }

  fun setEnableAudio(isEnable: Boolean) {
    if (isOutComeCalling) {
      OutcomeService.getInstance().enableAudio(isEnable)
    } else {
      IncomeService.getInstance().enableAudio(isEnable)
    }
  }

  fun switchCamera(switchCameraCallback: SwitchCameraCallback) {
    if (isOutComeCalling) {
      OutcomeService.getInstance().switchCamera(switchCameraCallback)
    } else {
      IncomeService.getInstance().switchCamera(switchCameraCallback)
    }
  }

  fun setCallMode(call: Call) {
    // The assignment runs in a launched coroutine, so call may still hold its old value right
    // after this returns.
    viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
      this@CallingViewModel.call = call
    }
  }

  fun getMemberById(partnerId: Long? = 0L, callback: CallbackResult<NeUser>) {
    viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
      // A null id is looked up as 0, and a user that isn't found goes to callBackError.
      val user = callingRepository.getNeUser(partnerId ?: 0L)
      if (user != null) callback.callBackSuccess(user) else callback.callBackError()
    }
  }

  fun endCallIn(isForceEnd: Boolean, isNotification: Boolean, callbackResult: (Boolean) -> Unit) {
    viewModelScope.launch(viewModelScope.coroutineContext + socketRepository.getPostExecutionThread.io + handlerError) {
      // A forced end tells the server; any end stops the ringtone, vibrator, timers and service,
      // then invokes callbackResult(isNotification).
      endCallInCoroutine(isForceEnd, callbackResult, isNotification)
    }
  }

  /**
   * Sends the CONNECTING type that handleEvent acts on; groupId and callId are null if call is not
   * set yet.
   */
  fun sendEventPickupCall() {
    socketRepository.getIOSocket.sendEventCall(
      EventCallRequest(
        call?.groupId,
        call?.callId,
        EventType.EVENT_TYPE_CALL_CONNECTING.value
      )
    )
  }
}
