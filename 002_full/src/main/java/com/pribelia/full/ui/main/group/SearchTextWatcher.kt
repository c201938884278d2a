/*
 * Debounces the dialog's search box: each trimmed text change schedules a check 500 ms later, and
 * only the latest text then searches by phone or filters the contact list.
 */
package com.pribelia.full.ui.main.group

import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchTextWatcher(
    private val dialog: AddMemberDialog
) : TextWatcher {
    var searchFor = ""
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val searchText = s.toString().trim()
        // Changes that trim to the same text, such as added trailing spaces, start no new search.
        if (searchText == searchFor) return
        searchFor = searchText
        dialog.lifecycleScope.launch {
            // Debounce: act only if the text is still the same after the delay
            delay(500)
            // Typing "ab" then "abc" within 500 ms leaves searchFor at "abc", so the job started
            // for "ab" stops here.
            if (searchText != searchFor) return@launch
            if (dialog.isValidPhone(searchFor)) dialog.searchContactByPhone(searchFor)
            else dialog.contactAdapter.filter(searchFor, dialog.lifecycleScope)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
