/*
 * Begins tracking an already built upload request by looking up its WorkInfo LiveData by id. It
 * attaches an AvatarUploadObserver forever, and that observer removes itself once the work
 * finishes.
 */
package com.pribelia.full.ui.main.profile

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pribelia.base.chat.android_utils.Utils

class ProfileAvatarUploadStarter (private val uploadWorkRequest: OneTimeWorkRequest, private val viewModel: ProfileViewModel, private val name: String) {
    fun start() {
        val workInfoLiveData = WorkManager.getInstance(Utils.app).getWorkInfoByIdLiveData(uploadWorkRequest.id)
        workInfoLiveData.observeForever(
            AvatarUploadObserver(viewModel, workInfoLiveData, name)
        )
    }
}
