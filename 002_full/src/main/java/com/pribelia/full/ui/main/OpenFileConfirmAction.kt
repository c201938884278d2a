/*
 * Acts as a no-argument callback that asks the user to confirm a download. Only on OK does it
 * write the response body it already holds to local storage. The save runs in the view model's
 * scope on its IO dispatcher with its error handler, so failures reach that handler and the work
 * is cancelled when the view model is cleared.
 */
package com.pribelia.full.ui.main

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pribelia.full.R
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.util.FileUtils
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.io.File

class OpenFileConfirmAction(
    private val context: Context,
    private val viewModel: MainSdkViewModel,
    private val responseBody: ResponseBody,
    private val neDocument: NeDocument
): () -> Unit {
    override fun invoke() {
        DialogUtil.showMessage(
            context = context,
            title = R.string.popup_confirm,
            message = R.string.popup_confirm_download,
            okFunc = {
                viewModel.viewModelScope.launch(
                    viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.io
                            + viewModel.handlerError
                ) {
                    // The name is name.extension, with epoch milliseconds when the name is
                    // missing, and openDirectoryPicker is true here, unlike the saves in
                    // FileDownloadCollector.
                    FileUtils.saveFileToLocal(
                        body = responseBody,
                        fileName = fileNamePart(
                            String.format(
                                "%s.%s",
                                neDocument.name ?: System.currentTimeMillis().toString(),
                                neDocument.extension
                            )
                        ),
                        openDirectoryPicker = true
                    )
                }
            }
        )
    }

    /**
     * Uses the same last-component reduction as FileDownloadCollector: a/b.txt becomes b.txt, and
     * . or .. becomes _.
     */
    private fun fileNamePart(value: String): String =
        File(value).name.let { if (it == "." || it == "..") "_" else it }
}
