/*
 * Shared state and helpers for a call screen. Separate java.util.Timer tasks auto-hide the call
 * controls, count the call duration shown in a label, and fire a call timeout. Each timer ticks
 * once per second and keeps its elapsed time in a field of this object, which its stop function
 * cancels and resets. A touch helper drags a preview view and snaps it to a corner. A single
 * proximity listener forwards near and far readings to callbacks that register sets and unregister
 * detaches.
 */
package com.pribelia.full.ui.main.calling

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.extensions.fadeIn
import com.pribelia.full.extensions.fadeOut
import com.pribelia.lite.R
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object CallingUtils {

    var isOnCall: Boolean = false

    /**Prevent Hide/Show Toggle Spam**/
    private var lockToggle = false
    /**
     * Elapsed milliseconds since the auto-hide countdown started. With the 5000 ms limit and a
     * strict greater-than check, hiding fires on the sixth tick, when the count reaches 6000,
     * about five seconds after start because the first tick runs immediately.
     */
    private var countTimerToggle: Timer? = null
    private var timeToggle: Long = 0
    private var timeOutToggle = 5000L

    /**Call correct ongoing**/
    private var countTimerStatus: Timer? = null
    /**
     * Elapsed call seconds, shown and then incremented on each tick, and reset to zero by
     * stopCountdownStatus.
     */
    private var timeStatus: Long = 0
    var fromFcm = false

    /**CountDown calling time out**/
    private var countTimerTimeOut: Timer? = null
    /**
     * Elapsed milliseconds of the timeout countdown, reset by stopCountdownTimeOut and at each
     * start.
     */
    private var timeTimeOut: Long = 0

    /**
     * This runs on MainScope, so it is safe to call from the toggle Timer thread. While another
     * show or hide body holds lockToggle, the call is ignored.
     */
    fun hideToggleAnimation(groupToggle: Group, switchCamera: AppCompatImageView) {
        MainScope().launch {
            if (!lockToggle) {
                lockToggle = true
                stopCountDownForToggle()
                // The pending auto-hide is cancelled first so it cannot fire again after a manual
                // hide.
                groupToggle.fadeOut(true)
                switchCamera.fadeOut(true)
                lockToggle = false
            }
        }
    }

    fun showToggleAnimation(
        groupToggle: Group,
        switchCamera: AppCompatImageView,
        isCamera: Boolean
    ) {
        MainScope().launch {
            if (!lockToggle) {
                lockToggle = true
                stopCountDownForToggle()
                groupToggle.fadeIn()
                if (isCamera) switchCamera.fadeIn()
                // The auto-hide countdown restarts after every show. It schedules only if fadeIn
                // has already left the group visible.
                startCountDownForToggle(groupToggle, switchCamera)
                lockToggle = false
            }
        }
    }

    fun startCountDownForToggle(
        groupToggle: Group,
        switchCamera: AppCompatImageView
    ) {
        stopCountDownForToggle()
        // No timer is created for a hidden group, so a hide that is already in effect never
        // triggers another one.
        if (groupToggle.isVisible) {
            countTimerToggle = Timer()
            countTimerToggle?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    timeToggle += 1 * 1000
                    Logger.d("ToggleToggle will hiding after ${(timeOutToggle - timeToggle) / 1000}(s)")
                    if (timeToggle > timeOutToggle) {
                        // This runs on the Timer thread. The hide work moves to the main thread
                        // inside hideToggleAnimation, and the direct stop right after it prevents
                        // further ticks before that coroutine runs.
                        hideToggleAnimation(groupToggle, switchCamera)
                        stopCountDownForToggle()
                    }
                }
            }, 0, 1 * 1000)
        }
    }

    /**
     * Periodic Check Call for UI Real Call
     * */
    fun startCountdownStatus(textView: TextView, lifecycleScope: LifecycleCoroutineScope) {
        // Ticks come from a Timer thread, so each one posts the UI update to the lifecycle scope
        // on the main dispatcher. Once the label's tag equals the end_call string, the text stops
        // changing while the timer keeps counting.
        countTimerStatus = Timer()
        countTimerStatus?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                lifecycleScope.launch(Dispatchers.Main) {
                    if (textView.tag !=
                        textView.context.resources.getString(R.string.end_call)
                    ) {
                        // Post-increment shows the current value before advancing, so the first
                        // tick displays 00:00.
                        textView.text = convertCountTimeToString(timeStatus++)
                    }
                }
            }
        }, 0, 1000)
    }

    fun stopCountdownStatus() {
        countTimerStatus?.cancel()
        timeStatus = 0
    }

    /**
     * Refactor time to format 00:00:00 or 00:00
     * @param count total time of call
     * */
    private fun convertCountTimeToString(count: Long): String {
        // Example: a count of 3725 gives 1 hour, (3725 - 3600) / 60 = 2 minutes and 5 seconds, so
        // "01:02:05". A count of 125 gives "02:05" because zero hours are omitted.
        val hours = count / (60 * 60)
        val minutes = (count - (hours * (60 * 60))) / (60)
        val remainingSeconds = (count) % 60
        val currentTime = String.format("%02d:%02d", minutes, remainingSeconds)
        return if (hours > 0) String.format("%02d:%s", hours, currentTime)
        else currentTime
    }

    /**
     * CountDown calling time out, the callback is invoked once the limit has passed
     * @param timeOut set limit time out
     * @param endTimeCallback Callback when time out
     * */
    fun startCountdownTimeOut(timeOut: Long, endTimeCallback: () -> Unit) {
        // Stopping first keeps a single timeout timer and restarts the count from zero.
        stopCountdownTimeOut()
        countTimerTimeOut = Timer()
        countTimerTimeOut?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The log runs before the increment. With timeOut 30000 the callback fires when
                // the count reaches 31000, about 30 seconds after start. It runs on the Timer
                // thread, so the callback must move any UI work to the main thread itself.
                Logger.d("The call ended in ${(timeOut - timeTimeOut) / 1000}(s)")
                timeTimeOut += 1 * 1000
                if (timeTimeOut > timeOut) {
                    endTimeCallback()
                    stopCountdownTimeOut()
                }
            }
        }, 0, 1 * 1000)
    }

    fun stopCountdownTimeOut() {
        countTimerTimeOut?.cancel()
        timeTimeOut = 0
    }

    fun stopCountDownForToggle() {
        countTimerToggle?.cancel()
        countTimerToggle = null
        timeToggle = 0
    }

    fun swipeCamera(
        view: View,
        widthScreen: Int,
        heightScreen: Int,
    ) {
        // Pixel margins read from resources. The dp_20 margin bounds the X axis, and the dp_60
        // margin, stored in the second variable, bounds the Y axis.
        val paddingHorizontal = view.context.resources.getDimension(R.dimen.dp_20)
        val paddingHorizontal2 = view.context.resources.getDimension(R.dimen.dp_60)

        view.setOnTouchListener(object : View.OnTouchListener {

            private var dX = 0f
            private var dY = 0f

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Stores the offset between the view origin and the finger so the view
                        // does not jump to the touch point when the drag starts.
                        dX = view.x - event.rawX
                        dY = view.y - event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        var newX = event.rawX + dX
                        var newY = event.rawY + dY
                        // Largest allowed positions. Example: a screen 1080 wide, a view 300 wide
                        // and a margin of 50 give aX = 730. When one axis leaves its range, only
                        // the other axis moves, and only if that axis is still in range.
                        val aX = widthScreen - view.width - paddingHorizontal
                        val aY = heightScreen - view.height - paddingHorizontal2
                        if (newX < paddingHorizontal || newX > aX) {
                            /**Block X axis**/
                            if (newY >= paddingHorizontal2 && newY < aY) {
                                view.animate()
                                    .y(newY)
                                    .setDuration(0)
                                    .start()
                            }
                        } else {
                            if (newY < paddingHorizontal2 || newY > aY) {
                                /**Block Y axis**/
                                if (newX >= paddingHorizontal && newX < aX) {
                                    view.animate()
                                        .x(newX)
                                        .setDuration(0)
                                        .start()
                                }
                            } else {
                                view.animate()
                                    .x(newX)
                                    .y(newY)
                                    .setDuration(0)
                                    .start()
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Snaps to the nearest corner by comparing the view position with the
                        // midpoint of its free range. For the 1080/300 example, an x below 390
                        // goes to the left margin and any other x goes to 730.
                        val x = if (view.x < (widthScreen - view.width)/2) paddingHorizontal
                        else widthScreen - view.width - paddingHorizontal
                        val y = if (view.y < (heightScreen - view.height)/2) paddingHorizontal2
                        else heightScreen - view.height - paddingHorizontal2

                        view.animate()
                            .x(x)
                            .y(y)
                            .setDuration(200)
                            .start()
                    }
                    else -> return true
                }
                // Every event is consumed, so the view receives no click handling.
                return true
            }
        })
    }

    /**
     * One listener instance is shared by all registrations. Its lateinit callbacks are assigned
     * before the listener is registered, so a reading never arrives with them unset.
     */
    private val SENSOR_PROXIMITY_LISTENER =
        object : SensorEventListener {
            lateinit var nearDeviceCallback: () -> Unit
            lateinit var farDeviceCallback: () -> Unit

            override fun onSensorChanged(event: SensorEvent?) {
                val values = event?.values ?: return
                if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
                    // Only a reading of exactly 0 counts as near. Any other distance calls the far
                    // callback.
                    if (values[0] == 0f) {
                        nearDeviceCallback()
                    } else {
                        farDeviceCallback()
                    }
                }
            }
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }

    /**
     * Registering again replaces the callbacks of the shared listener. Any exception, such as a
     * failing system service, is printed and recorded to Crashlytics instead of reaching the
     * caller.
     */
    fun registerProximitySensor(
        context: Context,
        nearDeviceCallback: () -> Unit,
        farDeviceCallback: () -> Unit
    ) {
        try {
            SENSOR_PROXIMITY_LISTENER.nearDeviceCallback = nearDeviceCallback
            SENSOR_PROXIMITY_LISTENER.farDeviceCallback = farDeviceCallback
            val mSensorManager: SensorManager? =
                context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            val mSensor: Sensor? = mSensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
            mSensorManager?.registerListener(
                SENSOR_PROXIMITY_LISTENER,
                mSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Gives every Animator callback an empty body so that implementers override only the events
     * they need.
     */
    private interface CustomAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {}
        override fun onAnimationEnd(animation: Animator?) {}
        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationStart(animation: Animator?) {}
    }

    /**
     * Removes the shared listener from every sensor it was registered for. The stored callbacks
     * stay assigned until the next register call replaces them.
     */
    fun unregisterProximitySensor(context: Context) {
        val mSensorManager: SensorManager? =
            context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        mSensorManager?.unregisterListener(SENSOR_PROXIMITY_LISTENER)
    }
}
