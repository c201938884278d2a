/*
 * Drives the chat screen's view model against an in-process ChatServer that starts once for the
 * class on a free port; its URL reaches the app through a system property. Each test's setup makes
 * two fresh accounts and a one-to-one group on the server's store. It signs the first account into
 * the SDK, waits for the socket, builds the main activity under Robolectric, syncs groups and
 * points the view model at the synced group. Tests call view-model methods, pump the main looper
 * until a callback or event arrives, and then check what the store holds for the other account.
 * Every direct store access in the tests holds the store's lock.
 */
package com.pribelia.full.ui.main.chat

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.ImageBackgroundResponse.ImageBackground
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import com.pribelia.lite.util.CallbackResult
import com.pribelia.stubs.ChatServer
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat screen's view model as the app makes it (Hilt, in the main activity), Ann's side of a one-to-one chat
 * with Bob over the chat-server stand-in (JOBS.md 14, 15, 20, 22).
 */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    companion object {
        /**
         * start(0) takes any free port; the server sits in the companion, so every test of the
         * class shares one server and one store, which is why setup gives each account a unique
         * name.
         */
        private val server = ChatServer { }.start(0)

        @BeforeClass
        @JvmStatic
        fun serverAddress() {
            // Set before any test runs, so the property is in place when Robolectric creates each
            // test's application.
            System.setProperty(SDKApplication.SERVER_URL_PROPERTY, server.url)
        }
    }

    /**
     * Getters rather than stored values: Robolectric makes a new application for each test, so
     * each access looks up the current one and its SDK core.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SDKApplication
    private val core get() = EntryPointAccessors.fromApplication(app, SDKApplicationEntryPoint::class.java).netAloSdkCore()

    /** The connection closes and what the screens left queued runs before the next test's app starts. */
    @org.junit.After
    fun closeSocket() {
        core.getIOSocket.disConnectSocket()
        // idleFor advances Robolectric's clock, so posts delayed by up to five seconds run here
        // rather than later.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
    }
    private var annId = 0L
    private var bobId = 0L
    private lateinit var gid: String
    private lateinit var viewModel: ChatViewModel

    /**
     * Polls the condition and, between checks, runs everything queued on the paused main looper so
     * callbacks posted there can fire, sleeping 20 ms to give network threads time; after 10
     * seconds of wall time it fails with the label, e.g. "timed out waiting for chat synced".
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Bob's side: a message he sends, as the server stores and relays it. */
    private fun bobSays(text: String) = synchronized(server.store) {
        // Creates the message on the store as sent by bobId into gid; the returned JSON carries
        // its messageId, which job20 reads.
        server.store.createMessage(bobId, JsonObject().apply { addProperty("groupId", gid); addProperty("message", text) })
    }

    /**
     * The messages of gid as the store lists them for account uid, read straight from the store to
     * check what the other side received.
     */
    private fun stored(uid: Long) = synchronized(server.store) { server.store.listMessages(uid, gid, null, 0) }.map { it.asJsonObject }

    /** Ann signs in, Bob starts a chat with her; the app syncs it and Ann's chat screen model opens it. */
    @Before
    fun openChat() {
        val (ann, bob) = synchronized(server.store) {
            // nanoTime suffixes keep the names unique across tests that share the one server.
            val names = listOf("ann", "bob").map { "$it${System.nanoTime()}" }
            // ids[0] is the account that signs in and ids[1] creates the group with ids[0] as
            // member; the token from passwordLogin lets the SDK sign ids[0] in.
            names.map { server.store.addAccount(it, "pw")["id"].asLong }.also { ids ->
                gid = server.store.createGroup(ids[1], 3, listOf(ids[0]), null, null)["groupId"].asString
            }.let { ids -> NeUser(id = ids[0], username = names[0], token = server.store.passwordLogin(names[0], "pw")["token"].asString) to ids[1] }
        }
        annId = ann.id!!
        bobId = bob
        NetAloSDK.setNetAloUser(ann)
        // Waits for the SDK's socket to connect after setNetAloUser, before the activity and view
        // model are built.
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        val activity = Robolectric.buildActivity(NetAloActivity::class.java).setup().get()
        // Activity-scoped, so any later ViewModelProvider lookup on the same activity returns this
        // instance.
        viewModel = ViewModelProvider(activity)[ChatViewModel::class.java]
        core.syncGroup()
        // syncGroup pulls the server's groups into the local database; the wait ends once gid is
        // stored there.
        waitFor("chat synced") { viewModel.checkGroupExitsInDb(NeGroup(id = gid)) }
        var group: NeGroup? = null
        // Looks up the chat with bobId; callBackError isn't overridden, so a failure shows only as
        // the wait timing out.
        viewModel.getInfoGroup(NeUser(id = bobId), object : CallbackResult<NeGroup> {
            override fun callBackSuccess(result: NeGroup) { group = result }
        })
        waitFor("chat found") { group != null }
        // Sets the group that the later view-model calls act on; viewModel.neGroup returns it in
        // job22 and job23.
        viewModel.initNeGroup(group!!)
    }

    /**
     * Blocks the test thread for up to 10 seconds waiting for the next event of the bus's flow.
     */
    private fun <T> next(bus: com.pribelia.base.chat.base.SingleShotEventBus<T>): T = runBlocking { withTimeout(10_000) { bus.events.first() } }

    @Test
    fun job14_historyLoads() {
        // The opening load (local page, then the merged one) must be over, or the next request is dropped as a repeat.
        repeat(2) { next(viewModel.listNeMessage) }
        waitFor("opening load over") { !viewModel.isLoading }
        bobSays("hi ann")
        // Asks for a page that should now include the new message; pages are read until one holds
        // it, because pages from earlier loads may still come first, and the test fails only by
        // next timing out.
        viewModel.getListMessage()
        var page: List<NeSubMessage> = next(viewModel.listNeMessage)
        while (page.none { it.neMessage?.content == "hi ann" }) page = next(viewModel.listNeMessage)
    }

    @Test
    fun job15_aTextReachesBob() {
        var sent: String? = null
        // Only a success call carrying an id counts as sent; the message's id is kept so it can be
        // matched against the server's messageId.
        viewModel.createMessage("hello bob", type = 0, callbackSuccess = { _, id, message -> if (id != null) sent = message?.id },
            callbackError = { error, _ -> throw AssertionError(error) })
        waitFor("message sent") { sent != null }
        // The other account sees exactly one message, the one just sent, with the id the callback
        // gave.
        assertEquals(listOf("hello bob"), stored(bobId).map { it["message"].asString })
        assertEquals(sent, stored(bobId).single()["messageId"].asString)
    }

    /** Sends [text] as Ann and gives the message as the server accepted it. */
    private fun annSays(text: String): NeMessage {
        var sent: NeMessage? = null
        viewModel.createMessage(text, type = 0, callbackSuccess = { _, id, message -> if (id != null) sent = message },
            callbackError = { error, _ -> throw AssertionError(error) })
        waitFor("message sent") { sent != null }
        return sent!!
    }

    @Test
    fun job20_ownMessageIsDeletedForBothButNotBobs() {
        val mine = annSays("oops")
        // One message from each side: mine from the signed-in account, his from bobId.
        val his = bobSays("keep")["messageId"].asString
        val results = mutableListOf<String?>()
        val callback = object : CallbackResult<String> {
            override fun callBackSuccess(result: String) { results += "deleted $result" }
            override fun callBackError(error: String?) { results += "refused" }
        }
        // Deleting the other account's message must end in callBackError, so "refused" is recorded
        // before the own delete starts.
        viewModel.deleteMessage(gid.toLong(), his, true, callback)
        waitFor("refused") { results.isNotEmpty() }
        viewModel.deleteMessage(gid.toLong(), mine.id, true, callback)
        waitFor("deleted") { results.size == 2 }
        // The order of results is checked too, and the store for bobId keeps only the other
        // account's message.
        assertEquals(listOf("refused", "deleted ${mine.id}"), results)
        assertEquals(listOf(his), stored(bobId).map { it["messageId"].asString })
    }

    @Test
    fun job22_pinnedMessageIsInBobsPinList() {
        val message = annSays("remember this")
        var pins: NeGroup? = null
        // callBackSuccess gets the group with its updated pin list, which is read from
        // pinListMessage.
        viewModel.updatePinMessage(message, viewModel.neGroup!!, object : CallbackResult<NeGroup?> {
            override fun callBackSuccess(result: NeGroup?) { pins = result }
        })
        waitFor("pin synced") { pins != null }
        assertEquals(listOf("remember this"), pins!!.pinListMessage?.map { it.content })
        // Checks the server as well: the pin list for bobId holds the same message id.
        val bobsPins = synchronized(server.store) { server.store.pinnedMessages(bobId, gid) }.map { it.asJsonObject["messageId"].asString }
        assertEquals(listOf(message.id), bobsPins)
    }

    @Test
    fun aRefusedSendIsMarkedFailedAndItsRetryDelivers() {
        // With the block set on the store, the server refuses the send; the second argument of
        // callbackError is the failed message's temporary id.
        synchronized(server.store) { server.store.block(bobId, gid, annId, true) }
        var failed: String? = null
        viewModel.createMessage("let me in", type = 0, callbackSuccess = { _, _, _ -> }, callbackError = { _, id -> failed = id })
        waitFor("send refused") { failed != null }
        // The refused message stays in local storage, found by that temporary id, with
        // messageStatus -1, and nothing reached the other account.
        assertEquals(-1L, viewModel.getMessageById(failed)?.messageStatus)
        assertTrue(stored(bobId).isEmpty())

        synchronized(server.store) { server.store.block(bobId, gid, annId, false) }
        // Once unblocked, the same local message is resent; callbackError throws so a failed retry
        // ends the test at once, and the progress callbacks stay empty for a text message.
        viewModel.retryMessage(viewModel.getMessageById(failed)!!, app, callbackError = { _, _, _ -> throw AssertionError("retry failed") },
            callbackCompressProgress = { _, _, _, _, _, _ -> }, callbackUploadProgress = { _, _, _, _, _, _, _ -> })
        // dataRetryMessage emits the resent message, and its tempId links it to the refused one.
        assertEquals(failed, next(viewModel.dataRetryMessage).tempId)
        assertEquals(listOf("let me in"), stored(bobId).map { it["message"].asString })
    }

    @Test
    fun job23_pickedBackgroundIsSetForBob() {
        synchronized(server.store) { server.store.addBackground("${server.url}files/sea.jpg") }
        var offered: List<ImageBackground>? = null
        viewModel.getBackgroundImages(object : CallbackResult<List<ImageBackground>> {
            override fun callBackSuccess(result: List<ImageBackground>) { offered = result }
        })
        waitFor("backgrounds") { offered != null }
        var updated: NeGroup? = null
        // single() fails unless the server offered exactly one background; its URL is sent in the
        // request.
        viewModel.updateGroupBackground(viewModel.neGroup!!, UpdateBackgroundRequest(true, offered!!.single().backgroundUrl), object : CallbackResult<NeGroup> {
            override fun callBackSuccess(result: NeGroup) { updated = result }
        })
        waitFor("background set") { updated != null }
        assertEquals("${server.url}files/sea.jpg", updated!!.background?.background_url)
        val bobsView = synchronized(server.store) { server.store.getGroup(bobId, gid) }["background"].asString
        // Reads the group on the server as bobId sees it and checks only that the stored
        // background mentions sea.jpg.
        assertTrue(bobsView, "sea.jpg" in bobsView)
    }
}
