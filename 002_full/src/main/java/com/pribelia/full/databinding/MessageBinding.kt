/*
 * Data-binding adapters that turn a chat message's status code, type code, place in a run of
 * messages, call attachment and media progress into icons, text, styling and visibility on message
 * rows and their action buttons. Each one is a top-level extension function that the binding
 * framework calls with values from layout expressions, and none keeps state between calls. A
 * branch that leaves a property untouched keeps whatever an earlier binding set on that view.
 * Several adapters test the same codes (status 3 for a deleted message, type 2 for images, type 4
 * for video), so a change to those codes must be made in each of them.
 */
package com.pribelia.full.databinding

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pribelia.base.chat.android_utils.FileUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.TimeUtils
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.util.DateTimeUtils.ParseDateTimeToString
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.define.MessagePosition
import com.pribelia.lite.entity.database.attachment.CallAttachment
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.util.AppUtils

@BindingAdapter("messageStatus")
fun AppCompatImageView.messageStatus(statusMessage: Long?) {
    // Maps status codes to tick icons: 2 and 5 share the double check, 4 gets the gray double
    // check. A null status or any unlisted code, including the deleted status 3, clears the icon
    // to transparent.
    when (statusMessage) {
        0L -> {
            setImageResource(R.drawable.ic_vector_loading)
        }
        1L -> {
            setImageResource(R.drawable.ic_single_check_gray)
        }
        2L, 5L -> {
            setImageResource(R.drawable.ic_double_check)
        }
        4L -> {
            setImageResource(R.drawable.ic_double_check_gray)
        }
        -1L -> {
            setImageResource(R.drawable.ic_sent_fail)
        }
        else -> {
            setImageResource(android.R.color.transparent)
        }
    }
}

@BindingAdapter(value = ["neMessage", "messageOwner"], requireAll = true)
fun AppCompatTextView.messageDeleted(neMessage: NeMessage, messageOwner: String?) {
    neMessage.status?.let { status ->
        // Status 3 marks a deleted message
        if (status == 3L) {
            setTextColor(ContextCompat.getColor(context, R.color.color_grey_959595))
            setTypeface(null, Typeface.ITALIC)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.sp_14)
            )
            text = String.format(
                StringUtils.getString(com.pribelia.lite.R.string.message_unsent),
                messageOwner
            )
            setBackgroundResource(R.drawable.bg_message_deleted)
            // Clears the tint so the deleted-message background keeps its own colours.
            backgroundTintList = null
        }
    }
}

@BindingAdapter("separatorStatus")
fun View.separatorStatus(messagePosition: MessagePosition?) {
    // Shows the separator only above the first message of a run (SINGLE or TOP). A null position
    // leaves visibility unchanged.
    messagePosition?.let {
        visibility =
            if (messagePosition == MessagePosition.SINGLE || messagePosition == MessagePosition.TOP) View.VISIBLE else View.GONE
    }
}

@BindingAdapter(value = ["isSingle", "messagePosition"], requireAll = false)
fun AppCompatTextView.showName(isSingle: Boolean, messagePosition: MessagePosition?) {
    messagePosition?.let { position ->
        if (position == MessagePosition.SINGLE || position == MessagePosition.TOP) {
            visibility = if (isSingle) View.GONE else View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}

@BindingAdapter("senderTimeStatus", "privacySeenEnabled")
fun AppCompatTextView.senderTimeStatus(
    messagePosition: MessagePosition?,
    privacySeenEnabled: Boolean = false
) {
    messagePosition?.let {
        visibility =
            if (privacySeenEnabled || messagePosition == MessagePosition.SINGLE || messagePosition == MessagePosition.BOTTOM)
                View.VISIBLE
            else View.GONE
    }
}

@BindingAdapter(
    value = ["isVoice", "isGroupCall"],
    requireAll = true
)
fun AppCompatTextView.chatTextCall(isVoice: Boolean, isGroupCall: Boolean) {
    // Picks one of four labels from the two flags, keyed first on whether the call is a group
    // call.
    text = if (!isGroupCall) {
        if (isVoice) resources.getString(R.string.text_message_voice_call) else
            resources.getString(R.string.text_message_video_call)
    } else {
        if (isVoice) resources.getString(R.string.text_message_group_voice_call) else
            resources.getString(R.string.text_message_group_video_call)
    }
}

@BindingAdapter("chatActionIconCall")
fun AppCompatImageView.chatActionIconCall(isVoice: Boolean?) {
    if (isVoice == true) {
        setImageResource(R.drawable.ic_chat_call)
    } else {
        setImageResource(R.drawable.ic_chat_video_call)
    }
}

@BindingAdapter(
    value = ["chatIconCallOut"],
    requireAll = false
)
fun AppCompatImageView.chatIconCallOut(isCallSuccess: Boolean) {
    if (isCallSuccess)
        setImageResource(R.drawable.ic_call_out_success)
    else
        setImageResource(R.drawable.ic_call_out_fail)
}

@BindingAdapter(
    value = ["chatIconCallIn", "isGroupCall"],
    requireAll = false
)
fun AppCompatImageView.chatIconCallIn(isCallSuccess: Boolean, isGroupCall: Boolean = false) {
    // Group calls use INVISIBLE, so the icon keeps its space. Other calls leave the visibility to
    // the layout's isGroupCall binding (setVisibleOrGone), which runs before this one.
    if (isGroupCall) {
        visibility = View.INVISIBLE
    } else {
        if (isCallSuccess)
            setImageResource(R.drawable.ic_call_in_success)
        else
            setImageResource(R.drawable.ic_call_in_fail)
    }
}

@BindingAdapter("setAudioTime")
fun AppCompatTextView.setAudioTime(message: NeMessage?){
    message?.attachment?.audio?.let {
        text = AppUtils.setAudioTextViewTime(it.duration ?: 0)
        setTextColor(resources.getColor(R.color.color_sub_text))
    } ?: run {
        text = StringUtils.getString(R.string.title_error)
        setTextColor(resources.getColor(R.color.colorRed))
    }
}

@BindingAdapter(
    value = ["isCallSuccess", "isOwner","callAttachment"],
    requireAll = false
)
/**
 * With requireAll false, unbound flags arrive as false, so an unbound isCallSuccess always yields
 * a missed-call label.
 */
fun AppCompatTextView.setTextDuration(
    isCallSuccess: Boolean, isOwner: Boolean,
    callAttachment: CallAttachment?
) {
    var duration = 0L
    if (isCallSuccess) {
        // The times are strings, and any value that does not parse counts as 0. For example,
        // connectedAt "100" and stoppedAt "160" give 60, which second2String formats.
        callAttachment?.let {
            // Only the literal string "0" marks an unset time. The connection time wins over the
            // accept time, so ringing before connect is not counted. A null connectedAt falls
            // back to the accept time.
            if (it.connectedAt != null && it.connectedAt != "0")
                duration = (it.stoppedAt?.toLongOrNull() ?: 0) - (it.connectedAt?.toLongOrNull()
                    ?: 0)
            else if (it.acceptedAt != "0")
                duration = (it.stoppedAt?.toLongOrNull() ?: 0) - (it.acceptedAt?.toLongOrNull()
                    ?: 0)
        }
    }
    // A zero or negative difference also gives the missed-call text, even for a successful call.
    // isOwner chooses between the owner and partner wording.
    if (duration > 0)
        text = TimeUtils.second2String(duration)
    else {
        if (isOwner) {
            text = context.resources.getString(R.string.text_message_owner_miss_call)
        } else {
            text = context.resources.getString(R.string.text_message_partner_miss_call)
        }
    }
}

@BindingAdapter("replyUserName")
fun AppCompatTextView.replyUserName(neMessage: NeMessage) {
    // Uses the display name only when both the owner and its id are present. A null display name,
    // or a missing owner or id, falls back to the unknown-user string in the same format.
    if (neMessage.attachment?.replyMessage?.owner != null && neMessage.attachment?.replyMessage?.owner?.id != null) {
        text = String.format(
            context.resources.getString(R.string.message_reply_for_user),
            (neMessage.attachment?.replyMessage?.owner?.getDisplayName
                ?: context.resources.getString(R.string.unknown_user))
        )
    } else {
        text = String.format(
            context.resources.getString(R.string.message_reply_for_user),
            context.resources.getString(R.string.unknown_user)
        )
    }
}

@BindingAdapter("setTime")
fun AppCompatTextView.setTime(time: Long) {
    // Formats only the time-of-day part of the value, through ParseDateTimeToString.parseJustTime.
    text = ParseDateTimeToString.parseJustTime(time)
}

@BindingAdapter("loadSticker")
fun AppCompatImageView.loadSticker(neMessage: NeMessage) {
    // Resolves the sticker path to a file and passes ic_default_sticker to loadImage along with
    // it.
    loadImage(
        FileUtils.getFileByPath(neMessage.attachment?.stickerUrl),
        R.drawable.ic_default_sticker
    )
}

@BindingAdapter("messageCopyType")
fun FrameLayout.messageCopy(messageType: Int) {
    // Types 0, 8 and 9 show the copy action and the listed types hide it. Any other type has no
    // branch, so the view keeps its previous visibility.
    when (messageType) {
        0, 8, 9 -> {
            visibility = View.VISIBLE
        }
        2, 3, 4, 10, 12, 14, 15 -> {
            visibility = View.GONE
        }
    }
}

@BindingAdapter("messageForwardType")
fun FrameLayout.messageForward(messageType: Int) {
    when (messageType) {
        // Forward is offered for types 0, 2, 3, 4, 8, 9, 10 and 12. Every other type hides it.
        0, 2, 3, 4, 8, 9, 10, 12 -> {
            visibility = View.VISIBLE
        }
        else -> {
            visibility = View.GONE
        }
    }
}

@BindingAdapter("messageDownloadType")
fun FrameLayout.messageDownload(messageType: Int) {
    when (messageType) {
        // Download is shown only for types 2, 3, 4 and 12.
        2, 3, 4, 12 -> {
            visibility = View.VISIBLE
        }
        else -> {
            visibility = View.GONE
        }
    }
}

@BindingAdapter("messageShareType")
fun FrameLayout.messageShare(messageType: Int) {
    when (messageType) {
        // Share is the download set plus type 0.
        0, 2, 3, 4, 12 -> {
            visibility = View.VISIBLE
        }
        else -> {
            visibility = View.GONE
        }
    }
}

@BindingAdapter(
    value = ["messageDeleteType", "isBlocked"],
    requireAll = false
)
fun FrameLayout.messageDelete(messageType: Int, isBlocked: Boolean) {
    // Types 1 and 16 never show delete. Every other type shows it unless the conversation is
    // blocked, and an unbound isBlocked arrives as false.
    when (messageType) {
        1, 16 -> {
            visibility = View.GONE
        }
        else -> {
            visibility = if (isBlocked) View.GONE else View.VISIBLE
        }
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("messageFileName")
fun AppCompatTextView.messageFileName(neMessage: NeMessage) {
    // Status 3 replaces the name with the removed-message text and styling. Any other status, or a
    // null one, shows "name.extension" when a file is attached. If the file is missing, the outer
    // let yields null, so the run block is also reached, finds the same missing file and does
    // nothing.
    neMessage.status?.let { status ->
        if (status == 3L) {
            setTextColor(ContextCompat.getColor(context, R.color.color_grey_959595))
            setTypeface(null, Typeface.ITALIC)
            text = context.resources.getString(R.string.message_has_been_removed)
            setBackgroundResource(R.drawable.bg_message_deleted)
            backgroundTintList = null
        } else {
            neMessage.attachment?.file?.let { file ->
                text = "${file.name}.${file.extension}"
            }
        }
    } ?: run {
        neMessage.attachment?.file?.let { file ->
            text = "${file.name}.${file.extension}"
        }
    }
}

@BindingAdapter("messageFileSize")
fun AppCompatTextView.messageFileSize(
    neMessage: NeMessage
) {
    neMessage.status?.let { status ->
        if (status == 3L) {
            // Deleted files hide the size. The other branches set the view back to VISIBLE.
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // A missing file leaves the old size text in place while the view stays visible. As in
            // messageFileName, the run block then runs too and only sets VISIBLE again.
            neMessage.attachment?.file?.let { file ->
                text = file.sizeText
            }
        }
    } ?: run {
        visibility = View.VISIBLE
        neMessage.attachment?.file?.let { file ->
            text = file.sizeText
        }
    }
}

@BindingAdapter(
    value = ["groupType", "messagePosition"],
    requireAll = false
)
/**
 * An overload keyed on an Int group type. At SINGLE or TOP the name hides only for group type 3.
 * MID and BOTTOM always hide it, and a null position changes nothing.
 */
fun AppCompatTextView.showName(groupType: Int, messagePosition: MessagePosition?) {
    messagePosition?.let {
        if (messagePosition == MessagePosition.SINGLE || messagePosition == MessagePosition.TOP) {
            visibility = if (3 == groupType) View.GONE else View.VISIBLE
        } else if (messagePosition == MessagePosition.MID || messagePosition == MessagePosition.BOTTOM) {
            visibility = View.GONE
        }
    }
}

@BindingAdapter("setVideoTime")
fun AppCompatTextView.setVideoTime(message: NeMessage?) {
    // No video leaves the text unchanged; a null duration is formatted as 0.
    message?.attachment?.video?.let {
        text = TimeUtils.second2String(it.duration ?: 0)
    }
}

@BindingAdapter("pinMessage")
fun AppCompatImageView.pinMessage(pinMessage: Boolean) {
    visibility = if (!pinMessage) View.GONE else View.VISIBLE
}

@BindingAdapter("setVideoCancel")
fun AppCompatImageView.setVideoCancel(message: NeMessage?) {
    val compress = message?.attachment?.video?.compress
    val progress = message?.attachment?.video?.progress
    visibility = if ((compress != null && compress.isNotNull())
        || (progress != null && progress.isNotNull())
    ) View.VISIBLE else View.GONE
}

@BindingAdapter("setVideoUploading")
fun AppCompatImageView.setVideoUploading(message: NeMessage?) {
    val compress = message?.attachment?.video?.compress
    val progress = message?.attachment?.video?.progress
    visibility = if ((compress != null && compress.isNotNull())
        || (progress != null && progress.isNotNull())
    ) View.GONE else View.VISIBLE
}

// Message type 4 is a video message
@BindingAdapter("setVideoCompressProgress")
fun AppCompatTextView.setVideoCompressProgress(message: NeMessage?) {
    // Non-video messages leave the view untouched. The compress value is shown with a " %" suffix,
    // so 40 becomes "40 %".
    if (message?.type == 4) {
        if (message.attachment?.video?.compress != null && message.attachment?.video?.compress.isNotNull()) {
            text = "${message.attachment?.video?.compress} %"
            visibility = View.VISIBLE
        } else {
            text = ""
            visibility = View.GONE
        }
    }
}

@BindingAdapter("setVideoUploadProgress")
fun AppCompatTextView.setVideoUploadProgress(message: NeMessage?) {
    if (message?.type == 4) {
        if (message.attachment?.video?.progress != null && message.attachment?.video?.progress.isNotNull()) {
            // Unlike the compress text, the upload progress is shown as its toString value with no
            // suffix.
            text = message.attachment?.video?.progress?.toString()
            visibility = View.VISIBLE
        } else {
            text = ""
            visibility = View.GONE
        }
    }
}

// Message type 2 is an image message
@BindingAdapter("setImageProgress")
fun AppCompatTextView.setImageProgress(message: NeMessage?) {
    if (message?.type == 2) {
        val images = message.attachment?.images
        // Reads only the first image's progress, so an album reports only its first image here.
        val progress = if (images.isNotNull()) images?.get(0)?.progress else null
        if (progress != null && progress.isNotNull()) {
            text = progress
            visibility = View.VISIBLE
        } else {
            text = ""
            visibility = View.GONE
        }
    }
}

@BindingAdapter(
    value = ["neMessage", "index"],
    requireAll = false
)
/**
 * index selects which image's progress to check, and an unbound index arrives as 0. Non-image
 * messages leave visibility unchanged.
 */
fun CircularProgressIndicator.setImageByIndexCompressProgress(
    message: NeMessage?,
    index: Int
) {
    if (message?.type == 2) {
        val images = message.attachment?.images
        val progress = if (images.isNotNull()) images?.get(index)?.progress else null
        visibility = if (progress != null && progress.isNotNull()) View.VISIBLE else View.GONE
    }
}

@BindingAdapter(
    value = ["neMessage", "index"],
    requireAll = false
)
fun AppCompatTextView.setImageByIndexUploadProgress(message: NeMessage, index: Int) {
    // The text counterpart of the indicator above. It uses the same index lookup and the same rule
    // for showing or clearing the progress.
    if (message.type == 2) {
        val images = message.attachment?.images
        val progress = if (images.isNotNull()) images?.get(index)?.progress else null
        if (progress != null && progress.isNotNull()) {
            text = progress
            visibility = View.VISIBLE
        } else {
            text = ""
            visibility = View.GONE
        }
    }
}

@BindingAdapter("isBlockedConversation")
fun FrameLayout.conversationBlocked(isBlocked: Boolean) {
    // Hides the container whenever the conversation is blocked.
    visibility = if (isBlocked) View.GONE else View.VISIBLE
}
