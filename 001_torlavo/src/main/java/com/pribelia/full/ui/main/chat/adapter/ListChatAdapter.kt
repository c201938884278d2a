/*
 * Drives a chat RecyclerView whose rows are date-time separators, conversation-start rows and many
 * kinds of message, each with its own holder and layout. bindMultiType turns a row into a
 * view-type code using the row's time field, message type, owner and status. onCreateViewHolder
 * builds the holder for that code, and onBindViewHolder sends the same code to a per-type bind
 * method that also wires long clicks, retry taps and avatar taps. Events that holders report
 * through AbstractItemClickListener are passed on to the ItemClickListener given to
 * setItemClickListener. The public methods add, replace, fail, retry and delete rows in data and
 * send the matching RecyclerView notifications.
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
 * Many holders receive this adapter as their AbstractItemClickListener. Their image, video,
 * document, location, audio and call events therefore come back through the overrides at the end
 * of the class and go on to listener. groupType decides isSingle and is handed to most holders.
 * members is a var so updateMembers can replace it without rebuilding the adapter.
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
    private val hideClick: ((NeMessage) -> Unit) = {},
    private val removeClick: ((NeMessage) -> Unit) = {},
    private val themeHelperImpl: ThemeHelperImpl,
    private val playerExoHelper: PlayerExoHelper
) : BaseMultiTypeSimpleAdapter<NeSubMessage, ViewDataBinding>(itemClick), AbstractItemClickListener {

    // True when groupType is 1, 3 or 5. It is set only in onCreateViewHolder, so it stays false
    // until the first holder exists. The bind methods pass it to MessageFirstViewHolder and to
    // most receiver holders.
    private var isSingle = false
    // Read once when the adapter is built and passed only to MessageFirstViewHolder. bindMultiType
    // and the call binds read preferencesHelperImpl.getUserId again on every call instead.
    private val userID = preferencesHelperImpl.getUserId
    // Null until setItemClickListener runs. Every forward and long-click handler reads it at call
    // time and does nothing while it is null.
    private var listener: ItemClickListener? = null
    // Taken from the parent of the most recently created holder. It is non-null once any holder
    // has been created, and the text binds and the location sender branch rely on that.
    private var context: Context? = null

    // viewType is a code from bindMultiType. Each branch inflates one layout and casts its binding
    // to that layout's binding class. A code, its layout and its branch in onBindViewHolder must
    // stay paired. Any code not listed falls back to a plain BaseViewHolder over the text sender
    // layout. onBindViewHolder has no branch for such a code, so that row only gets its item
    // variable set.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        // Recomputed on each holder creation from the fixed groupType, so after the first call the
        // value never changes.
        isSingle = groupType == 3 || groupType == 1 || groupType == 5
        // Stored before the branches run, which is what makes the context!! in the location sender
        // branch below hold.
        context = parent.context
        return when (viewType) {
            // A time separator uses a plain BaseViewHolder. Its text is filled later by
            // messageTextTimeBind.
            0 -> {
                BaseViewHolder(
                    inflateView(parent, R.layout.item_chat_time) as ItemChatTimeBinding
                )
            }

            // The text, reply and forward holders get the value listener has at creation. A
            // listener set after these holders exist does not reach them.
            1 -> MessageTextSenderViewHolder(
                inflateView(parent, R.layout.row_message_sender) as RowMessageSenderBinding,
                listener,
                themeHelperImpl,
                groupType,
                groupRepository
            )

            // Image, file, call and video holders get the adapter itself, so their clicks reach
            // whatever listener is set at the time of the click.
            2 -> MessageImageSenderViewHolder(
                inflateView(parent, R.layout.row_message_image_sender) as RowMessageImageSenderBinding,
                this@ListChatAdapter,
                themeHelperImpl,
                groupType
            )

            3 -> MessageAudioSenderViewHolder(
                inflateView(parent, R.layout.row_message_audio_sender) as RowMessageAudioSenderBinding,
                themeHelperImpl,
                this@ListChatAdapter,
                groupType
            )

            4 -> MessageCallOutComeViewHolder(
                inflateView(parent, R.layout.row_message_call_outcome) as RowMessageCallOutcomeBinding,
                this@ListChatAdapter,
                themeHelperImpl,
                groupType
            )

            // The video sender holder gets the stored token with an empty fallback, plus the
            // shared playerExoHelper that the video receiver holder also uses.
            5 -> MessageVideoSenderViewHolder(
                inflateView(parent, R.layout.row_message_video_sender) as RowMessageVideoSenderBinding,
                this@ListChatAdapter,
                themeHelperImpl,
                preferencesHelperImpl.token ?: "",
                groupType,
                playerExoHelper
            )

            6 -> MessageReplySenderViewHolder(
                inflateView(parent, R.layout.row_reply_message_sender) as RowReplyMessageSenderBinding,
                listener,
                this@ListChatAdapter,
                themeHelperImpl,
                groupType,
                groupRepository
            )

            7 -> MessageForwardSenderViewHolder(
                inflateView(parent, R.layout.row_forward_message_sender) as RowForwardMessageSenderBinding,
                listener,
                this@ListChatAdapter,
                themeHelperImpl,
                groupType,
                groupRepository
            )

            8 -> MessageFileSenderViewHolder(
                inflateView(parent, R.layout.row_message_file_sender) as RowMessageFileSenderBinding,
                this@ListChatAdapter,
                themeHelperImpl,
                groupType
            )

            // The sticker sender gets the repositories and dbManager directly, along with this
            // adapter as its click target.
            9 -> MessageStickerSenderViewHolder(
                inflateView(parent, R.layout.row_message_sticker_sender) as RowMessageStickerSenderBinding,
                themeHelperImpl,
                groupType,
                downloadRepository,
                stickerRepository,
                dbManager,
                this
            )

            // Message types 5, 6 and 7 produce codes 10, 20 and 30, which share one layout and
            // holder. The holder gets groupType and the current user id, and messageFirstBind
            // later adds isSingle and members.
            10, 20, 30-> {
                MessageFirstViewHolder(
                    inflateView(parent, R.layout.item_first_message) as ItemFirstMessageBinding,
                    groupType,
                    userID
                )
            }

            11 -> MessageTextReceiverViewHolder(
                inflateView(parent, R.layout.row_message_receiver) as RowMessageReceiverBinding,
                listener,
                themeHelperImpl,
                groupRepository
            )

            // The image receiver gets the parent context and downloadRepository at creation. Its
            // sender counterpart gets neither.
            12 -> MessageImageReceiverViewHolder(
                inflateView(parent, R.layout.row_message_image_recevier) as RowMessageImageRecevierBinding,
                parent.context,
                downloadRepository,
                this@ListChatAdapter,
                themeHelperImpl,
                groupType
            )

            // The audio receiver gets no adapter reference here. Its avatar tap and long click are
            // set in messageAudioReceiverBind.
            13 -> MessageAudioReceiverViewHolder(
                inflateView(parent, R.layout.row_message_audio_receiver) as RowMessageAudioReceiverBinding,
                themeHelperImpl,
                groupType
            )

            14 -> MessageCallInComeViewHolder(
                inflateView(parent, R.layout.row_message_call_income) as RowMessageCallIncomeBinding,
                this@ListChatAdapter,
                themeHelperImpl,
                groupType
            )

            // The video receiver is built like the video sender, with downloadRepository added.
            15 -> MessageVideoReceiverViewHolder(
                inflateView(parent, R.layout.row_message_video_receiver) as RowMessageVideoReceiverBinding,
                this@ListChatAdapter,
                themeHelperImpl,
                preferencesHelperImpl.token ?: "",
                groupType,
                downloadRepository,
                playerExoHelper
            )

            16 -> MessageReplyReceiverViewHolder(
                inflateView(parent, R.layout.row_reply_message_receiver) as RowReplyMessageReceiverBinding,
                listener,
                this@ListChatAdapter,
                themeHelperImpl,
                groupType,
                groupRepository
            )

            17 -> MessageForwardReceiverViewHolder(
                inflateView(parent, R.layout.row_forward_message_receiver) as RowForwardMessageReceiverBinding,
                listener,
                this@ListChatAdapter,
                themeHelperImpl,
                groupRepository
            )

            18 -> MessageFileReceiverViewHolder(
                inflateView(parent, R.layout.row_message_file_receiver) as RowMessageFileReceiverBinding,
                this@ListChatAdapter,
                themeHelperImpl,
                groupType
            )

            19 -> MessageStickerReceiverViewHolder(
                inflateView(parent, R.layout.row_message_sticker_receiver) as RowMessageStickerReceiverBinding,
                themeHelperImpl,
                downloadRepository,
                stickerRepository,
                dbManager,
                this@ListChatAdapter
            )
            // Location sender rows reuse the image sender layout and binding.
            21-> {
                MessageLocationSenderViewHolder(context!!,
                    inflateView(parent, R.layout.row_message_image_sender) as RowMessageImageSenderBinding,
                    this@ListChatAdapter,
                    groupRepository ,
                    themeHelperImpl,
                    groupType
                )
            }

            // Location receiver rows reuse the image receiver layout and binding.
            31-> {
                MessageLocationReceiverViewHolder(
                    inflateView(parent, R.layout.row_message_image_recevier) as RowMessageImageRecevierBinding,
                    parent.context,
                    this@ListChatAdapter)
            }

            else -> {
                (BaseViewHolder(inflateView(parent, R.layout.row_message_sender) as RowMessageSenderBinding))
            }

        }

    }

    // Code 0 is a time row, and codes 10, 20 and 30 are message types 5, 6 and 7 whoever sent
    // them. Codes 1 to 9 and 21 are the current user's own messages. Codes 11 to 19 and 31 are
    // other people's messages, each 10 above its sender code. The order matters: time and
    // first-message checks come before the owner check. Example: a type 8 message from another
    // user gives 16, and onCreateViewHolder builds a MessageReplyReceiverViewHolder for it.
    override fun bindMultiType(position: Int): Int {
        return when {
            all[position].neTime != null -> 0
            all[position].neMessage?.type == 5 -> 10
            all[position].neMessage?.type == 6 -> 20
            all[position].neMessage?.type == 7 -> 30
            // A row counts as the user's own when its owner id equals the stored user id. A null
            // message or owner falls into the receiver branch unless the stored id is also null.
            all[position].neMessage?.owner?.id == preferencesHelperImpl.getUserId -> {
                when {
                    // Status 3 is checked before the type, so such a message always gets the plain
                    // text holder whatever its attachment.
                    data[position].neMessage?.status == 3L -> 1
                    all[position].neMessage?.type == 0 -> 1
                    all[position].neMessage?.type == 2 -> 2
                    all[position].neMessage?.type == 3 -> 3
                    // Message type 1 goes to the outgoing call holder, 4 to video, 8 to reply, 9
                    // to forward, 12 to file, 10 to sticker and 14 to location. Any other type
                    // shows as text.
                    all[position].neMessage?.type==1->4
                    all[position].neMessage?.type==4->5
                    all[position].neMessage?.type==8->6
                    all[position].neMessage?.type==9->7
                    all[position].neMessage?.type==12 ->8
                    all[position].neMessage?.type==10 ->9
                    all[position].neMessage?.type==14 ->21
                    else -> 1
                }
            }
            else -> when {
                // This is the same table as the owner branch, moved to the receiver codes. Type 14
                // gives 31, and unknown types give 11.
                data[position].neMessage?.status == 3L -> 11
                all[position].neMessage?.type == 0 -> 11
                all[position].neMessage?.type == 2 -> 12
                all[position].neMessage?.type == 3 -> 13
                all[position].neMessage?.type==1->14
                all[position].neMessage?.type==4->15
                all[position].neMessage?.type==8->16
                all[position].neMessage?.type==9->17
                all[position].neMessage?.type==12->18
                all[position].neMessage?.type==10->19
                all[position].neMessage?.type==14->31
                else -> 11
            }
        }
    }

    // getMessagePosition runs before the switch for every row. For time and first-message rows it
    // simply returns SINGLE. executePendingBindings at the end applies the data-binding changes
    // now instead of on the next frame.
    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        //Handling for invalid data

        if (data[position].isInValid) {
            // A row flagged invalid skips all binding, including the item variable.
            return
        }
        val item = data[position].neMessage
        // Sets the layout's item variable to the row's message. On time rows that message is null.
        holder.binding.setVariable(BR.item, item)
        val messagePosition = getMessagePosition(position, item)
        // The switch reads this position's view type. Each branch casts the holder to the class
        // onCreateViewHolder built for the same code.
        when (getItemViewType(position)) {
            // A time row passes neTime instead of the message.
            0 -> messageTextTimeBind(holder, data[position].neTime)
            1 -> messageTextSenderBind(holder, item, messagePosition)
            2 -> messageImageSenderBind(holder, item, messagePosition)
            3 -> messageAudioSenderBind(holder, item, messagePosition)
            4 -> messageCallOutComeBind(holder, item, messagePosition)
            5 -> messageVideoSenderBind(holder, item, messagePosition)
            6 -> messageReplySenderBind(holder, item, messagePosition)
            7 -> messageForwardSenderBind(holder, item, messagePosition)
            8 -> messageFileSenderBind(holder, item, messagePosition)
            9 -> messageStickerSenderBind(holder, item, messagePosition)
            10, 20, 30 -> messageFirstBind(holder, item)
            11 -> messageTextReceiverBind(holder, item, messagePosition)
            12 -> messageImageReceiverBind(holder, item, messagePosition)
            13 -> messageAudioReceiverBind(holder, item, messagePosition)
            14 -> messageCallInComeBind(holder, item, messagePosition)
            15 -> messageVideoReceiverBind(holder, item, messagePosition)
            16 -> messageReplyReceiverBind(holder, item, messagePosition)
            17 -> messageForwardReceiverBind(holder, item, messagePosition)
            18 -> messageFileReceiverBind(holder, item, messagePosition)
            19 -> messageStickerReceiverBind(holder, item, messagePosition)
            21 -> messageLocationSenderBind(holder, item,  messagePosition)
            31 -> messageLocationReceiverBind(holder, item, messagePosition)
        }
        (holder.binding as ViewDataBinding).executePendingBindings()
    }

    // Two null messages, or two messages whose owners are null, count as the same owner because
    // null equals null in Kotlin.
    private fun checkOwner(firstNeMessage: NeMessage?, secondNeMessage: NeMessage?): Boolean {
        return firstNeMessage?.owner?.id == secondNeMessage?.owner?.id
    }

    // Codes 0, 10, 20 and 30 are the rows that getMessagePosition refuses as neighbours in a run.
    private fun checkSpecialType(pos: Int): Boolean {
        return when (getItemViewType(pos)) {
            10, 20, 30, 0 -> {
                return true
            }
            else -> false
        }
    }

    // A neTime longer than 10 digits is cut to its first 10 digits, and a shorter one is used as
    // is. Either way the value is read as seconds and multiplied by 1000 before formatting.
    // Example: 1234567890123 becomes 1234567890 and then 1234567890000, and 1234567890 also gives
    // 1234567890000. If the cut text does not parse, time 0 is formatted. A null neTime leaves
    // txtTime with whatever text the recycled view had.
    private fun messageTextTimeBind(holder: BaseViewHolder<ViewDataBinding>, timeCreated: Long?) {
        timeCreated?.let {
            (holder.binding as ItemChatTimeBinding).txtTime.text =
                ParseDateTimeToString.parse(
                    if (timeCreated.toString().length > 10)
                        timeCreated.toString().substring(0, 10).toLongOrNull()?.times(1000)
                            ?: 0L else timeCreated * 1000,
                    "EEEE, dd/MM/yyyy HH:mm"
                )
        }
    }

    // A null message leaves the row unbound. Otherwise the holder gets the current isSingle and
    // members.
    private fun messageFirstBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?) {
        item?.let {
            (holder as MessageFirstViewHolder).bind(it, isSingle = isSingle, members = members)
        }
    }

    // On an own text message, a long click on the title opens the item menu only when status is
    // neither 0 nor -1. Rows marked -1 by createMessageFail, and rows with status 0, get no menu.
    // The handler returns false, so the long click is not reported as consumed. retryMessage then
    // hooks the send icon.
    private fun messageTextSenderBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as MessageTextSenderViewHolder).let {
                // context is the one captured in onCreateViewHolder and may come from any parent
                // that created a holder.
                holder.bind(item, messagePosition, members, context)
                holder._binding.txtTitle.setOnLongClickListener {
                    if (item.status != 0L && item.status != -1L) {
                        listener?.onLongItemClick(item)
                    }
                    return@setOnLongClickListener false
                }
                retryMessage(it._binding.imgSend, item)
            }
        }
    }

    // On a received text, the long click always reaches the listener without a status check. The
    // avatar tap sends the message owner to onAvatarClicked.
    private fun messageTextReceiverBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as MessageTextReceiverViewHolder).let {
                it.bind(
                    item,
                    messagePosition,
                    members,
                    { listener?.onAvatarClicked(item.owner) },
                    isSingle,
                    context
                )

                holder._binding.txtTitle.setOnLongClickListener {
                    listener?.onLongItemClick(item)
                    return@setOnLongClickListener false
                }
            }
        }
    }

    // The safe cast skips a holder of any other class quietly, where the text binds would throw.
    // The holder gets listener for its own long-click action only when listener is set.
    private fun messageImageSenderBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as? MessageImageSenderViewHolder)?.let {
                it.bind(item, messagePosition)
                listener?.let { itemClick -> it.setItemLongClickAction(itemClick) }
                it._binding.ivPhoto.setOnLongClickListener {
                    if (item.status != 0L && item.status != -1L) {
                        listener?.onLongItemClick(item)
                    }
                    return@setOnLongClickListener false
                }
                retryMessage(it._binding.imgSend, item)
            }
        }
    }

    // A null members list becomes an empty list before it reaches the holder. The photo long click
    // is not gated by status.
    private fun messageImageReceiverBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as? MessageImageReceiverViewHolder)?.let { imageReceiver ->
                imageReceiver.bind(
                    it,
                    members ?: arrayListOf(),
                    messagePosition,
                    isSingle
                ) { listener?.onAvatarClicked(item.owner) }

                listener?.let { itemClick -> imageReceiver.setItemLongClickAction(itemClick) }
                imageReceiver._binding.ivPhoto.setOnLongClickListener {
                    listener?.onLongItemClick(item)
                    return@setOnLongClickListener false
                }
            }
        }
    }

    // The location sender follows the image sender: a status-gated long click on the photo and a
    // retry hook on the send icon.
    private fun messageLocationSenderBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition){
        item?.let {
            (holder as? MessageLocationSenderViewHolder)?.let {
                it.bind(item, messagePosition)
                it._binding.ivPhoto.setOnLongClickListener {
                    if (item.status != 0L && item.status != -1L) {
                        listener?.onLongItemClick(item)
                    }
                    return@setOnLongClickListener false
                }
                retryMessage(it._binding.imgSend, item)
            }
        }
    }

    // A null members list becomes an empty list. The long click on the photo reaches the listener
    // whatever the status.
    private fun messageLocationReceiverBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition){
        item?.let {
            (holder as? MessageLocationReceiverViewHolder)?.let {
                it.bind(
                    item, members ?: arrayListOf(), messagePosition, isSingle
                ) { listener?.onAvatarClicked(item.owner) }
                it._binding.ivPhoto.setOnLongClickListener {
                    listener?.onLongItemClick(item)
                    return@setOnLongClickListener false
                }
            }
        }
    }


    // On a forwarded sender row, the long click on the reply text is gated by status. members is
    // passed as is, so it may be null.
    private fun messageForwardSenderBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as MessageForwardSenderViewHolder).let {
                it.bind(
                    item,
                    messagePosition,
                    members
                )
                holder._binding.textReply.setOnLongClickListener {
                    if (item.status != 0L && item.status != -1L) {
                        listener?.onLongItemClick(item)
                    }
                    return@setOnLongClickListener false
                }
                retryMessage(it._binding.imgSend, item)
            }
        }
    }

    // The forward receiver gets groupType at bind time rather than at creation. Its long click is
    // not gated.
    private fun messageForwardReceiverBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as MessageForwardReceiverViewHolder).let {
                it.bind(item, messagePosition, members, groupType) { listener?.onAvatarClicked(item.owner) }
                holder._binding.textReply.setOnLongClickListener {
                    listener?.onLongItemClick(item)
                    return@setOnLongClickListener false
                }
            }
        }
    }

    // The sticker sender only binds. No long click or retry is wired here.
    private fun messageStickerSenderBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as MessageStickerSenderViewHolder).let {
                it.bind(
                    item,
                    messagePosition
                )
            }
        }
    }

    // The sticker receiver wires only the avatar tap. No long click is set here.
    private fun messageStickerReceiverBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as MessageStickerReceiverViewHolder).let {
                it.bind(item, messagePosition, { listener?.onAvatarClicked(item.owner) }, isSingle)
            }
        }
    }

    // An audio sender's long click reaches the listener whatever the status. The retry hook is
    // still wired, as on the other sender rows.
    private fun messageAudioSenderBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as? MessageAudioSenderViewHolder)?.let {
                // The token with its empty fallback is read again at every bind.
                it.bind(item, messagePosition, preferencesHelperImpl.token ?: "")
                it._binding.ctlContainer.setOnLongClickListener {
                    listener?.onLongItemClick(item)
                    return@setOnLongClickListener false
                }
                retryMessage(it._binding.imgSend, item)
            }
        }
    }

    // The audio receiver gets the token and downloadRepository at bind time. Its avatar tap and
    // long click are wired without a status check.
    private fun messageAudioReceiverBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as? MessageAudioReceiverViewHolder)?.let {
                it.bind(
                    item,
                    preferencesHelperImpl.token ?: "",
                    messagePosition,
                    isSingle,
                    downloadRepository
                ) {
                    listener?.onAvatarClicked(item.owner)
                }
                it._binding.ctlContainer.setOnLongClickListener {
                    listener?.onLongItemClick(item)
                    return@setOnLongClickListener false
                }
            }
        }
    }

    // isVoice is false only when the call's mediaType is exactly 2, so a missing call gives true.
    // callSuccess needs exactly one accepted id, equal to the user's id as a string. Example: for
    // user 42, ["42"] makes callSuccess true, so the holder's second argument is false. ["42",
    // "7"] makes callSuccess false, so the holder's second argument is true.
    private fun messageCallOutComeBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as MessageCallOutComeViewHolder).let {
                val isVoice = item.attachment?.call?.mediaType == 1 || item.attachment?.call?.mediaType != 2
                val callSuccess = item.attachment?.call?.acceptedUins?.size == 1 && item.attachment?.call?.acceptedUins?.contains(preferencesHelperImpl.getUserId.toString()) == true
                it.bind(isVoice, !callSuccess, item, messagePosition, members )
            }
        }
    }

    // An incoming call uses the same isVoice rule. isCallSuccess only needs the user's id
    // somewhere among the accepted ids, however many there are, and it is passed without negation.
    private fun messageCallInComeBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as MessageCallInComeViewHolder).let {
                val isVoice = item.attachment?.call?.mediaType == 1
                        || item.attachment?.call?.mediaType != 2
                val isCallSuccess = item.attachment?.call?.acceptedUins?.contains(preferencesHelperImpl.getUserId.toString()) == true
                it.bind(isVoice, isCallSuccess, item, messagePosition, members)
            }
        }
    }

    // On a reply sender row, the long click on the reply text is gated by status, and the send
    // icon gets the retry hook.
    private fun messageReplySenderBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as MessageReplySenderViewHolder).let {
                it.bind(
                    item,
                    messagePosition,
                    members
                )
                holder._binding.textReply.setOnLongClickListener {
                    if (item.status != 0L && item.status != -1L) {
                        listener?.onLongItemClick(item)
                    }
                    return@setOnLongClickListener false
                }
                retryMessage(it._binding.imgSend, item)
            }
        }
    }

    // A null members list becomes an empty list. The reply text long click always reaches the
    // listener.
    private fun messageReplyReceiverBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as MessageReplyReceiverViewHolder).let {
                it.bind(item, messagePosition, members ?: arrayListOf(), isSingle) {
                    listener?.onAvatarClicked(item.owner)
                }
                holder._binding.textReply.setOnLongClickListener {
                    listener?.onLongItemClick(item)
                    return@setOnLongClickListener false
                }
            }
        }
    }

    // The player view and the thumbnail get the same status-gated long click, so the menu opens
    // from either one.
    private fun messageVideoSenderBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as? MessageVideoSenderViewHolder)?.let {
                it.bind(item, messagePosition)
                // Bind multi long click to video and thumbnail
                it._binding.videoPlayer.setOnLongClickListener {
                    if (item.status != 0L && item.status != -1L) {
                        listener?.onLongItemClick(item)
                    }
                    return@setOnLongClickListener false
                }
                it._binding.ivThumbnail.setOnLongClickListener {
                    if (item.status != 0L && item.status != -1L) {
                        listener?.onLongItemClick(item)
                    }
                    return@setOnLongClickListener false
                }
                // Retry to send message
                retryMessage(it._binding.imgSend, item)
            }
        }
    }

    // The video receiver also gates its long clicks by status, and it has no retry hook.
    private fun messageVideoReceiverBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as? MessageVideoReceiverViewHolder)?.let {
                it.bind(
                    item,
                    messagePosition,
                    members ?: arrayListOf(),
                    isSingle
                ) {
                    listener?.onAvatarClicked(item.owner)
                }
                // Bind multi long click to video and thumbnail
                it._binding.videoPlayer.setOnLongClickListener {
                    if (item.status != 0L && item.status != -1L) {
                        listener?.onLongItemClick(item)
                    }
                    return@setOnLongClickListener false

                }
                it._binding.ivThumbnail.setOnLongClickListener {
                    if (item.status != 0L && item.status != -1L) {
                        listener?.onLongItemClick(item)
                    }
                    return@setOnLongClickListener false
                }
            }
        }
    }

    // On a file sender row, the document container's long click is gated by status.
    private fun messageFileSenderBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as? MessageFileSenderViewHolder)?.let {
                it.bind(item, messagePosition)
                // Bind long click for document icon
                it._binding.rlDocumentContainer.setOnLongClickListener {
                    if (item.status != 0L && item.status != -1L) {
                        listener?.onLongItemClick(item)
                    }
                    return@setOnLongClickListener false
                }
                // Retry to send message
                retryMessage(it._binding.imgSend, item)
            }
        }
    }

    // On a file receiver row, the document container's long click is gated by status, and members
    // is passed as is.
    private fun messageFileReceiverBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?, messagePosition: MessagePosition) {
        item?.let {
            (holder as? MessageFileReceiverViewHolder)?.let { docReceiver ->
                docReceiver.bind(
                    it,
                    messagePosition,
                    members,
                    isSingle
                ) { listener?.onAvatarClicked(item.owner) }
                // Bind long click for document icon
                docReceiver._binding.rlDocumentContainer.setOnLongClickListener {
                    if (item.status != 0L && item.status != -1L) {
                        listener?.onLongItemClick(item)
                    }
                    return@setOnLongClickListener false
                }
            }
        }
    }


    // Returns the message of the first row in data's order that carries one. It returns null when
    // data is empty or no row has a message.
    fun getLastMessage(): NeMessage? {
        return this.data.firstOrNull { anyChat ->
            anyChat.neMessage != null && this.getItemCount() > 0
        }?.neMessage
    }

    // Groups consecutive rows from one owner into bubble runs. Example: owners A, A, A, B give
    // TOP, MID, BOTTOM, SINGLE. A neighbouring row, next or previous, only continues a run if it
    // is not a time or first-message row.
    private fun getMessagePosition(position: Int, neMessage: NeMessage?): MessagePosition {
        // A null message, as on every time row, is always SINGLE.
        if (neMessage == null) return MessagePosition.SINGLE
        return when (getItemViewType(position)) {
            0,10, 20, 30 -> MessagePosition.SINGLE
        else -> {
            // The first row has no previous neighbour, so it can only start a run or stand alone.
            // The size check stops the last row from looking past the end.
            if (position == 0) {
                if (position + 1 < data.size && checkOwner(
                        neMessage,
                        data[position + 1].neMessage
                    ) && !checkSpecialType(position + 1)
                ) {
                    MessagePosition.TOP
                } else {
                    MessagePosition.SINGLE
                }
            } else if (position > 0 && checkOwner(neMessage, data[position - 1].neMessage) && !checkSpecialType(position - 1)) {
                // The previous row continues this owner's run. The result is MID if the next row
                // continues it too, and otherwise the run ends here with BOTTOM.
                if (position + 1 < data.size && checkOwner(
                        neMessage,
                        data[position + 1].neMessage
                    ) && !checkSpecialType(position + 1)
                ) {
                    MessagePosition.MID
                } else {
                    MessagePosition.BOTTOM
                }
            } else {
                // This row does not follow from above, so it starts a run only when the next row
                // is the same owner and not a special row.
                if (position + 1 < data.size && checkOwner(
                        neMessage,
                        data[position + 1].neMessage
                    ) && !checkSpecialType(position + 1)
                ) {
                    MessagePosition.TOP
                } else {
                    MessagePosition.SINGLE
                }
            }
        }
        }
    }

    // Passes isNewMessage explicitly, so addLatestMessage's own default of false never applies
    // from this path. The default true appends at the end.
    fun addNewMessage(neMessages: List<NeSubMessage>, isNewMessage: Boolean = true) {
        addLatestMessage(neMessages, isNewMessage)
    }

    // Adds only rows not already in data, compared by NeSubMessage equality. true appends and
    // notifies the tail range, and false prepends and notifies from index 0. Example: with 20 rows
    // and 3 new ones appended, itemCount is read after addAll, so when it counts data the range
    // starts at 23 - 3 = 20. If every incoming row is already present, a zero-sized insert is
    // reported.
    private fun addLatestMessage(neMessages: List<NeSubMessage>, isNewMessage: Boolean = false) {
        // The copy is taken before any change, so the comparison uses the old contents.
        val oldList = this.data.toMutableList()
        val newData = compareTwoListData(oldList, neMessages)
        if (isNewMessage) {
            this.data.addAll(newData)
            notifyItemRangeInserted(this.itemCount - newData.size, newData.size)
        } else {
            this.data.addAll(0, newData)
            notifyItemRangeInserted(0, newData.size)
        }
    }

    // Subtracting a HashSet keeps newList's order, including repeats that are absent from oldList.
    // Each lookup is a hash check instead of a scan of oldList.
    private fun compareTwoListData(oldList: List<NeSubMessage>, newList: List<NeSubMessage>): MutableList<NeSubMessage> {
        val differenceItem = newList - oldList.toHashSet()
        return differenceItem.toMutableList()
    }

    // Replaces a temporary message with the server's version in place. AudioSupport.messageId is
    // first moved to the new id when it held the temporary one, so code tracking that id follows
    // the same message. The scan runs in a coroutine on the main dispatcher, so notifyItemChanged
    // happens on the UI thread. It stops at the first match, and no match changes nothing.
    fun createMessageSuccess(
        tempMessageId: String?,
        neMessage: NeMessage?,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        if(AudioSupport.messageId == tempMessageId?.toLongOrNull()){
            AudioSupport.messageId = neMessage?.id?.toLongOrNull()
        }
        CoroutineScope(Dispatchers.Main).launch {
            // Replace the temporary message with the one confirmed by the server
            data.forEachIndexed { index, neSubMessage ->
                if (neSubMessage.isMessage && neSubMessage.neMessage?.id == tempMessageId) {
                    // The row object stays the same and only its neMessage changes. The change is
                    // sent with the row as payload.
                    neSubMessage.neMessage = neMessage
                    notifyItemChanged(index, neSubMessage)
                    return@launch
                }
            }
        }

    }

    // Gives the first matching row status -1, the value the retry hook and long-click gates test.
    // The status is written at once, and the notification is posted to the UI thread through
    // ThreadUtils.
    fun createMessageFail(tempMessageId: String?) {
        this.data.forEachIndexed { index, neSubMessage ->
            if (neSubMessage.isMessage && neSubMessage.neMessage?.id == tempMessageId) {
                neSubMessage.neMessage?.status = -1
                val position = index
                ThreadUtils.runOnUiThread { notifyItemChanged(position, neSubMessage) }
                return
            }
        }
    }

    // Searches from the newest end and removes only the last matching row. The removal happens
    // right away. notifyItemRemoved is posted through ThreadUtils with the index captured first,
    // and the loop then stops.
    fun deleteMessage(messageId: String?) {
        if (data.isEmpty()) return
        for (i in data.size - 1 downTo 0) {

            val item = data[i]
            if (item.isMessage) {
                if (item.neMessage?.id == messageId) {

                    data.removeAt(i)
                    val position = i
                    ThreadUtils.runOnUiThread {
                        notifyItemRemoved(position)
                    }
                    break
                }
            }
        }
    }


    // A DiffUtil callback over two row lists that compares rows by position.
    class MessageDiff(private val oldList: List<NeSubMessage>, private val newList: List<NeSubMessage>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (oldList[oldItemPosition].isMessage && newList[newItemPosition].isMessage) || (!oldList[oldItemPosition].isMessage && !newList[newItemPosition].isMessage)
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Contents match when both rows have the same non-null neTime, or when both are message
         * rows with equal createAt and status. No other fields are compared, so any other change
         * to a message counts as unchanged.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (oldList[oldItemPosition].neTime != null
                && newList[newItemPosition].neTime != null
                && oldList[oldItemPosition].neTime == newList[newItemPosition].neTime
            ) {
                return true
            } else if (oldList[oldItemPosition].isMessage && newList[newItemPosition].isMessage) {
                if (oldList[oldItemPosition].neMessage?.createAt == newList[newItemPosition].neMessage?.createAt &&
                    oldList[oldItemPosition].neMessage?.status == newList[newItemPosition].neMessage?.status
                ) {
                    return true
                }
            }
            return false
        }

    }

    // Set this before the list creates holders, because the text, reply and forward holders keep
    // the value they were given in onCreateViewHolder.
    fun setItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    // The debounced tap on the send icon retries only when the bound message's status is -1 at tap
    // time. It reads the same object createMessageFail updates, so a later failure enables it
    // without a rebind.
    private fun retryMessage(imgSend: AppCompatImageView, neMessage: NeMessage){
        imgSend.clickDebounce {
            if (neMessage.status == -1L){
                listener?.onRetryMessage(neMessage)
            }
        }
    }

    // Builds the URL list from the message found by id. It uses the message's own images first,
    // then forwarded images, then reply images. Null urls are dropped, and an unknown id gives an
    // empty list. The clicked index and the message id are passed on unchanged.
    override fun onDisplayImage(imageUrls: List<String>, imageClickedPos: Int, isLocalLink: Boolean, messageId: String?) {
        val message = data.firstOrNull { it.neMessage?.id == messageId }
        val images = message?.neMessage?.attachment?.images
        val forwardImages = message?.neMessage?.attachment?.forwardMessage?.attachment?.images
        val replyImages = message?.neMessage?.attachment?.replyMessage?.attachment?.images
        val listUrls: List<String> = if (!images.isNullOrEmpty()){
            images.mapNotNull { it.url }
        } else if (!forwardImages.isNullOrEmpty()){
            forwardImages.mapNotNull { it.url }
        } else if (!replyImages.isNullOrEmpty()){
            replyImages.mapNotNull { it.url }
        } else {
            listOf()
        }
        listener?.onDisplayImage(imageClickedPos, listUrls, messageId)
    }

    // Swaps the argument order into the one the listener expects, with the position first.
    override fun onViewVideo(neVideo: NeVideo, itemClickedPos: Int) {
        listener?.onViewVideo(itemClickedPos, neVideo)
    }

    override fun onDocumentAction(messageId: String?, docItem: NeDocument, itemClickedPos: Int, isDownload: Boolean) {
        listener?.onDocumentAction(messageId, docItem, itemClickedPos, isDownload)
    }

    override fun onLocationClick(neLocation: NeLocation, neMessage: NeMessage) {
        listener?.onLocationClick(neLocation, neMessage)
    }

    override fun onLongItemClick(neMessage: NeMessage) {
        listener?.onLongItemClick(neMessage)
    }

    // An audio click here is used to jump to the related message. It finds the row whose message
    // id equals relatedMessageId and asks the listener to scroll to that row's index. No match
    // means no scroll.
    override fun onAudioClick(
        messageId: String?,
        relatedMessageId: String?,
        audio: NeAudio,
        itemClickedPos: Int
    ) {
        val selectedItem = data.firstOrNull { it.neMessage?.id == relatedMessageId }
        selectedItem?.let {
            val scrollToPosition = data.indexOf(it)
            listener?.onScrollToPosition(scrollToPosition)
        }
    }

    // Removes the temporary row, matching from the newest end. It then appends the replacement
    // rows through addNewMessage, which skips rows already present. notifyItemRemoved is called
    // directly, so this must run on the UI thread.
    fun updateRetryMessage(neRetryMessage: NeRetryMessage) {
        if (data.isEmpty()) return
        for (i in data.size - 1 downTo 0) {

            val item = data[i]
            if (item.isMessage) {
                if (item.neMessage?.id == neRetryMessage.messageTempId) {

                    data.removeAt(i)
                    notifyItemRemoved(i)

                    neRetryMessage.neSubMessages?.let { addNewMessage(it, true) }

                    break
                }
            }
        }
    }

    // Only replaces the reference and sends no notification. Rows already shown keep their old
    // member data until they are bound again.
    fun updateMembers(members: List<NeUser>?) {
        this.members = members
    }

    // Maps the holder's onCallClicked to the listener's onCallVoiceOrVideo.
    override fun onCallClicked(messageInfo: NeMessage?, isVoice: Boolean) {
        listener?.onCallVoiceOrVideo(messageInfo, isVoice)
    }

    // Returns the base class's all list, the same list bindMultiType reads.
    fun getGetData(): List<NeSubMessage> {
        return all
    }

    override fun onReplyClicked(messageId: String) {
        super.onReplyClicked(messageId)
    }

}
