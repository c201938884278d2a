/*
 * Animates the sticker panel closed by shrinking its bottom margin and height from oldMargin to
 * zero. On each frame it requests a layout of the chat line and calls setListener on the
 * AndroidBug5497Workaround instance.
 */
package com.pribelia.full.ui.main.chat

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

import com.pribelia.full.databinding.FragmentBaseChatBinding
import com.pribelia.full.utils.AndroidBug5497Workaround

class StickerHideAnimation(
    private val oldMargin: Int,
    private val layoutParam: LinearLayout.LayoutParams,
    private val binding: FragmentBaseChatBinding,
    private val fragment: BaseChatFragment
) :
    Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // For example, oldMargin 600 at interpolatedTime 0.25 gives 450, and the value reaches 0
        // when the animation ends.
        val newMargin = ((1 - interpolatedTime).times(oldMargin)).toInt()
        layoutParam.setMargins(0,0,0,newMargin)
        binding.llSticker.layoutParams.height = newMargin
        binding.viewChatLine.requestLayout()

        AndroidBug5497Workaround.getInstance(fragment.requireActivity())?.setListener()
    }
}
