package com.pribelia.full.ui.main.group

/**
 * Callback handler for download progress updates.
 */
internal class DownloadProgressCallback(private val fragment: ViewMediaFragment) {

    operator fun invoke(percentage: Int?) {
        // A null percentage is rendered as "null %".
        fragment.binding.tvDownloading.text = "$percentage %"
    }
}
