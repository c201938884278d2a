/*
 * Posts the chosen video Uri to previewVideo from the view model's coroutine scope.
 */
package com.pribelia.full.ui.main.chat

import android.net.Uri

internal fun ChatViewModel.sendPreviewVideo(uri: Uri) = launchOnViewModelScope { previewVideo.postEvent(uri) }
