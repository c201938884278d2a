/*
 * Handles the result of a file download flow. A successful body is written to local storage and
 * then handed to an opener on the main thread, while an error response shows a short toast.
 * Encrypted files go into a per-message subfolder of the secret folder and open through
 * HandleOpenFileFallback. Other files get a messageId prefix and open through the view model.
 */
package com.pribelia.full.ui.main

import android.content.Context
import android.widget.Toast
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.full.R
import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.util.FileUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File

/**
 * Holds the context of one document download, and isEncryptedFile chooses which save and open path
 * emit takes.
 */
class FileDownloadCollector(
    private val viewModel: MainSdkViewModel,
    private val isEncryptedFile: Boolean,
    private val messageId: String?,
    private val neDocument: NeDocument,
    private val context: Context
) : FlowCollector<ApiResponse<ResponseBody>> {
    override suspend fun emit(response: ApiResponse<ResponseBody>) {
        when(response) {
            is ApiResponseSuccess -> {
                // A success with no body ends here silently, without the error toast.
                val body = response.data ?: return
                val folderName: String
                val fileName: String
                val fileUri: String
                if (isEncryptedFile) {
                    // Each message gets its own subfolder, named from only the last path component
                    // of messageId.
                    folderName = String.format(
                        "%s/%s", FileUtils.getSecretFolderPath(), fileNamePart(messageId)
                    )
                    // A missing document name is replaced by the current epoch milliseconds, and
                    // the whole name.extension is then cut down to its last path component.
                    fileName = fileNamePart(
                        String.format(
                            "%s.%s", neDocument.name ?: System.currentTimeMillis().toString(),
                            neDocument.extension
                        )
                    )
                    fileUri = FileUtils.saveEncryptedFileToLocal(
                        body = body,
                        folderName = folderName,
                        fileName = fileName
                    )
                    // Opening the file touches the UI, so it switches to the main dispatcher after
                    // the save has finished on the calling context.
                    withContext(viewModel.getPostExecutionThread.main) {
                        HandleOpenFileFallback(
                            viewModel = viewModel,
                            context = context,
                            localPath = fileUri,
                            neDocument = neDocument,
                            responseBody = body
                        ).run()
                    }
                } else {
                    // The name is messageId_name, for example m1_report with extension pdf, and
                    // both parts are cut down to their last path component.
                    fileUri = FileUtils.saveFileToLocal(
                        body = body,
                        fileName = fileNamePart(
                            messageId + "_" + (neDocument.name
                                ?: System.currentTimeMillis().toString())
                        ),
                        extension = fileNamePart(neDocument.extension)
                    )
                    withContext(viewModel.getPostExecutionThread.main) {
                        viewModel.handleOpenFileBecauseActivityNotFound(
                            context = context,
                            localPath = fileUri,
                            neDocument = neDocument,
                            responseBody = body
                        )
                    }
                }
            }
            is ApiResponseError -> {
                // A toast has to be shown from the main thread, so this switches dispatcher even
                // for a plain error.
                withContext(viewModel.getPostExecutionThread.main) {
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.not_open_file),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                // not thing to do
            }
        }
    }

    /**
     * Keeps only the last path component, so ../x/a.pdf becomes a.pdf, while a bare . or ..
     * becomes _ because neither names a file.
     */
    private fun fileNamePart(value: String): String =
        File(value).name.let { if (it == "." || it == "..") "_" else it }

    /**
     * String and String? compile to the same JVM parameter type, so without this name the two
     * overloads would clash; null passes through unchanged.
     */
    @JvmName("fileNamePartOrNull")
    private fun fileNamePart(value: String?): String? = value?.let { fileNamePart(it) }
}
