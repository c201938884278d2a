/*
 * Suspends while the view model syncs the group's pins, passing the callback through unchanged.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.group.NeGroup

suspend fun syncListPinInScope(model: ChatViewModel, groupId: Long, callbackSuccess : (NeGroup?)->Unit){
    model.syncListPinMessages(groupId, callbackSuccess)
}
