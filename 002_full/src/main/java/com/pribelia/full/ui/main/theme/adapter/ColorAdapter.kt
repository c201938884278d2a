/*
 * Shows a fixed list of two color themes as radio-button rows and tracks which row is checked.
 * Before any tap, the row whose main color equals mainColorStorage is checked. After a tap, only
 * selectedPosition decides, and the whole list is rebound so the previous row unchecks. Rows get a
 * click listener only when itemClick is non-null.
 */
package com.pribelia.full.ui.main.theme.adapter

import android.content.Context
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.pribelia.base.chat.adapter.BaseSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.asColor
import com.pribelia.base.chat.util.resNameById
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemColorThemeBinding
import com.pribelia.full.databinding.setBackgroundColorTheme
import com.pribelia.full.databinding.setRadioButtonColorTheme
import com.pribelia.lite.entity.ui.theme.NeTheme

class ColorAdapter(
    itemClick: ((NeTheme, view: View, position: Int) -> Unit)?,
    private val mainColorStorage: Int,
    context: Context
) : BaseSimpleAdapter<NeTheme, ItemColorThemeBinding>(itemClick) {

    /** Row checked by the last tap; NO_POSITION until the first tap. */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Fills the list at construction, so it always holds two themes, each with hex color strings
     * and a drawable name resolved through the context.
     */
    init {
        data.add(NeTheme("#F79201","#F9D9C9","#683A00",context.resNameById(R.drawable.bg_header_vndirect_orange)))
        data.add(NeTheme("#912FA2","#e6acf4","#882a9f",context.resNameById(R.drawable.bg_header_vndirect_purple)))
    }

    /**
     * Overrides the base binding to attach a debounced click handler before bind runs.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ItemColorThemeBinding>, position: Int) {
        val item = data[position]
        itemClick?.let {
            holder.itemView.clickDebounce {
                // Order matters: selectedPosition must be set before applyColorRadioBtn indexes
                // data with it and before the rebind, where bind compares every row against it.
                selectedPosition = position
                applyColorRadioBtn(holder.binding.rdBtnColor,holder.binding.root.context)
                it(item, holder.itemView, position)
                // Rebinding every row is what unchecks the previously selected one, since only
                // bind sets isChecked.
                notifyDataSetChanged()
            }
        }
        bind(item, holder, position)
        holder.binding.executePendingBindings()
    }

    override val layout: Int get() = R.layout.item_color_theme

    override fun bind(item: NeTheme, holder: BaseViewHolder<ItemColorThemeBinding>, position: Int) {
        holder.binding.run {
            item.mainColor?.asColor?.let {
                imgColor.setBackgroundColorTheme(it)
                rdBtnColor.setRadioButtonColorTheme(it)
            }
            if(selectedPosition == RecyclerView.NO_POSITION ){ // nothing selected yet: check the item matching the stored main color
                // Compares the parsed main color int with the stored one. If nothing matches, the
                // else branch leaves the row unchecked, because selectedPosition is still
                // NO_POSITION.
                if(item.mainColor?.asColor == mainColorStorage){
                    rdBtnColor.isChecked = true
                    rdBtnColor.setRadioButtonColorTheme(mainColorStorage)
                    holder.binding.imgColor.setBackgroundResource(R.drawable.two_circle_bg)
                    holder.binding.imgColor.setImageResource(R.drawable.ic_single_check_white)
                }else{
                    rdBtnColor.isChecked = selectedPosition == position
                }
            }else{
                rdBtnColor.isChecked = selectedPosition == position
            }
            // The icon follows the final isChecked: a checked row gets the check mark over the
            // two-circle background, and an unchecked row gets a plain circle with a transparent
            // image.
            if (!rdBtnColor.isChecked) {
                holder.binding.imgColor.setBackgroundResource(R.drawable.bg_cicle_color_blue_1b)
                holder.binding.imgColor.setImageResource(android.R.color.transparent)
            } else {
                holder.binding.imgColor.setBackgroundResource(R.drawable.two_circle_bg)
                holder.binding.imgColor.setImageResource(R.drawable.ic_single_check_white)
            }
        }
    }

    /**
     * Tints the tapped row's button with the selected theme's main color. Nothing changes when
     * asColor yields null.
     */
    private fun applyColorRadioBtn(radioButton: RadioButton, context: Context) {
        data[selectedPosition].mainColor?.asColor?.let {
            radioButton.setRadioButtonColorTheme(it)
        }
    }
}
