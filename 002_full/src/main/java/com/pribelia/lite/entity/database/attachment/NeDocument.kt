package com.pribelia.lite.entity.database.attachment

/**
 * The file of a file message: [fileUid] is its server path (a local path while it uploads),
 * [fileSize] in bytes and [sizeString] the size as shown ("1.2 MB").
 */
data class NeDocument(
    var fileUid: String? = null,
    var fileName: String? = null,
    var fileExtension: String? = null,
    var fileSize: Long? = null,
    var sizeString: String? = null
) {
    var url: String?
        get() = fileUid
        set(value) { fileUid = value }

    var name: String?
        get() = fileName
        set(value) { fileName = value }

    var extension: String?
        get() = fileExtension
        set(value) { fileExtension = value }

    var size: Long?
        get() = fileSize
        set(value) { fileSize = value }

    val sizeText: String?
        get() = sizeString
}
