/*
 * Returns the ViewModelStore of whatever owner ownerProducer yields, calling the producer again on
 * every invocation.
 */
package com.pribelia.full.ui.main.group

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AddMemberDialogViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
	
	override fun invoke() = ownerProducer().viewModelStore
}
