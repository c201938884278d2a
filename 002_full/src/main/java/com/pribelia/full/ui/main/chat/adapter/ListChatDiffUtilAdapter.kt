/*
 * Drives a chat list in a RecyclerView. Every NeSubMessage entry is either a time separator or a
 * message. bindMultiType maps an entry to a numeric view type, onCreateViewHolder inflates the
 * matching data-binding layout and holder, and onBindViewHolder sends it to a per-type bind method
 * that binds the holder and, for most types, wires long-press, pin-sort and retry listeners.
 * getMessagePosition works out same-owner grouping from neighbouring entries on every bind. The
 * public update methods find entries by message id and either change an entry in place and notify
 * that row, or build a new list for display. Holder callbacks return through the
 * AbstractItemClickListener overrides and go on to the ItemClickListener given to
 * setItemClickListener.
 */
package com.pribelia.full.ui.main.chat.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseMultiTypeListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.ConvertUtil
import com.pribelia.base.chat.util.DateTimeUtils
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
import com.pribelia.full.databinding.RowMessageLiveLocationReceiverBinding
import com.pribelia.full.databinding.RowMessageLiveLocationSenderBinding
import com.pribelia.full.databinding.RowMessageLocationReceiverBinding
import com.pribelia.full.databinding.RowMessageLocationSenderBinding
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
import com.pribelia.full.ui.main.chat.viewholder.MessageLiveLocationReceiverViewHolder
import com.pribelia.full.ui.main.chat.viewholder.MessageLiveLocationSenderViewHolder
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
import com.pribelia.full.utils.AudioPlayer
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
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.StickerRepository
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.repository.handlefile.UploadRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Uses DiffUtilChatCallback as the list diff callback and implements AbstractItemClickListener, so
 * holders built with `this` report their clicks back here. members and isPinMessage are read on
 * every bind and passed to the holders. groupType is fixed at construction and is both handed to
 * holders and used to derive isSingle.
 */
class ListChatDiffUtilAdapter(
    private val groupType: Int,
    private val groupName: String,
    private val preferencesHelperImpl: PreferencesHelperImpl,
    private val groupRepository: GroupRepository,
    private val downloadRepository: DownloadRepository,
    private val uploadRepository: UploadRepository,
    private val stickerRepository: StickerRepository,
    private val dbManager: DbManager,
    private var members: List<NeUser>?,
    itemClick: ((NeSubMessage, View, Int) -> Unit)? = { _: NeSubMessage, _: View, _: Int -> },
    private val moreClick: (NeMessage) -> Unit = { _: NeMessage -> },
    private val hideClick: (NeMessage) -> Unit = { _: NeMessage -> },
    private val removeClick: (NeMessage) -> Unit = { _: NeMessage -> },
    private val themeHelperImpl: ThemeHelperImpl,
    private var isPinMessage: Boolean = false,
    private val playerExoHelper: PlayerExoHelper,
    private val audioPlayer: AudioPlayer
) : BaseMultiTypeListSimpleAdapter<NeSubMessage, ViewDataBinding>(
    itemClick,
    DiffUtilChatCallback()
), AbstractItemClickListener {
    // Set only through setItemClickListener. Bind-time lambdas read this field when they fire, so
    // they see the current value. Holders built with `this.listener` receive whatever value it
    // held when onCreateViewHolder ran, which is null if no listener had been set yet.
    private var listener: ItemClickListener? = null
    // Computed once from the constructor's groupType: true for 1, 3 or 5. It is passed to the
    // receiver-side holders and to the first-message holder.
    private var isSingle = groupType == 3 || groupType == 1 || groupType == 5
    // Overwritten with the parent's context on every onCreateViewHolder call. It stays null until
    // the first holder is created, and the text bind methods pass it on as is.
    private var context: Context? = null
    // Read from preferences once, when the adapter is built. Every owner comparison in
    // bindMultiType and both call-result checks use this stored value.
    private val userID = preferencesHelperImpl.getUserId

    // Builds the holder for a view type produced by bindMultiType. Some codes share a holder: 1
    // and 23 are text sender, 11 and 33 text receiver, 10, 20 and 30 the first-message item, 4 and
    // 24 outgoing call, 14 and 34 incoming call. Any code not listed falls back to a plain
    // BaseViewHolder on the text-sender layout, and onBindViewHolder binds that holder only
    // through the generic item variable.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ViewDataBinding> {
        // Remembered here so the text bind methods can pass a context on later. The value is
        // replaced with each new parent.
        context = parent.context
        // The binding casts depend on each layout id matching its generated binding class. A
        // mismatch throws ClassCastException when the holder is created.
        return when (viewType) {
            //Time item
            0 -> BaseViewHolder(inflateView(parent, R.layout.item_chat_time) as ItemChatTimeBinding)

            //Row send
            1, 23 -> MessageTextSenderViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_sender
                ) as RowMessageSenderBinding,
                this.listener,
                themeHelperImpl,
                groupType,
                groupRepository,
                preferencesHelperImpl
            )

            // Gets the adapter itself as the click sink, so image taps come back through
            // onDisplayImage and onLongItemClick below.
            2 -> MessageImageSenderViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_image_sender
                ) as RowMessageImageSenderBinding,
                this,
                themeHelperImpl,
                groupType,
                preferencesHelperImpl
            )

            // Gets the shared audioPlayer, whose messageId createMessageSuccess moves from a
            // temporary id to the server id.
            3 -> MessageAudioSenderViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_audio_sender
                ) as RowMessageAudioSenderBinding,
                themeHelperImpl,
                audioPlayer,
                groupType,
                preferencesHelperImpl
            )

            // Also used for view type 24, so both codes share one outgoing-call layout and one
            // bind path.
            4 -> MessageCallOutComeViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_call_outcome
                ) as RowMessageCallOutcomeBinding,
                this,
                themeHelperImpl,
                groupType,
                preferencesHelperImpl
            )

            // The token is read from preferences when the holder is created. A null token becomes
            // an empty string, and a token that changes later does not reach holders that already
            // exist.
            5 -> MessageVideoSenderViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_video_sender
                ) as RowMessageVideoSenderBinding,
                this,
                themeHelperImpl,
                preferencesHelperImpl.token ?: "",
                groupType,
                playerExoHelper,
                preferencesHelperImpl,
                uploadRepository
            )

            // Gets the listener as it stands now and the adapter as a second callback. The adapter
            // path lets reply taps reach onReplyClicked, which scrolls to the quoted message.
            6 -> MessageReplySenderViewHolder(
                inflateView(
                    parent,
                    R.layout.row_reply_message_sender
                ) as RowReplyMessageSenderBinding,
                this.listener,
                this,
                themeHelperImpl,
                groupType,
                groupRepository,
                preferencesHelperImpl
            )

            // Gets the same two callback objects as the reply sender holder.
            7 -> MessageForwardSenderViewHolder(
                inflateView(
                    parent,
                    R.layout.row_forward_message_sender
                ) as RowForwardMessageSenderBinding,
                this.listener,
                this,
                themeHelperImpl,
                groupType,
                groupRepository,
                preferencesHelperImpl
            )

            // Document actions from this holder come back through onDocumentAction.
            8 -> MessageFileSenderViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_file_sender
                ) as RowMessageFileSenderBinding, this, themeHelperImpl, groupType,
                preferencesHelperImpl
            )

            // Gets the download and sticker repositories plus dbManager, so sticker content is
            // handled inside the holder.
            9 -> MessageStickerSenderViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_sticker_sender
                ) as RowMessageStickerSenderBinding,
                themeHelperImpl, groupType, downloadRepository, stickerRepository, dbManager,
                preferencesHelperImpl, this
            )

            //first message item
            10, 20, 30 -> MessageFirstViewHolder(
                inflateView(
                    parent,
                    R.layout.item_first_message
                ) as ItemFirstMessageBinding, groupType, userID, groupRepository
            )

            //Row receiver
            11, 33 -> MessageTextReceiverViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_receiver
                ) as RowMessageReceiverBinding,
                listener, themeHelperImpl, groupRepository, preferencesHelperImpl
            )

            // Gets parent.context directly as well as the repositories. Receiver images are loaded
            // through downloadRepository.
            12 -> MessageImageReceiverViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_image_recevier
                ) as RowMessageImageRecevierBinding,
                parent.context, downloadRepository, this, themeHelperImpl, groupType
            )

            13 -> MessageAudioReceiverViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_audio_receiver
                ) as RowMessageAudioReceiverBinding,
                themeHelperImpl, audioPlayer, groupType
            )

            14 -> MessageCallInComeViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_call_income
                ) as RowMessageCallIncomeBinding,
                this,
                themeHelperImpl, groupType
            )

            15 -> MessageVideoReceiverViewHolder(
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

            16 -> MessageReplyReceiverViewHolder(
                inflateView(
                    parent,
                    R.layout.row_reply_message_receiver
                ) as RowReplyMessageReceiverBinding,
                this.listener,
                this,
                themeHelperImpl,
                groupType,
                groupRepository,
                preferencesHelperImpl
            )

            17 -> MessageForwardReceiverViewHolder(
                inflateView(
                    parent,
                    R.layout.row_forward_message_receiver
                ) as RowForwardMessageReceiverBinding,
                this.listener,
                this,
                themeHelperImpl,
                groupRepository
            )

            18 -> MessageFileReceiverViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_file_receiver
                ) as RowMessageFileReceiverBinding, this, themeHelperImpl, groupType
            )

            19 -> MessageStickerReceiverViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_sticker_receiver
                ) as RowMessageStickerReceiverBinding,
                themeHelperImpl, downloadRepository, stickerRepository, dbManager, this,
                preferencesHelperImpl
            )

            //location sender
            21 -> MessageLocationSenderViewHolder(
                parent.context,
                inflateView(
                    parent,
                    R.layout.row_message_location_sender
                ) as RowMessageLocationSenderBinding,
                this,
                groupRepository, themeHelperImpl, groupType, preferencesHelperImpl
            )

            // Gets no repository besides preferences, unlike the static location sender, which
            // also gets groupRepository.
            22 -> MessageLiveLocationSenderViewHolder(
                parent.context,
                inflateView(
                    parent,
                    R.layout.row_message_live_location_sender
                ) as RowMessageLiveLocationSenderBinding,
                this,
                themeHelperImpl, groupType, preferencesHelperImpl
            )
            //call
            24 -> MessageCallOutComeViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_call_outcome
                ) as RowMessageCallOutcomeBinding,
                this,
                themeHelperImpl,
                groupType,
                preferencesHelperImpl
            )
            //location receiver
            31 -> MessageLocationReceiverViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_location_receiver
                ) as RowMessageLocationReceiverBinding,
                parent.context,
                this,
                themeHelperImpl, groupType, downloadRepository
            )

            // Receiver live location is built with groupRepository and downloadRepository.
            32 -> MessageLiveLocationReceiverViewHolder(
                parent.context,
                inflateView(
                    parent,
                    R.layout.row_message_live_location_receiver
                ) as RowMessageLiveLocationReceiverBinding,
                this,
                groupRepository, themeHelperImpl, groupType, downloadRepository
            )
            //call
            34 -> MessageCallInComeViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_call_income
                ) as RowMessageCallIncomeBinding,
                this,
                themeHelperImpl, groupType
            )

            else -> BaseViewHolder(
                inflateView(
                    parent,
                    R.layout.row_message_sender
                ) as RowMessageSenderBinding
            )
        }
    }

    // Maps an entry to a view type, and the order of the checks decides the result. A time entry
    // comes first. Message types 5, 6 and 7 become 10, 20 and 30 whoever the owner is. Only after
    // that does ownership pick the sender codes (1–24) or the receiver codes (11–34). For example,
    // an image (type 2) from the current user gives 2, and from anyone else gives 12.
    override fun bindMultiType(position: Int): Int {
        // A missing entry is treated as a sent text row.
        val item = getItem(position) ?: return 1
        // A set neTime takes priority over any message the entry may also hold.
        return if (item.neTime != null) {
            0
        } else {
            val message = item.neMessage
            // These checks run before the owner test, so both sides get the same first-message
            // view type.
            if (message?.type == 5) {
                return 10
            }
            if (message?.type == 6) {
                return 20
            }
            if (message?.type == 7) {
                return 30
            }
            // Compares the owner's id with the stored userID. If the message or its owner is null,
            // the comparison fails unless userID is also null, and the entry falls to the receiver
            // branch.
            if (item.neMessage?.owner?.id == userID) {
                // Status 3 overrides the message type and always shows the plain text layout for
                // that side.
                if (message?.status == 3L) return 1

                when (message?.type) {
                    //text
                    0 -> 1
                    //call
                    1 -> 4
                    //image
                    2 -> 2
                    //audio
                    3 -> 3
                    //video
                    4 -> 5
                    //reply
                    8 -> 6
                    //forward
                    9 -> 7
                    //file
                    12 -> 8
                    //sticker
                    10 -> 9
                    //location
                    14 -> 21
                    //live location
                    15 -> 22
                    // call
                    16 -> 24
                    // Type 13 is shown with the first-message holder on both sides. The else
                    // branch falls back to the text layout.
                    13 -> 10
                    else -> 1
                }
            } else {
                // Mirrors the sender branch: status 3 forces the receiver text layout, and unknown
                // types also end up as 11.
                if (message?.status == 3L) return 11
                when (message?.type) {
                    0 -> 11
                    2 -> 12
                    3 -> 13
                    1 -> 14
                    4 -> 15
                    8 -> 16
                    9 -> 17
                    12 -> 18
                    10 -> 19
                    //location
                    14 -> 31
                    //live location
                    15 -> 32
                    // call
                    16 -> 34
                    // Same first-message mapping as on the sender side.
                    13 -> 10
                    else -> 11
                }
            }
        }

    }

    // Sets the generic item variable, computes same-owner grouping, then calls the bind method for
    // the view type. Types without a case, such as 23, 33 and the fallback code, get only the
    // generic item variable.
    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        // Entries flagged isInValid leave the holder untouched, with no item variable and no
        // listeners.
        if (getItem(position)?.isInValid == true) return
        val item = getItem(position)?.neMessage
        // The item variable is set for every view type, including time rows, where neMessage may
        // be null.
        holder.binding.setVariable(BR.item, item)
        // Worked out before the view-type switch and passed to most bind methods. Time and
        // first-message rows always get SINGLE.
        val messagePosition = getMessagePosition(position, item)
        // The holder was built for this same view type, so the casts in the bind methods match.
        // The methods that use `is` instead skip binding quietly if the types ever differ.
        when (getItemViewType(position)) {
            0 -> {
                messageTextTimeBind(holder, getItem(position)?.neTime)
            }

            1 -> {
                messageTextSenderBind(holder, item, messagePosition)
            }

            11 -> {
                messageTextReceiverBind(holder, item, messagePosition)
            }

            2 -> {
                messageImageSenderBind(holder, item, messagePosition)
            }

            12 -> {
                messageImageReceiverBind(holder, item, messagePosition)
            }

            //location
            21 -> {
                messageLocationSenderBind(holder, item, messagePosition)
            }

            31 -> {
                messageLocationReceiverBind(holder, item, messagePosition)
            }

            //call
            4, 24 -> {
                messageCallOutComeBind(holder, item, messagePosition)
            }

            14, 34 -> {
                messageCallInComeBind(holder, item, messagePosition)
            }

            7 -> {
                messageForwardSenderBind(holder, item, messagePosition)
            }

            17 -> {
                messageForwardReceiverBind(holder, item, messagePosition)
            }

            6 -> {
                messageReplySenderBind(holder, item, messagePosition)
            }

            16 -> {
                messageReplyReceiverBind(holder, item, messagePosition)
            }

            9 -> {
                messageStickerSenderBind(holder, item, messagePosition)
            }

            19 -> {
                messageStickerReceiverBind(holder, item, messagePosition)
            }

            5 -> {
                messageVideoSenderBind(holder, item, messagePosition)
            }

            15 -> {
                messageVideoReceiverBind(holder, item, messagePosition)
            }

            3 -> {
                messageAudioSenderBind(holder, item, messagePosition)
            }

            13 -> {
                messageAudioReceiverBind(holder, item, messagePosition)
            }

            22 -> {
                messageLiveLocationSenderBind(holder, item, messagePosition, position)
            }

            32 -> {
                messageLiveLocationReceiverBind(holder, item, messagePosition, position)
            }

            8 -> {
                messageFileSenderBind(holder, item, messagePosition)
            }

            18 -> {
                messageFileReceiverBind(holder, item, messagePosition)
            }

            10, 20, 30 -> {
                messageFirstBind(holder, item)
            }
        }
        // Pushes the pending data-binding changes into the views now, so the row is fully bound
        // before RecyclerView measures it.
        holder.binding.executePendingBindings()
    }

    // Compares owner ids with null-safe equality. Two messages that both lack an owner count as
    // the same owner, and a message compared with a null neighbour only matches if its own owner
    // id is null.
    private fun checkOwner(firstNeMessage: NeMessage?, secondNeMessage: NeMessage?) =
        firstNeMessage?.owner?.id == secondNeMessage?.owner?.id

    // True for time separators and first-message rows. getMessagePosition uses this so grouping
    // breaks at those rows.
    private fun checkSpecialType(pos: Int) = when (getItemViewType(pos)) {
        //Time item
        0 -> true
        //first item
        10, 20, 30 -> true
        //else type
        else -> false
    }

    // Formats a time separator. Timestamps may be in seconds or milliseconds, and both are turned
    // into milliseconds before formatting with DEFAULT_TIME_FORMAT.
    private fun messageTextTimeBind(holder: BaseViewHolder<ViewDataBinding>, timeCreated: Long?) {
        // A time row with no value keeps whatever text its layout or recycled view already shows.
        if (timeCreated == null) return
        // Values longer than 10 digits are treated as milliseconds and cut down to seconds
        val time = if (timeCreated.toString().length > 10) {
            // Example: 1700000000123 has 13 digits, so the first ten digits 1700000000 are kept
            // and multiplied by 1000, giving 1700000000000. If the cut string does not parse, 0 is
            // used.
            timeCreated.toString().substring(0, 10).toLongOrNull()?.let { it * 1000 } ?: 0L
        } else {
            // A value of ten digits or fewer is read as seconds. For example, 1700000000 becomes
            // 1700000000000 ms.
            timeCreated * 1000
        }
        (holder.binding as ItemChatTimeBinding).txtTime.text =
            DateTimeUtils.ParseDateTimeToString.parse(
                time,
                DEFAULT_TIME_FORMAT
            )
    }

    // Gives the first-message holder the group name, the isSingle flag and the current members
    // list. A null message leaves it unbound.
    private fun messageFirstBind(holder: BaseViewHolder<ViewDataBinding>, item: NeMessage?) {
        if (item == null) return
        (holder as MessageFirstViewHolder).bind(item, groupName, isSingle, members)
    }

    // Binds a sent text message and wires long-press, pin sorting and the retry icon. The cast
    // throws if the holder is of another type.
    private fun messageTextSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        // A hard cast, unlike the media bind methods that check with `is`.
        val h = holder as MessageTextSenderViewHolder
        h.bind(item, messagePosition, members, context, isPinMessage)
        // Each long press sets the view's tag to "Long_Click", and nothing in this adapter clears
        // it. The listener returns false, so the long press is not consumed and the view's other
        // handling still runs.
        h._binding.txtTitle.setOnLongClickListener {
            it.tag = "Long_Click"
            // Long press is ignored while status is 0, the value the upload and compress updates
            // set while media is in progress, and while status is -1, the value createMessageFail
            // sets.
            if (item.status != 0L && item.status != -1L) listener?.onLongItemClick(item)
            false
        }

        // layoutPosition is read when the user taps, so the position passed along matches the
        // row's current place even if items moved after binding.
        h._binding.imgSortPinMessage.setOnClickListener {
            listener?.movePinMessage(item, h.layoutPosition)
        }
        val imgSend = h._binding.imgSend
        // The retry icon only acts for failed messages. See retryMessage.
        retryMessage(imgSend, item)
    }

    // Binds a received text message. The avatar lambda, the pin-sort tap and the long press all
    // forward to the listener as it stands when they fire.
    private fun messageTextReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageTextReceiverViewHolder
        // The avatar tap reports the message owner, which may be null.
        h.bind(item, messagePosition, members, {
            listener?.onAvatarClicked(item.owner)
        }, isSingle, context, isPinMessage)
        h._binding.imgSortPinMessage.setOnClickListener {
            listener?.movePinMessage(item, h.layoutPosition)
        }
        // Unlike the sender side, there is no status check here, so every received text forwards
        // its long press.
        h._binding.txtTitle.setOnLongClickListener {
            it.tag = "Long_Click"
            listener?.onLongItemClick(item)
            false
        }
    }

    // Binds a sent image. The holder gets the listener for its own long-click action, and the
    // photo view also gets a status-guarded long press.
    private fun messageImageSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        // A holder of another type is skipped without binding.
        if (holder is MessageImageSenderViewHolder) {
            holder.bind(item, messagePosition, isPinMessage)
            // Runs only if a listener is already set. Without one the holder gets no long-click
            // action from this call.
            listener?.let { holder.setItemLongClickAction(it) }
            // Suppressed while status is 0 or -1, as for sent text.
            holder._binding.ivPhoto.setOnLongClickListener {
                if (item.status != 0L && item.status != -1L) listener?.onLongItemClick(item)
                false
            }
            holder._binding.imgSortPinMessage.setOnClickListener {
                listener?.movePinMessage(item, holder.layoutPosition)
            }
            val imgSend = holder._binding.imgSend
            retryMessage(imgSend, item)
        }
    }

    // Binds a received image. A null members list is replaced by an empty list, and the long press
    // has no status guard.
    private fun messageImageReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageImageReceiverViewHolder) {
            // The holder also gets isSingle and the avatar callback.
            holder.bind(item, members ?: arrayListOf(), messagePosition, isSingle, isPinMessage, {
                listener?.onAvatarClicked(item.owner)
            })
            listener?.let { holder.setItemLongClickAction(it) }
            holder._binding.ivPhoto.setOnLongClickListener {
                listener?.onLongItemClick(item)
                false
            }
            holder._binding.imgSortPinMessage.setOnClickListener {
                listener?.movePinMessage(item, holder.layoutPosition)
            }
        }
    }

    // Binds a sent static location with the same long-press guard, pin sorting and retry wiring as
    // the other sent media.
    private fun messageLocationSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageLocationSenderViewHolder) {
            holder.bind(item, messagePosition, isPinMessage)
            holder._binding.ivPhoto.setOnLongClickListener {
                if (item.status != 0L && item.status != -1L) listener?.onLongItemClick(item)
                false
            }
            holder._binding.imgSortPinMessage.setOnClickListener {
                listener?.movePinMessage(item, holder.layoutPosition)
            }
            val imgSend = holder._binding.imgSend
            retryMessage(imgSend, item)
        }
    }

    // Binds a received static location. Its long press is not status-guarded and null members
    // become an empty list.
    private fun messageLocationReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageLocationReceiverViewHolder) {
            holder.bind(item, members ?: arrayListOf(), messagePosition, isSingle, isPinMessage, {
                listener?.onAvatarClicked(item.owner)
            })
            holder._binding.ivPhoto.setOnLongClickListener {
                listener?.onLongItemClick(item)
                false
            }
            holder._binding.imgSortPinMessage.setOnClickListener {
                listener?.movePinMessage(item, holder.layoutPosition)
            }
        }
    }

    // Binds a sent forward. Unlike most sent types, no pin-sort listener is set here.
    private fun messageForwardSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        // A hard cast. The holder gets members, which may be null.
        val h = holder as MessageForwardSenderViewHolder
        h.bind(item, messagePosition, members, isPinMessage)
        h._binding.textReply.setOnLongClickListener {
            if (item.status != 0L && item.status != -1L) listener?.onLongItemClick(item)
            false
        }
        val imgSend = h._binding.imgSend
        retryMessage(imgSend, item)
    }

    // Binds a received forward, giving the holder groupType and isSingle. Long press is not
    // status-guarded and no pin-sort listener is set.
    private fun messageForwardReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageForwardReceiverViewHolder
        h.bind(item, messagePosition, members, groupType, isSingle, isPinMessage, {
            listener?.onAvatarClicked(item.owner)
        })
        h._binding.textReply.setOnLongClickListener {
            listener?.onLongItemClick(item)
            false
        }
    }

    // Binds a sent sticker. No long-press, pin-sort or retry listener is set here, so any
    // interaction is left to the holder and its `this` callback.
    private fun messageStickerSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageStickerSenderViewHolder
        h.bind(item, messagePosition, isPinMessage)
    }

    // Binds a received sticker with the avatar callback and pin sorting. No long press is wired
    // here.
    private fun messageStickerReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageStickerReceiverViewHolder
        h.bind(
            item, messagePosition, {
                listener?.onAvatarClicked(item.owner)
            }, isSingle, isPinMessage
        )
        h._binding.imgSortPinMessage.setOnClickListener {
            listener?.movePinMessage(item, h.layoutPosition)
        }
    }

    // Binds a sent audio message. The token is read from preferences on every bind, with null
    // becoming an empty string. Long press is not status-guarded, unlike other sent media.
    private fun messageAudioSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageAudioSenderViewHolder) {
            // Gets the token read here at bind time, while the constructor also received the
            // shared audioPlayer.
            holder.bind(item, messagePosition, preferencesHelperImpl.token ?: "", isPinMessage)
            holder._binding.ctlContainer.setOnLongClickListener {
                listener?.onLongItemClick(item)
                false
            }
            holder._binding.imgSortPinMessage.setOnClickListener {
                listener?.movePinMessage(item, holder.layoutPosition)
            }
            val imgSend = holder._binding.imgSend
            retryMessage(imgSend, item)
        }
    }

    // Binds a received audio message. The token and downloadRepository are passed on every bind,
    // along with isSingle and the avatar callback.
    private fun messageAudioReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageAudioReceiverViewHolder) {
            // The arguments are positional: item, token, position, isSingle, repository, avatar
            // callback, then the pin flag.
            holder.bind(
                item,
                preferencesHelperImpl.token ?: "",
                messagePosition,
                isSingle,
                downloadRepository,
                {
                    listener?.onAvatarClicked(item.owner)
                },
                isPinMessage
            )
            holder._binding.ctlContainer.setOnLongClickListener {
                listener?.onLongItemClick(item)
                false
            }
            holder._binding.imgSortPinMessage.setOnClickListener {
                listener?.movePinMessage(item, holder.layoutPosition)
            }
        }
    }

    // Binds an outgoing call, or view type 24, and decides whether the call counts as successful.
    // Attachment type "1" reads `call`; any other value reads `callGroup`. The first bind argument
    // tells the holder which of the two was used.
    private fun messageCallOutComeBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageCallOutComeViewHolder
        // A null attachment, or a null type, goes to the callGroup branch.
        if (item.attachment?.type == "1") {
            val isVoice = item.attachment?.call?.mediaType == 1
            // A failure only when the accepted list has exactly one entry and that entry is the
            // current user. For example, with userID 42, ["42"] fails, while ["42","7"], an empty
            // list and a null list all count as success.
            val callFailed =
                item.attachment?.call?.acceptedUins?.size == 1 && item.attachment?.call?.acceptedUins?.contains(
                    userID.toString()
                ) == true
            // Media type 1 gives isVoice true; anything else, including null, gives false.
            val isCallSuccess = !callFailed
            h.bind(
                false,
                isVoice,
                isCallSuccess,
                item,
                messagePosition,
                members,
                isPinMessage
            )
        } else {
            // callGroup branch. A null callGroup gives isVoice false and a failed call.
            val isVoice = item.attachment?.callGroup?.mediaType == 1
            // Successful only if stoppedAt parses to a number greater than zero. A null or
            // unparseable value becomes -1 and counts as failed. For example, "0" fails and
            // "1700000000" succeeds.
            val isCallSuccess = (item.attachment?.callGroup?.stoppedAt?.toLongOrNull() ?: -1L) > 0L
            h.bind(
                true,
                isVoice,
                isCallSuccess,
                item,
                messagePosition,
                members,
                isPinMessage
            )
        }
        // A tap anywhere on the row reports the message through onItemClick.
        h._binding.ctlContainer.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    // Binds an incoming call, or view type 34, with the same call and callGroup split as the
    // outgoing case but a different success rule for one-to-one calls.
    private fun messageCallInComeBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageCallInComeViewHolder
        // Same branch test as the outgoing case: only the string "1" selects `call`.
        if (item.attachment?.type == "1") {
            val isVoice = item.attachment?.call?.mediaType == 1
            // Successful only if the current user's id, as a string, is in the accepted list. A
            // null list or a missing id means failed.
            val isCallSuccess =
                item.attachment?.call?.acceptedUins?.contains(userID.toString()) == true
            h.bind(
                false,
                isVoice,
                isCallSuccess,
                item,
                messagePosition,
                members,
                isPinMessage,
                {
                    listener?.onAvatarClicked(item.owner)
                })
        } else {
            val isVoice = item.attachment?.callGroup?.mediaType == 1
            // Same stoppedAt rule as the outgoing group branch.
            val isCallSuccess = (item.attachment?.callGroup?.stoppedAt?.toLongOrNull() ?: -1L) > 0L
            h.bind(true, isVoice, isCallSuccess, item, messagePosition, members, isPinMessage, {
                listener?.onAvatarClicked(item.owner)
            })
        }
        h._binding.ctlContainer.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    // Binds a sent reply. Long press on the quoted text is status-guarded, and pin sorting and
    // retry are wired.
    private fun messageReplySenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageReplySenderViewHolder
        h.bind(item, messagePosition, members, isPinMessage)
        h._binding.textReply.setOnLongClickListener {
            if (item.status != 0L && item.status != -1L) listener?.onLongItemClick(item)
            false
        }
        h._binding.imgSortPinMessage.setOnClickListener {
            listener?.movePinMessage(item, h.layoutPosition)
        }
        val imgSend = h._binding.imgSend
        retryMessage(imgSend, item)
    }

    // Binds a received reply, replacing a null members list with an empty one.
    private fun messageReplyReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        val h = holder as MessageReplyReceiverViewHolder
        // The avatar callback is the trailing lambda, after the pin flag.
        h.bind(
            item, messagePosition, members ?: arrayListOf(), isSingle, isPinMessage
        ) {
            listener?.onAvatarClicked(item.owner)
        }
        h._binding.textReply.setOnLongClickListener {
            listener?.onLongItemClick(item)
            false
        }
        h._binding.imgSortPinMessage.setOnClickListener {
            listener?.movePinMessage(item, h.layoutPosition)
        }
    }

    // Binds a sent video. The player view and the thumbnail each get their own status-guarded long
    // press, so both states of the row react the same way.
    private fun messageVideoSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageVideoSenderViewHolder) {
            holder.bind(item, messagePosition, isPinMessage)
            // Long press on both views is ignored while the upload updates hold status at 0 and
            // after a failure sets -1.
            holder._binding.videoPlayer.setOnLongClickListener {
                if (item.status != 0L && item.status != -1L) listener?.onLongItemClick(item)
                false
            }
            holder._binding.ivThumbnail.setOnLongClickListener {
                if (item.status != 0L && item.status != -1L) listener?.onLongItemClick(item)
                false
            }
            holder._binding.imgSortPinMessage.setOnClickListener {
                listener?.movePinMessage(item, holder.layoutPosition)
            }
            val imgSend = holder._binding.imgSend
            retryMessage(imgSend, item)
        }
    }

    // Binds a received video. Unlike the other received types, both its long presses skip statuses
    // 0 and -1.
    private fun messageVideoReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageVideoReceiverViewHolder) {
            holder.bind(
                item,
                messagePosition,
                members ?: arrayListOf(),
                isSingle,
                isPinMessage,
                {
                    listener?.onAvatarClicked(item.owner)
                })
            holder._binding.videoPlayer.setOnLongClickListener {
                // Same guard on the player view as on the thumbnail below.
                if (item.status != 0L && item.status != -1L) listener?.onLongItemClick(item)
                false
            }
            holder._binding.ivThumbnail.setOnLongClickListener {
                if (item.status != 0L && item.status != -1L) listener?.onLongItemClick(item)
                false
            }
            holder._binding.imgSortPinMessage.setOnClickListener {
                listener?.movePinMessage(item, holder.layoutPosition)
            }
        }
    }

    // Binds a sent file, with long press on the document container and retry on the send icon.
    private fun messageFileSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageFileSenderViewHolder) {
            holder.bind(item, messagePosition, isPinMessage)
            holder._binding.rlDocumentContainer.setOnLongClickListener {
                if (item.status != 0L && item.status != -1L) listener?.onLongItemClick(item)
                false
            }
            holder._binding.imgSortPinMessage.setOnClickListener {
                listener?.movePinMessage(item, holder.layoutPosition)
            }
            val imgSend = holder._binding.imgSend
            retryMessage(imgSend, item)
        }
    }

    // Binds a received file. members is passed as is, possibly null, unlike the image and video
    // receivers.
    private fun messageFileReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition
    ) {
        if (item == null) return
        if (holder is MessageFileReceiverViewHolder) {
            holder.bind(item, messagePosition, members, isSingle, isPinMessage, {
                listener?.onAvatarClicked(item.owner)
            })
            holder._binding.rlDocumentContainer.setOnLongClickListener {
                // Received files skip statuses 0 and -1 on long press, like received video.
                if (item.status != 0L && item.status != -1L) listener?.onLongItemClick(item)
                false
            }
            holder._binding.imgSortPinMessage.setOnClickListener {
                listener?.movePinMessage(item, holder.layoutPosition)
            }
        }
    }

    // Binds a sent live location. It gets the adapter position from onBindViewHolder so the
    // pin-sort tap can report it.
    private fun messageLiveLocationSenderBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition,
        position: Int
    ) {
        if (item == null) return
        if (holder is MessageLiveLocationSenderViewHolder) {
            holder.bind(item, messagePosition, isPinMessage)
            holder._binding.ivPhoto.setOnLongClickListener {
                if (item.status != 0L && item.status != -1L) listener?.onLongItemClick(item)
                false
            }
            holder._binding.imgSortPinMessage.setOnClickListener {
                // Passes the position captured at bind time, not the holder's layoutPosition when
                // tapped. It stays the same until the row is bound again.
                listener?.movePinMessage(item, position)
            }
            val imgSend = holder._binding.imgSend
            retryMessage(imgSend, item)
        }
    }

    // Binds a received live location. Here the long press is status-guarded, and pin sorting uses
    // the bind-time position.
    private fun messageLiveLocationReceiverBind(
        holder: BaseViewHolder<ViewDataBinding>,
        item: NeMessage?,
        messagePosition: MessagePosition,
        position: Int
    ) {
        if (item == null) return
        if (holder is MessageLiveLocationReceiverViewHolder) {
            holder.bind(item, messagePosition, isPinMessage, {
                listener?.onAvatarClicked(item.owner)
            })
            holder._binding.ivPhoto.setOnLongClickListener {
                if (item.status != 0L && item.status != -1L) listener?.onLongItemClick(item)
                false
            }
            holder._binding.imgSortPinMessage.setOnClickListener {
                // Bind-time position, as in the sent live location.
                listener?.movePinMessage(item, position)
            }
        }
    }

    // Returns the message of the first entry in data order that has one. It returns null when no
    // entry does, for example when the list is empty or holds only time rows.
    fun getLastMessage(): NeMessage? {
        return getData.firstOrNull {
            it.neMessage != null && itemCount > 0
        }?.neMessage
    }

    // Diff rules for display. Identity only separates messages from non-messages, so any message
    // matches any other message. Change detection for messages comes from areContentsTheSame, and
    // non-message rows are always treated as changed.
    private class DiffUtilChatCallback : DiffUtil.ItemCallback<NeSubMessage>() {

        /**
         * Two messages are always the same item, and two non-messages are always the same item.
         * Only a message paired with a non-message counts as different.
         */
        override fun areItemsTheSame(oldItem: NeSubMessage, newItem: NeSubMessage): Boolean =
            if (oldItem.isMessage && newItem.isMessage) {
                true
            } else !oldItem.isMessage && !newItem.isMessage

        /**
         * For two messages, the contents match when createAt, status and attachment are all equal.
         * An id change alone, as in createMessageSuccess, does not count as a content change.
         */
        override fun areContentsTheSame(oldItem: NeSubMessage, newItem: NeSubMessage): Boolean {
            if (oldItem.neTime != null && newItem.neTime != null && oldItem.neMessage?.attachment?.images != newItem.neMessage?.attachment?.images) {
                return true
            }
            // Any other pair gets false, so time and other non-message rows are rebound on each
            // diff.
            return if (oldItem.isMessage && newItem.isMessage) {
                oldItem.neMessage?.createAt == newItem.neMessage?.createAt && oldItem.neMessage?.status == newItem.neMessage?.status && oldItem.neMessage?.attachment == newItem.neMessage?.attachment
            } else {
                false
            }
        }

    }

    // Works out where a message sits in a run of consecutive messages from the same owner, using
    // only its direct neighbours in data. For example, with [time, A, A, A, B]: index 1 is TOP
    // (after a separator, followed by A), index 2 is MID, index 3 is BOTTOM (next is B), and index
    // 4 is SINGLE.
    private fun getMessagePosition(position: Int, neMessage: NeMessage?): MessagePosition {
        // A null message is shown as its own group.
        if (neMessage == null) return MessagePosition.SINGLE
        val data = getData
        // View types are read again through getItemViewType for the current row and for its
        // neighbours.
        return when (getItemViewType(position)) {
            //Time item
            0 -> MessagePosition.SINGLE

            //first item
            10, 20, 30 -> MessagePosition.SINGLE

            //else type
            else -> {
                // The branch order matters. A special row before this one always starts a new
                // group, even if the row before it has the same owner. Then a same-owner previous
                // row makes this MID or BOTTOM. Only otherwise can a same-owner next row make it
                // TOP.
                when {
                    ((position - 1) > -1 && checkSpecialType(position - 1)) -> {
                        // Boxed in by special rows on both sides gives SINGLE. For example, [time,
                        // A, time] gives SINGLE for A.
                        if ((position + 1) < data.size && checkSpecialType(position + 1)) MessagePosition.SINGLE
                        else if ((position + 1) < data.size && checkOwner(
                                neMessage,
                                data[position + 1].neMessage
                            )
                        ) MessagePosition.TOP
                        else MessagePosition.SINGLE
                    }

                    (((position - 1) > -1) && checkOwner(
                        neMessage,
                        data[position - 1].neMessage
                    )) -> {
                        // Continues a run: MID if the next row also has the same owner, BOTTOM if
                        // it does not or if this is the last row.
                        if ((position + 1) < data.size && checkOwner(neMessage, data[position + 1].neMessage)) MessagePosition.MID
                        else MessagePosition.BOTTOM
                    }

                    ((position + 1) < data.size && checkOwner(
                        neMessage,
                        data[position + 1].neMessage
                    )) -> MessagePosition.TOP

                    else -> MessagePosition.SINGLE
                }
            }
        }
    }

    // Puts new entries at the end when isNewMessage is true, or at the front otherwise, then shows
    // the combined copy through display. Existing entries are never deduplicated, except in the
    // single-entry case below.
    fun addNewMessage(neMessages: List<NeSubMessage>, isNewMessage: Boolean = true) {
        val currentMessages = getData.toMutableList()
        // New entries go after the current ones in data order.
        if (isNewMessage) {
            currentMessages.addAll(neMessages)
            display(currentMessages)
        } else {
            // When the list holds exactly one entry and an incoming entry has the same message id,
            // the list is cleared first so the entry is not shown twice. After clearing,
            // firstOrNull is null and the remaining checks are skipped.
            if (currentMessages.size == 1) {
                neMessages.forEach {
                    val message = currentMessages.firstOrNull() ?: return@forEach
                    if (message.neMessage?.id == it.neMessage?.id) {
                        currentMessages.clear()
                    }
                }
            }
            // Older entries go before the current ones. The incoming list keeps its own order.
            currentMessages.addAll(0, neMessages)
            display(currentMessages)
        }
    }

    /**
     * Create message success and update key by messageTempId
     */
    fun createMessageSuccess(
        tempMessageId: String?,
        neMessage: NeMessage?,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        // If the audio player is tracking the temporary id, it is switched to the server id so the
        // player state keeps following the same message. A non-numeric id on either side becomes
        // null.
        if (audioPlayer.messageId == tempMessageId?.toLongOrNull()) {
            audioPlayer.messageId = neMessage?.id?.toLongOrNull()
        }

        // Runs on the main thread inside the caller's lifecycle scope. The first message entry
        // whose id equals the temporary id is changed in place, and the loop stops there.
        lifecycleScope.launch(Dispatchers.Main) {
            for ((i, entry) in getData.withIndex()) {
                if (!entry.isMessage) continue
                if (entry.neMessage?.id != tempMessageId) continue
                // The entry object itself is changed, so DiffUtil never sees this change. The
                // direct notifyItemChanged below is what refreshes the row.
                entry.neMessage?.id = neMessage?.id
                entry.neMessage?.status = neMessage?.status ?: 0L
                // For message types 2, 3, 4, 14 and 15, the coroutine waits 500 ms before swapping
                // in the server attachments. The id and status are already updated at that point.
                if (neMessage?.type in listOf(2, 3, 4, 14, 15)) {
                    delay(500)
                    entry.neMessage?.attachment = neMessage?.attachment
                    entry.neMessage?.serverAttachments = neMessage?.serverAttachments
                }
                Logger.d("Entry = $entry")
                // The entry is passed as the change payload. The row at the previous index is
                // refreshed too, so its grouping and binding are recomputed.
                notifyItemChanged(i, entry)
                // Skipped when the matched entry is first in the list.
                if ((i - 1) >= 0) notifyItemChanged(i - 1)
                return@launch
            }
        }
    }

    // Records compression state for an image (type 2) or video (type 4) message, changing the
    // entry in place on the calling thread. The row refresh is posted to the main thread through
    // lifecycleScope. Other message types are left as they are but still notified.
    fun updateMessageCompressProgress(
        messageId: String?,
        compress: Int,
        index: Int?,
        compressId: String? = null,
        uploadId: String? = null,
        mergeId: String? = null,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        // Matches the first message entry with the given id. An unknown id does nothing.
        val i = getData.indexOfFirst {
            it.isMessage && it.neMessage?.id == messageId
        }
        if (i == -1) return
        // The entry is the same object held in data, so these assignments change the list's own
        // content.
        val entry = getData[i].apply {
            when (neMessage?.type) {
                2 -> {
                    // Only leaves the apply block. The row is still notified with nothing changed.
                    if (index == null) return@apply
                    val images = neMessage?.attachment?.images
                    // index must be within the image list, or get throws. A compress value of -1
                    // clears the flag for that one image, and any other value sets it and puts the
                    // message back to status 0.
                    if (compress == -1) images?.get(index)?.compress = false
                    else {
                        images?.get(index)?.compress = true
                        neMessage?.status = 0
                    }
                }

                4 -> {
                    // Each id is copied only when it is given, so leaving an argument null keeps
                    // the earlier value.
                    neMessage?.attachment?.video?.apply {
                        compressId?.let { this.compressId = it }
                        uploadId?.let { this.uploadId = it }
                        mergeId?.let { this.mergeId = it }
                    }
                    if (compress == -1) {
                        neMessage?.attachment?.video?.compress = null
                        neMessage?.status = 0
                    } else {
                        neMessage?.attachment?.video?.compress = compress
                        neMessage?.status = 0
                    }
                }
            }
        }
        // Notifies the row even when nothing was changed above.
        lifecycleScope.launch(Dispatchers.Main) {
            notifyItemChanged(i, entry)
        }
    }

    // Records upload progress for an image (type 2) or video (type 4) message in place. A progress
    // of -1 marks that part as finished and may complete the message with status 1. The row
    // refresh is posted to the main thread.
    fun updateMessageUploadProgress(
        messageId: String?,
        progress: Long,
        size: Long,
        index: Int?,
        compressId: String? = null,
        uploadId: String? = null,
        mergeId: String? = null,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        val i = getData.indexOfFirst {
            it.isMessage && it.neMessage?.id == messageId
        }
        if (i == -1) return
        val entry = getData[i].apply {
            when (neMessage?.type) {
                2 -> {
                    if (index == null) return@apply
                    val images = neMessage?.attachment?.images
                    // -1 ends this image's upload. The status only becomes 1 once no image in the
                    // message still has a progress value.
                    if (progress == -1L) {
                        images?.get(index)?.progress = null
                        // Example: three images, two already null. When the third reports -1, all
                        // are null and the status becomes 1. Before that it stays 0. A null image
                        // list leaves status 0.
                        if (images?.all { it.progress == null } == true) neMessage?.status = 1
                        else neMessage?.status = 0
                    } else {
                        // Stored as text, both sizes formatted by ConvertUtil.convertSize, in the
                        // form "sent / total".
                        images?.get(index)?.progress =
                            "${ConvertUtil.convertSize(progress)} / ${ConvertUtil.convertSize(size)}"
                        neMessage?.status = 0
                    }
                }
                4 -> {
                    neMessage?.attachment?.video?.apply {
                        compressId?.let { this.compressId = it }
                        uploadId?.let { this.uploadId = it }
                        mergeId?.let { this.mergeId = it }
                    }
                    // A video has a single progress value, so -1 completes the message at once.
                    // Any other value stores the raw byte count and keeps status 0.
                    if (progress == -1L) {
                        neMessage?.attachment?.video?.progress = null
                        neMessage?.status = 1
                    } else {
                        neMessage?.attachment?.video?.progress = progress
                        neMessage?.status = 0
                    }
                }
            }
        }
        // Same posting as the compress update: the change is visible only after the row rebinds.
        lifecycleScope.launch(Dispatchers.Main) {
            notifyItemChanged(i, entry)
        }
    }

    /**
     * Create message fail and update key by messageTempId
     */
    fun createMessageFail(tempMessageId: String?) {
        // Matches the first message entry that still carries the temporary id. Once
        // createMessageSuccess has swapped in the server id, nothing matches any more.
        val i = getData.indexOfFirst {
            it.isMessage && it.neMessage?.id == tempMessageId
        }
        if (i == -1) return
        val entry = getData[i].apply {
            // Status -1 makes the retry icon act and stops long press on sent rows.
            neMessage?.status = -1
        }
        // Posts the refresh on a new main-thread scope rather than a lifecycle scope, because this
        // method receives none.
        CoroutineScope(Dispatchers.Main).launch {
            notifyItemChanged(i, entry)
        }
    }

    // Removes one entry for the id. Neighbouring time rows stay, and regrouping of the rows around
    // it comes from the rebinds that display triggers.
    fun deleteMessage(messageId: String?) {
        if (getData.isEmpty()) return
        // Searches from the end, so if the id appears twice, the later entry is the one removed.
        val index = getData.indexOfLast {
            it.isMessage && it.neMessage?.id == messageId
        }
        if (index != -1) {
            val newList = getData.toMutableList()
            newList.removeAt(index)
            // Shows a new list rather than changing data, so the change goes through the diff
            // callback.
            display(newList)
        }
    }

    // Holders created before this call keep the listener they were built with. Bind-time lambdas
    // and the forwarding overrides use the new value.
    fun setItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    // Debounced tap on a sent row's status icon. It asks the listener to resend only while the
    // message is marked failed, and taps in any other state do nothing.
    private fun retryMessage(imgSend: AppCompatImageView, neMessage: NeMessage) {
        imgSend.clickDebounce {
            // The status is read when the user taps, not when the row is bound, so a later failure
            // on the same bound row still enables retry.
            if (neMessage.status != null && neMessage.status == -1L) {
                listener?.onRetryMessage(neMessage)
            }
        }
    }

    // Builds the list of image URLs for the viewer from the message with this id. It tries server
    // images, then attachment images, then images of the forwarded message, then images of the
    // replied message. Entries with a null url are dropped.
    override fun onDisplayImage(
        imageUrls: List<String>,
        imageClickedPos: Int,
        isLocalLink: Boolean,
        messageId: String?
    ) {
        // With a null messageId, the first entry with no message or no id matches, which leads to
        // an empty URL list.
        val message = getData.firstOrNull { it.neMessage?.id == messageId }
        val serverImages = message?.neMessage?.serverAttachments?.images
        val attachmentImages = message?.neMessage?.attachment?.images
        val forwardImages =
            message?.neMessage?.attachment?.forwardMessage?.attachment?.images
        val replyImages = message?.neMessage?.attachment?.replyMessage?.attachment?.images

        // The first non-empty source wins, even if a later source has more images.
        val listUrl: List<String> = when {
            !serverImages.isNullOrEmpty() -> serverImages.mapNotNull { it.url }
            !attachmentImages.isNullOrEmpty() -> attachmentImages.mapNotNull { it.url }
            !forwardImages.isNullOrEmpty() -> forwardImages.mapNotNull { it.url }
            !replyImages.isNullOrEmpty() -> replyImages.mapNotNull { it.url }
            else -> emptyList()
        }
        // Forwards even when the list is empty, passing the clicked index unchanged.
        listener?.onDisplayImage(imageClickedPos, listUrl, messageId, isLocalLink)
    }

    // Passes the clicked position, video and flag to the listener in its own argument order.
    override fun onViewVideo(neVideo: NeVideo, itemClickedPos: Int, isLocalLinkOrForward: Boolean) {
        listener?.onViewVideo(itemClickedPos, neVideo, isLocalLinkOrForward)
    }

    // Passes document actions to the listener unchanged.
    override fun onDocumentAction(
        messageId: String?,
        docItem: NeDocument,
        itemClickedPos: Int,
        isDownload: Boolean
    ) {
        listener?.onDocumentAction(
            messageId,
            docItem,
            itemClickedPos,
            isDownload
        )
    }

    // Passes location taps to the listener. neLocation may be null.
    override fun onLocationClick(neLocation: NeLocation?, neMessage: NeMessage) {
        listener?.onLocationClick(neLocation, neMessage)
    }

    // Long presses raised inside holders pass straight through, with no status check.
    override fun onLongItemClick(neMessage: NeMessage) {
        listener?.onLongItemClick(neMessage)
    }

    // Holder call taps are forwarded as onCallVoiceOrVideo.
    override fun onCallClicked(messageInfo: NeMessage?, isVoice: Boolean) {
        listener?.onCallVoiceOrVideo(messageInfo, isVoice)
    }

    // Uses only relatedMessageId. It scrolls the list to that message when it is loaded, and the
    // other arguments are not read.
    override fun onAudioClick(
        messageId: String?,
        relatedMessageId: String?,
        audio: NeAudio,
        itemClickedPos: Int
    ) {
        // Only loaded entries are searched, so a related message outside data causes no scroll.
        val message = getData.firstOrNull { it.neMessage?.id == relatedMessageId }
        message?.let {
            val position = getData.indexOf(it)
            // Index 0 is excluded, so the first entry is never scrolled to.
            if (position > 0) {
                listener?.onScrollToPosition(position)
            }
        }
    }

    // Passes sticker taps to the listener.
    override fun onStickerClick(neMessage: NeMessage) {
        listener?.onStickerClick(neMessage)
    }

    // Scrolls to the quoted message when it is in the loaded data. As in onAudioClick, a match at
    // index 0 does not scroll.
    override fun onReplyClicked(messageId: String) {
        Logger.d("2203 - onReplyClicked - messageId = $messageId")
        val message = getData.firstOrNull { it.neMessage?.id == messageId }
        message?.let {
            Logger.d("2203 - onReplyClicked - message find = $message")
            val position = getData.indexOf(it)
            Logger.d("2203 - onReplyClicked - indexOf = $position")
            // indexOf finds the first entry equal to the match, which is where firstOrNull found
            // it.
            if (position > 0) {
                listener?.onScrollToPosition(position)
            }
        }
    }

    // Replaces the entry with the temporary id by the retry result's entries, appended at the end
    // of the list, and shows the result.
    fun updateRetryMessage(neRetryMessage: NeRetryMessage) {
        if (getData.isEmpty()) return
        // Searches from the end, so the latest copy of the temporary id is the one replaced.
        val index = getData.indexOfLast {
            it.isMessage && it.neMessage?.id == neRetryMessage.messageTempId
        }
        if (index != -1) {
            val newList = getData.toMutableList()
            newList.removeAt(index)
            // If the retry carries no entries, display is never called and the shown list stays as
            // it was, the removed entry included.
            neRetryMessage.neSubMessages?.let {
                newList.addAll(it)
                display(newList)
            }
        }
    }

    companion object {
        /**
         * Pattern used for time separators, in Java date-pattern letters: full weekday name, then
         * day/month/year, then a 24-hour time.
         */
        private const val DEFAULT_TIME_FORMAT = "EEEE, dd/MM/yyyy HH:mm"
    }
}
