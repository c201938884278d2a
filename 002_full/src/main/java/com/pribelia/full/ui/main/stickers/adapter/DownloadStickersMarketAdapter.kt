/*
 * Lists market stickers with a download action on each row and marks a row as downloaded when it
 * is a default sticker, when it is the most recently downloaded id, or when it is in the saved id
 * list. Both download values are held here. updateListDownloadedId replaces them and rebinds a
 * single row. Rows use item_market_sticker through MarketStickerViewHolder, and the row and
 * download clicks go to the optional callbacks given at construction.
 */
package com.pribelia.full.ui.main.stickers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseListAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemMarketStickerBinding
import com.pribelia.full.ui.main.stickers.viewholder.MarketStickerViewHolder
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.database.sticker.StickerEntity

class DownloadStickersMarketAdapter(
    itemClick: ((StickerEntity, View, Int) -> Unit)?,
    private val downloadClicked: ((StickerEntity, Int) -> Unit)?,
    private val themeHelperImpl: ThemeHelperImpl,
    private val listDownloadedStickersId: IntArray?
) : BaseListAdapter<StickerEntity, ViewDataBinding>(itemClick, StickersDownloadDiff()) {

    private var context: Context? = null
    /**
     * Only one id is kept here, so a new download replaces the last one, and the earlier sticker
     * stays marked only if the saved list holds it.
     */
    private var currentDownloadedId: Int? = null
    private var savedListDownloadedStickersId: IntArray? = listDownloadedStickersId

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<ViewDataBinding> {
        context = parent.context

        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_market_sticker,
                parent,
                false
            )

        return MarketStickerViewHolder(binding as ItemMarketStickerBinding, themeHelperImpl)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {

        // A null item, such as a position with no data yet, leaves the holder as it is.
        val item = getItem(position) ?: return

        // A sticker counts as downloaded if it is a default one, was just downloaded or is in the saved list
        (holder as MarketStickerViewHolder).bind(
            item,
            { itemClick?.invoke(item, holder.itemView, position) },
            { downloadClicked?.invoke(item, position) },
            item.isDefault || item.id?.let {
                // For id 7: it is downloaded if currentDownloadedId is 7 or the saved list
                // contains 7. A null id, or a null saved list without a match, gives false unless
                // isDefault is true.
                currentDownloadedId == it || savedListDownloadedStickersId?.contains(it) ?: false
            } ?: false)
    }

    fun updateListDownloadedId(
        downloadedStickerId: Int?,
        listDownloadedStickersIdUpdated: IntArray?,
        position: Int
    ) {
        currentDownloadedId = downloadedStickerId
        savedListDownloadedStickersId = listDownloadedStickersIdUpdated
        // Only this position is rebound. Other rows whose state changed with the new list keep
        // their old look until they are bound again.
        notifyItemChanged(position)
    }

    /**
     * Both checks return false, so every item in a submitted list counts as new, and DiffUtil
     * removes and reinserts each row.
     */
    private class StickersDownloadDiff : DiffUtil.ItemCallback<StickerEntity>() {

        override fun areItemsTheSame(oldItem: StickerEntity, newItem: StickerEntity) = false

        override fun areContentsTheSame(oldItem: StickerEntity, newItem: StickerEntity) = false

    }
}
