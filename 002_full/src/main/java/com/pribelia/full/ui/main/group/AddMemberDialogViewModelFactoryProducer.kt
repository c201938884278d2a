/*
 * Chooses a ViewModel factory on each call: the default factory of the owner from ownerProducer
 * when that owner provides one, otherwise the fragment's own default factory.
 */
package com.pribelia.full.ui.main.group

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AddMemberDialogViewModelFactoryProducer(
	private val ownerProducer: () -> ViewModelStoreOwner,
	private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
	
	override fun invoke() = (ownerProducer() as? HasDefaultViewModelProviderFactory)
		?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
