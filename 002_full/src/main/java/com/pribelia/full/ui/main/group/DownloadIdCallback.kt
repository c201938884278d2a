package com.pribelia.full.ui.main.group

/**
 * Callback handler for download ID.
 */
internal class DownloadIdCallback(private val fragment: ViewMediaFragment) {

    operator fun invoke(id: String) {
        // Each call overwrites the previous id, so only the latest is kept.
        fragment.downloadId = id
    }
}
