package com.pribelia.base.chat.model

import com.pribelia.base.chat.type.ScreenState

/**
 * One screen state with an optional message (the error text for ERROR). A finished message
 * page also carries its paging direction and whether the list should scroll to the bottom.
 */
data class ScreenStateObj(
    val state: ScreenState,
    val message: String? = null,
    val direct: String? = null,
    val isToBottom: Boolean = false
) {
    companion object {
        /** State of a screen before its first load. */
        fun INIT(): ScreenStateObj = ScreenStateObj(ScreenState.INIT)

        /** A message page in direction direct has been loaded. */
        fun LOAD_MESSAGE_SUCCESS(direct: String?, isToBottom: Boolean): ScreenStateObj =
            ScreenStateObj(ScreenState.DATA, direct = direct, isToBottom = isToBottom)
    }
}
