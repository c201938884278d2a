/*
 * Highlights one chat list item: run waits briefly, looks up the view holder at the given adapter
 * position and plays a pop-in scale animation on its view. Because run is a suspend function, it
 * must be called from a coroutine.
 */
package com.pribelia.full.ui.main.chat

import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import com.pribelia.full.databinding.FragmentBaseChatBinding
import kotlinx.coroutines.delay

internal class ScrollToPositionAnimation(
    private val fragment: BaseChatFragment,
    private val position: Int
) {
    suspend fun run() {
        // The 500 ms wait comes first; if the item is still not laid out afterwards,
        // findViewHolderForAdapterPosition returns null and no animation plays.
        delay(500)
        (fragment.binding as FragmentBaseChatBinding).rcvChat
            .findViewHolderForAdapterPosition(position)?.let {
                // Scales both axes from 0 to 1 around the view's own centre, with the pivot at 0.5
                // relative to itself.
                ScaleAnimation(
                    0.0f,
                    1.0f,
                    0.0f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    .5f,
                    Animation.RELATIVE_TO_SELF,
                    .5f
                ).apply {
                    duration = 1000
                    interpolator = OvershootInterpolator()
                    // With repeatCount 1 the animation plays twice, so at 1000 ms each it lasts
                    // about two seconds.
                    repeatCount = 1
                    it.itemView.startAnimation(this)
                }
            }
    }
}
