package com.pribelia.lite.repository.handlefile

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.network.ChatApi
import com.pribelia.lite.network.model.FileUpload
import com.pribelia.lite.socket.SocketEvents
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads files to the server's file store. A stored file is named by its id (the `fileUid` of
 * attachments and the `mediaUid` of group avatars); its address is `EndPoint.URL_CDN + id`.
 */
@Singleton
class UploadRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: ChatApi,
    private val preferences: PreferencesHelperImpl
) {
    private val gson = Gson()

    /** Uploads the user stopped from a message row; the upload workers stop them. */
    val cancelUpload = SocketEvents<NeMessage?>()

    /** Uploads [file]; [callback] hears the start and the end. Thumbnails and encrypted files go the same way. */
    suspend fun uploadFiles(
        isThumbnail: Boolean, isEncryptedFile: Boolean, type: MediaType, file: FileUpload, index: Int?, callback: UploadCallBack?
    ): UploadResult {
        callback?.onResult(UploadResult(UploadResult.UploadResultStatus.PROGRESS, index = index))
        val path = file.pathUrl ?: return UploadResult(UploadResult.UploadResultStatus.FAIL, error = "no file", index = index)
        val id = uploadPath(path)
        val result = if (id == null) UploadResult(UploadResult.UploadResultStatus.FAIL, error = "upload failed", index = index)
        else UploadResult(UploadResult.UploadResultStatus.SUCCESS, fileUrl = id, fileId = id, width = file.width,
            height = file.height, index = index, progress = 100)
        callback?.onResult(result)
        return result
    }

    /** Uploads [file] as the user's avatar and sets it, with [name] when given, on the profile. */
    suspend fun uploadAvatar(file: File, name: String?): UploadResult {
        val id = uploadPath(file.path) ?: return UploadResult(UploadResult.UploadResultStatus.FAIL, error = "upload failed")
        val reply = api.post("profile", mapOf("fullName" to name, "avatar" to id))
        api.parse<com.pribelia.lite.entity.ui.user.NeUser>(reply, com.pribelia.lite.entity.ui.user.NeUser::class.java)?.let { u ->
            preferences.user = preferences.user?.copy(fullName = u.fullName, avatar = u.avatar) ?: u
        }
        return UploadResult(if (reply.error == null) UploadResult.UploadResultStatus.SUCCESS else UploadResult.UploadResultStatus.FAIL,
            fileUrl = id, error = reply.error)
    }

    /** Uploads the file at [path]; its id, or null when it failed. */
    suspend fun uploadPath(path: String): String? {
        val file = File(path)
        if (!file.isFile) return null
        return api.upload(file).data?.asJsonObject?.get("id")?.asString
    }

    /** Uploads the content at [uri]; its id, or null when it failed. */
    suspend fun uploadUri(uri: Uri): String? {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "file"
        return api.upload(bytes.toRequestBody("application/octet-stream".toMediaType()), name).data?.asJsonObject?.get("id")?.asString
    }

    /** The message type that carries media of [type]. */
    fun messageTypeOf(type: MediaType): Int = when (type) {
        MediaType.PHOTO, MediaType.CAMERA -> 2
        MediaType.VIDEO -> 4
        MediaType.AUDIO -> 3
        MediaType.FILE -> 12
        MediaType.MAP -> 14
        MediaType.LIVE_LOCATION -> 15
    }

    /** The attachment JSON of uploaded [files] ([ids] in the same order). */
    fun attachmentJson(type: MediaType, files: List<LocalFileModel>, ids: List<String>): String = gson.toJson(
        when (type) {
            MediaType.VIDEO -> mapOf("video" to mapOf("fileUid" to ids.first(), "duration" to files.first().duration))
            MediaType.AUDIO -> mapOf("audio" to mapOf("fileUid" to ids.first(), "duration" to files.first().duration))
            MediaType.FILE -> mapOf("file" to files.zip(ids).first().let { (f, id) ->
                mapOf("fileUid" to id, "fileName" to f.fileName, "fileExtension" to f.extension, "fileSize" to f.size) })
            else -> mapOf("images" to ids.mapIndexed { i, id -> mapOf("index" to i, "fileUid" to id) })
        }
    )
}
