/*
 * Checks DbManager's queries against a database built on the Robolectric application. It covers
 * group order by latest message, message paging, one-to-one lookup, unread and background updates,
 * removal of a group with its messages, contact partner flags and search history. Writes and reads
 * go through one DbManager instance, so the assertions pin down the ordering and replacement rules
 * these queries keep.
 */
package com.pribelia.lite.local.db

import com.pribelia.lite.entity.database.contact.DbContactEntity
import com.pribelia.lite.entity.database.contact.DbSearchContactEntity
import com.pribelia.lite.entity.database.group.DbGroupEntity
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The store's queries that the chat list, the chat screen, contacts and search read from. */
@RunWith(RobolectricTestRunner::class)
class DbManagerTest {
    private val db = DbManager(RuntimeEnvironment.getApplication())

    /**
     * Only id, group id as a string, creation time and status are set; status defaults to 1.
     */
    private fun msg(id: String, group: Long, at: Long, status: Long = 1) =
        DbMessageEntity(messageId = id, messageGroupId = group.toString(), messageCreatedAt = at, messageStatus = status)

    @Test
    fun groupsFollowTheirLatestMessageAndMessagesPageNewestFirst() {
        db.saveGroupToDB(DbGroupEntity(id = 1, groupType = 2, groupMember = mutableListOf(1, 2), createdAt = 100))
        db.saveGroupToDB(DbGroupEntity(id = 2, groupType = 3, groupMember = mutableListOf(1, 7), createdAt = 50, unreadMessageCount = 3))
        db.syncMessage(msg("m1", 2, 200))
        db.syncMessage(msg("m0", 2, 150))
        // m1 at 200 is synced before the older m0 at 150 and then updated to status 5. Group 2
        // must keep m1 as its last message, with the new status, and sort ahead of group 1.
        db.updateMessageDb(msg("m1", 2, 200, status = 5))

        assertEquals(listOf(2L, 1L), db.getGroups().map { it.id })
        assertEquals("m1", db.getGroupById("2")?.lastMessage?.messageId)
        assertEquals(5L, db.getGroupById("2")?.lastMessage?.messageStatus)
        // Newest first: a null cursor with limit 1 gives m1, and cursor 200 gives only messages
        // before 200, here m0.
        assertEquals(listOf("m1"), db.getMessages("2", null, 1).map { it.messageId })
        assertEquals(listOf("m0"), db.getMessages("2", 200, 10).map { it.messageId })
        // User 7 is found in group 2. User 2 is a member only of group 1, whose groupType differs,
        // so the lookup returns null.
        assertEquals(2L, db.getGroupOneToOneByUserId(7)?.id)
        assertNull(db.getGroupOneToOneByUserId(2))

        db.clearUnreadMessageCount("2")
        db.updateLocalBackgroundGroup("2", UpdateBackgroundRequest(true, "http://h/bg.png").toString())
        db.getGroupById("2")!!.let {
            assertEquals(0, it.unreadMessageCount)
            assertEquals(UpdateBackgroundRequest(true, "http://h/bg.png"), it.groupLocalBackground)
        }

        db.removeGroup("2")
        assertNull(db.getGroupById("2"))
        assertTrue(db.getMessages("2", null, 10).isEmpty())
        assertNull(db.getMessageById("m0"))
    }

    @Test
    fun contactsTurnPartnersAndBackAndSearchHistoryKeepsNewestFirst() {
        db.saveContact(DbContactEntity(contactId = 7, contactPhone = "+100", userName = "bob", fullName = "Bob", isPartner = false))
        db.updateAddedContact("bob")
        // updateAddedContact finds the contact by username and marks it a partner. deletedContact
        // returns true and clears the flag for a known id, and null for id 99.
        assertEquals(true, db.getContact(7)?.isPartner)
        assertEquals("Bob", db.getPartnerInfoById("7")?.getDisplayName)
        assertEquals(true, db.deletedContact(7L))
        assertEquals(false, db.getContact(7)?.isPartner)
        assertNull(db.deletedContact(99L))

        db.saveSearch(DbSearchContactEntity(memberId = 7, time = 10))
        db.saveSearch(DbSearchContactEntity(memberId = 8, time = 20))
        db.saveSearch(DbSearchContactEntity(memberId = 7, time = 30))
        // Saving member 7 again at time 30 replaces the earlier entry rather than adding one, and
        // puts it ahead of 8. deleteSearch(null) removes every entry.
        assertEquals(listOf(7L, 8L), db.getSearches().map { it.memberId })
        db.deleteSearch(7)
        assertEquals(listOf(8L), db.getSearches().map { it.memberId })
        db.deleteSearch(null)
        assertTrue(db.getSearches().isEmpty())
    }
}
