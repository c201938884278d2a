package com.pribelia.lite.network.model.response

/** The chat backgrounds the server offers. */
data class ImageBackgroundResponse(
    var backgrounds: List<ImageBackground> = emptyList()
) {
    /** One background image; the chat screen adds an entry with id -1 for "no background". */
    data class ImageBackground(
        var backgroundId: Int = 0,
        var backgroundUrl: String = ""
    )
}
