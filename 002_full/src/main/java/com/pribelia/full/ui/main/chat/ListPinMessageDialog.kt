/*
 * Shows a group's pinned messages as a chat list in a bottom-sheet dialog, where the user can
 * reorder them, unpin one or all of them, and copy message text. initViews takes the group from
 * the navigation args and asks the view model to sync its pins. The pins come back sorted by
 * orderId, are converted on the IO dispatcher and are handed to setupListChatAdapter on the main
 * thread. That method builds a new adapter every time edit mode changes. neGroup is shared state:
 * unpin-all, single-unpin results and saved edits replace it, and onDestroyView returns its final
 * value as a fragment result.
 */
package com.pribelia.full.ui.main.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.base.BaseDialogBottomFragment
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImageBackground
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.ListPinMessageDialogBinding
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.full.ui.main.chat.adapter.ListChatDiffUtilAdapter
import com.pribelia.full.utils.AudioPlayer
import com.pribelia.full.utils.DialogUtil
import com.pribelia.full.utils.ItemClickListener
import com.pribelia.full.widget.video.PlayerExoHelper
import com.pribelia.lite.entity.database.attachment.NeLocation
import com.pribelia.lite.entity.database.attachment.NeVideo
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@AndroidEntryPoint
class ListPinMessageDialog :
    Hilt_ListPinMessageDialog(
        R.layout.list_pin_message_dialog, ChatViewModel::class.java
    ) {
    override fun setLayoutHeight(): Int = 4

    override fun setViewModel(): Int = BR.viewModel

    @Inject
    lateinit var playerExoHelper: PlayerExoHelper

    @Inject
    lateinit var audioPlayer: AudioPlayer

    private val args: ListPinMessageDialogArgs by navArgs()

    @Inject
    lateinit var navigationDispatcher: Dispatcher<(NavController) -> Unit>

    /**
     * Replaced by each setupListChatAdapter call, so it must have been set by the first sync
     * before the edit-done click or the unpin result listener reads it.
     */
    lateinit var listChatAdapter: ListChatDiffUtilAdapter

    /**
     * Starts as the navigation argument and is replaced by every successful server result, so it
     * always holds the group that onDestroyView will send back.
     */
    lateinit var neGroup: NeGroup

    /**
     * Only setupListChatAdapter writes this, so it matches whether the current adapter shows pin
     * controls.
     */
    var editPinMessage = false

    /**
     * The latest pin list, sorted by orderId and converted, kept so edit mode can rebuild the
     * adapter without syncing again; it is null until the first sync delivers.
     */
    var listNeMessagePin: List<NeSubMessage>? = null

    override fun initViews() {
        neGroup = args.neGroup
        initPinMessage(neGroup)
        lifecycleScope.launch {
            // The copy-event collector runs only while the view is at least STARTED and is
            // cancelled below that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.messageFunctionCopy.events.collect {
                        // context is null once the dialog is detached, so the lookup is null-safe
                        // and the copy is skipped when there is no clipboard.
                        val clipboard =
                            this@ListPinMessageDialog.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        clipboard?.let { manager ->
                            val clip = ClipData.newPlainText(getString(R.string.copy_to_clipboard), it.content)
                            showSnackBar(R.string.copy_to_clipboard)
                            manager.setPrimaryClip(clip)
                        }
                    }
                }
            }
        }
    }

    private fun initPinMessage(neGroup: NeGroup) {
        // The group id is a string; a null or non-numeric id skips the sync, so the list stays
        // empty.
        neGroup.id?.toLongOrNull()?.let {
            viewModel.syncListPin(it) {
                // A null group or null pin list from the sync leaves the dialog with no adapter
                // content.
                it?.pinListMessage?.let { listNePinMsg ->
                    lifecycleScope.launch(Dispatchers.IO)
                    {
                        // Sorting is ascending by orderId, so the pin with the highest orderId
                        // ends up last in the list.
                        val listPinMsg = viewModel.convertNeMessToNeSubMess(listNePinMsg.sortedBy { it.orderId })
                        // Adapter creation and RecyclerView calls must run on the main thread, so
                        // the result is switched back from IO.
                        withContext(Dispatchers.Main) {
                            // Any failure while building the adapter or scrolling is reported to
                            // Crashlytics instead of propagating.
                            try {
                                setupListChatAdapter(false, listPinMsg)
                                listNeMessagePin = listPinMsg
                                // Scrolls to the last item, which is the pin with the highest
                                // orderId after the sort.
                                binding.rcvChat.scrollToPosition(listChatAdapter.itemCount - 1)
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        binding.icClose.clickDebounce {
            dismiss()
        }

        binding.tvUnpinAll.clickDebounce {
            // Asks for confirmation first; only the positive button starts the unpin-all request.
            DialogUtil.showMessage(requireContext(), null, R.string.unpin_all_description, R.string.unpin,
                R.string.str_cancel, {
                    lifecycleScope.launch(Dispatchers.IO)
                    {
                        viewModel.unpinAllMessage(neGroup, object : CallbackResult<NeGroup> {
                            override fun callBackSuccess(result: NeGroup) {
                                if (result == null) {
                                    showSnackBar(R.string.common_failure)
                                } else {
                                    // The group is replaced before dismiss so that onDestroyView
                                    // sends the group with no pins back to the caller.
                                    neGroup = result
                                    dismiss()
                                }
                            }

                            override fun callBackError(error: String?) {
                                // A null error message falls back to the generic failure text.
                                if (error.isNull()) {
                                    showSnackBar(R.string.common_failure)
                                } else {
                                    showSnackBar(error)
                                }
                            }
                        })
                    }
                }, themeHelperImpl = themeHelperImpl)
        }

        // Receives the updated group, under the key "data", after another screen unpins a single
        // message.
        setFragmentResultListener("ACTION_UNPIN_FROM_LIST_MESSAGE") { _: String, bundle: Bundle ->
            val result = bundle.getParcelable<NeGroup>("data")
            result?.let {
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    showSnackBar(R.string.unpinned_message)
                    neGroup = it
                    // A null pin list means no pins remain, so the dialog closes. Otherwise the
                    // new list is sorted, converted and shown in the current adapter, which keeps
                    // the current mode.
                    if (neGroup.pinListMessage == null) {
                        dismiss()
                    } else {
                        val listPinMsg = viewModel.convertNeMessToNeSubMess(
                            neGroup.pinListMessage!!.sortedBy { it.orderId }
                        )
                        listNeMessagePin = listPinMsg
                        listChatAdapter.display(listPinMsg)
                    }
                }
            }
        }

        binding.btnEditPinMessage.clickDebounce {
            // The first click enters edit mode: the button reads done, the adapter is rebuilt with
            // pin controls and the hint text is shown.
            if (!editPinMessage) {
                binding.btnEditPinMessage.text = getString(R.string.done)
                listNeMessagePin?.let { it1 -> setupListChatAdapter(true, it1) }
                binding.tvPinDescription.isVisible = true
            } else {
                // The second click sends the adapter's current order, which may have been changed
                // by movePinMessage, to editPinMessages. Items with no neMessage are dropped.
                listChatAdapter.getData.mapNotNull { it.neMessage }.let {
                    viewModel.editPinMessages(it.toMutableList(), object : CallbackResult<NeGroup?> {
                        override fun callBackSuccess(result: NeGroup?) {
                            if (result == null) {
                                showSnackBar(R.string.common_failure)
                            } else {
                                neGroup = result
                                // On success the list is rebuilt from the server's pins and
                                // setupListChatAdapter(false) leaves edit mode. If the server
                                // returns no pin list, the dialog stays in edit mode.
                                neGroup.pinListMessage?.let { listNeMessagePin ->
                                    viewModel.convertNeMessToNeSubMess(
                                        listNeMessagePin.sortedBy { it.orderId }
                                    ).let { listNeSubMessage ->
                                        this@ListPinMessageDialog.listNeMessagePin = listNeSubMessage
                                        setupListChatAdapter(false, listNeSubMessage)
                                        binding.btnEditPinMessage.text = getString(R.string.more_message_edit)
                                        binding.tvPinDescription.isGone = true
                                    }
                                }
                            }
                        }

                        override fun callBackError(error: String?) {
                            if (error.isNull()) {
                                showSnackBar(R.string.common_failure)
                            } else {
                                showSnackBar(error)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Builds a new adapter and stores isShowPin in editPinMessage. For example, a call with true
     * shows pin controls and sets edit mode on. A null group type becomes 0 and a null display
     * name becomes empty. The item, more, hide and remove click handlers do nothing here.
     */
    fun setupListChatAdapter(isShowPin: Boolean, listPinMessage: List<NeSubMessage>) {
        this.editPinMessage = isShowPin
        listChatAdapter = ListChatDiffUtilAdapter(neGroup.type ?: 0, neGroup.getDisplayName.orEmpty(),
            preferencesHelperImpl, viewModel.groupRepository, viewModel.downloadRepository,
            viewModel.uploadRepository, viewModel.stickerRepository, viewModel.getDbManager,
            neGroup.members, itemClick = { _, _, _ -> }, moreClick = { }, hideClick = { },
            removeClick = { }, themeHelperImpl, isShowPin, playerExoHelper, audioPlayer)
        listChatAdapter.setItemClickListener(object : ItemClickListener {
            override fun onStickerClick(neMessage: NeMessage) {
            }

            // A long press opens the message function screen for this message and group through
            // the navigation dispatcher.
            override fun onLongItemClick(neMessage: NeMessage) {
                navigationDispatcher.emit {
                    it.navigateIfSafe(BaseChatFragmentDirections.openMessageFunction(neMessage, neGroup, true))
                }
            }

            // If position is outside images, indexing throws; the catch block reports this instead
            // of crashing.
            override fun onDisplayImage(
                position: Int, images: List<String>?, messageId: String?, isLocalLinkOrForward: Boolean
            ) {
                Logger.d("display image : " + images)
                if (images != null) {
                    try {
                        // 2 is the image media type
                        viewModel.displayMedia(
                            images[position], neGroup, 2, messageId, isLocalLinkOrForward
                        )
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }
            }

            override fun onViewVideo(position: Int, neVideo: NeVideo, isLocalLinkOrForward: Boolean) {
                Logger.d("display video : " + neVideo)
                try {
                    // A video with a null url does nothing.
                    neVideo.url?.let {
                        // 4 is the video media type
                        viewModel.displayMedia(
                            it, neGroup, 4, null, isLocalLinkOrForward
                        )
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }

            // Opens the chooseMedia destination for this message with fixed flag values.
            override fun onLocationClick(neLocation: NeLocation?, neMessage: NeMessage) {
                navigationDispatcher.emit {
                    it.navigateIfSafe(
                        BaseChatFragmentDirections.chooseMedia(
                            false, neMessage, false, false, 0, false, 0, false
                        )
                    )
                }
            }

            // Moves the item at currentPosition to the end of the list; for example, [A, B, C]
            // with position 0 becomes [B, C, A]. The position chooses the item, not neMessage.
            override fun movePinMessage(neMessage: NeMessage, currentPosition: Int) {
                val itemMovePinMsg = listChatAdapter.getData[currentPosition]
                val listPinned = listChatAdapter.getData.toMutableList()
                listPinned.remove(itemMovePinMsg)
                listPinned.add(itemMovePinMsg)
                listChatAdapter.display(listPinned)
            }
        })
        // The adapter is attached before any data is displayed.
        binding.rcvChat.setAdapter(listChatAdapter)
        listChatAdapter.display(listPinMessage)
    }

    /**
     * Tints the close and unpin-all views with the theme colour and applies the button text colour
     * to the edit button.
     */
    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(binding.icClose, binding.tvUnpinAll)
        themeHelperImpl.setButtonTextColor(binding.btnEditPinMessage)
    }

    private fun applyBackgroundChat(backgroundUrl: String, isBlur: Boolean = true) {
        // Loads the chat background image into the parent view, blurred unless isBlur is false.
        binding.parentView.loadImageBackground(backgroundUrl, isBlur)
    }

    override fun onDestroyView() {
        // Posted before teardown so the screen that opened this dialog receives the latest group
        // after any unpin or edit.
        setFragmentResult(ACTION_UPDATE_PIN, bundleOf("data" to neGroup))
        super.onDestroyView()
    }

    /**
     * Fragment result keys; ACTION_UPDATE_PIN carries the group under "data".
     */
    companion object {
        const val ACTION_UPDATE_PIN = "ACTION_UPDATE_PIN"
        const val ACTION_UNPIN_ALL = "ACTION_UNPIN_ALL"
    }
}
