/*
 * Shows one chat conversation in a RecyclerView. Each row is a time divider, a conversation-start
 * row or a message, and each message gets its own layout and view holder by content type and by
 * whether the current user sent it. bindMultiType picks the view-type constant for a row, and
 * onCreateViewHolder and onBindViewHolder switch on that same constant. Each binding step also
 * works out how the message groups with its neighbours through getMessagePosition. Public methods
 * add, update, fail, retry and delete rows in the shared list returned by getAll(). Clicks from
 * the view holders come back through this adapter, as an AbstractItemClickListener, and go on to
 * the ItemClickListener set by the caller.
 */
package com.pribelia.full.ui.main.chat.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseMultiTypeSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.ThreadUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.DateTimeUtils.ParseDateTimeToString
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemChatTimeBinding
import com.pribelia.full.databinding.ItemFirstMessageBinding
import com.pribelia.full.databinding.RowForwardMessageReceiverBinding
import com.pribelia.full.databinding.RowForwardMessageSenderBinding
import com.pribelia.full.databinding.RowMessageAudioReceiverBinding
import com.pribelia.full.databinding.RowMessageAudioSenderBinding
import com.pribelia.full.databinding.RowMessageCallIncomeBinding
import com.pribelia.full.databinding.RowMessageCallOutcomeBinding
import com.pribelia.full.databinding.RowMessageFileReceiverBinding
import com.pribelia.full.databinding.RowMessageFileSenderBinding
import com.pribelia.full.databinding.RowMessageImageRecevierBinding
import com.pribelia.full.databinding.RowMessageImageSenderBinding
import com.pribelia.full.databinding.RowMessageReceiverBinding
import com.pribelia.full.databinding.RowMessageSenderBinding
import com.pribelia.full.databinding.RowMessageStickerReceiverBinding
import com.pribelia.full.databinding.RowMessageStickerSenderBinding
import com.pribelia.full.databinding.RowMessageVideoReceiverBinding
import com.pribelia.full.databinding.RowMessageVideoSenderBinding
import com.pribelia.full.databinding.RowReplyMessageReceiverBinding
import com.pribelia.full.databinding.RowReplyMessageSenderBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.chat.viewholder.MessageAudioReceiverViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageAudioSenderViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageCallInComeViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageCallOutComeViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageFileReceiverViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageFileSenderViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageFirstViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageForwardReceiverViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageForwardSenderViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageImageReceiverViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageImageSenderViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageLocationReceiverViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageLocationSenderViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageReplyReceiverViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageReplySenderViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageStickerReceiverViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageStickerSenderViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageTextReceiverViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageTextSenderViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageVideoReceiverViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageVideoSenderViewHolder
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.full.utils.AudioSupport
import com.pribelia.full.utils.ItemClickListener
import com.pribelia.full.widget.video.PlayerExoHelper
import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.entity.database.attachment.NeLocation
import com.pribelia.lite.entity.database.attachment.NeVideo
import com.pribelia.lite.entity.ui.message.NeAudio
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeRetryMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.DownloadRepository
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.StickerRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View-type ids returned by bindMultiType and matched in onCreateViewHolder and onBindViewHolder.
 * The values only need to be distinct: if two constants shared a value, the later when branch that
 * tests it could never be reached.
 */
private const val TYPE_TIME = 0
private const val TYPE_MESSAGE_TEXT_SENDER = 1
private const val TYPE_MESSAGE_IMAGE_SENDER = 2
private const val TYPE_MESSAGE_AUDIO_SENDER = 3
private const val TYPE_MESSAGE_CALL_OUTCOME = 4
private const val TYPE_MESSAGE_VIDEO_SENDER = 5
private const val TYPE_MESSAGE_REPLY_SENDER = 6
private const val TYPE_MESSAGE_FORWARD_SENDER = 7
private const val TYPE_MESSAGE_FILE_SENDER = 8
private const val TYPE_MESSAGE_STICKER_SENDER = 9
private const val TYPE_MESSAGE_FIRST = 10
private const val TYPE_MESSAGE_TEXT_RECEIVER = 11
private const val TYPE_MESSAGE_IMAGE_RECEIVER = 12
private const val TYPE_MESSAGE_AUDIO_RECEIVER = 13
private const val TYPE_MESSAGE_CALL_INCOME = 14
private const val TYPE_MESSAGE_VIDEO_RECEIVER = 15
private const val TYPE_MESSAGE_REPLY_RECEIVER = 16
private const val TYPE_MESSAGE_FORWARD_RECEIVER = 17
private const val TYPE_MESSAGE_FILE_RECEIVER = 18
private const val TYPE_MESSAGE_STICKER_RECEIVER = 19
private const val TYPE_MESSAGE_FIRST_REPLY = 20
private const val TYPE_MESSAGE_LOCATION_SENDER = 21
private const val TYPE_MESSAGE_FIRST_FORWARD = 30
private const val TYPE_MESSAGE_LOCATION_RECEIVER = 31

/**
 * Date pattern for time-divider rows: the full weekday name, then day/month/year, then 24-hour
 * hours and minutes.
 */
private const val FULL_NAME_DATE_FORMAT = "EEEE, dd/MM/yyyy HH:mm"

/**
 * groupType is handed to most view holders and also decides isSingle. The members list feeds
 * sender-name and avatar display, and updateMembers can replace it. itemClick goes to the base
 * adapter. The two repositories, dbManager and playerExoHelper are only passed through to the
 * holders that need them.
 */
class ListChatAdapter(
    private val groupType: Int,
    private val preferencesHelperImpl: PreferencesHelperImpl,
    private val groupRepository: GroupRepository,
    private val downloadRepository: DownloadRepository,
    private val stickerRepository: StickerRepository,
    private val dbManager: DbManager,
    private var members: List<NeUser>?,
    itemClick: ((NeSubMessage, View, Int) -> Unit)? = { _, _, _ -> },
    private val moreClick: (NeMessage) -> Unit = {},
    private val hideClick: (NeMessage) -> Unit = {},
    private val removeClick: (NeMessage) -> Unit = {},
    private val themeHelperImpl: ThemeHelperImpl,
    private val playerExoHelper: PlayerExoHelper
) : BaseMultiTypeSimpleAdapter<NeSubMessage, ViewDataBinding>(itemClick), AbstractItemClickListener {
    // Taken from the parent in onCreateViewHolder, so it stays null until the first holder has
    // been created. Only the text binds read it.
    private var context: Context? = null
    // Recomputed in onCreateViewHolder from the fixed groupType, so it is false until the first
    // holder exists and keeps the same value after that.
    private var isSingle = false
    // Read fresh on every bind and every callback. Holders that take it as a constructor argument
    // keep the value it had when they were created, so setting it later does not reach them.
    internal var listener: ItemClickListener? = null
    // Read once when the adapter is built, and used only for the conversation-start holder.
    // bindMultiType reads the user id from preferences again on every call.
    private val userID = preferencesHelperImpl.getUserId

    // Inflates the layout for a view type and wraps it in the matching holder. Each cast to a
    // generated binding class must match the layout inflated on the same line, or a
    // ClassCastException follows.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ViewDataBinding> {
        // groupType values 1, 3 and 5 count as single. Receiver binds and the conversation-start
        // bind pass this flag on.
        isSingle = groupType == 3 || groupType == 1 || groupType == 5
        // Kept for the text binds, which need a Context but only receive the holder.
        context = parent.context
        return when (viewType) {
            // Time dividers use a plain BaseViewHolder. Their text is set later by
            // messageTextTimeBind.
            TYPE_TIME -> {
                BaseViewHolder(
                    inflateView(
                        parent,
                        R.layout.item_chat_time
                    ) as ItemChatTimeBinding
                )
            }
            // Text, reply and forward holders get listener directly, so they capture whatever
            // value it holds at this moment.
            TYPE_MESSAGE_TEXT_SENDER -> {
                MessageTextSenderViewHolder(
                    inflateView(parent, R.layout.row_message_sender) as RowMessageSenderBinding,
                    listener,
                    themeHelperImpl,
                    groupType,
                    groupRepository
                )
            }
            TYPE_MESSAGE_IMAGE_SENDER -> {
                // Most holders receive this adapter as their click callback. Image taps, video
                // taps, document actions and the rest come back through the override methods near
                // the end of the class.
                MessageImageSenderViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_message_image_sender
                    ) as RowMessageImageSenderBinding,
                    this,
                    themeHelperImpl,
                    groupType
                )
            }
            TYPE_MESSAGE_AUDIO_SENDER -> {
                MessageAudioSenderViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_message_audio_sender
                    ) as RowMessageAudioSenderBinding,
                    themeHelperImpl,
                    this,
                    groupType
                )
            }
            TYPE_MESSAGE_CALL_OUTCOME -> {
                MessageCallOutComeViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_message_call_outcome
                    ) as RowMessageCallOutcomeBinding,
                    this,
                    themeHelperImpl,
                    groupType
                )
            }
            TYPE_MESSAGE_VIDEO_SENDER -> {
                // A missing token is passed on as an empty string rather than as null.
                MessageVideoSenderViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_message_video_sender
                    ) as RowMessageVideoSenderBinding,
                    this,
                    themeHelperImpl,
                    preferencesHelperImpl.token ?: "",
                    groupType,
                    playerExoHelper
                )
            }
            TYPE_MESSAGE_REPLY_SENDER -> {
                MessageReplySenderViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_reply_message_sender
                    ) as RowReplyMessageSenderBinding,
                    listener,
                    this,
                    themeHelperImpl,
                    groupType,
                    groupRepository
                )
            }
            TYPE_MESSAGE_FORWARD_SENDER -> {
                MessageForwardSenderViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_forward_message_sender
                    ) as RowForwardMessageSenderBinding,
                    listener,
                    this,
                    themeHelperImpl,
                    groupType,
                    groupRepository
                )
            }
            TYPE_MESSAGE_FILE_SENDER -> {
                MessageFileSenderViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_message_file_sender
                    ) as RowMessageFileSenderBinding,
                    this,
                    themeHelperImpl,
                    groupType
                )
            }
            TYPE_MESSAGE_STICKER_SENDER -> {
                MessageStickerSenderViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_message_sticker_sender
                    ) as RowMessageStickerSenderBinding,
                    themeHelperImpl,
                    groupType,
                    downloadRepository,
                    stickerRepository,
                    dbManager,
                    this
                )
            }
            // The three conversation-start types share a single layout and holder. They differ
            // only in the value bindMultiType returns.
            TYPE_MESSAGE_FIRST, TYPE_MESSAGE_FIRST_REPLY, TYPE_MESSAGE_FIRST_FORWARD -> {
                MessageFirstViewHolder(
                    inflateView(parent, R.layout.item_first_message) as ItemFirstMessageBinding,
                    groupType,
                    userID
                )
            }
            TYPE_MESSAGE_TEXT_RECEIVER -> {
                MessageTextReceiverViewHolder(
                    inflateView(parent, R.layout.row_message_receiver) as RowMessageReceiverBinding,
                    listener,
                    themeHelperImpl,
                    groupRepository,
                )
            }
            TYPE_MESSAGE_IMAGE_RECEIVER -> {
                MessageImageReceiverViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_message_image_recevier
                    ) as RowMessageImageRecevierBinding,
                    parent.context,
                    downloadRepository,
                    this,
                    themeHelperImpl,
                    groupType,
                )
            }
            TYPE_MESSAGE_AUDIO_RECEIVER -> {
                MessageAudioReceiverViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_message_audio_receiver
                    ) as RowMessageAudioReceiverBinding,
                    themeHelperImpl,
                    groupType,
                )
            }
            TYPE_MESSAGE_CALL_INCOME -> {
                MessageCallInComeViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_message_call_income
                    ) as RowMessageCallIncomeBinding,
                    this,
                    themeHelperImpl,
                    groupType,
                )
            }
            TYPE_MESSAGE_VIDEO_RECEIVER -> {
                MessageVideoReceiverViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_message_video_receiver
                    ) as RowMessageVideoReceiverBinding,
                    this,
                    themeHelperImpl,
                    preferencesHelperImpl.token ?: "",
                    groupType,
                    downloadRepository,
                    playerExoHelper
                )
            }
            TYPE_MESSAGE_REPLY_RECEIVER -> {
                MessageReplyReceiverViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_reply_message_receiver
                    ) as RowReplyMessageReceiverBinding,
                    listener,
                    this,
                    themeHelperImpl,
                    groupType,
                    groupRepository
                )
            }
            TYPE_MESSAGE_FORWARD_RECEIVER -> {
                MessageForwardReceiverViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_forward_message_receiver
                    ) as RowForwardMessageReceiverBinding,
                    listener,
                    this,
                    themeHelperImpl,
                    groupRepository
                )
            }
            TYPE_MESSAGE_FILE_RECEIVER -> {
                MessageFileReceiverViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_message_file_receiver
                    ) as RowMessageFileReceiverBinding,
                    this,
                    themeHelperImpl,
                    groupType,
                )
            }
            TYPE_MESSAGE_STICKER_RECEIVER -> {
                MessageStickerReceiverViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_message_sticker_receiver
                    ) as RowMessageStickerReceiverBinding,
                    themeHelperImpl,
                    downloadRepository,
                    stickerRepository,
                    dbManager,
                    this
                )
            }
            // Location rows reuse the image-message layouts and bindings, for the sender here and
            // for the receiver below.
            TYPE_MESSAGE_LOCATION_SENDER -> {
                MessageLocationSenderViewHolder(
                    parent.context,
                    inflateView(
                        parent,
                        R.layout.row_message_image_sender
                    ) as RowMessageImageSenderBinding,
                    this,
                    groupRepository,
                    themeHelperImpl,
                    groupType
                )
            }
            TYPE_MESSAGE_LOCATION_RECEIVER -> {
                MessageLocationReceiverViewHolder(
                    inflateView(
                        parent,
                        R.layout.row_message_image_recevier
                    ) as RowMessageImageRecevierBinding,
                    parent.context,
                    this
                )
            }
            else -> {
                // Fallback for a view type that has no branch above. onBindViewHolder has no
                // matching case for it either, so only BR.item is set on it.
                BaseViewHolder(
                    inflateView(parent, R.layout.row_message_sender) as RowMessageSenderBinding
                )
            }
        }
    }

    // Picks the view type for a row in a fixed order. A time value wins first. Then message types
    // 5, 6 and 7 become conversation-start rows whoever owns them. Then the owner check splits
    // sender from receiver, status 3 forces a text row, and the content type picks the layout. For
    // example, an image (type 2) from the current user maps to TYPE_MESSAGE_IMAGE_SENDER, but with
    // status 3 it maps to TYPE_MESSAGE_TEXT_SENDER.
    override fun bindMultiType(position: Int): Int {
        val data = getAll()[position]
        // A row that has a time value is a divider, even if it also carries a message.
        if (data.neTime != null) return TYPE_TIME
        when (data.neMessage?.type) {
            5 -> return TYPE_MESSAGE_FIRST
            6 -> return TYPE_MESSAGE_FIRST_REPLY
            7 -> return TYPE_MESSAGE_FIRST_FORWARD
        }
        // The owner id is compared with the user id read from preferences on this call, not with
        // the cached userID field.
        if (data.neMessage?.owner?.id == preferencesHelperImpl.getUserId) {
            // messages with status 3 are always shown as plain text
            if (getData[position].neMessage?.status == 3L) return TYPE_MESSAGE_TEXT_SENDER
            return when (data.neMessage?.type) {
                0 -> {
                    // TEXT
                    TYPE_MESSAGE_TEXT_SENDER
                }
                1 -> {
                    // CALL
                    TYPE_MESSAGE_CALL_OUTCOME
                }
                2 -> {
                    //IMAGE
                    TYPE_MESSAGE_IMAGE_SENDER
                }
                3 -> {
                    // AUDIO
                    TYPE_MESSAGE_AUDIO_SENDER
                }
                4 -> {
                    // VIDEO
                    TYPE_MESSAGE_VIDEO_SENDER
                }
                8 -> {
                    //REPLY
                    TYPE_MESSAGE_REPLY_SENDER
                }
                9 -> {
                    //FORWARD
                    TYPE_MESSAGE_FORWARD_SENDER
                }
                12 -> {
                    //FILE
                    TYPE_MESSAGE_FILE_SENDER
                }
                10 -> {
                    //STICKER
                    TYPE_MESSAGE_STICKER_SENDER
                }
                14 -> {
                    //LOCATION
                    TYPE_MESSAGE_LOCATION_SENDER
                }
                else -> {
                    TYPE_MESSAGE_TEXT_SENDER
                }
            }
        } else {
            // Receiver side, same rule as the sender side: status 3 becomes a text row before the
            // type is looked at.
            if (getData[position].neMessage?.status == 3L) return TYPE_MESSAGE_TEXT_RECEIVER
            return when (data.neMessage?.type) {
                0 -> {
                    // TEXT
                    TYPE_MESSAGE_TEXT_RECEIVER
                }
                1 -> {
                    // CALL
                    TYPE_MESSAGE_CALL_INCOME
                }
                2 -> {
                    //IMAGE
                    TYPE_MESSAGE_IMAGE_RECEIVER
                }
                3 -> {
                    // AUDIO
                    TYPE_MESSAGE_AUDIO_RECEIVER
                }
                4 -> {
                    // VIDEO
                    TYPE_MESSAGE_VIDEO_RECEIVER
                }
                8 -> {
                    //REPLY
                    TYPE_MESSAGE_REPLY_RECEIVER
                }
                9 -> {
                    //FORWARD
                    TYPE_MESSAGE_FORWARD_RECEIVER
                }
                12 -> {
                    //FILE
                    TYPE_MESSAGE_FILE_RECEIVER
                }
                10 -> {
                    //STICKER
                    TYPE_MESSAGE_STICKER_RECEIVER
                }
                14 -> {
                    //LOCATION
                    TYPE_MESSAGE_LOCATION_RECEIVER
                }
                else -> {
                    TYPE_MESSAGE_TEXT_RECEIVER
                }
            }
        }
    }


    // Binds one row. BR.item is set for every valid row. Then the per-type helper does the work
    // that data binding cannot, such as grouping shape, click wiring and retry buttons.
    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        // Rows marked invalid are skipped entirely: no variable is set and no pending binding is
        // executed.
        if (getData[position].isInValid) return

        val item = getData[position].neMessage
        // Set before the type-specific helper runs, so the layout expressions and the holder's own
        // bind both see the same message.
        holder.binding.setVariable(BR.item, item)

        // Worked out for every row, time rows included. getMessagePosition returns SINGLE for
        // those, and the time and first branches do not use it.
        val messagePosition = getMessagePosition(position, item)
        // Switches on the value from getItemViewType, so each constant here must match the one
        // onCreateViewHolder used to build this holder.
        when (getItemViewType(position)) {
            TYPE_TIME -> {
                messageTextTimeBind(holder, getData[position].neTime)
            }
            TYPE_MESSAGE_TEXT_SENDER -> {
                messageTextSenderBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_IMAGE_SENDER -> {
                messageImageSenderBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_LOCATION_SENDER -> {
                messageLocationSenderBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_AUDIO_SENDER -> {
                messageAudioSenderBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_CALL_OUTCOME -> {
                messageCallOutComeBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_VIDEO_SENDER -> {
                messageVideoSenderBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_REPLY_SENDER -> {
                messageReplySenderBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_FORWARD_SENDER -> {
                messageForwardSenderBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_FILE_SENDER -> {
                messageFileSenderBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_STICKER_SENDER -> {
                messageStickerSenderBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_FIRST, TYPE_MESSAGE_FIRST_REPLY, TYPE_MESSAGE_FIRST_FORWARD -> {
                messageFirstBind(holder, item)
            }

            TYPE_MESSAGE_TEXT_RECEIVER -> {
                messageTextReceiverBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_IMAGE_RECEIVER -> {
                messageImageReceiverBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_LOCATION_RECEIVER -> {
                messageLocationReceiverBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_AUDIO_RECEIVER -> {
                messageAudioReceiverBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_CALL_INCOME -> {
                messageCallInComeBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_VIDEO_RECEIVER -> {
                messageVideoReceiverBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_REPLY_RECEIVER -> {
                messageReplyReceiverBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_FORWARD_RECEIVER -> {
                messageForwardReceiverBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_FILE_RECEIVER -> {
                messageFileReceiverBind(holder, item, messagePosition)
            }
            TYPE_MESSAGE_STICKER_RECEIVER -> {
                messageStickerReceiverBind(holder, item, messagePosition)
            }
        }
        // Applies the pending data-binding changes now instead of at the next frame, so the row is
        // measured with its new content.
        holder.binding.executePendingBindings()
    }

    // Two messages match when their owner ids are equal. Two null messages, or two messages
    // without an owner, also match, because both sides are null.
    private fun checkOwner(
        firstNeMessage: NeMessage?,
        secondNeMessage: NeMessage?
    ) = firstNeMessage?.owner?.id == secondNeMessage?.owner?.id

    // Time rows and first rows never join a neighbour's group. getMessagePosition applies this to
    // the rows below and above.
    private fun checkSpecialType(pos: Int) = when (getItemViewType(pos)) {
        TYPE_TIME, TYPE_MESSAGE_FIRST, TYPE_MESSAGE_FIRST_REPLY, TYPE_MESSAGE_FIRST_FORWARD -> {
            true
        }
        else -> false
    }

    // A null time leaves whatever text the recycled divider already shows.
    private fun messageTextTimeBind(holder: BaseViewHolder<ViewDataBinding>, timeCreated: Long?) {
        if (timeCreated == null) return
        // Worked example: a 13-digit value 1234567890123 keeps its first 10 digits, 1234567890,
        // and becomes 1234567890000 ms. A 10-digit value 1234567890 is multiplied directly to the
        // same result. A value that fails to parse becomes 0.
        val timeCreatedAt = holder.binding as ItemChatTimeBinding
        // timestamps longer than 10 digits are cut down to seconds before converting to millis
        timeCreatedAt.txtTime.text = ParseDateTimeToString.parse(
            if (timeCreated.toString().length > 10)
                timeCreated.toString().substring(0, 10).toLongOrNull()
                    ?.let { it * 1000 } ?: 0L
            else timeCreated * 1000, FULL_NAME_DATE_FORMAT
        )
    }

    // The conversation-start row gets the current members and isSingle. It takes no grouping shape
    // and has no click wiring here.
    private fun messageFirstBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?) {
        if (item == null) return
        val h = holder as MessageFirstViewHolder
        h.bind(item, users = members, isSingle = isSingle)
    }

    // Hard cast: a holder of any other class throws here. The image, location, audio, video and
    // file binds use an is check instead and skip quietly.
    private fun messageTextSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageTextSenderViewHolder
        h.bind(item, messagePosition, members, context)
        // Returns false, so the long click is reported as not consumed and the view's default
        // long-click handling can still run after the listener is told.
        h._binding.txtTitle.setOnLongClickListener {
            listener?.onLongItemClick(item)
            return@setOnLongClickListener false
        }
        // Wires the retry button for sender rows. Receiver binds never call retryMessage.
        h._binding.imgSend.retryMessage(item)
    }

    // Passes isSingle and an avatar callback that reports the message owner, but no retry button,
    // since the row belongs to someone else.
    private fun messageTextReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageTextReceiverViewHolder
        // The avatar lambda reads listener when it is tapped, not when it is bound, so a listener
        // set later is still reached.
        h.bind(
            item,
            messagePosition,
            members,
            onAvatarClicked = { listener?.onAvatarClicked(item.owner) },
            isSingle = isSingle,
            context
        )
        h._binding.txtTitle.setOnLongClickListener {
            listener?.onLongItemClick(item)
            return@setOnLongClickListener false
        }
    }

    // Long clicks are wired in two ways: through the holder's setItemLongClickAction, and directly
    // on ivPhoto.
    private fun messageImageSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageImageSenderViewHolder) {
            holder.bind(item, messagePosition)
            // Skipped while listener is null. A holder bound at that time gets no long-click
            // action from this call until it is bound again.
            listener?.let { holder.setItemLongClickAction(it) }
            holder._binding.ivPhoto.setOnLongClickListener {
                listener?.onLongItemClick(item)
                return@setOnLongClickListener false
            }
            holder._binding.imgSend.retryMessage(item)
        }
    }

    // A null members list is replaced by an empty ArrayList before it reaches the holder.
    private fun messageImageReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageImageReceiverViewHolder) {

            holder.bind(
                item,
                users = members ?: ArrayList(),
                messagePosition,
                isSingle = isSingle,
                onAvatarClicked = { listener?.onAvatarClicked(item.owner) }
            )
            listener?.let { holder.setItemLongClickAction(it) }
            holder._binding.ivPhoto.setOnLongClickListener {
                listener?.onLongItemClick(item)
                return@setOnLongClickListener false
            }
        }
    }


    // Same wiring as an image sender except for setItemLongClickAction. The layout is the
    // image-sender one chosen in onCreateViewHolder.
    private fun messageLocationSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageLocationSenderViewHolder) {
            holder.bind(item, messagePosition)
            holder._binding.ivPhoto.setOnLongClickListener {
                listener?.onLongItemClick(item)
                return@setOnLongClickListener false
            }
            holder._binding.imgSend.retryMessage(item)
        }
    }
    // Receiver location rows get the same members fallback and avatar callback as receiver image
    // rows, and long clicks on ivPhoto.
    private fun messageLocationReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageLocationReceiverViewHolder) {
            holder.bind(
                item,
                users = members ?: ArrayList(),
                messagePosition,
                isSingle = isSingle,
                onAvatarClicked = { listener?.onAvatarClicked(item.owner) }
            )
            holder._binding.ivPhoto.setOnLongClickListener {
                listener?.onLongItemClick(item)
                return@setOnLongClickListener false
            }
        }
    }

    // Forwarded and reply rows take their long clicks on textReply, not on a title view.
    private fun messageForwardSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageForwardSenderViewHolder
        h.bind(item, messagePosition, members)
        h._binding.textReply.setOnLongClickListener {
            listener?.onLongItemClick(item)
            return@setOnLongClickListener false
        }
        h._binding.imgSend.retryMessage(item)
    }

    // This is the only receiver bind that also passes groupType at bind time, as well as at
    // construction.
    private fun messageForwardReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageForwardReceiverViewHolder

        h.bind(
            item, messagePosition, members,
            groupType,
            onAvatarClicked = {
                listener?.onAvatarClicked(item.owner)
            }
        )

        h._binding.textReply.setOnLongClickListener {
            listener?.onLongItemClick(item)
            return@setOnLongClickListener false
        }
    }

    // Stickers only get their grouping shape here. No long-click or retry wiring is attached in
    // this adapter.
    private fun messageStickerSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageStickerSenderViewHolder
        h.bind(item, messagePosition)
    }

    // The receiver sticker gets the avatar callback and isSingle, but no members list.
    private fun messageStickerReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageStickerReceiverViewHolder
        h.bind(item, messagePosition,
            onAvatarClicked = {
                listener?.onAvatarClicked(item.owner)
            }, isSingle = isSingle)
    }

    // The token is read from preferences on every bind. A missing token is passed as an empty
    // string.
    private fun messageAudioSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageAudioSenderViewHolder) {
            holder.bind(item, messagePosition, token = preferencesHelperImpl.token ?: "")
            holder._binding.ctlContainer.setOnLongClickListener {
                listener?.onLongItemClick(item)
                return@setOnLongClickListener false
            }
            holder._binding.imgSend.retryMessage(item)
        }
    }

    // The receiver audio holder gets downloadRepository at bind time. It was not a constructor
    // argument in onCreateViewHolder.
    private fun messageAudioReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageAudioReceiverViewHolder) {
            holder.bind(item, token = preferencesHelperImpl.token ?: "", messagePosition,
                isSingle, downloadRepository, onAvatarClicked = {
                    listener?.onAvatarClicked(item.owner)
                })
            holder._binding.ctlContainer.setOnLongClickListener {
                listener?.onLongItemClick(item)
                return@setOnLongClickListener false
            }
        }
    }

    // Derives two flags from the call attachment before binding. The first is true unless
    // mediaType is 2, including when there is no call attachment at all. The second comes from
    // callFailed and is passed negated.
    private fun messageCallOutComeBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageCallOutComeViewHolder
        val isIncomeVoiceCallFailed = item.attachment?.call?.mediaType == 1
            || item.attachment?.call?.mediaType != 2
        // callFailed needs acceptedUins to hold exactly one entry, and that entry must be the
        // current user's id as a string. For example, ["42"] with user id 42 gives true, so the
        // holder receives false; ["42","7"] gives false.
        val callFailed = item.attachment?.call?.acceptedUins?.size == 1 &&
                item.attachment?.call?.acceptedUins?.contains(preferencesHelperImpl.getUserId.toString()) == true
        h.bind(
            isIncomeVoiceCallFailed, !callFailed, item, messagePosition, members
        )
    }

    // Same mediaType rule as the outgoing call. Here the second flag only needs the current user's
    // id to appear anywhere in acceptedUins.
    private fun messageCallInComeBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageCallInComeViewHolder
        val isInvomeVoiceCallSuccess = item.attachment?.call?.mediaType == 1 ||
                item.attachment?.call?.mediaType != 2
        // A missing call or a null acceptedUins list gives false, because of the == true
        // comparison.
        val isInComeCallSuccess =
            item.attachment?.call?.acceptedUins?.contains(preferencesHelperImpl.getUserId.toString()) == true
        h.bind(
            isInvomeVoiceCallSuccess, isInComeCallSuccess, item, messagePosition, members
        )
    }

    // Reply sender rows get members, a textReply long click and the retry button.
    private fun messageReplySenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageReplySenderViewHolder
        h.bind(item, messagePosition, members)
        h._binding.textReply.setOnLongClickListener {
            listener?.onLongItemClick(item)
            return@setOnLongClickListener false
        }
        h._binding.imgSend.retryMessage(item)
    }

    // Receiver replies get members (empty when null), isSingle and the avatar callback.
    private fun messageReplyReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageReplyReceiverViewHolder
        h.bind(
            item, messagePosition, members ?: ArrayList(), isSingle = isSingle,
            onAvatarClicked = {
                listener?.onAvatarClicked(item.owner)
            }
        )
        h._binding.textReply.setOnLongClickListener {
            listener?.onLongItemClick(item)
            return@setOnLongClickListener false
        }
    }

    // Both the player view and the thumbnail take long clicks, so a long press works whichever one
    // is showing.
    private fun messageVideoSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageVideoSenderViewHolder) {
            holder.bind(item, messagePosition)
            holder._binding.videoPlayer.setOnLongClickListener {
                listener?.onLongItemClick(item)
                return@setOnLongClickListener false
            }
            holder._binding.ivThumbnail.setOnLongClickListener {
                listener?.onLongItemClick(item)
                return@setOnLongClickListener false
            }
            holder._binding.imgSend.retryMessage(item)
        }
    }

    // Receiver videos mirror the sender wiring, plus members, isSingle and the avatar callback,
    // and without the retry button.
    private fun messageVideoReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageVideoReceiverViewHolder) {
            holder.bind(
                item, messagePosition, members ?: ArrayList(), isSingle = isSingle, onAvatarClicked = {
                    listener?.onAvatarClicked(item.owner)
                }
            )
            holder._binding.videoPlayer.setOnLongClickListener {
                listener?.onLongItemClick(item)
                return@setOnLongClickListener false
            }
            holder._binding.ivThumbnail.setOnLongClickListener {
                listener?.onLongItemClick(item)
                return@setOnLongClickListener false
            }
        }
    }

    // Long clicks are attached to the document container, and the retry button is wired as for the
    // other sender rows.
    private fun messageFileSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageFileSenderViewHolder) {
            holder.bind(item, messagePosition)
            holder._binding.rlDocumentContainer.setOnLongClickListener {
                listener?.onLongItemClick(item)
                return@setOnLongClickListener false
            }
            holder._binding.imgSend.retryMessage(item)
        }
    }

    // members is passed as it is here, possibly null, unlike the image, location, reply and video
    // receiver binds.
    private fun messageFileReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageFileReceiverViewHolder) {
            holder.bind(item, messagePosition, members, isSingle = isSingle, onAvatarClicked = {
                listener?.onAvatarClicked(item.owner)
            })
            holder._binding.rlDocumentContainer.setOnLongClickListener {
                listener?.onLongItemClick(item)
                return@setOnLongClickListener false
            }
        }
    }

    // Returns the message of the lowest-index row that carries one. Time rows and other rows
    // without a message are skipped. An empty list, or one with no message rows, gives null.
    fun getLastMessage(): NeMessage? {
        return getData
            .firstOrNull {
                it.neMessage != null && itemCount > 0
            }
            ?.neMessage
    }

    // Works out the grouping shape of a message row from its neighbours. A row joins the row below
    // or above when both have the same owner id and that row is not a time or first row.
    // Example: with owners A, A, A, B at rows 0 to 3, row 0 is TOP,
    // row 1 MID, row 2 BOTTOM and row 3 SINGLE. Time rows, first rows and rows without a message
    // are always SINGLE.
    private fun getMessagePosition(pos: Int, message: NeMessage?): MessagePosition {
        // Rows without a message never group.
        if (message == null)
            return MessagePosition.SINGLE

        // Special rows return SINGLE right away. Only ordinary message rows look at their
        // neighbours.
        return when (getItemViewType(pos)) {
            TYPE_TIME, TYPE_MESSAGE_FIRST, TYPE_MESSAGE_FIRST_REPLY, TYPE_MESSAGE_FIRST_FORWARD -> {
                MessagePosition.SINGLE
            }
            else -> {
                // Row 0 has nothing above it, so it can only be TOP or SINGLE.
                if (pos == 0) {
                    if (pos + 1 < getData.size && checkOwner(
                            message,
                            getData[pos + 1].neMessage
                        ) && !checkSpecialType(pos + 1)
                    ) MessagePosition.TOP else MessagePosition.SINGLE
                } else {
                    // Example with rows [time, A, A]: row 1's upper neighbour is a time row, so it
                    // falls to the last branch and becomes TOP because row 2 matches. Row 2 then
                    // matches row 1 above and has nothing below, so it becomes BOTTOM.
                    if (pos > 0 && checkOwner(message, getData[pos - 1].neMessage) && !checkSpecialType(pos - 1)) {
                        if (pos + 1 < getData.size && checkOwner(
                                message,
                                getData[pos + 1].neMessage
                            ) && !checkSpecialType(pos + 1)
                        ) MessagePosition.MID else MessagePosition.BOTTOM
                    } else {
                        // No usable neighbour above: the row starts a group when the row below has
                        // the same owner and is not special, and stands alone otherwise.
                        if (pos + 1 < getData.size && checkOwner(
                                message,
                                getData[pos + 1].neMessage
                            ) && !checkSpecialType(pos + 1)
                        ) MessagePosition.TOP else MessagePosition.SINGLE
                    }
                }
            }
        }
    }

    // Public entry point. It defaults to appending at the end, while addLatestMessage on its own
    // defaults to prepending.
    fun addNewMessage(neMessages: List<NeSubMessage>, isNewMessage: Boolean = true) {
        addLatestMessage(neMessages, isNewMessage)
    }

    // Adds only rows not already present. With isNewMessage true they go at the end, otherwise at
    // index 0, for example when older history is loaded.
    private fun addLatestMessage(neMessages: List<NeSubMessage>, isNewMessage: Boolean = false) {
        // Compares against a snapshot copy of the current rows, so later changes to the list
        // during this call cannot affect the filter.
        val latestMessages = compareTwoListData(getData.toMutableList(), neMessages)
        if(isNewMessage){
            getAll().addAll(latestMessages)
            // The start index is computed after addAll. When itemCount counts the list, 10
            // existing rows plus 3 new ones gives start 10 and count 3.
            notifyItemRangeInserted(itemCount - latestMessages.size, latestMessages.size)
        }else {
            // Prepended rows push every existing row down. Only the insertion is announced, so
            // grouping shapes of the old rows next to the boundary are not redrawn by this call.
            getAll().addAll(0, latestMessages)
            notifyItemRangeInserted(0, latestMessages.size)
        }
    }

    // keeps the entries of newList that are not already in oldList, in their original order
    private fun compareTwoListData(
        oldList: MutableList<NeSubMessage>, newList: List<NeSubMessage>
    ): MutableList<NeSubMessage> {
        // Uses equals on NeSubMessage. For example, old [a, b] and new [b, c, c] give [c, c]:
        // duplicates inside the new list that are missing from the old list are kept.
        return newList.minus(oldList.toHashSet()).toMutableList()
    }

    // Swaps a locally created message, found by its temporary id, for the server result. It also
    // keeps the audio player's tracked id pointing at the same message.
    fun createMessageSuccess(
        tempMessageId: String?,
        neMessage: NeMessage?,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        // Both sides go through toLongOrNull, so a temporary id that is not numeric only matches
        // when AudioSupport.messageId is null too.
        if(AudioSupport.messageId == tempMessageId?.toLongOrNull()) {
            AudioSupport.messageId = neMessage?.id?.toLongOrNull()
        }
        // The scan and the notify calls run in a new coroutine on the main dispatcher, so they
        // finish after this method returns.
        CoroutineScope(Dispatchers.Main).launch {
            for ((pos, message) in getData.withIndex()) {
                if (!message.isMessage) continue
                if (message.neMessage?.id == tempMessageId) {
                    message.neMessage?.id = neMessage?.id
                    // A null status from the server result is stored as 1.
                    message.neMessage?.status = neMessage?.status ?: 1
                    // Only when the server type is 2 (image) or 3 (audio) is the server attachment
                    // copied, inside lifecycleScope, so the copy does not happen once that scope
                    // is cancelled.
                    when (neMessage?.type) {
                        2, 3 -> {
                            lifecycleScope.launch {
                                message.neMessage?.attachment = neMessage?.attachment
                            }
                        }
                    }
                    // Passes the row itself as the change payload for the updated row.
                    notifyItemChanged(pos, message)
                    // Also redraws the row above, whose bind reads this row when it works out its
                    // grouping shape.
                    if (pos - 1 >= 0) {
                        notifyItemChanged(pos - 1)
                    }
                    break
                }
            }
        }
    }


    // Marks the first message row with the temporary id as failed, using status -1, and redraws it
    // on the UI thread. Nothing happens if no row matches.
    fun createMessageFail(tempMessageId: String?) {
        for ((pos, message) in getData.withIndex()) {
            if (!message.isMessage) continue
            if (message.neMessage?.id == tempMessageId) {
                message.neMessage?.status = -1
                // The status change is made on the calling thread. Only the notify call is posted
                // to the UI thread.
                ThreadUtils.runOnUiThread {
                    notifyItemChanged(pos, message)
                }
                break
            }
        }
    }

    // Searches from the end of the list, so with duplicate ids the match at the highest index is
    // the one removed.
    fun deleteMessage(messageId: String?) {
        if (getData.isEmpty())
            return
        for (index in getData.size - 1 downTo 0) {
            if (!getData[index].isMessage) continue
            if (getData[index].neMessage?.id == messageId) {
                // The row leaves the list on the calling thread, while the removal notice is
                // posted to the UI thread.
                getAll().removeAt(index)
                ThreadUtils.runOnUiThread {
                    notifyItemRemoved(index)

                }
                break
            }
        }
    }

    // Holders created before this call keep the listener they were given at construction. Binds
    // and forwarded callbacks read the new value.
    fun setItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    // Debounced through clickDebounce, so rapid taps on the retry icon do not send repeated retry
    // requests. The message is captured at bind time.
    private fun AppCompatImageView.retryMessage(neMessage: NeMessage?) {
        clickDebounce(this, View.OnClickListener {
            listener?.onRetryMessage(neMessage)
        })
    }

    // Builds the URL list for the image viewer from the message's own images. If there are none it
    // uses the forwarded message's images, and after that the replied message's. The imageUrls
    // argument is not used.
    override fun onDisplayImage(
        imageUrls: List<String>,
        imageClickedPos: Int,
        isLocalLink: Boolean,
        messageId: String?
    ) {
        // The message is found by id among the adapter rows. An unknown id gives an empty URL
        // list, which is still sent to listener.
        val imageMsg = getData.firstOrNull {
            it.neMessage?.id == messageId
        }?.neMessage
        val imagesList = imageMsg?.attachment?.images
        val forwardImagesList = imageMsg?.attachment?.forwardMessage?.attachment?.images
        val replyImagesList = imageMsg?.attachment?.replyMessage?.attachment?.images
        // The first non-empty source wins. Entries with a null url are dropped, while
        // imageClickedPos is passed on unchanged.
        val listUrl = when {
            !imagesList.isNullOrEmpty() -> {
                imagesList.map {
                    return@map it.url
                }.filterNotNull()
            }
            !forwardImagesList.isNullOrEmpty() -> {
                forwardImagesList.map {
                    return@map it.url
                }.filterNotNull()
            }
            !replyImagesList.isNullOrEmpty() -> {
                replyImagesList.map {
                    return@map it.url
                }.filterNotNull()
            }
            else -> emptyList()
        }
        // Forwarded with the listener's argument order, position before URLs.
        listener?.onDisplayImage(imageClickedPos, listUrl, messageId)
    }

    // The next five callbacks pass holder events straight on to listener, dropping them when no
    // listener is set.
    override fun onViewVideo(
        neVideo: NeVideo,
        itemClickedPos: Int
    ) {
        listener?.onViewVideo(itemClickedPos, neVideo)
    }

    override fun onDocumentAction(
        messageId: String?,
        docItem: NeDocument,
        itemClickedPos: Int,
        isDownload: Boolean
    ) {
        listener?.onDocumentAction(messageId, docItem, itemClickedPos, isDownload)
    }

    override fun onLocationClick(neLocation: NeLocation, neMessage: NeMessage) {
        listener?.onLocationClick(neLocation, neMessage)
    }
    override fun onLongItemClick(neMessage: NeMessage) {
        listener?.onLongItemClick(neMessage)
    }

    // Used to jump to a related message: it looks up the row whose id equals relatedMessageId and
    // asks listener to scroll to that index. It does nothing when no row matches.
    override fun onAudioClick(
        messageId: String?, relatedMessageId: String?,
        audio: NeAudio, itemClickedPos: Int
    ) {
        val findMessage = getData.firstOrNull {
            it.neMessage?.id == relatedMessageId
        }
        findMessage?.let {
            // indexOf finds the first row equal to the found row, which here is the same row
            // firstOrNull returned.
            listener?.onScrollToPosition(getData.indexOf(findMessage))
        }
    }

    // Replaces a message being retried: the row with the temporary id is removed, and the new rows
    // are appended through addNewMessage, which skips rows already present.
    fun updateRetryMessage(neRetryMessage: NeRetryMessage) {
        for (index in getData.size - 1 downTo 0) {
            if (!getData[index].isMessage) continue
            if (getData[index].neMessage?.id == neRetryMessage.messageTempId) {
                getAll().removeAt(index)
                notifyItemRemoved(index)
                // With no replacement rows, the method returns after the removal, leaving the
                // message out of the list.
                val neSubMessages = neRetryMessage.neSubMessages ?: return
                addNewMessage(
                    neMessages = neSubMessages,
                    true,
                )
                break
            }
        }
    }

    // Only stores the list. Rows already on screen keep the names and avatars from their last bind
    // until they are bound again.
    fun updateMembers(members: List<NeUser>?) {
        this.members = members
    }

    // Both call directions are forwarded to listener under its onCallVoiceOrVideo name.
    override fun onCallClicked(messageInfo: NeMessage?, isVoice: Boolean) {
        listener?.onCallVoiceOrVideo(messageInfo, isVoice)
    }

    // Read-only view of the base adapter's list. Every mutation in this class goes through
    // getAll() instead.
    val getData: List<NeSubMessage>
        get() = getAll()

    // Runs AbstractItemClickListener's own implementation instead of forwarding to listener as the
    // other callbacks do.
    override fun onReplyClicked(messageId: String) {
        super<AbstractItemClickListener>.onReplyClicked(messageId)
    }
    // DiffUtil callback over two row lists. Identity only compares row kind, and contents compare
    // time values or message creation time and status.
    class MessageDiff(
        private val oldList: List<NeSubMessage>,
        private val newList: List<NeSubMessage>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Any two message rows count as the same item, and so do any two non-message rows, so an
         * item can only be reported as changed, never as moved.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (oldList[oldItemPosition].isMessage && newList[newItemPosition].isMessage)
                    || (!(oldList[oldItemPosition].isMessage) && !(newList[newItemPosition].isMessage))
        }

        /**
         * Two time rows match when both times are non-null and equal. Two message rows match when
         * createAt and status are equal on both. For example, a sending message that becomes sent
         * changes status and is reported as changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            return (oldList[oldItemPosition].neTime != null
                    && newList[newItemPosition].neTime != null
                    && oldList[oldItemPosition].neTime == newList[newItemPosition].neTime)
                    || (oldList[oldItemPosition].isMessage
                    && newList[newItemPosition].isMessage
                    && oldList[oldItemPosition].neMessage?.createAt
                    == newList[newItemPosition].neMessage?.createAt
                    && oldList[oldItemPosition].neMessage?.status
                    == newList[newItemPosition].neMessage?.status)
        }
    }
}
