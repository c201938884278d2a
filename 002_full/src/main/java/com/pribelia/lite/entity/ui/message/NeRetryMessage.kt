package com.pribelia.lite.entity.ui.message

/**
 * Result of sending a message again: the temporary id it had ([tempId]) and the rows that replace
 * it ([list]). Loaded pages are also posted this way, without a temporary id.
 */
data class NeRetryMessage(
    var tempId: String? = null,
    var list: MutableList<NeSubMessage> = mutableListOf(),
    /** True when the rows come from a retry, false for a loaded page. */
    var isRetry: Boolean = true
) {
    /** A loaded page of messages. */
    constructor(messages: List<NeMessage>, isRetry: Boolean) :
        this(null, messages.mapTo(mutableListOf()) { NeSubMessage(it) }, isRetry)

    val messageTempId: String?
        get() = tempId

    val neSubMessages: MutableList<NeSubMessage>
        get() = list
}
