/*
 * Runs the mappers as plain JUnit tests without Android. Attachment_SK_DB_Mapper turns socket
 * Message objects into stored entities and those into UI models. Group_DB_UI_Mapper builds the UI
 * group from a stored one and maps it back. Attachments arrive as JSON strings and are parsed
 * according to the message type.
 */
package com.pribelia.lite.mapper

import com.google.gson.Gson
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.database.group.DbGroupEntity
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.message.NeImage
import com.pribelia.lite.entity.ui.user.NeUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Socket → stored → UI mapping of messages by type, and how a conversation is shown from its stored form. */
class MessageAndGroupMapperTest {
    private val mapper = Attachment_SK_DB_Mapper()
    private val gson = Gson()

    @Test
    fun attachmentsAreReadByMessageTypeAndSenderBecomesOwner() {
        val quoted = Message(messageId = "q1", groupId = "5", senderId = "7", message = "original")
        // With type 8 the attachments JSON is read as the quoted message and stored as
        // replyMessage, not forwardMessage. Sender id 17, name "Sue" and createdAt 30 become the
        // UI owner and createAt.
        val reply = mapper.mapMessageToEntity(Message(messageId = "r1", groupId = "5", senderId = "17", senderName = "Sue",
            type = 8, message = "answer", attachments = gson.toJson(quoted), createdAt = 30))
        assertEquals("q1", reply.messageAttachments?.replyMessage?.messageId)
        assertNull(reply.messageAttachments?.forwardMessage)

        val ui = mapper.mapMessageToUI(reply)
        assertEquals(listOf(17L, "Sue", 30L), listOf(ui.owner?.id, ui.owner?.getDisplayName, ui.createAt))
        assertEquals("original", ui.attachment?.replyMessage?.content)

        val image = mapper.mapMessageToEntity(Message(messageId = "i1", type = 2,
            attachments = gson.toJson(NeAttachments(images = listOf(NeImage(fileUid = "f1"))))))
        assertEquals("f1", mapper.mapMessageToUI(image).attachment?.images?.single()?.fileUid)
        // Malformed attachment JSON gives null attachments instead of throwing.
        assertNull(mapper.mapMessageToEntity(Message(messageId = "b1", type = 2, attachments = "{broken")).messageAttachments)
    }

    @Test
    fun oneToOneChatShowsThePartnerAndAGroupItsOwnName() {
        val groups = Group_DB_UI_Mapper(mapper)
        val me = NeUser(id = 1, fullName = "Me", avatar = "me.png")
        val pat = NeUser(id = 7, fullName = "Pat", avatar = "pat.png", isOnline = true)
        val last = DbMessageEntity(messageId = "m", messageOwnerId = 7, messageSenderName = "old name")
        // With groupType 3 and userId 1, name and avatar come from the other member (7). Its
        // online flag becomes the chat's, and the last message's owner name comes from the user
        // list, not the stored sender name.
        val chat = groups.mapFromEntity(DbGroupEntity(id = 9, groupType = 3, groupMember = mutableListOf(1, 7),
            users = mutableListOf(me, pat), lastMessage = last, unreadMessageCount = 2), userId = 1)
        assertEquals(listOf("9", "Pat", "pat.png", 2), listOf(chat.id, chat.name, chat.avatar, chat.unReadCount))
        assertTrue(chat.isOnline)
        assertEquals("Pat", chat.lastMessage?.owner?.getDisplayName)

        // A named group keeps its name. Members follow groupMember, including 8, which has no user
        // entry, and the owner follows groupOwnerId. mapToEntity puts the id back as groupId.
        val team = groups.mapFromEntity(DbGroupEntity(id = 10, groupType = 2, groupName = "Team", groupOwnerId = 1,
            groupMember = mutableListOf(1, 7, 8), users = mutableListOf(me, pat)), userId = 1)
        assertEquals("Team", team.name)
        assertFalse(team.isOnline)
        assertEquals(listOf(1L, 7L, 8L), team.members?.map { it.id })
        assertEquals("Me", team.owner?.getDisplayName)
        assertEquals(team.id, groups.mapToEntity(team).groupId)
    }
}
