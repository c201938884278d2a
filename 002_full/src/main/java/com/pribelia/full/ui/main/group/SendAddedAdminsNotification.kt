/*
 * Reports the group to the caller first, then sends the added-admins update notification for
 * pushList.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup

internal fun GroupViewModel.sendAddedAdminsNotification(pushList: List<Long>, callbackResult: (NeGroup) -> Unit, group: NeGroup) {
    callbackResult.invoke(group)
    sendMessageAddOrRemoveAdminsUpdateGroupNotification(pushList, null, true, group)
}
