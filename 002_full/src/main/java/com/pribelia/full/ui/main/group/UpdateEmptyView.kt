/*
 * Shows the empty-state container only when the search result list has no users.
 */
package com.pribelia.full.ui.main.group

import androidx.core.view.isVisible
import com.pribelia.lite.entity.ui.user.NeUser

internal fun CreateGroupDialog.updateEmptyView(listSearchResult: List<NeUser>) {
    binding.layoutEmpty.ctlEmptyContainer.isVisible = listSearchResult.isEmpty()
}
