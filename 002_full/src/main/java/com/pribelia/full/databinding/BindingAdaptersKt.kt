/*
 * Binds chat, call-log, file and conversation values onto Android views, mostly as data-binding
 * adapters that layouts reach by attribute name, plus a few plain theme helpers that code calls
 * directly. Theme helpers resolve colors through getThemeColor, while the setTint family and
 * setSubBackground resolve color resources through the context. Every bound color adapter except
 * setTintMenu and setButtonColorTheme returns early on 0, so an unset attribute leaves the view
 * unchanged. All call-log adapters treat a call as outgoing when the log's callerId, parsed as a
 * Long, equals the item's user id, and two of them take the call length from getDuration.
 */
@file:JvmName("BindingAdaptersKt")

package com.pribelia.full.databinding

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.pribelia.base.chat.android_utils.SpanUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.TimeUtils
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.type.Language
import com.pribelia.base.chat.util.DateTimeUtils.ParseDateTimeToString
import com.pribelia.base.chat.util.getColorCompat
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.call.NeCallLogItem
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia

/**
 * The message is shown in red only when it exactly equals one of the two cancelled-call string
 * resources of the current locale; otherwise it uses color_sub_text_2. A null content leaves the
 * previous text in place.
 */
@BindingAdapter("groupLastMessage")
fun TextView.groupLastMessage(content: String?) {
    content?.let {
        setText(
            if (it == StringUtils.getString(R.string.message_cancel_call) || it == StringUtils.getString(R.string.message_cancel_video)) {
                SpanUtils().append(it).setForegroundColor(Color.RED)
                    .create()
            } else {
                SpanUtils().append(it)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_sub_text_2))
                    .create()
            }
        )
    }
}

/**
 * A value of 0 means the attribute carries no color, so tinting is skipped and any earlier tint
 * stays.
 */
@BindingAdapter("setImageColorTheme")
fun ImageView.setImageColorTheme(colorRes: Int) {
    if (colorRes == 0) return
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(
            getThemeColor(colorRes)
        )
    )
}

@BindingAdapter("setColorTheme")
fun TextView.setTextColorTheme(colorRes: Int) {
    if (colorRes == 0) return
    setTextColor(getThemeColor(colorRes))
}

/**
 * Sets backgroundTintList rather than the background, so the color only shows where the view
 * already has a background drawable to tint.
 */
@BindingAdapter("setBackgroundColorTheme")
fun View.setBackgroundColorTheme(colorRes: Int) {
    if (colorRes == 0) return
    backgroundTintList = ColorStateList.valueOf(getThemeColor(colorRes))
}

/**
 * These directly called helpers have no 0 guard and pass the value straight to getThemeColor.
 */
fun AppCompatButton.setButtonTheme(colorRes: Int) {
    backgroundTintList = ColorStateList.valueOf(getThemeColor(colorRes))
}

fun BottomNavigationView.setupNavigationTheme(colorStateList: ColorStateList) {
    itemIconTintList = colorStateList
    itemTextColor = colorStateList
}

/**
 * Unselected tab text uses the fixed grey resource, while selected tab text and the indicator
 * share the theme color.
 */
fun TabLayout.setTabLayoutTheme(colorRes: Int) {
    setTabTextColors(
        ContextCompat.getColor(context, R.color.color_grey_959595),
        getThemeColor(colorRes)
    )
    setSelectedTabIndicatorColor(getThemeColor(colorRes))
}

/**
 * MULTIPLY blends the theme color with the drawable's own pixels, so the result depends on the
 * drawable's base color. Only the indeterminate drawable is changed.
 */
fun ProgressBar.setProgressTintListTheme(colorRes: Int) {
    indeterminateDrawable.colorFilter =
        PorterDuffColorFilter(getThemeColor(colorRes), PorterDuff.Mode.MULTIPLY)
}

/**
 * Each ColorStateList pairs a not-checked entry with an empty state set. Because the first
 * matching entry wins and the empty set matches anything, the empty set acts as the checked case.
 * The thumb stays white in both states, and the track is grey when unchecked and the theme color
 * when checked.
 */
fun SwitchCompat.setSwitchColor(color: Int) {
    var thumbStates = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf()
    )

    val thumbColors = intArrayOf(
        Color.WHITE,
        Color.WHITE
    )

    DrawableCompat.setTintList(
        thumbDrawable,
        ColorStateList(thumbStates, thumbColors)
    )

    thumbStates = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf()
    )

    val trackColors = intArrayOf(
        Color.GRAY,
        getThemeColor(color)
    )

    DrawableCompat.setTintList(
            trackDrawable, ColorStateList(thumbStates, trackColors)
    )
}

/**
 * The call kind comes from mediaType (1 gives voice_call, 2 gives video_call, anything else empty
 * text). Direction and missed state pick one of four start icons. Answered calls append the
 * duration when it is positive: 65000 ms gives "callType (millis2String(65000))", while 0 or a
 * negative value shows only the call kind. A null item or callLog changes nothing.
 */
@BindingAdapter("callLogMessage")
@SuppressLint("SetTextI18n")
fun TextView.callLogMessage(item: NeCallLogItem?) {
    item?.let {
        it.callLog?.let { callLog ->
            val callType = when (callLog.mediaType) {
                1 -> context.resources.getString(R.string.voice_call)
                2 -> context.resources.getString(R.string.video_call)
                else -> ""
            }
            val duration = getDuration(it)
            val durationText = if (duration > 0) TimeUtils.millis2String(duration) else ""
            // callerId is a String parsed with toLongOrNull. When it is null or non-numeric, the
            // call counts as outgoing only if the user id is also null.
            if (callLog.callerId?.toLongOrNull() == it.user?.id) {
                if (!callLog.isMissCall) {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calllog_callout, 0, 0, 0)
                    text = if (durationText.isNotEmpty()) "$callType ($durationText)" else callType
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calllog_misscall_out, 0, 0, 0)
                    text = callType
                }
            } else {
                if (!callLog.isMissCall) {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calllog_callin, 0, 0, 0)
                    text = if (durationText.isNotEmpty()) "$callType ($durationText)" else callType
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calllog_misscall_in, 0, 0, 0)
                    text = callType
                }
            }
        }
    }
}

/**
 * Chooses the same four icons as callLogMessage. Answered icons need isMissCall to be exactly
 * false, so a null callLog is shown as missed, and it counts as outgoing only when the user id is
 * null too.
 */
@BindingAdapter("callLogItemStatus")
fun ImageView.callLogItemStatus(item: NeCallLogItem?) {
    item?.let {
        if (it.callLog?.callerId?.toLongOrNull() == it.user?.id) {
            if (it.callLog?.isMissCall == false) {
                setImageResource(R.drawable.ic_calllog_callout)
            } else {
                setImageResource(R.drawable.ic_calllog_misscall_out)
            }
        } else {
            if (it.callLog?.isMissCall == false) {
                setImageResource(R.drawable.ic_calllog_callin)
            } else {
                setImageResource(R.drawable.ic_calllog_misscall_in)
            }
        }
    }
}

/**
 * Only answered calls, where isMissCall is exactly false, get color_text and the duration text.
 * Missed calls and a null callLog keep their previous color and text.
 */
@BindingAdapter("callLogMessageStatus")
fun TextView.callLogMessageStatus(item: NeCallLogItem?) {
    item?.let {
        if (it.callLog?.isMissCall == false) {
            val duration = getDuration(it)
            this.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_text
                )
            )
            this.callLogDuration(duration)
        }
    }
}

/**
 * connectedAt is preferred over acceptAt as the start time, and a missing stopAt counts as 0. For
 * example, connectedAt 1000 with no stopAt gives -1000, which callLogMessage treats as no
 * duration. With neither start time the result is 0.
 */
private fun getDuration(item: NeCallLogItem): Long {
    return if (item.callLog?.connectedAt.isNotNull()) {
        (item.callLog?.stopAt ?: 0) - (item.callLog?.connectedAt ?: 0)
    } else if (item.callLog?.acceptAt.isNotNull()) {
        (item.callLog?.stopAt ?: 0) - (item.callLog?.acceptAt ?: 0)
    } else {
        0
    }
}

/**
 * Uses the same mediaType mapping as callLogMessage, except that any other value, including null,
 * shows the blank string resource.
 */
@BindingAdapter("callLogMessageType")
fun TextView.callLogMessageType(mediaType: Int?) {
    this.text = when (mediaType) {
        1 -> context.resources.getString(R.string.voice_call)
        2 -> context.resources.getString(R.string.video_call)
        else -> context.resources.getString(R.string.blank)
    }
}

@BindingAdapter("callLogColor")
fun TextView.callLogColor(isMissCall: Boolean) {
    if (isMissCall) {
        this.setTextColor(
            ContextCompat.getColor(
                this.context,
                R.color.color_red_B3D31027
            )
        )
    } else {
        this.setTextColor(
            ContextCompat.getColor(
                this.context,
                R.color.color_text
            )
        )
    }
}

/**
 * A null createAt leaves the previous text in place.
 */
@BindingAdapter("callLogTime")
fun TextView.callLogTime(createAt: Long?) {
    createAt?.let { this.text = ParseDateTimeToString.parseJustTime(it) }
}

/**
 * The value is formatted as a millisecond duration, matching how callLogMessageStatus passes
 * getDuration here.
 */
@BindingAdapter("callLogDuration")
fun TextView.callLogDuration(createAt: Long?) {
    createAt?.let { this.text = TimeUtils.millis2String(it) }
}

/**
 * The string is treated as Unix seconds. Anything longer than 10 characters is cut to its first
 * 10, so 1700000000123 becomes 1700000000, which is then multiplied by 1000 for toDate. A
 * non-numeric value returns early after the color is already set, and a null time only sets the
 * color.
 */
@BindingAdapter("lastSent")
fun TextView.lastSent(time: String?) {
    this.setTextColor(
        ContextCompat.getColor(
            this.context,
            R.color.color_text_time_row_call_log
        )
    )
    time?.let {
        val milliseconds: Long 
        if (it.length > 10) {
            milliseconds = it.substring(0, 10).toLongOrNull() ?: return
            this.text = com.pribelia.base.chat.util.TimeUtils.toDate(milliseconds * 1000)
        } else {
            milliseconds = it.toLongOrNull() ?: return
            this.text = com.pribelia.base.chat.util.TimeUtils.toDate(milliseconds * 1000)
        }
    }

}

/**
 * Shows a relative time for a seconds timestamp, trimming longer values to 10 digits as lastSent
 * does. The counts from distanceTime are read by index against the label list, with day first. The
 * first non-zero count picks the label. More than 7 days falls back to an absolute toDate string.
 * A non-zero seconds count, or all zeros, gives the just-now text. A count of 1 takes the singular
 * label, and larger counts add "s" only in English.
 */
@BindingAdapter(value = ["timeAgo", "language"], requireAll = false)
fun TextView.timeAgo(_time: Long, language: String) {
    // Zero returns before anything is written, so the previous text stays; a negative time leaves
    // timeStr empty and clears the text.
    if (_time == 0L) return
    val time: Long
    if (_time.toString().length > 10) time = _time.toString().substring(0, 10).toLong()
    else time = _time
    var timeStr = ""
    if (time > 0) {
        //Just now
        var s = "mới gửi"
        // ["day", "hour", "min", "second"]
        var array = mutableListOf("ngày", "giờ", "phút", "giây")
        if (language == Language.ENGLISH.value) {
            s = "Just now"
            array = mutableListOf("day", "hour", "min", "second")
        }
        val maxElement = com.pribelia.base.chat.util.TimeUtils.distanceTime(time)
        for (i in 0 until maxElement.size) {
            if (maxElement[i] > 0) {
                when {
                    // For example, counts [0, 3, 20, 5] stop at index 1 and give "3 hours" in
                    // English, while a day count of 9 gives an absolute date.
                    i == 0 && maxElement[i] > 7 -> {
                        timeStr =
                            com.pribelia.base.chat.util.TimeUtils.toDate(time * 1000)
                        break
                    }
                    i == 3 -> timeStr = s
                    maxElement[i] < 2 -> timeStr = maxElement[i].toString() + " " + array[i]
                    language == Language.ENGLISH.value -> timeStr =
                        maxElement[i].toString() + " " + array[i] + "s"
                    else -> timeStr = maxElement[i].toString() + " " + array[i]
                }
                break
            } else if (i == maxElement.size - 1) {
                timeStr = s
            }
        }
    }
    text = timeStr
}

/**
 * A send-status icon is shown only when the group's last message is owned by myId and its type is
 * not 5, 6, 7 or 13. Statuses -1, 1 and 4 each get their own icon, 2 and 5 share one, and any
 * other status becomes transparent. A null group or last message leaves both the image and the
 * visibility untouched.
 */
@BindingAdapter(value = ["neGroup", "myId"], requireAll = true)
fun ImageView.messageSentStatus(
    neGroup: NeGroup?,
    myId: Long
) {
    neGroup?.lastMessage?.let {
        val shouldShowMessageStatus =
            it.type != 6 && it.type != 7 && it.type != 5 && it.type != 13
        val isOwner = it.owner?.id == myId
        val isShow = isOwner && shouldShowMessageStatus
        if (isShow) {
            when (it.status) {
                -1L -> setImageResource(R.drawable.ic_sent_fail)
                1L -> setImageResource(R.drawable.ic_single_check_gray)
                4L -> setImageResource(R.drawable.ic_double_check_gray)
                2L, 5L -> setImageResource(R.drawable.ic_double_check)
                else -> setImageResource(android.R.color.transparent)
            }
        }
        this.isVisible = isShow
    }
}

/**
 * These three overloads share one attribute, and data binding picks the most specific view type.
 * An ImageView gets its image tinted, a TextView its text colored, and any other view a solid
 * background color.
 */
@BindingAdapter("setTint")
fun ImageView.setTint(@ColorRes colorRes: Int) {
    if (colorRes == 0) return
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(getColorCompat(context, colorRes))
    )
}

@BindingAdapter("setTint")
fun TextView.setTint(@ColorRes colorRes: Int) {
    if (colorRes == 0) return
    setTextColor(getColorCompat(context, colorRes))
}

/**
 * Replaces the background with a plain color, whereas setSubBackground tints the existing
 * background with a resource's ColorStateList.
 */
@BindingAdapter("setTint")
fun View.setTint(@ColorRes colorRes: Int) {
    if (colorRes == 0) return
    setBackgroundColor(getColorCompat(context, colorRes))
}

@BindingAdapter("setSubBackground")
fun View.setSubBackground(@ColorRes colorRes: Int) {
    if (colorRes == 0) return
    ViewCompat.setBackgroundTintList(
        this,
        ContextCompat.getColorStateList(context, colorRes)
    )
}

/**
 * The same state list goes to both icons and labels, so a selector resource gives checked and
 * unchecked items different colors.
 */
@BindingAdapter("setTintMenu")
fun BottomNavigationView.setTint(@ColorRes colorRes: Int) {
    itemIconTintList = ContextCompat.getColorStateList(context, colorRes)
    itemTextColor = ContextCompat.getColorStateList(context, colorRes)
}

/**
 * Takes a color value rather than a resource id and applies it to every state.
 */
@BindingAdapter("setButtonColorTheme")
fun RadioButton.setRadioButtonColorTheme(color: Int) {
    buttonTintList = ColorStateList.valueOf(color)
}

/**
 * Lets layouts bind an Int drawable resource id to android:src on an AppCompatImageView.
 */
@BindingAdapter("android:src")
fun setImageViewResource(imageView: AppCompatImageView, resource: Int) {
    imageView.setImageResource(resource)
}

/**
 * A null string skips setText and keeps the previous text.
 */
@BindingAdapter("android:text")
fun setTextView(textView: AppCompatTextView, resource: String?) {
    resource?.let { textView.setText(it) }
}

@BindingAdapter("loadImage")
fun <T> AppCompatImageView.image(path: T?) {
    loadImage(path)
}

/**
 * Joins call kind and status with a space. For example, an outgoing missed voice call gives
 * voice_call followed by text_cancelled, and an incoming missed one uses text_missed. A null
 * isMissCall counts as answered here, whereas callLogItemStatus shows it as missed.
 */
@BindingAdapter("callLogDetailMessageStatus")
fun TextView.callLogDetailMessageStatus(item: NeCallLogItem?) {
    item?.let {
        val callType = when (item.callLog?.mediaType) {
            1 -> context.resources.getString(R.string.voice_call)
            2 -> context.resources.getString(R.string.video_call)
            else -> context.resources.getString(R.string.blank)
        }
        val isCallOut = item.callLog?.callerId?.toLongOrNull() == item.user?.id
        val isMissCall = item.callLog?.isMissCall ?: false
        val callStatus = if (isMissCall) {
            if (isCallOut) context.resources.getString(R.string.text_cancelled)
            else context.resources.getString(R.string.text_missed)
        } else {
            if (isCallOut) context.resources.getString(R.string.text_out)
            else context.resources.getString(R.string.text_in)
        }

        text = "$callType $callStatus"
    }
}

/**
 * The size text and the parsed creation time are joined by " - ". A missing size still leaves " -
 * " before the time, and null media clears the text.
 */
@BindingAdapter("fileInfo")
fun TextView.fileInfo(neMedia: NeMedia?) {
    text = neMedia?.let {
        val fileSize = it.attachments?.file?.sizeText ?: ""
        val fileCreatedAt = ParseDateTimeToString.parseDateTime(it.msgCreateAt)
        "$fileSize - $fileCreatedAt"
    } ?: ""
}

/**
 * Both name and extension fall back to an empty string before filling format_file_name.
 */
@BindingAdapter("fileName")
fun TextView.fileName(neMedia: NeMedia?) {
    text = neMedia?.let {
        val fileName = it.attachments?.file?.name ?: ""
        val fileExtension =  it.attachments?.file?.extension ?: ""
        String.format(StringUtils.getString(R.string.format_file_name), fileName, fileExtension)
    } ?: ""
}

/**
 * A missing extension falls back to "tmp", so the text reads ".tmp"; null media clears the text.
 */
@BindingAdapter("fileExtension")
fun TextView.fileExtension(neMedia: NeMedia?) {
    text = neMedia?.let {
        val fileExtension =  it.attachments?.file?.extension ?: "tmp"
        ".$fileExtension"
    } ?: ""
}

/**
 * Types 2 and 4 add a start-side icon, placed by layout direction, with compoundDrawablePadding
 * set to 8 pixels. Any other type, including null, removes the icon but leaves the padding as it
 * was last set.
 */
@BindingAdapter(value = ["conversationName", "conversationType"], requireAll = false)
fun AppCompatTextView.displayName(conversationName: String?, conversationType: Int?) {
    text = conversationName
    when (conversationType) {
        2 -> {
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_conversation_group, 0, 0, 0)
            compoundDrawablePadding = 8
        }
        4 -> {
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_conversation_channel, 0, 0, 0)
            compoundDrawablePadding = 8
        }
        else -> {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
