/*
 * Replaces the adapter's group list with each emission from the main SDK view model, hides the
 * loading spinner, and switches the empty view between its empty and data states. Before
 * displaying, it remembers the previous top row so it can tell whether the first group or its last
 * message changed. Only then does it scroll the list back to the top, after a short wait.
 */
package com.pribelia.full.ui.main.group

import androidx.core.view.isVisible
import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.base.chat.type.ScreenState
import com.pribelia.full.databinding.FragmentGroupBinding
import com.pribelia.lite.entity.ui.group.NeGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GroupListObserver(private val fragment: GroupFragment) {
    suspend operator fun invoke() {
        fragment.mainSdkViewModel.listGroup.collect { item ->
            val swap = item as List<NeGroup>
            swap.let { list ->
                (fragment.binding as FragmentGroupBinding).progressLoading.isVisible = false
                // Read before display(list) replaces the adapter data; it stays null when the
                // adapter was empty.
                var topItem: NeGroup? = null
                if (fragment.groupAdapter.getData.isNotEmpty()) {
                    topItem = fragment.groupAdapter.getData.firstOrNull()
                }
                // Adapter and view updates run on the main thread.
                withContext(Dispatchers.Main) {
                    val binding = fragment.binding as FragmentGroupBinding
                    fragment.groupAdapter.display(list)
                    if (list.isEmpty()) {
                        binding.emptyView.setEmptyState()
                    } else {
                        binding.emptyView.setScreenState(ScreenStateObj(ScreenState.DATA))
                        // if top item not reorder. Top item which be outside of screen!
                        if (topItem?.id == list.firstOrNull()?.id &&
                            topItem?.lastMessage?.id == list.firstOrNull()?.lastMessage?.id
                        ) {
                            // Do nothing
                        } else {
                            // Scroll view with delay. Wait view reset
                            delay(100L)
                            binding.rcvGroup.scrollToPosition(0)
                        }
                    }
                }
            }
        }
    }
}
