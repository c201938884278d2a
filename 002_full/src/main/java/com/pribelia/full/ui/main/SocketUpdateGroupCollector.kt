/*
 * Applies each partial group update from a socket flow to the stored group record, saves it, and
 * pushes the converted group to the view model. Only fields present in the update are changed, and
 * a null update or an unknown group id stops early. Pinned messages are fetched again over the
 * socket rather than patched, and a block notification follows only when the blocks changed.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.lite.entity.socket.GroupUpdate
import com.pribelia.lite.socket.request.ListPinMessageRequest
import kotlinx.coroutines.flow.FlowCollector

class SocketUpdateGroupCollector(private val model: MainSdkViewModel) : FlowCollector<GroupUpdate?> {
    override suspend fun emit(value: GroupUpdate?) {
        value ?: return
        if (model.isShowLog) {
            Logger.e("socketUpdateGroup=$value")
        }
        var actionUpdateBlock = false
        // The id is turned into a string for the lookup, and an unknown group ends the update with
        // nothing saved or shown.
        val dbGroup = model.groupRepository.getGroupDbById(value.groupId.toString()) ?: return

        if (isNotNull(value.name)) {
            dbGroup.groupName = value.name
        }
        if (isNotNull(value.avatar)) {
            dbGroup.groupAvatar = value.avatar
        }
        if (isNotNull(value.description)) {
            dbGroup.groupDescription = value.description
        }
        // Only the presence of unblockedAll matters, not its contents. Clearing runs before
        // blockedAll is applied, so an update carrying both ends with just the new blocks.
        if (isNotNull(value.unblockedAll)) {
            dbGroup.groupBlocks.clear()
            actionUpdateBlock = true
        }
        if (isNotNull(value.ownerId)) {
            dbGroup.groupOwnerId = value.ownerId
        }
        if (isNotNull(value.blockedAll)) {
            value.blockedAll?.let {
                dbGroup.groupBlocks.addAll(it)
                actionUpdateBlock = true
            }
        }
        if (isNotNull(value.background)) {
            dbGroup.groupBackground = value.background
        }


        // check pinned messages
        if (isNotNull(value.pinnedMessage) || isNotNull(value.unPinnedAllMessage)) {
            val result = model.getIOSocket.listPinnedMessage(
                ListPinMessageRequest(groupId = value.groupId)
            )
            // A null result leaves the old pinned list untouched.
            if (result != null) {
                dbGroup.groupListPinMessageId.clear()
                dbGroup.groupListPinMessageId.addAll(result.mapNotNull { it.messageId })
            }
        }

        // pull del id
        if (isNotNull(value.pullAll)) {
            // If the current user was removed from a type 2 group, model.updateMemberGroup handles
            // the members instead of the list being filtered here.
            if ((dbGroup.groupType == 2) && value.pullAll!!.contains(model.getUserId)) {
                model.updateMemberGroup(dbGroup) // update member
            } else {
                val result = dbGroup.groupMember.toMutableList()
                value.pullAll?.forEach { id ->
                    val delItem = result.firstOrNull { it == id } ?: return@forEach
                    result.remove(delItem)
                }
                dbGroup.groupMember.clear()
                dbGroup.groupMember.addAll(result)
            }
        }

        // push add
        if (isNotNull(value.pushAll)) {
            dbGroup.groupMember.addAll(value.pushAll!!)
        }

        // del admin
        if (isNotNull(value.deletedAdminAll)) {
            val result = dbGroup.groupAdministrators.toMutableList()
            value.deletedAdminAll?.forEach { id ->
                val delItem = result.firstOrNull { it == id } ?: return@forEach
                result.remove(delItem)
            }
            dbGroup.groupAdministrators.clear()
            dbGroup.groupAdministrators.addAll(result)
        }

        // add admin
        if (isNotNull(value.addedAdminAll)) {
            dbGroup.groupAdministrators.addAll(value.addedAdminAll!!)
        }

        model.groupRepository.saveGroupToDB(dbGroup)

        // update ui
        model.updateGroup(model.groupRepository.convertDBToNeGroup(dbGroup))
        // Runs only when unblockedAll or blockedAll was present, and passes a fresh conversion of
        // the same saved record.
        if (actionUpdateBlock) {
            model.callUpdateBlock(
                model.groupRepository.convertDBToNeGroup(dbGroup)
            )
        }
    }
}
