/*
 * Callbacks a chat footer view raises to its host for sending text, stickers, replies, forwards
 * and voice recordings. Members with empty default bodies can be left out by implementers.
 */
package com.pribelia.full.widget.chat_footer

import com.pribelia.lite.entity.ui.message.NeMessage

interface ViewChatFooterCallBack {
    fun onUnBlock()
    fun onStartRecordVoice()
    fun onStopRecordVoice()
    fun processSendAudioMessage()
    fun isTyping(isFocus: Boolean)
    fun onSendMessage(text: String)
    /**
     * Called with no arguments, it sends a non-forwarded sticker with no source message.
     */
    fun onSendSticker(isForward: Boolean = false, forwardMessage: NeMessage? = null)
    fun onPickMediaClicked()
    fun onSendReplyMessage(text: String, replyMessage: NeMessage)
    fun onSendForwardMessage(text: String, forwardMessage: NeMessage)
    fun onResetRecordVoice() {}
    fun onDraftMessage(content: String)
    fun openMention() {}
    fun openMentionFilter(filter: String) {}
    fun closeMention() {}
    fun openStickerView() {}
    fun closeStickerView() {}
    fun openTimer()
    fun onNotificationGroup() {}
    fun onClearReplyOrForward() {}
}
