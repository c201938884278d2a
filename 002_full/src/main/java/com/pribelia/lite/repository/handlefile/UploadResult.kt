package com.pribelia.lite.repository.handlefile

/**
 * Outcome or progress of one file upload: [status], the stored file's [fileUrl] (or its id for
 * avatars), the upload [progress] in percent, and [error]/[message] when it failed.
 */
data class UploadResult(
    var status: UploadResultStatus = UploadResultStatus.PROGRESS,
    var fileUrl: String? = null,
    var fileId: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var index: Int? = null,
    var progress: Int = 0,
    /** Size in bytes of the file being uploaded. */
    var size: Long = 0,
    var error: String? = null,
    var message: String? = null
) {
    enum class UploadResultStatus { PROGRESS, SUCCESS, FAIL }
}
