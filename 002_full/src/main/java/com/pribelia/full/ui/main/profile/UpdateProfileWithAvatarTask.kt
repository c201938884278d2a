/*
 * Changes the avatar along with the name. It marks the update action in progress and queues a
 * background upload of the file as a photo. It then passes the request, view model and name to
 * ProfileAvatarUploadStarter on the main thread.
 */
package com.pribelia.full.ui.main.profile

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.full.worker.upload.UploadWorker
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.network.model.FileUpload
import java.io.File
import kotlinx.coroutines.withContext

class UpdateProfileWithAvatarTask(
    private val model: ProfileViewModel,
    private val file: File,
    private val name: String
) {

    suspend fun run() {
        model.setDoingT(model.updateAction)

        // Thumbnail and encryption are off, and the media type and file path reach the worker as
        // JSON strings in its input data.
        val uploadWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
            .setInputData(
                workDataOf("KEY_THUMBNAIL_ARG" to false, "KEY_ENCRYPT_ARG" to false,
                    "KEY_MEDIA_TYPE_ARG" to model.jsonSerializer.asJson(MediaType.PHOTO, MediaType::class.java),
                    "KEY_UPLOAD_FILE_ARG" to model.jsonSerializer.asJson(FileUpload(file.absolutePath), FileUpload::class.java)))
            .build()

        // Enqueue returns at once, and WorkManager runs the upload later.
        WorkManager.getInstance(Utils.getApp())
            .enqueue(uploadWorkRequest)

        // Follow the upload result on the main thread
        withContext(model.getPostExecutionThread.main) {
            ProfileAvatarUploadStarter(uploadWorkRequest, model, name).start()
        }
    }
}
