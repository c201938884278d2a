/*
 * Fetches a group's info by id and passes each emitted response, with the optional callback, to
 * SecretChatInfoCollector.
 */
package com.pribelia.full.ui.main

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

internal fun MainSdkViewModel.updateSecretChat(
    groupId: Long,
    callbackResult: CallbackResult<NeGroup>?,
) = launchOnViewModelScope {
    groupRepository.getGroupInfoById(groupId).collect(
        SecretChatInfoCollector(this@updateSecretChat, groupId, callbackResult)
    )
}
