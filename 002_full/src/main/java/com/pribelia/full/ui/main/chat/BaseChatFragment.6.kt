package com.pribelia.full.ui.main.chat

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.marginBottom
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.databinding.FragmentBaseChatBinding
import com.pribelia.full.ui.main.chat.adapter.ListChatDiffUtilAdapter
import com.pribelia.full.ui.main.chat.adapter.sticker.DCategoryStickerAdapter
import com.pribelia.full.ui.main.chat.adapter.sticker.StickerCategoryAdapter
import com.pribelia.lite.entity.ui.NeSticker
import com.pribelia.lite.entity.ui.SubNeCategory
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
@ObsoleteCoroutinesApi
open class BaseChatFragment :
    BaseFragmentWithViewModelAndroidViewBinding<FragmentBaseChatBinding, ChatViewModel>(
        FragmentBaseChatBinding::inflate
    ) {

    internal lateinit var listChatAdapter: ListChatDiffUtilAdapter
    internal var newMargin = 0
    internal lateinit var stickerCategoryAdapter: StickerCategoryAdapter
    internal lateinit var dCategoryStickerAdapter: DCategoryStickerAdapter
    private lateinit var listStickerCategory: List<SubNeCategory>

    internal fun createMessageCallback(neSubMessages: List<NeSubMessage>) {
        try {
            // MainScope runs on the main thread but is not tied to this fragment's lifecycle, so
            // the finishing check below guards the view access.
            MainScope().launch {
                listChatAdapter.addNewMessage(neSubMessages)

                // Waits briefly after adding so the scroll below lands on the newly added last
                // message.
                delay(200)

                try {
                    // A null activity also skips this, because only an explicit false passes.
                    if (activity?.isFinishing == false) {
                        scrollToLastMessage(binding.rcvChat)
                        // Refreshes the item just before the last one once the new messages are
                        // in: with 10 items after adding, position 8 is redrawn.
                        listChatAdapter.notifyItemChanged(listChatAdapter.getData.size - 2)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun createMessageCallbackSuccess(tempMessageId: String, neMessage: NeMessage) =
        listChatAdapter.createMessageSuccess(tempMessageId, neMessage, lifecycleScope)

    internal fun createMessageCallbackFailed(tempMessageId: String) =
        listChatAdapter.createMessageFail(tempMessageId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Khởi tạo các biến cho StickerView hiệu ứng hiện sticker panel
        newMargin = AppUtils.dpToPx(requireContext(), 250F)

        binding.flRoot.afterMeasured {
            // The measure callback can run after the fragment is detached, when binding and
            // requireContext are no longer usable.
            if (this@BaseChatFragment.isAdded.not()) {
                return@afterMeasured
            }
            // Init sticker view
            initStickerView()
        }
        var isFirstRun = false
        binding.llSticker.afterMeasured {
            if (this@BaseChatFragment.isAdded.not()) {
                return@afterMeasured
            }
            // Set trạng thái của sticker lúc đầu là ẩn
            if (isFirstRun.not()) {
                isFirstRun = true
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = 0
                    topMargin = 0
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showStickerView() {
        val layoutParam = binding.viewChatLine.layoutParams as LinearLayout.LayoutParams
        val animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float, t: Transformation?
            ) {
                // Grows the panel from 0 to the full height over the animation: with 500px,
                // halfway gives 250px.
                val newMargin = (newMargin * interpolatedTime).toInt()

                layoutParam.setMargins(0, 0, 0, newMargin)
                binding.llSticker.layoutParams.height = newMargin
                binding.viewChatLine.requestLayout()
            }
        }
        animation.duration = 300
        binding.viewChatLine.startAnimation(animation)

        binding.flPullSticker.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Releasing the pull handle closes the sticker panel
                if (event?.action == MotionEvent.ACTION_UP && binding.llSticker.height > 0) {
                    hideStickerView()
                }
                // Consumes every touch on the handle, so nothing beneath it receives these events.
                return true
            }
        })
    }


    private fun scrollToStickerCategory(neMessage: NeMessage) {
        // Opens the panel first so the category list is visible before scrolling to it.
        if (isShowSticker().not()) {
            binding.viewChatFooter.openStickerView()
        }

        // Falls back to the first category when the message has no sticker id.
        val position = neMessage.attachment?.stickerId?.let { stickerId ->
            viewModel.stickerRepository
                .getStickerCategoryPositionByStickerId(stickerCategoryAdapter.getData, stickerId)
        } ?: 0

        // A negative position leaves the panel on its current category.
        if (position >= 0) {
            binding.run {
                rcvStickerCategory.smoothScrollToPosition(position)
                stickerCategoryAdapter.setSelect(position)
                dCategoryStickerAdapter.initView(position)
                vpStickerList.setCurrentItem(position, false)
            }
        }
    }

    private fun hideStickerView() {
        binding.run {
            // The bottom margin is read once before animating, so every frame scales the same
            // starting height down to 0.
            val margin = viewChatLine.marginBottom
            val layoutParam = viewChatLine.layoutParams as LinearLayout.LayoutParams
            val animation = object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float, t: Transformation?
                ) {
                    // With a starting margin of 500px, halfway gives 250px and the end gives 0.
                    val h = (margin * (1 - interpolatedTime)).toInt()

                    layoutParam.setMargins(0, 0, 0, h)
                    llSticker.layoutParams.height = h
                    viewChatLine.requestLayout()
                }
            }
            animation.duration = 300
            viewChatLine.startAnimation(animation)
        }
    }

    internal fun initStickerView() {
        binding.run {
            // Set sự kiện sticker more
            btnStickerMore.clickDebounce {
                Toast.makeText(requireContext(), "Comming soon", Toast.LENGTH_SHORT).show()
            }

            // Init d category sticker
            dCategoryStickerAdapter = DCategoryStickerAdapter(requireContext())
            dCategoryStickerAdapter.setOnStickerClick(object : DCategoryStickerAdapter.StickerClickListener {
                override fun onStickerClick(neSticker: NeSticker) {
                    sentSticker(neSticker)
                }
            })
            vpStickerList.adapter = dCategoryStickerAdapter

            // Init danh mục sticker
            stickerCategoryAdapter = StickerCategoryAdapter(
                themeHelperImpl, { position: Int ->
                    dCategoryStickerAdapter.initView(position)
                    vpStickerList.setCurrentItem(position, false)
                }, { _, _, _ -> }
            )
            rcvStickerCategory.adapter = stickerCategoryAdapter
            getStickerCategory()
        }
    }

    internal fun getStickerCategory() {
        viewModel.getStickerCategory { subNeCategories, isUpdate ->
            listStickerCategory = subNeCategories
            // When the categories changed, the message list is loaded again.
            if (isUpdate) {
                viewModel.getListMessage()
            }
            Logger.d("3626 - subNeCategories SIZE = ${subNeCategories.size}")
            Logger.d("3626 - subNeCategories map = ${subNeCategories.map { it.neCategory.name }}")
            // Hiển thị category
            dCategoryStickerAdapter.setPageData(subNeCategories)
            stickerCategoryAdapter.display(subNeCategories)
            // Only the first selected category is opened, without page animation; if none is
            // selected, the pager stays where it is.
            for ((index, value) in subNeCategories.withIndex()) {
                if (value.isSelect) {
                    dCategoryStickerAdapter.initView(index)
                    binding.vpStickerList.setCurrentItem(index, false)
                    break
                }
            }
            binding.vpStickerList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Keeps the category strip in step with pages the user swipes to.
                override fun onPageSelected(position: Int) {
                    stickerCategoryAdapter.setSelect(position)
                    binding.rcvStickerCategory.smoothScrollToPosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

    }

    internal fun sentSticker(neSticker: NeSticker) {
        viewModel.createStickerMessage(
            neSticker, { sub, mDefaultId, message ->
                callBackSuccessMessage(sub, mDefaultId, message)
            }, { _, tempMessageId -> createMessageCallbackFailed(tempMessageId) })
    }

    /**
     * The panel counts as shown only while its height is above 0, which is the collapsed state set
     * on first measure.
     */
    private fun isShowSticker() = binding.llSticker.height > 0

    internal fun handleActionPickMediaFile() {
        viewModel.openChooseMediaFragment(true)
    }

}
