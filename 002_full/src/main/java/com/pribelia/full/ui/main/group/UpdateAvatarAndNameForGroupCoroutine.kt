/*
 * Uploads the avatar file resolved from the Uri, giving the result to an
 * UpdateAvatarAndNameCallback built with the group's id, name, description and loading view, whose
 * lambda ignores its argument and reports true.
 */
package com.pribelia.full.ui.main.group

import android.net.Uri
import android.widget.ProgressBar
import com.pribelia.base.chat.android_utils.UriUtils

suspend fun GroupViewModel.updateAvatarAndNameForGroupCoroutine(avatarFilePath: Uri, groupId: Long,
    groupName: String, description: String, loadingView: ProgressBar?, callbackSuccess: (Boolean) -> Unit) {
    uploadFile(
        UriUtils.uri2File(avatarFilePath).absolutePath,
        UpdateAvatarAndNameCallback(this, groupId, groupName, description, loadingView) { _ -> callbackSuccess(true) },
        updateAvatarAndNameForGroupFailure)
}
