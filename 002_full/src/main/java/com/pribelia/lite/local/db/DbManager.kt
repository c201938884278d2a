/*
 * Every table keeps the whole entity as Gson JSON in a NOT NULL json column, plus a few plain
 * columns copied from it that the WHERE and ORDER BY clauses use. All writes go through put, which
 * replaces any row with the same primary key. All reads go through all or one, which select only
 * the json column and turn it back into the entity. Writing a message also goes through
 * updateGroup, which changes the stored group's last message in a transaction. Deleting a group
 * deletes its messages as well, because messages point to their group only by the group_id text
 * column.
 */
package com.pribelia.lite.local.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.pribelia.lite.entity.database.contact.DbContactEntity
import com.pribelia.lite.entity.database.contact.DbSearchContactEntity
import com.pribelia.lite.entity.database.group.DbGroupEntity
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.database.sticker.DbEmotionEntity
import com.pribelia.lite.entity.database.sticker.StickerEntity
import com.pribelia.lite.entity.ui.call.NeCallLog
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The local store of groups, messages, contacts, sticker packs, call logs and search history
 * (SQLite). Each row keeps its entity as JSON next to the columns the queries select and sort by.
 */
@Singleton
class DbManager @Inject constructor(@ApplicationContext context: Context) :
    SQLiteOpenHelper(context, "pribelia_chat.db", null, 1) {
    /**
     * One Gson instance both writes and reads every json column, so an entity reads back with the
     * same field names it was written with.
     */
    private val gson = Gson()

    /**
     * Runs only when the database file is first created; the index on (group_id, created) serves
     * both the filter and the newest-first order of getMessages.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE groups (id TEXT PRIMARY KEY, type INTEGER, updated INTEGER, json TEXT NOT NULL)")
        db.execSQL("CREATE TABLE messages (id TEXT PRIMARY KEY, group_id TEXT, created INTEGER, json TEXT NOT NULL)")
        db.execSQL("CREATE INDEX messages_group ON messages (group_id, created)")
        db.execSQL("CREATE TABLE contacts (id INTEGER PRIMARY KEY, phone TEXT, user_name TEXT, json TEXT NOT NULL)")
        db.execSQL("CREATE TABLE sticker_categories (id TEXT PRIMARY KEY, server_id TEXT, position INTEGER, json TEXT NOT NULL)")
        db.execSQL("CREATE TABLE call_logs (id TEXT PRIMARY KEY, created INTEGER, json TEXT NOT NULL)")
        db.execSQL("CREATE TABLE search_history (id INTEGER PRIMARY KEY, time INTEGER, json TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * LIMIT 1 stops the query at the first match, so where a column is not unique (phone,
     * server_id) the result is whichever matching row SQLite returns first.
     */
    private fun <T> one(table: String, where: String, args: Array<String>, type: Class<T>): T? =
        all("SELECT json FROM $table WHERE $where LIMIT 1", args, type).firstOrNull()

    /**
     * The lazy sequence is collected with toList inside use so every row is read before the cursor
     * closes. Reading stops at the first null string, which the NOT NULL json columns never give,
     * and mapNotNull drops any row Gson turns into null.
     */
    private fun <T> all(sql: String, args: Array<String>, type: Class<T>): List<T> =
        readableDatabase.rawQuery(sql, args).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.mapNotNull { gson.fromJson(it, type) }.toList()
        }

    private fun put(table: String, values: ContentValues) {
        // CONFLICT_REPLACE makes every save an upsert: saving an entity again with the same id
        // overwrites the whole row, json included.
        writableDatabase.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    // ---- groups ----

    fun saveGroupToDB(group: DbGroupEntity?): DbGroupEntity? {
        // A group without an id is neither stored nor returned; the caller gets null.
        val id = group?.id ?: return null
        put("groups", ContentValues().apply {
            put("id", id.toString()); put("type", group.groupType ?: 0)
            // The sort key for getGroups is the last message's time, else updatedAt, else
            // createdAt, else 0. For example, a group with no messages and createdAt 500 sorts as
            // 500.
            put("updated", group.lastMessage?.messageCreatedAt ?: group.updatedAt ?: group.createdAt ?: 0L)
            put("json", gson.toJson(group))
        })
        return group
    }

    fun getGroupById(groupId: String?): DbGroupEntity? =
        groupId?.let { one("groups", "id = ?", arrayOf(it), DbGroupEntity::class.java) }

    fun getGroup(groupId: String?): DbGroupEntity? = getGroupById(groupId)

    /** All stored groups, most recently active first. */
    fun getGroups(): List<DbGroupEntity> =
        all("SELECT json FROM groups ORDER BY updated DESC", emptyArray(), DbGroupEntity::class.java)

    /**
     * Each id costs its own query; ids with no stored group are left out, so the result can be
     * shorter than ids.
     */
    fun getGroupsByIds(ids: List<String>): List<DbGroupEntity> = ids.mapNotNull { getGroupById(it) }

    /** The one-to-one chat (type 3) with [userId]. */
    fun getGroupOneToOneByUserId(userId: Long?): DbGroupEntity? =
        all("SELECT json FROM groups WHERE type = ?", arrayOf("3"), DbGroupEntity::class.java)
            .firstOrNull { userId != null && userId in it.groupMember }

    /**
     * Loads every type 3 group and checks its members in Kotlin; a null partnerUin never matches
     * and gives null.
     */
    fun findGroupByMember(partnerUin: Long?): DbGroupEntity? = getGroupOneToOneByUserId(partnerUin)

    fun removeGroup(groupId: String?) {
        groupId ?: return
        // Both deletes run outside a transaction, so the group row is gone even if the message
        // delete fails.
        writableDatabase.delete("groups", "id = ?", arrayOf(groupId))
        writableDatabase.delete("messages", "group_id = ?", arrayOf(groupId))
    }

    fun clearGroups() {
        writableDatabase.delete("groups", null, null)
        writableDatabase.delete("messages", null, null)
    }

    /** Reads, changes and writes the group in one transaction, so a group removed meanwhile is not written back. */
    private fun updateGroup(groupId: String?, change: (DbGroupEntity) -> Unit): DbGroupEntity? = with(writableDatabase) {
        beginTransaction()
        try {
            // The change and the save happen only when the group is found; otherwise nothing is
            // written and null is returned. The transaction is marked successful whether or not
            // the group was found.
            getGroupById(groupId)?.also { change(it); saveGroupToDB(it) }.also { setTransactionSuccessful() }
        } finally {
            endTransaction()
        }
    }

    /**
     * A group that is not stored counts as not muted; isSecretGroup below treats a missing group
     * the same way.
     */
    fun checkIsMute(groupId: String?): Boolean = getGroupById(groupId)?.isMute == true

    fun isSecretGroup(groupId: String?): Boolean = getGroupById(groupId)?.isSecretChat == true

    fun clearUnreadMessageCount(groupId: String?) = updateGroup(groupId) { it.unreadMessageCount = 0 }

    fun updateGroupListMessagePin(groupId: String?, messageIds: List<String>): DbGroupEntity? =
        updateGroup(groupId) { it.groupListPinMessageId = messageIds.toMutableList() }

    /** Sets the background only this device shows; [background] is the request's text form. */
    fun updateLocalBackgroundGroup(groupId: String?, background: String?): DbGroupEntity? = updateGroup(groupId) {
        // Fields are pulled from the text with regexes, not parsed. For example "is_blur=true,
        // background_url=abc)" gives is_blur true and background_url "abc"; a missing is_blur
        // reads as false and a missing URL as an empty string.
        it.groupLocalBackground = background?.let { text ->
            UpdateBackgroundRequest(
                is_blur = Regex("is_blur=(true|false)").find(text)?.groupValues?.get(1) == "true",
                background_url = Regex("background_url=([^,)]*)").find(text)?.groupValues?.get(1).orEmpty()
            )
        }
    }

    // ---- messages ----

    /** Stores [message] (replacing the row with its id) and makes it the group's last message when newer. */
    fun syncMessage(message: DbMessageEntity?): DbMessageEntity? {
        // A message without an id is neither stored nor returned; the caller gets null.
        val id = message?.messageId ?: return null
        put("messages", ContentValues().apply {
            // A null creation time is stored as 0, so such a message sorts as the oldest of its
            // group.
            put("id", id); put("group_id", message.messageGroupId); put("created", message.messageCreatedAt ?: 0L)
            put("json", gson.toJson(message))
        })
        updateGroup(message.messageGroupId) { g ->
            val last = g.lastMessage
            // The new message replaces the group's last message when there is none, when it is the
            // same message, or when it is as new or newer. Times 100 and 100 replace, 100 then 99
            // keeps the old one, and a null time counts as 0.
            if (last == null || last.messageId == id || (last.messageCreatedAt ?: 0) <= (message.messageCreatedAt ?: 0)) g.lastMessage = message
        }
        return message
    }

    /**
     * Same as syncMessage, so an update also refreshes the group's last message.
     */
    fun updateMessageDb(message: DbMessageEntity?): DbMessageEntity? = syncMessage(message)

    fun getMessageById(messageId: String?): DbMessageEntity? =
        messageId?.let { one("messages", "id = ?", arrayOf(it), DbMessageEntity::class.java) }

    /** Up to [limit] messages of a group older than [before] (all when null), newest first. */
    fun getMessages(groupId: String?, before: Long?, limit: Int): List<DbMessageEntity> = all(
        "SELECT json FROM messages WHERE group_id = ? AND created < ? ORDER BY created DESC LIMIT ?",
        arrayOf(groupId.orEmpty(), (before?.takeIf { it > 0 } ?: Long.MAX_VALUE).toString(), limit.toString()),
        DbMessageEntity::class.java
    )

    /** Deletes the stored message [messageId]; true when a row was removed. */
    fun removeMessage(messageId: String?): Boolean =
        messageId?.let { writableDatabase.delete("messages", "id = ?", arrayOf(it)) > 0 } ?: false

    fun clearMessages(groupId: String?) {
        // A null group id deletes nothing; the group row itself is kept.
        groupId?.let { writableDatabase.delete("messages", "group_id = ?", arrayOf(it)) }
    }

    // ---- contacts ----

    fun saveContact(contact: DbContactEntity) {
        // Contacts without an id are skipped; the id is the INTEGER primary key.
        val id = contact.contactId ?: return
        put("contacts", ContentValues().apply {
            put("id", id); put("phone", contact.contactPhone); put("user_name", contact.userName); put("json", gson.toJson(contact))
        })
    }

    /**
     * one binds the id as text; the column's INTEGER affinity still matches it against the stored
     * number.
     */
    fun getContact(id: Long?): DbContactEntity? = id?.let { one("contacts", "id = ?", arrayOf(it.toString()), DbContactEntity::class.java) }

    fun getContacts(): List<DbContactEntity> =
        all("SELECT json FROM contacts ORDER BY user_name", emptyArray(), DbContactEntity::class.java)

    /**
     * Only an exact string match on the stored phone is found.
     */
    fun getContactByPhone(phone: String?): DbContactEntity? =
        phone?.let { one("contacts", "phone = ?", arrayOf(it), DbContactEntity::class.java) }

    /** The stored profile of [id] as a user. */
    fun getPartnerInfoById(id: Any?): NeUser? = getContact(id?.toString()?.toLongOrNull())?.let {
        // Only these fields are copied from the contact; the others stay null.
        NeUser(id = it.contactId, fullName = it.fullName, phone = it.contactPhone, username = it.userName, email = it.email,
            avatar = it.avatar, displayName = it.localName, isOnline = it.isOnline, lastSeenAt = it.lastSeenAt,
            isBlocked = it.blocked, deleted = it.deleted)
    }

    /** Marks a contact as no longer in the user's list; true when it was stored. */
    fun deletedContact(contactId: Any?): Boolean? = getContact(contactId?.toString()?.toLongOrNull())?.let {
        // The contact row is kept with isPartner set to false. The method returns null, not false,
        // when no contact is stored under that id, for example for the id "abc", which
        // toLongOrNull turns into null.
        it.isPartner = false
        saveContact(it)
        true
    }

    fun updateAddedContact(userName: String?) {
        // Every contact with that exact user name is marked as a partner again; a null name
        // searches for the empty string.
        all("SELECT json FROM contacts WHERE user_name = ?", arrayOf(userName.orEmpty()), DbContactEntity::class.java)
            .forEach { it.isPartner = true; saveContact(it) }
    }

    /** Deletes the stored messages of a group. */
    fun clearMessageByGroupId(groupId: String?) = clearMessages(groupId)

    /** Attachments are stored inside their messages, so this deletes the group's stored messages too. */
    fun clearAttachmentByGroupId(groupId: String?) = clearMessages(groupId)

    fun clearContacts() {
        writableDatabase.delete("contacts", null, null)
    }

    // ---- search history ----

    fun saveSearch(entity: DbSearchContactEntity) {
        // Entries without a member id are skipped; saving the same member again replaces its entry
        // and its time.
        val id = entity.memberId ?: return
        put("search_history", ContentValues().apply { put("id", id); put("time", entity.time ?: 0L); put("json", gson.toJson(entity)) })
    }

    fun getSearches(): List<DbSearchContactEntity> =
        all("SELECT json FROM search_history ORDER BY time DESC", emptyArray(), DbSearchContactEntity::class.java)

    fun deleteSearch(id: Long?) {
        // A null id clears the whole search history, not one entry.
        if (id == null) writableDatabase.delete("search_history", null, null)
        else writableDatabase.delete("search_history", "id = ?", arrayOf(id.toString()))
    }

    // ---- call logs ----

    fun saveCallLog(log: NeCallLog) {
        // A log without a call id is skipped; a null creation time is stored as 0, so it lists
        // last.
        val id = log.callId ?: return
        put("call_logs", ContentValues().apply { put("id", id); put("created", log.createAt ?: 0L); put("json", gson.toJson(log)) })
    }

    fun getCallLogs(): List<NeCallLog> = all("SELECT json FROM call_logs ORDER BY created DESC", emptyArray(), NeCallLog::class.java)

    /**
     * One delete per id, outside a transaction; ids that are not stored are ignored.
     */
    fun deleteCallLogs(ids: List<String>) = ids.forEach { writableDatabase.delete("call_logs", "id = ?", arrayOf(it)) }

    // ---- stickers ----

    fun saveStickerCategory(category: DbEmotionEntity, position: Int) {
        // The primary key is the local id, or else the server id as text. The category is skipped
        // when both are null. The position column fixes the order getStickerCategories returns.
        val id = category.id ?: category.serverId?.toString() ?: return
        put("sticker_categories", ContentValues().apply {
            put("id", id); put("server_id", category.serverId?.toString()); put("position", position); put("json", gson.toJson(category))
        })
    }

    fun getStickerCategories(): List<DbEmotionEntity> =
        all("SELECT json FROM sticker_categories ORDER BY position", emptyArray(), DbEmotionEntity::class.java)

    fun removeStickerCategory(serverId: Any?) {
        // Every stored pack whose server_id text equals serverId.toString() is deleted.
        writableDatabase.delete("sticker_categories", "server_id = ?", arrayOf(serverId.toString()))
    }

    /**
     * Looks the pack up by its server id; the next method maps it into the shape the sticker
     * market lists.
     */
    private fun stickerCategory(serverId: Any?): DbEmotionEntity? =
        serverId?.let { one("sticker_categories", "server_id = ?", arrayOf(it.toString()), DbEmotionEntity::class.java) }

    /** The stored pack with server id [serverId], as the sticker market lists it. */
    fun getStickerEntityById(serverId: Any?): StickerEntity? = stickerCategory(serverId)?.let {
        // The pack's local id becomes the categoryId, and its server id becomes the id.
        StickerEntity(id = it.serverId, name = it.name, thumbnail = it.thumbnail, categoryId = it.id, stickerType = it.stickerType,
            isDefault = it.isDefault)
    }

    /** Whether the stickers of pack [serverId] are downloaded. */
    fun checkStickerCategoryAvailable(serverId: Any?): Boolean = stickerCategory(serverId)?.stickers?.isNotEmpty() == true

    /** The server id of the pack stored as [categoryId]. */
    fun getStickerCategoryServerId(categoryId: Any?): Int? =
        categoryId?.let { one("sticker_categories", "id = ?", arrayOf(it.toString()), DbEmotionEntity::class.java) }?.serverId

    /** A sticker by its id, from any stored pack. */
    fun getStickerById(stickerId: Any?): StickerEntity? =
        getStickerCategories().firstNotNullOfOrNull { c -> c.stickers?.firstOrNull { it.id?.toString() == stickerId?.toString() } }

    /** Nothing to drop: every query reads the committed rows (closing here broke queries running on other threads). */
    fun refreshDatabase() = Unit

    /** Deletes everything stored for the signed-in user. */
    fun clearAll() = listOf("groups", "messages", "contacts", "sticker_categories", "call_logs", "search_history")
        .forEach { writableDatabase.delete(it, null, null) }
}
