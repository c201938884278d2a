/*
 * Reloads the dialog's recent forward items from the chat view model's groups, then displays them
 * on the main dispatcher.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeForwardMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun selectRecently(dialog: ForwardMessageDialog) {
    // The cast throws if the dialog's view model is not a ChatViewModel, and a null group list
    // becomes empty.
    val viewModel = dialog.viewModel as ChatViewModel
    val listRecent = viewModel.getListGroup().orEmpty()
    // Clear recently list data
    dialog.neForwardItemsRecently.clear()
    // Refill with the groups whose type is not 1
    dialog.neForwardItemsRecently.addAll(listRecent.filter { it.type != 1 }
        .map {
            // Each kept group is wrapped as a type 2 forward item.
            NeForwardMessage(
                type = 2,
                neGroup = it
            )
        })

    withContext(Dispatchers.Main) {
        displayRecently(dialog)
    }
}
