/*
 * Sets the callbacks a message list raises toward its host for taps, long presses, mentions,
 * links, media, calls, retries and pinning. Every method except onStickerClick has an empty
 * default body, so an implementer overrides only what it handles but must always supply
 * onStickerClick.
 */
package com.pribelia.full.utils

import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.entity.database.attachment.NeLocation
import com.pribelia.lite.entity.database.attachment.NeVideo
import com.pribelia.lite.entity.mention.NeMentionPosition
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser

interface ItemClickListener {
    fun onItemClick(neMessage: NeMessage) = Unit
    fun onLongItemClick(neMessage: NeMessage) = Unit
    fun onMentionClick(neMentionPosition: NeMentionPosition) = Unit
    fun onGoToWebsite(url: String) = Unit
    fun onAvatarClicked(member: NeUser?) = Unit
    fun onReplyClickedListener(position: Int) = Unit
    fun onScrollToPosition(position: Int) = Unit
    fun onRetryMessage(neMessage: NeMessage) = Unit
    fun onCallVoiceOrVideo(messageInfo: NeMessage?, isVoice: Boolean) = Unit
    /**
     * isLocalLinkOrForward defaults to false here and in onViewVideo and onViewFile, so callers
     * pass it only when it is true.
     */
    fun onDisplayImage(position: Int, images: List<String>?, messageId: String?, isLocalLinkOrForward: Boolean = false) = Unit
    fun onViewVideo(position: Int, neVideo: NeVideo, isLocalLinkOrForward: Boolean = false) = Unit
    fun onStickerClick(neMessage: NeMessage)
    fun onViewFile(position: Int, neFile: NeDocument, isLocalLinkOrForward: Boolean = false) = Unit
    fun onLocationClick(neLocation: NeLocation?, neMessage: NeMessage) = Unit
    fun movePinMessage(neMessage: NeMessage, currentPosition: Int) = Unit
    /**
     * isDownload defaults to false when the caller omits it.
     */
    fun onDocumentAction(messageId: String?, docItem: NeDocument, itemClickedPos: Int, isDownload: Boolean = false) = Unit
}
