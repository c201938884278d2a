/*
 * Drives the sticker flow end to end under Robolectric against a ChatServer running in-process.
 * Each test signs a new account in, opens NetAloActivity, and works through
 * StickersMarketViewModel and ChatViewModel. It then checks what the server's store recorded.
 * Every asynchronous step is awaited with waitFor, which pumps the main looper between polls so
 * that posted callbacks can run. Setup order matters: the socket must report connected before
 * openNetAloSDK is called, and the activity is built from the intent that call started.
 */
package com.pribelia.full.ui.main.stickers

import android.os.Looper
import com.google.gson.JsonParser
import androidx.lifecycle.ViewModelProvider
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.main.chat.ChatViewModel
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.database.sticker.StickerEntity
import com.pribelia.lite.entity.ui.SubNeCategory
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
import com.pribelia.stubs.ChatServer
import dagger.hilt.android.EntryPointAccessors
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
 * Stickers (JOBS.md 18) from Ann's main activity: the sticker store opens from the chat model and lists the market
 * pack, its view model adds the pack, the chat screen's model sends one of its stickers to Bob on the chat-server
 * stand-in, and the pack is removed again; the "like" sticker reaches Bob too.
 */
@RunWith(RobolectricTestRunner::class)
class StickersTest {
    companion object {
        /**
         * Started once per class on port 0, so the system picks a free port. Its accounts outlive
         * each test, which is why every account and pack name gets a nanoTime suffix.
         */
        private val server = ChatServer { }.start(0)

        @BeforeClass
        @JvmStatic
        fun serverAddress() {
            // Set before any test runs, so the application each test starts reads this address as
            // its server URL.
            System.setProperty(SDKApplication.SERVER_URL_PROPERTY, server.url)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as SDKApplication
    private val core get() = EntryPointAccessors.fromApplication(app, SDKApplicationEntryPoint::class.java).netAloSdkCore()

    /** The connection closes and what the screens left queued runs before the next test's app starts. */
    @org.junit.After
    fun closeSocket() {
        core.getIOSocket.disConnectSocket()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
    }
    /**
     * Filled by signIn before every test: the two account ids and the id of the chat group between
     * them.
     */
    private var annId = 0L
    private var bobId = 0L
    private lateinit var gid: String
    private lateinit var activity: NetAloActivity

    /**
     * Polls for up to ten seconds of wall time. Between checks it runs every due main-looper task
     * and sleeps 20 ms so socket and database threads can progress. A condition already true
     * returns at once, and on timeout the assertion message names what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Ann signs in with her main activity open; Bob has a chat with her. */
    @Before
    fun signIn() {
        // Accounts, group and login are made under the server store's lock, because the server
        // handles requests on its own threads.
        val ann = synchronized(server.store) {
            val names = listOf("ann", "bob").map { "$it${System.nanoTime()}" }
            val ids = names.map { server.store.addAccount(it, "pw")["id"].asLong }
            bobId = ids[1]
            gid = server.store.createGroup(bobId, 3, listOf(ids[0]), null, null)["groupId"].asString
            NeUser(id = ids[0], username = names[0], token = server.store.passwordLogin(names[0], "pw")["token"].asString)
        }
        annId = ann.id!!
        NetAloSDK.setNetAloUser(ann)
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        NetAloSDK.openNetAloSDK(app)
        // openNetAloSDK starts an activity on the application. Its intent is taken from the
        // shadow's nextStartedActivity, and setup() runs create, start, resume and visible.
        activity = Robolectric.buildActivity(NetAloActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** Ann's chat screen model with her chat with Bob open. */
    private fun chatWithBob(): ChatViewModel {
        val chat = ViewModelProvider(activity)[ChatViewModel::class.java]
        core.syncGroup()
        waitFor("chat synced") { chat.checkGroupExitsInDb(NeGroup(id = gid)) }
        var group: NeGroup? = null
        // Only the success callback is overridden, so a failed lookup leaves group null and the
        // wait below times out.
        chat.getInfoGroup(NeUser(id = bobId), object : CallbackResult<NeGroup> {
            override fun callBackSuccess(result: NeGroup) { group = result }
        })
        waitFor("chat found") { group != null }
        chat.initNeGroup(group!!)
        return chat
    }

    /**
     * single() throws on zero or several messages, so each test that uses it must have sent
     * exactly one message to this group.
     */
    private fun bobsMessage() = synchronized(server.store) { server.store.listMessages(bobId, gid, null, 0) }.single().asJsonObject

    /** A pack added from the store shows in the chat's sticker panel, one of its stickers reaches Bob, and the pack is removed again. */
    @Test
    fun job18_packFromTheStoreIsAddedUsedAndRemoved() {
        val packId = synchronized(server.store) {
            server.store.addStickerPack("cats${System.nanoTime()}", false, 0, listOf("cat.png" to byteArrayOf(1, 2, 3)))["serverId"].asInt
        }
        ViewModelProvider(activity)[ChatViewModel::class.java].openStickersMarket()
        var all: StickersDownloadFragment? = null
        // The fragment tree is walked again on every poll because the fragments appear
        // asynchronously. The wait needs the download fragment resumed, its adapter holding
        // exactly one item and row 0 bound, so the list is really on screen.
        waitFor("store lists the pack") {
            all = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments
                .filterIsInstance<StickersStoreFragment>().firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<StickersDownloadFragment>()?.firstOrNull()
            all?.isResumed == true && all!!.downloadStickersMarketAdapter.itemCount == 1 &&
                all!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvStickersDownload).findViewHolderForAdapterPosition(0) != null
        }
        val store = all!!.viewModel
        var added = false
        store.downloadSelectedStickerFromMarket(StickerEntity(id = packId), { added = true }, { throw AssertionError("download failed") })
        waitFor("pack added") { added }
        // A lambda, so the same query of the user's current packs, mapped to their category
        // serverId, can run again after removal.
        val mine = { var packs: List<Int?>? = null; store.getAllCurrentSticker { packs = it.map { c -> c.neCategory.serverId } }; waitFor("my packs") { packs != null }; packs!! }
        assertEquals(listOf(packId), mine())
        // The server's own record of the user's packs is polled separately. It holds ids as
        // strings, hence the "$packId" comparison.
        waitFor("server has it") { synchronized(server.store) { server.store.myStickers(annId) }.map { it.asString } == listOf("$packId") }

        val chat = chatWithBob()
        var panel: List<SubNeCategory>? = null
        chat.getStickerCategory { categories, _ -> panel = categories }
        waitFor("sticker panel") { panel != null }
        var sent = false
        // single() picks the category of the new pack and its only sticker, failing if either is
        // missing or repeated. The send counts only when the success callback gets a non-null id.
        chat.createStickerMessage(panel!!.single { it.neCategory.serverId == packId }.neCategory.stickers!!.single(),
            { _, id, _ -> if (id != null) sent = true }, { error, _ -> throw AssertionError(error) })
        waitFor("sticker sent") { sent }
        assertEquals(10, bobsMessage()["type"].asInt)
        // The attachments are a JSON string whose stickerCategoryServerId must equal the pack's
        // server id.
        assertEquals(packId, JsonParser.parseString(bobsMessage()["attachments"].asString).asJsonObject["stickerCategoryServerId"].asInt)

        // The local list must be empty at once, while the server's list is polled until it reaches
        // size 0.
        store.removeStickerOfCurrent(packId)
        assertEquals(listOf<Int?>(), mine())
        waitFor("server dropped it") { synchronized(server.store) { server.store.myStickers(annId) }.size() == 0 }
    }

    /** Ann taps a sticker of one of her packs in the chat screen's sticker panel: it reaches Bob. */
    @Test
    fun job18_stickerTappedInTheChatsPanelReachesBob() {
        // With two packs the panel opens on the first one.
        val market = ViewModelProvider(activity)[StickersMarketViewModel::class.java]
        for (pack in listOf("dogs", "owls")) {
            val packId = synchronized(server.store) {
                server.store.addStickerPack("$pack${System.nanoTime()}", false, 0, listOf("$pack.png" to byteArrayOf(1, 2, 3)))["serverId"].asInt
            }
            var added = false
            // Each add is awaited before the next pack is created, so the two packs are added in a
            // fixed order.
            market.downloadSelectedStickerFromMarket(StickerEntity(id = packId), { added = true }, { throw AssertionError("download failed") })
            waitFor("pack added") { added }
        }
        val chat = chatWithBob()
        chat.openChat(chat.neGroup!!)
        var screen: com.pribelia.full.ui.main.chat.BaseChatFragment? = null
        waitFor("chat shown") {
            screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments
                .filterIsInstance<com.pribelia.full.ui.main.chat.BaseChatFragment>().firstOrNull()
            screen?.isResumed == true
        }
        val view = screen!!.requireView()
        view.findViewById<android.view.View>(R.id.button_sticker).performClick()
        var grid: androidx.recyclerview.widget.RecyclerView? = null
        waitFor("pack's stickers shown") {
            // Inside the sticker pager, the page tagged "1" is looked up. The wait ends once its
            // rcv_sticker grid has row 0 bound, and that row is then tapped.
            grid = view.findViewById<android.view.View>(R.id.vp_sticker_list).findViewWithTag<android.view.View>("1")?.findViewById(R.id.rcv_sticker)
            grid?.findViewHolderForAdapterPosition(0) != null
        }
        grid!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivSticker).performClick()
        // Unlike bobsMessage, this accepts any number of messages and waits for one with type 10.
        waitFor("sticker at Bob") { synchronized(server.store) { server.store.listMessages(bobId, gid, null, 0) }.any { it.asJsonObject["type"].asInt == 10 } }
    }

    @Test
    fun job18_stickerMessageReachesBob() {
        val chat = chatWithBob()
        var sent = false
        // Sends with null as the second argument and type 6; the server's single stored message
        // must then carry type 6.
        chat.createMessage("• • •", null, 6, false, { _, id, _ -> if (id != null) sent = true }, { error, _ -> throw AssertionError(error) })
        waitFor("sticker sent") { sent }
        assertEquals(6, bobsMessage()["type"].asInt)
    }
}
