/*
 * Forwards each captured image event to the group view model to be posted.
 */
package com.pribelia.full.ui.main.group

import kotlinx.coroutines.flow.collect

internal suspend fun CreateGroupDialog.collectCaptureImage() {
    captureImage.events.collect {
        (viewModel as GroupViewModel).postImage(it)
    }
}
