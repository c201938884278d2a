package com.pribelia.lite.entity.ui.theme

/** A chat background as a group-update message carries it: image [url] and whether it is blurred. */
data class NeBackground(
    var url: String? = null,
    var is_blur: Boolean = false
)
