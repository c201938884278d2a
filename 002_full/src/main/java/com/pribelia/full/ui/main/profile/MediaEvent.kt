package com.pribelia.full.ui.main.profile

import com.pribelia.lite.entity.ui.local.LocalFileModel

/** A pick made in the media sheet, sent on the event bus; it closes the sheet when it completes the selection. */
sealed class MediaEvent {
    /** A document was picked. */
    data class SelectedDocument(
        val item: LocalFileModel,
        val shouldSelectWhenOneDocumentLeft: Boolean,
        val isCountSelectSucceed: Boolean
    ) : MediaEvent()

    /** Photos or videos were picked. */
    data class SelectedMedia(
        val item: ArrayList<LocalFileModel>,
        val shouldSelectWhenOneMediaLeft: Boolean,
        val isCountSelectSucceed: Boolean
    ) : MediaEvent()
}
