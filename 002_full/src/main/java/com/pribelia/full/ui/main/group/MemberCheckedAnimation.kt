/*
 * Animates the add-member bottom panel by changing its bottom margin on every animation frame.
 */
package com.pribelia.full.ui.main.group

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

internal class MemberCheckedAnimation(
    val params: LinearLayout.LayoutParams,
    val viewHeight: Int,
    val newMargin: Int,
    val dialog: CreateGroupDialog
) : Animation() {
    override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation?
    ) {
        // The margin goes from newMargin at time 0 to newMargin minus viewHeight at time 1. For
        // example, with height 200 and margin 0 it is -100 halfway through.
        params.bottomMargin = -(viewHeight * interpolatedTime).toInt() + newMargin
        with(dialog.binding) {
            layoutAddMember.flBottom.layoutParams = params
        }
    }
}
