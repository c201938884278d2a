/*
 * Shows the user's current sticker categories in a vertical list, where a long-press drag reorders
 * them and a delete callback removes non-default ones. initViews builds the adapter and attaches
 * the ItemTouchHelper. initData and onResume both reload the list from the view model. During a
 * drag, onMove only reorders the adapter. When the drag ends, clearView fetches the stored
 * category entities, copies each adapter index into the matching entity's localPosition and passes
 * the list back to the view model. currentStickersAdapter is lateinit, so initViews must run
 * before any of these paths touch it.
 */
package com.pribelia.full.ui.main.stickers

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.base.BaseDataFragment
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentStickersMarketBinding
import com.pribelia.full.ui.main.stickers.adapter.CurrentStickersAdapter
import com.pribelia.lite.entity.database.sticker.DbEmotionEntity
import com.pribelia.lite.entity.ui.SubNeCategory
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StickersMarketFragment :
    Hilt_StickersMarketFragment(
        R.layout.fragment_stickers_market,
        StickersMarketViewModel::class.java
    ) {

    override fun setViewModel() = BR.viewModel

    private lateinit var currentStickersAdapter: CurrentStickersAdapter

    override fun initViews() {
        // itemTouchHelperCallback is set up when the fragment is constructed, so it is ready here
        // even though it is declared further down.
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        currentStickersAdapter =
            CurrentStickersAdapter({ _, _, _ -> }, { itemId, position ->
                Logger.d("2513 - itemId = ${itemId.neCategory.serverId}")
                // Default categories are only logged and never removed, and a non-default one with
                // a null serverId shows a failure snackbar instead.
                if (itemId.neCategory.isDefault.not()) {
                    itemId.neCategory.serverId?.let{
                        viewModel.removeStickerOfCurrent(it)
                        // The list is filtered and redisplayed locally rather than reloaded, which
                        // drops every item sharing the deleted serverId.
                        val filterData = currentStickersAdapter.all.filter {
                            it.neCategory.serverId != itemId.neCategory.serverId
                        }
                        currentStickersAdapter.display(filterData)
                    }?:let{
                        showSnackBar(StringUtils.getString(R.string.str_sticker_deleted_fail))
                    }
                } else Logger.d(StringUtils.getString(R.string.str_sticker_delete_default))
            }, themeHelperImpl)
        binding.rcvMyStickersList.apply {
            adapter = currentStickersAdapter
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
        itemTouchHelper.attachToRecyclerView(binding.rcvMyStickersList)
    }

    override fun initData() {
        initStickersData()
    }

    private fun initStickersData() {
        viewModel.getAllCurrentSticker {
            Logger.e("2513 - getAllCurrentSticker = ${it.size}")
            // Replaces the whole adapter contents with the loaded categories.
            currentStickersAdapter.display(it)
        }
    }

    override fun syncEvent() {
    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(arrayOf(binding.rcvMyStickersList))
    }

    /**
     * Only up and down drags are allowed, and the swipe flags are 0, so onSwiped is never
     * triggered.
     */
    private val itemTouchHelperCallback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Returning true tells ItemTouchHelper the move happened, so it keeps dispatching
            // moves as the dragged row passes further rows.
            currentStickersAdapter.onItemMoved(viewHolder.layoutPosition, target.layoutPosition)
            return true
        }

        override fun isLongPressDragEnabled(): Boolean = true

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Store the new order of the categories once a drag has ended
            viewModel.getStickerCategory(object : CallbackResult<List<DbEmotionEntity>> {
                override fun callBackSuccess(result: List<DbEmotionEntity>) {
                    // Each adapter index becomes the matching entity's localPosition. For example,
                    // if the adapter holds B then A, B gets 0 and A gets 1. Entities whose id
                    // matches no adapter item keep their old position.
                    currentStickersAdapter.data.mapIndexed { index, subNeCategory ->
                        result.firstOrNull { it.id == subNeCategory.neCategory.id }?.localPosition =
                            index
                    }.also {
                        viewModel.refreshDbStickerCategory(result)
                    }
                }

                // On error nothing is saved, so the new order lasts only in the adapter.
                override fun callBackError(error: String?) {

                }

            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so the list reflects stored data after returning to this screen.
        initStickersData()
    }

}
