package com.pribelia.full.ui.main.chat

import android.content.Intent
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentBaseChatBinding
import com.pribelia.full.ui.main.call.adapter.JoinedGroupCallAdapter
import com.pribelia.full.ui.main.chat.adapter.ListChatDiffUtilAdapter
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ObsoleteCoroutinesApi

@AndroidEntryPoint
@ObsoleteCoroutinesApi
open class BaseChatFragment :
    MvvmFragment<FragmentBaseChatBinding, ChatViewModel>() {

    lateinit var neGroup: NeGroup

    lateinit var listChatAdapter: ListChatDiffUtilAdapter

    private var applyBackgroundForAll: Boolean = false
    var isBlur: Boolean = false

    var previewBackgroundUrl: String? = null

    var groupCallMessageId: Long = 0

    private var indexMention: Int = 0

    private fun setupBackground() {
        neGroup.id?.let {
            (viewModel as ChatViewModel).getGroupDbById(it)?.let { _neGroup ->
                val localBackground = _neGroup.localBackground
                // The local background wins unless its URL is empty while the server one is set.
                // Without a local background, the server one applies.
                if (_neGroup.localBackground.isNotNull()) {
                    if (localBackground?.background_url?.isEmpty() == true && _neGroup.background?.background_url?.isNotEmpty() == true) {
                        applyServerBackground(_neGroup)
                    } else {
                        applyLocalBackground(_neGroup)
                    }
                } else {
                    applyServerBackground(_neGroup)
                }
            }
        }
    }

    private fun setupBackgroundConfig() {
        // The check state lives in the image itself. A drawable means checked, and
        // setImageResource(0) clears it.
        binding.containChangeBackground.ivCheckForAll.apply {
            clickDebounce {
                if (drawable.isNotNull()) {
                    applyBackgroundForAll = false
                    setImageResource(0)
                } else {
                    setImageResource(R.drawable.ic_single_check)
                    applyBackgroundForAll = true
                }
            }
        }

        binding.containChangeBackground.ivCheckBlur.apply {
            clickDebounce {
                if (drawable.isNotNull()) {
                    isBlur = false
                    setImageResource(0)

                } else {
                    setImageResource(R.drawable.ic_single_check)
                    isBlur = true
                }

                // Toggling blur re-renders the preview at once if one is shown.
                previewBackgroundUrl?.let { applyBackgroundChat(it, isBlur) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 1002 sends the SOS message for any result code.
        if (requestCode == 1002) {
            sentSosMessage()
        }
    }

    private fun createMessageLikeSticker(
        attactmentMessage: NeMessage? = null,
        isForward: Boolean = false
    ) {
        // Type 9 is a forwarded attachment, 8 an attachment, and 0 plain.
        val type = when {
            attactmentMessage.isNotNull() -> {
                when {
                    isForward -> 9
                    else -> 8
                }
            }
            else -> 0
        }
        (viewModel as ChatViewModel).createMessage(
            "\ud83d\udc4d",
            attactmentMessage,
            type,
            callBackSuccess = { neSubMessages: List<NeSubMessage>, tempMessageId: String?, neMessage: NeMessage? ->
                callBackSuccessMessage(neSubMessages, tempMessageId, neMessage)
            },
            callBackFailed = { _, tempMessageId ->
                createMessageCallbackFailed(tempMessageId)
            }
        )
    }

    fun showPopupGroupCall(neMessage: NeMessage?) {
        // A call counts as ongoing only for type 16 with stoppedAt exactly "0".
        val isGroupCallGoing =
            neMessage.isNotNull() && (neMessage?.type == 16 && neMessage?.attachment?.callGroup?.stoppedAt == "0")
        binding.includeGroupCallOnGoing.mainGroupCallOnGoing.isVisible = isGroupCallGoing
        showMemberJoined(neMessage)
        if (isGroupCallGoing) {
            binding.toolbar.hideCallAndVideo()
            // A messageId that is missing or not numeric becomes 0.
            groupCallMessageId = neMessage?.attachment?.callGroup?.messageId?.toLongOrNull() ?: 0
        } else {
            // When no call is ongoing, the toolbar's call buttons come back through the normal
            // chat-type setup.
            initTypeChat(neGroup)
        }
    }

    private fun showMemberJoined(neMessage: NeMessage?) {
        // With no joined list or no members, this returns early and leaves the strip as it was.
        val joinedUins = neMessage?.attachment?.callGroup?.joinedUins ?: return
        val members = neGroup.members ?: return
        val listJoined: List<NeUser> = members.filter {
            // Member ids are compared as strings against joinedUins.
            joinedUins.contains("${it.id}")
        }
        val joinedMemberAdapter = JoinedGroupCallAdapter(
            { _, _, _ -> },
            themeHelperImpl
        )
        binding.includeGroupCallOnGoing.rcvJoinedMember.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = joinedMemberAdapter
        }
        joinedMemberAdapter.display(listJoined)
    }

    private fun onPinMessageClick(view: View) {
        (viewModel as ChatViewModel).openPinMessageList(neGroup)
    }

    private fun onGroupCallStatusClick(view: View) {
        // A group without an id is sent as "0".
        val groupId = neGroup.id ?: "0"
        (viewModel as ChatViewModel).getGroupCallStatus(groupId, groupCallMessageId.toString())
    }

    private fun scrollToNewMessageAction(
        recyclerView: RecyclerView,
        position: Int,
        isFore: Boolean
    ) {
        (recyclerView.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
            val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            try {
                // A target more than 20 items past the last fully visible row jumps without
                // animation, and only when the gap is at least 50. For a gap of 21 to 49, nothing
                // scrolls. With last visible 10 and position 70, the gap is 60, so it jumps to 69.
                // Forced calls always smooth-scroll.
                when {
                    (position - lastVisiblePosition) > 20 && !isFore -> {
                        val totalIndex = (position - lastVisiblePosition)
                        if (totalIndex >= 50) {
                            binding.fabScrollDown.apply {
                                isInvisible = true
                            }
                            recyclerView.scrollToPosition(
                                position - 1
                            )
                        }
                    }
                    else -> {
                        binding.fabScrollDown.apply {
                            isInvisible = true
                        }
                        recyclerView.smoothScrollToPosition(position)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun onStickersMarketClick(view: View) {
        (viewModel as ChatViewModel).openStickersMarket()
    }

    private fun onScrollDownClick(view: View) {
        binding.rcvChat.apply {
            scrollToNewMessage(this, listChatAdapter.itemCount, true)
        }
    }

    /**
     * The search walks the list newest-first and resumes after the last mention reached.
     * indexMention only grows, and the comparison is strict.
     */
    private fun onScrollMentionClick(view: View) {
        val ownerUser = getPreferencesHelperImpl().user ?: return
        val listChat = listChatAdapter.getData.reversed()
        val message = listChat.find { neSubMessage ->
            AppUtils.getMessagesHasOwnerMention(
                "${neSubMessage.neMessage?.content}",
                ownerUser
            ) && listChat.indexOf(neSubMessage) > indexMention
        } ?: return
        binding.fabScrollDown.show()
        val position = listChat.indexOf(message)
        indexMention = position
        // A second search with the updated index decides whether the mention button stays visible.
        val nextMention = listChat.find { neSubMessage ->
            AppUtils.getMessagesHasOwnerMention(
                "${neSubMessage.neMessage?.content}",
                ownerUser
            ) && listChat.indexOf(neSubMessage) > indexMention
        }
        if (nextMention.isNull()) {
            binding.fabScrollMention.hide()
        }
        // Converts the reversed index back to adapter order. With 100 items, reversed index 3 is
        // adapter index 96.
        val positionInAdapter = listChatAdapter.getData.indexOf(message)
        binding.rcvChat.smoothScrollToPosition(
            positionInAdapter
        )
    }

    companion object
}
