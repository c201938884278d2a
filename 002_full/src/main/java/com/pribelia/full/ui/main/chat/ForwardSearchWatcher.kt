/*
 * Debounces text typed into the forward dialog's search box and sends it to the filter for the
 * selected tab. Each change stores the trimmed text, then a coroutine on the dialog waits 500 ms
 * and filters only if no newer text arrived meanwhile.
 */
package com.pribelia.full.ui.main.chat

import android.text.Editable
import android.text.TextWatcher
import com.pribelia.base.chat.logger.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForwardSearchWatcher(
    private val dialog: ForwardMessageDialog,
    private val filterTabRecently: (String) -> Unit,
    private val filterTabAllContact: (String) -> Unit
) : TextWatcher {

    /**
     * Holds the latest trimmed query, which pending coroutines compare against to detect newer
     * input.
     */
    private var searchFor = ""
    override fun afterTextChanged(text: Editable?) {
        // Ko dung den
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // Ko dung den
    }

    override fun onTextChanged(txt: CharSequence?, start: Int, before: Int, count: Int) {
        val searchText = txt.toString().trim()
        // Text that is unchanged after trimming, such as an added trailing space, starts no
        // search.
        if (searchText == searchFor)
            return

        searchFor = searchText

        dialog.launch {
            delay(500)
            // A newer keystroke replaced searchFor during the delay, so this stale search is
            // dropped.
            if (searchText != searchFor)
                return@launch
            Logger.d("__ForwardMessage Search = $searchText")
            // Tab 0 filters the recent list and tab 1 filters all contacts; any other value does
            // nothing.
            when (dialog.tabSelect) {
                // Tim kiem tab gan day
                0 -> {
                    Logger.d("__ForwardMessage Search 00000 = ")
                    filterTabRecently.invoke(searchText)
                }
                // Tim kiem ben tab Tat ca
                1 -> {
                    Logger.d("__ForwardMessage Search 11111 = ")
                    filterTabAllContact.invoke(searchText)
                }
            }
        }
    }
}
