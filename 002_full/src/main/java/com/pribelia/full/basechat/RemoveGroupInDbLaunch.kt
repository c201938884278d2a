/*
 * Removes a group and, only when removal returns true, deletes its media and encrypted files, then
 * emits leave-group navigation and posts a removal event.
 */
package com.pribelia.full.basechat

import com.pribelia.base.chat.logger.Logger

internal suspend fun BaseSDKViewModel.removeGroupInDbLaunch(groupId: String?, isFromPopup: Boolean) {
    if (groupRepository.removeGroupByGroupId(groupId) == true) {
        if (isShowLog) {
            Logger.e("groupActionRemove=$groupId")
        }
        // Media deletion is skipped when the id is null or not numeric.
        groupId?.toLongOrNull()?.let {
            groupRepository.deleteAllMediaByGroupId(it)
        }
        groupRepository.deleteEncryptedFilesInGroup(groupId)

        navigationDispatcher.emit(LeaveGroupNavigation(isFromPopup))
        onRemoveGroup.postEvent(true)
    }
}
