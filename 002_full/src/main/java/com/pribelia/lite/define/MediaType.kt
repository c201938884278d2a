package com.pribelia.lite.define

/**
 * Kind of media picked or sent in a chat. The ordinal is also passed around as an Int
 * (e.g. `MediaType.FILE.ordinal` for file downloads), so the order of the entries is fixed.
 */
enum class MediaType {
    PHOTO,
    VIDEO,
    AUDIO,
    FILE,
    MAP,
    LIVE_LOCATION,
    CAMERA
}
