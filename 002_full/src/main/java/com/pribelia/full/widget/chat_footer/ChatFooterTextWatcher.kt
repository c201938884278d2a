/*
 * Listens to the chat footer's text input and reports each change to the footer's callback. It
 * sends the text as a draft, switches the send button between sticker and message mode, and
 * reports when typing starts and stops. It also drives the mention list from "@" tokens.
 * beforeTextChanged closes the list when a single "@" is deleted. onTextChanged scans back from
 * the cursor to open, filter or close it. The typing flag is shared with a Timer thread, whose
 * stop report is posted back to the view's thread.
 */
package com.pribelia.full.widget.chat_footer

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.databinding.ViewChatFooterBinding
import java.util.Timer
import java.util.TimerTask

internal class ChatFooterTextWatcher(
    private val footer: ChatFooterView,
    private val binding: ViewChatFooterBinding
) : TextWatcher {

    /**
     * Replaced on every change, and only the task of the newest instance may clear isTyping.
     */
    private var timer = Timer()
    /**
     * Makes isTyping(true) go out once per run of edits instead of on every keystroke.
     */
    private var isTyping = false

    override fun afterTextChanged(newText: Editable) {

        Logger.d("__ChatFooterView afterTextChanged")

        footer.mCallback?.run {
            onDraftMessage(newText.toString())
        }

        // While forwarding, the send button's icons and tag are left as they are.
        if (!footer.isForwarding) {
            // Whitespace-only text counts as empty, so "  " shows the sticker icon and sets the
            // tag to "sticker".
            if (newText.trim().isEmpty()) {
                binding.ivSentMessage.visibility = View.GONE
                binding.ivSentSticker.visibility = View.VISIBLE

                binding.buttonSend.tag = "sticker"
            } else {
                binding.ivSentMessage.visibility = View.VISIBLE
                binding.ivSentSticker.visibility = View.GONE

                binding.buttonSend.tag = "message"
            }
        }

        if (!isTyping) {
            isTyping = true
            footer.mCallback?.run {
                isTyping(true)
            }
        }

        // Restart the idle timer: typing is reported as stopped 2 seconds after the last change
        try {
            timer.cancel()
            timer = Timer().apply {
                val owner = this
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            // Runs on the Timer's own thread; the state change is posted to the main thread.
                            binding.root.post {
                                // A task from a replaced timer may already have posted. Without
                                // this identity check, it would report a stop while typing goes
                                // on.
                                if (timer !== owner) return@post
                                isTyping = false
                                footer.mCallback?.run {
                                    isTyping(false)
                                }
                            }
                        }
                    },
                    2000
                )
            }
        } catch (e: Exception) {

        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Fires when the replaced range shrinks by exactly one character and the removed tail is
        // "@". Deleting "@" from "hi @" gives start=3, count=1, after=0, so subSequence(3, 4) is
        // "@" and closeMention is called.
        if ((s.length > start + count - 1) && ((count - after) == 1) && (s.subSequence(
                start + after,
                start + count
            ).toString() == "@")
        ) {
            footer.mCallback?.run {
                closeMention()
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // While the footer flags a mention change, any edit only closes the list.
        if (footer.isChangeMention) {
            footer.mCallback?.run {
                closeMention()
            }
        } else {
            // Uses the cursor position, not the edit range, so the token examined is the one being
            // typed at.
            val endIndex = footer.mBinding.revInput.selectionStart
            if (endIndex > 0 && s.subSequence(
                    endIndex - 1,
                    endIndex
                ).toString() == "@"
            ) {
                footer.mCallback?.run {
                    openMention()
                }
            } else {
                // With the cursor at 0 or 1 and no "@" just before it, no "@word" token can end
                // there, so the list closes.
                if (endIndex > 1) {
                    var startIndex: Int? = null
                    // Walks back from the cursor and stops at a space. For "hi @an" with the
                    // cursor at 6, "@" is found at index 3, giving the filter "an". For "hi an",
                    // the space ends the search and the list closes.
                    for (i in endIndex downTo 1) {
                        if (s.subSequence(i - 1, i).toString() == " ") break
                        if (s.subSequence(i - 1, i).toString() == "@") {
                            startIndex = i - 1
                            break
                        }
                    }
                    if (startIndex != null) {
                        val mention = s.subSequence(startIndex, endIndex).toString()
                        footer.mCallback?.run {
                            openMentionFilter(mention.substring(1, mention.length))
                        }
                    } else {
                        footer.mCallback?.run {
                            closeMention()
                        }
                    }
                } else {
                    footer.mCallback?.run {
                        closeMention()
                    }
                }
            }
        }
    }
}
