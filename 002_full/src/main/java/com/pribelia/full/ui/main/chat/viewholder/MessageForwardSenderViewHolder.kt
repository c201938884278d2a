/*
 * Binds one row for a forwarded message: the row's own text with mention spans and a link preview,
 * a compact preview of the forwarded message chosen by its numeric type code, a click handler on
 * that preview that sends the matching attachment to a listener callback, and the tint and
 * delivery-status label. All the work happens in bind. Its branches set the visibility of the
 * views they use, so a reused row does not keep a previous message's layout. showContentEmpty is
 * the shared fallback that swaps the media area for a placeholder text when the forwarded payload
 * has nothing to show. Theme colors and the seen-privacy flag are read from the injected helpers
 * on every bind, so a change shows up the next time a row is bound.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.view.View
import android.webkit.URLUtil
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.databinding.RowForwardMessageSenderBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.full.utils.AnimationUtils
import com.pribelia.full.utils.ItemClickListener
import com.pribelia.lite.define.MentionType
import com.pribelia.lite.define.StickerType
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.getFileUrl

/**
 * The class comment marks groupType 1 as a secret chat, and that value changes only the icon
 * tinting. groupRepository may be null and is only passed through to the mention-span setup.
 */
class MessageForwardSenderViewHolder(
    val _binding: RowForwardMessageSenderBinding,
    private val contentClickListener: ItemClickListener?,
    private val abstractClickListener: AbstractItemClickListener,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupType: Int,
    private val groupRepository: GroupRepository? = null,
    private val preferencesHelperImpl: PreferencesHelperImpl
) : BaseViewHolder<ViewDataBinding>(_binding) {

    /**
     * members is the list used to resolve mentions in both the own text and forwarded text, with
     * an empty list used when it is null. isPinMessage and messagePosition are only handed to the
     * layout binding.
     */
    fun bind(
        item: NeMessage,
        messagePosition: MessagePosition,
        members: List<NeUser>?,
        isPinMessage: Boolean
    ) {
        _binding.item = item
        _binding.messagePosition = messagePosition
        _binding.isPinMessage = isPinMessage
        // The preference is read here for the layout and read again further down to drive tvSeen,
        // so both reflect the same setting at bind time.
        _binding.privacySeenEnabled = preferencesHelperImpl.getPrivacySeenEnabled()
        // When there is no own text, both the text view and the link preview are hidden, and the
        // URL check below is skipped entirely.
        if (item.content.isNull()) {
            _binding.textReply.visibility = View.GONE
            _binding.newPreview.visibility = View.GONE
        } else {
            _binding.textReply.visibility = View.VISIBLE
            // The "" fallback only satisfies the type, because this branch runs only when content
            // is present.
            AppUtils.setupSpannableString(
                _binding.textReply,
                MentionType.MINE,
                item.content ?: "",
                members ?: listOf(),
                { contentClickListener?.onMentionClick(it) },
                enableHighlight = themeHelperImpl.getMainColor(),
                groupRepository = groupRepository
            )
        }
        item.content?.let {
            if (it.takeIf { url -> url.isNotNull() }?.let(URLUtil::isValidUrl) == true) {
                _binding.newPreview.visibility = View.VISIBLE
                _binding.newPreview.load(it)
            } else {
                _binding.newPreview.visibility = View.GONE
            }
        }
        // Without a forwarded attachment, this whole block is skipped, so neither the preview
        // views nor the container click handler are set by this bind.
        item.attachment?.forwardMessage?.let { neAttachmentMessage ->
            when (neAttachmentMessage?.type) {
                // text
                0 -> {
                    AppUtils.setupSpannableString(
                        _binding.txtReplyContent,
                        MentionType.REPLY,
                        neAttachmentMessage?.content ?: "",
                        members ?: listOf(),
                        { contentClickListener?.onMentionClick(it) },
                        enableHighlight = themeHelperImpl.getMainColor(),
                        groupRepository = groupRepository
                    )
                    _binding.txtReplyContent.visibility = View.VISIBLE
                    _binding.rlPhotoReplyContent.visibility = View.GONE
                }
                // images
                2 -> {
                    _binding.txtReplyContent.visibility = View.GONE
                    _binding.rlPhotoReplyContent.visibility = View.VISIBLE
                    _binding.ivPlayVideo.visibility = View.GONE
                    // A null image URL becomes "" rather than being dropped, so the list size
                    // always equals the attachment's image count.
                    val images = neAttachmentMessage?.attachment?.images?.map { image ->
                        image.url?.let { url -> getFileUrl(url) } ?: ""
                    } ?: listOf()
                    // For example, with three images the first is loaded, the count label is
                    // formatted with 3, and the blur overlay is shown. An empty list falls through
                    // to the placeholder.
                    when {
                        images.size == 1 -> {
                            _binding.ivReplyPhoto.loadImage(images[0], thumbnail = 1.0f)
                            _binding.tvReplyPhotoCount.visibility = View.GONE
                            _binding.vForwardBlur.visibility = View.GONE
                        }
                        images.size > 1 -> {
                            _binding.ivReplyPhoto.loadImage(images[0], thumbnail = 1.0f)
                            _binding.tvReplyPhotoCount.text =
                                String.format(binding.root.context.resources.getString(R.string.message_reply_image_count), images.size)
                            _binding.tvReplyPhotoCount.visibility = View.VISIBLE
                            _binding.vForwardBlur.visibility = View.VISIBLE
                        }
                        else -> showContentEmpty()
                    }
                }
                // video
                4 -> {
                    _binding.txtReplyContent.visibility = View.GONE
                    _binding.rlPhotoReplyContent.visibility = View.VISIBLE
                    _binding.ivPlayVideo.visibility = View.VISIBLE
                    // Only the video thumbnail is loaded, with the play icon drawn over it. A
                    // missing or blank thumbnail shows the placeholder instead.
                    val path = neAttachmentMessage?.attachment?.video?.thumbnailUrl?.let { getFileUrl(it) }
                    if (path.isNullOrBlank()) showContentEmpty()
                    else {
                        _binding.ivReplyPhoto.loadImage(path, thumbnail = 1.0f)
                        _binding.tvReplyPhotoCount.visibility = View.GONE
                        _binding.vForwardBlur.visibility = View.GONE
                    }
                }
                // file
                12 -> {
                    _binding.txtReplyContent.visibility = View.VISIBLE
                    _binding.rlPhotoReplyContent.visibility = View.GONE
                    _binding.ivPlayVideo.visibility = View.GONE
                    val fileName = neAttachmentMessage?.attachment?.file?.name ?: ""
                    val extension = neAttachmentMessage?.attachment?.file?.extension ?: ""
                    // The name and extension are joined with a dot, for example "report" and "pdf"
                    // become "report.pdf". A name without an extension is shown alone, and an
                    // empty name gives the placeholder.
                    if (fileName.isNotNull()) _binding.txtReplyContent.text =
                        if (extension.isNotNull()) "$fileName.$extension" else fileName
                    else showContentEmpty()
                }
                // sticker
                10 -> {
                    _binding.rlPhotoReplyContent.visibility = View.VISIBLE
                    _binding.txtReplyContent.visibility = View.GONE
                    _binding.tvReplyPhotoCount.visibility = View.GONE
                    _binding.vForwardBlur.visibility = View.GONE
                    _binding.ivPlayVideo.visibility = View.GONE
                    // The sticker counts as animated when its stickerType equals
                    // StickerType.ANIMATION.ordinal. The static image view and the animation view
                    // are both passed so the loader can pick which one to fill.
                    AnimationUtils().loadSticker(
                        neAttachmentMessage?.attachment?.stickerType == StickerType.ANIMATION.ordinal,
                        stringData = neAttachmentMessage?.attachment?.stickerUrl,
                        ivSticker = _binding.ivReplyPhoto,
                        lavSticker = _binding.lavFWPhoto
                    )
                }
                // location
                14 -> {
                    _binding.txtReplyContent.visibility = View.GONE
                    _binding.rlPhotoReplyContent.visibility = View.VISIBLE
                    _binding.ivPlayVideo.visibility = View.GONE
                    val path = neAttachmentMessage?.attachment?.location?.image_url?.let { getFileUrl(it) }
                    if (path.isNullOrBlank()) showContentEmpty()
                    else {
                        _binding.ivReplyPhoto.loadImage(path, thumbnail = 1.0f)
                        _binding.tvReplyPhotoCount.visibility = View.GONE
                        _binding.vForwardBlur.visibility = View.GONE
                    }
                }
                else -> showContentEmpty()
            }
            // The click routing uses the same type codes as the preview and adds audio (3), which
            // has no preview branch and so shows the placeholder. Text, sticker and unknown types
            // fall to onReplyClicked with the forwarded message id.
            _binding.rlReplyContainer.clickDebounce {
                when (neAttachmentMessage?.type) {
                    // images
                    2 -> neAttachmentMessage?.attachment?.images?.let { list ->
                        val listUrl = list.map { image -> image.url?.let { url -> getFileUrl(url) } ?: "" }
                        // The viewer gets every image URL and starts at index 0, using the same ""
                        // substitution for missing URLs as the preview.
                        abstractClickListener.onDisplayImage(listUrl, 0, false, item.id)
                    }
                    // video
                    4 -> neAttachmentMessage?.attachment?.video?.let { video ->
                        abstractClickListener.onViewVideo(video, 0, true)
                    }
                    // audio
                    3 -> neAttachmentMessage?.attachment?.audio?.let { audio ->
                        abstractClickListener.onAudioClick(
                            item.id,
                            neAttachmentMessage?.id?.substringBefore("_"),
                            audio,
                            layoutPosition
                        )
                    }
                    // file
                    12 -> neAttachmentMessage?.attachment?.file?.let { file ->
                        abstractClickListener.onDocumentAction(
                            neAttachmentMessage?.id,
                            file,
                            layoutPosition,
                            false
                        )
                    }
                    // location
                    14 -> neAttachmentMessage?.attachment?.location?.let { location ->
                        abstractClickListener.onLocationClick(location, neAttachmentMessage)
                    }
                    else -> neAttachmentMessage?.id?.let { replyId ->
                        abstractClickListener.onReplyClicked(
                            replyId
                        )
                    }
                }
            }
        }
        // 1 = secret chat
        if (groupType == 1) {
            // Secret chats use their own coloring for the reply and send icons, and the
            // seen-status tint below is not applied.
            themeHelperImpl.setThemeColorForSecretChat(_binding.imgReplay, _binding.imgSend)
        } else {
            themeHelperImpl.setThemeColorForViews(_binding.imgReplay, _binding.imgSortPinMessage)
            // 5 = seen
            if (item.status == 5L) {
                // The send icon takes the theme color only for status 5 (seen). Otherwise the tint
                // is cleared so a reused row does not keep it.
                themeHelperImpl.setThemeColorForViews(_binding.imgSend)
            } else {
                _binding.imgSend.imageTintList = null
            }
        }
        if (preferencesHelperImpl.getPrivacySeenEnabled()) {
            _binding.tvSeen.visibility = View.VISIBLE
            // Status 4 is labelled received, 5 is labelled seen, and any other value, including
            // unknown codes, is labelled sent.
            _binding.tvSeen.text = when (item.status) {
                4L -> StringUtils.getString(R.string.str_message_received)
                5L -> StringUtils.getString(R.string.str_message_seen)
                else -> StringUtils.getString(R.string.str_message_sent)
            }
        } else {
            _binding.tvSeen.visibility = View.GONE
        }
        // The own-text color is applied last, for every group type, with groupType passed so the
        // helper can tell chat kinds apart.
        themeHelperImpl.setThemeColorForMessage(_binding.textReply, 7, groupType)
    }

    /**
     * Shows the empty-content string in the text view and hides the media container and play icon.
     * The photo count and blur views are left alone because they sit inside the hidden container.
     */
    private fun showContentEmpty() {
        _binding.txtReplyContent.text = binding.root.resources.getString(R.string.message_reply_content_empty)
        _binding.txtReplyContent.visibility = View.VISIBLE
        _binding.rlPhotoReplyContent.visibility = View.GONE
        _binding.ivPlayVideo.visibility = View.GONE
    }
}
