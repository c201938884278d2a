package com.pribelia.lite.webRTC.common

import android.content.Context
import com.pribelia.lite.webRTC.common.callback.SwitchCameraCallback
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer

/**
 * The media side of one call: microphone, camera, renderers and the peer connection that carries
 * them. It reports its session descriptions, ICE candidates and connection state through the
 * [PeerConnectionClient.PeerConnectionEvents] given to [start]; the signalling around it is the
 * caller's.
 */
interface MediaEngine {
    /** Creates the peer connection with the microphone; [events] hears everything it reports. */
    fun start(events: PeerConnectionClient.PeerConnectionEvents)

    /** Adds the camera (capturing only when [video]) and draws local and remote video. */
    fun attach(local: SurfaceViewRenderer, remote: SurfaceViewRenderer, video: Boolean)

    /** True draws the local video full screen and the remote one in the small view. */
    fun setSwappedFeeds(swapped: Boolean)

    fun createOffer(iceRestart: Boolean)
    fun createAnswer()
    fun setRemoteDescription(sdp: SessionDescription)
    fun addRemoteIceCandidate(candidate: IceCandidate)
    fun setLocalVideo(enabled: Boolean)
    fun setRemoteVideo(enabled: Boolean)
    fun setAudio(enabled: Boolean)
    fun switchCamera(callback: SwitchCameraCallback)

    /** Ends the call and frees the camera, the renderers and the connection. */
    fun close()

    companion object {
        /** Class of the engine used where the native WebRTC library can't be loaded. */
        const val STAND_IN = "com.pribelia.stubs.android.StandInMediaEngine"

        /** The org.webrtc engine when its native library loads, else the stand-in named by [STAND_IN]. */
        fun create(context: Context): MediaEngine =
            if (runCatching { System.loadLibrary("jingle_peerconnection_so") }.isSuccess) WebRtcMediaEngine(context)
            else Class.forName(STAND_IN).getDeclaredConstructor().newInstance() as MediaEngine
    }
}
