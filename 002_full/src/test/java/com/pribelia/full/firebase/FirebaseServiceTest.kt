/*
 * Runs the app's push handling against one in-process ChatServer shared by every test in the
 * class. Each test signs Ann in through NetAloSDK with FirebaseService created and waits until her
 * push token is stored. It then marks her server sessions offline so the server sends pushes
 * instead of socket events, acts as Bob or Carl through server.store, and polls Robolectric's
 * notification, service and activity shadows until the expected result shows up. freshWorkManager
 * runs before each test and closeScreen after it, so each test starts with its own WorkManager and
 * a closed socket.
 */
package com.pribelia.full.firebase

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.calling.CallNotificationService
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.sdk.SdkClickNotification
import com.pribelia.lite.util.CallbackResult
import com.pribelia.stubs.ChatServer
import com.pribelia.stubs.obj
import com.pribelia.stubs.str
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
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
 * Job 44: pushes from the stand-in reach FirebaseService: MessageWorker posts the notifications of messages, secret chats
 * and new users (none for a muted group or the open chat; a tap opens the SDK screen), CallWorker starts the incoming-call one.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {
    companion object {
        /**
         * Gathers every SMS the server sends; the OTP test reads its code from here. Both the
         * server's writes and the test's reads lock the list.
         */
        private val sms = mutableListOf<String>()
        private val server = ChatServer { synchronized(sms) { sms.add(it) } }.start(0)

        /**
         * Runs once before any test, so the address is set before Robolectric builds each test's
         * application.
         */
        @BeforeClass
        @JvmStatic
        fun serverAddress() {
            System.setProperty(SDKApplication.SERVER_URL_PROPERTY, server.url)
        }
    }

    /**
     * These are getters because Robolectric builds a new application for every test; a stored
     * value would keep the first test's app and core.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SDKApplication
    private val core get() = EntryPointAccessors.fromApplication(app, SDKApplicationEntryPoint::class.java).netAloSdkCore()

    /**
     * Read anew from the shadow on every call. texts gives null for a notification with no
     * EXTRA_TEXT, which the secret-message check relies on.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
    private fun texts() = notifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() }
    /**
     * Holds the activity a test opens so closeScreen can tear it down; it stays null in tests that
     * open no screen.
     */
    private var screen: org.robolectric.android.controller.ActivityController<NetAloActivity>? = null

    /** WorkManager keeps the first instance made in the JVM (an earlier test's app and workers) in a static field: this test's app makes its own. */
    @Before
    fun freshWorkManager() {
        // Both static fields are cleared by reflection, so a renamed field in the library makes
        // getDeclaredField throw and every test here fail in setup.
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    @After
    fun closeScreen() {
        // The teardown chain is skipped when no screen was opened, but the socket is disconnected
        // after every test.
        screen?.pause()?.stop()?.destroy()
        core.getIOSocket.disConnectSocket()
    }

    /** Whether a screen of the app is on view (foreground) or none is (the process is cached). */
    private fun appInForeground(on: Boolean) = shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
        processName = app.packageName
        importance = if (on) ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND else ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
    }))

    /** The next start of CallNotificationService. */
    private fun callNotificationStarted(): Intent {
        var started: Intent? = null
        waitFor("call notification service started") {
            // Drains started services in order until one is CallNotificationService; any other
            // service started before it is consumed and not seen again.
            started = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == CallNotificationService::class.java.name }
            started != null
        }
        return started!!
    }

    private fun bobWrites(bobId: Long, gid: String, text: String) =
        synchronized(server.store) { server.store.createMessage(bobId, obj("groupId" to gid, "message" to text, "type" to 0)) }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Gives up after 15 seconds with the waited-for thing named in the failure; each pass
        // idles the main looper so posted UI work runs, then sleeps 20 ms so server and socket
        // threads can progress.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Ann signs in with the push stand-in running, then leaves the socket, so the server pushes to her; gives Ann's and Bob's ids. */
    private fun annOffline(): Pair<Long, Long> {
        // The nanoTime suffixes keep usernames unique, because all tests share one server and its
        // store.
        val ann = "ann${System.nanoTime()}"
        // Only Bob gets the display name "Bob", which the secret-chat test expects as the
        // notification title.
        val (annId, bobId) = synchronized(server.store) { server.store.addAccount(ann, "pw")["id"].asLong to server.store.addAccount("bob${System.nanoTime()}", "pw", "Bob")["id"].asLong }
        val token = synchronized(server.store) { server.store.passwordLogin(ann, "pw")["token"].asString }
        Robolectric.buildService(FirebaseService::class.java).create()
        NetAloSDK.setNetAloUser(NeUser(id = annId, username = ann, token = token))
        // Both conditions must hold: a connected socket alone does not show that FirebaseService's
        // token has reached the preferences.
        waitFor("socket signed in and push token stored") { core.getIOSocket.isConnect() && core.getPreferences.fcmToken != null }
        Thread.sleep(500)
        // Ann's device goes away from the socket, so the server queues her pushes.
        synchronized(server.store) { server.store.sessions.filter { it.uid == annId }.forEach { server.store.online(it, false) } }
        return annId to bobId
    }

    /** A token the device renews is stored and registered: the server, which had forgotten Ann's device, pushes to her again. */
    @Test
    fun aRenewedTokenIsStoredAndRegistered() {
        val (annId, bobId) = annOffline()
        // The server forgets Ann's device, so the later notification can only appear if onNewToken
        // both saved "renewed" and registered it again.
        synchronized(server.store) { server.store.registerPush(annId, null) }
        Robolectric.buildService(FirebaseService::class.java).create().get().onNewToken("renewed")
        assertEquals("renewed", core.getPreferences.fcmToken)
        Thread.sleep(1000)
        val gid = synchronized(server.store) { server.store.createGroup(bobId, 3, listOf(annId), null, null).str("groupId") }
        bobWrites(bobId, gid!!, "are you there")
        waitFor("message notification") { texts().any { it.orEmpty().contains("are you there") } }
    }

    @Test
    fun aMessagePushIsNotifiedAndItsTapOpensTheChat() = runBlocking {
        val (annId, bobId) = annOffline()
        val gid = synchronized(server.store) { server.store.createGroup(bobId, 3, listOf(annId), null, null).str("groupId") }
        bobWrites(bobId, gid!!, "hello Ann")
        waitFor("message notification") { notifications.isNotEmpty() }
        val text = texts().first()
        assertTrue("notification text: $text", text.toString().contains("hello Ann"))

        // UNDISPATCHED runs the coroutine at once up to its first suspension, so the receive is
        // already waiting before the tapped notification's activity starts.
        val tapped = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(10_000) { NetAloSDK.netAloEvent!!.receive<SdkClickNotification>().first() }
        }
        // Building the activity from the notification's saved content intent stands for the user's
        // tap.
        screen = Robolectric.buildActivity(NetAloActivity::class.java, shadowOf(notifications.first().contentIntent).savedIntent).setup()
        waitFor("the tap told to the host") { tapped.isCompleted }
        assertEquals(SdkClickNotification(bobId, gid), tapped.await())
        // The tap must report Bob and the group to the host and also navigate to the chat screen.
        assertEquals(R.id.chatFragment, screen!!.get().navController.currentDestination?.id)
    }

    @Test
    fun aCallPushStartsTheIncomingCallNotification() {
        val (annId, bobId) = annOffline()
        // The process is reported as cached, so the call push has to ring through
        // CallNotificationService.
        appInForeground(false)
        val gid = synchronized(server.store) { server.store.createGroup(bobId, 3, listOf(annId), null, null).str("groupId") }
        // Members are Bob and Ann with call type 1; the started service's "call" extra must carry
        // the same callId.
        val callId = synchronized(server.store) { server.store.createCall(bobId, gid, listOf(bobId, annId), 1).str("callId") }
        assertEquals(callId, callNotificationStarted().getParcelableExtra<Call>("call")?.callId)
    }

    /** A group call rings with the app in the background; an invitation to another group's call rings in the foreground too. */
    @Test
    fun groupCallAndInvitePushesStartTheIncomingCallNotification() {
        val (annId, bobId) = annOffline()
        val carlId = synchronized(server.store) { server.store.addAccount("carl${System.nanoTime()}", "pw")["id"].asLong }
        appInForeground(false)
        val club = synchronized(server.store) { server.store.createGroup(bobId, 2, listOf(annId, carlId), "Club", null).str("groupId") }
        val clubCall = synchronized(server.store) { server.store.createGroupCall(bobId, club, 1).str("groupCallId") }
        assertEquals(clubCall, callNotificationStarted().getParcelableExtra<Call>("call")?.groupCallId)

        // Ann is not a member of Team and the app is now in the foreground; only the invitation
        // makes her device ring, and invitedUin holds her id as text.
        appInForeground(true)
        val teamCall = synchronized(server.store) {
            val team = server.store.createGroup(carlId, 2, listOf(bobId), "Team", null).str("groupId")
            server.store.createGroupCall(carlId, team, 1).str("groupCallId").also { server.store.inviteGroupCall(carlId, obj("groupCallId" to it, "inviteUid" to annId)) }
        }
        val invite = callNotificationStarted().getParcelableExtra<Call>("call")
        assertEquals(teamCall to annId.toString(), invite?.groupCallId to invite?.invitedUin)
    }

    /** Bob starts a secret chat with Ann, writes in it and deletes it: each push turns the chat's one notification over. */
    @Test
    fun secretChatStartMessageAndDeletePushesAreNotified() {
        val (annId, bobId) = annOffline()
        val gid = synchronized(server.store) { server.store.startSecret(bobId, annId, JsonObject()).str("groupId") }
        // Each check compares the whole list, so the chat's single notification is replaced at
        // each step rather than a new one being added.
        waitFor("start notice") { texts() == listOf("start_secret_chat") }
        assertEquals("Bob", notifications.single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        synchronized(server.store) { server.store.createMessage(bobId, obj("groupId" to gid, "message" to "c1pher", "isEncrypted" to true)) }
        // The encrypted message is notified without any text, so the only entry is null.
        waitFor("secret message notice, without its text") { texts() == listOf(null) }
        synchronized(server.store) { server.store.deleteSecret(bobId, gid) }
        waitFor("delete notice") { texts() == listOf("delete_secret_chat") }
    }

    /** Someone in Ann's address book signs up while her socket is closed: the new-user push is notified under the newcomer's name. */
    @Test
    fun aNewUserPushIsNotifiedWhileTheSocketIsClosed() {
        val (annId, _) = annOffline()
        core.getIOSocket.disConnectSocket()
        // "09" plus up to eight digits gives a new phone number for each run.
        val phone = "09${System.nanoTime() % 100_000_000}"
        synchronized(server.store) { server.store.syncContacts(annId, listOf(phone)); server.store.requestOtp(phone) }
        // The six-digit code is read from the server's SMS log, since the sign-up must be
        // confirmed as a real user would confirm it.
        val code = Regex("SMS to $phone: OTP (\\d{6})").find(synchronized(sms) { sms.joinToString("\n") })!!.groupValues[1]
        synchronized(server.store) { server.store.confirmOtp(phone, code) }
        // The title is expected to be exactly the newcomer's phone number.
        waitFor("new-user notification") { notifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() } == listOf(phone) }
    }

    /** With Ann's chat with Bob open, pushes of that chat and of a group she muted show nothing; another group's does. */
    @Test
    fun noNotificationForTheOpenChatOrAMutedGroup() {
        val (annId, bobId) = annOffline()
        appInForeground(true)
        val (chat, club, team) = synchronized(server.store) {
            // One type-3 chat with no name and two named type-2 groups, all made by Bob with Ann
            // as a member.
            listOf(3 to null, 2 to "Club", 2 to "Team").map { (type, name) -> server.store.createGroup(bobId, type, listOf(annId), name, null).str("groupId")!! }
        }
        // openNetAloSDK starts an activity and the shadow returns that intent; waiting on
        // activeGroup ensures the chat with Bob is the open one before any pushes arrive.
        NetAloSDK.openNetAloSDK(app, neUserChat = NeUser(id = bobId))
        screen = Robolectric.buildActivity(NetAloActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        waitFor("chat with Bob open") { NetAloSDK.activeGroup == chat }
        bobWrites(bobId, club, "club 1")
        waitFor("club notified") { texts() == listOf("club 1") }
        var muted = false
        // The callback's result tells whether the group ended up muted; the wait passes only when
        // isMute is true.
        ViewModelProvider(screen!!.get())[MainSdkViewModel::class.java].groupActionNotification(NeGroup(id = club), object : CallbackResult<NeGroup?> {
            override fun callBackSuccess(result: NeGroup?) { muted = result?.isMute == true }
        })
        waitFor("club muted") { muted }

        bobWrites(bobId, chat, "in the open chat")
        bobWrites(bobId, club, "club 2")
        // The pause gives the open-chat and muted-club pushes time to be handled before Team's
        // push, which the test then waits for.
        Thread.sleep(2500)
        bobWrites(bobId, team, "team")
        waitFor("team notified") { "team" in texts() }
        // A further second and a looper idle let any late notification from the open chat or the
        // muted club appear before the final set is compared.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("club 1", "team"), texts().toSet())
    }
}
