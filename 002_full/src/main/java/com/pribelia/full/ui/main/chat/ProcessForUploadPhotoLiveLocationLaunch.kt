/*
 * Creates a new group from the member ids of the current neGroup, saves the returned Group to the
 * database and makes the saved entity the new neGroup, then reruns the upload with the unchanged
 * arguments. A failed creation goes to callbackError with an empty id and is logged.
 */
package com.pribelia.full.ui.main.chat

import android.content.Context

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage

// Creates the group from the current members first, then starts the upload again with it.
internal suspend fun ChatViewModel.processForUploadPhotoLiveLocationLaunch(
	callbackError: (String?, String) -> Unit,
	listUploadMedia: List<LocalFileModel>,
	context: Context?,
	callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
	callbackCompressProgress: (String?, Int, Int?, String?, String?, String?) -> Unit,
	callbackUploadProgress: (String?, Long, Long, Int?, String?, String?, String?) -> Unit) {
	// Members without an id are skipped; a null neGroup or member list leaves this list empty.
	val listGroupId: ArrayList<Long> = arrayListOf()
	neGroup?.members?.forEach { user ->
		user.id?.let { userId ->
			listGroupId.add(userId)
		}
	}
	// Results that are neither Success nor Failed are ignored.
	when (val result = createGroup(type = 3, listIDs = listGroupId, groupName = "", avatar = "")) {
		is ResultData.Success -> {
			// A null payload ends the call with no callback at all.
			val responseGroup: Group = result.data as Group? ?: return
			val groupEntity: NeGroup? = groupRepository.saveGroupToDB(responseGroup)
			// If saving yields no entity, nothing further happens and no callback fires.
			if (null != groupEntity) {
				neGroup = groupEntity

				processForUploadPhotoLiveLocation(
					listUploadMedia = listUploadMedia,
					context = context,
					callbackSuccess = callbackSuccess,
					callbackError = callbackError,
					callbackCompressProgress = callbackCompressProgress,
					callbackUploadProgress = callbackUploadProgress
				)
			}
		}
		is ResultData.Failed -> {
			callbackError(result.message ?: "", "")
			Logger.e("error = ${result.message}")
		}
	    else -> {}
	}
}
