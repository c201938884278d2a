/*
 * Keeps conversations in the local store in step with the chat server. Socket groups go through
 * toEntity, which merges them with any stored copy. saveGroupToDB then writes them and hands back
 * the UI form through convertDBToNeGroup. Ids arrive as Any? and are turned into strings or longs
 * before they reach DbManager. Edits to a stored group go through change, which reads, mutates and
 * writes back one entity. User lookups fall through contacts, then the member lists of stored
 * groups, then the server or the socket's cached profiles, and each profile with an id that a
 * saved group carries is also copied into the contacts store.
 */
package com.pribelia.lite.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.database.group.DbGroupEntity
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.socket.Secret
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.mapper.Attachment_SK_DB_Mapper
import com.pribelia.lite.mapper.Group_DB_UI_Mapper
import com.pribelia.lite.network.ChatApi
import com.pribelia.lite.network.model.response.InfoGroupResponse
import com.pribelia.lite.network.model.response.MediaInGroupResponse
import com.pribelia.lite.repository.base.State
import com.pribelia.lite.repository.base.apiError
import com.pribelia.lite.repository.base.apiSuccess
import com.pribelia.lite.repository.base.resultFailed
import com.pribelia.lite.repository.base.resultSuccess
import com.pribelia.lite.repository.configs.GroupConfig
import com.pribelia.lite.socket.IOSocket
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import com.pribelia.lite.util.UserLookup
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Conversations: kept in the local store ([DbManager]) and synced from the chat server. Groups
 * arrive from the socket as [Group] with their members' profiles, are stored as [DbGroupEntity]
 * and shown as [NeGroup]. Ids are accepted in any of the forms the screens hold them in.
 */
@Singleton
class GroupRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dbManager: DbManager,
    private val preferences: PreferencesHelperImpl,
    private val socket: IOSocket,
    private val api: ChatApi,
    private val groupMapper: Group_DB_UI_Mapper,
    private val messageMapper: Attachment_SK_DB_Mapper
) : UserLookup {
    /**
     * One Gson serves backgrounds, attachment JSON, the fields of loosely typed requests and
     * notification payloads.
     */
    private val gson = Gson()
    /**
     * A getter, so it is read from preferences on each access and follows a change of signed-in
     * user without rebuilding this singleton.
     */
    private val userId get() = preferences.getUserId

    // ---- conversion ----

    fun convertDBToNeGroup(group: DbGroupEntity): NeGroup = groupMapper.mapFromEntity(group, userId, dbManager::getMessageById)

    /**
     * Going through toEntity means stored mute, pin, unread count and local background fill in
     * what the socket group leaves null; nothing is written to the store here.
     */
    fun convertToNeGroup(group: Group): NeGroup = convertDBToNeGroup(toEntity(group))

    /** The stored form of a socket group; the local flags and background of an already stored copy stay. */
    fun toEntity(group: Group): DbGroupEntity {
        // The stored copy, if any, supplies values that the socket group does not carry.
        val stored = dbManager.getGroupById(group.groupId?.toString())
        // Only members whose profiles the socket has cached are kept. When none are, the stored
        // users are used: members [5, 7] with only 7 cached gives [profile 7], and with neither
        // cached it gives the stored list.
        val users = group.members.orEmpty().mapNotNull { socket.profiles[it] }
            .ifEmpty { stored?.users.orEmpty() }
        // Server fields such as name, members and timestamps are taken from the socket group as
        // they are, even when null. Flags fall back socket, then stored, then default, so a null
        // unreadCount with no stored copy becomes 0. The local background always comes from the
        // stored copy.
        return DbGroupEntity(
            id = group.groupId,
            groupType = group.type,
            groupName = group.name,
            groupAvatar = group.avatar,
            groupDescription = group.description,
            groupBackground = group.background?.let { gson.fromJson(it, UpdateBackgroundRequest::class.java) },
            groupLocalBackground = stored?.groupLocalBackground,
            groupOwnerId = group.ownerId,
            groupMember = group.members.orEmpty().toMutableList(),
            groupAdministrators = group.administrators.orEmpty().toMutableList(),
            groupBlocks = group.blockers.orEmpty().toMutableList(),
            groupListPinMessageId = group.pinnedMessageIds.orEmpty().toMutableList(),
            users = users.toMutableList(),
            lastMessage = group.lastMessage?.let { messageMapper.mapMessageToEntity(it) } ?: stored?.lastMessage,
            unreadMessageCount = group.unreadCount ?: stored?.unreadMessageCount ?: 0,
            isMute = group.isMute ?: stored?.isMute ?: false,
            isPin = group.isPin ?: stored?.isPin ?: false,
            timeOut = group.timeOut ?: stored?.timeOut,
            createdAt = group.createdAt,
            updatedAt = group.updatedAt
        )
    }

    /**
     * Type token for parsing the list of users that api.get("users") returns.
     */
    private val userListType = object : TypeToken<List<NeUser>>() {}.type

    // ---- store ----

    /** Stores a group given as a socket [Group], an [NeGroup], a [DbGroupEntity] or an [InfoGroupResponse]; null when it has no id. */
    fun saveGroupToDB(group: Any?): NeGroup? {
        // Unknown types, and an InfoGroupResponse without a group, return null before anything is
        // written.
        val entity = when (group) {
            is Group -> toEntity(group)
            is NeGroup -> groupMapper.mapToEntity(group)
            is DbGroupEntity -> group
            is InfoGroupResponse -> group.group?.let { toEntity(it) }
            else -> null
        } ?: return null
        // Member profiles are written to contacts before the group itself; saveUser skips those
        // without an id.
        entity.users.forEach { saveUser(it) }
        // The result is the UI form of whatever DbManager returns from the save, or null when it
        // returns null.
        return dbManager.saveGroupToDB(entity)?.let { convertDBToNeGroup(it) }
    }

    /** Stores groups the socket sent and returns the stored ones. */
    fun syncChatGroupFromSocket(groups: List<Group>): List<NeGroup> = groups.mapNotNull { saveGroupToDB(it) }

    /**
     * Both delegate to saveGroupToDB; insertGroupDB only narrows the parameter type.
     */
    fun insertGroup(group: Any?): NeGroup? = saveGroupToDB(group)
    fun insertGroupDB(group: DbGroupEntity): NeGroup? = saveGroupToDB(group)

    /** Stores the last message a group carries. */
    fun saveMessageToDB(group: Any?) {
        // Socket and UI last messages are mapped to the stored form; a DbGroupEntity already holds
        // it. Any other input gives null.
        val message = when (group) {
            is Group -> group.lastMessage?.let { messageMapper.mapMessageToEntity(it) }
            is NeGroup -> group.lastMessage?.let { messageMapper.mapMessageToEntity(it) }
            is DbGroupEntity -> group.lastMessage
            is InfoGroupResponse -> group.group?.lastMessage?.let { messageMapper.mapMessageToEntity(it) }
            else -> null
        }
        dbManager.syncMessage(message)
    }

    /**
     * The id is compared as a string, so 42L and "42" find the same row.
     */
    fun getGroupDbById(groupId: Any?): DbGroupEntity? = dbManager.getGroupById(groupId?.toString())
    fun getGroupDBUsingId(groupId: Any?): DbGroupEntity? = getGroupDbById(groupId)
    fun getGroupsDBById(groupId: Any?): DbGroupEntity? = getGroupDbById(groupId)

    /**
     * Returns the raw stored entities, unlike getListGroupDb, which maps each one to NeGroup.
     */
    fun getDBAllGroupOfUser(): List<DbGroupEntity> = dbManager.getGroups()

    fun getListGroupDb(): List<NeGroup> = dbManager.getGroups().map { convertDBToNeGroup(it) }

    /** The group from the store, or from the server when it is not stored yet. */
    suspend fun getGroupById(groupId: Any?): NeGroup? =
        getGroupDbById(groupId)?.let { convertDBToNeGroup(it) } ?: getGroupInfoFromServer(groupId)

    /** Fetches a group from the server and stores it. */
    suspend fun getGroupInfoFromServer(groupId: Any?): NeGroup? =
        (socket.getGroup(groupId?.toString()) as? ResultData.Success)?.data?.let { saveGroupToDB(it) }

    /** A group's info from the server, as the screens collect it. */
    fun getGroupInfoById(groupId: Any?): Flow<ApiResponse<InfoGroupResponse>> = flow {
        // Each collection makes one socket request and emits exactly one value. Members whose
        // profile the socket has not cached are left out of the profile list.
        when (val r = socket.getGroup(groupId?.toString())) {
            is ResultData.Success -> emit(apiSuccess(InfoGroupResponse(r.data, r.data?.members?.mapNotNull { socket.profiles[it] })))
            is ResultData.Failed -> emit(apiError(r.message))
            else -> emit(apiError(null))
        }
    }

    /**
     * A user id that does not parse as a Long is passed on as null.
     */
    fun getGroupOneToOneByUserId(userId: Any?): NeGroup? =
        dbManager.getGroupOneToOneByUserId(userId?.toString()?.toLongOrNull())?.let { convertDBToNeGroup(it) }

    fun isMute(groupId: String?): Boolean = dbManager.checkIsMute(groupId)

    /**
     * Removes each id in list order, one DbManager call per id.
     */
    fun removeGroupInDb(groupIds: List<String>) = groupIds.forEach { dbManager.removeGroup(it) }
    /** Removes a stored group; true when there was one. */
    fun removeGroupByGroupId(groupId: Any?): Boolean =
        (getGroupDbById(groupId) != null).also { dbManager.removeGroup(groupId?.toString()) }

    /**
     * Reads the stored entity, applies f to it in place and saves that same object. When nothing
     * is stored it returns null without calling f, so the updates below do nothing for unknown
     * groups.
     */
    private fun change(groupId: Any?, f: (DbGroupEntity) -> Unit): DbGroupEntity? =
        getGroupDbById(groupId)?.also { f(it); dbManager.saveGroupToDB(it) }

    fun updateMuteGroupById(groupId: Any?, isMute: Boolean) = change(groupId) { it.isMute = isMute }
    fun updatePinGroupById(groupId: Any?, isPin: Boolean) = change(groupId) { it.isPin = isPin }

    /**
     * Example: blocks [1, 2] plus [2, 3] gives [1, 2, 2, 3], and distinct leaves [1, 2, 3].
     */
    fun updateBlockUsers(userIds: MutableList<Long>, groupId: Any?): DbGroupEntity? =
        change(groupId) { g -> g.groupBlocks = (g.groupBlocks + userIds).distinct().toMutableList() }

    /**
     * Set subtraction drops every occurrence of each id; ids that were not blocked are ignored.
     */
    fun updateUnblockUsers(userIds: MutableList<Long>, groupId: Any?): DbGroupEntity? =
        change(groupId) { g -> g.groupBlocks = (g.groupBlocks - userIds.toSet()).toMutableList() }

    /**
     * The group is converted for the caller only when it is stored.
     */
    fun removedAdmin(groupId: Any?, userId: Long?): NeGroup? =
        change(groupId) { g -> g.groupAdministrators.remove(userId) }?.let { convertDBToNeGroup(it) }

    /**
     * Members with a null id are skipped and duplicates are dropped: admins [1] plus member ids
     * [1, 4] gives [1, 4].
     */
    fun addListAdmins(groupId: Any?, members: List<NeUser>): NeGroup? = change(groupId) { g ->
        g.groupAdministrators = (g.groupAdministrators + members.mapNotNull { it.id }).distinct().toMutableList()
    }?.let { convertDBToNeGroup(it) }

    /** Reads a secret chat's self-destruct time (seconds). */
    fun getTimeOutForSecretChat(groupId: String?): Long? = getGroupDbById(groupId)?.timeOut

    /**
     * Writes the entity as given rather than a freshly read copy, so every field it holds is
     * written along with timeOut.
     */
    fun saveTimeOutForSecretChat(group: DbGroupEntity, timeOut: Long?) {
        group.timeOut = timeOut
        dbManager.saveGroupToDB(group)
    }

    /** Records the partner's keys of an accepted secret chat. */
    fun updateSecretGroup(group: DbGroupEntity, secret: Secret): DbGroupEntity {
        // A null or non-numeric uin leaves the members unchanged, and an id already present is not
        // added twice; the group is saved either way.
        secret.uin?.toLongOrNull()?.let { if (it !in group.groupMember) group.groupMember.add(it) }
        dbManager.saveGroupToDB(group)
        return group
    }

    /**
     * Both methods store the group only when it is a secret chat and ignore any other group.
     */
    fun updateMemberSecretGroup(group: NeGroup) { if (group.isSecretChat) saveGroupToDB(group) }
    fun removeMemberSecretGroup(group: NeGroup) { if (group.isSecretChat) saveGroupToDB(group) }

    // ---- members and users ----

    /** A user's profile: from the contacts store, a stored group, or the server. */
    suspend fun getUserById(id: Any?): NeUser? {
        // An id that does not parse as a Long returns null without any lookup.
        val uid = id?.toString()?.toLongOrNull() ?: return null
        dbManager.getPartnerInfoById(uid)?.let { return it }
        // Scans the users of every stored group and returns the first profile with that id.
        dbManager.getGroups().firstNotNullOfOrNull { g -> g.users.firstOrNull { it.id == uid } }?.let { return it }
        // A server result is saved to contacts, so the next lookup for this id ends at the
        // contacts store.
        return api.parse<List<NeUser>>(api.get("users", mapOf("ids" to uid)), userListType)?.firstOrNull()?.also { saveUser(it) }
    }

    /** A user's profile from the local store only (contacts, stored groups, profiles the socket brought). */
    override fun getUserById(userId: Long): NeUser? = dbManager.getPartnerInfoById(userId)
        ?: dbManager.getGroups().firstNotNullOfOrNull { g -> g.users.firstOrNull { it.id == userId } }
        ?: socket.profiles[userId]

    /** Stores profiles of people the user talks to. */
    fun saveListPartner(users: List<NeUser>?) = users.orEmpty().forEach { saveUser(it) }

    /**
     * Merges a profile into the contacts store without losing what is already known.
     */
    private fun saveUser(user: NeUser) {
        val id = user.id ?: return
        // A user with no stored row gets a new one that is not marked as a partner.
        val stored = dbManager.getContact(id)
        dbManager.saveContact((stored ?: com.pribelia.lite.entity.database.contact.DbContactEntity(contactId = id, isPartner = false)).apply {
            // Each field missing from the incoming profile keeps its stored value: a stored
            // fullName "A" stays "A" when user.fullName is null.
            fullName = user.fullName ?: fullName; userName = user.username ?: userName; avatar = user.avatar ?: avatar
            contactPhone = user.phone ?: contactPhone; email = user.email ?: email
            isOnline = user.isOnline ?: isOnline; lastSeenAt = user.lastSeenAt ?: lastSeenAt
        })
    }

    suspend fun createGroup(memberIds: List<Long>, request: Any?): ResultData<Group> {
        // The request is serialized to JSON and partnerUid is read when it is an object that has
        // one; otherwise nothing is added. Member ids [4, 5] with partnerUid 5 give [4, 5] after
        // distinct.
        val partner = gson.toJsonTree(request)?.takeIf { it.isJsonObject }?.asJsonObject?.get("partnerUid")?.asLong
        return socket.createGroup(userId, 3, (memberIds + listOfNotNull(partner)).distinct(), null, null, null, null)
    }

    /** Adds members on the server; [callback] gets the updated group, or null when refused. */
    suspend fun inviteMember(group: NeGroup, listContactsId: List<Long?>, callback: (NeGroup?) -> Unit) {
        // Null contact ids are dropped before the request.
        val r = socket.updateGroup(group.id?.toLongOrNull() ?: 0L, group.name, pushList = listContactsId.filterNotNull())
        // The callback runs once, with null both for a refused request and when the group could
        // not be stored.
        callback((r as? ResultData.Success)?.data?.let { saveGroupToDB(it) })
    }

    suspend fun removeMemberGroup(groupId: Any?, userIds: List<Long>, group: NeGroup?): ResultData<NeGroup> =
        when (val r = socket.updateGroup(groupId.toString().toLongOrNull() ?: 0L, group?.name, pullList = userIds)) {
            is ResultData.Success -> saveGroupToDB(r.data)?.let { resultSuccess(it) } ?: resultFailed("group not stored")
            is ResultData.Failed -> resultFailed(r.message, r.code)
            else -> resultFailed(null)
        }

    /** A page of the conversation list from the server; [callback] gets the stored groups. */
    suspend fun getGroups(groupConfig: GroupConfig, callback: (List<NeGroup>) -> Unit) {
        // Only a single group type is passed on; a null list, or one with zero or several types,
        // sends null.
        val r = socket.getListGroup(groupConfig.start, groupConfig.limit, groupConfig.groupTypes?.singleOrNull())
        // The callback always runs; a failed request gives it an empty list.
        callback((r as? ResultData.Success)?.data.orEmpty().mapNotNull { saveGroupToDB(it) })
    }

    /** Marks a chat read on the server and in the store ([request] names it by `targetUid` or `groupId`). */
    suspend fun postReadChat(request: Any?): ResultData<Boolean> {
        // Null when the request does not serialize to a JSON object.
        val fields = gson.toJsonTree(request)?.takeIf { it.isJsonObject }?.asJsonObject
        // targetUid wins over groupId. A plain string request such as "123" serializes to a
        // primitive, so its toString, "123", is used.
        val groupId = fields?.let { it.get("targetUid") ?: it.get("groupId") }?.asString ?: request?.toString()
        // The local unread count is cleared before the server call, whatever the server answers.
        dbManager.clearUnreadMessageCount(groupId)
        return socket.markGroupRead(groupId)
    }

    // ---- messages and media ----

    fun convertNeMessageToMessage(message: NeMessage): Message {
        // Reuses the stored-form mapper to pull out the fields; attachments are serialized from
        // the UI message itself, and a null type becomes 0.
        val db = messageMapper.mapMessageToEntity(message)
        return Message(messageId = db.messageId, groupId = db.messageGroupId, senderId = db.messageOwnerId?.toString(),
            createdAt = db.messageCreatedAt, type = db.messageType ?: 0, message = db.messageContent,
            attachments = message.attachment?.let { gson.toJson(it) }, senderName = db.messageSenderName,
            senderAvatar = db.messageSenderAvatar, isEncrypted = db.isEncrypted, timeOut = db.timeOut)
    }

    /** The local placeholder shown as the last message of a secret chat just started. */
    fun createTempLastSecretMessage(groupId: String): DbMessageEntity = DbMessageEntity(
        messageId = "temp_$groupId", messageGroupId = groupId, messageType = 13, messageOwnerId = userId,
        messageCreatedAt = System.currentTimeMillis(), messageStatus = 0, isEncrypted = true
    )

    /**
     * Builds the id the same way createTempLastSecretMessage does, so it removes that placeholder.
     */
    fun removeTempMessageByGroupId(groupId: String?) = dbManager.removeMessage("temp_$groupId")

    /** Stored messages of a group, newest first. */
    fun getMessageByCreatedAt(groupId: String?): List<NeMessage> =
        dbManager.getMessages(groupId, null, 1000).map { messageMapper.mapMessageToUI(it) }

    /** A stored media message by the file id in its URL. */
    fun getMediaByUid(mediaUid: String): NeMedia? = dbManager.getGroups().asSequence()
        .flatMap { dbManager.getMessages(it.groupId, null, 1000).asSequence() }
        .firstOrNull { gson.toJson(it.messageAttachments).contains(mediaUid) }
        ?.let { NeMedia(idGroup = it.messageGroupId?.toLongOrNull(), messageId = it.messageId, mediaType = it.messageType ?: 0,
            attachments = messageMapper.mapToUI(it.messageAttachments), msgCreateAt = it.messageCreatedAt) }

    /** A page of a group's media ([query]: `groupId`, `type`, `offset`/`page`, `limit`). */
    fun getMediaByGroupId(query: Map<String, String>): Flow<ApiResponse<List<MediaInGroupResponse>>> = flow {
        // Query keys are translated by mediaRequest before the socket call.
        val r = socket.getMediaOfGroup(mediaRequest(query))
        // A non-success result gives an error that carries the message only when the result is
        // Failed.
        emit(if (r is ResultData.Success) apiSuccess(r.data?.medias.orEmpty()) else apiError((r as? ResultData.Failed)?.message))
    }

    fun getMediaDetailByGroupId(query: Map<String, String>): Flow<ApiResponse<MediaInGroupResponse>> = flow {
        val r = socket.getMediaDetailOfGroup(mediaRequest(query))
        // A success without data is reported as an error with a null message.
        emit(if (r is ResultData.Success && r.data != null) apiSuccess(r.data!!) else apiError((r as? ResultData.Failed)?.message))
    }

    /**
     * Accepts either naming of each key, and the screens' names win: {groupId: "9", offset: "2"}
     * gives to "9", page "2", size null.
     */
    private fun mediaRequest(query: Map<String, String>) = mapOf(
        "to" to (query["groupId"] ?: query["to"]), "typeFile" to (query["type"] ?: query["typeFile"]),
        "page" to (query["page"] ?: query["offset"]), "size" to (query["limit"] ?: query["size"]), "messageId" to query["messageId"]
    )

    /**
     * One directory per group under the app's private files directory.
     */
    private fun encryptedDir(groupId: Any?) = File(context.filesDir, "encrypted/$groupId")

    /**
     * Deletes the directory and everything in it, returning deleteRecursively's Boolean.
     */
    fun deleteEncryptedFilesInGroup(groupId: Any?) = encryptedDir(groupId).deleteRecursively()

    /**
     * Walks the directories of all groups and deletes every file whose name starts with the
     * message id.
     */
    fun deleteEncryptedFilesInMessage(messageId: Any?) =
        File(context.filesDir, "encrypted").walkTopDown().filter { it.isFile && it.name.startsWith("$messageId") }.forEach { it.delete() }

    /**
     * Stored messages are cleared first, then the group's encrypted files.
     */
    fun deleteAllMediaByGroupId(groupId: Any?) {
        dbManager.clearMessages(groupId?.toString())
        deleteEncryptedFilesInGroup(groupId)
    }

    /** The push-style payload of a group a new contact joined, for the local notification. */
    fun mapGroupToFcm(group: Group): String? {
        // Any exception while converting, or no member other than the signed-in user, gives null.
        val partner = runCatching { convertToNeGroup(group).members?.firstOrNull { it.id != userId } }.getOrNull() ?: return null
        // A new random id on each call makes two payloads for the same group differ.
        return gson.toJson(mapOf("type" to "register", "group_id" to group.groupId, "mSenderUin" to partner.id?.toString(),
            "senderName" to partner.getDisplayName, "id" to UUID.randomUUID().toString()))
    }
}
