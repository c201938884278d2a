package com.pribelia.full.ui.main.chat

/**
 * Download error callback; the errors are ignored.
 */
internal val onFailDownloadMessageResponse1: (List<String>, String) -> Unit = { _, _ -> }
