/*
 * Prepares the dialog's view models to forward into neGroup. With a media path, it resolves a
 * local file of fileType and stores it, its type and the selected group. It then always flags the
 * chat as forwarding and initializes the group.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.FileUtils

internal class ForwardNormalSetup(
    private val mediaPath: String?,
    private val dialog: ForwardMessageDialog,
    private val neGroup: NeGroup,
    private val fileType: MediaType
) : () -> Unit {
    override fun invoke() {
        // With a null path, only the flag and group initialization below run, and no media or
        // selected group is set.
        mediaPath?.let { path ->
            val fileExt = FileUtils.getLocalFileByPath(
                path, fileType
            )
            dialog.chatViewModel.forwardMedia = fileExt
            dialog.chatViewModel.forwardMediaType = fileType
            Logger.e("2971 - forwardMedia = ${dialog.chatViewModel.forwardMedia}")
            dialog.viewModel.forwardSelectedGroup = neGroup
        }
        dialog.chatViewModel.isForwardMessage = true
        dialog.viewModel.initNeGroup(neGroup)
    }
}
