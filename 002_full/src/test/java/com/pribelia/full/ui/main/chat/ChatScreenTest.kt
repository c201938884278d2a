package com.pribelia.full.ui.main.chat

import android.os.Looper
import com.google.gson.JsonObject
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.stubs.ChatServer
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat screen as the SDK opens it on a user (JOBS.md 3, 14): Ann's chat with Bob on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    companion object {
        private val server = ChatServer { }.start(0)

        @BeforeClass
        @JvmStatic
        fun serverAddress() {
            System.setProperty(SDKApplication.SERVER_URL_PROPERTY, server.url)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as SDKApplication
    private val core get() = EntryPointAccessors.fromApplication(app, SDKApplicationEntryPoint::class.java).netAloSdkCore()
    private var bobId = 0L
    private lateinit var gid: String

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun bobSays(text: String) = synchronized(server.store) {
        server.store.createMessage(bobId, JsonObject().apply { addProperty("groupId", gid); addProperty("message", text) })
    }

    /** Bob wrote "hi ann"; Ann signs in and the SDK opens her chat with Bob, as a host app does. */
    private fun openChatWithBob(): BaseChatFragment {
        val names = listOf("ann", "bob").map { "$it${System.nanoTime()}" }
        val ann = synchronized(server.store) {
            val ids = names.map { server.store.addAccount(it, "pw")["id"].asLong }
            bobId = ids[1]
            gid = server.store.createGroup(ids[1], 3, listOf(ids[0]), null, null)["groupId"].asString
            NeUser(id = ids[0], username = names[0], token = server.store.passwordLogin(names[0], "pw")["token"].asString)
        }
        bobSays("hi ann")
        NetAloSDK.setNetAloUser(ann)
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        NetAloSDK.openNetAloSDK(app, neUserChat = NeUser(id = bobId))
        screen = Robolectric.buildActivity(NetAloActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen!!.get()
        val chat = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.first() as BaseChatFragment
        waitFor("Bob's earlier message shown") { chat.neGroup.id == gid && "hi ann" in chat.rows() }
        return chat
    }

    private var screen: org.robolectric.android.controller.ActivityController<NetAloActivity>? = null

    /** Closes the screen and Ann's connection, so nothing of this test runs on into the next one. */
    @org.junit.After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
        core.getIOSocket.disConnectSocket()
    }

    private fun BaseChatFragment.rows() = listChatAdapter.getData.mapNotNull { it.neMessage?.content }

    @Test
    fun job14_openedChatShowsBobsMessages() {
        val chat = openChatWithBob()
        bobSays("still there?")
        waitFor("Bob's new message shown") { "still there?" in chat.rows() }
    }
}
