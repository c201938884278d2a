/*
 * Builds and drives one WebRTC peer connection for a call. start queues the factory, the
 * connection and the microphone track. attach initializes both renderers on the caller's thread,
 * then queues the camera, the video track and the sink routing. Every later request goes through
 * later onto the single executor, so it runs after the setup queued before it and sees the fields
 * that setup assigned. Frames reach the screen through two ProxySinks whose targets setSwapped
 * exchanges, so swapping never touches the tracks.
 */
package com.pribelia.lite.webRTC.common

import android.content.Context
import com.pribelia.lite.webRTC.common.callback.SwitchCameraCallback
import java.util.concurrent.Executors
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

/**
 * [MediaEngine] over org.webrtc: one peer connection (unified plan, host candidates) with the
 * microphone and the front camera. A video track is always sent, disabled on a voice call, so
 * turning video on later needs no new offer. WebRTC work runs on one thread, in order.
 */
class WebRtcMediaEngine(private val context: Context) : MediaEngine {
    /**
     * One thread runs every queued block in submission order. The nullable fields below are
     * assigned only inside those blocks.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * One EGL context shared by the encoder, decoder, both renderers and the capture texture
     * helper. close releases it last.
     */
    private val eglBase = EglBase.create()
    /**
     * Both sinks stay attached to their tracks for the whole call; only their targets change.
     */
    private val localSink = ProxySink()
    private val remoteSink = ProxySink()
    /**
     * Assigned by start. The observer and LocalDescription read it when the connection reports, so
     * start must run before anything else.
     */
    private lateinit var events: PeerConnectionClient.PeerConnectionEvents
    private var factory: PeerConnectionFactory? = null
    private var peer: PeerConnection? = null
    private var audioSource: AudioSource? = null
    private var localAudio: AudioTrack? = null
    private var localVideo: VideoTrack? = null
    private var remoteVideo: VideoTrack? = null
    private var videoSource: VideoSource? = null
    private var textureHelper: SurfaceTextureHelper? = null
    /**
     * switchCamera reads this on the caller's thread, so it stays null there until attach's queued
     * block has run.
     */
    private var capturer: CameraVideoCapturer? = null
    /**
     * Keeps startCapture to one call. It is never reset, so turning video off only disables the
     * track.
     */
    private var capturing = false
    /**
     * Holds [local, remote] after attach and is empty before attach and after close; setSwapped
     * acts only when there are exactly two.
     */
    private var renderers: List<SurfaceViewRenderer> = emptyList()

    /** Passes frames on to whichever renderer currently shows this feed. */
    private class ProxySink : VideoSink {
        @Volatile var target: VideoSink? = null
        override fun onFrame(frame: VideoFrame) { target?.onFrame(frame) }
    }

    override fun start(events: PeerConnectionClient.PeerConnectionEvents) {
        this.events = events
        later {
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions())
            val f = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(DefaultVideoEncoderFactory(eglBase.eglBaseContext, true, true))
                .setVideoDecoderFactory(DefaultVideoDecoderFactory(eglBase.eglBaseContext))
                .createPeerConnectionFactory()
            factory = f
            // The empty ICE server list means only host candidates are gathered.
            val config = PeerConnection.RTCConfiguration(emptyList()).apply { sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN }
            peer = f.createPeerConnection(config, observer)
            val audio = f.createAudioSource(MediaConstraints())
            audioSource = audio
            // The track is added before any offer is made, so the first offer already carries
            // audio.
            localAudio = f.createAudioTrack("audio0", audio).also { peer?.addTrack(it, listOf("stream0")) }
        }
    }

    override fun attach(local: SurfaceViewRenderer, remote: SurfaceViewRenderer, video: Boolean) {
        local.init(eglBase.eglBaseContext, null)
        remote.init(eglBase.eglBaseContext, null)
        renderers = listOf(local, remote)
        later {
            // Returns without video when start's block never set a factory.
            val f = factory ?: return@later
            val enumerator = Camera2Enumerator(context)
            // Takes the first front-facing camera, else the first camera listed. With no camera,
            // name is null, no capturer is made, and the video track is still sent without frames.
            val name = enumerator.deviceNames.let { names -> names.firstOrNull { enumerator.isFrontFacing(it) } ?: names.firstOrNull() }
            val source = f.createVideoSource(false)
            videoSource = source
            capturer = name?.let { enumerator.createCapturer(it, null) }?.also {
                textureHelper = SurfaceTextureHelper.create("capture", eglBase.eglBaseContext)
                it.initialize(textureHelper, context, source.capturerObserver)
            }
            localVideo = f.createVideoTrack("video0", source).also { it.addSink(localSink); peer?.addTrack(it, listOf("stream0")) }
            // Sets the unswapped routing first. PeerConnectionClient.initView queues
            // setSwappedFeeds right after attach, and that call then sets the chosen routing.
            setSwapped(false)
            setLocalVideo(video)
        }
    }

    override fun setSwappedFeeds(swapped: Boolean) = later { setSwapped(swapped) }

    /** Runs [block] on the WebRTC thread; dropped once the engine is closed. */
    private fun later(block: () -> Unit) {
        runCatching { executor.execute(block) }
    }

    private fun setSwapped(swapped: Boolean) {
        // Before attach or after close, this returns and leaves the sink targets as they are.
        val (local, remote) = renderers.takeIf { it.size == 2 } ?: return
        localSink.target = if (swapped) remote else local
        remoteSink.target = if (swapped) local else remote
    }

    /**
     * Both receive flags keep an audio and a video section in the offer. IceRestart makes the
     * offer carry new ICE credentials.
     */
    override fun createOffer(iceRestart: Boolean) = later {
        val constraints = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
            if (iceRestart) mandatory.add(MediaConstraints.KeyValuePair("IceRestart", "true"))
        }
        peer?.createOffer(LocalDescription(), constraints)
    }

    override fun createAnswer() = later { peer?.createAnswer(LocalDescription(), MediaConstraints()) }

    override fun setRemoteDescription(sdp: SessionDescription) = later { peer?.setRemoteDescription(Quiet(), sdp) }

    override fun addRemoteIceCandidate(candidate: IceCandidate) = later { peer?.addIceCandidate(candidate) }

    override fun setLocalVideo(enabled: Boolean) = later {
        // Capture starts on the first enable only, at 1280x720 and 30 fps. A voice call never
        // starts the camera.
        if (enabled && !capturing) capturer?.let { it.startCapture(1280, 720, 30); capturing = true }
        localVideo?.setEnabled(enabled)
    }

    override fun setRemoteVideo(enabled: Boolean) = later { remoteVideo?.setEnabled(enabled) }

    override fun setAudio(enabled: Boolean) = later { localAudio?.setEnabled(enabled) }

    override fun switchCamera(callback: SwitchCameraCallback) {
        // With no capturer yet, the failure is reported at once on the caller's thread.
        val camera = capturer ?: return callback.switchError("no camera")
        camera.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
            // Reports true whichever camera ends up active.
            override fun onCameraSwitchDone(isFrontCamera: Boolean) = callback.switchDone(true)
            override fun onCameraSwitchError(error: String?) = callback.switchError(error)
        })
    }

    /**
     * The renderers are released at once, and everything else is queued behind pending work. After
     * shutdown, the queued blocks still run, but later rejects new ones.
     */
    override fun close() {
        renderers.forEach { it.release() }
        renderers = emptyList()
        later {
            localSink.target = null
            remoteSink.target = null
            // Any exception from stopCapture is swallowed, so the disposals below still run.
            runCatching { capturer?.stopCapture() }
            capturer?.dispose()
            // The peer is disposed before the sources and the factory, and the EGL context goes
            // last because the others use it.
            peer?.dispose()
            videoSource?.dispose()
            audioSource?.dispose()
            textureHelper?.dispose()
            factory?.dispose()
            eglBase.release()
        }
        executor.shutdown()
    }

    /** Sets each description it creates as the local one and hands it to the events. */
    private inner class LocalDescription : Quiet() {
        /**
         * Queued so the local description is set on the engine's thread before the events hear of
         * it.
         */
        override fun onCreateSuccess(sdp: SessionDescription) = later {
            peer?.setLocalDescription(Quiet(), sdp)
            events.onLocalDescription(sdp)
        }
    }

    /**
     * Ignores every result and failure of a description call.
     */
    private open class Quiet : SdpObserver {
        override fun onCreateSuccess(sdp: SessionDescription) {}
        override fun onSetSuccess() {}
        override fun onCreateFailure(error: String?) {}
        override fun onSetFailure(error: String?) {}
    }

    /**
     * Its callbacks come from WebRTC's threads and are not queued through later.
     */
    private val observer = object : PeerConnection.Observer {
        override fun onIceCandidate(candidate: IceCandidate) = events.onIceCandidate(candidate)
        // Only CONNECTED counts as connected. DISCONNECTED and FAILED both end in onDisconnected,
        // and other states are ignored.
        override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) = when (state) {
            PeerConnection.IceConnectionState.CONNECTED -> events.onConnected()
            PeerConnection.IceConnectionState.DISCONNECTED, PeerConnection.IceConnectionState.FAILED -> events.onDisconnected()
            else -> Unit
        }
        // Keeps the last received video track so setRemoteVideo can toggle it, and feeds its
        // frames to remoteSink.
        override fun onTrack(transceiver: RtpTransceiver) {
            (transceiver.receiver.track() as? VideoTrack)?.let { remoteVideo = it; it.addSink(remoteSink) }
        }
        override fun onSignalingChange(state: PeerConnection.SignalingState) {}
        override fun onIceConnectionReceivingChange(receiving: Boolean) {}
        override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) {}
        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>) {}
        override fun onAddStream(stream: MediaStream) {}
        override fun onRemoveStream(stream: MediaStream) {}
        override fun onDataChannel(channel: DataChannel) {}
        override fun onRenegotiationNeeded() {}
    }
}
