package com.pribelia.lite.repository.handlefile

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.lite.network.ChatApi
import com.pribelia.lite.repository.base.apiError
import com.pribelia.lite.repository.base.apiSuccess
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

/** Downloads stored files (attachments, avatars, sticker packs) from the server's file store. */
@Singleton
class DownloadRepository @Inject constructor(private val api: ChatApi) {

    /** Each file of [urls] in turn, as an open body (the collector reads and closes it) or an error. */
    fun downloadFiles(urls: List<String?>): Flow<ApiResponse<ResponseBody>> = flow {
        urls.forEach { url ->
            val body = url?.let { api.download(it) }
            emit(if (body != null) apiSuccess(body) else apiError("download failed: $url"))
        }
    }

    /** Opens [url]; the result is SUCCESS with the body to store, or FAIL. */
    suspend fun downloadFile(url: String?, downloadCallBack: DownloadCallBack? = null): DownloadResult {
        val body = url?.let { api.download(it) }
        val result = if (body != null) DownloadResult(DownloadResult.DownloadResultStatus.SUCCESS, body)
        else DownloadResult(DownloadResult.DownloadResultStatus.FAIL)
        downloadCallBack?.onResult(result)
        return result
    }
}
