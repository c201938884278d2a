package com.pribelia.lite.entity.database.attachment

/**
 * A shared live location: the last known coordinates and address, the snapshot [path], and the
 * sharing period. Times are epoch seconds as text; [statusLiveLocation] is 1 while shared and 2
 * once stopped. [beforeLocated] marks an SOS share.
 */
data class NeLiveLocation(
    var path: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var address: String? = null,
    var beforeLocated: Boolean? = null,
    var statusLiveLocation: Int? = null,
    var startTimeLocation: String? = null,
    var endTimeLocation: String? = null,
    var updatedTimeLocation: String? = null
) {
    /** Path or URL of the map snapshot; same as [path]. */
    val imageUrl: String?
        get() = path

    /** True for an SOS share. */
    val isSos: Boolean?
        get() = beforeLocated
}
