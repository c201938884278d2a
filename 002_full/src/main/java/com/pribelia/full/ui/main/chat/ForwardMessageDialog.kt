/*
 * Shows a bottom sheet where the user picks a target to forward a media file to; the file path,
 * type and isOpenChat flag come from the navigation args. Two tabs share one adapter. Each tab
 * fills its own cache list the first time it is selected, then filters that cache on an IO
 * coroutine and submits the result to the adapter on Main. Tapping a row does one of two things.
 * If isOpenChat is set, the target chat is opened with the media staged in the view models.
 * Otherwise the file is uploaded at once while a sending overlay is shown. One-to-one targets
 * (type 1) first look up an existing group through checkPartnerId and create one if that lookup
 * fails.
 */
package com.pribelia.full.ui.main.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.base.BaseDialogBottomFragment
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.unAccentText
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.PopupForwardMessageBinding
import com.pribelia.full.ui.main.chat.adapter.ForwardMessageAdapter
import com.pribelia.full.ui.main.group.GroupViewModel
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeForwardMessage
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.util.FileUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
class ForwardMessageDialog :
    Hilt_ForwardMessageDialog(R.layout.popup_forward_message, ChatViewModel::class.java), CoroutineScope {
    /**
     * The context holds only a dispatcher and no Job, so coroutines started through this scope run
     * apart from lifecycleScope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override fun setLayoutHeight(): Int {
        return 4
    }

    override fun setViewModel(): Int {
        return BR.viewModel
    }

    /**
     * Assigned in initViews, so reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var forwardMessageAdapter: ForwardMessageAdapter

    private val args: ForwardMessageDialogArgs by navArgs()

    /**
     * Cache for the All tab, filled once with type 1 items wrapping registered contacts. The
     * filters only read snapshots of it.
     */
    internal val neForwardItemsAll = mutableListOf<NeForwardMessage>()
    /**
     * Cache for the Recently tab, filled on IO through loadRecently. filterTabRecently joins that
     * job before it reads the cache.
     */
    internal val neForwardItemsRecently = mutableListOf<NeForwardMessage>()
    internal val groupViewModel by activityViewModels<GroupViewModel>()
    internal val chatViewModel by activityViewModels<ChatViewModel>()
    /**
     * 0 selects Recently and 1 selects All. It decides which tab initViews opens and which filter
     * the search watcher runs.
     */
    internal var tabSelect = 0
    /**
     * The latest filter coroutine. Each new filter cancels it, so an older, slower filter cannot
     * submit its list after a newer one.
     */
    private var job: Job? = null
    private var loadRecently: Job? = null

    override fun initViews() {
        val mediaPath = args.forwardMediaPath
        val isOpenChat = args.isOpenChat
        // Resolves the numeric arg once. For example, a fileType of 3 becomes MediaType.AUDIO for
        // every send path below.
        val fileType = getFileType(args.fileType)

        Logger.e("2971 - mediaPath = $mediaPath")
        Logger.e("2971 - isOpenChat = $isOpenChat")
        Logger.e("2971 - fileType = $fileType")

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        forwardMessageAdapter = ForwardMessageAdapter(
            chatViewModel.getUserId,
            { item, _, _ ->
                if (isOpenChat) {
                    sendForwardNormal(item, mediaPath, fileType)
                } else {
                    // The overlay is hidden again by hideSending, either from sendForward's
                    // callbacks or from the failure branches in sendForwardMore.
                    binding.llSending.visibility = View.VISIBLE
                    sendForwardMore(item, mediaPath, fileType)
                }
            },
            themeHelperImpl
        )
        binding.recyclerView.adapter = forwardMessageAdapter

        // Matches the group name when present, otherwise the username, after removing accents,
        // case-insensitively. The callers pass text that is already unaccented, so "an" matches a
        // group named "Tấn" (compared as "Tan").
        val filterTabRecently = { filterBy: String ->
            job?.cancel()
            job = this@ForwardMessageDialog.lifecycleScope.launch(Dispatchers.IO) {
                // Waits for a pending Recently load, so the filter never runs on the still-empty
                // cache. When loadRecently is null this step is skipped.
                loadRecently?.join()
                val filtered = if (filterBy.isEmpty()) {
                    // Submits a copy, so later changes to the cache do not change the list the
                    // adapter already holds.
                    neForwardItemsRecently.toList()
                } else {
                    neForwardItemsRecently.filter {
                        (it.neGroup?.name ?: it.neUser?.username ?: "").unAccentText()
                            ?.contains(filterBy, ignoreCase = true) == true
                    }
                }
                withContext(Dispatchers.Main) {
                    forwardMessageAdapter.submitList(filtered)
                }
            }
        }

        // Unlike the Recently filter, this one checks only the username, because every item in
        // this cache wraps a user.
        val filterTabAllContact = { filterBy: String ->
            job?.cancel()
            job = this@ForwardMessageDialog.lifecycleScope.launch(Dispatchers.IO) {
                val filtered = if (filterBy.isEmpty()) {
                    neForwardItemsAll.toList()
                } else {
                    neForwardItemsAll.filter {
                        (it.neUser?.username ?: "").unAccentText()
                            ?.contains(filterBy, ignoreCase = true) == true
                    }
                }
                withContext(Dispatchers.Main) {
                    forwardMessageAdapter.submitList(filtered)
                }
            }
        }

        // Restyles both tab buttons, then filters with the current search text, so switching tabs
        // keeps the user's query.
        val selectRecently = {
            binding.pfmTvRecently.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.color_white)
            )
            binding.pfmTvRecently.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_forward_select_button
            )

            binding.pfmTvAll.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.color_grey_959595)
            )
            binding.pfmTvAll.background = ContextCompat.getDrawable(
                requireContext(), android.R.color.transparent
            )

            if (neForwardItemsRecently.isEmpty()) {
                // Groups are loaded only while the cache is empty, so an empty result is fetched
                // again on the next tab switch; selectRecently shows them once loaded, and the filter
                // waits for that load, so a filter of the still empty cache never replaces them.
                loadRecently = launch(Dispatchers.IO) {
                    selectRecently(this@ForwardMessageDialog)
                }
            }

            val text = binding.layoutSearch.editSearch.text?.trim()?.toString()?.unAccentText() ?: ""
            filterTabRecently.invoke(text)

            themeHelperImpl.setThemeColorForViews(
                binding.pfmTvRecently,
            )
        }

        val selectAllContact = {
            binding.pfmTvRecently.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.color_grey_959595)
            )
            binding.pfmTvRecently.background = ContextCompat.getDrawable(
                requireContext(), android.R.color.transparent
            )

            binding.pfmTvAll.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.color_white)
            )
            binding.pfmTvAll.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_forward_select_button
            )

            if (neForwardItemsAll.isEmpty()) {
                // Called on the main thread, and only while the cache is empty. An empty contact
                // list is therefore queried again on the next switch to this tab.
                val listContact = viewModel.getListContactRegistered()
                neForwardItemsAll.clear()
                neForwardItemsAll.addAll(
                    listContact.map {
                        NeForwardMessage(
                            type = 1,
                            neUser = it
                        )
                    }
                )
            }

            val text = binding.layoutSearch.editSearch.text?.trim()?.toString()?.unAccentText() ?: ""
            filterTabAllContact.invoke(text)

            themeHelperImpl.setThemeColorForViews(
                binding.pfmTvAll,
            )
        }

        // Applies the stored tab on each initViews call. On the first call tabSelect is 0, so
        // Recently opens.
        when (tabSelect) {
            0 -> {
                selectRecently.invoke()
            }

            1 -> {
                selectAllContact.invoke()
            }

            else -> {}
        }

        binding.pfmTvRecently.setOnClickListener {
            // The guard skips restyling, loading and filtering again when the tab is already
            // selected.
            if (tabSelect != 0) {
                tabSelect = 0
                selectRecently.invoke()
            }
        }

        binding.pfmTvAll.setOnClickListener {
            if (tabSelect != 1) {
                tabSelect = 1
                selectAllContact.invoke()
            }
        }

        binding.pfmTvCancel.setOnClickListener {
            dismiss()
        }

        // Re-filters the current tab whenever the search text changes
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Reads tabSelect at the moment of each change, so typing always filters whichever tab
            // is visible.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.trim()?.toString()?.unAccentText() ?: ""
                if (tabSelect == 0) {
                    filterTabRecently.invoke(text)
                } else {
                    filterTabAllContact.invoke(text)
                }
            }
        }
        binding.layoutSearch.editSearch.addTextChangedListener(watcher)

        binding.layoutSearch.editSearch.doAfterTextChanged { }
    }

    override fun initData() {}

    override fun setupTheme() {
        binding.apply {
            themeHelperImpl.setThemeColorForViews(pfmTvCancel, tvSending)
        }
    }

    /**
     * Codes 2, 3 and 4 map to PHOTO, AUDIO and VIDEO. Every other value, including -1, falls back
     * to FILE.
     */
    private fun getFileType(type: Int): MediaType {
        return when (type) {
            2 -> MediaType.PHOTO
            3 -> MediaType.AUDIO
            4 -> MediaType.VIDEO
            -1 -> MediaType.FILE
            else -> MediaType.FILE
        }
    }

    /**
     * Opens the target chat with the media staged. For a user, it uses the existing group if
     * checkPartnerId finds one and otherwise creates one on IO. If createGroupOneOne returns null,
     * nothing further happens and the dialog stays open. Types other than 1 and 2 are ignored.
     */
    internal fun sendForwardNormal(item: NeForwardMessage, mediaPath: String?, fileType: MediaType) {
        if (item.type == 1) {//nhan tin 1-1
            item.neUser?.id?.let { userId ->
                groupViewModel.checkPartnerId(userId, object : CallbackResult<NeGroup> {
                    override fun callBackSuccess(result: NeGroup) {
                        Logger.d("TAG_ForwardMessageDialog callBackSuccess")
                        doActionForward(result, mediaPath, fileType)
                    }

                    override fun callBackError(error: String?) {
                        Logger.d("TAG_ForwardMessageDialog callBackError")
                        this@ForwardMessageDialog.launch(Dispatchers.IO) {
                            groupViewModel.createGroupOneOne(userId)?.let { neGroup ->
                                withContext(Dispatchers.Main) {
                                    doActionForward(neGroup, mediaPath, fileType)
                                }
                            }
                        }
                    }
                })
            }
        } else if (item.type == 2) {
            item.neGroup?.let { neGroup ->
                viewModel.openForward(neGroup) {
                    doActionForward(neGroup, mediaPath, fileType)
                }
            }
        }
    }

    /**
     * Sends the file without leaving the dialog. The LocalFileModel is built once before
     * branching, and the same model is passed to whichever group is resolved.
     */
    internal fun sendForwardMore(item: NeForwardMessage, mediaPath: String?, fileType: MediaType) {
        val forwardFile = FileUtils.getLocalFileByPath(mediaPath, fileType, true)

        if (item.type == 1) {//nhan tin 1-1
            // The plain let runs even when the id is null, so the null check inside is what routes
            // that case to hideSending.
            item.neUser?.id.let { userId ->
                if (userId != null) {
                    groupViewModel.checkPartnerId(userId, object : CallbackResult<NeGroup> {
                        override fun callBackSuccess(result: NeGroup) {
                            Logger.d("TAG_ForwardMessageDialog callBackSuccess")
                            sendForward(forwardFile, fileType, result)
                        }

                        override fun callBackError(error: String?) {
                            Logger.d("TAG_ForwardMessageDialog callBackError")
                            // The overlay stays up while the fallback group is created.
                            // sendForward hides it when the upload finishes.
                            this@ForwardMessageDialog.lifecycleScope.launch(Dispatchers.IO) {
                                // When creation returns null, the overlay is hidden and no
                                // snackbar is shown.
                                groupViewModel.createGroupOneOne(userId)?.let { neGroup ->
                                    withContext(Dispatchers.Main) {
                                        sendForward(forwardFile, fileType, neGroup)
                                    }
                                } ?: hideSending()
                            }
                        }
                    })
                } else {
                    hideSending()
                }
            }
        } else if (item.type == 2) {//nhan tin nhom
            // A group item without a group only hides the overlay.
            item.neGroup?.let { neGroup ->
                sendForward(forwardFile, fileType, neGroup)
            } ?: hideSending()
        }
    }

    /**
     * Uploads the single file to selectedGroup. Success and error both hide the overlay and show a
     * snackbar, but the dialog stays open, so further targets can be chosen. Compression and
     * upload progress are ignored.
     */
    internal fun sendForward(forwardFile: LocalFileModel, mediaType: MediaType, selectedGroup: NeGroup) {
        viewModel.processForUploadForwardMediaMessage(
            listUploadMedia = listOf(forwardFile),
            mediaType = mediaType,
            context = requireContext(),
            callbackSuccess = { neSubMessages: List<NeSubMessage>, tempMessageId: String?, neMessage: NeMessage? ->
                hideSending()
                showSnackBar(StringUtils.getString(R.string.message_forward_for_user))
            },
            callbackError = { _: String?, _: String ->
                hideSending()
                showSnackBar(StringUtils.getString(R.string.text_forward_error))
            },
            callbackCompressProgress = { _, _, _, _, _, _ -> },
            callbackUploadProgress = { _, _, _, _, _, _, _ -> },
            selectedForwardGroup = selectedGroup,
        )
    }

    private fun hideSending() {
        // Posts to Main through a new scope, so it can be called from the IO coroutine in
        // sendForwardMore.
        CoroutineScope(Dispatchers.Main).launch {
            binding.llSending.visibility = View.GONE
        }
    }

    /**
     * Stages the media and the chosen group only when mediaPath is non-null. It always sets
     * isForwardMessage and initializes the group, and it dismisses only after those values are
     * set.
     */
    internal fun doActionForward(neGroup: NeGroup, mediaPath: String?, fileType: MediaType) {
        mediaPath?.let {
            chatViewModel.forwardMedia = FileUtils.getLocalFileByPath(it, fileType)
            chatViewModel.forwardMediaType = fileType
            Logger.e("2971 - doActionForward forwardMedia = ${chatViewModel.forwardMedia}")
            viewModel.forwardSelectedGroup = neGroup
        }
        chatViewModel.isForwardMessage = true
        viewModel.initNeGroup(neGroup)
        dismiss()
    }

}
