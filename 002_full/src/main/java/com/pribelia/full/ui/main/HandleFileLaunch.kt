/*
 * Opens a document attachment, fetching it first if needed. The local path depends on encryption:
 * secretFolderPath/<messageId>/<name>.<ext> versus downloadFolderPath/<messageId>_<name>.<ext>. If
 * an existing file is found there, it is opened on the main dispatcher. Otherwise a local-link url
 * is copied there and opened, and any other url is downloaded through the repository and handled
 * by FileDownloadCollector. A null url does nothing.
 */
package com.pribelia.full.ui.main

import android.content.Context
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.full.R
import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import java.io.File
import kotlinx.coroutines.withContext

 class HandleFileLaunch(
	private val neDocument: NeDocument,
	private val isEncryptedFile: Boolean,
	private val messageId: String?,
	private val viewModel: MainSdkViewModel,
	private val context: Context
) {
	
	suspend fun run() {
		neDocument.url?.let {
			val downloadFilePath = if (isEncryptedFile) {
				FileUtils.secretFolderPath + "/${messageId}/${neDocument.name}.${neDocument.extension}"
			} else {
				FileUtils.downloadFolderPath + "/${messageId}_${neDocument.name}.${neDocument.extension}"
			}
			val baseFolderPath = if (isEncryptedFile) FileUtils.secretFolderPath else FileUtils.downloadFolderPath
			// A name or messageId containing ".." can resolve outside the base folder, in which
			// case the document is neither opened nor fetched.
			if (!isInsideFolder(baseFolderPath, downloadFilePath)) {
				Logger.d("file path outside of base folder")
				return@let
			}
			
			if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(downloadFilePath)) {
				Logger.d("isFileExists = true")
				withContext(viewModel.getPostExecutionThread.main) {
					com.pribelia.lite.util.FileUtils.openFile(
						context, File(
							downloadFilePath
						)
					) {
						viewModel.postErrorOnce(viewModel.screenStateError, R.string.not_open_file)
					}
				}
				
			} else if (it.isLocalLink()) {
				// If the copy returns false, nothing is opened and no error is posted.
				if (com.pribelia.base.chat.android_utils.FileUtils.copy(it, downloadFilePath)) {
					com.pribelia.lite.util.FileUtils.openFile(context, File(downloadFilePath)) {
						viewModel.postErrorOnce(viewModel.screenStateError, R.string.not_open_file)
					}
				}
			} else {
				val listOfUrl = arrayListOf(it.getFileUrl())
				viewModel.downloadRepository.downloadFiles(listOfUrl)
					.collect(
						FileDownloadCollector(
							viewModel,
							isEncryptedFile,
							messageId,
							neDocument,
							context
						)
					)
			}
		}
	}
	
	/**
	 * Compares canonical paths, so ".." segments are resolved before the prefix test.
	 */
	private fun isInsideFolder(folderPath: String, filePath: String): Boolean {
		val folder = File(folderPath).canonicalPath
		// The trailing separator stops sibling folders matching, e.g. base /a/Download must not
		// accept /a/Download2/x.
		val base = if (folder.endsWith(File.separator)) folder else folder + File.separator
		return File(filePath).canonicalPath.startsWith(base)
	}
}
