/*
 * Shows an incoming call: it wakes and unlocks the device, rings until the user accepts or
 * rejects, then hands the video renderers to CallingViewModel and follows its connection events.
 * initViews prepares the proximity wake lock and back handling, initData reads the navigation
 * arguments and starts ringing, and syncEvent wires the view-model events and toolbar clicks.
 * startCall stops the ringing and starts media through the view model, while endCall tears
 * everything down once. The shared isVideoEnable flag comes from the call's media type, can later
 * be raised by camera events or toggles, and is read when the call starts and when the peer
 * connects.
 */
package com.pribelia.full.ui.main.calling

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.base.BaseDataFragment
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.livedata.EventObserver
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentCallBinding
import com.pribelia.full.extensions.fadeIn
import com.pribelia.full.extensions.fadeOut
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.utils.DialogUtil
import com.pribelia.full.widget.toolbar.DToolbarListener
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.webRTC.common.callback.SwitchCameraCallback
import com.pribelia.lite.webRTC.service.income.IncomeService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.webrtc.RendererCommon

/**
 * The Hilt-generated base receives the call layout and the view-model class, which then back the
 * binding and viewModel members used throughout.
 */
@AndroidEntryPoint
class IncomeFragment :
    Hilt_IncomeFragment(
        R.layout.fragment_call,
        CallingViewModel::class.java
    ) {

    /**
     * Carries the optional call, the isNotification flag that changes the accept flow, and isSdk,
     * which picks how the activity finishes.
     */
    private val args: IncomeFragmentArgs by navArgs()

    private var powerManager: PowerManager? = null
    /**
     * A proximity screen-off lock: onResume's sensor callbacks acquire and release it, and onPause
     * releases it if it is still held.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var isStartCalling = false
    /**
     * Starts true and stays true when args.call is null, because only initData's media-type check
     * can lower it.
     */
    internal var isVideoEnable: Boolean = true
    /**
     * Guards endCall, which can be reached from back press, hang-up, peerDisconnected and
     * dataReceiveStop, so the teardown runs only once.
     */
    private var isEnCall: Boolean = false

    override fun setViewModel() = BR.viewModel

    override fun setupTheme() {
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun initViews() {
        // The nullable cast leaves powerManager and wakeLock null if the service is absent, and
        // every later use goes through safe calls.
        powerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager?
        wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "mixin")
        // Marks this view model as serving the answering side of a call.
        viewModel.isOutComeCalling = false
        // Back press ends the call instead of popping the screen; the callback is tied to this
        // fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            endCall()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view setup runs.
        CallingUtils.isOnCall = true
        // From API 28 the activity methods show the screen over the lock and ask to dismiss the
        // keyguard with no result callback; older devices use window flags, which also keep the
        // screen on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            requireActivity().setShowWhenLocked(true)
            requireActivity().setTurnScreenOn(true)
            val keyguardManager: KeyguardManager? =
                requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            keyguardManager?.requestDismissKeyguard(requireActivity(), null)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    override fun initData() {
        args.call?.let { call ->
            isVideoEnable = call.mMediaType == 2
            viewModel.setCallMode(call)
            // A non-numeric caller uin becomes null, and the error callback is empty, so a failed
            // lookup leaves the name and avatar unset.
            viewModel.getMemberById(call.mCallerUin.toLongOrNull(),
                object : CallbackResult<NeUser> {
                    override fun callBackSuccess(result: NeUser) {
                        binding.setRemoteUsername(result.getDisplayName)
                        binding.setRemoteAvatar(result.getDisplayAvatar)
                    }

                    override fun callBackError(error: String?) {
                    }
                }
            )
        }
        // Without overlay permission the accept and cancel buttons are hidden, because syncEvent
        // accepts this call on its own.
        if (args.isNotification) {
            if (!Settings.canDrawOverlays(requireContext())) {
                binding.callToolbar.showAcceptCancel(false)
            } else {
                if (isVideoEnable) {
                    binding.callToolbar.setVideoInMode()
                } else {
                    binding.callToolbar.setAudioInMode()
                }
            }
        } else {
            if (isVideoEnable) {
                binding.callToolbar.setVideoInMode()
            } else {
                binding.callToolbar.setAudioInMode()
            }
        }
        binding.pipRenderer.apply {
            // The tag records the mirror state that the switch-camera handler reads and flips.
            tag = "mirrorEnable"
            setMirror(true)
            setZOrderMediaOverlay(true)
            setEnableHardwareScaler(true)
        }
        // The remote video fills the screen and is cropped to keep its aspect ratio.
        binding.fullscreenRenderer.apply {
            setMirror(true)
            setEnableHardwareScaler(false)
            setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        }

        // The ringtone and vibration start only once camera permission is granted; a denial ends
        // the call at once.
        checkPermissionCamera(
            {
                val context = requireContext()
                RingtonePlayer.ringCallIncome(context)
                RingtonePlayer.ringVibrator(context)
            },
            { this.endCall() }
        )
    }

    override fun syncEvent() {
        // On connect, video calls swap the caller layout for the local preview, while audio calls
        // only show the toolbar buttons. The speaker and mic states are then copied from the
        // toolbar into the view model, and the status timer starts.
        viewModel.peerConnected.observe(viewLifecycleOwner, EventObserver {
            if (isVideoEnable) {
                binding.layoutVideo.isGone = true
                binding.switchCamera.fadeIn()
                binding.pipRenderer.fadeIn()
                binding.layoutUser.fadeOut(true)
                binding.callToolbar.showCamera(true, true)
                binding.callToolbar.showSpeaker(true, true)
            } else {
                binding.callToolbar.showCamera(true, false)
                binding.callToolbar.showSpeaker(true, false)
            }
            binding.callToolbar.showEndCall(true)
            binding.callToolbar.showAcceptCancel(false)
            binding.callToolbar.showMic(true, true)
            viewModel.setEnableSpeaker(binding.callToolbar.isSpeakerOn())
            viewModel.setEnableAudio(binding.callToolbar.isAudioOn())
            CallingUtils.startCountdownStatus(binding.txtStatus, lifecycleScope)
            CallingUtils.startCountDownForToggle(binding.layoutButton, binding.switchCamera)
            // Passes the call layout's current size so the preview can be dragged within it.
            CallingUtils.swipeCamera(
                binding.pipRenderer,
                binding.layoutCall.width,
                binding.layoutCall.height
            )
        })
        // When the remote side asks for the camera, remote video is enabled right away, but local
        // video starts only if the user confirms. Cancel does nothing, so the local camera stays
        // off.
        viewModel.eventRequestCamera.observe(viewLifecycleOwner, EventObserver {
            isVideoEnable = true
            binding.pipRenderer.fadeOut(true)
            IncomeService.getInstance().enableVideoRemote(true)
            DialogUtil.showMessage(
                requireContext(),
                message = R.string.request_open_camera,
                okLabel = R.string.popup_confirm_logout_ok,
                cancelLabel = R.string.popup_confirm_logout_no,
                okFunc = {
                    binding.callToolbar.showCamera(true, true)
                    IncomeService.getInstance().enableVideoLocal(true)
                    binding.switchCamera.fadeIn()
                    binding.pipRenderer.fadeIn()
                    binding.layoutUser.fadeOut(true)
                    viewModel.setEnableVideo(true)
                },
                cancelFunc = {
                }
            )
        })
        // Shows the remote video while the peer's camera is on. When it is off, the caller layout
        // returns only if the local camera is also off.
        viewModel.eventActiveCamera.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                IncomeService.getInstance().enableVideoRemote(true)
                binding.layoutVideo.isGone = true
                binding.layoutUser.fadeOut(true)
            } else {
                IncomeService.getInstance().enableVideoRemote(false)
                binding.layoutVideo.isVisible = true
                if (!binding.callToolbar.isCameraOn()) {
                    binding.layoutUser.fadeIn()
                }
            }
        })
        viewModel.dataReceiveStop.observe(viewLifecycleOwner, EventObserver {
            endCall()
        })
        viewModel.peerDisconnected.observe(viewLifecycleOwner, EventObserver {
            endCall()
        })
        binding.callToolbar.setDToolbarClickListener(object : DToolbarListener {
            override fun onAccept() {
                startCall()
            }

            // The 500 ms delays let one fade finish before the next starts. Turning off always
            // disables video, but waits and restores the caller layout first only when the remote
            // video layout is visible.
            override fun onToggleCamera(isChecked: Boolean) {
                lifecycleScope.launch {
                    // After any toggle the call counts as video, even when the camera is turned
                    // off.
                    if (!isVideoEnable) isVideoEnable = true
                    if (isChecked) {
                        binding.layoutUser.fadeOut(true)
                        delay(500L)
                        binding.switchCamera.fadeIn()
                        binding.pipRenderer.fadeIn()
                        viewModel.setEnableVideo(isChecked)
                    } else {
                        binding.pipRenderer.fadeOut(true)
                        if (binding.layoutVideo.isVisible) {
                            delay(500L)
                            binding.layoutUser.fadeIn()
                            viewModel.setEnableVideo(isChecked)
                        } else {
                            viewModel.setEnableVideo(isChecked)
                        }
                    }
                }
            }

            override fun onToggleSpeaker(isChecked: Boolean) {
                viewModel.setEnableSpeaker(isChecked)
            }

            override fun onToggleMicro(isChecked: Boolean) {
                viewModel.setEnableAudio(isChecked)
            }

            override fun onHangUp() {
                endCall()
            }
        })

        // switchDone updates the views through MainScope. A successful switch swaps the tag
        // between mirrorEnable and mirrorDisable and sets the mirror to match; a false result
        // leaves it unchanged.
        binding.switchCamera.clickDebounce {
            viewModel.switchCamera(object : SwitchCameraCallback {
                override fun switchDone(b: Boolean) {
                    MainScope().launch {
                        if (b) {
                            if (binding.pipRenderer.tag == "mirrorEnable") {
                                binding.pipRenderer.setMirror(false)
                                binding.pipRenderer.tag = "mirrorDisable"
                            } else if (binding.pipRenderer.tag == "mirrorDisable") {
                                binding.pipRenderer.setMirror(true)
                                binding.pipRenderer.tag = "mirrorEnable"
                            }
                        }
                    }
                }

                override fun switchError(s: String?) {
                    showSnackBar(s)
                }
            })
        }
        // Tapping the call area hides the controls when the toolbar is visible and shows them
        // otherwise, passing whether the preview is showing.
        binding.layoutCall.clickDebounce {
            if (binding.callToolbar.isVisible) {
                CallingUtils.hideToggleAnimation(binding.layoutButton, binding.switchCamera)
            } else {
                CallingUtils.showToggleAnimation(
                    binding.layoutButton,
                    binding.switchCamera,
                    binding.pipRenderer.isVisible
                )
            }
        }
        // Opened from a notification without overlay permission: accept the call right away
        if (args.isNotification && !Settings.canDrawOverlays(requireContext())) {
            startCall()
        }
    }

    /**
     * Stops ringing before media starts; isVideoEnable decides whether initView brings up video
     * for this call.
     */
    private fun startCall() {
        isStartCalling = true
        binding.txtStatus.text = resources.getString(R.string.connecting)
        RingtonePlayer.stopCallIncome()
        RingtonePlayer.stopVibrator()

        viewModel.initView(
            binding.pipRenderer,
            binding.fullscreenRenderer,
            false,
            isVideoEnable
        )
    }

    private fun endCall() {
        if (!isEnCall) {
            isEnCall = true
            // The end-call text goes into the tag as well as the visible text set below.
            binding.txtStatus.tag = resources.getString(R.string.end_call)
            RingtonePlayer.stopCallIncome()
            RingtonePlayer.stopVibrator()
            // The end tone follows the toolbar's speaker state.
            RingtonePlayer.ringEndCall(requireContext(), binding.callToolbar.isSpeakerOn())
            CallingUtils.stopCountdownStatus()
            binding.txtStatus.text = resources.getString(R.string.end_call)
            binding.pipRenderer.isGone = true
            binding.layoutUser.fadeIn()
            binding.callToolbar.fadeOut(true)
            // Once the view model finishes ending the call, an SDK launch closes the whole task
            // and any other launch calls finishApp. If the host is not a NetAloActivity, nothing
            // is closed.
            viewModel.endCallIn(false, args.isNotification) {
                val activity = activity as? NetAloActivity
                activity?.let {
                    if (args.isSdk) activity.finishAffinity() else activity.finishApp()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Holds the lock for at most 10 * 60 * 1000 = 600000 ms per acquire, and only when not
        // already held; the second callback releases it.
        CallingUtils.registerProximitySensor(requireContext(), {
            if (wakeLock?.isHeld == false) {
                wakeLock?.acquire(10 * 60 * 1000L)
            }
        }, {
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
            }
        })
    }

    /**
     * Releases the lock before pausing, then unregisters the sensor so no callback can acquire it
     * again while paused.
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
