package com.pribelia.full.ui.main.chat

/**
 * Download progress callback; the progress is ignored.
 */
internal val onDownloadMediaMessageProgress: (Int?) -> Unit = { _ -> }
