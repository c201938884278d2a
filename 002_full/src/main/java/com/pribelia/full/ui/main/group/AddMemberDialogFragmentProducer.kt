/*
 * Returns the fragment it was built with, serving as a lazy owner supplier.
 */
package com.pribelia.full.ui.main.group

import androidx.fragment.app.Fragment

class AddMemberDialogFragmentProducer(private val fragment: Fragment) : () -> Fragment {
	
	override fun invoke() = fragment
}
