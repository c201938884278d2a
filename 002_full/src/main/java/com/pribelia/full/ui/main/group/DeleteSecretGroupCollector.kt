package com.pribelia.full.ui.main.group

import kotlinx.coroutines.flow.FlowCollector

/** Closes the chat info when the secret chat it shows has been deleted. */
class DeleteSecretGroupCollector(private val fragment: ChatInfoFragment) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        if (value != null && value.toString() == fragment.neGroup.id) fragment.dismiss()
    }
}
