package com.pribelia.lite.socket.request

/** A chat background: image URL (empty for none) and whether it is shown blurred. */
data class UpdateBackgroundRequest(
    var is_blur: Boolean = false,
    var background_url: String = ""
) {
    /** True when a background image is set. */
    fun isNotEmpty(): Boolean = background_url.isNotEmpty()
}
