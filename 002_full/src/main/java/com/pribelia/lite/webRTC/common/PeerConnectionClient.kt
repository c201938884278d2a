package com.pribelia.lite.webRTC.common

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

/** One call's peer connection: the media engine side of a call, signalled over the chat socket. */
interface PeerConnectionClient {
    /** What the peer connection reports to the call screen; each has an empty default. */
    interface PeerConnectionEvents {
        fun onLocalDescription(sdp: SessionDescription?) {}
        fun onIceCandidate(candidate: IceCandidate?) {}
        fun onPeerConnectionStatsReady(reports: Array<out StatsReport>?) {}
        fun onConnected() {}
        fun onDisconnected() {}
    }
}
