package com.pribelia.full.ui.main.calling

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.ContextWrapper
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplication
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.chat.BaseChatFragment
import com.pribelia.full.ui.main.group.ChatInfoFragment
import com.pribelia.full.ui.main.group.GroupFragment
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.ui.sdk.openShell
import com.pribelia.full.ui.sdk.swipeTowardsStart
import com.pribelia.full.ui.sdk.tap
import com.pribelia.full.ui.sdk.touch
import com.pribelia.full.widget.swipe_layout.SwipeLayout
import com.pribelia.lite.entity.fcm.FcmNotification
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.socket.EventType
import com.pribelia.lite.entity.socket.IceSdpType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.socket.IOSocket
import com.pribelia.lite.socket.request.AnswerCallRequest
import com.pribelia.lite.socket.request.CreateGroupCallRequest
import com.pribelia.lite.socket.request.EventRequest
import com.pribelia.lite.socket.request.IceCandidateRequest
import com.pribelia.lite.socket.request.IceSdpRequest
import com.pribelia.stubs.ChatServer
import com.pribelia.base.chat.network.ResultData
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings

/**
 * The call screens as the app opens them (JOBS.md 33, 34, 35, 36): Ann is the app's signed-in user, Bob is another
 * phone, with his own session store and socket, on the same chat-server stand-in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CallScreensTest {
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
    private var annId = 0L
    private var bobId = 0L
    private lateinit var bob: IOSocket

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val names = listOf("ann", "bob").map { "$it${System.nanoTime()}" }

    @Before
    fun signIn() {
        val (ann, bobToken) = synchronized(server.store) {
            val ids = names.map { server.store.addAccount(it, "pw")["id"].asLong }
            bobId = ids[1]
            NeUser(id = ids[0], username = names[0], token = server.store.passwordLogin(names[0], "pw")["token"].asString) to
                server.store.passwordLogin(names[1], "pw")["token"].asString
        }
        annId = ann.id!!
        NetAloSDK.setNetAloUser(ann)
        waitFor("Ann's socket signed in") { core.getIOSocket.isConnect() }
        // Bob's phone keeps its session in its own preferences file.
        val bobPhone = object : ContextWrapper(app) {
            override fun getSharedPreferences(name: String?, mode: Int) = super.getSharedPreferences("bob-$name", mode)
        }
        bob = IOSocket(PreferencesHelperImpl(bobPhone).apply { token = bobToken })
        bob.connectSocket()
        waitFor("Bob's socket signed in") { bob.isConnect() }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // A call screen asks to dismiss the lock screen, as it shows over it.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
    }

    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>, args: Bundle? = null): T =
        Robolectric.buildActivity(type, Intent(app, type).apply { args?.let { putExtras(it) } }).also { screens += it }.setup().get()

    /** Closes the screens (a call screen clears the on-call flag as it stops) and Bob's socket. */
    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
        bob.disConnectSocket()
        // The SDK object outlives the test's application: a call kept there would ring in the next test's main screen.
        NetAloSDK.mainViewModelCall = null
    }

    private fun group(type: Int) = synchronized(server.store) { server.store.createGroup(annId, type, listOf(bobId), null, null)["groupId"].asString }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** From the app's start Ann opens the main shell and touches her chat with Bob, group [gid], in its list. */
    private fun openChatWithBob(gid: String): NetAloActivity {
        val shell = openShell(core.getPreferences.user!!)
        val list = shell.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.first { it is GroupFragment } as GroupFragment
        var row: View? = null
        waitFor("Bob's chat listed") {
            row = list.requireView().findViewById<RecyclerView>(R.id.rcvGroup)
                .findViewHolderForAdapterPosition(list.groupAdapter.getData.indexOfFirst { it.id == gid })?.itemView
            row != null
        }
        touch(row!!.findViewById(R.id.layoutGroup))
        return shell
    }

    /** Ann touches the open chat's call [button] (voice or video); gives the call screen that it starts. */
    private fun touchCall(shell: NetAloActivity, button: Int): OutComeActivity {
        val host = shell.supportFragmentManager.findFragmentById(R.id.nav_host)!!
        var call: View? = null
        waitFor("the chat's call button") {
            call = host.childFragmentManager.fragments.firstOrNull { it is BaseChatFragment }?.view?.findViewById(button)
            call?.isShown == true
        }
        touch(call!!)
        return started(OutComeActivity::class.java)
    }

    /** The screen of [type] that the app starts, created and resumed as Android does. */
    private fun <T : Activity> started(type: Class<T>): T {
        var started: Intent? = null
        waitFor("${type.simpleName} started") {
            started = shadowOf(app).nextStartedActivity ?: started
            started?.component?.className == type.name
        }
        return Robolectric.buildActivity(type, started).also { screens += it }.setup().get()
    }

    /** Two seconds pass with [activity] open. */
    private fun staysOpen(activity: Activity, what: String) {
        val end = System.currentTimeMillis() + 2_000
        waitFor("two seconds on $what") { assertTrue("$what closed", !activity.isFinishing); System.currentTimeMillis() > end }
    }

    /**
     * From the app's start Ann taps her chat with Bob and its voice-call button; Bob's phone answers and sends its SDP
     * answer and an ICE candidate, as a device does. The call stays on its connected screen until Ann touches hang up.
     */
    @Test
    fun job33_anAnsweredCallStaysConnectedAfterBobsSdpAndIceAndHangingUpEndsItForHim() {
        val gid = group(3)
        val ringing = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { bob.flowStartCall.first() }
        val activity = touchCall(openChatWithBob(gid), R.id.imgVoiceCall)
        waitFor("Bob's phone rings") { ringing.isCompleted }
        val call = (ringing.getCompleted() as ResultData.Success).data!!
        assertEquals(gid, call.groupId)
        assertEquals(annId.toString(), call.mCallerUin)
        waitFor("the call is created") { activity.viewModel.call != null }

        bob.sendAnswerCall(AnswerCallRequest(gid, call.callId, bobId, EndCallStatus.ANSWER.value))
        waitFor("Ann's offer reaches Bob") { bob.flowIceSdp.value?.callId == call.callId }
        bob.sendIceSdp(IceSdpRequest(gid, call.callId, bobId, annId, IceSdpType.SDP_TYPE_ANSWER.value, "v=0\r\n"))
        bob.sendIceCandidate(IceCandidateRequest(gid, call.callId, bobId, annId, "candidate:1 1 udp 1 127.0.0.1 9 typ host", "0", 0))
        waitFor("Ann's screen connected") { activity.startCallTime != null }
        staysOpen(activity, "the connected screen")

        touch(activity.findViewById(R.id.button_end))
        waitFor("Bob hears the end") { bob.eventStopCall.value?.callId == call.callId }
        assertEquals(annId.toString(), bob.eventStopCall.value?.uin)
        waitFor("the call screen closes") { activity.isFinishing }
    }

    @Test
    fun job33_aBusyCalleeEndsTheCallWithTheBusyStatus() {
        val gid = group(3)
        val ringing = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { bob.flowStartCall.first() }
        val neGroup = NeGroup(id = gid, members = listOf(NeUser(id = annId), NeUser(id = bobId)))
        val activity = open(OutComeActivity::class.java, OutComeActivityArgs(neGroup, false).toBundle())
        waitFor("Bob's phone rings") { ringing.isCompleted }

        bob.sendEvent(EventRequest(gid, bobId, annId, EventType.EVENT_TYPE_CALL_BUSY.value))
        waitFor("the call screen closes") { activity.isFinishing }
        assertEquals(activity.getString(R.string.user_busy), activity.findViewById<TextView>(R.id.txtStatus).text.toString())
    }

    /**
     * Bob answers Ann's video call busy; the next video call Ann touches in the chat, with Bob free, rings his phone
     * and stays open.
     */
    @Test
    fun job33_afterABusyTheNextCallRingsAndStaysOpen() {
        val gid = group(3)
        val rings = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { bob.flowStartCall.take(2).toList() }
        val shell = openChatWithBob(gid)
        val busy = touchCall(shell, R.id.imgVideoCall)
        waitFor("the call is created") { busy.viewModel.call != null }
        bob.sendEvent(EventRequest(gid, bobId, annId, EventType.EVENT_TYPE_CALL_BUSY.value))
        waitFor("the busy call screen closes") { busy.isFinishing }

        val next = touchCall(shell, R.id.imgVideoCall)
        waitFor("Bob's phone rings again") { rings.isCompleted }
        staysOpen(next, "the next call's screen")
    }

    /**
     * Ann calls Bob from their chat and hangs up while it rings; then Bob calls her, the app opens the incoming
     * screen, and she touches decline. After each end nothing plays and the phone does not vibrate.
     */
    @Test
    fun job34_nothingRingsOrVibratesAfterAHangUpWhileRingingOrADecline() {
        // Each sound loads as a minute of audio; every player the app makes is kept to see whether one still plays.
        val players = CopyOnWriteArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        fun sounding() = players.any { it.state == ShadowMediaPlayer.State.STARTED }
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        // The phone's ringer is up, so a ringtone sounds.
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val gid = group(3)

        val calling = touchCall(openChatWithBob(gid), R.id.imgVoiceCall)
        waitFor("the calling tone") { sounding() && calling.viewModel.call != null }
        touch(calling.findViewById(R.id.button_end))
        waitFor("the call screen closes") { calling.isFinishing }
        assertTrue("the calling tone goes on", !sounding())

        bob.createCall(bobId, gid.toLong(), listOf(bobId, annId), 1, {}, { throw AssertionError(it) })
        // The app opens its shell with the call, and the shell the incoming screen.
        started(NetAloActivity::class.java)
        val incoming = started(InComeActivity::class.java)
        waitFor("the phone rings and vibrates") { sounding() && vibrator.isVibrating }
        touch(incoming.findViewById(R.id.btnCallIncomingCancel))
        waitFor("the incoming screen closes") { incoming.isFinishing }
        assertTrue("the phone goes on vibrating", !vibrator.isVibrating)
        assertTrue("the ringtone goes on", !sounding())
    }

    @Test
    fun job34_anIncomingCallIsAnsweredThenHungUp() {
        val gid = group(3)
        var call: Call? = null
        bob.createCall(bobId, gid.toLong(), listOf(bobId, annId), 1, { call = it }, { throw AssertionError(it) })
        waitFor("Bob's call is created") { call != null }
        val activity = open(InComeActivity::class.java, InComeActivityArgs(call).toBundle())

        click(activity, R.id.btnCallIncomingAccept)
        waitFor("Bob hears the answer") { bob.eventAnswerCall.value?.callId == call!!.callId }
        assertEquals(annId.toString(), bob.eventAnswerCall.value?.uin)
        assertEquals(EndCallStatus.CONNECTING.value, bob.eventAnswerCall.value?.status)

        click(activity, R.id.button_end)
        waitFor("Bob hears the hang-up") { bob.eventStopCall.value?.callId == call!!.callId }
        assertEquals(annId.toString(), bob.eventStopCall.value?.uin)
        waitFor("the call screen closes") { activity.isFinishing }
    }

    @Test
    fun job34_anIncomingCallDeclinedBeforeAnsweringEndsForTheCaller() {
        val gid = group(3)
        var call: Call? = null
        bob.createCall(bobId, gid.toLong(), listOf(bobId, annId), 1, { call = it }, { throw AssertionError(it) })
        waitFor("Bob's call is created") { call != null }
        val activity = open(InComeActivity::class.java, InComeActivityArgs(call).toBundle())
        // The phone rings a moment before a person can tap; by then the server told it whom the call connects.
        waitFor("the ring is known to the server") { activity.viewModel.callingRepository.allCallConnectIds.containsKey(call!!.callId) }

        click(activity, R.id.btnCallIncomingCancel)
        waitFor("Bob hears the decline") { bob.eventStopCall.value?.callId == call!!.callId }
        assertEquals(0, synchronized(server.store) { server.store.checkCall(call!!.callId) })
    }

    @Test
    fun job35_aGroupCallFromTheChatHeaderIsCreatedJoinedAndStopsWhenAnnLeaves() {
        val gid = group(2)
        NetAloSDK.openNetAloSDK(app)
        val activity = Robolectric.buildActivity(NetAloActivity::class.java, shadowOf(app).nextStartedActivity).also { screens += it }.setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
        waitFor("the conversation list") { host.childFragmentManager.fragments.any { it is GroupFragment } }
        val list = host.childFragmentManager.fragments.first { it is GroupFragment } as GroupFragment
        waitFor("the group is listed") { list.groupAdapter.getData.any { it.id == gid } }
        list.viewModel.openChat(list.groupAdapter.getData.single { it.id == gid })
        waitFor("the chat's call button") { host.childFragmentManager.fragments.any { it is BaseChatFragment && it.view?.findViewById<View>(R.id.imgVoiceCall)?.isShown == true } }

        host.childFragmentManager.fragments.first { it is BaseChatFragment }.requireView().findViewById<View>(R.id.imgVoiceCall).performClick()
        waitFor("Bob sees Ann join") { bob.flowJoinGroupCall.value?.groupId == gid.toLong() }
        assertTrue("Ann is not invited to her own call", !activity.findViewById<View>(R.id.groupCallIncome).isShown)

        ViewModelProvider(activity)[MainSdkViewModel::class.java].leaveGroupCall()
        waitFor("the group call stops for Bob") { bob.flowStopGroupCall.value?.groupId == gid }
    }

    @Test
    fun job36_theCallLogTabListsCallsAndOneDeleteRemovesARowOfTwo() {
        val gid = group(3)
        val carl = "carl${System.nanoTime()}"
        synchronized(server.store) {
            val carlId = server.store.addAccount(carl, "pw")["id"].asLong
            val carlGid = server.store.createGroup(annId, 3, listOf(carlId), null, null)["groupId"].asString
            server.store.createCall(annId, carlGid, listOf(annId, carlId), 1)
        }
        // A second later (the call log's times are in seconds), two calls with Bob.
        Thread.sleep(1_000)
        synchronized(server.store) { repeat(2) { server.store.createCall(annId, gid, listOf(annId, bobId), 1) } }
        val activity = openShell(core.getPreferences.user!!).apply { tap(R.id.callLogFragment) }
        // The tab pages its lists (all calls, missed): the list shown lays the call out as a row.
        fun View.tree(): Sequence<View> = sequenceOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).tree() } } ?: emptySequence())
        waitFor("the call is listed") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            activity.window.decorView.tree().filterIsInstance<RecyclerView>()
                .any { it.id == R.id.rcvCallLogs && it.isShown && it.findViewHolderForAdapterPosition(0) != null }
        }
        fun list() = activity.window.decorView.tree().filterIsInstance<RecyclerView>().first { it.id == R.id.rcvCallLogs && it.isShown }
        // Bob's two calls are one row beside Carl's; one delete of that row, swiped open, removes both calls.
        fun rows() = list().let { list -> (0 until list.childCount).map { list.getChildAt(it) as SwipeLayout } }
        fun partners() = rows().map { it.findViewById<TextView>(R.id.callerName).text.toString() }
        waitFor("Bob's calls as one row") { partners() == listOf(names[1], carl) }
        val row = rows()[0]
        swipeTowardsStart(row)
        waitFor("the row's remove shows") { row.isMenuOpen && row.getChildAt(1).translationX <= -row.findViewById<View>(R.id.actionRemove).width }
        touch(row.findViewById(R.id.actionRemove))
        waitFor("Bob's row is gone and Carl's stays") { partners() == listOf(carl) }
        // The row's info button opens the chat info screen with the call's group.
        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.callInfo).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
        waitFor("the chat info screen") { host.childFragmentManager.fragments.any { it is ChatInfoFragment && it.view != null } }
        assertEquals(R.id.chatInfoDialog, activity.navController.currentDestination?.id)
        val info = host.childFragmentManager.fragments.first { it is ChatInfoFragment }.requireView()
        waitFor("call info lists the call") { info.findViewById<RecyclerView>(R.id.rcvCallLogs).findViewHolderForAdapterPosition(0) != null }
    }

    @Test
    fun job35_bobsGroupCallInviteShowsTheBannerAndAcceptJoinsIt() {
        val gid = group(2)
        val created = runBlocking { bob.createGroupCall(CreateGroupCallRequest(gid.toLong(), 1)) }!!
        // The invite as the call worker hands it on; the banner shows over other apps' windows.
        NetAloSDK.mainViewModelCall = Call(groupId = gid, groupCallId = created.groupCallId, messageId = created.messageId, senderUin = bobId.toString())
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open(NetAloActivity::class.java)
        val banner = activity.findViewById<View>(R.id.groupCallIncome)
        waitFor("the invite banner shown") { banner.isShown }
        click(activity, R.id.btnGroupCallAccept)
        waitFor("Bob sees Ann join") { bob.flowJoinGroupCall.value?.groupCallId == created.groupCallId.toLong() }
        // Answered: a later resume does not take the same invite again.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(activity); callActivityOnResume(activity) }
        assertEquals(listOf(created.messageId), activity.preferences.groupCallJoined)
        // An invite whose ids are empty joins nothing and does not stop the app.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
            Intent().putExtra("EXTRA_INVITE_GROUP_CALL_OBJECT", FcmNotification(groupCallId = "", messageId = "")))
    }
}
