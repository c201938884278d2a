/*
 * Filters the dialog's full forward-contact list by a search string and rebuilds it as an
 * alphabetical list with letter headers, then hands it to the adapter on the main thread. Contacts
 * are matched on their unaccented display name, sorted by first word through
 * ForwardMessageNameComparator, and grouped: type 0 entries are headers carrying a letter, and
 * type 1 entries carry the user. Names not starting with A–Z go under a "#" group kept at the end.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.util.unAccentText
import com.pribelia.lite.entity.ui.message.NeForwardMessage
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ForwardMessageFilterTask(
    private val dialog: ForwardMessageDialog,
    private val filterBy: String
) {
    suspend fun run() {
        // Only the display name is unaccented here; filterBy is compared as given, and a null user
        // or name never matches.
        val neForwardItems = dialog.neForwardItemsAll.filter { neForwardItem ->
            neForwardItem.neUser?.getDisplayName?.unAccentText()
                ?.contains(filterBy, ignoreCase = true) == true
        }
        val pattern = Pattern.compile("[A-Z]")
        // Counts entries in the trailing "#" group, so size - countUnshown is where that group
        // starts and lettered entries are inserted just ahead of it. For example, sorted 1bob,
        // Anna, Ben give [#, 1bob], then [A, Anna, #, 1bob], then [A, Anna, B, Ben, #, 1bob].
        var countUnshown = 0
        // Holds the letters whose header has already been added, one character each.
        var key = ""
        val listFilterCal: MutableList<NeForwardMessage> = java.util.ArrayList()
        val sortedNames = neForwardItems.sortedWith(ForwardMessageNameComparator())

        // Entries under "#" are kept at the end of the list; lettered groups are inserted before them
        sortedNames.forEach {
            var firstLetter = (it.neUser?.getDisplayName ?: "").split(" ").firstOrNull() ?: ""
            // An empty first word (empty name or leading space) sorts first, so these entries land
            // at the top with no header.
            if (firstLetter.isNotEmpty()) {
                firstLetter = firstLetter.take(1).uppercase(Locale.getDefault())
                // Only ASCII capitals count as letters; an initial such as É falls under "#".
                firstLetter = if (pattern.matcher(firstLetter).matches()) firstLetter else "#"
                if (key.contains(firstLetter)){
                    if (firstLetter != "#") {
                        listFilterCal.add(listFilterCal.size - countUnshown, NeForwardMessage(1, neUser = it.neUser))
                    } else {
                        ++countUnshown
                        listFilterCal.add(
                            NeForwardMessage(
                                1,
                                neUser = it.neUser
                            )
                        )
                    }
                }
                else {
                    key += firstLetter
                    if (firstLetter != "#") {
                        listFilterCal.add(listFilterCal.size - countUnshown, NeForwardMessage(
                            0,
                            firstLetter
                        ))
                        listFilterCal.add(listFilterCal.size - countUnshown, NeForwardMessage(
                            1,
                            neUser = it.neUser
                        ))
                    } else {
                        countUnshown += 2
                        listFilterCal.add(
                            NeForwardMessage(
                                0,
                                firstLetter
                            )
                        )
                        listFilterCal.add(NeForwardMessage(1, neUser = it.neUser))
                    }
                }
            }
            else {
                listFilterCal.add(NeForwardMessage(1, neUser = it.neUser))
            }

        }
        withContext(Dispatchers.Main) {
            dialog.forwardMessageAdapter.display(listFilterCal)
        }
    }
}
