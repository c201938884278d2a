package com.pribelia.lite.entity.socket

/**
 * An event relayed over the socket: a typing or call signal ([type] is an [EventType] value), or a
 * change to a group named by [action]. The socket client puts the group it updated for the event
 * in [changed] (a group entity or UI group) before publishing it.
 */
data class Event(
    var groupId: Long? = null,
    var senderId: Long? = null,
    var receiverId: Long? = null,
    var callId: String? = null,
    var type: Int? = null,
    var action: String? = null
) {
    @Transient
    var changed: Any? = null

    fun isEventEndCall() = action == ACTION_END_CALL
    fun isEventBlockThread() = action == ACTION_BLOCK_THREAD
    fun isEventUpdateListGroupMember() = action == ACTION_UPDATE_LIST_GROUP_MEMBER
    fun isEventChangeGroupName() = action == ACTION_CHANGE_GROUP_NAME
    fun isEventInfoAddRemoveFriend() = action == ACTION_ADD_FRIEND || action == ACTION_KICK_FRIEND
    fun isEventKickFriend() = action == ACTION_KICK_FRIEND
    fun isEventDeleteAllMessages() = action == ACTION_DELETE_ALL_MESSAGES
    fun isEventChatSecret() = action == ACTION_CHAT_SECRET
    fun isEventSecretGroup() = action == ACTION_SECRET_GROUP
    fun isEventDeleteSecretChat() = action == ACTION_DELETE_SECRET_CHAT
    fun isEventUpdateCallStatus() = action == ACTION_UPDATE_CALL_STATUS
    fun isEventDeleteGroup() = action == ACTION_DELETE_GROUP
    fun isDeleteDeepLink() = action == ACTION_DELETE_DEEP_LINK
    fun isEventEndGroupCall() = action == ACTION_END_GROUP_CALL
    fun isEventAutoDeleteGroup() = action == ACTION_AUTO_DELETE_GROUP

    companion object {
        const val ACTION_END_CALL = "end_call"
        const val ACTION_BLOCK_THREAD = "block_thread"
        const val ACTION_UPDATE_LIST_GROUP_MEMBER = "update_list_group_member"
        const val ACTION_CHANGE_GROUP_NAME = "change_group_name"
        const val ACTION_ADD_FRIEND = "add_friend"
        const val ACTION_KICK_FRIEND = "kick_friend"
        const val ACTION_DELETE_ALL_MESSAGES = "delete_all_messages"
        const val ACTION_CHAT_SECRET = "chat_secret"
        const val ACTION_SECRET_GROUP = "secret_group"
        const val ACTION_DELETE_SECRET_CHAT = "delete_secret_chat"
        const val ACTION_UPDATE_CALL_STATUS = "update_call_status"
        const val ACTION_DELETE_GROUP = "delete_group"
        const val ACTION_DELETE_DEEP_LINK = "delete_deep_link"
        const val ACTION_END_GROUP_CALL = "end_group_call"
        const val ACTION_AUTO_DELETE_GROUP = "auto_delete_group"
    }
}
