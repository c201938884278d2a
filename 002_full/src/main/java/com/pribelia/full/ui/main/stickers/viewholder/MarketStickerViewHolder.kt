/*
 * Binds one market sticker pack into a row. It stores the item and its downloaded flag on the
 * binding and loads a thumbnail, using a default sticker image as the placeholder. The download
 * button and the row each get their own callback, and the theme color is applied to the download
 * views.
 */
package com.pribelia.full.ui.main.stickers.viewholder

import androidx.databinding.ViewDataBinding

import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemMarketStickerBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.database.sticker.StickerEntity
import com.pribelia.lite.util.getStickerUrl

class MarketStickerViewHolder(
	val _binding: ItemMarketStickerBinding,
    private val themeHelperImpl: ThemeHelperImpl
) : BaseViewHolder<ViewDataBinding>(_binding) {

	fun bind(
		item: StickerEntity,
		itemClickListener: () -> Unit,
		downloadClickListener: () -> Unit,
		isDownloaded: Boolean = false,
	) {
		_binding.apply {
			this.item = item
			this.isDownloaded = isDownloaded
			// A null or blank thumbnail builds a file name from appID, name and "01": appID 7 with
			// name "cats" gives "7_cats_01.png". getStickerUrl then turns that name into the URL
			// that is loaded.
			if (item.thumbnail.isNullOrBlank()) {
				// No thumbnail given: fall back to the first sticker image of the pack
				val tempStickerThumbnail = "${item.appID}_${item.name}_${"01"}.png"
				Logger.d("2513 - tempThumbnail = ${tempStickerThumbnail.getStickerUrl()}")
				ivDownloadSticker.loadImage(tempStickerThumbnail.getStickerUrl(), R.drawable.ic_default_sticker)
			} else {
				ivDownloadSticker.loadImage(item.thumbnail, R.drawable.ic_default_sticker)
			}

			// A tap on the download button and a tap on the rest of the row call different
			// callbacks.
			btnDownloadSticker.clickDebounce { downloadClickListener.invoke() }
			parentDownLoad.clickDebounce { itemClickListener.invoke() }

            themeHelperImpl.setThemeColorForViews(btnDownloadSticker, ivDownloaded)
		}
	}
}
