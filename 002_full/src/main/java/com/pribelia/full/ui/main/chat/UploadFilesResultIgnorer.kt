/*
 * Upload-success callback that throws away the list it is given, for callers needing no result.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.local.UploadFileSuccessModel

object UploadFilesResultIgnorer : (List<UploadFileSuccessModel>) -> Unit{
    override fun invoke(it: List<UploadFileSuccessModel>) {
        /* Ignore */
    }
}
