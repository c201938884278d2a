/*
 * Shifts the add-member bottom panel by viewHeight through its bottom margin, writing the params
 * back on each frame so the layout updates.
 */
package com.pribelia.full.ui.main.group

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

class MemberCheckedAnimation(
    private val layoutParams: LinearLayout.LayoutParams,
    private val viewHeight: Int,
    private val newMargin: Int,
    private val dialog: CreateGroupDialog
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // E.g. viewHeight 200, newMargin 10: time 0 gives -190, time 0.5 gives -90, time 1 gives
        // 10.
        layoutParams.bottomMargin = (viewHeight * (interpolatedTime - 1)).toInt() + newMargin
        dialog.binding.layoutAddMember.flBottom.layoutParams = layoutParams
    }
}
