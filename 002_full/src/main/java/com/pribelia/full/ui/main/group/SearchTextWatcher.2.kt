/*
 * Debounces the search field and runs a contact search once typing settles. Each change stores the
 * trimmed text in searchFor and starts a delayed coroutine. That coroutine searches only if
 * searchFor still holds its text. An empty field restores the full contact list.
 */
package com.pribelia.full.ui.main.group

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SearchTextWatcher(val dialog: CreateGroupDialog) : TextWatcher {
    var searchFor = ""

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        val searchText: String = s.toString().trim()
        // Edits that leave the trimmed text unchanged, such as extra spaces, start no search.
        if (searchText == searchFor) return
        searchFor = searchText

        dialog.lifecycleScope.launch {
            delay(500) // wait for typing to settle before searching
            // A newer change has replaced searchFor, so this launch is dropped.
            if (searchText != searchFor) return@launch
            dialog.contactViewModel.searchAllContacts(searchFor)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable?.isEmpty() == true) {
            val isListContactEmpty = dialog.mainSdkViewModel.listContact.value().isEmpty()
            with(dialog.binding) {
                layoutEmpty.ctlEmptyContainer.isVisible = isListContactEmpty
            }
            dialog.contactAdapter.setData(dialog.mainSdkViewModel.listContact.value(), dialog.lifecycleScope)
        }
    }


}
