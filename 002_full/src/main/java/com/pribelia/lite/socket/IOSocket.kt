/*
 * Keeps one WebSocket to the chat server and turns it into request calls and event streams.
 * connectSocket opens it; its Listener parses each JSON frame, saves group members into profiles,
 * and sends the frame either to the waiting request with the same ack id or, parsed with Gson,
 * into the matching flow. Requests go through ask, which suspends for the answer; rpc turns that
 * answer into a typed ResultData, requestAsync gives it to a callback on a background scope, and
 * tell sends without waiting. When the socket closes, closed fails every pending ask and tells the
 * waiting connect listeners. Without a socket, ask fails at once and tell sends nothing.
 */
package com.pribelia.lite.socket

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.config.EndPoint
import com.pribelia.lite.define.SocketState
import com.pribelia.lite.entity.socket.AnswerCall
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.socket.EndCall
import com.pribelia.lite.entity.socket.Event
import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.entity.socket.GroupUpdate
import com.pribelia.lite.entity.socket.InviteGroupCall
import com.pribelia.lite.entity.socket.JoinGroupCall
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.socket.Secret
import com.pribelia.lite.entity.socket.StopGroupCall
import com.pribelia.lite.entity.socket.UserStatus
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.network.model.response.MediaInGroupResponse
import com.pribelia.lite.repository.base.resultFailed
import com.pribelia.lite.repository.base.resultSuccess
import com.pribelia.lite.socket.request.AcceptSecretMessageRequest
import com.pribelia.lite.socket.request.AnswerCallRequest
import com.pribelia.lite.socket.request.BlockListRequest
import com.pribelia.lite.socket.request.BlockUserRequest
import com.pribelia.lite.socket.request.CheckCallRequest
import com.pribelia.lite.socket.request.CreateDeepLinkRequest
import com.pribelia.lite.socket.request.CreateGroupCallRequest
import com.pribelia.lite.socket.request.CreateMessageRequest
import com.pribelia.lite.socket.request.DeleteMessageRequest
import com.pribelia.lite.socket.request.DeleteSecretMessageRequest
import com.pribelia.lite.socket.request.DisableDeepLinkRequest
import com.pribelia.lite.socket.request.EventCallRequest
import com.pribelia.lite.socket.request.EventRequest
import com.pribelia.lite.socket.request.GroupCallStatusRequest
import com.pribelia.lite.socket.request.GroupRequest
import com.pribelia.lite.socket.request.IceCandidateRequest
import com.pribelia.lite.socket.request.IceSdpRequest
import com.pribelia.lite.socket.request.InviteGroupCallRequest
import com.pribelia.lite.socket.request.JoinGroupCallRequest
import com.pribelia.lite.socket.request.JoinGroupWithLinkRequest
import com.pribelia.lite.socket.request.LeaveGroupCallRequest
import com.pribelia.lite.socket.request.ListLinkGroupRequest
import com.pribelia.lite.socket.request.ListPinMessageRequest
import com.pribelia.lite.socket.request.MoveMembersRequest
import com.pribelia.lite.socket.request.PinMessageRequest
import com.pribelia.lite.socket.request.RequestEvent
import com.pribelia.lite.socket.request.StartLiveLocationRequest
import com.pribelia.lite.socket.request.StartSecretMessageRequest
import com.pribelia.lite.socket.request.StopCallRequest
import com.pribelia.lite.socket.request.StopLiveLocationRequest
import com.pribelia.lite.socket.request.UnPinAllMessageRequest
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import com.pribelia.lite.socket.request.UpdateLiveLocationRequest
import com.pribelia.lite.socket.response.BlockedUserResponse
import com.pribelia.lite.socket.response.CreateGroupCallResponse
import com.pribelia.lite.socket.response.IceCandidateResponse
import com.pribelia.lite.socket.response.IceSdpResponse
import com.pribelia.lite.socket.response.JoinGroupCallResponse
import com.pribelia.lite.util.CallbackResult
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The chat socket: one WebSocket to `EndPoint.URL_SOCKET + "/socket?token=…"` carrying JSON
 * frames. A request is `{"event", "ack", "data"}` and its answer `{"event":"ack","ack","data"}`
 * or `{"event":"ack","ack","error","code"}`; what other users do arrives as `{"event","data"}`
 * and is published on the `flow…` members, which the view models collect (and reset to null
 * once handled). [flowState] tells where the connection is.
 */
@Singleton
class IOSocket @Inject constructor(private val preferences: PreferencesHelperImpl) {
    /**
     * The one Gson is used both to encode request maps and to decode incoming frames.
     */
    private val gson = Gson()
    /**
     * The SupervisorJob means a failing requestAsync coroutine does not cancel the others.
     * Dispatchers.IO keeps the waits off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * OkHttp sends a ping every 20 s and fails the socket if no pong comes back, so a dead
     * connection reaches onFailure.
     */
    private val client = OkHttpClient.Builder().pingInterval(20, TimeUnit.SECONDS).build()
    /**
     * The current socket. gone ignores callbacks from any socket that has since been replaced.
     */
    private var webSocket: WebSocket? = null
    /**
     * Pending ask calls by ack id. An entry leaves when its answer frame arrives, when the wait
     * times out, or when closed fails it.
     */
    private val acks = ConcurrentHashMap<Long, CompletableDeferred<JsonObject>>()
    /**
     * ask and tell share this counter, so ids start at 1 and are unique per IOSocket instance.
     */
    private val nextAck = AtomicLong()
    /**
     * Callers waiting for the result of the connect in progress. notifyLogin empties the list, so
     * each one is called once.
     */
    private val loginListeners = mutableListOf<(Boolean) -> Unit>()

    /** Profiles of the users the server sent with groups (their `members`), by id. */
    val profiles = ConcurrentHashMap<Long, NeUser>()

    /** The group call this device joined, for [inviteFriend], [pingGroupCall] and [leaveGroupCall]. */
    private var joinedGroupCall: JoinGroupCallResponse? = null

    /**
     * connectSocket, the login frame and closed write its value; isConnect compares it with
     * LOGIN_SUCCESS.
     */
    val flowState = SocketStateFlow { preferences.token }
    /**
     * Written only when a message.new frame parses, so a bad frame leaves the last message in
     * place.
     */
    val flowMessage = SocketValueFlow<Message?>(null)
    /**
     * message.update assigns the parse result directly, so a frame that does not parse sets null.
     */
    val flowUpdateMessage = SocketValueFlow<Message?>(null)
    /**
     * As a StateFlow, assigning a value equal to the current one emits nothing. That is why
     * collectors reset these to null after handling.
     */
    val flowDeleteMessage = MutableStateFlow<Message?>(null)
    val flowMessageLiveLocation = MutableStateFlow<Message?>(null)
    /**
     * group.new frames are written both here and to flowCreateGroup, for two separate collectors.
     */
    val flowGroup = MutableStateFlow<Group?>(null)
    val flowCreateGroup = MutableStateFlow<Group?>(null)
    val flowDeleteGroup = MutableStateFlow<Group?>(null)
    val flowNewRegisterGroup = MutableStateFlow<Group?>(null)
    val flowUpdateGroup = SocketEvents<GroupUpdate?>()
    val flowUserStatus = SocketEvents<UserStatus>()
    val flowEvent = MutableStateFlow<Event?>(null)
    /**
     * A shared flow, unlike the call StateFlows, so two equal call.start events both arrive. With
     * no collector an emitted call is lost. When 8 are already buffered for a slow collector,
     * tryEmit drops the new one instead of blocking the socket thread.
     */
    val flowStartCall = MutableSharedFlow<ResultData<Call>>(extraBufferCapacity = 8)
    val flowAnswerCall = MutableStateFlow<AnswerCall?>(null)
    val flowIceSdp = MutableStateFlow<IceSdpResponse?>(null)
    val flowIceCandidate = MutableStateFlow<IceCandidateResponse?>(null)
    val flowStopCall = MutableStateFlow<EndCall?>(null)
    val flowJoinGroupCall = MutableStateFlow<JoinGroupCall?>(null)
    val flowMyGroupCall = MutableStateFlow<CreateGroupCallResponse?>(null)
    val flowInviteGroupCall = MutableStateFlow<InviteGroupCall?>(null)
    val flowStopGroupCall = MutableStateFlow<StopGroupCall?>(null)
    val flowStartSecretChat = SocketEvents<Secret?>()
    val flowAcceptSecretChat = SocketEvents<Secret?>()
    val flowDeleteSecretChat = SocketEvents<Call?>()

    /** The call flows under the names the call screen reads them by. */
    val eventAnswerCall: StateFlow<AnswerCall?> get() = flowAnswerCall
    /**
     * Read-only views of the same flows, so a value written to flowIceSdp appears here too.
     */
    val eventIceSdp: StateFlow<IceSdpResponse?> get() = flowIceSdp
    val eventIceCandidate: StateFlow<IceCandidateResponse?> get() = flowIceCandidate
    val eventStopCall: StateFlow<EndCall?> get() = flowStopCall
    val eventSocketEvent: StateFlow<Event?> get() = flowEvent

    /** True while the socket is open and signed in. */
    @get:JvmName("isConnectState")
    val isConnect: Boolean get() = flowState.value == SocketState.LOGIN_SUCCESS

    /**
     * The property's JVM getter is renamed to isConnectState so that this function and the
     * property can both exist for Java callers.
     */
    fun isConnect(): Boolean = isConnect

    // ---- connection ----

    /**
     * Opens the socket with the stored session token; [listener] hears true once signed in, false
     * when it fails. An open socket is reused unless [isForce]; without a token or server address
     * it reports false at once.
     */
    @Synchronized
    fun connectSocket(listener: (Boolean) -> Unit = {}, isForce: Boolean = false) {
        // An already signed-in socket answers true at once, without joining loginListeners.
        if (isConnect && !isForce) { listener(true); return }
        val token = preferences.token
        val base = EndPoint.URL_SOCKET.trimEnd('/')
        // The listener is never stored in this case, so it gets exactly one false.
        if (token.isNullOrBlank() || base.isBlank()) { listener(false); return }
        // It is added before the in-progress check, so a second caller during a connect hears the
        // same login outcome.
        synchronized(loginListeners) { loginListeners.add(listener) }
        // A connect already under way is joined, not restarted.
        if (webSocket != null && flowState.value == SocketState.CONNECTING) return
        // Cancelling the old socket triggers its onFailure. gone ignores that, because webSocket
        // is replaced on the next lines under the same lock.
        webSocket?.cancel()
        flowState.value = SocketState.CONNECTING
        val url = base.replaceFirst("http", "ws") + "/socket?token=" + token
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), Listener())
    }

    /** Closes the socket; pending requests fail. */
    @Synchronized
    fun disConnectSocket() {
        // 1000 is the WebSocket normal-closure code.
        webSocket?.close(1000, null)
        // Clearing the field first makes the later onClosed for this socket fail gone's identity
        // check, so closed runs only once, here.
        webSocket = null
        closed(false)
    }

    private fun closed(loginFailed: Boolean) {
        // A 401 handshake failure gives LOGIN_FAILED; every other close gives DISCONNECTED.
        flowState.value = if (loginFailed) SocketState.LOGIN_FAILED else SocketState.DISCONNECTED
        // Each waiting ask returns the error frame {"error":"socket closed","code":-1}, which
        // toResult turns into a failure.
        acks.values.forEach { it.complete(JsonObject().apply { addProperty("error", "socket closed"); addProperty("code", -1) }) }
        acks.clear()
        notifyLogin(false)
    }

    private fun notifyLogin(ok: Boolean) {
        // The list is copied and emptied under its lock, then the listeners are called outside it.
        // A listener can therefore call connectSocket again from its callback.
        val listeners = synchronized(loginListeners) { loginListeners.toList().also { loginListeners.clear() } }
        // runCatching keeps one throwing listener from stopping the rest.
        listeners.forEach { runCatching { it(ok) } }
    }

    private inner class Listener : WebSocketListener() {
        /**
         * Called on OkHttp's reader thread. Frames are handled in the order they arrive, and flows
         * are written from this thread.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            // A frame that is not a JSON object is ignored.
            val frame = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
            val data = frame.get("data")
            // Runs for every frame before dispatch, so profiles already holds a group's members
            // when collectors see that group.
            keepProfiles(data)
            // Unknown events fall through. An ack whose request already timed out finds no entry
            // and is dropped.
            when (frame.get("event")?.asString) {
                "ack" -> acks.remove(frame.get("ack")?.asLong)?.complete(frame)
                "login" -> { flowState.value = SocketState.LOGIN_SUCCESS; notifyLogin(true) }
                "message.new" -> parse<Message>(data)?.let { flowMessage.value = it }
                "message.update" -> flowUpdateMessage.value = parse(data)
                "message.delete" -> flowDeleteMessage.value = parse(data)
                "location.update" -> flowMessageLiveLocation.value = parse(data)
                "group.new" -> parse<Group>(data)?.let { flowGroup.value = it; flowCreateGroup.value = it }
                "group.register" -> flowNewRegisterGroup.value = parse(data)
                "group.update" -> flowUpdateGroup.post(parse(data))
                "group.delete" -> flowDeleteGroup.value = parse(data)
                "user.status" -> parse<UserStatus>(data)?.let { flowUserStatus.post(it) }
                "event" -> flowEvent.value = parse(data)
                "call.start" -> parse<Call>(data)?.let { flowStartCall.tryEmit(resultSuccess(it)) }
                "call.answer" -> flowAnswerCall.value = parse(data)
                "call.sdp" -> flowIceSdp.value = parse(data)
                "call.ice" -> flowIceCandidate.value = parse(data)
                "call.stop" -> flowStopCall.value = parse(data)
                "groupcall.join" -> flowJoinGroupCall.value = parse(data)
                "groupcall.invite" -> flowInviteGroupCall.value = parse(data)
                "groupcall.stop" -> flowStopGroupCall.value = parse(data)
                "secret.start" -> flowStartSecretChat.post(parse(data))
                "secret.accept" -> flowAcceptSecretChat.post(parse(data))
                "secret.delete" -> flowDeleteSecretChat.post(parse(data))
            }
        }

        /**
         * Answers the server's close handshake. onClosed then follows.
         */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        /**
         * Both ends pass through gone, so only the current socket changes state.
         */
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = gone(webSocket, false)

        /**
         * Only an HTTP 401 during the handshake counts as a failed login.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
            gone(webSocket, response?.code == 401)

        /**
         * Uses the IOSocket monitor, the same lock as the synchronized connectSocket and
         * disConnectSocket, so replacing and clearing webSocket cannot interleave with this check.
         */
        private fun gone(socket: WebSocket, loginFailed: Boolean) = synchronized(this@IOSocket) {
            // A callback from an older, cancelled socket must not close its newer replacement.
            if (socket === this@IOSocket.webSocket) {
                this@IOSocket.webSocket = null
                closed(loginFailed)
            }
        }
    }

    /**
     * data may be one group object or an array of them. Every object's members array is read as
     * NeUser entries. For example, [{"members":[{"id":5}]}] stores profiles[5]. Members that do
     * not parse or have no id are skipped, and a later frame replaces a stored profile with the
     * same id.
     */
    private fun keepProfiles(data: JsonElement?) {
        val groups = when {
            data == null || data.isJsonNull -> return
            data.isJsonArray -> data.asJsonArray.filter { it.isJsonObject }.map { it.asJsonObject }
            data.isJsonObject -> listOf(data.asJsonObject)
            else -> return
        }
        groups.mapNotNull { it.get("members")?.takeIf { m -> m.isJsonArray }?.asJsonArray }.flatten().forEach { m ->
            runCatching { gson.fromJson(m, NeUser::class.java) }.getOrNull()?.let { u -> u.id?.let { profiles[it] = u } }
        }
    }

    /**
     * The reified TypeToken keeps generic types such as List<Message>. A JSON null, a missing
     * field or a parse error gives null.
     */
    private inline fun <reified T> parse(data: JsonElement?): T? =
        data?.takeUnless { it.isJsonNull }?.let { runCatching { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }.getOrNull() }

    // ---- requests ----

    /** Sends [event] and waits (at most 30 s) for its answer frame; with no socket it fails at once. */
    private suspend fun ask(event: String, data: Any?): JsonObject {
        // No ack entry is made here, so nothing is left waiting.
        val socket = webSocket ?: return JsonObject().apply { addProperty("error", "socket not connected"); addProperty("code", -1) }
        val id = nextAck.incrementAndGet()
        val answer = CompletableDeferred<JsonObject>()
        // The entry is registered before sending, so an answer that comes back at once still finds
        // it.
        acks[id] = answer
        socket.send(gson.toJson(mapOf("event" to event, "ack" to id, "data" to data)))
        // On timeout the entry is removed, so a late answer is dropped, and the caller gets an
        // error frame with code -1.
        return withTimeoutOrNull(30_000) { answer.await() }
            ?: JsonObject().apply { acks.remove(id); addProperty("error", "no answer"); addProperty("code", -1) }
    }

    /** Sends [event] without waiting for the answer. */
    private fun tell(event: String, data: Any?) {
        // An ack id is still used, but nothing waits on it. When the answer comes back, onMessage
        // finds no entry for it.
        webSocket?.send(gson.toJson(mapOf("event" to event, "ack" to nextAck.incrementAndGet(), "data" to data)))
    }

    /**
     * A non-null error gives Failed with the frame's code. Otherwise data is decoded as type, and
     * a missing data field gives Success with null. For example, {"error":"x","code":3} gives
     * resultFailed("x", 3).
     */
    private fun <T> toResult(frame: JsonObject, type: Type): ResultData<T> {
        val error = frame.get("error")?.takeUnless { it.isJsonNull }
        return if (error != null) resultFailed(error.asString, frame.get("code")?.takeUnless { it.isJsonNull }?.asInt)
        else resultSuccess(frame.get("data")?.takeUnless { it.isJsonNull }?.let { gson.fromJson<T>(it, type) } as T)
    }

    /**
     * The name/value pairs become the request's data object, in the order given.
     */
    private suspend inline fun <reified T> rpc(event: String, vararg data: Pair<String, Any?>): ResultData<T> =
        toResult(ask(event, mapOf(*data)), object : TypeToken<T>() {}.type)

    /** Runs [event] in the background and hands the answer to [callback]. */
    private inline fun <reified T> requestAsync(event: String, callback: CallbackResult<T>?, vararg data: Pair<String, Any?>) {
        // The reified type is taken here, outside the coroutine, and passed to toResult.
        val type = object : TypeToken<T>() {}.type
        val body = mapOf(*data)
        scope.launch {
            // Success passes its data on and Failed passes its message; any other ResultData state
            // reaches the callback as an error with null.
            when (val r = toResult<T>(ask(event, body), type)) {
                is ResultData.Success -> callback?.callBackSuccess(r.data as T)
                is ResultData.Failed -> callback?.callBackError(r.message)
                else -> callback?.callBackError(null)
            }
        }
    }

    /** The fields of a request object whose class is not fixed here, by name. */
    private fun fields(request: Any?): JsonObject = gson.toJsonTree(request)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    /**
     * Returns the first listed field whose value is a non-null primitive, as a string. For
     * example, {"idGroup":12} with pick("groupId","idGroup") gives "12", so numbers are sent as
     * strings.
     */
    private fun JsonObject.pick(vararg names: String): String? =
        names.firstNotNullOfOrNull { n -> get(n)?.takeUnless { it.isJsonNull || !it.isJsonPrimitive }?.asString }

    /**
     * Takes the first array-valued field, in the object's field order. Primitives are kept as
     * strings, and objects contribute their phone or else their id. For example,
     * {"groupId":3,"uins":[4,5]} gives ["4","5"].
     */
    private fun JsonObject.firstList(): List<String> =
        entrySet().map { it.value }.firstOrNull { it.isJsonArray }?.asJsonArray
            ?.mapNotNull { e -> if (e.isJsonPrimitive) e.asString else e.asJsonObject.let { o -> o.get("phone") ?: o.get("id") }?.asString }
            .orEmpty()

    // ---- groups ----

    suspend fun createGroup(
        creatorUin: Long, roomType: Int, listIDs: List<Long>, groupName: String?, avatar: String?,
        senderName: String?, senderAvatar: String?
    ): ResultData<Group> = rpc("group.create", "type" to roomType, "memberIds" to listIDs.filter { it != creatorUin },
        "name" to groupName, "avatar" to avatar)

    /**
     * Asks for the group of this type and these members. The whole list is sent, creator included.
     */
    suspend fun checkGroup(type: Int, listIDs: List<Long>): ResultData<Group> =
        rpc("group.check", "type" to type, "memberIds" to listIDs)

    /**
     * The answer's data is decoded as Group.
     */
    suspend fun getGroup(groupId: String?): ResultData<Group> = rpc("group.get", "groupId" to groupId)

    /** One page of the user's groups ([type] 0 for all), most recently active first. */
    suspend fun getListGroup(offset: Int, limit: Int, type: Int?): ResultData<List<Group>> =
        rpc("group.list", "offset" to offset, "limit" to limit, "type" to type)

    /**
     * background is sent as a JSON string inside the frame, not as a nested object.
     */
    suspend fun updateGroup(
        groupId: Long, name: String?, avatar: String? = null, description: String? = null, owner: String? = null,
        pullList: List<Long>? = null, pushList: List<Long>? = null, background: UpdateBackgroundRequest? = null
    ): ResultData<Group> = rpc("group.update", "groupId" to groupId, "name" to name, "avatar" to avatar,
        "description" to description, "ownerId" to owner, "pullAll" to pullList, "pushAll" to pushList,
        "background" to background?.let { gson.toJson(it) })

    /** Renames a group ([request] has `name`, `description`, `groupId`). */
    suspend fun updateNameGroup(request: Any): ResultData<Group> = fields(request).let {
        // Accepts either field name for each value, so request classes with different field names
        // fit.
        rpc("group.update", "groupId" to it.pick("groupId", "idGroup"), "name" to it.pick("name", "groupName"),
            "description" to it.pick("description"))
    }

    /** Renames a group and sets its avatar to an uploaded file ([request] has `mediaUid`). */
    suspend fun updateInfoGroup(request: Any): ResultData<Group> = fields(request).let {
        // Same as updateNameGroup, plus the uploaded file id from mediaUid as avatarFileId.
        rpc("group.update", "groupId" to it.pick("groupId", "idGroup"), "name" to it.pick("name", "groupName"),
            "description" to it.pick("description"), "avatarFileId" to it.pick("mediaUid"))
    }

    /**
     * Each name in pick is tried in turn, and the first non-null primitive becomes ownerId.
     */
    suspend fun changeOwner(request: Any): ResultData<Group> = fields(request).let {
        // Only groupId and ownerId are sent, so the name and description stay unchanged.
        rpc("group.update", "groupId" to it.pick("groupId", "idGroup"), "ownerId" to it.pick("owner", "ownerId", "newOwner", "uin"))
    }

    /**
     * A null idGroup becomes an empty groupId. The type is fixed at 2.
     */
    suspend fun leaveGroup(request: GroupRequest): ResultData<Boolean> =
        leaveGroup(request.idGroup?.toString().orEmpty(), 2, emptyList())

    /**
     * The answer's group is dropped; success becomes true.
     */
    suspend fun leaveGroup(groupId: String, type: Int, uins: List<Long>): ResultData<Boolean> =
        rpc<Group>("group.leave", "groupId" to groupId, "type" to type).map { true }

    /**
     * Both delete and clear use the same GroupRequest, but the server event name differs.
     */
    suspend fun deleteGroup(request: GroupRequest): ResultData<Boolean> = rpc("group.delete", "groupId" to request.idGroup)

    /**
     * group.clear sends only the group id.
     */
    suspend fun deleteConversation(request: GroupRequest): ResultData<Boolean> = rpc("group.clear", "groupId" to request.idGroup)

    /** Leaves a chat on request of the group screen ([request] has `groupId`). */
    suspend fun groupActionWithPrivateKey(request: Any): ResultData<Boolean> =
        rpc<Group>("group.leave", "groupId" to fields(request).pick("groupId", "idGroup")).map { true }

    /** Toggles the chat's pin; true when it was pinned before (so it is now unpinned). */
    suspend fun groupActionGroupPin(request: Any): ResultData<Boolean> =
        rpc<Boolean>("group.pin", "groupId" to fields(request).pick("groupId", "idGroup")).map { !(it ?: false) }

    /**
     * pin, unpin, mute and unmute differ only in the event and the on flag.
     */
    suspend fun pinGroup(request: GroupRequest): ResultData<Boolean> = rpc("group.pin", "groupId" to request.idGroup, "on" to true)
    suspend fun unPinGroup(request: GroupRequest): ResultData<Boolean> = rpc("group.pin", "groupId" to request.idGroup, "on" to false)
    suspend fun muteGroup(request: GroupRequest): ResultData<Boolean> = rpc("group.mute", "groupId" to request.idGroup, "on" to true)
    suspend fun unMuteGroup(request: GroupRequest): ResultData<Boolean> = rpc("group.mute", "groupId" to request.idGroup, "on" to false)

    /** Tells the server the user read the group up to its last message. */
    suspend fun markGroupRead(groupId: String?): ResultData<Boolean> =
        rpc("message.status", "groupId" to groupId, "status" to 5)

    /**
     * The add flag chooses between granting and removing admin rights; a successful answer becomes
     * true.
     */
    suspend fun addOrDeleteAdministrator(groupId: Long, listUserIDs: List<Long>, isAddAdmin: Boolean): ResultData<Boolean> =
        rpc<Group>("group.admin", "groupId" to groupId, "userIds" to listUserIDs, "add" to isAddAdmin).map { true }

    /**
     * The user ids come from the request's first array field, through firstList.
     */
    suspend fun addAdmin(request: Any): ResultData<Group> = fields(request).let {
        rpc("group.admin", "groupId" to it.pick("groupId", "idGroup"), "userIds" to it.firstList(), "add" to true)
    }

    /**
     * Same request as addAdmin, with add set to false.
     */
    suspend fun removeAdmin(request: Any): ResultData<Group> = fields(request).let {
        rpc("group.admin", "groupId" to it.pick("groupId", "idGroup"), "userIds" to it.firstList(), "add" to false)
    }

    /**
     * Sends one group.move per uin, one after another, and stops at the first result that is not
     * Success, returning it. For example, with uins [1,2,3] and a failure on 2, uin 3 is never
     * sent. An empty or null list returns success(true).
     */
    suspend fun moveMembers(request: MoveMembersRequest): ResultData<Boolean> {
        var last: ResultData<Boolean> = resultSuccess(true)
        request.uin.orEmpty().forEach { uin ->
            last = rpc("group.move", "uin" to uin, "srcGroupId" to request.srcGroupId, "dstGroupId" to request.dstGroupId)
            if (last !is ResultData.Success) return last
        }
        return last
    }

    /** Media messages of a group ([request] has `to`, `typeFile`, `page`, `size`). */
    suspend fun getMediaOfGroup(request: Any): ResultData<MediaInGroupResponse> = fields(request).let {
        // page and size are read with pick, so they are sent as strings.
        rpc("group.media", "groupId" to it.pick("to", "groupId"), "types" to mediaTypes(it.get("typeFile")),
            "page" to it.pick("page"), "size" to it.pick("size"))
    }

    /** One media message and its position ([request] also has `messageId`). */
    suspend fun getMediaDetailOfGroup(request: Any): ResultData<MediaInGroupResponse> = fields(request).let {
        // The same query as getMediaOfGroup, but centred on one messageId instead of a page.
        rpc("group.media", "groupId" to it.pick("to", "groupId"), "types" to mediaTypes(it.get("typeFile")),
            "messageId" to it.pick("messageId"))
    }

    /**
     * typeFile may be a single value or an array. For example, "image" becomes ["image"].
     */
    private fun mediaTypes(e: JsonElement?): List<String> = when {
        e == null || e.isJsonNull -> emptyList()
        e.isJsonArray -> e.asJsonArray.map { it.asString }
        else -> listOf(e.asString)
    }

    // ---- users ----

    suspend fun blockUser(request: BlockUserRequest): ResultData<Boolean> =
        rpc("block", "groupId" to request.groupId, "uin" to request.uid, "on" to true)

    /**
     * Only the on flag differs from blockUser.
     */
    suspend fun unBlockUser(request: BlockUserRequest): ResultData<Boolean> =
        rpc("block", "groupId" to request.groupId, "uin" to request.uid, "on" to false)

    /**
     * Sends no fields; the list is decoded from the answer's data.
     */
    suspend fun getBlockList(request: BlockListRequest): ResultData<List<BlockedUserResponse>> = rpc("block.list")

    /** Removes contacts by phone ([request] lists them). */
    suspend fun deleteContact(request: Any): ResultData<Boolean> = rpc("contact.delete", "keys" to fields(request).firstList())

    // ---- deep links ----

    suspend fun createDeepLink(request: CreateDeepLinkRequest): ResultData<String> = rpc("link.create", "groupId" to request.groupId)
    /**
     * Each of these maps one request field onto one frame field.
     */
    suspend fun getDeepLink(request: ListLinkGroupRequest): ResultData<String> = rpc("link.get", "groupId" to request.groupId)
    /**
     * The request's token is sent as the link field.
     */
    suspend fun disableDeepLink(request: DisableDeepLinkRequest): ResultData<Boolean> = rpc("link.disable", "link" to request.token)
    /**
     * The link token is sent with link.join; the answer is decoded as the group.
     */
    suspend fun joinGroupWithDeepLink(request: JoinGroupWithLinkRequest): ResultData<Group> = rpc("link.join", "link" to request.token)

    // ---- messages ----

    suspend fun createMessage(request: CreateMessageRequest): ResultData<Message> = rpc(
        "message.create", "groupId" to request.conversationId, "type" to request.type, "messageId" to request.id,
        "message" to request.content, "attachments" to request.attachments, "senderName" to request.senderName,
        "senderAvatar" to request.senderAvatar, "isEncrypted" to request.isEncrypted, "isMentionAll" to request.mentionAll
    )

    /** Sends a message built elsewhere (its fields named as in [Message]); null when refused. */
    suspend fun sendMessage(message: Any): Message? = fields(message).let { m ->
        (rpc<Message>("message.create", "groupId" to m.pick("groupId", "conversationId", "receiveId"),
            "type" to m.pick("type", "messageType"), "messageId" to m.pick("messageId", "id"),
            "message" to m.pick("message", "content"), "attachments" to m.pick("attachments", "attachment"),
            "senderName" to m.pick("senderName"), "senderAvatar" to m.pick("senderAvatar"),
            "isEncrypted" to m.pick("isEncrypted")) as? ResultData.Success)?.data
    }

    /** A page of [groupId]'s messages older than [before] (0 for the newest), newest first. */
    suspend fun getListMessage(groupId: String?, before: Long?, limit: Int): ResultData<List<Message>> =
        rpc("message.list", "groupId" to groupId, "before" to before, "limit" to limit)

    /** Reports a message received (4) or seen (5); [content] is unused by the server. */
    fun updateMessage(groupId: String?, messageId: String?, content: String?, status: Int, callbackResult: CallbackResult<Boolean>? = null) =
        requestAsync("message.status", callbackResult, "groupId" to groupId, "messageId" to messageId, "status" to status)

    /**
     * The single message id is wrapped in a one-element list for messageIds.
     */
    suspend fun deleteMessage(request: DeleteMessageRequest): ResultData<Boolean> = rpc(
        "message.delete", "groupId" to request.groupId, "messageIds" to listOf(request.messageId), "forAll" to request.isDeleteAll)

    /**
     * pinMessage and unPinMessage differ only in the on flag.
     */
    suspend fun pinMessage(request: PinMessageRequest): ResultData<Boolean> =
        rpc("message.pin", "groupId" to request.groupId, "messageId" to request.messageId, "on" to true)

    /**
     * Same frame as pinMessage with on set to false.
     */
    suspend fun unPinMessage(request: PinMessageRequest): ResultData<Boolean> =
        rpc("message.pin", "groupId" to request.groupId, "messageId" to request.messageId, "on" to false)

    /**
     * Only the group id is sent.
     */
    suspend fun unPinAllMessage(request: UnPinAllMessageRequest): ResultData<Boolean> = rpc("message.unpinAll", "groupId" to request.groupId)

    /** The pinned messages of a group, newest pin first; null when the server did not answer. */
    suspend fun listPinnedMessage(request: ListPinMessageRequest): List<Message>? =
        (rpc<List<Message>>("message.pinned", "groupId" to request.groupId) as? ResultData.Success)?.data

    /** Typing and other transient events to the group. */
    fun requestEvent(request: RequestEvent) = tell("event", mapOf("groupId" to request.groupId, "type" to request.type))

    /**
     * Like requestEvent, but with a receiverId; no answer is awaited.
     */
    fun sendEvent(request: EventRequest) =
        tell("event", mapOf("groupId" to request.groupId, "receiverId" to request.receiver, "type" to request.type))

    // ---- live location ----

    suspend fun startLiveLocation(request: StartLiveLocationRequest): ResultData<Message> = rpc(
        "location.start", "groupId" to request.groupId, "attachments" to gson.toJson(request),
        "senderName" to preferences.user?.getDisplayName, "senderAvatar" to preferences.user?.getDisplayAvatar)

    /**
     * Sends one frame per request and waits for none; an empty list sends nothing.
     */
    fun updateMultiLiveLocation(requests: List<UpdateLiveLocationRequest>) = requests.forEach {
        tell("location.update", mapOf("groupId" to it.groupId, "messageId" to it.messageId, "latitude" to it.latitude, "longitude" to it.longitude))
    }

    /**
     * Sends only the group and message ids of the live location to stop.
     */
    suspend fun stopLiveLocation(request: StopLiveLocationRequest): ResultData<Message> =
        rpc("location.stop", "groupId" to request.groupId, "messageId" to request.messageId)

    // ---- secret chats ----

    suspend fun startSecretChat(request: StartSecretMessageRequest): ResultData<Group> = rpc(
        "secret.start", "partnerId" to request.receiverUin, "deviceId" to request.deviceId, "identityKey" to request.identityKey,
        "baseKey" to request.baseKey, "oneTimePreKey" to request.oneTimePreKey)

    /**
     * Carries the same key fields as startSecretChat, but for an existing groupId instead of a
     * partner.
     */
    suspend fun acceptSecretChat(request: AcceptSecretMessageRequest): ResultData<Group> = rpc(
        "secret.accept", "groupId" to request.groupId, "deviceId" to request.deviceId, "identityKey" to request.identityKey,
        "baseKey" to request.baseKey, "oneTimePreKey" to request.oneTimePreKey)

    /**
     * Only the request's groupIdSocket is sent, as groupId.
     */
    suspend fun deleteSecretChat(request: DeleteSecretMessageRequest): ResultData<Boolean> =
        rpc("secret.delete", "groupId" to request.groupIdSocket)

    // ---- one-to-one calls ----

    /** Starts a call ([callType] 1 voice, 2 video); [callbackResult] gets the call the server made. */
    fun createCall(
        creatorUin: Long, groupId: Long, members: List<Long>, callType: Int,
        callbackResult: (Call) -> Unit, callbackError: (String?) -> Unit
    ) = requestAsync("call.create", object : CallbackResult<Call> {
        // Turns the two lambdas into the CallbackResult that requestAsync expects.
        override fun callBackSuccess(result: Call) = callbackResult(result)
        // It is called with the server's error text, or null for a non-Failed, non-Success result.
        override fun callBackError(error: String?) = callbackError(error)
    }, "groupId" to groupId, "memberIds" to members, "mediaType" to callType)

    /** Whether a call is still ringing or running: 1 yes, 0 no. */
    fun checkCall(request: CheckCallRequest, callbackResult: CallbackResult<Int>) =
        requestAsync("call.check", callbackResult, "groupId" to request.groupId, "callId" to request.callId)

    /**
     * No answer is awaited; the caller learns the outcome through the call flows.
     */
    fun sendAnswerCall(request: AnswerCallRequest) =
        tell("call.answer", mapOf("groupId" to request.groupId, "callId" to request.callId, "status" to request.status))

    /**
     * The SDP goes to one receiverId within the call.
     */
    fun sendIceSdp(request: IceSdpRequest) = tell("call.sdp", mapOf("groupId" to request.groupId, "callId" to request.callId,
        "receiverId" to request.receiverId, "type" to request.type, "sdp" to request.sdp))

    /**
     * sdpMid and sdpMlineIndex are passed through as given, with the candidate.
     */
    fun sendIceCandidate(request: IceCandidateRequest) = tell("call.ice", mapOf("groupId" to request.groupId,
        "callId" to request.callId, "receiverId" to request.receiverId, "candidate" to request.candidate,
        "sdpMid" to request.sdpMid, "sdpMlineIndex" to request.sdpMlineIndex))

    /**
     * Sends the event's type for this groupId and callId, without an answer.
     */
    fun sendEventCall(request: EventCallRequest) =
        tell("call.event", mapOf("groupId" to request.groupId, "callId" to request.callId, "type" to request.type))

    /**
     * Fire-and-forget, unlike endCallOut and endCallIn, which wait for the answer.
     */
    fun stopCall(request: StopCallRequest) = tell("call.stop", mapOf("groupId" to request.groupId, "callId" to request.callId))

    /** Ends the call this device is on, if any ([call] names it when known). */
    fun stopCalling(call: Call) {
        // An empty callId sends nothing.
        if (call.callId.isNotEmpty()) tell("call.stop", mapOf("groupId" to call.groupId, "callId" to call.callId))
    }

    /**
     * Only callId is sent; the callback gets the server's Boolean answer.
     */
    fun endCallOut(uin: Long, callId: String, callbackResult: (Boolean) -> Unit, callbackError: (String?) -> Unit) =
        requestAsync("call.stop", object : CallbackResult<Boolean> {
            override fun callBackSuccess(result: Boolean) = callbackResult(result)
            override fun callBackError(error: String?) = callbackError(error)
        }, "callId" to callId)

    /**
     * Sends callId and connectId only; callerUin and isRing are not part of the frame.
     */
    fun endCallIn(
        callerUin: Long?, callId: String?, connectId: String, isRing: Boolean,
        callbackResult: (Boolean) -> Unit, callbackError: (String?) -> Unit
    ) = requestAsync("call.stop", object : CallbackResult<Boolean> {
        // Forwards the Boolean from the ack frame unchanged.
        override fun callBackSuccess(result: Boolean) = callbackResult(result)
        // Forwards the Failed message, or null for any other result state.
        override fun callBackError(error: String?) = callbackError(error)
    }, "callId" to callId, "connectId" to connectId)

    // ---- group calls ----

    /** The call as created; its creator is its sender, so the creator's own app shows no invite for it. */
    suspend fun createGroupCall(request: CreateGroupCallRequest): CreateGroupCallResponse? =
        (rpc<CreateGroupCallResponse>("groupcall.create", "groupId" to request.groupId, "mediaType" to request.mediaType)
            as? ResultData.Success)?.data?.let { it.copy(senderUin = it.senderUin ?: it.creatorUin) }

    /**
     * The callback version of createGroupCall; its result is passed on without filling senderUin.
     */
    fun makeGroupCall(request: CreateGroupCallRequest, callbackResult: CallbackResult<CreateGroupCallResponse?>) =
        requestAsync("groupcall.create", callbackResult, "groupId" to request.groupId, "mediaType" to request.mediaType)

    /**
     * Wraps the caller's callback so the joined call is stored before the caller hears of it.
     */
    fun joinGroupCall(request: JoinGroupCallRequest, callbackResult: CallbackResult<JoinGroupCallResponse?>) =
        requestAsync("groupcall.join", object : CallbackResult<JoinGroupCallResponse?> {
            override fun callBackSuccess(result: JoinGroupCallResponse?) {
                // It is set before the caller's callback, so inviteFriend and pingGroupCall called
                // from that callback already see the call.
                joinedGroupCall = result
                callbackResult.callBackSuccess(result)
            }
            override fun callBackError(error: String?) = callbackResult.callBackError(error)
        }, "groupCallId" to request.groupCallId, "messageId" to request.messageId, "name" to request.name, "avatar" to request.avatar)

    /**
     * Clears the joined call before sending, so later invites and pings have no call. The frame
     * carries no fields.
     */
    fun leaveGroupCall() {
        joinedGroupCall = null
        tell("groupcall.leave", emptyMap<String, Any>())
    }

    /**
     * The request is not read; both overloads send the same empty leave frame.
     */
    fun leaveGroupCall(request: LeaveGroupCallRequest) = leaveGroupCall()

    /** Invites [friendId] to the group call this device joined. */
    fun inviteFriend(friendId: Long) {
        // Only works after a successful joinGroupCall; otherwise nothing is sent.
        val call = joinedGroupCall ?: return
        tell("groupcall.invite", mapOf("groupCallId" to call.groupCallId, "messageId" to call.messageId, "inviteUid" to friendId))
    }

    /**
     * Unlike inviteFriend, the group and message ids come from the request, not from the joined
     * call.
     */
    fun inviteGroupCall(request: InviteGroupCallRequest) = tell("groupcall.invite", mapOf(
        "groupId" to request.groupId, "messageId" to request.messageId, "inviteUid" to request.inviteUid))

    /**
     * Before joinGroupCall succeeds, or after leaving, the frame is still sent, with a null
     * groupCallId.
     */
    fun pingGroupCall() = tell("groupcall.ping", mapOf("groupCallId" to joinedGroupCall?.groupCallId))

    /** Whether the group call of [request] is still running. */
    fun checkGroupCallStatus(request: GroupCallStatusRequest, callbackResult: CallbackResult<Boolean>) =
        requestAsync("groupcall.status", callbackResult, "groupId" to request.groupId, "messageId" to request.messageId)

    /**
     * Success goes through f, and Failed keeps its message and code. Any other state becomes a
     * failure with no message.
     */
    private inline fun <T, R> ResultData<T>.map(f: (T) -> R): ResultData<R> = when (this) {
        is ResultData.Success -> resultSuccess(f(data as T))
        is ResultData.Failed -> resultFailed(message, code)
        else -> resultFailed(null)
    }
}
