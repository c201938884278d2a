/*
 * Starts a ChatServer and gives each Client its own prefs pointing at that server, plus its own
 * ChatApi, IOSocket, DbManager and repositories, so two users act independently against one
 * server. Ann signs up with a one-time code read from the texts the server sends, and Bob signs in
 * with a password on an account added to the server's store. Only after both are signed in do
 * their sockets connect. Ann then creates a group and a message, Bob marks it seen and reads the
 * chat list and messages. Last come refusals: an unknown conversation, calls after disconnect, and
 * an unknown session token.
 */
package com.pribelia.lite.socket

import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.define.SocketState
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.mapper.Attachment_SK_DB_Mapper
import com.pribelia.lite.mapper.Group_DB_UI_Mapper
import com.pribelia.lite.network.ChatApi
import com.pribelia.lite.network.model.response.OtpConfirmResponse
import com.pribelia.lite.repository.AuthRepository
import com.pribelia.lite.hilt.executor.PostExecutionThread
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.repository.base.State
import com.pribelia.lite.repository.configs.GroupConfig
import com.pribelia.lite.repository.configs.MessageConfig
import com.pribelia.lite.repository.handlefile.UploadRepository
import com.pribelia.lite.sdk.SdkConfig
import com.pribelia.lite.socket.request.CreateMessageRequest
import com.pribelia.lite.util.CallbackResult
import com.pribelia.stubs.ChatServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Two users sign in to the stand-in through AuthRepository, chat over their own sockets and read the chat list and page through SocketRepository. */
@RunWith(RobolectricTestRunner::class)
class IOSocketTest {
    /**
     * Both the server's callback and the test lock this list before touching it.
     */
    private val sms = mutableListOf<String>()
    private val server = ChatServer { synchronized(sms) { sms.add(it) } }.start(0)
    private val context = RuntimeEnvironment.getApplication()

    /** One client: its own session store, REST API, socket and auth repository. */
    private inner class Client {
        val prefs = PreferencesHelperImpl(context).apply { sdkConfig = SdkConfig(serverUrl = server.url) }
        val api = ChatApi(prefs)
        val socket = IOSocket(prefs)
        val db = DbManager(context)
        val groups = GroupRepository(context, db, prefs, socket, api, Group_DB_UI_Mapper(Attachment_SK_DB_Mapper()), Attachment_SK_DB_Mapper())
        val auth = AuthRepository(api, prefs, socket, groups)
        val repo = SocketRepository(socket, prefs, db, PostExecutionThread(), groups, UploadRepository(context, api, prefs), Attachment_SK_DB_Mapper(), api)

        // Turns the socket's connect callback into a suspend call, and throws
        // TimeoutCancellationException if no answer comes within 10 seconds.
        suspend fun connect(): Boolean {
            val ok = CompletableDeferred<Boolean>()
            socket.connectSocket({ ok.complete(it) })
            return withTimeout(10_000) { ok.await() }
        }
    }

    /**
     * Stops the server after each test.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun signedInUsersExchangeAMessageAndItsSeenStatusWhileWrongCredentialsAreRefused() = runBlocking {
        val ann = Client()
        ann.auth.login("+15550001").first()
        // Takes the six digits after "OTP " in the newest text, and throws if none match.
        val code = synchronized(sms) { Regex("OTP (\\d{6})").find(sms.last())!!.groupValues[1] }
        // The wrong code is picked so it can't equal the real one, for example 111111 when the
        // real code is 000000.
        assertTrue(ann.auth.confirmRegisterOTP(if (code == "000000") "111111" else "000000").first() is ApiResponseError)
        val otp = ann.auth.confirmRegisterOTP(code).first() as ApiResponseSuccess
        assertEquals(OtpConfirmResponse.NEW_USER, otp.data?.code)
        // Ann's user id is read from her prefs only after this session call.
        ann.auth.getSessionForChangeProfile(otp.data!!.dataLogin!!.token!!).first()
        val annId = ann.prefs.getUserId

        val bob = Client()
        // The account is added under the store's own lock.
        synchronized(server.store) { server.store.addAccount("bob", "secret", "Bob") }
        assertTrue(bob.auth.loginWithPassword("bob", "wrong").first() is ApiResponseError)
        val login = (bob.auth.loginWithPassword("bob", "secret").first() as ApiResponseSuccess).data!!
        bob.auth.getCurrentUser(login.token).first()
        val bobId = bob.prefs.getUserId
        // The id stored in Bob's prefs must match the one the login returned.
        assertEquals(login.user_id, bobId)

        // Because of &&, Bob connects only if Ann's connect succeeded.
        assertTrue(ann.connect() && bob.connect())
        assertTrue(ann.socket.isConnect())
        // Creates a group of type 3 with both users, and Bob must hear of it within 5 seconds with
        // the same group id.
        val group = (ann.socket.createGroup(annId, 3, listOf(annId, bobId), null, null, null, null) as ResultData.Success).data!!
        assertEquals(group.groupId, withTimeout(5_000) { bob.socket.flowCreateGroup.filterNotNull().first() }.groupId)

        val sent = ann.socket.createMessage(CreateMessageRequest(conversationId = group.groupId.toString(), type = 0, id = "c1", content = "hello"))
        val mine = (sent as ResultData.Success).data!!
        val got = withTimeout(5_000) { bob.socket.flowMessage.filterNotNull().first() }
        // Bob must get the server's message id and the text, with the sender given as Ann's id as
        // a string.
        assertEquals(listOf(mine.messageId, "hello", annId.toString()), listOf(got.messageId, got.message, got.senderId))

        val seen = CompletableDeferred<Boolean>()
        // Bob sets status 5 on the received message, and an error reply fails the wait with that
        // error.
        bob.socket.updateMessage(got.groupId, got.messageId, null, 5, object : CallbackResult<Boolean> {
            override fun callBackSuccess(result: Boolean) { seen.complete(result) }
            override fun callBackError(error: String?) { seen.completeExceptionally(AssertionError(error)) }
        })
        assertTrue(withTimeout(5_000) { seen.await() })
        // Only updates for Ann's own message count, and the one she sees must carry status 5.
        assertEquals(5, withTimeout(5_000) { ann.socket.flowUpdateMessage.filterNotNull().first { it.messageId == mine.messageId } }.status)

        // Collects every state the flow emits and uses the last one, which must be the merged
        // result.
        val chats = bob.repo.getListGroup(GroupConfig()).toList().last() as State.SuccessMerged
        val chat = chats.data.single { it.id == group.groupId.toString() }
        // The chat's name is expected to be Ann's phone number.
        assertEquals("+15550001", chat.name)
        val page = bob.repo.getListMessage(MessageConfig(neRoom = chat)).toList().last() as State.SuccessMerged
        assertEquals(listOf("hello"), page.data.map { it.content })

        // Sending to a conversation that doesn't exist must fail with code 404.
        val refused = bob.socket.createMessage(CreateMessageRequest(conversationId = "424242", type = 0, id = "c2", content = "x"))
        assertEquals(404, (refused as ResultData.Failed).code)
        bob.socket.disConnectSocket()
        assertEquals(SocketState.DISCONNECTED, bob.socket.flowState.value)
        // After disconnecting, fetching a group over the socket must fail.
        assertTrue(bob.socket.getGroup(group.groupId.toString()) is ResultData.Failed)

        val stranger = Client().apply { prefs.token = "not-a-session" }
        assertEquals(false, stranger.connect())
        // With a token the server doesn't know, connect must report false and the socket must
        // record a refused login.
        assertEquals(SocketState.LOGIN_FAILED, stranger.socket.flowState.value)
        // The refusal belongs to its session: a collector started once another session is stored does not hear it.
        stranger.prefs.token = login.token
        assertEquals(SocketState.DISCONNECTED, stranger.socket.flowState.first())
    }
}
