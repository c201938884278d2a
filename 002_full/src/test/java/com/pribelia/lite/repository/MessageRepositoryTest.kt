/*
 * Builds a real DbManager and GroupRepository over the Robolectric application, then drives
 * MessageRepository through three steps that share one database, so each check sees the rows
 * written before it. The test first checks unread counting, then replacing a temporary message,
 * then marking sends as failed. The signed-in user set in prefs decides whose messages count as
 * the user's own.
 */
package com.pribelia.lite.repository

import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.lite.entity.database.group.DbGroupEntity
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.mapper.Attachment_SK_DB_Mapper
import com.pribelia.lite.mapper.Fcm_Local_Mapper
import com.pribelia.lite.mapper.Group_DB_UI_Mapper
import com.pribelia.lite.network.ChatApi
import com.pribelia.lite.socket.IOSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Only other members' messages raise the unread count; a sent message replaces its temporary row; failed sends are listed for retry. */
@RunWith(RobolectricTestRunner::class)
class MessageRepositoryTest {
    @Test
    fun unreadCountTempReplacementAndFailedSends() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferencesHelperImpl(context).apply { user = NeUser(id = 1, fullName = "Me") }
        val db = DbManager(context)
        val mapper = Attachment_SK_DB_Mapper()
        val groups = GroupRepository(context, db, prefs, IOSocket(prefs), ChatApi(prefs), Group_DB_UI_Mapper(mapper), mapper)
        val repo = MessageRepository(db, prefs, mapper, Fcm_Local_Mapper(), groups, JsonSerializer())
        // Every message is in group "5" with status 1, and only the id, owner and creation time
        // vary.
        fun msg(id: String, owner: Long, at: Long) =
            DbMessageEntity(messageId = id, messageGroupId = "5", messageOwnerId = owner, messageCreatedAt = at, messageStatus = 1)

        // Group 5 must exist before any insert, because the unread count is read back from its
        // row.
        db.saveGroupToDB(DbGroupEntity(id = 5, groupType = 2, groupMember = mutableListOf(1, 2)))
        // Message a, from member 2 and not seen, is expected to be counted.
        repo.insertLatestMessage(msg("a", 2, 10), isNotSeen = true)
        // Message b is from user 1, so it is expected not to be counted even though it is flagged
        // not seen.
        repo.insertLatestMessage(msg("b", 1, 20), isNotSeen = true)
        // Message c is from member 2 but is already seen, so the expected total stays 1 (a only).
        repo.insertLatestMessage(msg("c", 2, 30), isNotSeen = false)
        assertEquals(1, db.getGroupById("5")?.unreadMessageCount)

        // The temporary row is owned by user 1 at time 40 and is written straight to the database,
        // as before the server answers.
        db.syncMessage(msg("temp-1", 1, 40))
        val sent = repo.insertMessageAfterCreate("temp-1", msg("d", 1, 41), "5")
        assertEquals(listOf("d", "Me"), listOf(sent?.id, sent?.owner?.getDisplayName))
        // The temporary id must leave no row behind once the server's message is stored.
        assertNull(repo.getMessageById("temp-1"))
        // Message d, at time 41, is the newest message, so the group is expected to show it as its
        // last message.
        assertEquals("d", db.getGroupById("5")?.lastMessage?.messageId)

        repo.createMessageFailed("b")
        repo.createMessageFailed("d")
        // Both failed messages are from user 1 in group 5 and are expected in the order b (time
        // 20), then d (time 41).
        assertEquals(listOf("b", "d"), repo.getFailMessageByGroupId("5", 1).map { it.messageId })
    }
}
