package com.pribelia.full.ui.main

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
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

/** Job 37: Ann's app starts a secret chat with Bob and accepts the one Bob starts, over the chat-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SecretChatTest {
    companion object {
        private val server = ChatServer { }.start(0)

        @BeforeClass
        @JvmStatic
        fun serverAddress() {
            System.setProperty(SDKApplication.SERVER_URL_PROPERTY, server.url)
        }
    }

    private val core get() = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SDKApplicationEntryPoint::class.java).netAloSdkCore()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun secretChatsOf(uid: Long) =
        synchronized(server.store) { server.store.listGroups(uid, 0, 50, null) }.map { it.asJsonObject }.filter { it["type"].asInt == 1 }

    @Test
    fun job37_aSecretChatIsStartedAndAnIncomingOneAccepted() {
        val (ann, bobId) = synchronized(server.store) {
            val ids = listOf("ann", "bob").map { server.store.addAccount(it, "pw")["id"].asLong }
            NeUser(id = ids[0], username = "ann", token = server.store.passwordLogin("ann", "pw")["token"].asString) to ids[1]
        }
        NetAloSDK.setNetAloUser(ann)
        waitFor("socket signed in") { core.getIOSocket.isConnect() }
        NetAloSDK.openNetAloSDK(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(NetAloActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val viewModel = ViewModelProvider(activity)[MainSdkViewModel::class.java]

        viewModel.startSecretChat(NeUser(id = bobId), object : CallbackResult<String?> {
            override fun callBackError(error: String?) = throw AssertionError(error)
        })
        waitFor("the secret chat opens") { activity.navController.currentDestination?.id == R.id.chatFragment }
        assertEquals(listOf(ann.id.toString()), secretChatsOf(bobId).map { it["ownerId"].asString })

        val started = synchronized(server.store) { server.store.startSecret(bobId, ann.id!!, JsonObject()) }
        val gid = started["groupId"].asString
        waitFor("Ann's app accepts") { synchronized(server.store) { server.store.getGroup(bobId, gid) }["status"]?.asInt == 1 }
        assertEquals(ann.id.toString(), synchronized(server.store) { server.store.getGroup(bobId, gid) }["secrets"].asJsonArray.single().asJsonObject["uin"].asString)
    }
}
