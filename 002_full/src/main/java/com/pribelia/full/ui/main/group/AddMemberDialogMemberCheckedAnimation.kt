/*
 * Animates the bottom margin of the dialog's flBottom view from newMargin minus viewHeight up to
 * newMargin, and reassigns the layout params on every frame so the change takes effect.
 */
package com.pribelia.full.ui.main.group

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import com.pribelia.full.databinding.ViewAddMemberPopupBinding

class AddMemberDialogMemberCheckedAnimation(
	private val layoutParams: LinearLayout.LayoutParams,
	private val viewHeight: Int,
	private val newMargin: Int,
	private val dialog: AddMemberDialog
) : Animation() {
	
	override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
		// For example, with viewHeight 200 and newMargin 16, the margin is -184 at the start, -84
		// halfway through and 16 at the end.
		layoutParams.bottomMargin = (viewHeight * (interpolatedTime - 1)).toInt() + newMargin
		(dialog.binding as ViewAddMemberPopupBinding).layoutAddMember.flBottom.layoutParams = layoutParams
	}
}
