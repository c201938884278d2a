/*
 * Lazily supplies the host activity's default ViewModel factory; requireActivity throws if the
 * fragment is detached when invoked.
 */
package com.pribelia.full.ui.main.group

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AddMemberDialogActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
	
	override fun invoke(): ViewModelProvider.Factory {
		return fragment.requireActivity().defaultViewModelProviderFactory
	}
}
