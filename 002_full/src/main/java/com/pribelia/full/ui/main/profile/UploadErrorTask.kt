/*
 * Reports a failed upload by posting its error text as the update action's error.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.lite.repository.handlefile.UploadResult

class UploadErrorTask(private val viewModel: ProfileViewModel, private val result: UploadResult){
    suspend fun run(){
        viewModel.postErrorMsg(viewModel.updateAction, result.error)
    }
}
