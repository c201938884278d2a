package com.pribelia.full.ui.main.group

import androidx.core.view.isGone
import kotlinx.coroutines.flow.FlowCollector

internal class SyncEventCollector<T>(
    private val chatInfo: ChatInfoFragment
) : FlowCollector<T> {
    // Hides the call buttons when the emitted group id is this chat's group
    override suspend fun emit(value: T) {
        // A value that is not a Number throws ClassCastException; ids compare as decimal strings,
        // e.g. 42L becomes "42".
        val groupId = (value as Number).toLong().toString()
        if (groupId == chatInfo.neGroup.id) {
            chatInfo.binding.imgVoiceCall.isGone = true
            chatInfo.binding.imgVideoCall.isGone = true
        }
    }

}
