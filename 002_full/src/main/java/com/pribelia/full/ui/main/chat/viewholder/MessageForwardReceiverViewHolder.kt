/*
 * Binds one received chat row that forwards another message: it fills the row's data-binding
 * variables, renders the row's own text and an optional link preview, then builds a compact
 * preview of the forwarded message, chosen by its numeric type code. The same type code drives a
 * debounced tap handler on the preview container, which routes to the matching
 * AbstractItemClickListener callback. Mention taps go to the optional ItemClickListener and avatar
 * taps go to the caller's lambda. showContentEmpty is the shared fallback that swaps the preview
 * for placeholder text, and theme colours come from ThemeHelperImpl, with a separate tint for
 * group type 1.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.webkit.URLUtil
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.databinding.RowForwardMessageReceiverBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.full.utils.AnimationUtils
import com.pribelia.full.utils.ItemClickListener
import com.pribelia.lite.define.MentionType
import com.pribelia.lite.define.StickerType
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.getFileUrl

/**
 * Holds the forward-receiver row binding and the listeners it reports to; groupRepository is
 * optional and is only passed through to AppUtils.setupSpannableString for mention rendering.
 */
class MessageForwardReceiverViewHolder(
     val _binding: RowForwardMessageReceiverBinding,
    private val contentClickListener: ItemClickListener?,
    private val abstractClickListener: AbstractItemClickListener,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupRepository: GroupRepository? = null,
) : BaseViewHolder<ViewDataBinding>(_binding) {
    /**
     * Fills the whole row for one message. Every branch sets the visibility of the views it uses,
     * so whatever an earlier bind left on the same binding is overwritten rather than kept.
     */
    @SuppressLint("SetTextI18n")

    fun bind(
        item: NeMessage,
        messagePosition: MessagePosition,
        members: List<NeUser>?,
        groupType: Int,
        isSingle: Boolean,
        isPinMessage: Boolean,
        avatarCallback: () -> Unit
    ) {
        // The data-binding variables are set first so that layout expressions see this message,
        // its position, group type, pin state and the theme's main colour as receiverColor.
        with(_binding) {
            this.item = item
            this.messagePosition = messagePosition
            this.groupType = groupType
            this.isSingle = isSingle
            this.isPinMessage = isPinMessage
            this.receiverColor = themeHelperImpl.getMainColor()
        }
        // textReply is shown when content is present and hidden otherwise.
        _binding.textReply.isVisible = true
        // Mentions in the row's own text use MentionType.PARTNER, and links get no click handler.
        // A null members list becomes an empty list, so mention lookup still runs without group
        // data.
        if (!item.content.isNull())
            AppUtils.setupSpannableString(
                _binding.textReply,
                mentionType = MentionType.PARTNER,
                item.content ?: "",
                members ?: emptyList(),
                onMentionClick = { mention ->
                    contentClickListener?.onMentionClick(mention)
                }, onLinkClick = null, themeHelperImpl.getMainColor(), groupRepository
            )
        else _binding.textReply.isVisible = false
        // When content is null, newPreview is hidden.
        if (item.content == null) _binding.newPreview.isGone = true
        item.content?.let {
            if (it.isNotNull() && URLUtil.isValidUrl(it)) {
                _binding.newPreview.isVisible = true
                _binding.newPreview.load(it)

            } else {
                _binding.newPreview.isGone = true
            }
        }

        // Avatar taps are debounced and handed to the caller, which decides what opening the
        // sender means.
        _binding.ivAvatarReceiver.clickDebounce {
            avatarCallback.invoke()
        }
        // Nothing in this block runs when the message carries no forwarded message. In that case
        // the header name, the preview and the container click handler are left as they were.
        item.attachment?.forwardMessage?.let { neAttachmentMessage ->
            // Preview of the forwarded message, by its message type code
            when (neAttachmentMessage.type) {
                // text
                0 -> {
                    // Forwarded text uses MentionType.REPLY, unlike the PARTNER type used for the
                    // row's own content, and shows only the text view.
                    AppUtils.setupSpannableString(
                        _binding.txtReplyContent,
                        mentionType = MentionType.REPLY,
                        neAttachmentMessage.content ?: "",
                        members ?: emptyList(),
                        onMentionClick = { mention -> contentClickListener?.onMentionClick(mention) },
                        onLinkClick = null, themeHelperImpl.getMainColor(), groupRepository
                    )
                    _binding.txtReplyContent.visibility = View.VISIBLE
                    _binding.rlPhotoReplyContent.visibility = View.GONE
                    _binding.ivPlayVideo.visibility = View.GONE
                }

                // images
                2 -> {
                    _binding.txtReplyContent.visibility = View.GONE
                    _binding.rlPhotoReplyContent.visibility = View.VISIBLE
                    _binding.ivPlayVideo.visibility = View.GONE
                    // Each image URL goes through getFileUrl. An image without a url contributes
                    // null, but it still counts toward the total shown.
                    val urls = neAttachmentMessage.attachment?.images?.map { image ->
                        image.url?.getFileUrl()
                    } ?: listOf()
                    // With one URL only that picture shows and the count badge and blur stay
                    // hidden. With three URLs, for example, the first is loaded and
                    // message_reply_image_count is formatted with 3 over a visible blur. With
                    // none, the placeholder is shown.
                    if (urls.size == 1) {
                        _binding.ivReplyPhoto.loadImage(urls[0], sizeMultiplier = 1.0f)
                        _binding.tvReplyPhotoCount.visibility = View.GONE
                        _binding.vForwardBlur.visibility = View.GONE
                    } else if (urls.size > 1) {
                        _binding.ivReplyPhoto.loadImage(urls[0], sizeMultiplier = 1.0f)
                        _binding.tvReplyPhotoCount.text = String.format(
                            binding.root.context.resources.getString(R.string.message_reply_image_count),
                            urls.size
                        )
                        _binding.tvReplyPhotoCount.isVisible = true
                        _binding.vForwardBlur.isVisible = true
                    } else {
                        showContentEmpty()
                    }
                }
        
                // location
                14 -> {
                    _binding.txtReplyContent.visibility = View.GONE
                    _binding.rlPhotoReplyContent.visibility = View.VISIBLE
                    _binding.ivPlayVideo.visibility = View.GONE
                    // Location previews show the map image; a missing or empty image_url falls
                    // back to the placeholder.
                    val url = neAttachmentMessage.attachment?.location?.image_url?.getFileUrl()
                    if (!url.isNullOrEmpty()) {
                        _binding.ivReplyPhoto.loadImage(url, sizeMultiplier = 1.0f)
                        _binding.tvReplyPhotoCount.visibility = View.GONE
                        _binding.vForwardBlur.visibility = View.GONE
                    } else {
                        showContentEmpty()
                    }
                }
                // video
                4 -> {
                    _binding.txtReplyContent.visibility = View.GONE
                    _binding.rlPhotoReplyContent.visibility = View.VISIBLE
                    // The play icon is the only visual cue that separates a video thumbnail from a
                    // photo preview.
                    _binding.ivPlayVideo.visibility = View.VISIBLE
                    val url = neAttachmentMessage.attachment?.video?.thumbnailUrl?.getFileUrl()
                    if (!url.isNullOrEmpty()) {
                        _binding.ivReplyPhoto.loadImage(url, sizeMultiplier = 1.0f)
                        _binding.tvReplyPhotoCount.visibility = View.GONE
                        _binding.vForwardBlur.visibility = View.GONE
                    } else {
                        showContentEmpty()
                    }
                }
                // file
                12 -> {
                    _binding.txtReplyContent.visibility = View.VISIBLE
                    _binding.rlPhotoReplyContent.visibility = View.GONE
                    _binding.ivPlayVideo.visibility = View.GONE
                    // With name "report" and extension "pdf" the text reads "report.pdf". An empty
                    // extension leaves "report". An empty name shows the placeholder whatever the
                    // extension.
                    val fileName: String = neAttachmentMessage.attachment?.file?.name ?: ""
                    val extension: String = neAttachmentMessage.attachment?.file?.extension ?: ""
                    if (fileName.isNotEmpty()) {
                        _binding.txtReplyContent.text = if (extension.isNotEmpty()) {
                            fileName + ".$extension"
                        } else {
                            fileName
                        }
                    } else {
                        showContentEmpty()
                    }
                }
                // sticker
                10 -> {
                    _binding.txtReplyContent.visibility = View.GONE
                    _binding.rlPhotoReplyContent.visibility = View.VISIBLE
                    _binding.vForwardBlur.visibility=View.GONE
                    _binding.ivPlayVideo.visibility = View.GONE
                    _binding.tvReplyPhotoCount.visibility = View.GONE
                    // isAnimation is true only when stickerType equals the ordinal of
                    // StickerType.ANIMATION. Both the image view and lavFWPhoto are passed so
                    // loadSticker can draw either form.
                    AnimationUtils().loadSticker(isAnimation = neAttachmentMessage.attachment?.stickerType == StickerType.ANIMATION.ordinal, stringData = neAttachmentMessage.attachment?.stickerUrl, ivSticker = _binding.ivReplyPhoto, lavSticker = _binding.lavFWPhoto)
                }
                else -> showContentEmpty()
            }
            // The header names the owner of this row's message, not of the forwarded one,
            // formatted into message_user_forward, with unknown_user when there is no owner.
            binding.root.context.resources.getString(R.string.message_user_forward).format(
                item.owner?.getDisplayName ?: binding.root.context.resources.getString(
                    R.string.unknown_user
                )
            ).also { _binding.txtReplyUserName.text = it }
            // Taps reuse the type code, but the set differs from the preview branches. Audio gets
            // a handler, while text and sticker fall to onReplyClicked with the forwarded
            // message's id, and nothing happens when that id is null.
            _binding.rlReplyContainer.clickDebounce {
                when (neAttachmentMessage.type) {
                    // video
                    4 -> {
                        neAttachmentMessage.attachment?.video?.let { it1 ->
                            abstractClickListener.onViewVideo(
                                it1, 0, true
                            )
                        }
                    }
                    // images
                    2 -> {
                        // Image URLs that resolve to null are sent as empty strings so the list
                        // keeps one entry per image, and the viewer opens at index 0.
                        neAttachmentMessage.attachment?.images?.let { it1 ->
                            val list =
                                it1.map { x -> x.url?.getFileUrl() ?: "" }
                            abstractClickListener.onDisplayImage(
                                list,
                                0,
                                false,
                                item.id
                            )
                        }
                    }
                    // audio
                    3 -> {
                        // The forwarded id is cut at the first underscore, so "abc_12" sends
                        // "abc". An id without "_" is sent whole, and the holder's layoutPosition
                        // identifies the row.
                        neAttachmentMessage.attachment?.audio?.let { audio ->
                            abstractClickListener.onAudioClick(
                                item.id,
                                neAttachmentMessage.id?.substringBefore("_"),
                                audio,
                                layoutPosition
                            )
                        }
                    }
                    // file
                    12 -> {
                        // The document callback gets the forwarded message's full id and this
                        // row's layoutPosition.
                        neAttachmentMessage.attachment?.file?.let { file ->
                            abstractClickListener.onDocumentAction(
                                neAttachmentMessage.id,
                                file,
                                layoutPosition,
                                false
                            )
                        }
                    }
                    // location
                    14 -> {
                        neAttachmentMessage.attachment?.location?.let { location ->
                            abstractClickListener.onLocationClick(location, neAttachmentMessage)
                        }
                    }
                    else -> {
                        neAttachmentMessage.id?.let { idReply -> abstractClickListener.onReplyClicked(idReply) }
                    }
                }
            }
        }

        // group type 1 is a secret chat
        if (groupType == 1) {
            // Only imgReplay is tinted here; imgSortPinMessage keeps whatever colour it had
            // before.
            themeHelperImpl.setThemeColorForSecretChat(_binding.imgReplay)
        } else {
            themeHelperImpl.setThemeColorForViews(_binding.imgReplay, _binding.imgSortPinMessage)
        }
    }

    /**
     * Fallback for forwarded content that cannot be previewed: it shows
     * message_reply_content_empty as text and hides the photo container and play icon, but it
     * leaves the count badge and blur as they were.
     */
    private fun showContentEmpty() {
        _binding.txtReplyContent.text =
            binding.root.resources.getString(R.string.message_reply_content_empty)
        _binding.txtReplyContent.visibility = View.VISIBLE
        _binding.rlPhotoReplyContent.visibility = View.GONE
        _binding.ivPlayVideo.visibility = View.GONE
    }

}
