/*
 * Shows a bottom-sheet menu of actions for one chat message. initViews reads the message and group
 * from the navigation arguments, derives the blocked, single-chat and sender-or-owner flags, and
 * pushes them into the binding. It starts an asynchronous lookup of the group's pinned messages,
 * then hides or shows each action by message type, by where the dialog was opened from, by group
 * type and by secret chat. Most actions hand off to a view model and dismiss. Pin and unpin report
 * the updated group back through fragment results keyed by the companion constants.
 */
package com.pribelia.full.ui.main.chat

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.base.BaseDialogBottomFragment
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.PopupMessageMoreBinding
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageFunctionDialog :
    Hilt_MessageFunctionDialog(
        R.layout.popup_message_more,
        ChatViewModel::class.java
    ){
    /**
     * Fragment-result keys. Unpinning sends ACTION_UNPIN_FROM_LIST_MESSAGE instead of ACTION_UNPIN
     * when the dialog was opened from the pinned-message list, so each caller can listen for its
     * own key.
     */
    companion object{
        const val ACTION_PIN = "ACTION_PIN"
        const val ACTION_UNPIN = "ACTION_UNPIN"
        const val ACTION_UNPIN_FROM_LIST_MESSAGE = "ACTION_UNPIN_FROM_LIST_MESSAGE"
    }
    private var neMessage: NeMessage? = null
    private var neGroup: NeGroup? = null
    /**
     * Filled only by the pin lookup callback, and read only to work out hasPinned.
     */
    private var listPinMessages: List<NeMessage>? = null
    private val args: MessageFunctionDialogArgs by navArgs()
    /**
     * These flags are set once in initViews. isSingleChat and isSenderOrOwner later decide whether
     * "delete for all" is offered.
     */
    private var isSenderOrOwner = false
    private var isSingleChat = false
    private var isBlocked = false
    /**
     * This instance is scoped to the activity, so it is shared with the other fragments of that
     * activity. It is separate from the base class's viewModel.
     */
    private val chatViewModel: ChatViewModel by activityViewModels()
    override fun setLayoutHeight(): Int = 5
    override fun setViewModel(): Int = BR.viewModel
    override fun initData() {
    }

    override fun initViews() {
        neMessage = args.neMessage
        neGroup = args.neGroup
        // A null group or null blockers list counts as not blocked.
        isBlocked = neGroup?.blockers?.isNotEmpty() ?: false
        isSingleChat = viewModel.isSingleChat(neGroup)
        isSenderOrOwner = viewModel.isSenderOrOwner(neMessage, neGroup)
        binding.isBlocked = isBlocked
        binding.isSenderOrOwner = isSenderOrOwner
        neMessage?.groupId?.let { id ->
            viewModel.getPinMessagesFromDb(id.toLongOrNull() ?: 0L) {
                listPinMessages = it
                val pinned = listPinMessages?.firstOrNull { it1 -> it1.id == neMessage?.id }
                binding.hasPinned = pinned != null
            }
        }
        // A missing message or type becomes -1. A secret group also forces -1, whatever the real
        // type.
        binding.messageType = neMessage?.type ?: -1
        if (viewModel.isSecretGroup(neMessage?.groupId)){
            binding.messageType = -1
        }
        // Only these message types can be pinned and replied to
        when (neMessage?.type ?: -1) {
            // When blocked, pin and reply are hidden for these types. Types 14 and 15 also lose
            // forward and share. Other types only hide pin, and reply keeps whatever visibility
            // the layout gives it.
            0, 2, 3, 4, 8, 9, 10, 12, 14, 15 -> {
                if (isBlocked){
                    binding.actionPinMessage.isGone = true
                    binding.actionReply.isGone = true
                }else{
                    binding.actionPinMessage.isVisible = true
                    binding.actionReply.isVisible = true
                }
                val messageType = neMessage?.type ?: -1
                if (messageType == 14 || messageType == 15){
                    binding.actionForward.isGone = true
                    binding.actionShare.isGone = true
                }
            }
            else -> {
                binding.actionPinMessage.isGone = true
            }
        }
        // These checks run after the type switch so they can override it. For example, a type-0
        // message in an unblocked chat gets reply made visible above, then hidden again here when
        // opened from the pin list.
        if (args.fromListPinMessage){
            binding.actionReply.isGone = true
            binding.actionShare.isGone = true
        }
        // Group type 4: only the leader may reply or pin
        if (args.neGroup.type == 4){
            binding.actionShare.isGone = true
            // Reads the non-null group from args, not the nullable neGroup field.
            if (!viewModel.isLeaderInGroup(args.neGroup.owner)){
                binding.actionReply.isGone = true
                binding.actionPinMessage.isGone = true
            }
        }
        // Runs last, so a secret chat hides pin and share even where the type switch showed them.
        if(neGroup?.isSecretChat() == true) {
            binding.actionPinMessage.isGone = true
            binding.actionShare.isGone = true
        }

        // With no message, reply and copy show a snack bar and leave the dialog open. Forward and
        // download do nothing in that case.
        binding.actionReply.clickDebounce {
            neMessage?.let {
                viewModel.replyMessage(it)
                dismiss()
            } ?: run {
                showSnackBar(R.string.cant_reply)
            }
        }
        binding.actionCopy.clickDebounce {
            neMessage?.let {
                viewModel.copyMessage(it)
                dismiss()
            } ?: run {
                showSnackBar(R.string.cant_copy)
            }
        }
        binding.actionForward.clickDebounce {
            neMessage?.let {
                viewModel.forwardMessage(it)
                dismiss()
            }
        }

        binding.actionShare.clickDebounce {
            // The message is passed even when null. Both outcomes dismiss, and a null error falls
            // back to the generic can't-share text.
            viewModel.actionShare(neMessage, object : CallbackResult<Boolean> {
                override fun callBackSuccess(result: Boolean) {
                    dismiss()
                }

                override fun callBackError(error: String?) {
                    dismiss()
                    if (error.isNull()) {
                        showSnackBar(R.string.cant_share_message)
                    } else {
                        showSnackBar(error)
                    }

                }
            })
        }
        // Nothing is deleted yet. This only swaps to the delete choices.
        binding.actionDelete.clickDebounce {
            showDeleteSelectionOption()
        }
        binding.tvDeleteAll.clickDebounce {
            // The third argument is true here and false for "delete only for me". A non-numeric
            // groupId is passed as null.
            chatViewModel.deleteMessage(neMessage?.groupId?.toLongOrNull(), neMessage?.id, true, object : CallbackResult<String> {
                override fun callBackSuccess(result: String) {
                    dismiss()
                }

                override fun callBackError(error: String?) {
                    dismiss()
                    if (error.isNull()) {
                        showSnackBar(R.string.common_failure)
                    } else {
                        showSnackBar(error)
                    }
                }
            })
        }
        binding.tvDeleteOnlyMe.clickDebounce {
            chatViewModel.deleteMessage(neMessage?.groupId?.toLongOrNull(), neMessage?.id, false, object : CallbackResult<String> {
                override fun callBackSuccess(result: String) {
                    dismiss()
                }

                override fun callBackError(error: String?) {
                    dismiss()
                    if (error.isNull()) {
                        showSnackBar(R.string.common_failure)
                    } else {
                        showSnackBar(error)
                    }
                }
            })
        }
        binding.tvDeleteCancel.clickDebounce {
            dismiss()
        }

        binding.actionPinMessage.clickDebounce {
            // hasPinned stays null until the pin lookup returns, and null counts as not pinned here. A
            // tap before the lookup finishes therefore requests a pin.
            neMessage?.let { message ->
                if (binding.hasPinned == true){
                    // Unpinning happens only after the user confirms this dialog.
                    DialogUtil.showMessage(
                            requireContext(), null,
                            R.string.unpin_description, R.string.unpin,
                            R.string.str_cancel, {
                        chatViewModel.unPinMessage(message,args.neGroup, object :CallbackResult<NeGroup?>{
                            override fun callBackSuccess(result: NeGroup?) {
                                dismiss()
                                // A successful call with a null group is still reported as a
                                // failure, and no fragment result is sent.
                                if (result.isNull()){
                                    showSnackBar(R.string.common_failure)
                                }else{
                                    if (args.fromListPinMessage){
                                        setFragmentResult(ACTION_UNPIN_FROM_LIST_MESSAGE, bundleOf(Pair("data", result)))
                                    }else {
                                        setFragmentResult(ACTION_UNPIN, bundleOf(Pair("data", result)))
                                    }
                                }
                            }

                            override fun callBackError(error: String?) {
                                dismiss()
                                if (error.isNull()){
                                    showSnackBar(R.string.common_failure)
                                }else{
                                    showSnackBar(error)
                                }
                            }

                        })
                    }, themeHelperImpl = themeHelperImpl)
                }else{
                    // Takes the largest orderId among the group's pinned messages, ranking a null
                    // orderId as 0. For orderIds 3, null and 7 it yields 7. A null or empty list
                    // yields 1. So does a list where every orderId is null, because the chosen
                    // element's own orderId is null.
                    val orderId = args.neGroup.pinListMessage?.maxByOrNull {
                        it.orderId ?: 0L
                    }?.orderId?:1L
                    chatViewModel.updatePinMessage(message,args.neGroup, object :CallbackResult<NeGroup?>{
                        override fun callBackSuccess(result: NeGroup?) {
                            dismiss()
                            if (result.isNull()){
                                showSnackBar(R.string.common_failure)
                            }else{
                                // Sends the updated group under the "data" key, the same key both
                                // unpin results use.
                                setFragmentResult(ACTION_PIN, bundleOf(Pair("data", result)))
                            }
                        }

                        override fun callBackError(error: String?) {
                            dismiss()
                            if (error.isNull()){
                                showSnackBar(R.string.common_failure)
                            }else{
                                showSnackBar(error)
                            }
                        }
                    }, orderId)
                }
            }
        }
        binding.actionDownload.clickDebounce {
            neMessage?.let {
                viewModel.downloadMediaMessage(it)
                dismiss()
            }
        }
    }

    /**
     * Applies the theme colour to the seven action icons.
     */
    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(
            binding.ivReplay, binding.ivDelete, binding.ivForward,
            binding.ivCopy, binding.ivShare, binding.ivPin, binding.ivDownload
        )
    }

    /**
     * Hides the action list and shows the delete choices. "Delete for all" appears only in a
     * single chat or for the sender or owner. Otherwise only "delete for me" and cancel remain.
     */
    private fun showDeleteSelectionOption() {
        binding.layoutMessages.visibility = View.GONE
        binding.layoutDelete.visibility = View.VISIBLE
        binding.tvDeleteAll.isVisible = isSingleChat || isSenderOrOwner
    }
}
