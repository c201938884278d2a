/*
 * Runs a full call between two signed-in users against an in-process chat server, each with its
 * own preferences, socket, database and CallingViewModel. Ann places the call and Bob's socket
 * reports the start. Bob takes it, and both views attach renderers. The test passes once both
 * sides report a peer connection within ten seconds. Every listener is subscribed before the step
 * that can emit its event, so no event is lost.
 */
package com.pribelia.full.ui.main.calling

import androidx.navigation.NavController
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.dispatchers.MainDispatcher
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.hilt.executor.PostExecutionThread
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.mapper.Attachment_SK_DB_Mapper
import com.pribelia.lite.mapper.Group_DB_UI_Mapper
import com.pribelia.lite.network.ChatApi
import com.pribelia.lite.repository.AuthRepository
import com.pribelia.lite.repository.CallingRepository
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.repository.handlefile.UploadRepository
import com.pribelia.lite.sdk.SdkConfig
import com.pribelia.lite.socket.IOSocket
import com.pribelia.stubs.ChatServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.webrtc.SurfaceViewRenderer

/**
 * Jobs 33 and 34: Ann calls Bob through CallingViewModel; the offer, the answer and the ICE
 * candidates of the media engine stand-in cross the chat-server stand-in, and both sides connect.
 */
@RunWith(RobolectricTestRunner::class)
class CallingViewModelTest {
    /**
     * Port 0 asks for any free port; each User reads the real address back through server.url.
     */
    private val server = ChatServer {}.start(0)
    private val context = RuntimeEnvironment.getApplication()

    /** One signed-in user: own session store, socket and repositories, and a CallingViewModel. */
    private inner class User(name: String) {
        // Each user gets its own preferences pointing at this server, so the two sessions share
        // nothing on the client side.
        val prefs = PreferencesHelperImpl(context).apply { sdkConfig = SdkConfig(serverUrl = server.url) }
        val api = ChatApi(prefs)
        val socket = IOSocket(prefs)
        val db = DbManager(context)
        val groups = GroupRepository(context, db, prefs, socket, api, Group_DB_UI_Mapper(Attachment_SK_DB_Mapper()), Attachment_SK_DB_Mapper())
        val id: Long
        val viewModel: CallingViewModel

        init {
            // The store is shared with the server's own threads, so each access here takes its
            // lock.
            synchronized(server.store) { server.store.addAccount(name, "pw", name) }
            val auth = AuthRepository(api, prefs, socket, groups)
            // Blocks until Ann or Bob is logged in and the socket is connected; the resulting
            // login user id becomes id.
            id = runBlocking {
                val login = (auth.loginWithPassword(name, "pw").first() as ApiResponseSuccess).data!!
                auth.getCurrentUser(login.token).first()
                val connected = CompletableDeferred<Boolean>()
                socket.connectSocket({ connected.complete(it) })
                // Fails the test if the socket reports false, and throws if no answer comes within
                // 10 s.
                assertTrue(withTimeout(10_000) { connected.await() })
                login.user_id!!
            }
            val sockets = SocketRepository(socket, prefs, db, PostExecutionThread(), groups, UploadRepository(context, api, prefs), Attachment_SK_DB_Mapper(), api)
            viewModel = CallingViewModel(sockets, CallingRepository(groups), MainDispatcher<(NavController) -> Unit>())
        }

        fun renderer() = SurfaceViewRenderer(context)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aCallOfferIsAnsweredAndBothSidesConnect() = runBlocking {
        val ann = User("ann")
        val bob = User("bob")
        // The cast throws unless the socket call returned a success carrying the new group.
        val group = (ann.socket.createGroup(ann.id, 3, listOf(ann.id, bob.id), null, null, null, null) as ResultData.Success).data!!

        // Bob's side hears the call start as NetAloSdkCore does; his incoming screen then takes the call.
        val ringing = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { bob.socket.flowStartCall.first() }
        ann.viewModel.makeCall(NeGroup(id = group.groupId.toString(), members = listOf(NeUser(id = ann.id), NeUser(id = bob.id))), false)
        val call = (withTimeout(5_000) { ringing.await() } as ResultData.Success<Call>).data!!
        // Polls every 20 ms until Ann's side has recorded the call, so its id can be compared with
        // the one Bob heard.
        withTimeout(5_000) { while (ann.viewModel.call == null) delay(20) }
        assertEquals(call.callId, ann.viewModel.call?.callId)
        bob.viewModel.isOutComeCalling = false
        bob.viewModel.startReceivingCall(call)

        // Both connection listeners are subscribed before either initView, which is what can lead
        // to the connection events.
        val annConnected = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { ann.viewModel.peerConnected.events.first() }
        val bobConnected = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { bob.viewModel.peerConnected.events.first() }
        bob.viewModel.initView(bob.renderer(), bob.renderer(), false, false)
        ann.viewModel.initView(ann.renderer(), ann.renderer(), false, false)
        // The && means Bob's result is awaited only if Ann reports true; both must be true within
        // the single 10 s limit.
        assertTrue(withTimeout(10_000) { annConnected.await() && bobConnected.await() })
    }
}
