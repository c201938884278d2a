package com.pribelia.full.ui.main.chat

import android.content.Context
import android.net.Uri

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage

// Creates the group from the current members first, then starts the upload again with it.
private suspend fun ChatViewModel.processForUploadPhotoLiveLocationLaunch(
	callbackError: (String, String) -> Unit,
	listUploadMedia: List<Uri>,
	context: Context,
	callbackSuccess: (NeMessage?, List<PhotosDataList>, List<Uri>?) -> Unit,
	callbackCompressProgress: (Uri, NeMessage?, NeMessage?, Int, Double, Double) -> Unit,
	callbackUploadProgress: (Uri, NeMessage?, NeMessage?, Int, Double, Double, Double) -> Unit) {
	val listGroupId: ArrayList<Long> = arrayListOf()
	// Members with a null id are left out of the member id list.
	neGroup?.members?.forEach { user ->
		user.id?.let { userId ->
			listGroupId.add(userId)
		}
	}
	when (val result = createGroup(type = 3, groupId = listGroupId, groupName = "", groupImage = "")) {
		is ResultData.Success -> {
			// A success with null data ends here, and neither callback runs.
			val responseGroup: Group = result.data as Group? ?: return
			val groupEntity: NeGroup? = groupRepository.saveGroupToDB(responseGroup)
			if (null != groupEntity) {
				// Set before the retry so the upload uses the new group; if saving returns null,
				// no callback runs.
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
			// No temporary message id is known here, so the second argument is empty.
			callbackError(result.message ?: "", "")
			Logger.e("error = ${result.message}")
		}
	}
}
