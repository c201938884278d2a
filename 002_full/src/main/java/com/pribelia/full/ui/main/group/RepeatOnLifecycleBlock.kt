/*
 * Launches five child coroutines in the given scope: the dialog's capture-image and edit-photo
 * collectors, and three collectors pushing search results, contact list state and user statuses
 * into the contact adapter.
 */
package com.pribelia.full.ui.main.group

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RepeatOnLifecycleBlock(
  private val dialog: CreateGroupDialog,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    scope.launch { dialog.collectCaptureImage() }
    scope.launch { dialog.collectEditPhoto() }
    scope.launch {
      // Each search result list first updates the empty view on the main dispatcher, then goes to
      // the adapter.
      dialog.contactViewModel.searchAllContacts.events.collect { list ->
        withContext(Dispatchers.Main) { dialog.updateEmptyView(list) }
        dialog.contactAdapter.setData(list, dialog.lifecycleScope)
      }
    }
    scope.launch {
      dialog.mainSdkViewModel.listContact.state.collect { list ->
        dialog.contactAdapter.setData(list, dialog.lifecycleScope)
      }
    }
    scope.launch {
      dialog.mainSdkViewModel.userStatus.events.collect { listUser ->
        dialog.contactAdapter.updateStatus(listUser)
      }
    }
  }
}
