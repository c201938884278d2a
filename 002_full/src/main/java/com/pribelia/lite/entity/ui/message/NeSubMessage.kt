package com.pribelia.lite.entity.ui.message

/**
 * A row of the chat list: a message ([neMessage]) or a day separator ([neTime], a time in
 * seconds). [isInValid] marks rows the list skips when binding.
 */
data class NeSubMessage(
    var neMessage: NeMessage? = null,
    var neTime: Long? = null,
    var isInValid: Boolean = false
) {
    /** True for message rows, false for day separators. */
    val isMessage: Boolean
        get() = neTime == null && neMessage != null

    /** Same as [neMessage]. */
    val message: NeMessage?
        get() = neMessage
}
