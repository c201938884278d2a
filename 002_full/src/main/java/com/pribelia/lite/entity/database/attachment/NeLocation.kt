package com.pribelia.lite.entity.database.attachment

/**
 * The place of a location message: coordinates, the address [label] and [fileUid], the server path
 * of the map snapshot (a local path while it uploads).
 */
data class NeLocation(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var fileUid: String? = null,
    var label: String? = null,
    var width: Int? = null,
    var height: Int? = null
) {
    val lat: Double?
        get() = latitude

    val long: Double?
        get() = longitude

    val address: String?
        get() = label

    /** Path or URL of the map snapshot; same as [fileUid]. */
    val image_url: String?
        get() = fileUid
}
