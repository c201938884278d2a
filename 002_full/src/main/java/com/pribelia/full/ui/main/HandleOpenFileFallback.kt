/*
 * Holds the arguments, then forwards the context, local path, document and response body to the
 * view model's handleOpenFileBecauseActivityNotFound once run is called.
 */
package com.pribelia.full.ui.main

import android.content.Context
import com.pribelia.lite.entity.database.attachment.NeDocument
import okhttp3.ResponseBody

 class HandleOpenFileFallback(
	private val viewModel: MainSdkViewModel,
	private val context: Context,
	private val localPath: String,
	private val neDocument: NeDocument,
	private val responseBody: ResponseBody
) {
	
	fun run() {
		viewModel.handleOpenFileBecauseActivityNotFound(
			context,
			localPath,
			neDocument,
			responseBody
		)
	}
}
