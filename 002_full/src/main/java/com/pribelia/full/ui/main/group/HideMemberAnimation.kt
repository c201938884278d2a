/*
 * Slides the dialog's bottom panel out by lowering its bottom margin each frame and assigning the
 * params back so the change is applied.
 */
package com.pribelia.full.ui.main.group

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

import com.pribelia.full.databinding.ViewAddMemberPopupBinding

class HideMemberAnimation(
    private val layoutParams: LinearLayout.LayoutParams,
    private val viewHeight: Int,
    private val newMargin: Int,
    private val dialog: AddMemberDialog
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // The margin runs from newMargin down to newMargin minus viewHeight; with viewHeight 200
        // and newMargin 0, time 0.5 gives -100.
        layoutParams.bottomMargin = -(viewHeight * interpolatedTime).toInt() + newMargin
        (dialog.binding as ViewAddMemberPopupBinding).layoutAddMember.flBottom.layoutParams =
            layoutParams
    }
}
