/*
 * Takes each edited photo from the group view model, keeps its file path and shows it as the
 * avatar.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.android_utils.UriUtils
import com.pribelia.base.chat.imageloader.loadAvatar
import kotlinx.coroutines.flow.collect

internal suspend fun CreateGroupDialog.collectEditPhoto() {
    (viewModel as GroupViewModel).editPhoto.events.collect {
        avatarFile = UriUtils.uri2File(it).absolutePath
        // Clears the tint so the avatar shows in its own colours.
        binding.imgChooseAvatar.imageTintList = null
        binding.imgChooseAvatar.loadAvatar(it)
    }
}
