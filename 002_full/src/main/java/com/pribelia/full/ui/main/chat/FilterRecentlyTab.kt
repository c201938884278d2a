/*
 * Filters the dialog's recent forward items by accent-stripped display name, then switches to the
 * main dispatcher to show the matches.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.util.unAccentText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun filterRecentlyTab(dialog: ForwardMessageDialog, filterBy: String) {
    val list = dialog.neForwardItemsRecently.filter {
        // Type 2 groups match on their own name and others on the owner's name,
        // case-insensitively; a missing group or name never matches.
        if (it.neGroup?.type == 2) {
            it.neGroup?.getDisplayName?.let { name -> unAccentText(name) }?.contains(filterBy, true) ?: false
        } else it.neGroup?.owner?.getDisplayName?.let { name -> unAccentText(name) }?.contains(filterBy, true) ?: false
    }
    withContext(Dispatchers.Main) {
        showFilteredRecently(dialog, list)
    }
}
