package com.pribelia.full.widget.swipe_layout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row that slides sideways to uncover actions. The last child is the row's content; the
 * children before it are the action menu, laid out side by side at the end edge behind the
 * content. Dragging the content towards the start opens the menu up to its width; on release the
 * row settles open or closed, whichever is nearer.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var isSwipeDisabled = false
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0f
    private var isDragging = false
    private var settleAnimator: ValueAnimator? = null

    /** How far the content is moved towards the start, from 0 (closed) to the menu width (open). */
    private var offset = 0f
        set(value) {
            field = value.coerceIn(0f, menuWidth.toFloat())
            content?.translationX = -field
        }

    private val content get() = if (childCount > 0) getChildAt(childCount - 1) else null

    private val menuWidth: Int
        get() = (0 until childCount - 1).sumOf { getChildAt(it).measuredWidth }

    val isMenuOpen: Boolean get() = offset > 0f

    /** Turns swiping off (and closes the menu) or back on. */
    fun setNoSwipe(isNoSwipe: Boolean) {
        isSwipeDisabled = isNoSwipe
        if (isNoSwipe) closeMenu(animate = false)
    }

    /** Slides the content back over the menu. */
    fun closeMenu(animate: Boolean = true) {
        if (animate) settleTo(0f) else {
            settleAnimator?.cancel()
            offset = 0f
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The menu children sit side by side against the end edge, in their XML order.
        var end = right - left - paddingRight
        for (index in childCount - 2 downTo 0) {
            val child = getChildAt(index)
            child.layout(end - child.measuredWidth, child.top, end, child.top + child.measuredHeight)
            end -= child.measuredWidth
        }
        offset = offset
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (isSwipeDisabled || childCount < 2) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startTracking(event)
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(event.y - downY)) {
                    isDragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return isDragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isSwipeDisabled || childCount < 2) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startTracking(event)
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (!isDragging && abs(dx) > touchSlop) {
                    isDragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (isDragging) offset = startOffset - dx
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) settleTo(if (offset > menuWidth / 2f) menuWidth.toFloat() else 0f)
                else if (isMenuOpen) closeMenu()
                isDragging = false
            }
        }
        return true
    }

    private fun startTracking(event: MotionEvent) {
        settleAnimator?.cancel()
        downX = event.x
        downY = event.y
        startOffset = offset
        isDragging = false
    }

    private fun settleTo(target: Float) {
        settleAnimator?.cancel()
        settleAnimator = ValueAnimator.ofFloat(offset, target).apply {
            duration = SETTLE_MILLIS
            addUpdateListener { offset = it.animatedValue as Float }
            start()
        }
    }

    private companion object {
        const val SETTLE_MILLIS = 200L
    }
}
