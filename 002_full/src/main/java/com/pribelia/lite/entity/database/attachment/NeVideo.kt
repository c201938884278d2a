package com.pribelia.lite.entity.database.attachment

/**
 * The video of a video message: [fileUid] is the server path of the file (a local path while it
 * uploads), [thumbnailUri] its thumbnail, [duration] in seconds. [compress] and [progress] report
 * the compression and upload of a video being sent, with the ids of those jobs.
 */
data class NeVideo(
    var fileUid: String? = null,
    var duration: Long? = null,
    var thumbnailUri: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var compress: Int? = null,
    var progress: Long? = null,
    var compressId: String? = null,
    var uploadId: String? = null,
    var mergeId: String? = null
) {
    /** Path or URL of the video; same as [fileUid]. */
    var url: String?
        get() = fileUid
        set(value) { fileUid = value }

    /** Path or URL of the thumbnail; same as [thumbnailUri]. */
    var thumbnailUrl: String?
        get() = thumbnailUri
        set(value) { thumbnailUri = value }
}
