package com.pribelia.lite.network.model

import java.io.File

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
) {
    /** The local path as the compress worker reads and replaces it: the same value as [pathUrl]. */
    var file: String?
        get() = pathUrl
        set(value) {
            pathUrl = value
        }

    /** Size in bytes of the file at [pathUrl]; 0 when there is none. */
    val fileSize: Long
        get() = pathUrl?.let { File(it).length() } ?: 0L
}
