package com.pribelia.lite.network.model.response

/** Settings the server gives the app: where uploaded files and SDK assets are served from. */
data class SettingResponse(
    var cdnEndpoint: String? = null,
    var cdnEndpointSdk: String? = null
)
