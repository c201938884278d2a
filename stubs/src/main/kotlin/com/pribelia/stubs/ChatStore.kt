// Stand-in chat server: the in-memory state (users, sessions, contacts, groups, messages, calls, files, pushes) and
// every operation the REST routes and socket events run on it. Callers hold the store's lock (see ChatServer).
package com.pribelia.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.UUID

/** A refused request: [code] is the HTTP status (REST) or the ack's error code (socket). */
class ApiError(val code: Int, message: String) : Exception(message)

class ChatStore(private val log: (String) -> Unit) {
    private val random = SecureRandom()
    private var lastId = 1000L
    private fun newId() = ++lastId
    private fun now() = System.currentTimeMillis()

    /** Address the server is reached at, ending in '/'; links and file URLs start with it. */
    var baseUrl = "http://127.0.0.1/"

    /** Latest app version offered to clients; blank means no update. */
    var appVersion = ""

    val users = LinkedHashMap<Long, JsonObject>()
    private val passwords = HashMap<Long, String>()
    private val tokens = HashMap<String, Long>()
    private val otps = HashMap<String, Pair<String, Long>>()
    private val contactPhones = HashMap<Long, LinkedHashSet<String>>()
    private val contactIds = HashMap<Long, LinkedHashSet<Long>>()
    /** The phones each user removed from their contacts, which a later address-book sync leaves out. */
    private val removedPhones = HashMap<Long, HashSet<String>>()
    private val groups = LinkedHashMap<String, JsonObject>()
    private val groupState = HashMap<String, JsonObject>()
    private val messages = HashMap<String, MutableList<JsonObject>>()
    private val links = HashMap<String, String>()
    private val blocks = HashMap<Long, LinkedHashMap<Long, String>>()
    private val files = HashMap<String, Pair<String, ByteArray>>()
    private val pushTokens = HashMap<Long, String>()
    private val pushes = HashMap<Long, MutableList<JsonObject>>()
    private val calls = HashMap<String, JsonObject>()
    private val groupCalls = LinkedHashMap<String, JsonObject>()
    private val referrals = HashMap<Long, String>()
    private val stickerCategories = JsonArray()
    private val userStickers = HashMap<Long, LinkedHashSet<String>>()
    private val backgrounds = JsonArray()
    val sessions = mutableListOf<SocketSession>()

    // ---- users and sign-in ----

    private fun user(id: Long?) = users[id] ?: throw ApiError(404, "user not found")
    private fun userByPhone(phone: String) = users.values.firstOrNull { it.str("phone") == phone }

    /** Adds a password account (the README's start command and tests seed them). */
    fun addAccount(username: String, password: String, fullName: String = username): JsonObject {
        val id = newId()
        val u = obj("id" to id, "username" to username, "fullName" to fullName, "createdAt" to now())
        users[id] = u
        passwords[id] = password
        return u
    }

    fun uidOf(token: String?): Long = tokens[token] ?: throw ApiError(401, "session expired")

    private fun session(uid: Long, isNew: Boolean) = obj(
        "token" to UUID.randomUUID().toString().also { tokens[it] = uid },
        "user" to users[uid], "isNewUser" to isNew
    )

    /** Sends a new 6-digit code to [phone]; this stand-in's SMS gateway is its log. */
    fun requestOtp(phone: String): JsonObject {
        if (phone.isBlank()) throw ApiError(400, "phone required")
        val code = (random.nextInt(900000) + 100000).toString()
        otps[phone] = code to now() + 180_000
        log("SMS to $phone: OTP $code")
        return obj("phone" to phone, "expiredIn" to 180)
    }

    /** Checks the code; the phone's account is made on first sign-in. */
    fun confirmOtp(phone: String, code: String): JsonObject {
        val (expected, until) = otps[phone] ?: throw ApiError(400, "no code sent")
        if (now() > until) throw ApiError(410, "code expired")
        if (expected != code) throw ApiError(400, "wrong code")
        otps.remove(phone)
        val existing = userByPhone(phone)
        val u = existing ?: obj("id" to newId(), "phone" to phone, "username" to phone, "createdAt" to now())
            .also { users[it.long("id")!!] = it; announceNewUser(it) }
        return session(u.long("id")!!, existing == null)
    }

    fun passwordLogin(username: String, password: String): JsonObject {
        val u = users.values.firstOrNull { it.str("username") == username }
        if (u == null || passwords[u.long("id")] != password) throw ApiError(401, "wrong user name or password")
        return session(u.long("id")!!, false)
    }

    fun logout(token: String?) {
        tokens.remove(token)?.let { pushTokens.remove(it) }
    }

    fun updateProfile(uid: Long, body: JsonObject): JsonObject {
        val u = user(uid)
        listOf("fullName", "avatar", "email", "username").forEach { k -> body.str(k)?.let { u.addProperty(k, it) } }
        body.str("avatar")?.let { id -> files[id]?.let { u.addProperty("avatar", "${baseUrl}files/$id/${it.first}") } }
        return u
    }

    fun searchUsers(uid: Long, q: String): JsonArray = JsonArray().apply {
        users.values.filter { it.long("id") != uid && q.isNotBlank() &&
            listOf("username", "phone", "fullName").any { k -> it.str(k)?.contains(q, true) == true } }.forEach { add(it) }
    }

    fun usersByIds(ids: List<Long>) = JsonArray().apply { ids.mapNotNull { users[it] }.forEach { add(it) } }

    /** A referral code is another user's user name or id; each user applies one once. */
    fun applyReferral(uid: Long, code: String): Boolean {
        if (referrals.containsKey(uid)) throw ApiError(409, "referral already applied")
        val owner = users.values.firstOrNull { it.str("username") == code || it.str("id") == code }
        if (owner == null || owner.long("id") == uid) throw ApiError(404, "unknown referral code")
        referrals[uid] = code
        return true
    }

    fun referralState(uid: Long) = obj("referral" to referrals.containsKey(uid), "showCampaign" to false)

    // ---- contacts ----

    /**
     * Stores the phones of [uid]'s address book, less those [uid] removed, and returns the merged list: [uid]'s contacts,
     * the registered users of its address book and those it added, so a first sync lists what the contact list holds.
     */
    fun syncContacts(uid: Long, phones: List<String>): JsonArray {
        val kept = phones - removedPhones[uid].orEmpty()
        contactPhones.getOrPut(uid) { LinkedHashSet() }.addAll(kept)
        return contacts(uid, 0, Int.MAX_VALUE)
    }

    fun contacts(uid: Long, page: Int, size: Int): JsonArray {
        val list = (contactPhones[uid].orEmpty().mapNotNull { userByPhone(it) } + contactIds[uid].orEmpty().mapNotNull { users[it] })
            .filter { it.long("id") != uid }.distinct()
        return JsonArray().apply { list.drop(page * size).take(size).forEach { add(it) } }
    }

    fun addContact(uid: Long, phone: String?, username: String?): JsonObject {
        val u = (phone?.let { userByPhone(it) } ?: users.values.firstOrNull { username != null && it.str("username") == username })
            ?: throw ApiError(404, "user not registered")
        contactIds.getOrPut(uid) { LinkedHashSet() }.add(u.long("id")!!)
        return u
    }

    fun removeContacts(uid: Long, keys: List<String>): Boolean {
        val gone = users.values.filter { u -> keys.any { it == u.str("username") || it == u.str("phone") } }
        contactIds[uid]?.removeAll(gone.map { it.long("id")!! }.toSet())
        contactPhones[uid]?.removeAll(keys.toSet())
        removedPhones.getOrPut(uid) { HashSet() }.addAll(gone.mapNotNull { it.str("phone") })
        return true
    }

    /** Tells every user with the new user's phone in their address book, through a new one-to-one chat. */
    private fun announceNewUser(u: JsonObject) {
        val phone = u.str("phone") ?: return
        val uid = u.long("id")!!
        contactPhones.filter { phone in it.value }.keys.forEach { owner ->
            val g = createGroup(owner, 3, listOf(uid), null, null, silent = true)
            sendTo(owner, "group.register", g)
            notify(owner, "register", obj("recipientUins" to listOf(owner.toString()), "senderUin" to uid.toString(),
                "senderName" to (u.str("fullName") ?: phone), "groupId" to g.str("groupId")))
        }
    }

    // ---- groups ----

    private fun group(gid: String?) = groups[gid] ?: throw ApiError(404, "group not found")
    private fun members(g: JsonObject) = g.strings("memberIds").mapNotNull { it.toLongOrNull() }
    private fun memberGroup(uid: Long, gid: String?) = group(gid).also {
        if (uid !in members(it)) throw ApiError(403, "not a member")
    }
    private fun state(uid: Long, gid: String) = groupState.getOrPut("$uid:$gid") { obj("unreadCount" to 0, "isMute" to false, "isPin" to false) }

    /** The group as [uid] sees it: with their unread count, mute and pin flags and the members' profiles. */
    fun view(g: JsonObject, uid: Long): JsonObject = g.copy().apply {
        val s = state(uid, g.str("groupId")!!)
        listOf("unreadCount", "isMute", "isPin").forEach { add(it, s.get(it)) }
        add("members", JsonArray().apply { members(g).mapNotNull { users[it] }.forEach { add(it) } })
    }

    private fun broadcast(g: JsonObject, event: String, data: (Long) -> JsonElement, except: Long? = null) =
        members(g).filter { it != except }.forEach { sendTo(it, event, data(it)) }

    fun createGroup(uid: Long, type: Int, memberIds: List<Long>, name: String?, avatar: String?, silent: Boolean = false): JsonObject {
        val all = (listOf(uid) + memberIds).distinct()
        if (all.any { it !in users }) throw ApiError(404, "user not found")
        if (type == 3) findGroup(type, all)?.let { g -> state(uid, g.str("groupId")!!).remove("hidden"); return view(g, uid) }
        val gid = newId().toString()
        val g = obj(
            "groupId" to gid, "type" to type, "name" to name, "ownerId" to uid.toString(),
            // An uploaded file's id is kept as its address, as a group update's avatarFileId is.
            "avatar" to (avatar?.let { id -> files[id]?.let { "${baseUrl}files/$id/${it.first}" } } ?: avatar),
            "memberIds" to strArray(all), "adminIds" to strArray(listOf(uid)), "blockedIds" to JsonArray(),
            "pinnedMessageIds" to JsonArray(), "createdAt" to now(), "updatedAt" to now()
        )
        groups[gid] = g
        messages[gid] = mutableListOf()
        if (!silent) broadcast(g, "group.new", { view(g, it) }, except = uid)
        return view(g, uid)
    }

    private fun findGroup(type: Int, memberIds: List<Long>) =
        groups.values.firstOrNull { it.int("type") == type && members(it).toSet() == memberIds.toSet() }

    fun checkGroup(uid: Long, type: Int, memberIds: List<Long>): JsonObject =
        findGroup(type, (listOf(uid) + memberIds).distinct())?.let { view(it, uid) } ?: throw ApiError(404, "group not found")

    fun getGroup(uid: Long, gid: String?) = view(memberGroup(uid, gid), uid)

    fun listGroups(uid: Long, offset: Int, limit: Int, type: Int?): JsonArray = JsonArray().apply {
        groups.values.filter { uid in members(it) && (type == null || type == 0 || it.int("type") == type) &&
            state(uid, it.str("groupId")!!).bool("hidden") != true }
            .sortedByDescending { it.long("updatedAt") }.drop(offset).take(if (limit > 0) limit else Int.MAX_VALUE)
            .forEach { add(view(it, uid)) }
    }

    /** Changes the fields [body] names and tells every member (old and new) what changed. */
    fun updateGroup(uid: Long, gid: String?, body: JsonObject): JsonObject {
        val g = memberGroup(uid, gid)
        val change = obj("groupId" to gid)
        body.str("avatarFileId")?.let { id -> files[id]?.let { body.addProperty("avatar", "${baseUrl}files/$id/${it.first}") } }
        listOf("name", "avatar", "description", "background", "ownerId").forEach { k ->
            body.str(k)?.let { g.addProperty(k, it); change.addProperty(k, it) }
        }
        val before = members(g)
        val push = body.strings("pushAll").mapNotNull { it.toLongOrNull() }.filter { it in users && it !in before }
        val pull = body.strings("pullAll").mapNotNull { it.toLongOrNull() }.filter { it in before }
        if (push.isNotEmpty() || pull.isNotEmpty()) {
            g.add("memberIds", strArray(before - pull.toSet() + push))
            g.add("adminIds", strArray(g.strings("adminIds") - pull.map { it.toString() }.toSet()))
            change.add("pushAll", strArray(push)); change.add("pullAll", strArray(pull))
        }
        g.addProperty("updatedAt", now())
        (before + push).distinct().forEach { m -> sendTo(m, if (m in push) "group.new" else "group.update", if (m in push) view(g, m) else change) }
        return view(g, uid)
    }

    /** [uid] leaves; an owner hands the group to the next admin or member; the last one out deletes it. */
    fun leaveGroup(uid: Long, gid: String?): JsonObject {
        val g = memberGroup(uid, gid)
        val rest = members(g) - uid
        if (rest.isEmpty()) { groups.remove(gid); messages.remove(gid); return obj("groupId" to gid) }
        if (g.str("ownerId") == uid.toString()) {
            val next = g.strings("adminIds").firstOrNull { it != uid.toString() } ?: rest.first().toString()
            g.addProperty("ownerId", next)
        }
        return updateGroup(uid, gid, obj("pullAll" to listOf(uid.toString()), "ownerId" to g.str("ownerId")))
    }

    fun deleteGroup(uid: Long, gid: String?): Boolean {
        val g = memberGroup(uid, gid)
        if (g.str("ownerId") != uid.toString()) throw ApiError(403, "only the owner deletes the group")
        groups.remove(gid); messages.remove(gid)
        broadcast(g, "group.delete", { obj("groupId" to gid) }, except = uid)
        return true
    }

    /** Hides a conversation and its history for [uid] until a new message arrives. */
    fun clearConversation(uid: Long, gid: String?): Boolean {
        memberGroup(uid, gid)
        state(uid, gid!!).apply { addProperty("hidden", true); addProperty("unreadCount", 0); addProperty("clearedAt", now()) }
        return true
    }

    /** Sets [uid]'s mute or pin flag of a group ([on] null toggles it); returns the new value. */
    fun setFlag(uid: Long, gid: String?, flag: String, on: Boolean?): Boolean {
        memberGroup(uid, gid)
        val s = state(uid, gid!!)
        val value = on ?: (s.bool(flag) != true)
        s.addProperty(flag, value)
        return value
    }

    fun setAdmins(uid: Long, gid: String?, ids: List<String>, add: Boolean): JsonObject {
        val g = memberGroup(uid, gid)
        if (uid.toString() !in g.strings("adminIds") && g.str("ownerId") != uid.toString()) throw ApiError(403, "not an admin")
        val admins = g.strings("adminIds").toMutableSet()
        if (add) admins.addAll(ids.filter { it.toLongOrNull() in members(g) }) else admins.removeAll(ids.toSet())
        g.add("adminIds", strArray(admins))
        broadcast(g, "group.update", { obj("groupId" to gid, if (add) "addedAdminAll" to ids else "deletedAdminAll" to ids) })
        return view(g, uid)
    }

    /** Moves the members of [src] other than [uin], the owner who asks, to [dst]: they leave [src] and join [dst]. */
    fun moveMember(uid: Long, uin: Long, src: String?, dst: String?): Boolean {
        val moved = (members(memberGroup(uid, src)) - uin).map { it.toString() }
        updateGroup(uid, src, obj("pullAll" to moved))
        updateGroup(uid, dst, obj("pushAll" to moved))
        return true
    }

    fun block(uid: Long, gid: String?, target: Long, on: Boolean): Boolean {
        val g = memberGroup(uid, gid)
        val blocked = g.strings("blockedIds").toMutableSet()
        if (on) blocked.add(target.toString()) else blocked.remove(target.toString())
        g.add("blockedIds", strArray(blocked))
        blocks.getOrPut(uid) { LinkedHashMap() }.apply { if (on) put(target, gid!!) else remove(target) }
        broadcast(g, "group.update", { obj("groupId" to gid, (if (on) "blockedAll" else "unblockedAll") to listOf(target.toString())) })
        return true
    }

    fun blockList(uid: Long) = JsonArray().apply { blocks[uid].orEmpty().forEach { (u, g) -> add(obj("uin" to u.toString(), "groupId" to g)) } }

    // ---- messages ----

    private fun message(gid: String?, mid: String?) =
        messages[gid]?.firstOrNull { it.str("messageId") == mid } ?: throw ApiError(404, "message not found")

    /** Stores a message from [uid], relays it to the members and queues pushes for the ones away. */
    fun createMessage(uid: Long, body: JsonObject, from: SocketSession? = null): JsonObject {
        val gid = body.str("groupId")
        val g = memberGroup(uid, gid)
        if (g.int("type") == 3 && (g.strings("blockedIds").isNotEmpty())) throw ApiError(403, "blocked")
        val m = obj(
            "messageId" to newId().toString(), "groupId" to gid, "senderId" to uid.toString(), "createdAt" to now(),
            "type" to (body.int("type") ?: 0), "message" to body.str("message"), "attachments" to body.str("attachments"),
            "status" to 1, "senderName" to (body.str("senderName") ?: users[uid]?.str("fullName")),
            "senderAvatar" to (body.str("senderAvatar") ?: users[uid]?.str("avatar")), "receivedUins" to JsonArray(),
            "seenUins" to strArray(listOf(uid)), "isEncrypted" to (body.bool("isEncrypted") ?: false),
            "timeOut" to body.long("timeOut"), "isMentionAll" to (body.bool("isMentionAll") ?: false),
            "clientId" to body.str("messageId")
        )
        messages.getOrPut(gid!!) { mutableListOf() }.add(m)
        g.add("lastMessage", m); g.addProperty("lastMessageId", m.str("messageId")); g.addProperty("updatedAt", now())
        members(g).forEach { member ->
            val s = state(member, gid)
            s.remove("hidden")
            if (member != uid) s.addProperty("unreadCount", (s.int("unreadCount") ?: 0) + 1)
            sessionsOf(member).filter { it !== from }.forEach { it.push("message.new", m) }
            if (member != uid) notify(member, if (m.bool("isEncrypted") == true) "secret_message" else "message",
                m.copy().apply { add("recipientUins", strArray(listOf(member))); addProperty("groupType", g.int("type")); addProperty("groupName", g.str("name"))
                    addProperty("senderUin", uid.toString()); addProperty("content", m.str("message")) })
        }
        return m
    }

    /** Up to [limit] messages older than [before] (newest first), without the ones cleared by [uid]. */
    fun listMessages(uid: Long, gid: String?, before: Long?, limit: Int): JsonArray {
        memberGroup(uid, gid)
        val clearedAt = state(uid, gid!!).long("clearedAt") ?: 0
        return JsonArray().apply {
            messages[gid].orEmpty().filter { (it.long("createdAt") ?: 0) > clearedAt && (before == null || before <= 0 || it.long("createdAt")!! < before) &&
                uid.toString() !in it.strings("deletedFor") }
                .sortedByDescending { it.long("createdAt") }.take(if (limit > 0) limit else 20).forEach { add(it) }
        }
    }

    /**
     * Marks a message (or, without [mid], the chat) received (4) or seen (5) by [uid]; the message takes the state all
     * other members reached. A reader's own messages are not receipted by the reader.
     */
    fun updateStatus(uid: Long, gid: String?, mid: String?, status: Int): Boolean {
        val g = memberGroup(uid, gid)
        val list = (if (mid.isNullOrBlank()) messages[gid].orEmpty() else listOf(message(gid, mid))).filter { it.str("senderId") != uid.toString() }
        list.forEach { m ->
            listOfNotNull("receivedUins", if (status >= 5) "seenUins" else null).forEach { k ->
                m.add(k, strArray((m.strings(k) + uid.toString()).distinct()))
            }
            val others = members(g).map { it.toString() } - m.str("senderId")
            m.addProperty("status", when {
                m.strings("seenUins").containsAll(others) -> 5
                m.strings("receivedUins").containsAll(others) -> 4
                else -> 1
            })
        }
        if (status >= 5) state(uid, gid!!).addProperty("unreadCount", 0)
        list.lastOrNull()?.let { m -> broadcast(g, "message.update", { m }) }
        return true
    }

    fun deleteMessages(uid: Long, gid: String?, ids: List<String>, forAll: Boolean): Boolean {
        val g = memberGroup(uid, gid)
        ids.forEach { id ->
            val m = message(gid, id)
            if (forAll) {
                if (m.str("senderId") != uid.toString()) throw ApiError(403, "not the sender")
                messages[gid]?.remove(m)
                broadcast(g, "message.delete", { obj("groupId" to gid, "messageId" to id) }, except = uid)
            } else m.add("deletedFor", strArray(m.strings("deletedFor") + uid.toString()))
        }
        return true
    }

    fun pinMessage(uid: Long, gid: String?, mid: String?, pin: Boolean): Boolean {
        val g = memberGroup(uid, gid)
        val m = message(gid, mid)
        val pins = g.strings("pinnedMessageIds").apply { remove(mid); if (pin) add(0, mid!!) }
        g.add("pinnedMessageIds", strArray(pins))
        broadcast(g, "group.update", { obj("groupId" to gid, if (pin) "pinnedMessage" to m else "unPinnedMessageId" to mid) }, except = uid)
        return true
    }

    fun unpinAll(uid: Long, gid: String?): Boolean {
        val g = memberGroup(uid, gid)
        g.add("pinnedMessageIds", JsonArray())
        broadcast(g, "group.update", { obj("groupId" to gid, "unPinnedAllMessage" to true) }, except = uid)
        return true
    }

    fun pinnedMessages(uid: Long, gid: String?) = JsonArray().apply {
        val g = memberGroup(uid, gid)
        g.strings("pinnedMessageIds").mapNotNull { id -> messages[gid]?.firstOrNull { it.str("messageId") == id } }.forEach { add(it) }
    }

    /**
     * Messages with media of [types] (image 2, video 4, file 12, …), newest first, paged: [page] is the number of
     * items already held (the app asks the next batch from the count it has), [size] the batch's length.
     */
    fun media(uid: Long, gid: String?, types: List<Int>, page: Int, size: Int, messageId: String?): JsonObject {
        memberGroup(uid, gid)
        val all = messages[gid].orEmpty().filter { it.int("type") in types || types.isEmpty() }.sortedByDescending { it.long("createdAt") }
        val index = messageId?.let { id -> all.indexOfFirst { it.str("messageId") == id } } ?: -1
        val n = if (size > 0) size else 20
        val pageList = if (index >= 0) listOf(all[index]) else all.drop(page).take(n)
        val items = pageList.map { m ->
            obj("id" to m.long("messageId"), "idGroup" to gid?.toLongOrNull(), "messageId" to m.str("messageId"),
                "mediaType" to m.int("type"), "ownerId" to m.long("senderId"), "createdAt" to m.long("createdAt"),
                "attachments" to m.str("attachments")?.let { parse(it) },
                // the file's path on the file store: the first image, else the video or file
                "url" to parse(m.str("attachments")).asObj().let { a -> ((a["images"] as? JsonArray)?.firstOrNull() ?: a["video"] ?: a["file"]).asObj().str("fileUid") })
        }
        return obj("medias" to items, "total" to all.size, "index" to maxOf(index, 0))
    }

    /**
     * Relays a typing or call event to its receiver, or to the group's other members. A callee's device that reports
     * the call ringing (type 10, to the caller) is told the caller's answer: its uin and the call's connect id, which
     * the device's stop of the call names.
     */
    fun relayEvent(uid: Long, body: JsonObject, from: SocketSession? = null) {
        val gid = body.str("groupId")
        val e = obj("groupId" to gid, "senderId" to uid.toString(), "receiverId" to body.str("receiverId"),
            "callId" to body.str("callId"), "type" to body.int("type"))
        val to = body.long("receiverId")?.takeIf { it > 0 }?.let { listOf(it) } ?: groups[gid]?.let { members(it) - uid }.orEmpty()
        to.forEach { sendTo(it, "event", e) }
        if (body.int("type") == 10) calls.values.lastOrNull { it.str("groupId") == gid && it.bool("active") == true &&
                it.str("mCallerUin") == body.str("receiverId") && uid.toString() in it.strings("listId") }?.let { c ->
            from?.push("call.answer", obj("groupId" to gid, "callId" to c.str("callId"), "uin" to c.str("mCallerUin"), "status" to 1,
                "connectId" to c.str("connectId"), "socketRoomName" to "call_" + c.str("callId")))
        }
    }

    // ---- deep links ----

    fun createLink(uid: Long, gid: String?): String {
        memberGroup(uid, gid)
        links.entries.firstOrNull { it.value == gid }?.let { return baseUrl + "join/" + it.key }
        val token = UUID.randomUUID().toString().replace("-", "").take(16)
        links[token] = gid!!
        return baseUrl + "join/" + token
    }

    fun getLink(uid: Long, gid: String?): String {
        memberGroup(uid, gid)
        return links.entries.firstOrNull { it.value == gid }?.let { baseUrl + "join/" + it.key } ?: throw ApiError(404, "no link")
    }

    /** Disables the link given by its group or by the link itself. */
    fun disableLink(uid: Long, gid: String?, link: String?): Boolean {
        val group = gid ?: links[link?.substringAfterLast('/')]
        memberGroup(uid, group)
        return links.values.removeAll { it == group }
    }

    fun joinByLink(uid: Long, link: String?): JsonObject {
        val gid = links[link?.substringAfterLast('/')] ?: throw ApiError(404, "link disabled")
        val g = group(gid)
        if (uid in members(g)) return view(g, uid)
        val owner = g.str("ownerId")!!.toLong()
        updateGroup(owner, gid, obj("pushAll" to listOf(uid.toString())))
        return view(g, uid)
    }

    // ---- secret chats ----

    fun startSecret(uid: Long, partner: Long, keys: JsonObject): JsonObject {
        val g = createGroup(uid, 1, listOf(partner), null, null, silent = true)
        val gid = g.str("groupId")!!
        groups[gid]!!.addProperty("status", 0)
        val secret = keys.copy().apply { addProperty("groupId", gid.toLong()); addProperty("uin", uid.toString()) }
        sendTo(partner, "secret.start", secret)
        notify(partner, "start_secret_chat", secret.copy().apply { add("recipientUins", strArray(listOf(partner)))
            addProperty("senderUin", uid.toString()); addProperty("senderName", users[uid]?.str("fullName")) })
        return g
    }

    fun acceptSecret(uid: Long, gid: String?, keys: JsonObject): JsonObject {
        val g = memberGroup(uid, gid)
        g.addProperty("status", 1)
        val secret = keys.copy().apply { addProperty("groupId", gid!!.toLong()); addProperty("uin", uid.toString()) }
        g.add("secrets", JsonArray().apply { add(secret) })
        broadcast(g, "secret.accept", { secret }, except = uid)
        return view(g, uid)
    }

    fun deleteSecret(uid: Long, gid: String?): Boolean {
        val g = memberGroup(uid, gid)
        groups.remove(gid); messages.remove(gid)
        broadcast(g, "secret.delete", { obj("id" to gid, "groupId" to gid) }, except = uid)
        broadcast(g, "event", { obj("action" to "delete_secret_chat", "groupId" to gid?.toLongOrNull()) }, except = uid)
        (members(g) - uid).forEach { notify(it, "delete_secret_chat", obj("groupId" to gid, "recipientUins" to listOf(it.toString()),
            "senderUin" to uid.toString(), "senderName" to users[uid]?.str("fullName"))) }
        return true
    }

    // ---- one-to-one calls ----

    private fun call(callId: String?) = calls[callId] ?: throw ApiError(404, "call not found")

    /**
     * Starts a call from [uid]'s connection [from] and rings the other members. The caller is on the call from the
     * start (the first of its accepted users); the call's connect id is the caller's connection.
     */
    fun createCall(uid: Long, gid: String?, memberIds: List<Long>, mediaType: Int, from: SocketSession? = null): JsonObject {
        val g = memberGroup(uid, gid)
        val id = newId().toString()
        val c = obj("id" to id, "callId" to id, "groupId" to gid, "mCallerUin" to uid.toString(), "mMediaType" to mediaType,
            "listId" to strArray(memberIds.ifEmpty { members(g) }), "createdAt" to now(), "mStartedAt" to (now() / 1000).toString(), "active" to true,
            "acceptedUins" to strArray(listOf(uid)), "connectId" to (from ?: sessionsOf(uid).firstOrNull())?.id)
        calls[id] = c
        (members(g) - uid).forEach { m ->
            sendTo(m, "call.start", c)
            notify(m, "call", obj("call" to c, "recipientUins" to listOf(m.toString())))
        }
        log("call $id in group $gid by $uid")
        return c
    }

    fun checkCall(callId: String?) = if (calls[callId]?.bool("active") == true) 1 else 0

    /**
     * An answer goes to every other device of the call's members, with the answering connection's id. When a member
     * answers (status 1), the caller's devices hear that the call is connecting (status 2) instead.
     */
    fun answerCall(uid: Long, body: JsonObject, from: SocketSession) {
        val c = call(body.str("callId"))
        val a = obj("groupId" to c.str("groupId"), "callId" to c.str("callId"), "uin" to uid.toString(),
            "status" to body.int("status"), "connectId" to from.id, "socketRoomName" to "call_" + c.str("callId"))
        val connecting = a.copy().apply { if (body.int("status") == 1) addProperty("status", 2) }
        c.add("acceptedUins", strArray((c.strings("acceptedUins") + uid.toString()).distinct()))
        (c.strings("listId").mapNotNull { it.toLongOrNull() } + c.long("mCallerUin")!!).distinct()
            .flatMap { sessionsOf(it) }.filter { it !== from }
            .forEach { it.push("call.answer", if (it.uid == c.long("mCallerUin") && it.uid != uid) connecting else a) }
    }

    /** Relays a session description or ICE candidate to the other side of the call. */
    fun relayCall(uid: Long, event: String, body: JsonObject) {
        val c = call(body.str("callId"))
        val to = body.long("receiverId")?.takeIf { it > 0 }?.let { listOf(it) }
            ?: (c.strings("listId").mapNotNull { it.toLongOrNull() } + c.long("mCallerUin")!! - uid).distinct()
        val data = body.copy().apply { addProperty("senderId", uid.toString()) }
        to.forEach { sendTo(it, event, data) }
    }

    fun callEvent(uid: Long, body: JsonObject) {
        val c = call(body.str("callId"))
        (c.strings("listId").mapNotNull { it.toLongOrNull() } + c.long("mCallerUin")!! - uid).distinct().forEach {
            sendTo(it, "event", obj("groupId" to c.str("groupId"), "senderId" to uid.toString(), "callId" to c.str("callId"), "type" to body.int("type")))
        }
    }

    fun stopCall(uid: Long, callId: String?, from: SocketSession?): Boolean {
        val c = calls[callId] ?: return true
        c.addProperty("active", false)
        val e = obj("groupId" to c.str("groupId"), "callId" to callId, "uin" to uid.toString())
        (c.strings("listId").mapNotNull { it.toLongOrNull() } + c.long("mCallerUin")!!).distinct()
            .flatMap { sessionsOf(it) }.filter { it !== from }.forEach { it.push("call.stop", e) }
        return true
    }

    /**
     * The calls [uid] made or was called in, newest first, as call-log entries: the caller, the call's members
     * (`calleeIds`, the caller among them), the members who were on it (`acceptIds`, the caller first) and when it
     * was made, in epoch seconds.
     */
    fun callLogs(uid: Long) = JsonArray().apply {
        calls.values.filter { uid.toString() in it.strings("listId") || it.long("mCallerUin") == uid }
            .sortedByDescending { it.long("createdAt") }.forEach { c ->
                add(obj("callId" to c.str("callId"), "groupId" to c.str("groupId"), "mediaType" to c.int("mMediaType"),
                    "callerId" to c.str("mCallerUin"), "calleeIds" to strArray((c.strings("listId") + c.str("mCallerUin")).distinct()),
                    "acceptIds" to c.get("acceptedUins"), "createAt" to c.long("createdAt")!! / 1000, "startAt" to c.long("mStartedAt")))
            }
    }

    // ---- group calls ----

    fun createGroupCall(uid: Long, gid: String?, mediaType: Int): JsonObject {
        memberGroup(uid, gid)
        groupCalls.values.firstOrNull { it.str("groupId") == gid }?.let { return it }
        val gcId = newId().toString()
        val m = createMessage(uid, obj("groupId" to gid, "type" to 16,
            "attachments" to obj("call" to obj("groupCallId" to gcId, "mMediaType" to mediaType, "mCallerUin" to uid.toString())).toString()))
        val gc = obj("groupId" to gid, "groupCallId" to gcId, "messageId" to m.str("messageId"), "creatorUin" to uid.toString(),
            "mediaType" to mediaType, "participants" to JsonArray())
        groupCalls[gcId] = gc
        (members(group(gid)) - uid).forEach { notify(it, "groupcall", obj("groupId" to gid, "groupCallId" to gcId, "messageId" to m.str("messageId"),
            "mCallerUin" to uid.toString(), "mMediaType" to mediaType, "listId" to strArray(members(group(gid))))) }
        return gc
    }

    private fun groupCall(id: String?, messageId: String?) =
        groupCalls[id] ?: groupCalls.values.firstOrNull { it.str("messageId") == messageId } ?: throw ApiError(404, "group call ended")

    fun joinGroupCall(uid: Long, gcId: String?, messageId: String?): JsonObject {
        val gc = groupCall(gcId, messageId)
        memberGroup(uid, gc.str("groupId"))
        gc.add("participants", strArray((gc.strings("participants") + uid.toString()).distinct()))
        broadcast(group(gc.str("groupId")), "groupcall.join", { gc }, except = uid)
        return gc
    }

    fun leaveGroupCalls(uid: Long): Boolean {
        groupCalls.values.toList().filter { uid.toString() in it.strings("participants") }.forEach { gc ->
            val left = gc.strings("participants") - uid.toString()
            gc.add("participants", strArray(left))
            if (left.isEmpty()) stopGroupCall(gc)
        }
        return true
    }

    private fun stopGroupCall(gc: JsonObject) {
        groupCalls.remove(gc.str("groupCallId"))
        groups[gc.str("groupId")]?.let { g -> broadcast(g, "groupcall.stop", { obj("groupId" to gc.str("groupId"),
            "groupCallId" to gc.str("groupCallId"), "messageId" to gc.str("messageId")) }) }
    }

    fun inviteGroupCall(uid: Long, body: JsonObject): Boolean {
        val gc = groupCall(body.str("groupCallId"), body.str("messageId"))
        val invitee = body.long("inviteUid") ?: throw ApiError(400, "inviteUid required")
        val inv = obj("groupId" to gc.str("groupId"), "groupCallId" to gc.str("groupCallId"), "messageId" to gc.str("messageId"),
            "senderUid" to uid.toString(), "inviteUid" to invitee.toString(), "mediaType" to gc.int("mediaType"))
        sendTo(invitee, "groupcall.invite", inv)
        notify(invitee, "invite_groupcall", inv.copy().apply { addProperty("invitedUin", invitee.toString()); addProperty("mCallerUin", uid.toString()) })
        return true
    }

    fun groupCallActive(gid: String?, messageId: String?) =
        groupCalls.values.any { it.str("groupId") == gid && (messageId.isNullOrBlank() || it.str("messageId") == messageId) }

    // ---- live location ----

    /**
     * Starts a live location: a message of type 15 whose attachment is the place shared (snapshot, coordinates,
     * address, SOS flag), its period in epoch seconds from now for the request's duration, and status 1 (shared).
     */
    fun startLocation(uid: Long, body: JsonObject, from: SocketSession?): JsonObject {
        val request = parse(body.str("attachments")).asObj()
        val start = now() / 1000
        val live = obj("path" to request.str("mapImage"), "latitude" to request.str("latitude"), "longitude" to request.str("longitude"),
            "address" to request.str("address"), "beforeLocated" to request.bool("isSos"), "statusLiveLocation" to 1,
            "startTimeLocation" to start.toString(), "endTimeLocation" to (start + (request.long("duration") ?: 0)).toString())
        return createMessage(uid, body.copy().apply { addProperty("type", 15); addProperty("attachments", live.toString()) }, from)
    }

    /** Puts the new fix into a live-location message's attachment, or marks it stopped (status 2), and shows it to the group. */
    fun updateLocation(uid: Long, body: JsonObject, stop: Boolean): JsonObject {
        val g = memberGroup(uid, body.str("groupId"))
        val m = message(body.str("groupId"), body.str("messageId"))
        if (m.str("senderId") != uid.toString()) throw ApiError(403, "not the sender")
        val live = parse(m.str("attachments")).asObj()
        listOf("latitude", "longitude").forEach { k -> body.str(k)?.let { live.addProperty(k, it) } }
        if (stop) live.addProperty("statusLiveLocation", 2) else live.addProperty("updatedTimeLocation", (now() / 1000).toString())
        m.addProperty("attachments", live.toString())
        m.addProperty("updatedAt", now())
        broadcast(g, "location.update", { m }, except = uid)
        return m
    }

    // ---- stickers, backgrounds, files, pushes ----

    /**
     * Adds a sticker pack; its images ([stickers]: file name to bytes) go to the file store. Every user has an
     * [isDefault] pack; the others are added from the sticker market. [stickerType] 0 image, 1 animation.
     */
    fun addStickerPack(name: String, isDefault: Boolean, stickerType: Int, stickers: List<Pair<String, ByteArray>>): JsonObject {
        val items = JsonArray().apply {
            stickers.forEach { (file, bytes) ->
                add(obj("id" to newId(), "name" to file.substringBeforeLast('.'), "filePath" to putFile(file, bytes).str("url"),
                    "stickerType" to stickerType))
            }
        }
        return obj("serverId" to newId(), "name" to name, "thumbnail" to items.firstOrNull()?.asObj()?.str("filePath"),
            "isDefault" to isDefault, "stickerType" to stickerType, "updatedAt" to now(), "stickers" to items)
            .also { stickerCategories.add(it) }
    }
    fun addBackground(url: String) = backgrounds.add(obj("backgroundId" to newId().toString(), "backgroundUrl" to url))
    fun stickerCategories() = stickerCategories.deepCopy()
    fun backgrounds() = backgrounds.deepCopy()
    fun myStickers(uid: Long) = strArray(userStickers[uid].orEmpty())
    fun setSticker(uid: Long, id: String, add: Boolean): Boolean =
        userStickers.getOrPut(uid) { LinkedHashSet() }.let { if (add) it.add(id) else it.remove(id) }.let { true }

    fun putFile(name: String, bytes: ByteArray): JsonObject {
        val id = newId().toString()
        val safe = name.replace(Regex("[^A-Za-z0-9._-]"), "_").ifBlank { "file" }
        files[id] = safe to bytes
        return obj("id" to id, "name" to safe, "size" to bytes.size, "url" to "${baseUrl}files/$id/$safe", "path" to "$id/$safe")
    }

    fun file(id: String) = files[id]

    fun registerPush(uid: Long, token: String?) {
        if (token.isNullOrBlank()) pushTokens.remove(uid) else pushTokens[uid] = token
    }

    /** Queues a push for [uid] when they registered a push token and have no socket open. */
    private fun notify(uid: Long, type: String, payload: JsonObject) {
        if (pushTokens[uid] == null || sessionsOf(uid).isNotEmpty()) return
        pushes.getOrPut(uid) { mutableListOf() }.add(obj("Data" to obj("type" to type, "payload" to payload.toString()).toString()))
    }

    fun takePushes(uid: Long) = JsonArray().apply { pushes.remove(uid).orEmpty().forEach { add(it) } }

    // ---- sessions and presence ----

    private fun sessionsOf(uid: Long) = sessions.filter { it.uid == uid }

    fun sendTo(uid: Long, event: String, data: JsonElement) = sessionsOf(uid).forEach { it.push(event, data) }

    fun online(s: SocketSession, on: Boolean) {
        if (on) sessions.add(s) else sessions.remove(s)
        val u = users[s.uid] ?: return
        val isOnline = sessionsOf(s.uid).isNotEmpty()
        u.addProperty("isOnline", isOnline)
        if (!isOnline) u.addProperty("lastSeenAt", now())
        val status = obj("uin" to s.uid.toString(), "isOnline" to isOnline, "lastSeenAt" to u.long("lastSeenAt"))
        groups.values.filter { s.uid in members(it) }.flatMap { members(it) }.distinct().filter { it != s.uid }
            .forEach { sendTo(it, "user.status", status) }
        if (!isOnline) leaveGroupCalls(s.uid)
    }
}
