/*
 * Returns the host activity's ViewModelStore when invoked, so view models kept there are scoped to
 * the activity; throws if detached.
 */
package com.pribelia.full.ui.main.group

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AddMemberDialogActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
	
	override fun invoke(): ViewModelStore {
		return fragment.requireActivity().viewModelStore
	}
}
