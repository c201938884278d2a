/*
 * Connects the file viewer's actions to the fragment's view models. The action button shows a
 * file-action popup that is flagged for zip archives, close navigates back, and open starts a
 * download. Action and open do nothing when the media has no file attachment. The download carries
 * the secret-chat flag, the media uid as the URL, the fragment's current name and extension, and
 * callbacks built from the fragment for the result, progress and download id.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.utils.ActionFileListener
import com.pribelia.lite.entity.ui.media.NeMedia

class ViewMediaFileActionListener(val fragment: ViewMediaFragment) : ActionFileListener {
    override fun showActionClick(media: NeMedia) {
        // Only an exact lowercase "zip" extension sets the popup flag.
        if (media.attachments?.file != null) {
            val file = media.attachments?.file!!
            (fragment.viewModel as GroupViewModel).showFileActionPopup(file.extension == "zip")
        }
    }

    override fun closeClick() {
        (fragment.viewModel as BaseSDKViewModel).onBack()
    }

    override fun openClick(media: NeMedia) {
        if (media.attachments?.file != null) {
            val file = media.attachments?.file!!
            (fragment.viewModel as GroupViewModel).downloadFile(
                isSecretChat = fragment.neGroup?.isSecretChat ?: false,
                fileUrl = media.mediaUid.orEmpty(),
                messageId = media.messId,
                index = media.index,
                // 12 is the file media type
                fileName = if (media.mediaType == 12) {
                    fragment.getCurrentFileName()
                } else {
                    null
                },
                callbackResult = OpenFileCallback(fragment, file)::invoke,
                callbackProgress = DownloadProgressCallback(fragment)::invoke,
                callbackId = DownloadIdCallback(fragment)::invoke,
                type = media.mediaType,
                extension = fragment.getCurrentMediaExtension()
            )
        }
    }
}
