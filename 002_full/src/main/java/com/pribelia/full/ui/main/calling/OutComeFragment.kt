/*
 * Runs the screen for an outgoing call. It reads the target group and the video flag from the
 * navigation arguments, sets up the local preview and remote renderers, and places the call once
 * permissions are granted. From then on it reacts to one-shot events from CallingViewModel: the
 * status text goes from ringing to connecting to a running timer. Stop, disconnect, busy, hang-up,
 * denied permission and call errors all lead to endCall, and the isEndCall latch makes its
 * teardown run only once. Toolbar toggles are forwarded to the view model and OutcomeService, and
 * the proximity sensor holds a screen-off wake lock only while the fragment is resumed.
 */
package com.pribelia.full.ui.main.calling

import android.annotation.SuppressLint
import android.content.Context
import android.os.PowerManager
import android.os.PowerManager.WakeLock
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.android_utils.NetworkUtils
import com.pribelia.base.chat.base.BaseDataFragment
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.livedata.EventObserver
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentCallBinding
import com.pribelia.full.extensions.fadeIn
import com.pribelia.full.extensions.fadeOut
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.utils.DialogUtil
import com.pribelia.full.widget.toolbar.DToolbarListener
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.webRTC.common.callback.SwitchCameraCallback
import com.pribelia.lite.webRTC.service.outcome.OutcomeService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.webrtc.RendererCommon

/**
 * Uses the shared fragment_call layout with a CallingViewModel; isOutComeCalling is set in
 * initViews so that model knows this side started the call.
 */
@AndroidEntryPoint
class OutComeFragment : Hilt_OutComeFragment(
    R.layout.fragment_call,
    CallingViewModel::class.java
) {
    private val args: OutComeFragmentArgs by navArgs()
    private var powerManager: PowerManager? = null
    private var wakeLock: WakeLock? = null
    private var neGroup: NeGroup? = null
    /**
     * Starts from the navigation argument; later code only ever sets it to true, when the remote
     * side asks for the camera or the user toggles the camera.
     */
    private var isVideoEnable = true
    /**
     * Latch that keeps endCall idempotent. Several events can all fire for one call: stop,
     * disconnect, busy, hang-up and errors.
     */
    private var isEndCall = false
    private val mainSdkViewModel: MainSdkViewModel by activityViewModels()
    /**
     * Network type captured when the view is built; syncEvent compares the saved network change
     * against it to decide whether to send a fresh offer.
     */
    private var oldNetworkType: String? = null
    override fun setupTheme() {
    }

    override fun setViewModel(): Int {
        return BR.viewModel
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun initViews() {
        neGroup = args.neGroup
        isVideoEnable = args.isVideoEnable
        // The proximity wake lock is only created here. Acquiring and releasing it happens through
        // the sensor callbacks registered in onResume.
        powerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager?
        wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "mixin")
        viewModel.isOutComeCalling = true
        if (isVideoEnable) binding.callToolbar.setVideoOutMode() else binding.callToolbar.setAudioOutMode()
        // The tag records the current mirroring state of the preview; the switch-camera callback
        // reads it to flip between the two states.
        binding.pipRenderer.tag = "mirrorEnable"
        binding.pipRenderer.setMirror(true)
        binding.pipRenderer.setZOrderMediaOverlay(false)
        binding.pipRenderer.setEnableHardwareScaler(true)
        // The remote stream is not mirrored and fills its view; aspect-fill may crop edges rather
        // than letterbox.
        binding.fullscreenRenderer.setMirror(false)
        binding.fullscreenRenderer.setEnableHardwareScaler(false)
        binding.fullscreenRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        oldNetworkType = NetworkUtils.getNetworkType().name
    }

    override fun initData() {
        // Picks the remote party: the first member whose id is null or differs from the signed-in
        // user. For example, with members ids 5 and 7 and user id 5, member 7 is shown. If no
        // member matches, the name and avatar stay unset.
        neGroup?.members?.firstOrNull { it.id == null || it.id != preferencesHelperImpl.getUserId }
            ?.let { user ->
                binding.remoteUsername = user.getDisplayName
                binding.remoteAvatar = user.getDisplayAvatar
            }
    }

    override fun syncEvent() {
        // When the socket reports connected and the saved network change differs from the type
        // captured in initViews, a new offer is created. Nothing happens while disconnected or
        // when no change is stored.
        observe(mainSdkViewModel.isConnectSocket()) { isConnectSocket ->
            preferencesHelperImpl.networkChange?.let { newChange ->
                if (newChange != oldNetworkType && isConnectSocket) {
                    OutcomeService.instance.createOffer(true)
                }
            }
        }
        viewModel.eventReceivedEvent.observe(viewLifecycleOwner, EventObserver {
            binding.txtStatus.text = resources.getString(R.string.ringing)
        })
        // On answer the renderers are handed to the view model, with false as the third argument
        // and the current video flag as the fourth. The outgoing ringback is then stopped.
        viewModel.eventAnswerCall.observe(viewLifecycleOwner, EventObserver {
            binding.txtStatus.text = resources.getString(R.string.connecting)
            val pipRenderer = binding.pipRenderer
            val fullscreenRenderer = binding.fullscreenRenderer
            viewModel.initView(
                pipRenderer,
                fullscreenRenderer,
                false,
                isVideoEnable
            )
            RingtonePlayer.stopCallOutcome()
        })
        // Once peers connect, the view model is synced with the toolbar's current speaker and mic
        // state, which the user may have changed while ringing. The call timer and the auto-hide
        // countdown for the controls are then started.
        viewModel.peerConnected.observe(viewLifecycleOwner, EventObserver {
            if (isVideoEnable) {
                binding.layoutVideo.isGone = true
                binding.switchCamera.fadeIn()
                binding.pipRenderer.fadeIn()
                binding.layoutUser.fadeOut(true)
            }
            binding.callToolbar.showCamera(
                isShow = true,
                isCheck = isVideoEnable
            )
            viewModel.setEnableSpeaker(binding.callToolbar.isSpeakerOn())
            viewModel.setEnableAudio(binding.callToolbar.isAudioOn())
            CallingUtils.startCountdownStatus(binding.txtStatus, lifecycleScope)
            CallingUtils.startCountDownForToggle(
                binding.layoutButton,
                binding.switchCamera
            )
            // Passes the call area's size so the preview can be dragged within it; the size is
            // read now, after layout has been done.
            CallingUtils.swipeCamera(
                binding.pipRenderer,
                binding.layoutCall.width,
                binding.layoutCall.height
            )
        })
        viewModel.dataReceiveStop.observe(viewLifecycleOwner, EventObserver {
            endCall()
        })
        viewModel.peerDisconnected.observe(viewLifecycleOwner, EventObserver {
            endCall()
        })
        viewModel.eventCallBusy.observe(viewLifecycleOwner, EventObserver {
            endCall(resources.getString(R.string.user_busy))
        })
        // Remote video is turned on at once, but the local camera only turns on if the user
        // confirms. Cancelling leaves the preview hidden, yet isVideoEnable stays true.
        viewModel.eventRequestCamera.observe(viewLifecycleOwner, EventObserver {
            isVideoEnable = true
            binding.pipRenderer.fadeOut(true)
            OutcomeService.instance.enableVideoRemote(true)
            DialogUtil.showMessage(
                requireContext(),
                null,
                R.string.request_open_camera,
                R.string.popup_confirm_logout_ok,
                R.string.popup_confirm_logout_no,
                {
                    binding.callToolbar.showCamera(isShow = true, isCheck = true)
                    OutcomeService.instance.enableVideoLocal(is_enable = true)
                    binding.switchCamera.fadeIn()
                    binding.pipRenderer.fadeIn()
                    binding.layoutUser.fadeOut(true)
                    viewModel.setEnableVideo(isEnable = true)
                },
                {},
                false
            )
        })
        // The remote side toggled its camera. When it turns off, the placeholder user layout comes
        // back only if the local camera is also off, so the preview is not covered.
        viewModel.eventActiveCamera.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                OutcomeService.instance.enableVideoRemote(true)
                binding.layoutVideo.isGone = true
                binding.layoutUser.fadeOut(true)
            } else {
                OutcomeService.instance.enableVideoRemote(false)
                binding.layoutVideo.isVisible = true
                if (!binding.callToolbar.isCameraOn()) {
                    binding.layoutUser.fadeIn()
                }
            }
        })
        binding.callToolbar.setDToolbarClickListener(object : DToolbarListener {
            override fun onToggleCamera(isChecked: Boolean) {
                // Launched in the lifecycle scope so the 500 ms pauses can suspend. If the view
                // lifecycle ends mid-toggle, the remaining steps are cancelled.
                lifecycleScope.launch {
                    if (!isVideoEnable) isVideoEnable = true

                    if (isChecked) {
                        binding.layoutUser.fadeOut(true)
                        delay(500L)
                        binding.switchCamera.fadeIn()
                        binding.pipRenderer.fadeIn()
                        viewModel.setEnableVideo(isEnable = true)
                    } else {
                        binding.pipRenderer.fadeOut(true)
                        // A visible layoutVideo means no remote video is showing, so the user
                        // layout fades back in before video is disabled. Otherwise the remote
                        // stream stays in front and only video is disabled.
                        if (binding.layoutVideo.visibility == View.VISIBLE) {
                            delay(500L)
                            binding.layoutUser.fadeIn()
                            viewModel.setEnableVideo(isEnable = false)
                        } else {
                            viewModel.setEnableVideo(isEnable = false)
                        }
                    }
                }
            }

            override fun onToggleSpeaker(isChecked: Boolean) {
                viewModel.setEnableSpeaker(isChecked)
                // Routes the ringback or end tone through the speaker as well, so playback follows
                // the toggle.
                RingtonePlayer.switchSpeaker(requireContext(), isChecked)
            }

            override fun onToggleMicro(isChecked: Boolean) {
                viewModel.setEnableAudio(isChecked)
            }

            override fun onHangUp() {
                endCall()
            }
        })
        binding.switchCamera.clickDebounce {
            viewModel.switchCamera(object : SwitchCameraCallback {
                override fun switchDone(success: Boolean) {
                    // Posts to a main-dispatcher scope, so the renderer and tag changes run on the
                    // main thread whichever thread delivers the callback.
                    MainScope().launch {
                        if (success) {
                            // Toggle the local preview mirroring after switching cameras
                            when (binding.pipRenderer.tag) {
                                "mirrorEnable" -> {
                                    binding.pipRenderer.setMirror(false)
                                    binding.pipRenderer.tag = "mirrorDisable"
                                }

                                "mirrorDisable" -> {
                                    binding.pipRenderer.setMirror(true)
                                    binding.pipRenderer.tag = "mirrorEnable"
                                }
                            }
                        }
                    }
                }

                override fun switchError(errorMess: String?) {
                    showSnackBar(errorMess)
                }
            })
        }
        binding.layoutCall.clickDebounce {
            // Tapping the call area toggles the controls based on the toolbar's visibility. When
            // showing them, the current preview visibility is passed so a hidden preview stays
            // hidden.
            if (binding.callToolbar.visibility == View.VISIBLE) {
                CallingUtils.hideToggleAnimation(
                    binding.layoutButton,
                    binding.switchCamera
                )
            } else {
                CallingUtils.showToggleAnimation(
                    binding.layoutButton,
                    binding.switchCamera,
                    binding.pipRenderer.visibility == View.VISIBLE
                )
            }
        }
        // Speaker routing is applied before the ringback starts, so the first tone already comes
        // from the chosen output. A denied permission ends the screen through the normal teardown.
        checkPermissionCall(onPermissionGranted = {
            RingtonePlayer.switchSpeaker(requireContext(), binding.callToolbar.isSpeakerOn())
            RingtonePlayer.ringCallOutcome(requireContext())
            makeCall()
        }, onPermissionDenied = {
            endCall()
        })
    }

    private fun makeCall() {
        // Any error while placing the call goes through endCall, so the UI and tones are cleaned
        // up the same way as a hang-up.
        viewModel.makeCall(
            neGroup = neGroup,
            videoEnable = isVideoEnable,
            callbackError = {
                endCall()
            })
    }

    /**
     * status replaces the default end-call text, as with the busy message. The outgoing tone is
     * stopped before the end tone plays, so the two never overlap.
     */
    private fun endCall(status: String? = null) {
        if (!isEndCall) {
            isEndCall = true
            binding.txtStatus.tag = resources.getString(R.string.end_call)
            RingtonePlayer.stopCallOutcome()
            RingtonePlayer.ringEndCall(requireContext(), binding.callToolbar.isSpeakerOn())
            CallingUtils.stopCountdownStatus()
            binding.txtStatus.text = status ?: resources.getString(R.string.end_call)
            binding.pipRenderer.isGone = true
            binding.layoutUser.fadeIn()
            binding.callToolbar.fadeOut(true)
            // The view model is told to end the call with false and an empty completion callback,
            // so nothing here waits on it.
            viewModel.endCallOut(false) {}
        }
    }

    override fun onResume() {
        super.onResume()
        // The sensor callbacks acquire the lock with a 10-minute timeout (600000 ms) and release
        // it only while it is held. This avoids releasing a lock that was never acquired.
        CallingUtils.registerProximitySensor(requireContext(), {
            if (wakeLock?.isHeld == false) {
                wakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
            }
        }, {
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
            }
        })
    }

    /**
     * The lock is released before the sensor is unregistered, so a lock taken just before pausing
     * does not keep the screen off afterwards.
     */
    override fun onPause() {
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        super.onPause()
        CallingUtils.unregisterProximitySensor(requireContext())
    }

    override fun onStop() {
        super.onStop()
        if (powerManager?.isInteractive == false) {
            return
        }
    }
}
