/*
 * Animates the sticker panel's height upward from the touch listener's current deltaY by deltaH
 * pixels.
 */
package com.pribelia.full.ui.main.chat

import android.view.animation.Animation
import android.view.animation.Transformation
import com.pribelia.full.databinding.FragmentBaseChatBinding

class StickerAnimationUp constructor(
    private val binding: FragmentBaseChatBinding,
    private val itemTouch: StickerTouchListener,
    private val deltaH: Int
) :
    Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // deltaY is read from the listener on every frame, not captured at start; e.g. deltaY 400
        // and deltaH 300 give 400 at time 0 and 700 at time 1.
        binding.llSticker.layoutParams.height =
            itemTouch.deltaY + (deltaH * interpolatedTime).toInt()
        binding.llSticker.requestLayout()
    }
}
