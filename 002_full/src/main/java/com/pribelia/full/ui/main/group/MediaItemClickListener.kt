/*
 * Opens a tapped media item from the chat info list, choosing how by its media type.
 */
package com.pribelia.full.ui.main.group

import android.view.View
import com.pribelia.lite.entity.ui.media.NeMedia

internal class MediaItemClickListener(
    private val fragment: ChatInfoFragment
) : (NeMedia, View, Int) -> Unit {

    override fun invoke(item: NeMedia, view: View, position: Int) {
        // Types 2 and 4 open the media viewer; type 12 passes its file, message id and secret-chat
        // flag to handleFile; other types are ignored.
        when(item.mediaType) {
            2,
            4 -> {
                (fragment.viewModel).goToMediaView(
                    item, fragment.neGroup
                )
            }

            12 -> {
                item.attachments?.file?.let {
                    fragment.mainSdkViewModel.handleFile(
                        fragment.neGroup.isSecretChat,
                        item.messId, it, fragment.requireContext()
                    )
                }
            }
        }
    }
}
