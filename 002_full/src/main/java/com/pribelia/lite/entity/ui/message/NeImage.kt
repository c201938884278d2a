package com.pribelia.lite.entity.ui.message

/**
 * One image of an image message: [fileUid] is the server path of the uploaded file (or a local
 * path while it uploads), [index] its place in the message.
 */
data class NeImage(
    var index: Int? = null,
    var fileUid: String? = null,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    var indexPosition: Int? = null,
    /** True while the image is still being uploaded from this device. */
    var isLoading: Boolean? = null,
    /** True while the image is being compressed before its upload. */
    var compress: Boolean? = null,
    /** Upload progress text shown over the image while it is sent from this device. */
    var progress: String? = null,
    /** Place of the image within the grid of its message, fixed once the row is first shown. */
    var sub_index: Int? = null
) {
    /** Path or URL of the image; same as [fileUid]. */
    var url: String?
        get() = fileUid
        set(value) { fileUid = value }

    var width: Int?
        get() = imageWidth
        set(value) { imageWidth = value }

    var height: Int?
        get() = imageHeight
        set(value) { imageHeight = value }
}
