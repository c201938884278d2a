package com.pribelia.lite.mapper

import com.pribelia.lite.entity.fcm.FcmNotification
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import javax.inject.Inject

/** Builds the notification to show for a message that arrived while the app runs. */
class Fcm_Local_Mapper @Inject constructor() {

    /** Notification of [message] in [group]: titled with the group's name, or the sender's for one-to-one chats. */
    fun mapFromMessage(message: NeMessage, group: NeGroup?): FcmNotification = FcmNotification(
        type = Fcm_Firebase_Mapper.TYPE_MESSAGE,
        group_id = (group?.id ?: message.groupId)?.toLongOrNull(),
        group_type = group?.type,
        mSenderUin = message.owner?.id ?: 0L,
        title = if (group?.isGroup == true) group.getDisplayName else message.getDisplayName,
        name = message.getDisplayName,
        content = if (message.isEncrypted) null else message.getDisplayContent,
        image = if (group?.isGroup == true) group.getDisplayAvatar else message.owner?.getDisplayAvatar,
        messageId = message.id,
        messageType = message.type,
        fcm = false
    )
}
