/*
 * Binds one incoming chat message into a receiver row and fills its title text and link preview.
 * bind first resets the avatar and sets the layout's binding variables. It then takes exactly one
 * of three paths: a fixed "Group Call" label for type 16, a deleted-message notice for status 3,
 * or the message text with mention and link spans plus an optional link preview. Mention and
 * website taps go to the shared ItemClickListener, and the avatar tap goes to the per-item
 * callback.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.content.Context
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageReceiverBinding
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
 * The theme helper supplies the accent colour used for spans, the receiver colour and the pin
 * icon. The preferences helper is read on every bind for the SDK appId that switches link
 * behaviour. groupRepository may be null and is handed straight to the span builder.
 */
class MessageTextReceiverViewHolder(
    val _binding: RowMessageReceiverBinding,
    private val contentClickListener: ItemClickListener?,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupRepository: GroupRepository? = null,
    private val preferencesHelperImpl: PreferencesHelperImpl,
) : BaseViewHolder<ViewDataBinding>(_binding) {

    fun bind(
        item: NeMessage,
        messagePosition: MessagePosition,
        members: List<NeUser>?,
        avatarCallback: () -> Unit,
        isSingle: Boolean,
        context: Context? = null,
        isPinMessage: Boolean
    ) {
        // Clears any drawable left from an earlier bind, so a reused row does not keep another
        // message's avatar until the new one is set.
        _binding.ivAvatarReceiver.setImageDrawable(null)

        // Inside apply the binding is the receiver, so the plain assignments below set the
        // layout's data-binding variables.
        _binding.apply {
            this.item = item
            this.messagePosition = messagePosition
            this.isSingle = isSingle
            this.isPinMessage = isPinMessage
            this.receiverColor = themeHelperImpl.getMainColor()

            // Branch order matters: the type check comes before the status check, so a type-16
            // message with status 3 still renders as a group call.
            when {
                // Type 16: group call message
                item.type == 16 -> {
                    newPreview.isGone = true
                    // Uses the fixed text "Group Call" instead of item.content, and the preview
                    // stays hidden.
                    AppUtils.setupSpannableString(
                        textView = txtTitle,
                        getMentionType = MentionType.PARTNER,
                        content = "Group Call",
                        members = members ?: emptyList(),
                        onMentionClick = { mention -> contentClickListener?.onMentionClick(mention) },
                        onGoToWebsite = { url -> contentClickListener?.onGoToWebsite(url) },
                        appColor = themeHelperImpl.getMainColor(),
                        groupRepository,
                        isUp = preferencesHelperImpl.getSdkConfig()?.appId == 2
                    )
                    txtTitle.setBackgroundResource(R.drawable.bg_single_receiver)
                }

                // Status 3: deleted message
                item.status == 3L -> {
                    // The author name falls back from the owner's display name to senderName, then
                    // to the localized unknown-user string.
                    val messageOwner =
                        item.owner?.getDisplayName
                            ?: item.senderName
                            ?: StringUtils.getString(com.pribelia.base.chat.R.string.unknown_user)
                    txtTitle.messageDeleted(item, messageOwner)
                    newPreview.isGone = true
                }

                else -> {
                    // Null content becomes an empty string here. isUp is true only when the SDK
                    // config exists and its appId is 2.
                    AppUtils.setupSpannableString(
                        textView = txtTitle,
                        getMentionType = MentionType.PARTNER,
                        content = item.content ?: "",
                        members = members ?: emptyList(),
                        onMentionClick = { mention -> contentClickListener?.onMentionClick(mention) },
                        onGoToWebsite = { url -> contentClickListener?.onGoToWebsite(url) },
                        appColor = themeHelperImpl.getMainColor(),
                        groupRepository,
                        isUp = preferencesHelperImpl.getSdkConfig()?.appId == 2
                    )
                    txtTitle.setBackgroundResource(R.drawable.bg_single_receiver)

                    // Null content, or content that fails isNotNull, hides the preview. Only the
                    // URL path below can make it visible again.
                    item.content?.let { textContent ->
                        if (textContent.isNotNull()) {
                            // When appId is 2, the whole message text, not linkData, goes to
                            // onGoToWebsite. Otherwise the preview view handles the click itself.
                            newPreview.setClickListener(object : LinkClickListener {
                                override fun onClick(view: View, linkData: LinkData) {
                                    if (preferencesHelperImpl.getSdkConfig()?.appId == 2)
                                        contentClickListener?.onGoToWebsite(textContent)
                                    else
                                        newPreview.onLinkClicked()
                                }
                            })

                            // A null result means no URL was found in the text, so the preview is
                            // hidden at once.
                            val linkPreview = AppUtils.getUrlFromMessage(textContent)
                            if (linkPreview == null) {
                                newPreview.isVisible = false
                            } else {
                                // Visibility changes only inside these callbacks: it shows on
                                // success and hides on error. Until one of them runs, the preview
                                // keeps its earlier state.
                                newPreview.load(linkPreview, object : LinkViewCallback {
                                    override fun onSuccess(data: LinkData) {
                                        newPreview.isVisible = true
                                    }

                                    override fun onError(exception: Exception) {
                                        newPreview.isVisible = false
                                    }
                                })
                            }
                        } else {
                            newPreview.isGone = true
                        }
                    } ?: run { newPreview.isGone = true }
                }
            }

            // The listener is set again on every bind, so it always calls this item's
            // avatarCallback.
            ivAvatarReceiver.clickDebounce { avatarCallback() }

            // The pin icon is tinted with the current theme colour on every bind.
            themeHelperImpl.setThemeColorForViews(
                imgSortPinMessage
            )
        }
    }
}
