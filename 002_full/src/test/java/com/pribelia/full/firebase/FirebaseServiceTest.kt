package com.pribelia.full.firebase

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.main.calling.CallNotificationService
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.stubs.ChatServer
import com.pribelia.stubs.obj
import com.pribelia.stubs.str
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

/** Job 44: pushes from the stand-in reach FirebaseService: MessageWorker posts a message's notification, CallWorker starts the incoming-call one. */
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

    /** Ann signs in with the push stand-in running, then leaves the socket, so the server pushes to her; gives Ann's and Bob's ids. */
    private fun annOffline(): Pair<Long, Long> {
        val ann = "ann${System.nanoTime()}"
        val (annId, bobId) = synchronized(server.store) { server.store.addAccount(ann, "pw")["id"].asLong to server.store.addAccount("bob${System.nanoTime()}", "pw", "Bob")["id"].asLong }
        val token = synchronized(server.store) { server.store.passwordLogin(ann, "pw")["token"].asString }
        Robolectric.buildService(FirebaseService::class.java).create()
        NetAloSDK.setNetAloUser(NeUser(id = annId, username = ann, token = token))
        waitFor("socket signed in and push token stored") { core.getIOSocket.isConnect() && core.getPreferences.fcmToken != null }
        Thread.sleep(500)
        // Ann's device goes away from the socket, so the server queues her pushes.
        synchronized(server.store) { server.store.sessions.filter { it.uid == annId }.forEach { server.store.online(it, false) } }
        return annId to bobId
    }

    @Test
    fun aMessagePushIsHandledAndNotified() {
        val (annId, bobId) = annOffline()
        val gid = synchronized(server.store) { server.store.createGroup(bobId, 3, listOf(annId), null, null).str("groupId") }
        synchronized(server.store) { server.store.createMessage(bobId, obj("groupId" to gid, "message" to "hello Ann", "type" to 0)) }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor("message notification") { notifications.allNotifications.isNotEmpty() }
        val text = notifications.allNotifications.first().extras.getCharSequence(android.app.Notification.EXTRA_TEXT)
        assertTrue("notification text: $text", text.toString().contains("hello Ann"))
    }

    @Test
    fun aCallPushStartsTheIncomingCallNotification() {
        val (annId, bobId) = annOffline()
        // No screen of the app is open: its process runs in the background.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName; importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        val gid = synchronized(server.store) { server.store.createGroup(bobId, 3, listOf(annId), null, null).str("groupId") }
        val callId = synchronized(server.store) { server.store.createCall(bobId, gid, listOf(bobId, annId), 1).str("callId") }
        var started: Intent? = null
        waitFor("call notification service started") { started = shadowOf(app).nextStartedService; started != null }
        assertEquals(CallNotificationService::class.java.name, started!!.component?.className)
        assertEquals(callId, started!!.getParcelableExtra<Call>("call")?.callId)
    }
}
