/*
 * Appends each emitted page of groups to the rows the adapter already shows and hides the loading
 * spinner; an empty page only hides the spinner.
 */
package com.pribelia.full.ui.main.group

import androidx.core.view.isVisible
import com.pribelia.full.databinding.FragmentGroupBinding
import com.pribelia.lite.entity.ui.group.NeGroup
import kotlinx.coroutines.flow.FlowCollector

class GroupListAppendCollector<T>(private val fragment: GroupFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as List<NeGroup>).let { item ->
            if (item.isNotEmpty()) {
                // Builds a new list from the current rows so the adapter receives the combined
                // data, e.g. 20 shown plus 10 emitted gives 30.
                val currentSwap = fragment.groupAdapter.getData.toMutableList()
                currentSwap.addAll(item)
                fragment.groupAdapter.display(currentSwap)
                (fragment.binding as FragmentGroupBinding).progressLoading.isVisible = false
            } else {
                (fragment.binding as FragmentGroupBinding).progressLoading.isVisible = false
            }
        }
    }
}
