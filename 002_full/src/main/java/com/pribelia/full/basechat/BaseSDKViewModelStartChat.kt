package com.pribelia.full.basechat

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult

class BaseSDKViewModelStartChat(
    private val model: BaseSDKViewModel,
    private val partnerUid: Long,
    private val neUser: NeUser,
    private val callbackResult: CallbackResult<NeGroup>
) {
    suspend fun run() {
        // Official accounts use group type 5, other partners type 3
        val type = if (neUser.isOA() == true) 5 else 3
        when (val result = model.checkGroup(partnerUid, type)) {
            is ResultData.Success -> {
                // A successful response with no group, or with one that cannot be stored locally,
                // reports an error to the caller.
                val savedGroup = result.data?.let { model.updateGroupToDB(it, true) }
                if (savedGroup == null) {
                    callbackResult.callBackError("start chat error $result")
                    return
                }
                savedGroup.run {
                    val user = model.getDbManager.getPartnerInfoById(neUser.id)
                    // A partner with no stored record counts as offline.
                    isOnline = user?.isOnline == true
                    Logger.e("group exits==${this}")
                    callbackResult.callBackSuccess(this)
                }
            }

            is ResultData.Failed -> {
                // No group on the server yet: hand back a local one with the partner as member
                val groupType = type
                val tempGroup = NeGroup().apply {
                    owner = NeUser(
                        id = model.getUserId,
                        displayName = model.getUserName,
                        token = model.getUserToken
                    )
                    name = neUser.getDisplayName
                    members = listOf(neUser)
                    this.type = groupType
                }
                Logger.e("group not exits , create temp group$tempGroup")
                callbackResult.callBackSuccess(tempGroup)
            }

            else -> {
                // Any other result, such as loading or an exception, posts a one-time screen error
                // and reports failure to the caller.
                model.postErrorOnce(model.screenStateError, "start chat error $result")
                Logger.e("start chat error $result")
                callbackResult.callBackError(result.toString())
            }
        }
    }
}
