package com.pribelia.lite.network.model.response

/** A campaign banner: its image and the page opened when it is tapped. */
data class Popup(
    var banner_url: String? = null,
    var click_url: String? = null
)
