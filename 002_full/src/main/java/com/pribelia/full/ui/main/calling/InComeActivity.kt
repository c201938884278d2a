/*
 * Shows an incoming call over the lock screen, rings and vibrates until the user accepts or hangs
 * up, then hands media setup to CallingViewModel through two WebRTC renderers. The call arrives in
 * the navigation args: initData starts receiving it, fetches the caller's name and avatar, and
 * launches observers that run only while the screen is started. endCall is the one exit path. A
 * latch makes it run once, however many triggers fire: hang up, back press, the END_CALL
 * broadcast, a denied camera permission, or stopping in picture-in-picture. A proximity wake lock
 * follows resume and pause, and a foreground service takes over when an accepted call outlives a
 * stopped screen without picture-in-picture.
 */
package com.pribelia.full.ui.main.calling

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Rational
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.navArgs
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.ActivityCallBinding
import com.pribelia.full.extensions.fadeIn
import com.pribelia.full.extensions.fadeOut
import com.pribelia.full.ui.main.MainSdkActivity
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.widget.toolbar.DToolbarListener
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.webrtc.RendererCommon

@AndroidEntryPoint
class InComeActivity : Hilt_InComeActivity(R.layout.activity_call, CallingViewModel::class.java) {

    override fun setViewModel(): Int = BR.viewModel
    private var powerManager: PowerManager? = null
    /**
     * Proximity wake lock that turns the screen off near the face; each acquire holds it for at
     * most ten minutes.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Starts true and is recomputed in initData from the call's media type; it picks the toolbar
     * mode, the media set up by startCall and the call type shown by the foreground service.
     */
    internal var isVideoEnable = true
    /**
     * Set only when the user accepts (or the call is auto-accepted); onStop needs it before
     * starting the foreground service.
     */
    private var isStartCalling = false
    /**
     * Latch that makes endCall idempotent; once set, back presses fall through to normal back
     * handling.
     */
    private var isEndCall = false
    /**
     * Stays null until set elsewhere; null makes back press end the call, and the service receives
     * 0 instead.
     */
    internal var startCallTime: Long? = null
    internal val args: InComeActivityArgs by navArgs()

    internal val mainSdkViewModel: MainSdkViewModel by lazy {
        ViewModelProvider(this)[MainSdkViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared again in onStop.
        CallingUtils.isOnCall = true
        // Above API 27 the activity-level lock-screen methods are used; older versions use window
        // flags, which also keep the screen on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            keyguardManager?.requestDismissKeyguard(this, null)
        } else {
            this.window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun initViews() {
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager?
        wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "mixin")
        viewModel.isOutComeCalling = false
        // Opened from a notification without overlay permission, the accept and cancel buttons are
        // hidden and initData accepts the call itself as its last step.
        if (args.isNotification && !Settings.canDrawOverlays(this)) {
            binding.callToolbar.showAcceptCancel(false)
        } else {
            if (isVideoEnable) binding.callToolbar.setVideoInMode()
            else binding.callToolbar.setAudioInMode()
        }
        // The full-screen view fills its area without mirroring, cropping to keep the aspect
        // ratio.
        binding.fullscreenRenderer.apply {
            setMirror(false)
            setEnableHardwareScaler(false)
            setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
            requestLayout()
        }
        // The small view is mirrored and drawn on top of the full-screen surface, fitted inside
        // its bounds without cropping.
        binding.pipRenderer.apply {
            tag = "mirrorEnable"
            setMirror(true)
            setEnableHardwareScaler(true)
            setZOrderMediaOverlay(true)
            setZOrderOnTop(true)
            setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
            requestLayout()
        }
        // Without picture-in-picture support, a back press routed through the dispatcher ends the
        // call outright.
        if (!hasPipSupport()) onBackPressedDispatcher.addCallback(this) {
            endCall(true)
        }
        // Unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(endCallReceiver, IntentFilter("END_CALL"))
    }

    private val endCallReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                // Any local broadcast with this action force-ends the call.
                if (intent.action == "END_CALL") endCall(true)
            }
        }
    }

    override fun initData() {
        val call = args.call
        call?.let {
            it.apply {
                // Media type 2 marks a video call; any other value is handled as audio.
                isVideoEnable = it.mMediaType == 2
                viewModel.startReceivingCall(call)
                // The caller id is parsed to a Long, so a non-numeric id passes null on; errors
                // are ignored, leaving name and avatar unset.
                viewModel.getMemberById(call.mCallerUin.toLongOrNull(), object : CallbackResult<NeUser> {
                    override fun callBackSuccess(result: NeUser) {
                        binding.remoteUsername = result.getDisplayName
                        binding.remoteAvatar = result.getDisplayAvatar
                    }
                    override fun callBackError(error: String?) {}
                })
            }
        }

        // Ringing starts only after camera permission is granted; denial ends the call before the
        // user can answer.
        checkPermissionCamera(
            callbackSuccess = {
                RingtonePlayer.ringCallIncome(this)
                RingtonePlayer.ringVibrator(this)
            },
            callbackDenied = { endCall(true) }
        )

        // The observers are relaunched each time the screen reaches STARTED and cancelled when it
        // stops.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(InComeActivityObserver(this@InComeActivity)) { observe() }
                launch { observePeerConnected() }
                launch { observeRequestCamera() }
                launch { observeEndIncomeCall() }
            }
        }

        binding.callToolbar.setDToolbarClickListener(object : DToolbarListener {
            override fun onAccept() { startCall() }
            override fun onToggleCamera(isChecked: Boolean) { lifecycleScope.launch { ToggleCameraHandler(this@InComeActivity, isChecked).run() } }
            override fun onToggleSpeaker(isChecked: Boolean) { viewModel.setEnableSpeaker(isChecked) }
            override fun onToggleMicro(isChecked: Boolean) { viewModel.setEnableAudio(isChecked) }
            override fun onHangUp() { endCall(true) }
        })

        binding.switchCamera.clickDebounce { viewModel.switchCamera(SwitchCameraListener(this)) }

        // Tapping the call area toggles the controls; the picture-in-picture renderer's visibility
        // is passed when showing them.
        binding.layoutCall.clickDebounce {
            if (binding.callToolbar.isVisible) {
                CallingUtils.hideToggleAnimation(binding.layoutButton, binding.switchCamera)
            } else {
                CallingUtils.showToggleAnimation(binding.layoutButton, binding.switchCamera, binding.pipRenderer.isVisible)
            }
        }

        if (args.isNotification && !Settings.canDrawOverlays(this))  startCall()
    }

    /**
     * Ringing and vibration stop before the pickup event is sent, and the renderers are handed to
     * the view model only after acceptance.
     */
    private fun startCall() {
        isStartCalling = true
        binding.txtStatus.text = resources.getString(R.string.connecting)
        RingtonePlayer.stopCallIncome()
        RingtonePlayer.stopVibrator()
        viewModel.sendEventPickupCall()
        viewModel.initView(binding.pipRenderer, binding.fullscreenRenderer, false, isVideoEnable)
    }

    /**
     * Shows the ended state right away by hiding the small renderer, showing the user panel and
     * fading out the toolbar; the view model's callback then closes the screen.
     */
    internal fun endCall(isForceEnd: Boolean = false) {
        if (!isEndCall) {
            isEndCall = true
            RingtonePlayer.ringEndCall(this, binding.callToolbar.isSpeakerOn())
            binding.txtStatus.tag = resources.getString(R.string.end_call)
            binding.txtStatus.text = resources.getString(R.string.end_call)
            binding.pipRenderer.isGone = true
            binding.layoutUser.fadeIn()
            binding.callToolbar.fadeOut(true)
            viewModel.endCallIn(isForceEnd, args.isNotification) {
                // True finishes every activity in the task's affinity; false finishes this one and
                // removes its task.
                if (it) finishAffinity() else finishAndRemoveTask()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first callback acquires the wake lock with a 10 × 60 × 1000 = 600000 ms (ten minute)
        // timeout unless it is already held; the second releases it if held.
        CallingUtils.registerProximitySensor(this, {
            if (wakeLock?.isHeld == false) wakeLock?.acquire(10 * 60 * 1000L)
        }, {
            if (wakeLock?.isHeld == true) wakeLock?.release()
        })
        // This runs on every resume, so returning to the screen stops the calling service.
        viewModel.stopCallingService()
    }

    override fun onPause() {
        // The wake lock is released before pausing so it is never held while the screen is in the
        // background.
        if (wakeLock?.isHeld == true) wakeLock?.release()
        super.onPause()
        CallingUtils.unregisterProximitySensor(this)
    }

    override fun onStop() {
        super.onStop()
        CallingUtils.isOnCall = false
        // A stop while in picture-in-picture ends the call.
        if (isInPipMode) endCall(true)
        // An accepted, still-running call without picture-in-picture support is carried by a
        // foreground service once the screen stops.
        if (isStartCalling && !isEndCall && !hasPipSupport()) startCallingService()
        if (powerManager?.isInteractive == false) {
            return
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(endCallReceiver)
        super.onDestroy()
    }

    private fun startCallingService() {
        val serviceIntent = Intent(this, CallNotificationService::class.java)
        val bundle = Bundle().apply {
            // Extras: caller display name, "Video" or "Audio", and the start time, or 0 when the
            // call never connected.
            putString("CALLER", binding.remoteUsername)
            putString("CALL_TYPE", if (isVideoEnable) "Video" else "Audio")
            putLong("CALL_TIME", startCallTime ?: 0L)
        }
        serviceIntent.putExtras(bundle)
        ContextCompat.startForegroundService(this, serviceIntent)
    }

    /**
     * Set on any exit from picture-in-picture; finish then removes the task and reopens
     * NetAloActivity.
     */
    private var isBackstackLost = false
    private var isInPipMode = false

    /**
     * On leaving via home, a device with picture-in-picture support minimizes the call; without
     * permission the settings screen opens instead and the default handling is skipped.
     */
    override fun onUserLeaveHint() {
        if (hasPipSupport()) {
            if (!hasPipPermission()) {
                openPipSetting()
                return
            }
            minimize()
        }
        super.onUserLeaveHint()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun updatePictureInPictureParams(): PictureInPictureParams {
        // 3:4 portrait window; from API 31 it also enters automatically and resizes seamlessly.
        val aspectRatio = Rational(3, 4)
        val builder = PictureInPictureParams.Builder()
            .setAspectRatio(aspectRatio)
        val params =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder
                    .setAutoEnterEnabled(true)
                    .setSeamlessResizeEnabled(true)
            } else {
                builder
            }
                .build()
        // Stored on the activity so automatic entry uses them, and returned for immediate entry.
        setPictureInPictureParams(params)
        return params
    }

    private fun minimize() {
        // API 26+ enters with these params, API 24–25 with defaults; below 24 nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(updatePictureInPictureParams())
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            enterPictureInPictureMode()
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, configuration: Configuration?) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration)
        // The button row is hidden in the small window.
        if (isInPictureInPictureMode)binding.layoutButton.visibility = View.GONE
        else isBackstackLost = true
        this.isInPipMode = isInPictureInPictureMode
    }

    /**
     * An ended call backs out normally; an unconnected one ends; a connected one minimizes or
     * opens settings when picture-in-picture is supported, otherwise backs out normally.
     */
    override fun onBackPressed() {
        if (!isEndCall) {
            if (startCallTime.isNotNull()) {
                if (hasPipSupport()) {
                    if (hasPipPermission()) minimize()
                    else openPipSetting()
                } else super.onBackPressed()
            } else endCall(true)
        } else super.onBackPressed()
    }

    override fun finish() {
        // Set once picture-in-picture has been left; the task is removed and the main screen is
        // brought back to the front instead of a plain finish.
        if (isBackstackLost) {
            finishAndRemoveTask()
            startActivity(Intent(this, NetAloActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            super.finish()
        }
    }
}
