/*
 * Lists countries in a RecyclerView and narrows them by a search text. swapData stores the full
 * list in allCountries and shows it. filter always searches that full list off the main thread,
 * then submits the matches, which ListAdapter diffs against the shown rows using CountryDiff. A
 * tap, through clickDebounce, reports the country, the row view and its position.
 */
package com.pribelia.full.ui.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.databinding.ItemCountryBinding
import com.pribelia.lite.entity.ui.NeCountryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The country list of the sign-in screen. [swapData] sets the full list; [filter] shows the
 * countries whose name, code or dialling code contains a text. A tap reports the country.
 */
class CountryDataAdapter(
    private val itemClick: (NeCountryData, View, Int) -> Unit
) : ListAdapter<NeCountryData, CountryDataAdapter.CountryViewHolder>(CountryDiff()) {

    /**
     * Source of every filter and never changed by filtering, so clearing the text brings back the
     * whole list.
     */
    private var allCountries: List<NeCountryData> = emptyList()

    fun swapData(countries: List<NeCountryData>) {
        allCountries = countries
        submitList(countries)
    }

    /** Shows the countries matching [text] (ignoring case); an empty text shows them all. */
    fun filter(text: String, lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            val matches = withContext(Dispatchers.Default) {
                // A country matches when its name, nameCode or phoneCode contains text, ignoring
                // case; null fields never match. E.g. "ger" matches a name of "Germany".
                if (text.isEmpty()) allCountries else allCountries.filter { country ->
                    listOf(country.name, country.nameCode, country.phoneCode).any { it?.contains(text, true) == true }
                }
            }
            // Back on the lifecycle scope's main thread once the filtering finishes.
            submitList(matches)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CountryViewHolder(ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = getItem(position)
        holder.binding.country = country
        holder.binding.executePendingBindings()
        // The position is read at tap time, so it follows moves made since this bind.
        holder.itemView.clickDebounce { itemClick(country, holder.itemView, holder.bindingAdapterPosition) }
    }

    class CountryViewHolder(val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root)

    private class CountryDiff : DiffUtil.ItemCallback<NeCountryData>() {
        /**
         * Rows with the same nameCode are the same country; equal data means no rebind.
         */
        override fun areItemsTheSame(oldItem: NeCountryData, newItem: NeCountryData) = oldItem.nameCode == newItem.nameCode

        override fun areContentsTheSame(oldItem: NeCountryData, newItem: NeCountryData) = oldItem == newItem
    }
}
