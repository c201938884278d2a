package com.pribelia.lite.network.model

/**
 * A file to upload, handed to the upload worker as JSON: its local [pathUrl], image size, place
 * among the message's photos and the message it belongs to.
 */
data class FileUpload(
    var pathUrl: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var indexChildPhoto: Int? = null,
    var messageId: String? = null
)
