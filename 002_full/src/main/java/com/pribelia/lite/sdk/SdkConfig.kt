package com.pribelia.lite.sdk

/**
 * Configuration a host app passes when it initialises the SDK.
 *
 * [serverUrl] is the base address of the chat server (REST and socket); the file CDN defaults to
 * `<serverUrl>/files/` until the server's settings name another one (see [com.pribelia.lite.config.EndPoint]).
 * The `hide…` flags switch off parts of the chat screens; [appId] selects the app's stickers and
 * server-side configuration; [isSyncContact] allows syncing the phone's address book.
 */
data class SdkConfig(
    var serverUrl: String = "",
    var appId: Int = 1,
    var isSyncContact: Boolean = false,
    var hideCallInChat: Boolean = false,
    var hideAddInfoInChat: Boolean = false,
    var hideInfoInChat: Boolean = false,
    var hideCreateGroup: Boolean = false,
    var hidePhone: Boolean = false
)
