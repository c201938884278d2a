/*
 * Exercises the host-facing NetAloSDK calls and the app's launch path under Robolectric, against a
 * ChatServer running in-process. Each test signs a new server account in through setNetAloUser and
 * waits for the socket. It then calls one SDK entry point and polls the core's preferences,
 * repositories or event bus for the result. closeSocket runs after every test so socket work does
 * not carry into the next one.
 */
package com.pribelia.full.ui.sdk

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.pribelia.full.R
import com.google.gson.JsonObject
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.main.call.CallLogCameraFragment
import com.pribelia.full.ui.main.contact.ContactFragment
import com.pribelia.full.ui.main.profile.ProfileFragment
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.SettingResponse
import com.pribelia.lite.util.CallbackResult
import com.pribelia.stubs.ChatServer
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start and the host-facing SDK calls (JOBS.md 1, 2, 4, 5, 7) as a host app makes them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NetAloSdkJobsTest {
    companion object {
        /**
         * One server for the whole class on a free port; every test uses account names of its own.
         */
        private val server = ChatServer { }.start(0)

        @BeforeClass
        @JvmStatic
        fun serverAddress() {
            // job1 checks that the stored sdkConfig's serverUrl equals this address.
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

    /** Signs [name] in on the stand-in server and gives the user as the host hands it to the SDK. */
    private fun account(name: String): NeUser = synchronized(server.store) {
        val id = server.store.addAccount(name, "pw")["id"].asLong
        NeUser(id = id, username = name, token = server.store.passwordLogin(name, "pw")["token"].asString)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun job1_appStartInitialisesTheSdk() {
        // The application sets the SDK up on start, so the config already holds the URL before any
        // call is made.
        assertEquals(server.url, core.getPreferences.sdkConfig?.serverUrl)
        assertNotNull(NetAloSDK.netAloEvent)
        NetAloSDK.initSetting(SettingResponse())
        // initSetting stores a default SettingResponse asynchronously, hence the wait.
        waitFor("setting stored") { core.getPreferences.setting != null }
    }

    @Test
    fun job2_setUserConnectsTheSocket() {
        NetAloSDK.setNetAloUser(account("alice"))
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        assertEquals("alice", core.getPreferences.user?.username)
    }

    /** An expired session is told to the host once (event 12); the next valid sign-in tells it no second time. */
    @Test
    fun job2_anExpiredSessionIsToldOnceAndNotAgainAtTheNextSignIn() {
        // The subscription is opened before any sign-in so no event is missed. An IO-dispatcher
        // coroutine copies every event into told under its lock.
        val events = NetAloSDK.netAloEvent!!.bus.openSubscription()
        val told = mutableListOf<Any>()
        val listening = CoroutineScope(Dispatchers.IO).launch { for (e in events) synchronized(told) { told.add(e) } }
        // Keeps the new account's id and name but swaps the token, so the server refuses this
        // session.
        NetAloSDK.setNetAloUser(account("gail").copy(token = "expired"))
        waitFor("logout told") { synchronized(told) { 12 in told } }
        NetAloSDK.setNetAloUser(account("hugh"))
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        // After the valid sign-in, a second of looper time and a short sleep give a late repeat of
        // event 12 time to arrive before the events are counted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        Thread.sleep(300)
        listening.cancel()
        assertEquals(1, synchronized(told) { told.count { it == 12 } })
    }

    @Test
    fun job4_sendMessageWithoutUi() {
        val bob = account("bob")
        NetAloSDK.setNetAloUser(account("carol"))
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        var before: Boolean? = null
        // checkGroupExist answers through a callback. Before the first message there is no chat
        // with this partner.
        NetAloSDK.checkGroupExist(bob.id!!) { before = it }
        waitFor("group checked") { before != null }
        assertFalse("no chat with bob yet", before!!)
        var sent = false
        NetAloSDK.sendMessage("hello", bob.id!!, { _, _, _ -> sent = true }, { error, _ -> throw AssertionError(error) })
        waitFor("message sent") { sent }
        var exists: Boolean? = null
        NetAloSDK.checkGroupExist(bob.id!!) { exists = it }
        waitFor("group checked") { exists != null }
        assertTrue(exists!!)
        var badges: Int? = null
        // Only the success method is overridden. The badge count expected after the user's own
        // single message is 0.
        NetAloSDK.checkBadgeCount(object : CallbackResult<Int> {
            override fun callBackSuccess(result: Int) { badges = result }
        })
        waitFor("badge count") { badges != null }
        assertEquals(0, badges)
    }

    /** Three quick messages of a chat the app has not seen yet are all stored, each counted unread once. */
    @Test
    fun job4_quickMessagesOfANewChatAllArriveAndCountOnce() {
        val ivan = account("ivan")
        NetAloSDK.setNetAloUser(account("judy"))
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        val gid = synchronized(server.store) {
            // Made on the server, with the signed-in user's id from preferences as the other
            // member.
            server.store.createGroup(ivan.id!!, 3, listOf(core.getPreferences.getUserId), null, null, silent = true)["groupId"].asString
        }
        // Three messages are created about 5 ms apart, each in its own locked call, and their ids
        // are kept for the checks below.
        val ids = (1..3).map { n ->
            Thread.sleep(5)
            synchronized(server.store) {
                server.store.createMessage(ivan.id!!, JsonObject().apply { addProperty("groupId", gid); addProperty("message", "hi $n") })
            }["messageId"].asString
        }
        waitFor("all three stored") { ids.all { core.messageRepository.getMessageById(it) != null } }
        // The sleep lets unread counting settle. 3 means each of the three messages was counted
        // exactly once.
        Thread.sleep(300)
        assertEquals(3, core.groupRepository.getGroupDbById(gid)?.unreadMessageCount)
    }

    @Test
    fun job5_logOutClearsTheSession() {
        NetAloSDK.setNetAloUser(account("dave"))
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        NetAloSDK.logOut()
        waitFor("session cleared") { core.getPreferences.user == null }
        waitFor("socket closed") { !core.getIOSocket.isConnect() }
        // Logging out drops the user and closes the socket, but sdkConfig must remain.
        assertNotNull(core.getPreferences.sdkConfig)
    }

    @Test
    fun job7_firebaseDataReachesTheHostBus() = runBlocking {
        // Starts before the event is sent. yield lets it run up to first(), after it has
        // subscribed. filterIsInstance skips non-map events such as the int codes the bus also
        // carries.
        val received = async {
            withTimeout(10_000) { NetAloSDK.netAloEvent!!.bus.openSubscription().consumeAsFlow().filterIsInstance<Map<*, *>>().first() }
        }
        yield()
        NetAloSDK.eventFireBase(mapOf("type" to "message"))
        assertEquals("message", received.await()["type"])
    }

    /** The app's start: without a stored user the sign-in screen; with one, the main shell with its bottom navigation. */
    @Test
    fun appStartOpensSignInOrTheShellWhoseTabsOpenTheirScreens() {
        assertNotNull("no user stored: the sign-in screen", launchApp().findViewById<View>(R.id.editPhoneNumber))
        // openShell stores the user, launches the app again, and waits for the chat list and a
        // connected socket.
        val shell = openShell(account("erin"))
        assertEquals(View.VISIBLE, shell.findViewById<View>(R.id.navView).visibility)
        val shown = { shell.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment }
        // Each bottom-navigation id is paired with the fragment class it must show. The tap goes
        // through real touch dispatch, and the wait needs that class shown and resumed.
        for ((tab, screen) in listOf<Pair<Int, Class<out Fragment>>>(R.id.callLogFragment to CallLogCameraFragment::class.java,
                R.id.contactFragment to ContactFragment::class.java, R.id.profileFragment to ProfileFragment::class.java)) {
            shell.tap(tab)
            waitFor("tab ${screen.simpleName}") { screen.isInstance(shown()) && shown()!!.isResumed }
        }
    }
}
