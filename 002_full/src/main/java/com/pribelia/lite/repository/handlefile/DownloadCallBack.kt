package com.pribelia.lite.repository.handlefile

/** Hears a download's progress reports. */
interface DownloadCallBack {
    fun onResult(result: DownloadResult)
}
