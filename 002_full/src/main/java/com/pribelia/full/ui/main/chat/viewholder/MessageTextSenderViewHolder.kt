/*
 * Binds one row for a message the user sent. It stores the message, its position and the
 * seen-privacy flag in the data binding, then takes one of three paths: a fixed call caption for
 * type 16, a deleted placeholder for status 3, or the formatted content. The content path also
 * sets the send-icon tint, an optional status label and a link preview that loads in the
 * background. Clicks leave through the optional ItemClickListener, colours come from
 * ThemeHelperImpl, and preferences choose how link clicks are routed.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.setVisibleOrInvisible
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageSenderBinding
import com.pribelia.full.databinding.messageDeleted
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.library.linkpreview.LinkData
import com.pribelia.full.library.linkpreview.callback.LinkClickListener
import com.pribelia.full.library.linkpreview.callback.LinkViewCallback
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.ItemClickListener
import com.pribelia.lite.define.MentionType
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.util.AppUtils

/**
 * groupType is passed to every theme call, and the value 1 also picks the secret-chat tint for the
 * send icon.
 */
class MessageTextSenderViewHolder(
    val _binding: RowMessageSenderBinding,
    private val contentClickListener: ItemClickListener?,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupType: Int,
    private val groupRepository: GroupRepository? = null,
    private val preferencesHelperImpl: PreferencesHelperImpl
) : BaseViewHolder<ViewDataBinding>(_binding) {

    /**
     * Views in the row may keep state from the last message shown in them, so each branch sets the
     * preview visibility and icon tint itself.
     */
    fun bind(
        item: NeMessage,
        messagePosition: MessagePosition,
        members: List<NeUser>?,
        context: Context? = null,
        isPinMessage: Boolean
    ) {
        _binding.item = item
        _binding.messagePosition = messagePosition
        _binding.privacySeenEnabled = preferencesHelperImpl.privacySeenEnabled

        if (!isPinMessage) {
            _binding.imgSortPinMessage.setVisibleOrInvisible(true)
        }

        // type 16 is a group call message
        if (item.type == 16) {
            // The call caption holds no link, so no preview is shown.
            _binding.newPreview.visibility = View.GONE
            // The literal caption goes through the same span helper so its styling matches normal
            // text, and mention clicks do nothing here.
            AppUtils.setupSpannableString(
                text = _binding.txtTitle,
                mentionType = MentionType.MINE,
                message = "Group Call",
                members = members ?: listOf(),
                onClickMention = {
                },
                onGoToWebsite = {
                    contentClickListener?.onGoToWebsite(it)
                },
                mainColor = themeHelperImpl.getMainColor(),
                groupRepository = groupRepository,
                isSDK = preferencesHelperImpl.sdkConfig?.appId == 2
            )

            themeHelperImpl.setThemeColorForMessage(
                _binding.txtTitle,
                1,
                groupType
            )
        } else {
            // status 3 is a deleted message
            if (item.status == 3L) {
                if (item.status == 3L) {
                    // The localized "you" string is passed to messageDeleted along with the
                    // message.
                    _binding.txtTitle.messageDeleted(
                        item,
                        StringUtils.getString(R.string.text_you)
                    )
                    // Hiding the preview keeps a preview loaded for an earlier message in this row
                    // from staying on screen.
                    _binding.newPreview.visibility = View.GONE
                }
            } else {
                // Null content is passed as an empty string because the helper needs non-null
                // text. The preview code below checks for null on its own.
                AppUtils.setupSpannableString(
                    text = _binding.txtTitle,
                    mentionType = MentionType.MINE,
                    message = item.content ?: "",
                    members = members ?: listOf(),
                    onClickMention = {
                        contentClickListener?.onMentionClick(it)
                    },
                    onGoToWebsite = {
                        contentClickListener?.onGoToWebsite(it)
                    },
                    mainColor = themeHelperImpl.getMainColor(),
                    groupRepository = groupRepository,
                    isSDK = preferencesHelperImpl.sdkConfig?.appId == 2
                )

                themeHelperImpl.setThemeColorForMessage(
                    _binding.txtTitle,
                    1,
                    groupType
                )

                // The checks run in order, so a groupType of 1 wins over status 5. In every other
                // case the tint is cleared so an earlier tint does not stay on the icon.
                if (groupType == 1)
                    themeHelperImpl.setThemeColorForSecretChat(_binding.imgSend)
                else if (item.status == 5L)
                    themeHelperImpl.setThemeColorForViews(_binding.imgSend)
                else {
                    _binding.imgSend.imageTintList = null
                }

                // if enabled privacy in settings then show message status seen
                if (preferencesHelperImpl.privacySeenEnabled) {
                    _binding.tvSeen.visibility = View.VISIBLE
                    // Example: status 4 shows the received text and status 5 the seen text. Status
                    // 1, or any value not listed such as 2, falls back to the sent text.
                    _binding.tvSeen.text = when (item.status) {
                        1L -> StringUtils.getString(R.string.str_message_sent)
                        4L -> StringUtils.getString(R.string.str_message_received)
                        5L -> StringUtils.getString(
                            R.string.str_message_seen
                        )
                        else -> StringUtils.getString(R.string.str_message_sent)
                    }
                } else {
                    _binding.tvSeen.visibility = View.GONE
                }

                if (item.content == null) _binding.newPreview.visibility = View.GONE
                item.content?.let {text ->
                    if (text.isNotNull()) {
                        // When appId is 2, the click sends the whole message text to
                        // onGoToWebsite, not the link data. Otherwise the preview view handles the
                        // click itself.
                        _binding.newPreview.setClickListener(object : LinkClickListener {
                            override fun onClick(view: View, linkData: LinkData) {
                                if (preferencesHelperImpl.sdkConfig?.appId == 2) {
                                    contentClickListener?.onGoToWebsite(text)
                                } else {
                                    _binding.newPreview.onLinkClicked()
                                }
                            }
                        })

                        // Only the URL that getUrlFromMessage finds is previewed, and a null
                        // result means the text has no URL to load.
                        val urlFromMessage = AppUtils.getUrlFromMessage(text)
                        if (urlFromMessage == null)
                            _binding.newPreview.visibility = View.GONE
                        else {
                            // Visibility stays as it is until the callback runs. Success shows the
                            // preview and any error hides it.
                            _binding.newPreview.load(
                                link = urlFromMessage, callback = object : LinkViewCallback{
                                    override fun onSuccess(data: LinkData) {
                                        _binding.newPreview.visibility = View.VISIBLE
                                    }

                                    override fun onError(exception: Exception) {
                                        _binding.newPreview.visibility = View.GONE
                                    }
                                }
                            )
                        }
                    } else _binding.newPreview.visibility = View.GONE
                }
            }
        }

        /// Set Themer
        themeHelperImpl.setThemeColorForViews(
            _binding.imgSortPinMessage
        )
    }
}
