package com.pribelia.full.widget.swipe_layout

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class SwipeBackGestureFilter(
    context: Activity,
    simpleGestureListener: SimpleGestureListener
) : GestureDetector.SimpleOnGestureListener() {
    private val detector: GestureDetector = GestureDetector(context, this)
    private val listener: SimpleGestureListener = simpleGestureListener
    private var mode = MODE_DYNAMIC
    private var tapIndicator = false

    interface SimpleGestureListener {
        fun onSwipe(direction: Int)
    }

    /**
     * Call with every touch event before views handle it; event.action is rewritten in place to
     * steer them.
     */
    fun onTouchEvent(event: MotionEvent) {
        // The detector must see the event before its action is changed.
        val result = detector.onTouchEvent(event)
        if (mode == MODE_SOLID) {
            //block listeners down the pipeline
            event.action = MotionEvent.ACTION_CANCEL
        } else if (mode == MODE_DYNAMIC) {
            if (event.action == ACTION_FAKE) {
                //fake as up so view can capture the hold
                event.action = MotionEvent.ACTION_UP
            } else if (result) {
                //fling detected. Block listeners down the pipeline
                event.action = MotionEvent.ACTION_CANCEL
            } else if (tapIndicator) {
                //swipe not completed: deliver the buffered ACTION_DOWN
                event.action = MotionEvent.ACTION_DOWN
                tapIndicator = false
            }
        }
    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        val velocity = abs(velocityX)
        val distanceX = abs(e1.x - e2.x)
        val distanceY = abs(e1.y - e2.y)
        // A swipe must start within 50 px of the left edge, travel over 300 px horizontally and
        // under 400 px vertically, faster than 100 px/s.
        if (distanceY < SWIPE_MAX_DISTANCE && velocity > SWIPE_MIN_VELOCITY && distanceX > SWIPE_MIN_DISTANCE && e1.x < AXIS_LEFT_FIRST) {
            // Only left-to-right flings report; leftward ones return false and pass through.
            if (e1.x < e2.x) {
                listener.onSwipe(SWIPE_RIGHT)
                return true
            }
        }
        return false
    }

    companion object {
        const val SWIPE_RIGHT = 0
        private const val MODE_SOLID = 1
        private const val MODE_DYNAMIC = 2

        /*
        Flag to fake MotionEvent.ACTION_UP. Useful when MotionEvent.ACTION_DOWN has been buffered
        and swipe is not completed. Reset MotionEvent.ACTION_DOWN by firing MotionEvent.ACTION_UP
        */
        private const val ACTION_FAKE = -13
        /**
         * Pixel thresholds; the minimum velocity is in pixels per second.
         */
        private const val AXIS_LEFT_FIRST = 50
        private const val SWIPE_MIN_DISTANCE = 300
        private const val SWIPE_MAX_DISTANCE = 400
        private const val SWIPE_MIN_VELOCITY = 100
    }
}
