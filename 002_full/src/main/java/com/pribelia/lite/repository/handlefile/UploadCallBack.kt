package com.pribelia.lite.repository.handlefile

/** Hears an upload's progress reports. */
interface UploadCallBack {
    fun onResult(result: UploadResult)
}
