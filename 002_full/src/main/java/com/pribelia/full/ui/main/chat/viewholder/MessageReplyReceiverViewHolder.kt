/*
 * Binds a received chat message that quotes another message into a reply row layout. bind fills
 * the binding's variables, formats the message text with mention spans, sets the "reply for"
 * header, shows or hides the link preview and hooks the avatar click. It then calls
 * applyReplyContain, which picks the quoted message's rendering from its numeric type. The two
 * image and video branches read files from a local secret folder when groupType is 1, and
 * otherwise use remote URLs through getFileUrl. The same views are reset at the start of each
 * quoted-item render, so branches can rely on a known starting state.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.FileUtils.isFileExists
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.databinding.RowReplyMessageReceiverBinding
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
 * Holds the row binding plus the listeners, theme helper and preferences used while binding.
 * groupType selects local-folder lookups and the theme method, and groupRepository may be null and
 * is only passed on to the AppUtils text helpers.
 */
class MessageReplyReceiverViewHolder(
    val _binding: RowReplyMessageReceiverBinding,
    private val contentClickListener: ItemClickListener?,
    private val abstractClickListener: AbstractItemClickListener,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupType: Int,
    private val groupRepository: GroupRepository? = null,
    private val preferencesHelperImpl: PreferencesHelperImpl
) : BaseViewHolder<ViewDataBinding>(_binding) {

    /**
     * Expects members to be the users used for resolving mentions, both in the message text and in
     * the quoted text. avatarCallback is only attached as a click action here and is not called
     * during binding.
     */
    fun bind(
        item: NeMessage,
        position: MessagePosition,
        members: List<NeUser>,
        isSingle: Boolean,
        isPinMessage: Boolean,
        avatarCallback: () -> Unit
    ) {
        // Logs the owner's group color at error level on every bind; the value is only logged and
        // is not applied to any view here.
        Logger.e("color in group == ${item.owner?.colorInGroup}")
        // These assignments feed the layout's data-binding variables; the text, preview and reply
        // views below are then set directly on the views.
        _binding.item = item
        _binding.messagePosition = position
        _binding.receiverColor = themeHelperImpl.getMainColor()
        _binding.isSingle = isSingle
        _binding.isPinMessage = isPinMessage

        // The message body is formatted with MentionType.PARTNER and the theme's main color, and a
        // null content is passed as an empty string. Mention taps are forwarded to
        // contentClickListener, and nothing happens on a tap when that listener is null.
        AppUtils.setupSpannableString(
            _binding.textReply,
            MentionType.PARTNER,
            item.content ?: "",
            members,
            {
                contentClickListener?.onMentionClick(it)
            },
            color = themeHelperImpl.getMainColor(),
            groupRepository = groupRepository
        )
        // The header fills the message_reply_for_user format with the quoted owner's display name,
        // or with the unknown_user string when there is no quoted message or it has no owner.
        if (item.attachment?.replyMessage?.owner != null) {
            _binding.txtReplyUserName.text = String.format(
                _binding.root.context.resources.getString(R.string.message_reply_for_user),
                item.attachment?.replyMessage?.owner?.getDisplayName
            )
        } else {
            _binding.txtReplyUserName.text = String.format(
                _binding.root.context.resources.getString(R.string.message_reply_for_user),
                _binding.root.context.resources.getString(R.string.unknown_user)
            )
        }
        // A null content hides the preview. Otherwise the preview is shown only when the content
        // is a valid URL.
        if (item.content == null) _binding.newPreview.visibility = View.GONE
        item.content?.let {
            // Both checks must hold for the preview to show, so a blank or non-URL body hides it.
            if (it.isNotNull() && URLUtil.isValidUrl(it)) {
                _binding.newPreview.visibility = View.VISIBLE
                _binding.newPreview.load(it)
            } else {
                _binding.newPreview.visibility = View.GONE
            }
        }

        // The avatar tap goes through clickDebounce rather than a plain click listener.
        _binding.ivAvatarReceiver.clickDebounce {
            avatarCallback()
        }
        // Runs last, so the reply area is filled after the message's own text and preview.
        applyReplyContain(item, members)
    }
    /**
     * Does nothing when the message has no quoted message, so the reply views keep whatever was
     * set on them before.
     */
    private fun applyReplyContain(item: NeMessage, members: List<NeUser>) {
        item.attachment?.replyMessage?.let { quotedMessage ->
            _binding.ivVidPlay.visibility = View.GONE
            _binding.txtReplyContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            when (quotedMessage.type) {
                // text, link, voice call
                0, 8, 9 -> {
                    // When this check returns true the quoted text is shown as plain text.
                    // Otherwise it is formatted with MentionType.REPLY, with the same color and
                    // mention callback as the main body.
                    if (AppUtils.checkNotContainWebPhoneOrMention(
                            quotedMessage.content ?: "",
                            members,
                            groupRepository
                        )
                    ) {
                        _binding.txtReplyContent.text = quotedMessage.content
                    } else {
                        AppUtils.setupSpannableString(
                            textView = _binding.txtReplyContent,
                            mentionType = MentionType.REPLY,
                            content = quotedMessage.content ?: "",
                            members = members,
                            onMentionClick = {
                                contentClickListener?.onMentionClick(it)
                            },
                            color = themeHelperImpl.getMainColor(),
                            groupRepository = groupRepository
                        )

                    }
                    // Text-type replies always show the text view and hide the photo container,
                    // whichever formatting path was taken.
                    _binding.txtReplyContent.visibility = View.VISIBLE
                    _binding.rlPhotoReplyContent.visibility = View.GONE
                }

                // sticker
                10 -> {
                    // The sticker type is stored as an int, so it is compared with the enum's
                    // ordinal rather than the enum itself.
                    val isAnimationSticker = quotedMessage.attachment?.stickerType == StickerType.ANIMATION.ordinal
                    val imageView = _binding.ivReplyPhoto
                    val lavSticker: LottieAnimationView = _binding.lavReplyPhoto
                    // The photo container is reused for stickers, with the count and blur overlays
                    // that multi-image replies use turned off.
                    _binding.rlPhotoReplyContent.visibility = View.VISIBLE
                    _binding.txtReplyContent.visibility = View.GONE
                    _binding.tvReplyPhotoCount.visibility = View.GONE
                    _binding.vReplyBlur.visibility = View.GONE

                    if (quotedMessage.attachment?.stickerUrl.isNullOrBlank()) {
                        // no sticker url: build it from the app id and the sticker id
                        if (quotedMessage.attachment?.stickerId?.isNotBlank() == true) {
                            // The key passed to getStickerUrl is the app id, an underscore and the
                            // sticker id; with no sdkConfig the app id falls back to 1, so a
                            // sticker id "abc" gives "1_abc".
                            AnimationUtils().loadSticker(
                                isAnimationSticker,
                                getStickerUrl(
                                    (preferencesHelperImpl.sdkConfig?.appId ?: 1).toString() + "_" + quotedMessage.attachment?.stickerId
                                ),
                                StickerLoadType.URL,
                                imageView,
                                lavSticker)
                        } else {
                            // With both the URL and the id blank, the blank stickerUrl is passed
                            // on as it is and the default load type of loadSticker is used.
                            AnimationUtils().loadSticker(
                                isAnimationSticker,
                                quotedMessage.attachment?.stickerUrl,
                                ivSticker = imageView,
                                lavSticker = lavSticker)
                        }
                    } else {
                        // A non-blank stickerUrl is used directly with the default load type.
                        AnimationUtils().loadSticker(
                            isAnimationSticker,
                            quotedMessage.attachment?.stickerUrl,
                            ivSticker = imageView,
                            lavSticker = lavSticker)
                    }
                }

                // image
                2 -> {
                    _binding.txtReplyContent.visibility = View.GONE
                    _binding.rlPhotoReplyContent.visibility = View.VISIBLE
                    // group type 1 is a secret chat, whose files may be stored locally
                    val images = if (groupType == 1) {
                        // The folder name is the quoted id up to its first underscore; an id
                        // "abc_2" gives "<secret folder>/abc", and an id with no underscore is
                        // used whole.
                        val localImagesFolder: String =
                            FileUtils.getSecretFolderPath() + "/" + quotedMessage.id?.split("_")?.first()
                        // Each image is resolved in order: a local link is kept as it is, then a
                        // file of that name in the local folder, then the remote URL. An image
                        // with no url becomes an empty string, so the list keeps one entry per
                        // image.
                        quotedMessage.attachment?.images?.map { image ->
                            when {
                                image.url?.isLocalLink() == true -> image.url
                                isFileExists("$localImagesFolder/${image.url}") -> "$localImagesFolder/${image.url}"
                                else -> image.url?.getFileUrl() ?: ""
                            }
                        } ?: emptyList()
                    } else {
                        // Outside group type 1 every image goes through getFileUrl, again with an
                        // empty string for a missing url.
                        quotedMessage.attachment?.images?.map { image ->
                            image.url?.getFileUrl() ?: ""
                        } ?: emptyList()
                    }
                    // Only the first image is drawn. For three images the count text is
                    // message_reply_image_count formatted with 3 and the blur is shown over the
                    // photo, while one image shows no count or blur.
                    if (images.size == 1) {
                        _binding.ivReplyPhoto.loadImage(images[0], thumbnail = 1f)
                        _binding.tvReplyPhotoCount.visibility = View.GONE
                        _binding.vReplyBlur.visibility = View.GONE

                    } else if (images.size > 1) {
                        _binding.ivReplyPhoto.loadImage(images[0], thumbnail = 1f)
                        _binding.tvReplyPhotoCount.text = String.format(
                            _binding.root.context.resources.getString(R.string.message_reply_image_count),
                            images.size
                        )
                        _binding.tvReplyPhotoCount.visibility = View.VISIBLE
                        _binding.vReplyBlur.visibility = View.VISIBLE
                    } else {
                        // An empty or missing image list falls back to the empty-content text
                        // instead of an empty photo box.
                        _binding.txtReplyContent.text =
                            _binding.root.context.resources.getString(R.string.message_reply_content_empty)
                        _binding.txtReplyContent.visibility = View.VISIBLE
                        _binding.rlPhotoReplyContent.visibility = View.GONE
                    }

                }

                // location
                14 -> {
                    _binding.txtReplyContent.visibility = View.GONE
                    _binding.rlPhotoReplyContent.visibility = View.VISIBLE
                    // The old drawable is cleared first, so a location with no image_url shows a
                    // blank photo rather than a previous picture.
                    _binding.ivReplyPhoto.setImageDrawable(null)
                    _binding.tvReplyPhotoCount.visibility = View.GONE
                    _binding.vReplyBlur.visibility = View.GONE
                    // The map snapshot comes from location.image_url, and the overlays hidden
                    // again inside mirror the reset just above.
                    quotedMessage.attachment?.location?.let { location ->
                        location.image_url?.let { imageUrl ->
                            _binding.ivReplyPhoto.loadImage(imageUrl.getFileUrl(), thumbnail = 1f)
                            _binding.tvReplyPhotoCount.visibility = View.GONE
                            _binding.vReplyBlur.visibility = View.GONE

                        }
                    }
                }

                // live location
                15 -> {
                    // Live location works like plain location but reads liveLocation.imageUrl.
                    _binding.txtReplyContent.visibility = View.GONE
                    _binding.rlPhotoReplyContent.visibility = View.VISIBLE
                    _binding.ivReplyPhoto.setImageDrawable(null)
                    _binding.tvReplyPhotoCount.visibility = View.GONE
                    _binding.vReplyBlur.visibility = View.GONE
                    quotedMessage.attachment?.liveLocation?.let { location ->
                        location.imageUrl?.let { imageUrl ->
                            _binding.ivReplyPhoto.loadImage(imageUrl.getFileUrl(), thumbnail = 1f)
                            _binding.tvReplyPhotoCount.visibility = View.GONE
                            _binding.vReplyBlur.visibility = View.GONE

                        }
                    }
                }

                // video
                4 -> {
                    _binding.txtReplyContent.visibility = View.GONE
                    _binding.rlPhotoReplyContent.visibility = View.VISIBLE
                    quotedMessage.attachment?.video?.let { video ->
                        video.url?.let { videoUrl ->
                            if (groupType == 1) {
                                // The folder is built from the quoted id as in the image branch.
                                val localVideosFolder: String =
                                    FileUtils.getSecretFolderPath() + "/" + quotedMessage.id?.split(
                                        "_"
                                    )?.first()

                                // The thumbnail is taken from the first source found, in order: a
                                // local "video_thumbnail" file, a local file named "0", the remote
                                // thumbnail URL, and finally the video URL itself.
                                val thumbnailUrl: String? =
                                    if (isFileExists("$localVideosFolder/video_thumbnail"))
                                        "$localVideosFolder/video_thumbnail"
                                    else if (isFileExists("$localVideosFolder/0"))
                                        "$localVideosFolder/0"
                                    else
                                        quotedMessage.attachment?.video?.thumbnailUrl.getFileUrl()
                                            ?: videoUrl.getFileUrl()

                                _binding.ivReplyPhoto.loadImage(thumbnailUrl, thumbnail = 1f)

                            } else {
                                // The remote thumbnail is used when getFileUrl gives a value for
                                // it, and otherwise the video URL is used.
                                val thumbnailUrl: String? =
                                    quotedMessage.attachment?.video?.thumbnailUrl.getFileUrl()
                                        ?: videoUrl.getFileUrl()

                                _binding.ivReplyPhoto.loadImage(thumbnailUrl, thumbnail = 1f)
                            }

                            _binding.vReplyBlur.visibility = View.GONE
                            _binding.tvReplyPhotoCount.visibility = View.GONE
                            // The play icon marks the quoted item as a video. It is hidden before
                            // each quoted item is drawn.
                            _binding.ivVidPlay.visibility = View.VISIBLE
                        }
                    } ?: run {
                        // Reached when the quoted message has no video or the video has no url;
                        // the text view then shows the empty-content message instead of a photo.
                        _binding.txtReplyContent.text =
                            _binding.root.context.resources.getString(R.string.message_reply_content_empty)
                        _binding.txtReplyContent.visibility = View.VISIBLE
                        _binding.rlPhotoReplyContent.visibility = View.GONE
                    }

                }

                // audio
                3 -> {
                    // Audio is always shown as text, never as a photo.
                    _binding.txtReplyContent.visibility = View.VISIBLE
                    _binding.rlPhotoReplyContent.visibility = View.GONE
                    quotedMessage.attachment?.audio?.let { audio ->
                        audio.url?.let {
                            // Any non-null audio url gives the generic last_message_audio label;
                            // the url itself is not shown.
                            _binding.txtReplyContent.text =
                                _binding.root.context.resources.getString(R.string.last_message_audio)
                        } ?: run {
                            _binding.txtReplyContent.text =
                                _binding.root.context.resources.getString(R.string.message_reply_content_empty)
                        }
                    } ?: run {
                        _binding.txtReplyContent.text =
                            _binding.root.context.resources.getString(R.string.message_reply_content_empty)
                    }

                }

                // file
                12 -> {
                    _binding.txtReplyContent.visibility = View.VISIBLE
                    _binding.rlPhotoReplyContent.visibility = View.GONE
                    // The file name is shown with the attachment icon placed on the right side of
                    // the text, which the reset at the top of this method clears for other types.
                    quotedMessage.attachment?.file?.name?.let {
                        _binding.txtReplyContent.text = it
                        _binding.txtReplyContent.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_reply_file_attacthment,
                            0
                        )
                    } ?: run {
                        // A file with no name shows the empty-content text without the icon.
                        _binding.txtReplyContent.text =
                            _binding.root.context.resources.getString(R.string.message_reply_content_empty)
                    }
                }

                else -> {
                    // Types not listed above show the empty-content text in place of a preview.
                    _binding.txtReplyContent.text =
                        _binding.root.context.resources.getString(R.string.message_reply_content_empty)
                    _binding.txtReplyContent.visibility = View.VISIBLE
                    _binding.rlPhotoReplyContent.visibility = View.GONE
                }
            }
            // The tap sends the quoted id up to its first underscore, so "123_9" is reported as
            // "123". An id with no underscore is sent whole, and a null id makes the tap do
            // nothing.
            _binding.rlReplyContainer.clickDebounce {
                quotedMessage.id?.let { localId ->
                    abstractClickListener.onReplyClicked(localId.substringBefore(delimiter = "_"))

                }
            }

            // Group type 1 colors the reply icon and pin icon with the secret-chat theme, and any
            // other type uses the normal theme colors.
            if (groupType == 1) {
                themeHelperImpl.setThemeColorForSecretChat(
                    arrayOf<View>(
                        _binding.ivReplay,
                        _binding.imgSortPinMessage
                    )
                )
            } else {
                themeHelperImpl.setThemeColorForViews(
                    arrayOf<View>(
                        _binding.ivReplay,
                        _binding.imgSortPinMessage
                    )
                )
            }

        }
    }
}
