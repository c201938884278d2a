package com.pribelia.lite.util

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.lite.R
import com.pribelia.lite.define.MentionType
import com.pribelia.lite.entity.mention.NeMentionPosition
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Helpers of the chat screens: message text with mentions and links, sizes and durations, sharing,
 * clipboard, gallery and device settings.
 *
 * A mention is stored in a message text as "@<user id>" ("@All" mentions everybody) and shown as
 * "@<name>".
 */
object AppUtils {
    /** Largest video that is sent, in megabytes. */
    private const val MAX_VIDEO_MB = 250.0

    private val MENTION_PATTERN: Pattern = Pattern.compile("@(\\d+)")
    private const val MENTION_ALL = "@All"

    /** An empty list of user ids. */
    val newListEmpty: List<Long> = emptyList()

    /** [html] as styled text (bold names and the like in the notice strings). */
    fun getSpannedText(html: String): Spanned =
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Shows [content] in [textView] with mentions replaced by names and made clickable
     * ([onMentionClick]), and web links made clickable ([onLinkClick], or the browser when null).
     * Mentions take [color], bold; in the user's own bubbles ([MentionType.MINE]) they keep the
     * text colour and are underlined. [isUp] underlines the links too.
     * Users not in [members] are looked up through [groupRepository].
     */
    fun setupSpannableString(
        textView: TextView,
        mentionType: MentionType,
        content: String,
        members: List<NeUser>?,
        onMentionClick: (NeMentionPosition) -> Unit,
        onLinkClick: ((String) -> Unit)? = null,
        color: Int,
        groupRepository: UserLookup?,
        isUp: Boolean = false
    ) {
        val builder = SpannableStringBuilder()
        var last = 0
        val matcher = MENTION_PATTERN.matcher(content)
        while (matcher.find()) {
            val userId = matcher.group(1)?.toLongOrNull() ?: continue
            val user = findUser(userId, members, groupRepository) ?: continue
            builder.append(content, last, matcher.start())
            val start = builder.length
            builder.append("@").append(user.getDisplayName ?: userId.toString())
            val mention = NeMentionPosition(user, start, builder.length)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onMentionClick(mention)

                override fun updateDrawState(ds: TextPaint) {
                    ds.typeface = Typeface.DEFAULT_BOLD
                    if (mentionType == MentionType.MINE) ds.isUnderlineText = true else {
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                }
            }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = matcher.end()
        }
        builder.append(content, last, content.length)
        val urls = Patterns.WEB_URL.matcher(builder)
        while (urls.find()) {
            val url = urls.group()
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onLinkClick?.invoke(url) ?: openUrl(widget.context, url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = if (mentionType == MentionType.MINE) ds.color else color
                    ds.isUnderlineText = isUp
                }
            }, urls.start(), urls.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** [setupSpannableString] as the own-message text rows call it. */
    @JvmName("setupSpannableStringMine")
    fun setupSpannableString(
        text: TextView,
        mentionType: MentionType,
        message: String,
        members: List<NeUser>,
        onClickMention: (NeMentionPosition) -> Unit,
        onGoToWebsite: (String) -> Unit,
        mainColor: Int,
        groupRepository: UserLookup?,
        isSDK: Boolean
    ) = setupSpannableString(
        textView = text, mentionType = mentionType, content = message, members = members,
        onMentionClick = onClickMention, onLinkClick = onGoToWebsite, color = mainColor,
        groupRepository = groupRepository, isUp = isSDK
    )

    /** [setupSpannableString] as the received-message text rows call it. */
    @JvmName("setupSpannableStringPartner")
    fun setupSpannableString(
        textView: TextView,
        getMentionType: MentionType,
        content: String,
        members: List<NeUser>?,
        onMentionClick: (NeMentionPosition) -> Unit,
        onGoToWebsite: (String) -> Unit,
        appColor: Int,
        groupRepository: UserLookup?,
        isUp: Boolean
    ) = setupSpannableString(
        textView = textView, mentionType = getMentionType, content = content, members = members,
        onMentionClick = onMentionClick, onLinkClick = onGoToWebsite, color = appColor,
        groupRepository = groupRepository, isUp = isUp
    )

    /** [setupSpannableString] as the reply rows call it, with [enableHighlight] as the mention colour. */
    @JvmName("setupSpannableStringReply")
    fun setupSpannableString(
        textView: TextView,
        mentionType: MentionType,
        content: String,
        members: List<NeUser>?,
        onMentionClick: (NeMentionPosition) -> Unit,
        enableHighlight: Int,
        groupRepository: UserLookup?
    ) = setupSpannableString(
        textView = textView, mentionType = mentionType, content = content, members = members,
        onMentionClick = onMentionClick, onLinkClick = null, color = enableHighlight,
        groupRepository = groupRepository
    )

    /** [content] with its mentions replaced by "@<name>". */
    fun getMentionContent(content: String, members: List<NeUser>?, groupRepository: UserLookup? = null): String {
        val matcher = MENTION_PATTERN.matcher(content)
        val result = StringBuffer()
        while (matcher.find()) {
            val userId = matcher.group(1)?.toLongOrNull()
            val name = userId?.let { findUser(it, members, groupRepository)?.getDisplayName }
            matcher.appendReplacement(result, java.util.regex.Matcher.quoteReplacement(if (name != null) "@$name" else matcher.group()))
        }
        matcher.appendTail(result)
        return result.toString()
    }

    /** True when [content] has no web link, no phone number and no mention of a known user. */
    fun checkNotContainWebPhoneOrMention(content: String, members: List<NeUser>?, groupRepository: UserLookup?): Boolean {
        if (Patterns.WEB_URL.matcher(content).find()) return false
        val withoutMentions = MENTION_PATTERN.matcher(content).replaceAll(" ")
        val phones = Patterns.PHONE.matcher(withoutMentions)
        while (phones.find()) {
            if (Linkify.sPhoneNumberMatchFilter.acceptMatch(withoutMentions, phones.start(), phones.end())) return false
        }
        if (content.contains(MENTION_ALL)) return false
        val matcher = MENTION_PATTERN.matcher(content)
        while (matcher.find()) {
            val userId = matcher.group(1)?.toLongOrNull() ?: continue
            if (findUser(userId, members, groupRepository) != null) return false
        }
        return true
    }

    /** True when [content] mentions [owner] or everybody. */
    fun getMessagesHasOwnerMention(content: String, owner: NeUser): Boolean =
        content.contains(MENTION_ALL) || (owner.id != null && Regex("@${owner.id}(?!\\d)").containsMatchIn(content))

    /** The first web link in [text], or null when there is none. */
    fun getUrlFromMessage(text: String?): String? {
        text ?: return null
        val matcher = Patterns.WEB_URL.matcher(text)
        return if (matcher.find()) matcher.group() else null
    }

    /** One-line text of a pinned message: its content with names for mentions, or what it carries. */
    fun getContentPinMessage(members: List<NeUser>?, message: NeMessage): String =
        when (message.type) {
            NeMessage.Type.TEXT, NeMessage.Type.REPLY, NeMessage.Type.FORWARD ->
                getMentionContent(message.content.orEmpty(), members)
            else -> message.getDisplayContent.orEmpty()
        }

    /** [dp] in pixels. */
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** [px] pixels in dp. */
    fun pxToDp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density

    /** Width of the screen in pixels. */
    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** True when no activity of the app is in the foreground. */
    fun isAppBackground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        val processes = manager.runningAppProcesses ?: return true
        return processes.none {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    /** [duration] seconds as "mm:ss" ("h:mm:ss" from one hour). */
    fun setAudioTextViewTime(duration: Number): String {
        val seconds = duration.toLong().coerceAtLeast(0)
        val hours = seconds / 3600
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }

    /** Shows [duration] seconds in [textView] and keeps it as the view's tag for the audio player. */
    fun setAudioTextViewTag(textView: TextView, duration: Long) {
        textView.tag = duration
        textView.text = setAudioTextViewTime(duration)
    }

    /** Remaining sharing time [millis] as "mm:ss" ("h:mm:ss" from one hour). */
    fun calculatorDurationForLiveLocation(millis: Long): String =
        setAudioTextViewTime(TimeUnit.MILLISECONDS.toSeconds(millis))

    /** True when the live location ending at [endTime] (epoch seconds) has ended; null counts as ended. */
    fun checkLiveLocationIsExpired(endTime: Long?): Boolean {
        endTime ?: return true
        val endMillis = if (endTime.toString().length > 10) endTime else endTime * 1000
        return endMillis <= System.currentTimeMillis()
    }

    /** [size] bytes in megabytes. */
    fun convertSizeToMB(size: Long): Double = size / (1024.0 * 1024.0)

    /**
     * Compression ratio for sending the video at [path]: 1 for small videos, less for bigger ones,
     * and -1 when the video is over the size limit and must not be sent.
     */
    fun checkVideoUploadFile(path: String): Float {
        val megabytes = convertSizeToMB(File(path).length())
        return when {
            megabytes > MAX_VIDEO_MB -> -1.0f
            megabytes > 100 -> 0.5f
            megabytes > 20 -> 0.7f
            else -> 1.0f
        }
    }

    /** An intent sharing the files [paths] of a message of [messageType]; null when none exists. */
    fun convertShareUri(paths: List<String>, messageType: Int, fileExtension: String?): Intent? {
        val context = Utils.getApp()
        val uris = ArrayList(paths.map { File(it) }.filter { it.isFile }.map {
            FileProvider.getUriForFile(context, FileUtils.FILE_PROVIDER_AUTHORITY, it)
        })
        if (uris.isEmpty()) return null
        val mime = when (messageType) {
            2 -> "image/*"
            3 -> "audio/*"
            4 -> "video/*"
            else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension?.lowercase()) ?: "*/*"
        }
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        return intent.setType(mime).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** Writes [bitmap] as a JPEG in the app's cache and returns the file, or null on failure. */
    fun createFileFromBitmap(context: Context, bitmap: Bitmap?): File? = try {
        val folder = File(context.cacheDir, "images").apply { mkdirs() }
        val file = File(folder, "IMG_${TimerSupport.nowNano()}.jpg")
        FileOutputStream(file).use { bitmap!!.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file
    } catch (e: Exception) {
        null
    }

    /** A new empty file for a camera photo in the app's pictures folder. */
    fun createImageFile(activity: Activity): File {
        val folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
        return File.createTempFile("IMG_${TimerSupport.nowNano()}_", ".jpg", folder)
    }

    /** Adds [bitmap] to the device's pictures; true when it was saved. */
    fun saveToGallery(context: Context, bitmap: Bitmap): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return try {
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
            } ?: false
        } catch (e: Exception) {
            context.contentResolver.delete(uri, null, null)
            false
        }
    }

    /** Opens the SMS app to write to [phones] (numbers separated by ";"). */
    fun sendSMSIntent(phones: String, context: Context) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phones"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.resolveActivity(context.packageManager)?.let { context.startActivity(intent) }
    }

    /** Copies the join link [text] of a group or channel ([groupType] 4) and says so. */
    fun copyTextToClipboard(context: Context, groupType: Int?, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text))
        val message = if (groupType == 4) R.string.copy_channel_link_to_clipboard else R.string.copy_group_link_to_clipboard
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** True for a Vietnamese mobile number (0 or +84 followed by 9 digits). */
    fun isVnPhoneNumber(phone: String): Boolean =
        Regex("^(\\+?84|0)[35789]\\d{8}$").matches(phone.filterNot { it == ' ' || it == '.' || it == '-' })

    /** True for a Vietnamese mobile number typed without its leading 0 (9 digits). */
    fun isMiniVnPhoneNumber(phone: String): Boolean =
        Regex("^[35789]\\d{8}$").matches(phone.filterNot { it == ' ' || it == '.' || it == '-' })

    /** Initials of [name]: the first letters of its first and last words, upper case. */
    fun nameRepresent(name: String): String {
        val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        return when (words.size) {
            0 -> ""
            1 -> words[0].take(1).uppercase()
            else -> (words.first().take(1) + words.last().take(1)).uppercase()
        }
    }

    /** Enables or disables [view] and, for a view group, every view inside it. */
    fun disableEnableControls(enable: Boolean, view: View) {
        view.isEnabled = enable
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) disableEnableControls(enable, view.getChildAt(i))
        }
    }

    /** Opens the system's notification settings of the app. */
    fun notificationSetting(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the mail app with a message to [address] about [subject]. */
    fun email(address: String, subject: String) {
        val context = Utils.getApp()
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.resolveActivity(context.packageManager)?.let { context.startActivity(intent) }
    }

    private fun findUser(userId: Long, members: List<NeUser>?, lookup: UserLookup?): NeUser? =
        members?.firstOrNull { it.id == userId } ?: lookup?.getUserById(userId)

    private fun openUrl(context: Context, url: String) {
        val uri = Uri.parse(if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url")
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.resolveActivity(context.packageManager)?.let { context.startActivity(intent) }
    }
}
