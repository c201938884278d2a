/*
 * Handles a file download's result. On success with a non-blank path, it asks FileUtils to open
 * the file. Otherwise it shows a snackbar saying the file cannot be opened. The document supplies
 * the name and extension used when copying the file locally.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.full.R
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.util.FileUtils

/**
 * Callback handler for opening downloaded files.
 */
internal class OpenFileCallback(
    private val fragment: ViewMediaFragment,
    private val document: NeDocument
) {

    operator fun invoke(result: Boolean, inputFile: String?) {
        // A null or blank path counts as failure even when result is true.
        if (result && !inputFile.isNullOrBlank()) {
            FileUtils.openFile(fragment.requireContext(), com.pribelia.base.chat.android_utils.FileUtils.getFileByPath(inputFile)) {
                // The lambda passed to openFile shows a confirmation dialog, and its action copies
                // the downloaded file into local storage under the document's name.
                DialogUtil.showMessage(
                    fragment.requireContext(),
                    R.string.popup_confirm,
                    R.string.popup_confirm_download,
                    null, null,
                    {
                        FileUtils.copyFileToLocal(
                            inputFile,
                            document.name,
                            false,
                            true,
                            12,
                            document.extension
                        )
                    },
                    null, false, false, false, null, null
                )
            }
        } else {
            fragment.showSnackBar(R.string.not_open_file)
        }
    }
}
