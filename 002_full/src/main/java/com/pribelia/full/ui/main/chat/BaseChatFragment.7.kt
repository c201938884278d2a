package com.pribelia.full.ui.main.chat

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.extensions.MessageSwipeController
import com.pribelia.full.ui.main.chat.adapter.ListChatDiffUtilAdapter
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ObsoleteCoroutinesApi
@AndroidEntryPoint
open class BaseChatFragment : Hilt_BaseChatFragment() {

    /**
     * Must be assigned before any progress or success callback, or access throws.
     */
    internal lateinit var listChatAdapter: ListChatDiffUtilAdapter

    internal fun callBackSuccessMessage(
        neSubMessages: List<NeSubMessage>,
        tempMessageId: String?,
        neMessage: NeMessage?
    ) {
        // With no temp id the message is built from its sub-messages; with one, the pending item
        // under that id is updated with the returned message.
        if (tempMessageId == null) {
            createMessageCallback(neSubMessages)
        } else {
            createMessageCallbackSuccess(tempMessageId, neMessage)
        }
    }

    /**
     * 更新媒体消息压缩进度
     *
     * @param messageId 消息唯一Id
     * @param compress 消息压缩进度
     * @param index 消息序号
     * @param compressId 消息压缩id
     * @param uploadId 消息上传id
     * @param mergeId 消息合并上传id
     */
    internal fun callBackCompressProgressMessage(
        messageId: String?,
        compress: Int,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        // Work the adapter launches in lifecycleScope is cancelled when the fragment is destroyed.
        listChatAdapter.updateMessageCompressProgress(
            messageId,
            compress,
            index,
            compressId,
            uploadId,
            mergeId,
            lifecycleScope
        )
    }

    internal fun callBackUploadProgressMessage(
        messageId: String?,
        progress: Long,
        size: Long,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        listChatAdapter.updateMessageUploadProgress(
            messageId,
            progress,
            size,
            index,
            compressId,
            uploadId,
            mergeId,
            lifecycleScope
        )
    }

    /**
     * 侧滑消息回复
     */
    private fun swipeForReply() {
        val swipeController = MessageSwipeController(
            requireContext(),
            object : MessageSwipeController.SwipeControllerActions {
                override fun showReplyUI(position: Int) {
                    showReplyMessage(position)
                }
            },
            themeHelperImpl
        )
        val itemTouchHelper = ItemTouchHelper(swipeController)
        itemTouchHelper.attachToRecyclerView(binding.rcvChat)
    }

    /**
     * 滚动到底部按钮
     */
    private fun setupScrollDown() {
        // Invisible rather than gone, so the button keeps its layout space.
        binding.fabScrollDown.isInvisible = true
        // 创建滚动监听器
        binding.rcvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The button hides only when scrolling has stopped at the very bottom; dragging or
                // settling shows it, even near the bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    !recyclerView.canScrollVertically(1)) {
                    // 滚动停止且无法继续向下滚动，即已经到达最底部
                    binding.fabScrollDown.isInvisible = true
                } else {
                    binding.fabScrollDown.show()
                }
            }
        })
        //滚动到底级按钮
        binding.fabScrollDown.clickDebounce {
            //直接滚动
            binding.rcvChat.scrollToPosition(listChatAdapter.itemCount - 1)
            // Hidden directly after the jump rather than left to the scroll listener.
            binding.fabScrollDown.isInvisible = true
        }
    }

    /**
     * 提及消息
     */
    private fun setupScrollMention() {
        binding.fabScrollMention.clickDebounce {
        }
    }

    /**
     * 检测是否有信息提及
     */
    internal fun detectMention() {
        // Without a stored user nothing is checked and the button keeps its state.
        val ownerUser = preferencesHelperImpl.getUser() ?: return
        // Stops at the first mentioning message. The button is only ever shown here, never hidden.
        listChatAdapter.getData.firstOrNull {
            // A null content becomes the text "null" before the check.
            AppUtils.getMessagesHasOwnerMention(it.neMessage?.content.toString(), ownerUser)
        } ?: return
        binding.fabScrollMention.isVisible = true
    }

}
