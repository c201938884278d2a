package com.pribelia.lite.entity.ui.local

/** A file uploaded for a message: its server id ([fileId]), image size and place in the message. */
data class UploadFileSuccessModel(
    var fileId: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var index: Int? = null,
    var error: String? = null
) {
    val fileUid: String
        get() = fileId

    val fileWidth: Int
        get() = width

    val fileHeight: Int
        get() = height
}
