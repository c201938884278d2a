/*
 * Opens the call info screen from the locally stored group for a call log entry, swapping its
 * members for the partner fetched from callingRepository when that lookup succeeds. Only when no
 * local group exists does it fall back to getGroupInfoFromServer.
 */
package com.pribelia.full.ui.main.call

import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.full.model.CallInfoModel
import com.pribelia.full.ui.main.chat.BaseChatFragmentDirections
import com.pribelia.lite.entity.ui.call.NeCallLog

@Suppress("BlockingMethodInNonBlockingContext")
internal fun CallLogViewModel.showChatInfoDialog(
    entry: NeCallLog, callbackError: (String?) -> Unit
) {
    val groupId = entry.groupId
    // A missing or blank groupId stops here with a null error, and no server lookup is tried.
    if (groupId.isNullOrBlank()) callbackError(null)
    else {
        val group = groupRepository.getGroupDbById(groupId)?.let {
            groupRepository.convertDBToNeGroup(it)
        }?.also { neGroup ->
            // The partner is the caller, or the first callee other than the current user
            val partnerId = entry.callerId?.let { id ->
                if (id.toLongOrNull() == getUserId) {
                    entry.calleeIds
                        ?.filterNot { it.toLongOrNull() == getUserId }
                        ?.firstOrNull()
                } else id
            }
                ?.toLongOrNull()
            // A local group with no resolvable partner reports a null error and, because group is
            // non-null, skips the server fallback.
            if (partnerId != null) {
                // If partner info is null, the group keeps its stored members and navigation still
                // happens.
                callingRepository.getPartnerInfoById(partnerId)
                    ?.let { neGroup.members = listOf(it) }

                navigationDispatcher.emit {
                    it.navigateIfSafe(
                        BaseChatFragmentDirections.openInfo(
                            CallInfoModel(
                                neGroup = neGroup,
                                callerId = entry.callerId,
                                isMiss = entry.isMissCall,
                                isOneToOne = true,
                                createAt = entry.createAt ?: 0L
                            )
                        )
                    )
                }
            } else callbackError(null)
        }
        if (group == null) getGroupInfoFromServer(entry, callbackError)
    }
}
