/*
 * Collects action events from the fragment's GroupViewModel and routes each one to a fragment
 * method for share, download, forward or extract. Collection runs in the caller's scope and lasts
 * until that scope is cancelled; the fragment's view model must be a GroupViewModel, or the cast
 * throws.
 */
package com.pribelia.full.ui.main.group

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Helper class to launch action media collection.
 */
internal class ActionMediaLauncher(private val fragment: ViewMediaFragment) {

    fun launchActionCollection(scope: kotlinx.coroutines.CoroutineScope) {
        scope.launch {
            val viewModel = fragment.viewModel as GroupViewModel
            // Actions are handled one at a time in emission order, and any action not listed is
            // ignored.
            viewModel.onActionMedia.events.collect { action ->
                when (action) {
                    ViewMediaFragment.Action.SHARE -> fragment.shareMedia()
                    ViewMediaFragment.Action.DOWNLOAD -> fragment.downloadMedia(false)
                    ViewMediaFragment.Action.FORWARD -> fragment.forwardMedia()
                    ViewMediaFragment.Action.EXTRACT -> {
                        // Extract does nothing when the current media, its attachments or its file
                        // is null; the first argument is true only when the looked-up group exists
                        // and has type 1.
                        fragment.neCurrMedia?.attachments?.file?.let { attachment ->
                            fragment.mainSdkViewModel.handleFile(
                                (fragment.viewModel as GroupViewModel).getGroupDbById(fragment.neCurrMedia?.groupId.toString())?.groupType == 1,
                                fragment.neCurrMedia?.messId,
                                attachment, fragment.requireContext()
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
