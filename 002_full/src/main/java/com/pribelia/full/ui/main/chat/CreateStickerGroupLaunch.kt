/*
 * Creates a group from the member ids of the current neGroup, then sends a sticker into it. On
 * failure, the message goes to the error callback, the one-off screen error and the log. On
 * success, the group is saved locally, stored in neGroup and posted through createGroupSuccess
 * before createStickerMessage runs.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.NeSticker
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage

internal suspend fun ChatViewModel.createStickerGroupLaunch(
    groupType: Int,
    callbackError: (String?, String) -> Unit,
    neSticker: NeSticker,
    callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit
) {
    val listIds = arrayListOf<Long>()
    // If neGroup or its members is null, listIds stays empty and createGroup is still called;
    // members with a null id are skipped.
    neGroup?.members?.mapNotNullTo(listIds) { it.id }

    when (val create = createGroup(groupType, listIds, "", "")) {
        is ResultData.Failed -> {
            callbackError.invoke(create.message, "")
            postErrorOnce(screenStateError, create.message)
            Logger.e("error = ${create.message}")
        }
        is ResultData.Success -> {
            // A Success with null data, or a save that returns null, ends here without calling
            // either callback.
            create.data?.let { group ->
                groupRepository.saveGroupToDB(group)?.let {
                    // neGroup is replaced before createStickerMessage is called, so any read of
                    // neGroup during that call sees the saved group.
                    neGroup = it
                    createGroupSuccess.postEvent(it)
                    createStickerMessage(
                        neSticker,
                        callbackSuccess,
                        callbackError
                    )
                }
            }
        }
        else -> {}
    }
}
