package com.pribelia.lite.entity.ui.message

/** The recording of a voice message: [fileUid] its server path (a local path while it uploads), [duration] in seconds. */
data class NeAudio(
    var fileUid: String? = null,
    var duration: Long? = null
) {
    var url: String?
        get() = fileUid
        set(value) { fileUid = value }
}
