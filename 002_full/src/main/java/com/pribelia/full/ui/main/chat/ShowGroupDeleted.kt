/*
 * Reveals tvGroupDeleted when isCurrentGroup matches this group's id against the deleted id; it
 * never hides it.
 */
package com.pribelia.full.ui.main.chat

import android.view.View

internal fun BaseChatFragment.showGroupDeleted(groupId: Long) {
    if (viewModel.isCurrentGroup(neGroup.id, groupId.toString())) {
        binding.tvGroupDeleted.visibility = View.VISIBLE
    }
}
