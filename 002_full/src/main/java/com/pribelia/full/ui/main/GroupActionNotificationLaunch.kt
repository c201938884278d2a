/*
 * Toggles a group's mute state: the current isMute flag picks unMuteGroup or muteGroup on the
 * socket. A Success with non-null data stores the flipped flag in the repository, then pushes the
 * converted group to the view model and the callback. A Success with null data, or a null database
 * row, reaches neither. Failed passes its message to the callback; any other result calls
 * callBackError with no arguments.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.socket.request.GroupRequest
import com.pribelia.lite.util.CallbackResult

 class GroupActionNotificationLaunch(
	private val neGroup: NeGroup,
	private val viewModel: MainSdkViewModel,
	private val callbackResult: CallbackResult<NeGroup?>?
) {
	
	suspend fun run() {
		
		// A null or non-numeric id becomes group 0, so the request still goes out.
		val groupId = neGroup.id?.toLongOrNull() ?: 0L
		val muteGroupRequest = GroupRequest(groupId)
		val isMute = neGroup.isMute
		// Toggle the mute state on the server, then mirror it in the local database
		val responseSocket =
			if (isMute) viewModel.getIOSocket.unMuteGroup(muteGroupRequest) else viewModel.getIOSocket.muteGroup(
				muteGroupRequest
			)
		when (responseSocket) {
			is ResultData.Success -> {
				
				responseSocket.data?.let {
					// Stores !isMute, the state the server was just asked to apply.
					val dbGroup = viewModel.groupRepository.updateMuteGroupById(groupId, !isMute)
					
					dbGroup?.let {
						val group = it.let { viewModel.groupRepository.convertDBToNeGroup(it) }
						Logger.d(if (isMute) "2258 - unMuteGroup success" else "2258 - muteGroup success")
						viewModel.updateGroup(group)
						callbackResult?.callBackSuccess(group)
					}
				}
			}
			
			is ResultData.Failed -> callbackResult?.callBackError(responseSocket.message)
			else -> callbackResult?.callBackError()
		}
	}
}
