package com.pribelia.lite.webRTC.service

import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.lite.webRTC.common.PeerConnectionClient
import com.pribelia.lite.webRTC.common.callback.SwitchCameraCallback
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer

/**
 * One side of a one-to-one call as the call screens drive it: [initServer] prepares a new peer
 * connection before signalling starts, [initView] shows the media and names who hears the
 * connection's reports, [stopCall] ends it. Calls before [initServer] or after [stopCall] do nothing.
 */
abstract class RtcService {
    protected var client: PeerConnectionClient? = null

    fun initServer() {
        client?.close()
        client = PeerConnectionClient(Utils.getApp())
    }

    fun initView(
        pipRenderer: SurfaceViewRenderer, fullscreenRenderer: SurfaceViewRenderer, isSwappedFeeds: Boolean,
        isVideoEnabled: Boolean, events: PeerConnectionClient.PeerConnectionEvents
    ) {
        client?.initView(pipRenderer, fullscreenRenderer, isSwappedFeeds, isVideoEnabled, events)
    }

    fun setRemoteDescription(sdp: SessionDescription) { client?.setRemoteDescription(sdp) }
    fun addRemoteIceCandidate(candidate: IceCandidate) { client?.addRemoteIceCandidate(candidate) }
    fun setSwappedFeeds(isSwappedFeeds: Boolean) { client?.setSwappedFeeds(isSwappedFeeds) }
    fun enableVideoLocal(is_enable: Boolean) { client?.enableVideoLocal(is_enable) }
    fun enableVideoRemote(enable: Boolean) { client?.enableVideoRemote(enable) }
    fun enableAudio(enable: Boolean) { client?.enableAudio(enable) }
    fun enableSpeaker(enable: Boolean) { client?.enableSpeaker(enable) }
    fun switchCamera(callback: SwitchCameraCallback) { client?.switchCamera(callback) }

    fun stopCall() {
        client?.close()
        client = null
    }
}
