/*
 * Collects share requests from the chat view model and, once storage permission is granted,
 * prepares the message for sharing and opens the system share chooser. While the media is being
 * prepared, the downloading panel is visible and shows a progress percent, and the fragment keeps
 * the current download and merge ids.
 */
package com.pribelia.full.ui.main.chat

import android.content.Intent
import android.view.View
import com.pribelia.full.R
import kotlinx.coroutines.flow.collect

/**
 * Class chia se msg
 */
class SyncMessageFunctionShare(private val fragment: BaseChatFragment) {

    suspend fun run() {
        (fragment.viewModel as ChatViewModel).messageFunctionShare.events.collect {
            val msg = it
            // All share work runs in the permission-granted callback; the second callback is
            // empty, so a refused permission drops the event without feedback.
            fragment.checkPermissionStorage(
                {
                    fragment.binding.llDownloadingMedia.visibility = View.VISIBLE
                    (fragment.viewModel as ChatViewModel).doActionShare(msg, { status, intent ->
                        fragment.binding.llDownloadingMedia.visibility = View.GONE
                        if (status) {
                            // On success the result is wrapped in a chooser so the user picks the
                            // target app; on failure a snackbar is shown instead.
                            val newIntent = Intent.createChooser(
                                intent,
                                fragment.getString(R.string.share_file)
                            )
                            fragment.startActivity(newIntent)
                        } else {
                            fragment.showSnackBar(R.string.cant_share_message)
                        }
                    }, { downloadIds, mergeId ->
                        fragment.currDownloadIds = downloadIds
                        fragment.currDownloadMergeId = mergeId
                    }, { progress ->
                        fragment.binding.tvDownloading.text = "$progress %"
                    })
                },
                {}
            )
        }
    }
}
