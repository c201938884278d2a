package com.pribelia.lite.config

import com.pribelia.lite.sdk.SdkConfig

/**
 * Addresses the SDK talks to. Nothing here is fixed: [configure] takes them from the
 * [SdkConfig] the host app gives, and the server's settings may later replace the CDN
 * addresses ([URL_CDN] for uploaded files, [URL_CDN_SDK] for sticker packs).
 */
object EndPoint {
    /** Base of the REST API, e.g. `http://127.0.0.1:8080/`. */
    var URL_API: String = ""

    /** Address the socket client connects to. */
    var URL_SOCKET: String = ""

    /** Prefix of files the server stores (avatars, attachments). */
    var URL_CDN: String = ""

    /** Prefix of the SDK's shared assets (sticker packs). */
    var URL_CDN_SDK: String = ""

    /** Sets every address from [config.serverUrl][SdkConfig.serverUrl]; does nothing when it is blank. */
    fun configure(config: SdkConfig?) {
        val server = config?.serverUrl?.trim()?.trimEnd('/').orEmpty()
        if (server.isEmpty()) return
        URL_API = "$server/"
        URL_SOCKET = server
        URL_CDN = "$server/files/"
        URL_CDN_SDK = "$server/sdk/"
    }
}
