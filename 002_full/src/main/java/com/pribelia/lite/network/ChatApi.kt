package com.pribelia.lite.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.config.EndPoint
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.base.apiError
import com.pribelia.lite.repository.base.apiSuccess
import com.pribelia.lite.repository.base.resultFailed
import com.pribelia.lite.repository.base.resultSuccess
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * The chat server's REST API over OkHttp: JSON requests to `EndPoint.URL_API + "api/…"` with the
 * session token as a Bearer header; the server answers `{"data": …}` or, with an error status,
 * `{"error": "…", "code": n}`. Files go to `…/files?name=` as the raw body.
 */
@Singleton
class ChatApi @Inject constructor(private val preferences: PreferencesHelperImpl) {
    val gson = Gson()
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()

    /** Answer of one request: [data] on success, else [error] and [code]. */
    class Reply(val data: JsonElement?, val error: String?, val code: Int)

    private fun url(path: String, query: Map<String, Any?>) = (EndPoint.URL_API + path).toHttpUrl().newBuilder().apply {
        query.forEach { (k, v) -> if (v != null) addQueryParameter(k, v.toString()) }
    }.build()

    private suspend fun send(request: Request.Builder, token: String? = preferences.token): Reply = withContext(Dispatchers.IO) {
        try {
            token?.let { request.header("Authorization", "Bearer $it") }
            client.newCall(request.build()).execute().use { response ->
                val body = response.body?.string()
                val json = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: JsonObject()
                if (response.isSuccessful) Reply(json.get("data"), null, response.code)
                else Reply(null, json.get("error")?.takeIf { it.isJsonPrimitive }?.asString ?: response.message, response.code)
            }
        } catch (e: IOException) {
            Reply(null, e.message ?: "network error", -1)
        } catch (e: IllegalArgumentException) {
            Reply(null, "server address not set", -1)
        }
    }

    private suspend fun sendTo(token: String? = preferences.token, build: () -> Request.Builder): Reply =
        try { build() } catch (e: IllegalArgumentException) { null }?.let { send(it, token) }
            ?: Reply(null, "server address not set", -1)

    suspend fun get(path: String, query: Map<String, Any?> = emptyMap(), token: String? = preferences.token): Reply =
        sendTo(token) { Request.Builder().url(url("api/$path", query)) }

    suspend fun post(path: String, body: Any? = emptyMap<String, Any>(), token: String? = preferences.token): Reply =
        sendTo(token) { Request.Builder().url(url("api/$path", emptyMap())).post(gson.toJson(body).toRequestBody(JSON)) }

    /** Stores [file] in the server's file store; the reply's data has `id`, `name`, `size` and `url`. */
    suspend fun upload(file: File, name: String = file.name): Reply =
        upload(file.asRequestBody("application/octet-stream".toMediaType()), name)

    suspend fun upload(body: RequestBody, name: String): Reply =
        sendTo { Request.Builder().url(url("files", mapOf("name" to name))).post(body) }

    /** Opens a stored file by its URL (or its path under the file store); the caller closes the body. */
    suspend fun download(fileUrl: String): ResponseBody? = withContext(Dispatchers.IO) {
        try {
            val full = if (fileUrl.startsWith("http")) fileUrl else EndPoint.URL_CDN + fileUrl.trimStart('/')
            val response = client.newCall(Request.Builder().url(full).build()).execute()
            if (response.isSuccessful) response.body else { response.close(); null }
        } catch (e: Exception) {
            null
        }
    }

    fun <T> parse(reply: Reply, type: Type): T? = reply.data?.takeUnless { it.isJsonNull }?.let { gson.fromJson<T>(it, type) }

    /** The reply as a [ResultData] of type [type]. */
    fun <T> result(reply: Reply, type: Type): ResultData<T> =
        if (reply.error == null) resultSuccess(parse<T>(reply, type) as T) else resultFailed(reply.error, reply.code)

    /** The reply as an [ApiResponse] of type [type]. */
    fun <T> response(reply: Reply, type: Type): ApiResponse<T> =
        if (reply.error == null) apiSuccess(parse<T>(reply, type) as T) else apiError(reply.error)

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
