/*
 * Turns a picked uri or file into a single local file model and hands it to the shared media
 * upload path. It runs inside the view model scope. It resolves the file, or reports an error and
 * stops when none is found. It then reads the size and metadata and forwards every callback
 * unchanged to processForUploadMediaMessage.
 */
package com.pribelia.full.ui.main.chat

import android.content.Context
import android.net.Uri
import com.pribelia.base.chat.android_utils.FileUtils
import com.pribelia.base.chat.android_utils.UriUtils
import com.pribelia.base.chat.util.ConvertUtil
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import java.io.File

internal fun ChatViewModel.processFileBeforeUpload(
    uriPath: Uri?,
    file: File?,
    callbackError: (Boolean, String?, String?) -> Unit,
    duration: Long,
    mediaType: MediaType,
    context: Context,
    callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
    callbackCompressProgress: (String?, Int, Int?, String?, String?, String?) -> Unit,
    callbackUploadProgress: (String?, Long, Long, Int?, String?, String?, String?) -> Unit
) {
    launchOnViewModelScope {
        // A non-null uri is tried first; once that branch is taken, the file argument is ignored,
        // even if the conversion gives null.
        val fileUpload = when {
            uriPath.isNotNull() -> UriUtils.uri2File(uriPath)
            file.isNotNull() -> file
            else -> null
        }
        if (fileUpload == null) {
            // The error callback gets false, a fixed message and an empty third value, and nothing
            // is uploaded.
            callbackError.invoke(
                false,
                "Found not file",
                ""
            )
            return@launchOnViewModelScope
        }
        val fileSize = FileUtils.getFileLength(fileUpload.path)
        // sizeText is the human-readable form of the same byte count, and the name is stored
        // without its extension.
        val subMsg = LocalFileModel(
            filePath = fileUpload.absolutePath,
            fileName = fileUpload.nameWithoutExtension,
            extension = fileUpload.extension,
            duration = duration,
            size = fileSize,
            sizeText = ConvertUtil.convertSize(fileSize),
            lastModifier = fileUpload.lastModified()
        )
        processForUploadMediaMessage(
            listUploadMedia = listOf(subMsg),
            mediaType = mediaType,
            context = context,
            callbackSuccess = callbackSuccess,
            callbackError = callbackError,
            callbackCompressProgress = callbackCompressProgress,
            callbackUploadProgress = callbackUploadProgress
        )
    }
}
