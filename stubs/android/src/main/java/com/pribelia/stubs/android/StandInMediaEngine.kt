// Stand-in for the WebRTC media engine when its native library doesn't load: plain SDP and one host ICE candidate, so signalling runs for real.
package com.pribelia.stubs.android

import com.pribelia.lite.webRTC.common.MediaEngine
import com.pribelia.lite.webRTC.common.PeerConnectionClient
import com.pribelia.lite.webRTC.common.callback.SwitchCameraCallback
import kotlin.random.Random
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer

/**
 * Stand-in for the WebRTC media engine, used where its native library can't load (the JVM under
 * Robolectric). It carries no media: it writes a plain SDP offer or answer and one host ICE
 * candidate through the same events as the real engine, and reports the call connected once both
 * descriptions are set and a remote candidate has come in. Camera switches always succeed.
 */
class StandInMediaEngine : MediaEngine {
    private var events: PeerConnectionClient.PeerConnectionEvents? = null
    private var local: SessionDescription? = null
    private var remote: SessionDescription? = null
    private var remoteCandidate = false
    private var connected = false

    override fun start(events: PeerConnectionClient.PeerConnectionEvents) { this.events = events }

    override fun createOffer(iceRestart: Boolean) = describe(SessionDescription.Type.OFFER)

    override fun createAnswer() {
        if (remote?.type == SessionDescription.Type.OFFER) describe(SessionDescription.Type.ANSWER)
    }

    @Synchronized
    override fun setRemoteDescription(sdp: SessionDescription) {
        remote = sdp
        connectWhenReady()
    }

    @Synchronized
    override fun addRemoteIceCandidate(candidate: IceCandidate) {
        remoteCandidate = true
        connectWhenReady()
    }

    @Synchronized
    private fun describe(type: SessionDescription.Type) {
        val sdp = SessionDescription(type, listOf(
            "v=0", "o=- ${Random.nextLong(1, Long.MAX_VALUE)} 2 IN IP4 127.0.0.1", "s=-", "t=0 0", "a=group:BUNDLE 0 1",
            "m=audio 9 UDP/TLS/RTP/SAVPF 111", "c=IN IP4 0.0.0.0", "a=mid:0", "a=sendrecv", "a=rtpmap:111 opus/48000/2",
            "m=video 9 UDP/TLS/RTP/SAVPF 96", "c=IN IP4 0.0.0.0", "a=mid:1", "a=sendrecv", "a=rtpmap:96 VP8/90000", ""
        ).joinToString("\r\n"))
        local = sdp
        events?.onLocalDescription(sdp)
        events?.onIceCandidate(IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 ${Random.nextInt(10000, 60000)} typ host"))
        connectWhenReady()
    }

    private fun connectWhenReady() {
        if (!connected && local != null && remote != null && remoteCandidate) {
            connected = true
            events?.onConnected()
        }
    }

    override fun attach(local: SurfaceViewRenderer, remote: SurfaceViewRenderer, video: Boolean) {}
    override fun setSwappedFeeds(swapped: Boolean) {}
    override fun setLocalVideo(enabled: Boolean) {}
    override fun setRemoteVideo(enabled: Boolean) {}
    override fun setAudio(enabled: Boolean) {}
    override fun switchCamera(callback: SwitchCameraCallback) = callback.switchDone(true)

    override fun close() { events = null }
}
