/*
 * Callbacks a message list uses to report taps and long presses on messages and their attachments.
 * Most have empty default bodies, so implementers override only what they handle. onStickerClick
 * and onAudioClick have no body, so every implementer must supply them.
 */
package com.pribelia.full.utils

import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.entity.database.attachment.NeLocation
import com.pribelia.lite.entity.database.attachment.NeVideo
import com.pribelia.lite.entity.ui.message.NeAudio
import com.pribelia.lite.entity.ui.message.NeMessage

interface AbstractItemClickListener {

    fun onLongItemClick(neMessage: NeMessage) {}

    fun onReplyClicked(messageId: String) {}

    fun onCallClicked(messageInfo: NeMessage?, isVoice: Boolean) {}

    fun onDisplayImage(
        imageUrls: List<String>,
        imageClickedPos: Int,
        isLocalLink: Boolean = false,
        messageId: String? = null
    ) {

    }

    fun onViewVideo(neVideo: NeVideo, itemClickedPos: Int, isLocalLinkOrForward: Boolean = false) {}

    fun onDocumentAction(
        messageId: String?,
        docItem: NeDocument,
        itemClickedPos: Int,
        isDownload: Boolean = false
    ) {}

    fun onStickerClick(neMessage: NeMessage)

    fun onAudioClick(
        messageId: String?,
        relatedMessageId: String?,
        audio: NeAudio,
        itemClickedPos: Int
    )

    /**
     * neLocation has a default but comes before the required neMessage, so callers that omit it
     * must pass neMessage as a named argument.
     */
    fun onLocationClick(neLocation: NeLocation? = null, neMessage: NeMessage) {
    }
}
