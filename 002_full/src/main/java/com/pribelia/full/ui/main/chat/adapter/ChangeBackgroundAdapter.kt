/*
 * Shows the available chat backgrounds as thumbnails and puts a theme-colored border around the
 * selected one. The built-in default entry is drawn as a solid color, and every other entry loads
 * its image from a URL. An entry counts as selected when its backgroundUrl matches
 * selectedBackgroundUrl, and a null or empty value means the default is selected. Calling
 * setSelectedBackgroundUrl replaces that value and rebinds every row.
 */
package com.pribelia.full.ui.main.chat.adapter

import android.graphics.Color
import android.view.View
import com.pribelia.base.chat.adapter.BaseSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemChangeBackgroundBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.network.model.response.ImageBackgroundResponse.ImageBackground

class ChangeBackgroundAdapter constructor(
    itemClick: ((ImageBackground, View?, Int?) -> Unit)?,
    private var selectedBackgroundUrl: String?,
    private val themeHelperImpl: ThemeHelperImpl
) : BaseSimpleAdapter<ImageBackground, ItemChangeBackgroundBinding>(itemClick) {

    companion object {
        /**
         * A backgroundId with this value marks the built-in plain-color entry, which has no
         * downloaded image.
         */
        const val DEFAULT_BACKGROUND = -1
    }

    override fun bind(
        item: ImageBackground,
        holder: BaseViewHolder<ItemChangeBackgroundBinding>,
        position: Int
    ) {
        if (item.backgroundId == DEFAULT_BACKGROUND) {
            holder.binding.ivBackground.setImageResource(R.color.color_background)
            // The default entry gets the border only when no URL is selected.
            if (selectedBackgroundUrl.isNullOrEmpty()) {
                holder.binding.layoutContainBackground.setBackgroundResource(R.drawable.bg_item_change_background)
                themeHelperImpl.setThemeColorForBorder(holder.binding.layoutContainBackground.background)
            }
        } else {
            holder.binding.ivBackground.loadImage(item.backgroundUrl)
            // View holders are recycled, so an image entry first drops any theme border left on it
            // from an earlier bind.
            themeHelperImpl.removeThemeColorForBorder(holder.binding.layoutContainBackground.background)
        }
        // When a URL is set, this check decides the border for every row, including the default
        // entry, so only the matching row stays highlighted.
        selectedBackgroundUrl?.let {
            if (it == item.backgroundUrl) {
                holder.binding.layoutContainBackground.setBackgroundResource(R.drawable.bg_item_change_background)
                themeHelperImpl.setThemeColorForBorder(holder.binding.layoutContainBackground.background)
            } else {
                holder.binding.layoutContainBackground.setBackgroundColor(Color.TRANSPARENT)
                themeHelperImpl.removeThemeColorForBorder(holder.binding.layoutContainBackground.background)
            }
        }

    }

    fun setSelectedBackgroundUrl(url: String) {
        this.selectedBackgroundUrl = url
        // The adapter does not track positions, so a full refresh is needed to clear the old
        // selection and draw the new one.
        notifyDataSetChanged()
    }

    override val layout: Int
        get() = R.layout.item_change_background
}
