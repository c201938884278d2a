package com.pribelia.full.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.stubs.ChatServer
import com.pribelia.stubs.obj
import com.pribelia.stubs.str
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 44: a message push from the stand-in reaches FirebaseService, and MessageWorker posts its notification. */
@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {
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

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aMessagePushIsHandledAndNotified() {
        val (annId, bobId) = synchronized(server.store) { server.store.addAccount("ann", "pw")["id"].asLong to server.store.addAccount("bob", "pw", "Bob")["id"].asLong }
        val token = synchronized(server.store) { server.store.passwordLogin("ann", "pw")["token"].asString }
        Robolectric.buildService(FirebaseService::class.java).create()
        NetAloSDK.setNetAloUser(NeUser(id = annId, username = "ann", token = token))
        waitFor("socket signed in and push token stored") { core.getIOSocket.isConnect() && core.getPreferences.fcmToken != null }
        Thread.sleep(500)
        // Ann's device goes away from the socket, so the server queues her pushes.
        synchronized(server.store) { server.store.sessions.filter { it.uid == annId }.forEach { server.store.online(it, false) } }

        val gid = synchronized(server.store) { server.store.createGroup(bobId, 3, listOf(annId), null, null).str("groupId") }
        synchronized(server.store) { server.store.createMessage(bobId, obj("groupId" to gid, "message" to "hello Ann", "type" to 0)) }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor("message notification") { notifications.allNotifications.isNotEmpty() }
    }
}
