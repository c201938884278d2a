/*
 * Binds one sticker category into a swipeable row. It sets a fixed drag-handle icon and loads the
 * category image, with a default sticker image as the placeholder. Whether the row can be swiped
 * depends on the category's isDefault flag. The delete action in the swipe menu closes the menu,
 * then calls the callback the caller passes in.
 */
package com.pribelia.full.ui.main.stickers.viewholder

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemCurrentStickerBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.NeCategory

class CurrentStickerViewHolder(
	val _binding: ItemCurrentStickerBinding,
	val themeHelperImpl: ThemeHelperImpl
) : BaseViewHolder<ViewDataBinding>(_binding) {

	fun bind(
		item: NeCategory,
		deleteClickListener: () -> Unit,
		context: Context,
	) {
		_binding.apply {
			this.item = item
			this.ivDragDrop.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_drag_drop))
			ivSticker.loadImage(item.imageUrl, R.drawable.ic_default_sticker)
			Logger.e("2513 - ${item.name} - isDefault = ${item.isDefault}")
			// Default categories cannot be swiped open for deletion
			swipeLayout.setNoSwipe(item.isDefault)

			// The swipe menu is closed before the caller's delete callback runs, so the delete
			// work starts from a closed row.
			actionDelete.clickDebounce {
				swipeLayout.closeMenu()
				deleteClickListener.invoke()
			}
		}
	}
}
