/*
 * Runs the outgoing-call screen, from placing the call through hang-up, background handling and
 * picture-in-picture. onCreate marks a call as active and lets the window show over the lock
 * screen. initViews reads the navigation arguments, sets up both video renderers, the proximity
 * wake lock and a local "END_CALL" receiver. initData then collects jobs while started, wires the
 * toolbar and places the call once permission is granted. Every way out goes through endCall,
 * which runs only once. Later lifecycle steps either minimize to picture-in-picture or hand the
 * call to a foreground notification service.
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
import android.util.Rational
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.navArgs
import com.pribelia.base.chat.android_utils.NetworkUtils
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
import com.pribelia.lite.entity.ui.group.NeGroup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.webrtc.RendererCommon

/**
 * The superclass is given the layout and view model class it inflates and builds; setViewModel
 * returns the binding variable id that receives the view model.
 */
@AndroidEntryPoint
class OutComeActivity :
    Hilt_OutComeActivity(
        R.layout.activity_call,
        CallingViewModel::class.java
    ) {

    /**
     * Read once in initViews, where neGroup and isVideoEnable are copied out of it.
     */
    private val args: OutComeActivityArgs by navArgs()

    override fun setViewModel(): Int {
        return BR.viewModel
    }

    private var powerManager: PowerManager? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var neGroup: NeGroup? = null
    /**
     * Stays true until initViews copies the argument. It picks the toolbar mode, the media
     * requested in makeCall and the CALL_TYPE sent to the notification service.
     */
    internal var isVideoEnable = true
    /**
     * Set only by endCall, so a second end request does nothing. Once set, onStop starts no
     * service and back falls through to the default handling.
     */
    private var isEndCall: Boolean = false
    /**
     * Null means the call has no start time yet: back then ends the call, and the notification
     * service receives 0 as CALL_TIME.
     */
    internal var startCallTime: Long? = null
    internal var oldNetworkType: String? = null
    internal val mainSdkViewModel by lazy { ViewModelProvider(this)[MainSdkViewModel::class.java] }
    /**
     * Ends the call unforced (isForceEnd false) when an "END_CALL" local broadcast arrives. It is
     * registered in initViews and unregistered in onDestroy.
     */
    private val endCallReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "END_CALL") this@OutComeActivity.endCall()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CallingUtils.isOnCall = true
        // API 28 and up uses the activity methods. Older versions use window flags instead, and
        // only that path also adds FLAG_KEEP_SCREEN_ON.
        if (Build.VERSION.SDK_INT > 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)?.requestDismissKeyguard(
                this,
                null
            )
        } else
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun initViews() {

        neGroup = args.neGroup
        isVideoEnable = args.isVideoEnable

        viewModel.isOutComeCalling = true
        // A PROXIMITY_SCREEN_OFF lock turns the screen off while held. It is taken and dropped by
        // the proximity callbacks registered in onResume.
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager?
        wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "mixin")

        if (isVideoEnable) binding.callToolbar.setVideoOutMode() else binding.callToolbar.setAudioOutMode()

        // The fullscreen renderer is unmirrored and crops to fill. The small renderer is mirrored,
        // fits inside its bounds and is drawn on top of the fullscreen surface.
        binding.fullscreenRenderer.setMirror(false)
        binding.fullscreenRenderer.setEnableHardwareScaler(false)
        binding.fullscreenRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        binding.fullscreenRenderer.requestLayout()
        binding.pipRenderer.tag = "mirrorEnable"
        binding.pipRenderer.setMirror(true)
        binding.pipRenderer.setEnableHardwareScaler(true)
        binding.pipRenderer.setZOrderMediaOverlay(true)
        binding.pipRenderer.setZOrderOnTop(true)
        binding.pipRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        binding.pipRenderer.requestLayout()

        oldNetworkType = NetworkUtils.getNetworkType().name

        // The remote party is the first member that is not the current user
        neGroup?.members?.firstOrNull { neUser -> neUser.id == null || neUser.id != preferencesHelperImpl.getUserId }
            ?.let { user ->
                binding.remoteUsername = user.getDisplayName
                binding.remoteAvatar = user.getDisplayAvatar
            }

        // Without picture-in-picture, back always ends the call. With a start time, onBackPressed
        // calls super, which dispatches to this callback. Without one, it calls endCall(true)
        // directly.
        if (!hasPipSupport()) {
            onBackPressedDispatcher.addCallback(this) { endCall(true) }
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(
            endCallReceiver, IntentFilter("END_CALL")
        )
    }

    override fun onDestroy() {
        // Unregistered before super so no broadcast reaches an activity that is being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(endCallReceiver)
        super.onDestroy()
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection stops when the activity is stopped and restarts on start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchInitJobs(this@OutComeActivity)
            }
        }

        binding.callToolbar.setDToolbarClickListener(object : DToolbarListener {
            override fun onToggleCamera(isChecked: Boolean) {
                // Runs in lifecycleScope, so a toggle still in progress is cancelled when the
                // activity is destroyed.
                lifecycleScope.launch {
                    toggleCameraJob(this@OutComeActivity, isChecked)
                }
            }

            override fun onToggleSpeaker(isChecked: Boolean) {
                viewModel.setEnableSpeaker(isChecked)
                // Both the call audio and the ringtone player follow the speaker toggle, so the
                // ringback tone switches output as well.
                RingtonePlayer.switchSpeaker(applicationContext, isChecked)
            }

            override fun onToggleMicro(isChecked: Boolean) {
                viewModel.setEnableAudio(isChecked)
            }

            override fun onHangUp() {
                endCall(true)
            }
        })

        binding.switchCamera.clickDebounce { onSwitchCameraClick(it) }
        binding.layoutCall.clickDebounce { onLayoutCallClick(it) }

        // On grant, audio is routed by the toolbar's speaker state, the outgoing ringback starts
        // and only then is the call placed. On denial, the call ends without force.
        checkPermissionCall(callbackSuccess = {
            RingtonePlayer.switchSpeaker(this, binding.callToolbar.isSpeakerOn())
            RingtonePlayer.ringCallOutcome(this)
            makeCall()
        }, callbackDenied = {
            endCall(false)
        })
    }

    private fun makeCall() {
        // A failure stops any vibration and ends the call unforced.
        viewModel.makeCall(neGroup, isVideoEnable,
            callbackError = {
                RingtonePlayer.stopVibrator()
                endCall(false)
            }
        )
    }

    /**
     * Guarded by isEndCall, so repeated calls from hang-up, broadcasts, errors or onStop run the
     * teardown once. The status tag always holds the end-call text, even when a custom status is
     * shown. The task is removed only when the view model reports its result.
     */
    internal fun endCall(isForceEnd: Boolean = false, status: String? = null) {
        if (!isEndCall) {
            isEndCall = true
            RingtonePlayer.ringEndCall(this, binding.callToolbar.isSpeakerOn())
            binding.txtStatus.tag = resources.getString(R.string.end_call)
            binding.txtStatus.text = status ?: resources.getString(R.string.end_call)
            binding.pipRenderer.visibility = View.GONE
            binding.layoutUser.fadeIn()
            binding.callToolbar.fadeOut(true)
            viewModel.endCallOut(isForceEnd, callbackResult = { finishAndRemoveTask() })
        }
    }

    override fun onResume() {
        super.onResume()
        // The first callback takes the wake lock with a 10-minute timeout if it is not already
        // held. The second releases it. Checking isHeld avoids releasing a lock that is not held,
        // which throws.
        CallingUtils.registerProximitySensor(this,
            {
                wakeLock?.let {
                    if (!it.isHeld) it.acquire(10 * 60 * 1000L /*10 minutes*/)
                }
            },
            {
                wakeLock?.let {
                    if (it.isHeld) it.release()
                }
            }
        )
        // Pairs with startCallingService in onStop, so returning to the screen removes the
        // background notification service.
        viewModel.stopCallingService()
    }

    override fun onPause() {
        // Released before the sensor is unregistered, so the screen is not left off with no
        // callback to turn it back on.
        wakeLock?.let {
            if (it.isHeld) it.release()
        }
        super.onPause()
        CallingUtils.unregisterProximitySensor(this)
    }

    override fun onStop() {
        super.onStop()
        // Cleared on every stop, even when the call continues in the background service.
        CallingUtils.isOnCall = false
        // Being stopped while in picture-in-picture (for example when the small window is
        // dismissed) force-ends the call.
        if (isInPipMode) endCall(true)
        // The service is started only for a call that is still running on a device without
        // picture-in-picture.
        if (!isEndCall && !hasPipSupport()) startCallingService()
        if (powerManager?.isInteractive == false)
            return
    }

    private fun startCallingService() {
        val serviceIntent = Intent(this, CallNotificationService::class.java)
        val bundle = Bundle()
        bundle.putString("CALLER", this.binding.remoteUsername)
        bundle.putString("CALL_TYPE", if (isVideoEnable) "Video" else "Audio")
        // The time falls back to 0 when the call has no start time.
        bundle.putLong("CALL_TIME", this.startCallTime ?: 0)
        serviceIntent.putExtras(bundle)
        ContextCompat.startForegroundService(this, serviceIntent)
    }

    /**
     * Called when the user leaves by going home. If picture-in-picture is supported but not
     * permitted, the settings screen opens and super is skipped. Otherwise the window shrinks to
     * picture-in-picture.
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
        // Both branches use a 3:4 portrait ratio. API 31 and up also enables auto-enter and
        // seamless resize. setPictureInPictureParams stores the params for later automatic entry.
        val params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PictureInPictureParams.Builder()
                .setAspectRatio(Rational(3, 4))
                .setAutoEnterEnabled(true)
                .setSeamlessResizeEnabled(true)
                .build()
        } else PictureInPictureParams.Builder()
            .setAspectRatio(Rational(3, 4))
            .build()
        setPictureInPictureParams(params)
        return params
    }

    private fun minimize() {
        // API 24–25 enters with the default parameters. Below API 24, nothing happens.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                enterPictureInPictureMode(updatePictureInPictureParams())
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                enterPictureInPictureMode()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        configuration: Configuration?
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration)
        // The buttons are hidden on entry and are not re-shown here on exit. Leaving marks the
        // back stack as lost, so finish changes its behavior.
        if (isInPictureInPictureMode) binding.layoutButton.visibility = View.GONE
        else isBackstackLost = true
        isInPipMode = isInPictureInPictureMode
    }

    private var isBackstackLost = false
    private var isInPipMode = false

    /**
     * The call is still active here. Without a start time, back ends it. With a start time, back
     * minimizes when picture-in-picture is allowed and opens settings when it is not. Without
     * picture-in-picture support, the default handling runs, which reaches the callback that ends
     * the call.
     */
    override fun onBackPressed() {
        if (!isEndCall) {
            if (isNotNull(startCallTime)) {
                if (hasPipSupport()) {
                    if (hasPipPermission()) {
                        minimize()
                    } else {
                        openPipSetting()
                    }
                } else {
                    super.onBackPressed()
                }
            } else endCall(true)
        } else super.onBackPressed()
    }

    override fun finish() {
        // Once picture-in-picture has been left, finishing removes the whole task and brings the
        // main screen back to the front.
        if (isBackstackLost) {
            finishAndRemoveTask()
            // NEW_TASK is needed because this activity's own task is being removed.
            startActivity(
                Intent(this, NetAloActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } else {
            super.finish()
        }
    }

    private fun onSwitchCameraClick(view: View) {
        viewModel.switchCamera(OutComeSwitchCameraListener(this))
    }

    private fun onLayoutCallClick(view: View) {
        // Toolbar visibility decides the direction of the toggle. On show, the helper is told
        // whether the small renderer is visible.
        if (binding.callToolbar.visibility == View.VISIBLE) {
            CallingUtils.hideToggleAnimation(binding.layoutButton, binding.switchCamera)
        } else {
            CallingUtils.showToggleAnimation(
                binding.layoutButton, binding.switchCamera,
                binding.pipRenderer.visibility == View.VISIBLE
            )
        }
    }

}
