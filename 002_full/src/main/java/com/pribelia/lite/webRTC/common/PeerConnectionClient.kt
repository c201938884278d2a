package com.pribelia.lite.webRTC.common

import android.content.Context
import android.media.AudioManager
import com.pribelia.lite.webRTC.common.callback.SwitchCameraCallback
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.SurfaceViewRenderer

/**
 * One call's peer connection: hands the call screen's requests to the [MediaEngine] and the
 * engine's reports to the screen's [PeerConnectionEvents], set by [initView] (reports before that
 * are dropped). Remote ICE candidates that arrive before the remote description wait for it.
 */
class PeerConnectionClient(private val context: Context) {
    /** What the peer connection reports to the call screen; each has an empty default. */
    interface PeerConnectionEvents {
        fun onLocalDescription(sdp: SessionDescription?) {}
        fun onIceCandidate(candidate: IceCandidate?) {}
        fun onPeerConnectionStatsReady(reports: Array<out StatsReport>?) {}
        fun onConnected() {}
        fun onDisconnected() {}
    }

    @Volatile
    private var events: PeerConnectionEvents = object : PeerConnectionEvents {}
    private val pendingCandidates = mutableListOf<IceCandidate>()
    private var hasRemoteDescription = false

    private val engine = MediaEngine.create(context).apply {
        start(object : PeerConnectionEvents {
            override fun onLocalDescription(sdp: SessionDescription?) = events.onLocalDescription(sdp)
            override fun onIceCandidate(candidate: IceCandidate?) = events.onIceCandidate(candidate)
            override fun onConnected() = events.onConnected()
            override fun onDisconnected() = events.onDisconnected()
        })
    }

    /** Shows local video in [local] and remote video in [remote] (swapped when [isSwappedFeeds]). */
    fun initView(
        local: SurfaceViewRenderer, remote: SurfaceViewRenderer, isSwappedFeeds: Boolean, isVideoEnabled: Boolean,
        events: PeerConnectionEvents
    ) {
        this.events = events
        engine.attach(local, remote, isVideoEnabled)
        engine.setSwappedFeeds(isSwappedFeeds)
    }

    fun createOffer(iceRestart: Boolean) = engine.createOffer(iceRestart)

    fun createAnswer() = engine.createAnswer()

    @Synchronized
    fun setRemoteDescription(sdp: SessionDescription) {
        engine.setRemoteDescription(sdp)
        hasRemoteDescription = true
        pendingCandidates.forEach(engine::addRemoteIceCandidate)
        pendingCandidates.clear()
    }

    @Synchronized
    fun addRemoteIceCandidate(candidate: IceCandidate) {
        if (hasRemoteDescription) engine.addRemoteIceCandidate(candidate) else pendingCandidates.add(candidate)
    }

    fun setSwappedFeeds(isSwappedFeeds: Boolean) = engine.setSwappedFeeds(isSwappedFeeds)
    fun enableVideoLocal(enable: Boolean) = engine.setLocalVideo(enable)
    fun enableVideoRemote(enable: Boolean) = engine.setRemoteVideo(enable)
    fun enableAudio(enable: Boolean) = engine.setAudio(enable)
    fun switchCamera(callback: SwitchCameraCallback) = engine.switchCamera(callback)

    /** Plays the call through the loudspeaker, or the earpiece when [enable] is false. */
    fun enableSpeaker(enable: Boolean) {
        (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.apply {
            mode = AudioManager.MODE_IN_COMMUNICATION
            isSpeakerphoneOn = enable
        }
    }

    fun close() {
        events = object : PeerConnectionEvents {}
        engine.close()
    }
}
