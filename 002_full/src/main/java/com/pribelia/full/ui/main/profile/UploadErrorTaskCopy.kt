/*
 * Posts an upload result's error text as the update action's error, the same way UploadErrorTask
 * does.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.lite.repository.handlefile.UploadResult

class UploadErrorTaskCopy(private val model: ProfileViewModel, private val result: UploadResult){
    suspend fun run(){
        model.postErrorMsg(model.updateAction, result.error)
    }
}
