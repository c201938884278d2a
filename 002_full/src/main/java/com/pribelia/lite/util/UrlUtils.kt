package com.pribelia.lite.util

import com.pribelia.lite.config.EndPoint

/**
 * Full address of a stored file: URLs and local paths are returned as they are, a server path
 * such as "files/ab12.jpg" is resolved against [EndPoint.URL_CDN]. Null stays null.
 */
fun getFileUrl(path: String?): String? {
    if (path.isNullOrBlank()) return path
    if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("content://") ||
        path.startsWith("file://") || path.startsWith("/")
    ) return path
    return joinUrl(EndPoint.URL_CDN, path)
}

/** Same as [getFileUrl] for this path. */
@JvmName("fileUrlOf")
fun String?.getFileUrl(): String? = getFileUrl(this)

/** URL of the sticker file [name] ("<appId>_<pack>_<n>.png" or "<appId>_<stickerId>") in the SDK assets. */
fun getStickerUrl(name: String): String = joinUrl(EndPoint.URL_CDN_SDK, "stickers/$name")

/** Same as [getStickerUrl] for this name. */
@JvmName("stickerUrlOf")
fun String.getStickerUrl(): String = getStickerUrl(this)

private fun joinUrl(base: String, path: String): String =
    if (base.isEmpty()) path else base.trimEnd('/') + "/" + path.trimStart('/')
