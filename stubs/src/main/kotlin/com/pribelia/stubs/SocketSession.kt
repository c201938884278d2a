// Stand-in chat server: one client's socket connection. Frames are JSON text: the client sends
// {"event", "ack", "data"}; the server answers {"event":"ack","ack","data"} or {"event":"ack","ack","error","code"},
// and pushes {"event","data"} for what other users did.
package com.pribelia.stubs

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class SocketSession(private val store: ChatStore, val uid: Long, val id: String) : WebSocketListener() {
    private var socket: WebSocket? = null

    override fun onOpen(webSocket: WebSocket, response: Response) {
        socket = webSocket
        synchronized(store) { store.online(this, true) }
        push("login", obj("uin" to uid.toString(), "connectId" to id))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val frame = parse(text).asObj()
        val ack = frame.long("ack")
        val reply = try {
            val data = synchronized(store) { handle(frame.str("event").orEmpty(), frame.get("data").asObj()) }
            obj("event" to "ack", "ack" to ack, "data" to data)
        } catch (e: ApiError) {
            obj("event" to "ack", "ack" to ack, "error" to (e.message ?: "error"), "code" to e.code)
        }
        if (ack != null) webSocket.send(reply.toString())
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        gone()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone()

    private fun gone() = synchronized(store) { if (this in store.sessions) store.online(this, false) }

    fun push(event: String, data: JsonElement) {
        socket?.send(obj("event" to event, "data" to data).toString())
    }

    private fun ids(d: JsonObject, k: String) = d.strings(k).mapNotNull { it.toLongOrNull() }

    /** Runs one client event on the store; the value is the ack's data. */
    private fun handle(event: String, d: JsonObject): JsonElement {
        val gid = d.str("groupId")
        return when (event) {
            "group.list" -> store.listGroups(uid, d.int("offset") ?: 0, d.int("limit") ?: 0, d.int("type"))
            "group.get" -> store.getGroup(uid, gid)
            "group.create" -> store.createGroup(uid, d.int("type") ?: 3, ids(d, "memberIds"), d.str("name"), d.str("avatar"))
            "group.check" -> store.checkGroup(uid, d.int("type") ?: 3, ids(d, "memberIds"))
            "group.update" -> store.updateGroup(uid, gid, d)
            "group.leave" -> store.leaveGroup(uid, gid)
            "group.delete" -> json(store.deleteGroup(uid, gid))
            "group.clear" -> json(store.clearConversation(uid, gid))
            "group.mute" -> json(store.setFlag(uid, gid, "isMute", d.bool("on")))
            "group.pin" -> json(store.setFlag(uid, gid, "isPin", d.bool("on")))
            "group.admin" -> store.setAdmins(uid, gid, d.strings("userIds"), d.bool("add") ?: true)
            "group.move" -> json(store.moveMember(uid, d.long("uin") ?: 0, d.str("srcGroupId"), d.str("dstGroupId")))
            "group.media" -> store.media(uid, gid, d.strings("types").mapNotNull { it.toIntOrNull() }, d.int("page") ?: 0,
                d.int("size") ?: 20, d.str("messageId"))
            "block" -> json(store.block(uid, gid, d.long("uin") ?: 0, d.bool("on") ?: true))
            "block.list" -> store.blockList(uid)
            "message.create" -> store.createMessage(uid, d, this)
            "message.list" -> store.listMessages(uid, gid, d.long("before"), d.int("limit") ?: 20)
            // The app sends its receipt codes, 2 delivered and 3 seen: the store's 4 and 5.
            "message.status" -> json(store.updateStatus(uid, gid, d.str("messageId"), (d.int("status") ?: 2) + 2))
            "message.delete" -> json(store.deleteMessages(uid, gid, d.strings("messageIds"), d.bool("forAll") ?: false))
            "message.pin" -> json(store.pinMessage(uid, gid, d.str("messageId"), d.bool("on") ?: true))
            "message.unpinAll" -> json(store.unpinAll(uid, gid))
            "message.pinned" -> store.pinnedMessages(uid, gid)
            "event" -> { store.relayEvent(uid, d, this); JsonPrimitive(true) }
            "contact.delete" -> json(store.removeContacts(uid, d.strings("keys")))
            "link.create" -> JsonPrimitive(store.createLink(uid, gid))
            "link.get" -> JsonPrimitive(store.getLink(uid, gid))
            "link.disable" -> json(store.disableLink(uid, gid, d.str("link")))
            "link.join" -> store.joinByLink(uid, d.str("link"))
            "secret.start" -> store.startSecret(uid, d.long("partnerId") ?: 0, d)
            "secret.accept" -> store.acceptSecret(uid, gid, d)
            "secret.delete" -> json(store.deleteSecret(uid, gid))
            "call.create" -> store.createCall(uid, gid, ids(d, "memberIds"), d.int("mediaType") ?: 1, this)
            "call.check" -> JsonPrimitive(store.checkCall(d.str("callId")))
            "call.answer" -> { store.answerCall(uid, d, this); JsonPrimitive(true) }
            "call.sdp", "call.ice" -> { store.relayCall(uid, event, d); JsonPrimitive(true) }
            "call.event" -> { store.callEvent(uid, d); JsonPrimitive(true) }
            "call.stop" -> json(store.stopCall(uid, d.str("callId"), this))
            "groupcall.create" -> store.createGroupCall(uid, gid, d.int("mediaType") ?: 1)
            "groupcall.join" -> store.joinGroupCall(uid, d.str("groupCallId"), d.str("messageId"))
            "groupcall.leave" -> json(store.leaveGroupCalls(uid))
            "groupcall.invite" -> json(store.inviteGroupCall(uid, d))
            "groupcall.ping" -> JsonPrimitive(true)
            "groupcall.status" -> json(store.groupCallActive(gid, d.str("messageId")))
            "location.start" -> store.startLocation(uid, d, this)
            "location.update" -> store.updateLocation(uid, d, false)
            "location.stop" -> store.updateLocation(uid, d, true)
            else -> throw ApiError(400, "unknown event $event")
        }
    }
}
