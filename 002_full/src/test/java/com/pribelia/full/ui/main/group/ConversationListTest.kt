package com.pribelia.full.ui.main.group

import android.os.Looper
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.stubs.ChatServer
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The conversation list (JOBS.md 3, 10) as the SDK opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {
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

    /** Signs [user] in and opens the SDK's screens as a host app does; gives the conversation list. */
    private fun openSdk(user: NeUser): GroupFragment {
        NetAloSDK.setNetAloUser(user)
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        NetAloSDK.openNetAloSDK(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NetAloActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(NetAloActivity::class.java, intent).setup().get()
        waitFor("conversation list shown") { activity.navController.currentDestination?.id == R.id.groupFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.first() as GroupFragment
    }

    @Test
    fun job3_openSdkShowsTheConversationList() {
        val list = openSdk(account("erin"))
        assertTrue(list.isResumed)
        assertEquals("GROUP_FRAGMENT", NetAloSDK.fragmentDisplay)
    }

    @Test
    fun job10_listShowsServerGroupsWithUnreadCounts() {
        val frank = account("frank")
        val gina = account("gina")
        synchronized(server.store) {
            val gid = server.store.createGroup(gina.id!!, 2, listOf(frank.id!!), "Team", null)["groupId"].asString
            repeat(2) { server.store.createMessage(gina.id!!, com.google.gson.JsonObject().apply { addProperty("groupId", gid); addProperty("message", "hi $it") }) }
        }
        val list = openSdk(frank)
        waitFor("group listed") { list.groupAdapter.getData.any { it.name == "Team" } }
        assertEquals(2, list.groupAdapter.getData.single { it.name == "Team" }.unReadCount)
    }
}
