package com.pribelia.lite.repository.handlefile

import okhttp3.ResponseBody

/** Outcome or progress of one download: the open [responseBody] while it runs, [fileSave] once stored. */
data class DownloadResult(
    var status: DownloadResultStatus = DownloadResultStatus.PROGRESS,
    @Transient var responseBody: ResponseBody? = null,
    var fileSave: String? = null,
    var progress: Int = 0
) {
    enum class DownloadResultStatus { PROGRESS, SUCCESS, FAIL }
}
