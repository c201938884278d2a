/*
 * Watches one WorkManager upload job and acts only once it has finished. It reads the serialized
 * UploadResult from the work output. On success with a file URL, it saves that URL as the avatar
 * and hands the reply to AvatarResponseCollector. On any other status it posts the result's
 * message as an error. After a finished state it detaches itself, so each observer handles a
 * single outcome.
 */
package com.pribelia.full.ui.main.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.repository.handlefile.UploadResult
import kotlinx.coroutines.launch

class AvatarUploadObserver(
    private val viewModel: ProfileViewModel,
    private val workInfoLiveData: LiveData<WorkInfo>,
    private val name: String
) : Observer<WorkInfo> {
    override fun onChanged(workInfo: WorkInfo?) {
        // Enqueued and running states are ignored, and the observer stays attached until a
        // finished state arrives.
        if (workInfo != null && workInfo.state.isFinished) {
            val uploadResultJson = workInfo.outputData.getString("KEY_UPLOAD_RESULT")
            val uploadResult : UploadResult? = viewModel.jsonSerializer.asObject(uploadResultJson, UploadResult::class.java) as UploadResult?
            if(uploadResult != null) {
                when(uploadResult.status) {
                    // A success whose fileUrl is null does nothing beyond detaching the observer.
                    UploadResult.UploadResultStatus.SUCCESS ->
                        uploadResult.fileUrl?.let {
                                viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.io + viewModel.handlerError) {
                                    // the second argument keeps its default value
                                    viewModel.authRepository.updateProfile(name, avatar = it)
                                        .collect (AvatarResponseCollector(viewModel, uploadResult, this@AvatarUploadObserver))
                                }
                        }
                        else        -> {
                            Logger.d("Upload Avatar Fail!")
                            // The error is posted on the main dispatcher, while the profile update
                            // above runs on the io dispatcher.
                            viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.main + viewModel.handlerError) {
                                viewModel.postErrorMsg(viewModel.updateAction, uploadResult.message)
                            }
                        }
                }
            }
            workInfoLiveData.removeObserver(this)
        }
    }
}
