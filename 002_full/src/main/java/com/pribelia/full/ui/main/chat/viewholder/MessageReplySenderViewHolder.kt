/*
 * Binds one sent message that quotes another message into the reply-row layout. bind fills the
 * layout's data-binding variables, renders the message's own text with mentions and an optional
 * link preview, then picks how to show the quoted message by its type: text, image thumbnails, a
 * video thumbnail, an audio label, a sticker, a location image, a file name or an empty
 * placeholder. It also wires a debounced tap that reports the quoted message's id. When groupType
 * is 1, image and video previews first look for files under a per-message secret folder and only
 * then fall back to server URLs. Last, it tints icons by theme and status and shows a
 * sent/received/seen label when the privacy-seen preference is on.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.view.View
import android.webkit.URLUtil
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.FileUtils.isFileExists
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.databinding.RowReplyMessageSenderBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.full.utils.AnimationUtils
import com.pribelia.full.utils.ItemClickListener
import com.pribelia.lite.define.MentionType
import com.pribelia.lite.define.StickerLoadType
import com.pribelia.lite.define.StickerType
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import com.pribelia.lite.util.getStickerUrl

/**
 * Holds the listeners, theme helper and preferences used on every bind. contentClickListener is
 * nullable, so mention taps do nothing when it is null. groupRepository is only passed through to
 * the AppUtils text helpers.
 */
class MessageReplySenderViewHolder(
    val _binding: RowReplyMessageSenderBinding,
    private val contentClickListener: ItemClickListener?,
    private val abstractClickListener: AbstractItemClickListener,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupType: Int,
    private val groupRepository: GroupRepository? = null,
    private val preferencesHelperImpl: PreferencesHelperImpl
) : BaseViewHolder<ViewDataBinding>(_binding) {
    /**
     * A null members list is replaced by an empty list before any mention handling. isPinMessage
     * and messagePosition only go to the layout's binding variables.
     */
    fun bind(
        item: NeMessage,
        messagePosition: MessagePosition,
        members: List<NeUser>?,
        isPinMessage: Boolean
    ) {
        with(_binding) {
            this.item = item
            this.messagePosition = messagePosition
            this.isPinMessage = isPinMessage
            // The preference is exposed to the layout here and read again further down to show or
            // hide tvSeen.
            this.privacySeenEnabled = preferencesHelperImpl.getPrivacySeenEnabled()
            // Null content is passed as an empty string, so the text view is always rewritten and
            // never keeps text from an earlier bind.
            AppUtils.setupSpannableString(
                textReply,
                mentionType = MentionType.MINE,
                content = item.content ?: "",
                members = members ?: emptyList(),
                onMentionClick = {
                    contentClickListener?.onMentionClick(it)
                },
                enableHighlight = themeHelperImpl.getMainColor(),
                groupRepository = groupRepository
            )

            // The preview appears only when the whole content is a single valid URL. A null
            // content hides it.
            if (item.content == null) newPreview.visibility = View.GONE
            item.content?.let { textContent ->
                if (textContent.isNotNull() && URLUtil.isValidUrl(textContent)) {
                    newPreview.apply {
                        visibility = View.VISIBLE
                        load(textContent)
                    }
                } else newPreview.visibility = View.GONE
            }

            // With no quoted message, this whole block is skipped. The reply views and their click
            // handler are not touched at all.
            item.attachment?.replyMessage?.let { replyMessage ->

                // Reply preview by message type: 0, 8, 9 text; 2 image; 4 video; 3 audio;
                // 10 sticker; 14 location; 15 live location; 12 file
                ivVidPlay.visibility = View.GONE
                // Only the file branch sets a trailing icon. Clearing it first keeps a row that
                // was bound to a file reply from showing the icon on other types.
                txtReplyContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                when (replyMessage.type) {
                    0, 8, 9 -> {
                        // When the helper returns true, the quoted content is set as plain text.
                        // Otherwise it goes through the spannable helper with the REPLY mention
                        // type.
                        if (AppUtils.checkNotContainWebPhoneOrMention(
                                replyMessage.content ?: "",
                                members ?: emptyList(),
                                groupRepository
                            )
                        ) {
                            txtReplyContent.text = replyMessage.content
                        } else {
                            AppUtils.setupSpannableString(
                                txtReplyContent,
                                mentionType = MentionType.REPLY,
                                content = replyMessage.content ?: "",
                                members = members ?: emptyList(),
                                onMentionClick = {
                                    contentClickListener?.onMentionClick(it)
                                },
                                enableHighlight = themeHelperImpl.getMainColor(),
                                groupRepository = groupRepository
                            )
                        }
                        txtReplyContent.visibility = View.VISIBLE
                        rlPhotoReplyContent.visibility = View.GONE
                    }

                    2 -> {
                        txtReplyContent.visibility = View.GONE
                        rlPhotoReplyContent.visibility = View.VISIBLE

                        // Builds one display path per image. Example: id "abc_123" gives the
                        // folder "<secret folder>/abc". Each url is resolved in order: a local
                        // link is used as is, then an existing file with that url name in the
                        // folder, then "" for a null url, then the server URL from getFileUrl, or
                        // "" if that returns null.
                        val images = if (groupType == 1) {
                            val localImageSecretPath =
                                FileUtils.getSecretFolderPath().plus("/").plus(replyMessage.id?.split("_")?.first())
                                replyMessage.attachment?.images?.map {
                                when{
                                    it.url?.isLocalLink() == true ->{
                                        it.url!!
                                    }
                                    isFileExists("$localImageSecretPath/${it.url}") ->{
                                        "$localImageSecretPath/${it.url}"
                                    }

                                    it.url == null -> ""
                                    else -> getFileUrl(it.url) ?: ""
                                }
                            } ?: emptyList()
                        } else {
                            // Outside groupType 1 only server URLs are used. A null url, or a null
                            // result from getFileUrl, becomes "", and that entry still counts
                            // toward the image total.
                            replyMessage.attachment?.images?.map {
                                it.url?.let { link ->
                                    getFileUrl(link)
                                } ?: ""
                            } ?: emptyList()
                        }

                        // Only the first image is ever loaded. Example: 3 entries load images[0],
                        // format the count string with 3, and show the blur overlay. An empty list
                        // switches to the text placeholder.
                        if (images.size == 1) {
                            ivReplyPhoto.loadImage(images[0], thumbnail = 1f)
                            tvReplyPhotoCount.visibility = View.GONE
                            vReplyBlur.visibility = View.GONE
                        } else if (images.size > 1) {
                            ivReplyPhoto.loadImage(images[0], thumbnail = 1f)

                            tvReplyPhotoCount.text = String.format(
                                root.context.resources.getString(R.string.message_reply_image_count),
                                images.size
                            )
                            tvReplyPhotoCount.visibility = View.VISIBLE
                            vReplyBlur.visibility = View.VISIBLE
                        } else {
                            showReplyEmpty()
                        }
                    }

                    4 -> {
                        txtReplyContent.visibility = View.GONE
                        rlPhotoReplyContent.visibility = View.VISIBLE

                        // The thumbnail source is picked in this order. For groupType 1, the
                        // folder's "video_thumbnail" file comes first, then its "0" file. After
                        // that comes the server thumbnailUrl, then the video url itself. A missing
                        // video url hides the photo area that was just shown and shows the
                        // placeholder.
                        replyMessage.attachment?.video?.url?.let { videoUrl ->
                            val videoSecretPath =
                                if (groupType == 1) {
                                    val localVideoSecretPath = FileUtils.getSecretFolderPath().plus("/").plus(replyMessage.id?.split("_")?.first())
                                    when {
                                        isFileExists("$localVideoSecretPath/video_thumbnail") -> {
                                            "$localVideoSecretPath/video_thumbnail"
                                        }
                                        isFileExists("$localVideoSecretPath/0") -> {
                                            "$localVideoSecretPath/0"
                                        }
                                        else -> {
                                            getFileUrl(replyMessage.attachment?.video?.thumbnailUrl)
                                                ?: getFileUrl(videoUrl)
                                        }
                                    }
                                } else {
                                    getFileUrl(replyMessage.attachment?.video?.thumbnailUrl)
                                        ?: getFileUrl(videoUrl)
                                }

                            ivReplyPhoto.loadImage(videoSecretPath, thumbnail = 1f)
                            vReplyBlur.visibility = View.GONE
                            tvReplyPhotoCount.visibility = View.GONE
                            ivVidPlay.visibility = View.VISIBLE
                        } ?: showReplyEmpty()
                    }

                    // The label only depends on whether an audio url is present. The url's value
                    // itself is never used.
                    3 -> {
                        txtReplyContent.visibility = View.VISIBLE
                        rlPhotoReplyContent.visibility = View.GONE

                        replyMessage.attachment?.audio?.url?.let {
                            txtReplyContent.text = root.context.resources.getString(
                                R.string.last_message_audio
                            )
                        } ?: kotlin.run {
                            txtReplyContent.text =
                                root.context.resources.getString(R.string.message_reply_content_empty)
                        }
                    }

                    // The photo area is always shown for stickers, with the count and blur hidden.
                    // The play icon stays hidden from the reset above.
                    10 -> {
                        val isAnimationSticker =
                            replyMessage.attachment?.stickerType == StickerType.ANIMATION.ordinal
                        rlPhotoReplyContent.visibility = View.VISIBLE
                        txtReplyContent.visibility = View.GONE
                        tvReplyPhotoCount.visibility = View.GONE
                        vReplyBlur.visibility = View.GONE
                        // When stickerUrl is blank and stickerId is set, the URL is built from
                        // "<appId>_<stickerId>", and a missing SDK config falls back to 1.
                        // Example: appId 7 and stickerId "s9" give getStickerUrl("7_s9"). When
                        // both are blank, the blank stickerUrl is passed on unchanged.
                        if (replyMessage.attachment?.stickerUrl.isNullOrBlank()) {
                            if (replyMessage.attachment?.stickerId?.isNotBlank() == true) {
                                val stickerServerUrl = getStickerUrl(
                                    "${
                                        preferencesHelperImpl.getSdkConfig()?.appId ?: 1
                                    }_${replyMessage.attachment?.stickerId}"
                                )
                                Logger.d("2513 - sender stickerServerUrl = $stickerServerUrl")
                                AnimationUtils().loadSticker(isAnimation = isAnimationSticker, stringData = stickerServerUrl, loadType = StickerLoadType.URL, ivSticker = ivReplyPhoto, lavSticker = lavReplyPhoto)
                            } else {
                                AnimationUtils().loadSticker(isAnimation = isAnimationSticker, stringData = replyMessage.attachment?.stickerUrl, ivSticker = ivReplyPhoto, lavSticker = lavReplyPhoto)
                            }
                        } else {
                            // A non-blank stickerUrl is loaded directly. isAnimation is passed by
                            // position here.
                            AnimationUtils().loadSticker(
                                isAnimationSticker,
                                replyMessage.attachment?.stickerUrl,
                                ivSticker = ivReplyPhoto,
                                lavSticker = lavReplyPhoto)
                        }
                    }

                    14 -> {
                        txtReplyContent.visibility = View.GONE
                        rlPhotoReplyContent.visibility = View.VISIBLE
                        // Clearing the drawable keeps a picture from an earlier bind from showing
                        // when this location has no image url.
                        ivReplyPhoto.setImageDrawable(null)
                        tvReplyPhotoCount.visibility = View.GONE
                        vReplyBlur.visibility = View.GONE

                        // The photo area is switched to visible before the image url is checked,
                        // so a location without an image shows an empty photo area.
                        replyMessage.attachment?.location?.let { location ->
                            location.image_url?.let { imageUrl ->
                                ivReplyPhoto.loadImage(getFileUrl(imageUrl), thumbnail = 1f)
                                tvReplyPhotoCount.visibility = View.GONE
                                vReplyBlur.visibility = View.GONE
                            }
                        }
                    }

                    // Same layout as location, but the image comes from liveLocation.imageUrl.
                    15 -> {
                        txtReplyContent.visibility = View.GONE
                        rlPhotoReplyContent.visibility = View.VISIBLE
                        // Cleared for the same reason as in the location branch, so a missing
                        // image url leaves the area blank.
                        ivReplyPhoto.setImageDrawable(null)
                        tvReplyPhotoCount.visibility = View.GONE
                        vReplyBlur.visibility = View.GONE

                        replyMessage.attachment?.liveLocation?.let { liveLocation ->
                            liveLocation.imageUrl?.let { imageUrl ->
                                ivReplyPhoto.loadImage(getFileUrl(imageUrl), thumbnail = 1f)
                                tvReplyPhotoCount.visibility = View.GONE
                                vReplyBlur.visibility = View.GONE
                            }
                        }
                    }

                    // The file name is shown with a trailing attachment icon. With no name, the
                    // placeholder text is shown, and no icon appears because the drawables were
                    // cleared above.
                    12 -> {
                        txtReplyContent.visibility = View.VISIBLE
                        rlPhotoReplyContent.visibility = View.GONE
                        replyMessage.attachment?.file?.name?.let {
                            txtReplyContent.text = it
                            txtReplyContent.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_reply_file_attacthment,
                                0
                            )
                        } ?: kotlin.run {
                            txtReplyContent.text =
                                root.context.resources.getString(R.string.message_reply_content_empty)
                        }
                    }

                    else -> {
                        // Any type not listed above falls back to the text placeholder.
                        showReplyEmpty()
                    }
                }
                // The handler is set only when a quoted message exists. Example: id "abc_123"
                // reports "abc", and a null id makes the tap do nothing.
                rlReplyContainer.clickDebounce {
                    replyMessage.id?.let { messId ->
                        abstractClickListener.onReplyClicked(
                            messId.substringBefore("_")
                        )
                    }
                }
            }

            // Separate icons by theme for secret chat
            if (groupType == 1) {
                // In this branch both icons get the secret-chat colors, whatever the message
                // status is.
                themeHelperImpl.setThemeColorForSecretChat(
                    imgReplay, imgSend
                )
            } else {
                // imgReplay is tinted on every non-secret bind, separately from the
                // status-dependent icons below.
                themeHelperImpl.setThemeColorForViews(
                    imgReplay
                )
                // Only status 5 (seen) gives the send and pin icons the theme color. Every other
                // status clears both tints.
                when (item.status) {
                    5L -> {
                        themeHelperImpl.setThemeColorForViews(
                            imgSend, imgSortPinMessage
                        )
                    }

                    else -> {
                        imgSend.imageTintList = null
                        imgSortPinMessage.imageTintList = null
                    }
                }
            }
            // Read fresh on each bind, so a preference change shows up the next time the row is
            // bound.
            if (preferencesHelperImpl.getPrivacySeenEnabled()) {
                tvSeen.visibility = View.VISIBLE
                // Status 1 sent, 4 received, 5 seen
                tvSeen.text = when (item.status) {
                    // Any status other than 4 or 5 falls through to the sent label, just like
                    // status 1.
                    1L -> {
                        StringUtils.getString(R.string.str_message_sent)
                    }
                    4L -> {
                        StringUtils.getString(R.string.str_message_received)
                    }
                    5L -> {
                        StringUtils.getString(R.string.str_message_seen)
                    }
                    else -> {
                        StringUtils.getString(R.string.str_message_sent)
                    }
                }
            } else {
                tvSeen.visibility = View.GONE
            }
            // This runs last, after textReply was filled at the start of bind. It passes a fixed
            // status of 6 rather than item.status, together with groupType.
            themeHelperImpl.setThemeColorForMessage(
                view = _binding.textReply, status = 6, type = groupType
            )
        }
    }

    /**
     * Shared fallback for an empty image list, a missing video url and unknown types. It shows the
     * placeholder text and hides the photo area, undoing any earlier visibility change in the same
     * bind.
     */
    private fun showReplyEmpty() {
        _binding.apply {
            txtReplyContent.text =
                root.context.resources.getString(R.string.message_reply_content_empty)
            txtReplyContent.visibility = View.VISIBLE
            rlPhotoReplyContent.visibility = View.GONE
        }
    }
}
