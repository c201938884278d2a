/*
 * Lets a drag resize the sticker panel, then animates it to fragment.maxY or down to
 * fragment.newMargin when the finger lifts. ACTION_DOWN records the touch Y and current height,
 * each ACTION_MOVE sets a clamped height and notes whether it grew, and ACTION_UP uses that
 * direction to choose StickerAnimationUp or StickerAnimationDown. fragment.isTouch is true while a
 * finger is down, and both animations read deltaY from this object while running.
 */
package com.pribelia.full.ui.main.chat

import android.view.MotionEvent
import android.view.View
import com.pribelia.full.databinding.FragmentBaseChatBinding

class StickerTouchListener constructor(
    private val binding: FragmentBaseChatBinding,
    private val fragment: BaseChatFragment
) : View.OnTouchListener {

    /**
     * Touch Y at ACTION_DOWN, in the touched view's coordinates.
     */
    var alphaY = 0f
    /**
     * Panel height last set by the gesture; the release animations start from it.
     */
    var deltaY: Int = 0
    /**
     * True when the latest move made the panel taller; decides the release direction.
     */
    var actionUp: Boolean = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val hy = binding.llSticker.height
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                alphaY = y
                deltaY = hy
                fragment.isTouch = true
            }

            MotionEvent.ACTION_UP -> {
                fragment.isTouch = false
                if (actionUp) {
                    // Remaining distance to maxY; e.g. maxY 800 and deltaY 500 make the panel grow
                    // by 300 over 300 ms.
                    val deltaHf = (fragment.maxY - deltaY)
                    val animation =
                        StickerAnimationUp(binding, this, deltaHf)
                    animation.duration = 300
                    binding.llSticker.startAnimation(animation)

                } else {
                    // Distance down to newMargin, so the panel ends at its minimum height.
                    val deltaHf = (deltaY - fragment.newMargin)
                    val animation = StickerAnimationDown(binding, this, deltaHf)
                    animation.duration = 300
                    binding.llSticker.startAnimation(animation)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // A smaller y means the finger moved up, so the height grows; e.g. hy 400, alphaY
                // 500, y 450 give 450.
                var newH = (hy - y + alphaY).toInt()
                if (newH < fragment.newMargin) {
                    newH = fragment.newMargin
                } else if (newH > fragment.maxY) {
                    newH = fragment.maxY
                }
                // An unchanged height counts as not growing, so it leads to the down animation.
                if (newH > deltaY) actionUp = true
                else actionUp = false
                deltaY = newH
                binding.llSticker.layoutParams.height = newH
                binding.llSticker.requestLayout()
            }
        }
        // Consumes every event so the rest of the gesture keeps arriving here.
        return true
    }
}
