/*
 * Receives WebRTC peer connection callbacks for the calling screen and turns them into socket
 * messages and view model events. The local SDP and each ICE candidate go to the partner, tagged
 * with the group and call ids and this user's id. On connect it may reset the swapped-feeds flag
 * on the income or outcome service, stops the timeout countdown and sends two connection events.
 * On disconnect it posts the stop event through CallingDataReceiveStopAction. Every outgoing
 * message needs viewModel.partnerUin to be non-null; otherwise the callback sends nothing.
 */
package com.pribelia.full.ui.main.calling

import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.app.isShowLog
import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.socket.EventType
import com.pribelia.lite.entity.socket.IceSdpType
import com.pribelia.lite.socket.request.EventCallRequest
import com.pribelia.lite.socket.request.EventRequest
import com.pribelia.lite.socket.request.IceCandidateRequest
import com.pribelia.lite.socket.request.IceSdpRequest
import com.pribelia.lite.webRTC.common.PeerConnectionClient.PeerConnectionEvents
import com.pribelia.lite.webRTC.service.income.IncomeService
import com.pribelia.lite.webRTC.service.outcome.OutcomeService
import kotlinx.coroutines.launch
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

class CallingPeerConnectionEvents(
    private val viewModel: CallingViewModel,
    private val isSwappedFeeds: Boolean
) : PeerConnectionEvents {
    /**
     * groupId and callId are read once, at construction: if viewModel.call is null then, or
     * changes later, every request sends null or the old ids.
     */
    val groupId = viewModel.call?.groupId
    val callId = viewModel.call?.callId

    /**
     * Sends an offer when this side placed the call (isOutComeCalling), otherwise an answer. A
     * null sdp is sent with an empty description rather than skipped.
     */
    override fun onLocalDescription(sdp: SessionDescription?) {
        if (isShowLog()) Logger.t("_CallingViewModel")
            ?.d("initViewonLocalDescription groupId = $groupId --- $callId --- ${viewModel.partnerUin}")
        if (isShowLog()) Logger.d("initViewonLocalDescription isOutComeCalling = ${viewModel.isOutComeCalling}")
        viewModel.partnerUin?.let { it ->
            viewModel.socketRepository.getIOSocket.sendIceSdp(
                IceSdpRequest(
                    groupId, callId, viewModel.socketRepository.getUserId, it,
                    if (viewModel.isOutComeCalling) IceSdpType.SDP_TYPE_OFFER.value else IceSdpType.SDP_TYPE_ANSWER.value,
                    sdp?.description ?: ""
                )
            )
        }
    }

    override fun onIceCandidate(candidate: IceCandidate?) {
        // A null candidate sends nothing. Each candidate is sent on its own with its sdpMid and
        // sdpMLineIndex, so the partner gets them one by one as they arrive.
        candidate?.let { iceCandidate ->
            if (isShowLog()) Logger.t("_CallingViewModel")
                ?.d("initViewonIceCandidate groupId = $groupId --- $callId --- ${viewModel.partnerUin}")
            if (isShowLog()) Logger.d("initView onIceCandidate")
            viewModel.partnerUin?.let { partnerUin ->
                viewModel.socketRepository.getIOSocket.sendIceCandidate(
                    IceCandidateRequest(
                        groupId, callId, viewModel.socketRepository.getUserId, partnerUin,
                        iceCandidate.sdp, iceCandidate.sdpMid, iceCandidate.sdpMLineIndex
                    )
                )
            }
        }
    }

    /**
     * Stats reports are only logged and otherwise ignored.
     */
    override fun onPeerConnectionStatsReady(reports: Array<out StatsReport>?) {
        if (isShowLog()) Logger.d("initView onPeerConnectionStatsReady")
    }

    override fun onConnected() {
        if (isShowLog()) Logger.d("initView onConnected")
        // Only when built with isSwappedFeeds does it clear the swapped flag, and only on the
        // service that matches the call direction.
        if (isSwappedFeeds) {
            if (viewModel.isOutComeCalling) OutcomeService.getInstance().setSwappedFeeds(false) else IncomeService.getInstance()
                .setSwappedFeeds(false)
        }
        // The call goes on: the screen hears the connection through peerConnected (CallingViewModel.initView);
        // only onDisconnected stops it.
        // Once connected, the timeout countdown must stop, or it would still end the call.
        CallingUtils.stopCountdownTimeOut()
        // Both the connecting event and the call event below are skipped when partnerUin is null,
        // though the countdown above has already been stopped.
        viewModel.partnerUin?.let { it ->
            viewModel.socketRepository.getIOSocket.sendEvent(
                EventRequest(
                    groupId,
                    viewModel.socketRepository.getUserId, it, EventType.EVENT_TYPE_CALL_CONNECTING.value
                )
            )
            viewModel.socketRepository.getIOSocket.sendEventCall(
                EventCallRequest(
                    groupId,
                    callId, 2
                )
            )
        }
    }

    override fun onDisconnected() {
        if (isShowLog()) Logger.d("initView onDisconnected")
        // This launches on io with handlerError, and the action launches again itself, so the stop
        // event is posted from a nested coroutine.
        viewModel.viewModelScope.launch(
            viewModel.viewModelScope.coroutineContext + viewModel.socketRepository.getPostExecutionThread.io + viewModel.handlerError
        ) {
            CallingDataReceiveStopAction(viewModel)()
        }
    }
}
