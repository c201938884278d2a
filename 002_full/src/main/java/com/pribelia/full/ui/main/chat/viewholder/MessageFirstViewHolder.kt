/*
 * Turns a service-style chat message into one line of readable text inside a bound row layout. The
 * bind method stores the message on the binding and builds a name for the message owner, marked as
 * the current user when the owner id equals userID. It then branches on the message's numeric type
 * code; for type 6 it also checks which attachment field is set. Each branch picks a string
 * resource and fills its placeholders, and the result is assigned to txtFirstText. groupType,
 * userID and groupRepository are fixed when the holder is built, and the repository is read only
 * in the group-call invite case.
 */
package com.pribelia.full.ui.main.chat.viewholder

import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.TimeUtils
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemFirstMessageBinding
import com.pribelia.lite.R.string as LiteRString
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.util.AppUtils

/**
 * Keeps the concrete ItemFirstMessageBinding as _binding so bind can reach item and txtFirstText,
 * while the base class receives the same object as a generic ViewDataBinding.
 */
class MessageFirstViewHolder(
    val _binding: ItemFirstMessageBinding,
    private val groupType: Int,
    private val userID: Long,
    private val groupRepository: GroupRepository
) : BaseViewHolder<ViewDataBinding>(_binding) {

    /**
     * members is searched by id to resolve the partner and link-joiner names; when it is null
     * those lookups give null and the unknown_user string is used instead. isOneToOne is read only
     * for type 5.
     */
    fun bind(
        neMessage: NeMessage,
        groupName: String? = null,
        isOneToOne: Boolean = false,
        members: List<NeUser>?
    ) {
        // Makes the message available to the layout's binding expressions; the visible text of
        // txtFirstText is set separately below.
        _binding.item = neMessage
        val context = _binding.root.context
        // Example: owner id 42 with userID 42 gives text_message_user_is_you formatted with the
        // owner's display name; owner id 7 gives the plain display name. A null owner compares
        // unequal to userID, so it falls to the else branch and yields unknown_user.
        val nameOfCreator = if (neMessage.owner?.id == userID) {
            val accountName = neMessage.owner?.getDisplayName
            String.format(context.resources.getString(R.string.text_message_user_is_you), accountName)
        } else {
            neMessage.owner?.getDisplayName ?: context.resources.getString(R.string.unknown_user)
        }

        // Group types: 1 = secret chat, 2 = group, 4 = channel
        val txtFistText = _binding.txtFirstText
        // Each branch yields a CharSequence, usually spanned text from AppUtils.getSpannedText but
        // sometimes a plain String, so the view accepts either.
        txtFistText.text = when (neMessage.type) {
            // Conversation created
            5 -> {
                when {
                    // The one-to-one check comes before the channel check, so a one-to-one
                    // conversation never gets the channel-created wording, whatever its groupType.
                    isOneToOne -> {
                        // In a secret chat (groupType 1) the partner is the first other member
                        // when the current user owns the message, and the owner themself
                        // otherwise. Example: userID 1 and owner 2 gives member 2. Every other
                        // one-to-one type takes the first member whose id differs from the
                        // owner's.
                        val partner = if (groupType == 1) {
                            if (neMessage.owner?.id == userID) {
                                members?.firstOrNull { it.id != neMessage.owner?.id }
                            } else {
                                members?.firstOrNull { it.id == neMessage.owner?.id }
                            }
                        } else {
                            members?.firstOrNull { it.id != neMessage.owner?.id }
                        }
                        // Only secret chats vary the wording by who created the chat; all other
                        // one-to-one types share message_first_created.
                        val strId = when (groupType) {
                            1 -> {
                                if (neMessage.owner?.id == userID) {
                                    R.string.message_first_created_secret_Chat_owner
                                } else {
                                    R.string.message_first_created_secret_Chat_partner
                                }
                            }
                            else -> R.string.message_first_created
                        }
                        AppUtils.getSpannedText(
                            context.getString(strId, partner?.getDisplayName ?: context.getString(R.string.unknown_user))
                        )
                    }

                    groupType == 4 -> {
                        // A message without content falls back to the generic text_channel word,
                        // so the sentence still reads whole.
                        val createdChannelName = if (neMessage.content.isNull()) StringUtils.getString(R.string.text_channel) else neMessage.content
                        AppUtils.getSpannedText(
                            context.getString(R.string.message_first_channel_created, createdChannelName)
                        )
                    }

                    else -> {
                        // Any other created conversation is described by who created it, using
                        // nameOfCreator.
                        AppUtils.getSpannedText(
                            context.getString(R.string.message_first_group_created, nameOfCreator)
                        )
                    }
                }
            }

            // Member left the group or channel
            7 -> {
                // Leaving a channel and leaving any other conversation use separate strings, and
                // both name the message owner.
                if (groupType == 4) {
                    AppUtils.getSpannedText(
                        context.getString(R.string.message_first_unfollow_channel, nameOfCreator)
                    )
                } else {
                    AppUtils.getSpannedText(
                        context.getString(R.string.message_first_group_leave, nameOfCreator)
                    )
                }
            }

            // Group updated through an attachment
            6 -> {
                // All fields are read through a nullable attachment. A null attachment leaves
                // every field null, so the branch falls through to the default text chosen by
                // groupType.
                val attachment = neMessage.attachment
                val changeAvatarGroup = attachment?.updatedGroupAvatar
                val changeNameGroup = attachment?.updatedGroupName
                val changeBackgroundGroup = attachment?.updatedGroupBackground
                val lstMemberAdded = attachment?.addedUins
                val removeMember = attachment?.removedUin
                val changeOwner = attachment?.ownerUin
                val pinMessage = attachment?.pin_message
                val unpinMessage = attachment?.unpin_message
                val unpinAllMessage = attachment?.unpin_all_message
                val addedAdmin = attachment?.addedAdminUins
                val removedAdmin = attachment?.removedAdminUin
                val updatedMessageDeleteTimer = attachment?.updated_message_delete_timer
                // Missing or unparsable timestamps become 0, which then fails the
                // greater-than-zero test below.
                val groupCallCreatedAt = (attachment?.callGroup?.createdAt?.toLongOrNull()) ?: 0L
                val groupCallStoppedAt = (attachment?.callGroup?.stoppedAt?.toLongOrNull()) ?: 0L
                val lstJoinByLink = attachment?.pushAllUins
                val groupCall = attachment?.callGroup
                // Example: createdAt "1000" and stoppedAt "1090" count as an ended call with a
                // difference of 90. A stoppedAt of 0, or one not after createdAt, counts as not
                // ended.
                val hasGroupCallEnded = groupCall.isNotNull() && groupCallCreatedAt > 0 && groupCallStoppedAt > groupCallCreatedAt
                // Branch order sets priority, and the first matching condition wins. An attachment
                // carrying both a delete timer and a new name is therefore shown only as a timer
                // change.
                when {
                    hasGroupCallEnded -> {
                        // The stop-minus-start difference is formatted by TimeUtils.second2String
                        // and appended in parentheses after the group_call_end_call text.
                        val durationCall = TimeUtils.second2String(groupCallStoppedAt - groupCallCreatedAt)
                        "${StringUtils.getString(LiteRString.group_call_end_call)} ($durationCall)"
                    }
                    // This branch is reached only when the call has not ended.
                    groupCall.isNotNull() && groupCall?.invitedUins?.size!! > 0 -> {
                        // The call group lists invited users: show who invited whom
                        val createUserId = attachment?.callGroup?.invitedUins?.getOrNull(0)?.toLongOrNull() ?: 0L
                        // If the repository returns no user for the id, the text falls back to
                        // unknown_group_call_user.
                        val userCreated = groupRepository.getUserById(createUserId)
                        val userCreatedName = userCreated?.getDisplayName ?: StringUtils.getString(LiteRString.unknown_group_call_user)
                        // The first placeholder is the message owner and the second is the first
                        // invited user.
                        AppUtils.getSpannedText(StringUtils.getString(R.string.group_call_invite_message, nameOfCreator, userCreatedName))
                    }

                    // A timer value of 0 selects the "cleared" wording and any other value selects
                    // the "set" wording. Each wording has its own variant for the current user and
                    // for others.
                    updatedMessageDeleteTimer.isNotNull() -> {
                        // Reads the same field already held in updatedMessageDeleteTimer.
                        if (attachment?.updated_message_delete_timer == 0) {
                            if (neMessage.owner?.id == userID) {
                                AppUtils.getSpannedText(StringUtils.getString(
                                    R.string.last_message_me_clear_time_out_of_secret_chat, neMessage.owner?.getDisplayName ?: StringUtils.getString(
                                        R.string.unknown_user)))
                            } else {
                                AppUtils.getSpannedText(StringUtils.getString(
                                    R.string.last_message_another_clear_time_out_of_secret_chat, neMessage.owner?.getDisplayName ?: StringUtils.getString(
                                        R.string.unknown_user)))
                            }

                        } else {
                            if (neMessage.owner?.id == userID) {
                                // Unlike the cleared case, the timer value itself is passed as a
                                // second format argument after the owner's name.
                                AppUtils.getSpannedText(StringUtils.getString(
                                    R.string.last_message_me_set_time_out_of_secret_chat, neMessage.owner?.getDisplayName ?: StringUtils.getString(
                                        R.string.unknown_user), attachment?.updated_message_delete_timer))
                            } else {
                                AppUtils.getSpannedText(StringUtils.getString(
                                    R.string.last_message_another_set_time_out_of_secret_chat, neMessage.owner?.getDisplayName ?: StringUtils.getString(
                                        R.string.unknown_user), attachment?.updated_message_delete_timer))
                            }

                        }
                    }

                    // The combined avatar-and-name test must come first, or the avatar-only branch
                    // below would catch these messages and drop the name change.
                    changeAvatarGroup.isNotNull() && changeNameGroup.isNotNull() -> {
                        when (groupType) {
                            4 -> {
                                AppUtils.getSpannedText(context.getString(
                                    R.string.message_first_group_update_avatar_and_name_channel,
                                    nameOfCreator
                                ))
                            }

                            else -> {
                                AppUtils.getSpannedText(context.getString(
                                    R.string.message_first_group_update_avatar_and_name,
                                    nameOfCreator
                                ))
                            }
                        }
                    }

                    changeAvatarGroup.isNotNull() -> {
                        when (groupType) {
                            4 -> {
                                AppUtils.getSpannedText(context.getString(
                                    R.string.message_first_group_update_avatar_channel,
                                    nameOfCreator
                                ))
                            }

                            else -> {
                                AppUtils.getSpannedText(context.getString(
                                    R.string.message_first_group_update_avatar,
                                    nameOfCreator
                                ))
                            }
                        }

                    }

                    // The new group or channel name is passed as the second placeholder after the
                    // owner's name.
                    changeNameGroup.isNotNull() -> {
                        when (groupType) {
                            4 -> {
                                AppUtils.getSpannedText(context.getString(
                                    R.string.message_first_group_update_channel,
                                    nameOfCreator,
                                    changeNameGroup
                                ))
                            }

                            else -> {
                                AppUtils.getSpannedText(context.getString(
                                    R.string.message_first_group_update_group,
                                    nameOfCreator,
                                    changeNameGroup
                                ))
                            }
                        }

                    }

                    // The added member's name comes from messageUpdate, not from the uins in
                    // addedUins. A null messageUpdate shows unknown_user.
                    lstMemberAdded.isNotNull() -> {
                        val nameAdded = neMessage.messageUpdate
                            ?: binding.root.context.resources.getString(R.string.unknown_user)
                        AppUtils.getSpannedText(context.getString(
                            R.string.message_first_group_update_add,
                            nameOfCreator,
                            nameAdded
                        ))
                    }

                    // Like the added case, the removed member's name is taken from messageUpdate.
                    removeMember.isNotNull() -> {
                        val nameRemove = neMessage.messageUpdate
                            ?: binding.root.context.resources.getString(R.string.unknown_user)
                        AppUtils.getSpannedText(context.getString(
                            R.string.message_first_group_update_remove,
                            nameOfCreator,
                            nameRemove
                        ))
                    }

                    // The new owner's name also comes from messageUpdate, with the same
                    // unknown_user fallback.
                    changeOwner.isNotNull() -> {
                        val nameNew = neMessage.messageUpdate
                            ?: binding.root.context.resources.getString(R.string.unknown_user)
                        AppUtils.getSpannedText(context.getString(
                            R.string.message_first_group_update_change_owner,
                            nameOfCreator,
                            nameNew
                        ))
                    }

                    // Only the first uin in pushAllUins is shown. Example: ["15","16"] with userID
                    // 15 and member 15 present gives the "you" form of that member's name. An id
                    // not found in members, or an unparsable one (0), gives unknown_user.
                    lstJoinByLink.isNullOrEmpty().not() -> {
                        val nameUser = (lstJoinByLink?.get(0)?.toLongOrNull() ?: 0L).let { userId ->
                            members?.firstOrNull { it.id == userId }?.let {
                                if (userId == userID) {
                                    String.format(context.resources.getString(R.string.text_message_user_is_you), it.getDisplayName)
                                } else {
                                    it.getDisplayName
                                }
                            }
                        } ?: context.resources.getString(R.string.unknown_user)
                        // groupType 2 uses the group wording; every other type, including secret
                        // chats, uses the channel wording.
                        val result = when (groupType) {
                            2 -> context.getString(R.string.message_first_follow_group_link, nameUser)
                            else -> context.getString(R.string.message_first_follow_channel_link, nameUser)
                        }
                        AppUtils.getSpannedText(result)
                    }

                    pinMessage.isNotNull() -> {
                        // The quoted content is built by AppUtils.getContentPinMessage from the
                        // pin data and the member list.
                        val content = AppUtils.getContentPinMessage(members, pinMessage!!)
                        AppUtils.getSpannedText(context.getString(R.string.message_first_pin_messasge, nameOfCreator, content))
                    }

                    unpinMessage.isNotNull() -> {
                        // Unpinning builds its quoted content the same way as pinning, from the
                        // unpin data.
                        val content = AppUtils.getContentPinMessage(members, unpinMessage!!)
                        AppUtils.getSpannedText(context.getString(R.string.message_first_unpin_messasge, nameOfCreator, content))
                    }

                    unpinAllMessage.isNotNull() -> {
                        // Unpinning everything names only the owner, with no quoted content.
                        AppUtils.getSpannedText(context.getString(R.string.message_first_unpin_all_messasge, nameOfCreator))
                    }

                    addedAdmin.isNotNull() -> {
                        // As with member changes, the promoted admin's name is read from
                        // messageUpdate rather than from addedAdminUins.
                        val nameAdded = neMessage.messageUpdate
                            ?: binding.root.context.resources.getString(R.string.unknown_user)
                        AppUtils.getSpannedText(context.getString(
                            R.string.message_first_group_update_add_admin,
                            nameOfCreator,
                            nameAdded
                        ))
                    }

                    removedAdmin.isNotNull() -> {
                        val nameRemove = neMessage.messageUpdate
                            ?: binding.root.context.resources.getString(R.string.unknown_user)
                        AppUtils.getSpannedText(context.getString(
                            R.string.message_first_group_update_remove_admin,
                            nameOfCreator,
                            nameRemove
                        ))
                    }

                    // A background change has a single wording with no separate channel variant.
                    changeBackgroundGroup.isNotNull() -> {
                        AppUtils.getSpannedText(context.getString(
                            R.string.message_first_group_update_background,
                            nameOfCreator
                        ))
                    }

                    else -> {
                        // No recognised field is set, so the text is a generic update notice
                        // chosen by conversation kind. The second format argument is left empty.
                        when (groupType) {
                            2 -> {
                                AppUtils.getSpannedText(context.getString(
                                    R.string.message_first_update_group,
                                    nameOfCreator,
                                    ""
                                ))
                            }

                            4 -> {
                                AppUtils.getSpannedText(context.getString(
                                    R.string.message_first_update_channel,
                                    nameOfCreator,
                                    ""
                                ))
                            }

                            else -> {
                                AppUtils.getSpannedText(context.getString(
                                    R.string.message_first_update_conversation,
                                    nameOfCreator,
                                    ""
                                ))
                            }
                        }

                    }
                }
            }

            // Screenshot captured
            13 -> {
                // A screenshot taken by the current user uses a string with no name; otherwise the
                // owner's display name, or unknown_user, is filled in.
                if (neMessage.owner?.id == userID) {
                    AppUtils.getSpannedText(StringUtils.getString(R.string.me_message_capture_screenshot))
                } else {
                    AppUtils.getSpannedText(StringUtils.getString(R.string.message_capture_screenshot, neMessage.owner?.getDisplayName ?: StringUtils.getString(R.string.unknown_user)))
                }
            }

            else -> binding.root.context.resources.getString(R.string.unknown_user)
        }

    }
}
